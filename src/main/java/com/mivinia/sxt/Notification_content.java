/*
 * Shows the notice text that Notification passes under the "CONTENT" extra in a single TextView,
 * and registers the screen in ExitUtil.activityList like the other screens.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

public class Notification_content extends Activity {
	public final static String TAG = "Notification_Content";
	private TextView tv_noti_content;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        Bundle bundle = this.getIntent().getExtras();
        String content = bundle.getString("CONTENT");
        
        setContentView(R.layout.activity_notification_content);
		//添加当前Activity至Activity管理器
        ExitUtil.activityList.add(this);
		//设置背景
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		// Must come after setContentView, or findViewById finds no view and the setText below
		// throws.
		findViews();
		
		tv_noti_content.setText(content);
    }
	
	private void findViews() {
		tv_noti_content = (TextView) findViewById(R.id.tv_noti_content);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Log.v(TAG, "onStart");
	}
}
