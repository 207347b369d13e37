/*
 * Lists two actions and matches the tapped item by its text, not its position: the first opens
 * Password, and every other item exits. Exiting finishes each activity in ExitUtil.activityList,
 * this one included, and then empties the list.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

//设置：修改密码、退出程序
public class Settings extends Activity {
	private ListView lv_settings;
	private String[] items = { "修改密码", "退出程序" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);

		lv_settings = (ListView) findViewById(R.id.lv_settings);
		lv_settings.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
		lv_settings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (items[position].equals("修改密码")) {
					Intent intent = new Intent();
					intent.setClass(Settings.this, Password.class);
					startActivity(intent);
				} else {
					//关闭容器中的所有Activity
					for (Activity activity : ExitUtil.activityList) {
						activity.finish();
					}
					// Emptied after the loop, not inside it, because removing during a for-each
					// would throw ConcurrentModificationException; clearing stops the list from
					// holding the finished screens.
					ExitUtil.activityList.clear();
				}
			}
		});
	}
}
