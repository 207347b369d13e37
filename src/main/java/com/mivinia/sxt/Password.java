/*
 * Lets the logged-in user change the password. The new password must be at least six characters
 * and typed the same twice. A background thread then posts the user name and old password to
 * pwdAction and, only if the reply body is exactly "ok", posts the user name and new password to
 * pwdModiAction. The user name comes from the LoginState application object, results reach the
 * screen through runOnUiThread, and a success closes the screen.
 */
package com.mivinia.sxt;

import android.app.Activity;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Password extends Activity {
	private Button bn_ok;
	private Button bn_return;
	private EditText ev1;
	private EditText ev2;
	private EditText ev3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		// 添加当前Activity至Activity管理器
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		
		// The thread policy only logs disk and network use on the main thread, while the VM policy
		// kills the process on a leaked SQLite object; the requests below run on their own thread,
		// so the network check does not fire for them.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build();
		StrictMode.setVmPolicy(vmpolicy);

		ev1 = (EditText) findViewById(R.id.editText1);
		ev2 = (EditText) findViewById(R.id.editText2);
		ev3 = (EditText) findViewById(R.id.editText3);
		bn_ok = (Button) findViewById(R.id.bn_password_determine);
		bn_return = (Button) findViewById(R.id.bn_password_return);

		bn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Read on the UI thread before the worker starts; the worker only uses these
				// captured strings.
				String oldPwd = ev1.getText().toString();
				String newPwd1 = ev2.getText().toString();
				String newPwd2 = ev3.getText().toString();
				// A new password of five characters is rejected and one of six passes; each failed
				// check clears all three fields.
				if (newPwd1.length() < 6) {
					Toast.makeText(Password.this, "密码长度必须大于六位！",
							Toast.LENGTH_SHORT).show();
					ev1.setText("");
					ev2.setText("");
					ev3.setText("");
					return;
				} else {
					if (!newPwd1.equals(newPwd2)) {
						Toast.makeText(Password.this, "两次输入的新密码不一致，请重新输入！",
								Toast.LENGTH_SHORT).show();
						ev1.setText("");
						ev2.setText("");
						ev3.setText("");
						return;
					} else {
						//在后台线程中联网，界面不必等待
						new Thread() {
							public void run() {
						// One client serves both requests and is shut down in finally, which also
						// runs after the early return below.
						DefaultHttpClient httpClient = new DefaultHttpClient();
						try {
							LoginState ls = (LoginState) getApplication();
							String usrname = ls.getUsr();
							String destUrl = ServerUrl.get() + "/SXTServer/pwdAction";
							List<NameValuePair> params = new ArrayList<NameValuePair>();
							params.add(new BasicNameValuePair("usr", usrname));
							params.add(new BasicNameValuePair("pwd", oldPwd));

							HttpEntityEnclosingRequestBase httpRequest = new HttpPost(
									destUrl);
							httpRequest.setEntity(new UrlEncodedFormEntity(
									params, "UTF-8"));

							HttpResponse httpResponse = httpClient
									.execute(httpRequest);

							if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

								String result = EntityUtils
										.toString(httpResponse.getEntity());
								System.out.println("android result:" + result);
								// Any body other than exactly "ok", even one with trailing
								// whitespace, counts as a wrong old password.
								if (!result.equals("ok")) {
									runOnUiThread(new Runnable() {
										public void run() {
									Toast.makeText(Password.this, "密码输入错误，请重新输入！",
											Toast.LENGTH_SHORT).show();
									ev1.setText("");
									ev2.setText("");
									ev3.setText("");
										}
									});
									return;
								} else {
									// The change request goes out only after the old password was
									// accepted, on the same thread, so the two calls always run in
									// that order.
									String modiDestUrl = ServerUrl.get() + "/SXTServer/pwdModiAction";
									List<NameValuePair> modiParams = new ArrayList<NameValuePair>();
									modiParams
											.add(new BasicNameValuePair(
													"usr", usrname));
									modiParams
											.add(new BasicNameValuePair(
													"pwd", newPwd1));
									HttpEntityEnclosingRequestBase modiHttpRequest
											= new HttpPost(
											modiDestUrl);
									modiHttpRequest
											.setEntity(new UrlEncodedFormEntity(
													modiParams, "UTF-8"));
									HttpResponse	modiHttpResponse
											= httpClient
													.execute(modiHttpRequest);
									if(modiHttpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
									{
										String modiResult = EntityUtils.toString(modiHttpResponse.getEntity());
										System.out.println("pwd modi result:" + modiResult);
										runOnUiThread(new Runnable() {
											public void run() {
										// Only a body of exactly "0" counts as failure; any other
										// text counts as success and closes the screen.
										if(modiResult.equals("0"))
										{
											Toast.makeText(Password.this, "密码修改失败，请重试！", Toast.LENGTH_SHORT).show();
											ev1.setText("");
											ev2.setText("");
											ev3.setText("");
										}
										else
										{
											Toast.makeText(Password.this, "密码修改成功！", Toast.LENGTH_SHORT).show();
											Password.this.finish();
										}
											}
										});
									}
									else
									{
										NetworkFailure.toast(Password.this);
									}
									
								}

							} else {
								// A non-200 status on the check request means the change request
								// is never sent.
								System.out.println("Error Response"
										+ httpResponse.getStatusLine().toString());
								NetworkFailure.toast(Password.this);
							}

						} catch (ClientProtocolException e) {
							e.printStackTrace();
							NetworkFailure.toast(Password.this);
						} catch (IOException e) {
							e.printStackTrace();
							NetworkFailure.toast(Password.this);
						} catch (Exception e) {
							e.printStackTrace();
							NetworkFailure.toast(Password.this);
						} finally {
							httpClient.getConnectionManager().shutdown();
						}
							}
						}.start();
					}
				}

			}
		});

		bn_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Password.this.finish();
			}
		});
	}

}
