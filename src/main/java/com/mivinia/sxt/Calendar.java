/*
 * Shows the 2014 tax filing calendar one month at a time. A spinner lists the twelve months, and
 * the month picked becomes a row index into the table from calendarContent. Columns 1 to 5 of that
 * row are printed with fixed labels into the second text view. The same text is built once in
 * onCreate for the device's current month and again in the spinner listener for each later pick,
 * so the two copies of the month-to-row mapping must be kept in step.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.sxt.R;
import com.mivinia.content.calendarContent;
import com.mivinia.util.ExitUtil;

/**
 * Views, table and year are fields so that the anonymous spinner listener can still read them
 * after onCreate returns.
 */
public class Calendar extends Activity {
	private int year;
	private TextView tv1, tv2;
	private Spinner spinner;
	/**
	 * Rows are filing records rather than months: May has two rows, so every later month sits one
	 * row further on. December (position 11) reads row 12, so the table needs at least 13 rows of
	 * at least 6 columns; column 0 is never read here.
	 */
	private String[][] calendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar);
		// Adds this activity to the shared list held by ExitUtil.
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		spinner = (Spinner) findViewById(R.id.calendar_spinner);
		// Item positions 0 to 11 match the 0-based month of java.util.Calendar.MONTH, so one index
		// can drive both the default selection and the table lookup.
		String[] spinnerStr = { "2014年1月", "2014年2月", "2014年3月", "2014年4月",
				"2014年5月", "2014年6月", "2014年7月", "2014年8月", "2014年9月",
				"2014年10月", "2014年11月", "2014年12月" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, spinnerStr);
		spinner.setAdapter(adapter);
		calendarContent cc = new calendarContent();
		calendar = cc.getCalendar();
		tv1.setText("选择以获取当月征期日历");
		// The calendar instance is used only for the current month; the year comes from the fixed
		// value below.
		java.util.Calendar ca = java.util.Calendar.getInstance();
		// The filing dates in calendarContent and the spinner's months are those of 2014, so every
		// heading prints that year, whatever the device clock says.
		year = 2014;
		// 0-based, so January is 0; this picks the spinner item and, after the mapping below, the
		// table row.
		int month = ca.get(java.util.Calendar.MONTH);
		spinner.setSelection(month);// 设置默认时间
		// January to April (0 to 3) map straight to rows 0 to 3.
		if (month < 4) {
			tv2.setText(new StringBuilder().append(year).append("年")
					.append(month + 1).append("月应申报税种：")
					.append(calendar[month][1]).append("\n")
					.append("上门申报纳税申报期：").append(calendar[month][2])
					.append("\n").append("网上申报纳税申报期：")
					.append(calendar[month][3]).append("\n")
					.append("申报期适逢节假日及放假时间：")
					.append(calendar[month][4]).append("\n").append("说明：")
					.append(calendar[month][5]).toString());
		} else if (month == 4) {
			// 5月有两条记录，一并显示。
			tv2.setText(new StringBuilder().append(year).append("年")
					.append(month + 1).append("月应申报税种：")
					.append(calendar[month][1]).append("\n")
					.append("上门申报纳税申报期：").append(calendar[month][2])
					.append("\n").append("网上申报纳税申报期：")
					.append(calendar[month][3]).append("\n")
					.append("申报期适逢节假日及放假时间：")
					.append(calendar[month][4]).append("\n").append("说明：")
					.append(calendar[month][5]).append("\n").append(year)
					.append("年").append(month + 1).append("月应申报税种：")
					.append(calendar[month + 1][1]).append("\n")
					.append("上门申报纳税申报期：").append(calendar[month + 1][2])
					.append("\n").append("网上申报纳税申报期：")
					.append(calendar[month + 1][3]).append("\n")
					.append("申报期适逢节假日及放假时间：")
					.append(calendar[month + 1][4]).append("\n").append("说明：")
					.append(calendar[month + 1][5]).toString());
		} else {
			// June onward skips May's second row; for example, September (8) reads row 9.
			tv2.setText(new StringBuilder().append(year).append("年")
					.append(month + 1).append("月应申报税种：")
					.append(calendar[month + 1][1]).append("\n")
					.append("上门申报纳税申报期：").append(calendar[month + 1][2])
					.append("\n").append("网上申报纳税申报期：")
					.append(calendar[month + 1][3]).append("\n")
					.append("申报期适逢节假日及放假时间：")
					.append(calendar[month + 1][4]).append("\n").append("说明：")
					.append(calendar[month + 1][5]).toString());
		}
		// Repeats the onCreate mapping for each new pick, so any change to the table's row layout
		// has to be made in both places.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Equals position, the one just selected.
				int month = spinner.getSelectedItemPosition();
				// Same ranges as in onCreate: 0 to 3 read their own row, and 4 reads rows 4 and 5
				// together.
				if (month < 4) {
					tv2.setText(new StringBuilder().append(year).append("年")
							.append(month + 1).append("月应申报税种：")
							.append(calendar[month][1]).append("\n")
							.append("上门申报纳税申报期：").append(calendar[month][2])
							.append("\n").append("网上申报纳税申报期：")
							.append(calendar[month][3]).append("\n")
							.append("申报期适逢节假日及放假时间：")
							.append(calendar[month][4]).append("\n")
							.append("说明：").append(calendar[month][5])
							.toString());
				} else if (month == 4) {
					// 5月有两条记录，一并显示。
					tv2.setText(new StringBuilder().append(year).append("年")
							.append(month + 1).append("月应申报税种：")
							.append(calendar[month][1]).append("\n")
							.append("上门申报纳税申报期：").append(calendar[month][2])
							.append("\n").append("网上申报纳税申报期：")
							.append(calendar[month][3]).append("\n")
							.append("申报期适逢节假日及放假时间：")
							.append(calendar[month][4]).append("\n")
							.append("说明：").append(calendar[month][5])
							.append("\n").append(year).append("年")
							.append(month + 1).append("月应申报税种：")
							.append(calendar[month + 1][1]).append("\n")
							.append("上门申报纳税申报期：")
							.append(calendar[month + 1][2]).append("\n")
							.append("网上申报纳税申报期：")
							.append(calendar[month + 1][3]).append("\n")
							.append("申报期适逢节假日及放假时间：")
							.append(calendar[month + 1][4]).append("\n")
							.append("说明：").append(calendar[month + 1][5])
							.toString());
				} else {
					// For December, position 11 reads row 12, the highest row this code reaches.
					tv2.setText(new StringBuilder()
							.append(year)
							.append("年")
							.append(month + 1)
							.append("月应申报税种：")
							.append(calendar[month + 1][1])
							.append("\n")
							.append("上门申报纳税申报期：")
							.append(calendar[month + 1][2])
							.append("\n")
							.append("网上申报纳税申报期：")
							.append(calendar[month + 1][3])
							.append("\n")
							.append("申报期适逢节假日及放假时间：")
							.append(calendar[month + 1][4])
							.append("\n")
							.append("说明：").append(calendar[month + 1][5])
							.toString());
				}

			}

			// Left empty, so the text from the last selection stays on screen.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

}
