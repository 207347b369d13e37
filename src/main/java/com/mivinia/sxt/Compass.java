/*
 * Shows the map layout and keeps the view found under bmapsView. It registers the screen in
 * ExitUtil.activityList, so the exit item in Settings can close it, and sets the shared
 * background.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.platform.comapi.map.a.c;
import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

//办税地图：地图控件
public class Compass extends Activity {
	private c mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compass);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);

		mapView = (c) findViewById(R.id.bmapsView);
	}
}
