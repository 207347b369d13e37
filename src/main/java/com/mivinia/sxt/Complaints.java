/*
 * Shows the complaints layout and makes its button open the dialer with the number filled in.
 * ACTION_DIAL only opens the dialer for the user to confirm and does not place the call, so no
 * call permission is needed. The screen also registers in ExitUtil.activityList, so the exit item
 * in Settings can close it.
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

//投诉举报：投诉方式说明，按钮拨打12366
public class Complaints extends Activity {
	private TextView tv_complaints1, tv_complaints2;
	private Button bn_phone_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaints);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);

		tv_complaints1 = (TextView) findViewById(R.id.tv_complaints1);
		tv_complaints2 = (TextView) findViewById(R.id.tv_complaints2);
		bn_phone_num = (Button) findViewById(R.id.bn_phone_num);
		bn_phone_num.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12366")));
			}
		});
	}
}
