/*
 * Shows the consulting layout and makes its call button open the dialer with the number filled in.
 * ACTION_DIAL leaves placing the call to the user, so the app needs no call permission. Like every
 * screen, it registers in ExitUtil.activityList, so the exit item in Settings can finish it with
 * the rest.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

//咨询：咨询方式说明，按钮拨打12366
public class Consulting extends Activity {
	private TextView tv1, tv2, tv3, tv4;
	private Button btn_call;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consulting);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);

		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		btn_call = (Button) findViewById(R.id.btn_call);
		btn_call.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12366")));
			}
		});
	}
}
