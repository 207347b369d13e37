/*
 * Shows one server-supplied value for the logged-in user as soon as the screen opens, with no
 * button involved. onCreate checks LoginState; without a user, it closes itself and opens Inquiry.
 * Otherwise a worker thread posts the user name to zpwslzAction, and parseJsonFromStr stores the
 * reply's "zpwslz" field. A UI-thread runnable then copies it into tv1.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.TextView;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Inquiry_content_3 extends Activity {

	private TextView tv1;
	/**
	 * Written by parseJsonFromStr on the worker thread and read by the runnable posted right
	 * after; it stays null until a reply parses.
	 */
	private String zpwslz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inquiry_content_3);
		
		ExitUtil.activityList.add(this);
		this.getWindow()
				.setBackgroundDrawableResource(R.drawable.background);
	
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);

		StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build();
		StrictMode.setVmPolicy(vmpolicy);
		
		tv1 = (TextView) findViewById(R.id.aic3_tv1);
		
		LoginState ls = (LoginState) getApplication();
		String usr = ls.getUsr();

		// finish() does not return early, so startActivity still opens Inquiry in place of this
		// screen.
		if (usr == null) {
			Toast.makeText(Inquiry_content_3.this, "你还未登陆，请先登陆",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(Inquiry_content_3.this,
					Inquiry.class);
			finish();
			startActivity(intent);
		} else {
			//在后台线程中联网，界面不必等待
			new Thread() {
				public void run() {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				String destUrl = ServerUrl.get() + "/SXTServer/zpwslzAction";

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("usr", usr));

				HttpPost httpRequest = new HttpPost(destUrl);
				UrlEncodedFormEntity httpentity = new UrlEncodedFormEntity(params,
						"UTF-8");
				httpRequest.setEntity(httpentity);
				HttpResponse httpResponse = httpClient.execute(httpRequest);

				// Any status other than 200, or any exception, calls NetworkFailure.toast and
				// leaves tv1 as the layout set it; the finally block shuts the client down in
				// every case.
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String strResult = EntityUtils.toString(httpResponse
							.getEntity());
					parseJsonFromStr(strResult);
					runOnUiThread(new Runnable() {
						public void run() {
					tv1.setText(zpwslz);
						}
					});
				} else {
					NetworkFailure.toast(Inquiry_content_3.this);
				}
			} catch (Exception e) {
				e.printStackTrace();
				NetworkFailure.toast(Inquiry_content_3.this);
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
				}
			}.start();
		}
	}
	
	/**
	 * Needs a JSON object with a "zpwslz" key. When parsing fails, nothing is assigned, so the
	 * field keeps its previous value; on the first load that is null, which the TextView shows as
	 * empty text.
	 */
	private void parseJsonFromStr(String strResult) {

		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(strResult);

			zpwslz = jsonObject
					.getString("zpwslz");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
