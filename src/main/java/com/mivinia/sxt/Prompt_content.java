/*
 * Displays the text passed in the CONTENT extra in a single TextView, registers itself in
 * ExitUtil.activityList, and logs onStart under TAG.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

public class Prompt_content extends Activity {
	public static final String TAG = "Prompt_Content";
	private TextView tv_prompt_content;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle = this.getIntent().getExtras();
		String content = bundle.getString("CONTENT");
		setContentView(R.layout.activity_prompt_content);
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		ExitUtil.activityList.add(this);
		// findViews must run after setContentView, or findViewById finds no view and setText
		// fails.
		findViews();
		
		tv_prompt_content.setText(content);
	}

	private void findViews() {
		tv_prompt_content = (TextView) findViewById(R.id.tv_prompt_content);

	}

	@Override
	public void onStart() {
		super.onStart();
		Log.v(TAG, "onStart");
	}

}
