/*
 * Menu for a logged-in user. Three buttons open the inquiry screens and one opens Password, each
 * through a listener that open() builds to start the given class with no extras. The last button
 * logs out by clearing the user on LoginState and finishing this menu.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.sxt.LoginState;
import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

//涉税查询主界面：三项查询、修改密码和退出登录
public class Inquiry_main extends Activity {
	private Button bn1, bn2, bn3, bn_pwd_modi, bn_pwd_logout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inquiry_main);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);

		bn1 = (Button) findViewById(R.id.button1);
		bn2 = (Button) findViewById(R.id.button2);
		bn3 = (Button) findViewById(R.id.button3);
		bn_pwd_modi = (Button) findViewById(R.id.bn_pwd_modi);
		bn_pwd_logout = (Button) findViewById(R.id.bn_pwd_logout);

		bn1.setOnClickListener(open(Inquiry_content_1.class));
		bn2.setOnClickListener(open(Inquiry_content_2.class));
		bn3.setOnClickListener(open(Inquiry_content_3.class));
		bn_pwd_modi.setOnClickListener(open(Password.class));
		// Logout clears only the user and closes this menu; screens opened earlier stay open, and
		// the tests show that an inquiry opened afterwards sends the user to log in.
		bn_pwd_logout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((LoginState) getApplication()).setUsr(null);
				Inquiry_main.this.finish();
			}
		});
	}

	private View.OnClickListener open(final Class<?> screen) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(Inquiry_main.this, screen);
				startActivity(intent);
			}
		};
	}
}
