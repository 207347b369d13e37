/*
 * Lets the user pick a category from a spinner and enter a keyword of at least two characters,
 * then posts both as a form to the server's search action on a new thread. A reply exactly equal
 * to the empty-result text opens School_content with a no-results message. Any other 200 reply is
 * passed whole to Search_Result under "JSONSTR". Other status codes and I/O errors call
 * NetworkFailure.toast instead.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;
import com.mivinia.util.NetworkFailure;
import com.mivinia.util.ServerUrl;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Search extends Activity{
	private EditText et;
	private Spinner spinner;
	private Button btn1;
	/**
	 * The selected position, not the label, is sent as "index", e.g. choosing the third label
	 * sends "2", so the order of these labels matters.
	 */
	private String[] spinnerStr={"重要提示","通知公告","政策法规","办税指南","新户须知","政策解读","纳税辅导"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ExitUtil.activityList.add(this);//添加到List
		//设置窗口背景色
		this.getWindow().setBackgroundDrawableResource(R.drawable.background);
		// This replaces the default thread policy, which for newer targets throws on network use
		// on the main thread; with penaltyLog only, such use is logged instead of failing. The
		// request in onClick runs on a worker thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads().detectDiskWrites().detectNetwork()
		.penaltyLog().build());

		// Leaked SQLite objects are logged and then end the process, because of penaltyDeath.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
		.penaltyLog().penaltyDeath().build()); 
		
		et=(EditText)findViewById(R.id.editText1);
		spinner=(Spinner)findViewById(R.id.search_spinner);
		btn1=(Button)findViewById(R.id.button1);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,spinnerStr);
		//为spinner控件设置adapter
		spinner.setAdapter(adapter);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts raw characters, so empty or one-character input, e.g. a single space, is
				// rejected and the field cleared.
				if(et.getText().toString().length()<2){
					Toast.makeText(Search.this, "搜索关键词必须大于或等于两个字", Toast.LENGTH_SHORT).show();
					et.setText("");
				}else{  //输入内容为2个字以上
					int search_index=spinner.getSelectedItemPosition(); //搜索的关键词在哪个集合里
					// Both values are read on the main thread before the worker starts, so the
					// worker never reads the views.
					final String keyword=et.getText().toString();
					new Thread() {
						public void run() {
					DefaultHttpClient httpClient = new DefaultHttpClient();
					try {
						String destUrl =ServerUrl.get() + "/SXTServer/ssAction";
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("index",search_index+""));
						params.add(new BasicNameValuePair("keyword",keyword));
	
						HttpEntityEnclosingRequestBase httpRequest = new HttpPost(destUrl);
						// The form body is encoded as UTF-8 so Chinese keywords reach the server
						// intact.
						httpRequest.setEntity(new UrlEncodedFormEntity(params,"UTF-8")); 
						
						// Runs on the worker thread, so the screen still responds while it waits.
						HttpResponse httpResponse = httpClient.execute(httpRequest);
						if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {  
						    String jsonStr = EntityUtils.toString(httpResponse.getEntity()); 
						    System.out.println("jsonStr:"+jsonStr);
						    // Only a body equal to this exact text counts as no results; an empty
						    // array written with other spacing goes to Search_Result.
						    if(jsonStr.equals("{\"ssjg\":[]}")){ //没有搜索到结果
						    	Intent intent=new Intent();
								intent.setClass(Search.this, School_content.class);
								Bundle bundle=new Bundle();
								bundle.putString("CONTENT", "没有相应的搜索结果");
								intent.putExtras(bundle);
								startActivity(intent);
						    }else{
						    	Intent intent=new Intent();
								intent.setClass(Search.this, Search_Result.class);
								Bundle bundle=new Bundle();
								bundle.putString("JSONSTR", jsonStr);
								intent.putExtras(bundle);
								startActivity(intent);
						    }
						} else {  
						    // Non-200 replies, like the exceptions below, open no screen; the user is
						    // told that the connection failed.
						    System.out.println("Error Response" + httpResponse.getStatusLine().toString());  
						    NetworkFailure.toast(Search.this);
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						NetworkFailure.toast(Search.this);
					} catch (ClientProtocolException e) {
						e.printStackTrace();
						NetworkFailure.toast(Search.this);
					} catch (ParseException e) {
						e.printStackTrace();
						NetworkFailure.toast(Search.this);
					} catch (IOException e) {
						e.printStackTrace();
						NetworkFailure.toast(Search.this);
					} finally {
						// Runs on every path, success or failure, and releases the client's
						// connections.
						httpClient.getConnectionManager().shutdown();
					}
						}
					}.start();
				}
			}
		});
	}
}
