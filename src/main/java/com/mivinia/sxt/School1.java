/*
 * Shows a paged list of entries parsed from the JSON string that the launching activity passes
 * under JSONSTR, taking the array under key xhxz. onCreate parses every entry into schools at once
 * and fills list with the first six rows. It also adds a footer whose button appends up to five
 * more rows per click, after a two-second delay, until all entries are shown. Tapping a row opens
 * School_content with that row's content text. The scroll callbacks only record positions; rows
 * are added only through the footer button.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sxt.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivinia.entities.schools;
import com.mivinia.util.ExitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class School1 extends Activity implements AbsListView.OnScrollListener{
	private ListView listView;
	private SimpleAdapter adapter;
	/**
	 * Each row map holds title, pubDate and content; only the first two are bound to views, and
	 * content is read back by the item click handler.
	 */
	private ArrayList<HashMap<String, String>> list;
	private TextView tv,tvl;
	private ProgressBar pg;
	private int lastVisibleIndex;
	private Handler handler;
	private View moreView;
	private int totalItemCounts;
	/**
	 * Starts as an empty list, so a failed parse leaves zero entries.
	 */
	private List<schools> schools = new ArrayList<schools>();
	private int MaxDataNum;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school1);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);

		listView = (ListView) findViewById(R.id.lv_school1);

		// 初始化listview底部的View
		moreView = getLayoutInflater().inflate(R.layout.footer_more, null);
		pg = (ProgressBar) moreView.findViewById(R.id.pg);
		tv = (TextView) moreView.findViewById(R.id.tv_load);
		tvl = (TextView) moreView.findViewById(R.id.tv_loading);
		// Created on the main thread, so the delayed load-more runnable also runs there, where
		// list changes and notifyDataSetChanged must happen.
		handler = new Handler();
		
		//解析数据源
		String jsonStr = this.getIntent().getExtras().getString("JSONSTR");
		parseJsonFromStr(jsonStr);
		//取得消息数量
    	totalItemCounts=schools.size();
        MaxDataNum=schools.size();
		// For example, 3 parsed entries give 3 rows and 20 entries give 6.
		list = new ArrayList<HashMap<String, String>>();
		
		// 每次初始化显示数据源的前6条信息
		for (int i = 0; i < 6 && i < MaxDataNum; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("title", schools.get(i).getTitle());
			map.put("pubDate", schools.get(i).getPubDate());
			map.put("content", schools.get(i).getContent());
			list.add(map);
		}

		adapter = new SimpleAdapter(this, list, R.layout.noti_item, new String[] {
				"title", "pubDate" }, new int[] { R.id.title, R.id.pubDate });

		// The footer is marked not selectable, so taps on it never reach onItemClick.
		listView.addFooterView(moreView, null, false);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		
		// 点击加载更多按钮
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pg.setVisibility(View.VISIBLE);
				tvl.setVisibility(View.VISIBLE);
				tv.setVisibility(View.GONE);
				handler.postDelayed(new Runnable() {
					public void run() {
						System.out.println("点击了按钮！");
						loadMoreData();
						// With six or fewer entries the footer still shows at first; the first
						// click adds nothing, and this check then removes the footer.
						if (adapter.getCount() == MaxDataNum) {
							listView.removeFooterView(moreView);
							adapter.notifyDataSetChanged();
							Toast.makeText(School1.this, "全部加载完成", Toast.LENGTH_SHORT)
									.show();
						}
						pg.setVisibility(View.GONE);
						tvl.setVisibility(View.GONE);
						tv.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
					}

				}, 2000);
			}
		});
		

		// 对listView里子项的点击
		listView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				ListView listView = (ListView) parent;
				// getItemAtPosition returns one of the HashMaps from list, so content is present
				// for every data row.
				@SuppressWarnings("unchecked")
				HashMap<String, Object> rowData = (HashMap<String, Object>) listView
						.getItemAtPosition(position);
				Intent intent = new Intent();
				intent.setClass(School1.this, School_content.class);
				Bundle bundle = new Bundle();
				bundle.putString("CONTENT", rowData.get("content").toString());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	// 加载更多数据
	private void loadMoreData() {
		// This is the SimpleAdapter's own count, equal to list.size(); the footer belongs to the
		// ListView's wrapping adapter, not to this one.
		int count = adapter.getCount();
		// Example with 14 entries: 6 rows become 11 because 6+5<14, then the else branch adds
		// indexes 11 to 13 for a total of 14, which equals MaxDataNum.
		if (count + 5 < MaxDataNum) {
			for (int i = count; i < count + 5; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", schools.get(i).getTitle());
				map.put("pubDate", schools.get(i).getPubDate());
				map.put("content", schools.get(i).getContent());
				list.add(map);
			}
		} else {
			for (int i = count; i < MaxDataNum; i++) {
				HashMap<String, String>map = new HashMap<String, String>();
				map.put("title", schools.get(i).getTitle());
				map.put("pubDate", schools.get(i).getPubDate());
				map.put("content", schools.get(i).getContent());
				list.add(map);
			}
		}
	}

	/**
	 * 解析Json
	 */
	private void parseJsonFromStr(String json) {
		System.out.println(json);
		try {
			// If the string is not valid JSON or has no xhxz key, the exception is printed and
			// schools keeps the empty list it started with.
			JSONObject jsonObject = new JSONObject(json);
			String groupStr = jsonObject.getString("xhxz");
			Gson g = new Gson();
			schools = g.fromJson(groupStr,
					new TypeToken<List<schools>>() {
					}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	//无论listview滚动与否都算实现方法
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible 4 with 7 rows visible gives index 10; totalItemCount here also
		// counts the footer row.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		totalItemCounts = totalItemCount;
		
	}
	//当listView移动的时候会调用这个方法
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动停止并且达到底部 4 必须写listView的布局容量的大小,而不是整个的listView的所有的容量的大小
		if (scrollState == SCROLL_STATE_IDLE
				&& adapter.getCount() == lastVisibleIndex + 1) {
		}
	}
}
