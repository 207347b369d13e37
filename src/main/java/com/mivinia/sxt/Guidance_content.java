/*
 * Shows the text of one child item picked in Guidance. It reads CHILDNAME and CID from the intent,
 * uses the name as the title, and posts cid to "/SXTServer/bsznChildAction" on a worker thread.
 * The worker parses the "bszncontent" value into the content field, then queues a UI-thread task
 * that shows it in tv_content.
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Guidance_content extends Activity {
	private TextView tv_content;
	/**
	 * Written by the worker thread and read by the UI runnable. It stays "" if parsing fails, so
	 * an empty text is shown.
	 */
	String content = "";
	public static final String TAG = "Guidance_Content";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getIntent().getExtras();
		String childName = bundle.getString("CHILDNAME");	//获得纳税指南子项的名称
		String cid = bundle.getString("CID");	//获得其cid
		setTitle(childName);	//将子项的名称设置为该activity的名称
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads()
				.detectDiskWrites()
				.detectNetwork()
				.penaltyLog()
				.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.penaltyLog()
				.penaltyDeath()
				.build());
		
		// The layout must be set before findViews runs, or tv_content would not be found.
		setContentView(R.layout.activity_guidance_content);
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		ExitUtil.activityList.add(this);
		
		// tv_content has to be assigned before the worker starts, because the worker's runnable
		// writes to it.
		findViews();

		//向服务器post子项的cid,返回该子项的内容；在后台线程中联网，界面不必等待
		new Thread() {
			@Override
			public void run() {
	    DefaultHttpClient httpClient = new DefaultHttpClient();
	    try {  
		    String destUrl = ServerUrl.get() + "/SXTServer/bsznChildAction";
		    List<NameValuePair> params = new ArrayList<NameValuePair>();
		    // cid comes straight from the intent extras, as put there by the calling screen.
		    params.add(new BasicNameValuePair("cid", cid));
		    HttpEntityEnclosingRequestBase httpRequest = new HttpPost(destUrl);
		    httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		    HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode()== HttpStatus.SC_OK) { 
			    String jsonStr = EntityUtils.toString(httpResponse.getEntity()); 
			    // Parsing happens on the worker, before the runnable is queued, so content is
			    // already set when the UI thread reads it.
			    parseJsonFromStr(jsonStr);
			    runOnUiThread(new Runnable() {
			    	public void run() {
			    tv_content.setText(content);
			    	}
			    });
			} else {
			    NetworkFailure.toast(Guidance_content.this);
			}
	    } catch (Exception e) {  
	        e.printStackTrace();  
	        NetworkFailure.toast(Guidance_content.this);
	    } finally {
	        httpClient.getConnectionManager().shutdown();
	    }
			}
		}.start();
	}
	
	/**
	 * Only "bszncontent" is read. A missing key or malformed JSON leaves content unchanged.
	 */
	private void parseJsonFromStr(String jsonStr){
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonStr);
			content = jsonObject.getString("bszncontent");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void findViews() {
		tv_content = (TextView)this.findViewById(R.id.tv_content);
	}

	@Override
	public void onStart() {
	 super.onStart();
	 Log.v(TAG,"onStart");
	}
}
