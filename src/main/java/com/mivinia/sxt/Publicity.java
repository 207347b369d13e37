/*
 * Menu of four notice lookups: each button gets a listener from open() that starts Publicity1 to
 * Publicity4 with no extras. The screen registers in ExitUtil.activityList, so the exit item can
 * close it.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

//涉税公示菜单：四类公示查询
public class Publicity extends Activity {
	private Button bn1, bn2, bn3, bn4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publicity);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);

		bn1 = (Button) findViewById(R.id.button1);
		bn2 = (Button) findViewById(R.id.button2);
		bn3 = (Button) findViewById(R.id.button3);
		bn4 = (Button) findViewById(R.id.button4);
		bn1.setOnClickListener(open(Publicity1.class));
		bn2.setOnClickListener(open(Publicity2.class));
		bn3.setOnClickListener(open(Publicity3.class));
		bn4.setOnClickListener(open(Publicity4.class));
	}

	/**
	 * Captures the target class in a fresh listener, so one helper serves all four buttons.
	 */
	private View.OnClickListener open(final Class<?> screen) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Publicity.this, screen);
				startActivity(intent);
			}
		};
	}
}
