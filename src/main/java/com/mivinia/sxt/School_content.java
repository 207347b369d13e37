/*
 * Shows the text passed under "CONTENT" in a TextView, uses the "ITEM" extra as the window title,
 * and registers itself in ExitUtil's activity list.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

public class School_content extends Activity{
	public static final String TAG = "School_Content";

	private TextView tv_school_content;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//获取Bundle对象
		Bundle bundle=this.getIntent().getExtras();
		//获取对象中的数据
		String item=bundle.getString("ITEM");
		String content=bundle.getString("CONTENT");
		
		setContentView(R.layout.activity_school_content);
		//设置窗口背景色
		this.getWindow().setBackgroundDrawableResource(R.drawable.background); 
		//设置Activity的标题为所点击的title
		this.getWindow().setTitle(item);
		ExitUtil.activityList.add(this);//添加到List
		// Must follow setContentView, because the TextView is looked up in the layout that call
		// inflates.
		findViews();
		
		//设置content
		tv_school_content.setText(content);
	}

	private void findViews() {
		tv_school_content=(TextView)findViewById(R.id.tv_school_content);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Log.v(TAG, "onStart");
	}
	
}
