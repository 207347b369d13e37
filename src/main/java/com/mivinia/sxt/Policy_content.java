/*
 * Shows the text of one policy item. The title comes from the "CHILDNAME" extra, and a background
 * thread posts the "CID" extra to zcfgChildAction. It reads the "zcfgcontent" field of the JSON
 * reply into content, then sets it on tv_content from the UI thread. findViews must run before the
 * thread starts, since the posted runnable writes to tv_content.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.widget.TextView;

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
import org.json.JSONException;
import org.json.JSONObject;

public class Policy_content extends Activity {
	public final static String TAG = "Policy_Content";
	private TextView tv_content;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        Bundle bundle = this.getIntent().getExtras();
        String childName = bundle.getString("CHILDNAME");
        String cid = bundle.getString("CID");
        this.setTitle(childName);
		// Logs main-thread disk and network access without stopping it; the request below runs on
		// its own thread, so the network check does not fire, and the VM policy kills the process
		// on a leaked SQLite object.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build();
		StrictMode.setVmPolicy(vmpolicy);
        setContentView(R.layout.activity_policy_content);
		//添加当前Activity至Activity管理器
        ExitUtil.activityList.add(this);
		//设置背景
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		findViews();
		
		//在后台线程中联网，界面不必等待
		new Thread() {
			@Override
			public void run() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			String destUrl = ServerUrl.get() + "/SXTServer/zcfgChildAction";
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The server is told which item to return only by cid, sent as a UTF-8 form field.
			params.add(new BasicNameValuePair("cid", cid));
			HttpEntityEnclosingRequestBase httpRequest = new HttpPost(
					destUrl);
			httpRequest.setEntity(new UrlEncodedFormEntity(
					params, "UTF-8"));

			HttpResponse httpResponse = httpClient
					.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				String jsonStr = EntityUtils
						.toString(httpResponse.getEntity());
				// parseJsonFromStr runs on this worker thread and sets content before the runnable
				// is posted, so the UI thread reads the new value.
				parseJsonFromStr(jsonStr);
				runOnUiThread(new Runnable() {
					public void run() {
				tv_content.setText(content);
					}
				});
			} else {
				NetworkFailure.toast(Policy_content.this);
			}
		} catch (Exception e) {
			e.printStackTrace();
			NetworkFailure.toast(Policy_content.this);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
			}
		}.start();
		
    }
	
	private void parseJsonFromStr(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// On malformed JSON or a missing key, content keeps the value it started with.
			content = jsonObject.getString("zcfgcontent");
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}
	/**
	 * Written by the worker thread and read by the UI runnable; starts empty so setText has a
	 * value even when parsing fails.
	 */
	String content = "";
	
	private void findViews() {
		tv_content = (TextView) findViewById(R.id.tv_content);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Log.v(TAG, "onStart");
	}
}
