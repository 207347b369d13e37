/*
 * Logs the user in. The entered name and password are posted as a form to the server's pwdAction
 * on a worker thread, and the reply is handled back on the UI thread. A body of ok stores the user
 * on the LoginState application object, opens Inquiry_main and finishes this screen; any other
 * body keeps the name and clears the password. A non-200 status or any exception shows
 * NetworkFailure's toast instead, and the reset button clears both fields.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.sxt.LoginState;
import com.example.sxt.R;
import com.mivinia.util.ExitUtil;
import com.mivinia.util.NetworkFailure;
import com.mivinia.util.ServerUrl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

//登录界面：用户名和密码交服务器核对，成功后记下用户并进入涉税查询
public class Inquiry extends Activity {
	private EditText et_usr;
	private EditText et_pwd;
	private Button bn_submit;
	private Button bn_reset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inquiry);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);

		// This policy covers only the UI thread and only logs violations, so a disk or network
		// call there is reported but not fatal; the request itself runs on the worker below.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());

		et_usr = (EditText) findViewById(R.id.editText1);
		et_pwd = (EditText) findViewById(R.id.editText2);
		bn_submit = (Button) findViewById(R.id.bn_inquiry_submit);
		bn_reset = (Button) findViewById(R.id.bn_inquiry_reset);

		bn_submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Read on the UI thread before the worker starts, so the worker never touches the
				// views, and final so the anonymous classes can capture them.
				final String usr = et_usr.getText().toString();
				final String pwd = et_pwd.getText().toString();
				//在后台线程中联网，界面不必等待
				new Thread() {
					public void run() {
						DefaultHttpClient httpClient = new DefaultHttpClient();
						try {
							String destUrl = ServerUrl.get() + "/SXTServer/pwdAction";
							List<NameValuePair> params = new ArrayList<NameValuePair>();
							params.add(new BasicNameValuePair("usr", usr));
							params.add(new BasicNameValuePair("pwd", pwd));
							HttpEntityEnclosingRequestBase httpRequest = new HttpPost(destUrl);
							// The form is encoded as UTF-8, so a non-ASCII name or password
							// reaches the server unchanged.
							httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
							HttpResponse httpResponse = httpClient.execute(httpRequest);
							if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
								final String result = EntityUtils.toString(httpResponse.getEntity());
								runOnUiThread(new Runnable() {
									public void run() {
										// Exact match: a body of ok followed by a newline, or an
										// empty body, counts as a failed login.
										if (result.equals("ok")) {
											LoginState ls = (LoginState) getApplication();
											ls.setUsr(usr);
											Intent intent = new Intent();
											intent.setClass(Inquiry.this, Inquiry_main.class);
											startActivity(intent);
											// Finishing removes the login screen from the back
											// stack, so pressing Back in Inquiry_main does not
											// return here.
											Inquiry.this.finish();
										} else {
											Toast.makeText(Inquiry.this, "用户名或密码错误，请重新输入！", Toast.LENGTH_SHORT).show();
											et_pwd.setText("");
										}
									}
								});
							} else {
								NetworkFailure.toast(Inquiry.this);
							}
						} catch (Exception e) {
							e.printStackTrace();
							NetworkFailure.toast(Inquiry.this);
						} finally {
							// Each click builds its own client, so its connection manager is shut
							// down here on every path, including failures.
							httpClient.getConnectionManager().shutdown();
						}
					}
				}.start();
			}
		});
		bn_reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				et_usr.setText("");
				et_pwd.setText("");
			}
		});
	}
}
