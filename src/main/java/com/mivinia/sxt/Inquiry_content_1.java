/*
 * Two-tab screen showing data for the logged-in user. The tabs are built from one inflated layout.
 * If LoginState has no user, the screen returns to Inquiry. Otherwise a worker thread posts usr to
 * "/SXTServer/szAction", parseJsonFromStr stores six strings in fields, and a UI-thread task
 * copies them into the six text views.
 */
package com.mivinia.sxt;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.widget.TabHost;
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
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Inquiry_content_1 extends TabActivity {
	/**
	 * Row one, tv11 to tv13, receives sz, zsfs and se. Row two, tv21 to tv23, receives pz, ylpl
	 * and clpl.
	 */
	private TextView tv11;
	private TextView tv12;
	private TextView tv13;
	private TextView tv21;
	private TextView tv22;
	private TextView tv23;
	/**
	 * The six strings are written by the worker thread and read by the UI runnable. Any not
	 * reached by the parser stay null.
	 */
	private String sz;
	private String zsfs;
	private String se;
	private String pz;
	private String ylpl;
	private String clpl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		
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
		
		TabHost tabHost = this.getTabHost();
		// Inflating into the tab content view with attachToRoot true is what makes R.id.tab1 and
		// R.id.tab2 available to setContent below.
		LayoutInflater.from(this).inflate(R.layout.activity_inquiry_content_1, tabHost.getTabContentView(), true);
		tabHost.addTab(tabHost.newTabSpec("tab01")
				.setIndicator("税种信息")
				.setContent(R.id.tab1));
		tabHost.addTab(tabHost.newTabSpec("tab02")
				.setIndicator("票种信息")
				.setContent(R.id.tab2));
		
		tv11 = (TextView) findViewById(R.id.aic1_tv12);
		tv12 = (TextView) findViewById(R.id.aic1_tv14);
		tv13 = (TextView) findViewById(R.id.aic1_tv16);
		tv21 = (TextView) findViewById(R.id.aic1_tv22);
		tv22 = (TextView) findViewById(R.id.aic1_tv24);
		tv23 = (TextView) findViewById(R.id.aic1_tv26);
		
		// The application object must be a LoginState, or this cast throws ClassCastException.
		LoginState ls = (LoginState)getApplication();
		String usr = ls.getUsr();
		if(usr ==null){
			Toast.makeText(this, "你还未登陆，请先登陆", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(this,Inquiry.class);
			// This screen finishes and Inquiry starts in its place. No request is sent without a
			// user.
			this.finish();
			this.startActivity(intent);
		}else{
			//在后台线程中联网，界面不必等待
			new Thread() {
				public void run() {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {  
				 	String destUrl = ServerUrl.get() + "/SXTServer/szAction";
				 	List<NameValuePair> params = new ArrayList<NameValuePair>();
				 	// usr is the logged-in user read above, captured by the worker.
				 	params.add(new BasicNameValuePair("usr", usr));
                    HttpEntityEnclosingRequestBase httpRequest = new HttpPost(destUrl);
                    httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));  
                    HttpResponse httpResponse = httpClient.execute(httpRequest);

                    if (httpResponse.getStatusLine().getStatusCode()== HttpStatus.SC_OK) {  
                        String jsonStr = EntityUtils.toString(httpResponse.getEntity()); 
                        // Runs on the worker before the runnable is queued, so the fields are set
                        // when the UI thread copies them.
                        parseJsonFromStr(jsonStr);
        				runOnUiThread(new Runnable() {
        					public void run() {
        				tv11.setText(sz);
        				tv12.setText(zsfs);
        				tv13.setText(se);
        				tv21.setText(pz);
        				tv22.setText(ylpl);
        				tv23.setText(clpl);
        					}
        				});
                    } else {
                        NetworkFailure.toast(Inquiry_content_1.this);
                    }
            } catch (Exception e) {  
                e.printStackTrace();  
                NetworkFailure.toast(Inquiry_content_1.this);
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
				}
			}.start();
		}
	}
	
	/**
	 * getString throws on the first missing key, so fields before it are kept and later ones stay
	 * null. For example, if "pz" is missing, sz, zsfs and se are set, while pz, ylpl and clpl
	 * remain null.
	 */
	private void parseJsonFromStr(String jsonStr){
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonStr);
			sz = jsonObject.getString("sz");
			zsfs = jsonObject.getString("zsfs");
			se = jsonObject.getString("se");
			pz = jsonObject.getString("pz");
			ylpl = jsonObject.getString("ylpl");
			clpl = jsonObject.getString("clpl");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
