/*
 * Lets the user rate a service window and posts the rating to the server. A JSON string from the
 * intent extra "JSONSTR" is turned into the ckhms list, whose entries label spinner1; choosing one
 * refills spinner2 with the getCkh values of that entry's getCk_rys list. Submit reads both
 * spinner positions, the star count and the text, then posts them on a worker thread to
 * ServerUrl.get() + "/SXTServer/ckpjAction" and reports the outcome on the UI thread. Both spinner
 * positions index straight into ckhms, so the spinner contents must always follow its order.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.example.sxt.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivinia.entities.ckhm;
import com.mivinia.entities.ckry;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Evaluate extends Activity {

	/**
	 * Set to the activity in onCreate so the spinner listener, an anonymous class, can hand a
	 * Context to the adapter it builds.
	 */
	private Context context;
	/**
	 * Starts empty so that, if parsing throws, the list stays empty rather than null and the
	 * submit button is disabled.
	 */
	private List<ckhm> ckhms = new ArrayList<ckhm>();
	private Spinner spinner1;	//征收机关
	private Spinner spinner2;	//针对窗口号码
	private Button bn_submit;
	private RatingBar rb;
	private EditText et;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate);
		// Registers this screen in ExitUtil.activityList, as every screen in this package does on
		// creation.
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		
		// Disk and network access on the main thread is only logged. The HTTP work below runs on
		// its own thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads()
				.detectDiskWrites()
				.detectNetwork()
				.penaltyLog()
				.build());
		// A leaked SQLite object is logged, and penaltyDeath then ends the process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.penaltyLog()
				.penaltyDeath()
				.build());
		
		context = this;
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		rb = (RatingBar) findViewById(R.id.ratingBar1);
		et = (EditText) findViewById(R.id.editText1);
		bn_submit = (Button) findViewById(R.id.bn_evaluate_submit);
		
		//接收从前一个activity传来的json数据并解析
		String jsonStr = this.getIntent().getExtras().getString("JSONSTR");
		// Must run before the spinner labels are built, because it replaces ckhms. The intent must
		// carry extras, or getExtras() returns null here.
		parseJsonFromStr(jsonStr);
		
		//填充资源
		String[] spinnerStr1 = new String[ckhms.size()];
		// Label i comes from ckhms entry i, so spinner1's position is also the ckhms index.
		for (int i = 0; i < ckhms.size(); i++) {
			spinnerStr1[i] = ckhms.get(i).getSwjg_mc();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerStr1);
		spinner1.setAdapter(adapter);
		// Android also reports the initial selection, so spinner2 is filled for the first entry
		// without a tap.
		spinner1.setOnItemSelectedListener(spinnerSelectedListener);
		//数据无法解析时没有可评价的窗口，不能提交
		bn_submit.setEnabled(!ckhms.isEmpty());
		
		//提交评价按钮监听
		bn_submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ckh_index is only valid because the listener built spinner2 from the same ckhms
				// entry that jg_index now selects.
				int jg_index = spinner1.getSelectedItemPosition();
				int ckh_index = spinner2.getSelectedItemPosition();
				String swjg_dm = ckhms.get(jg_index).getSwjg_dm();
				String ckh = ckhms.get(jg_index).getCk_rys().get(ckh_index).getCkh();
				String czry_dm = ckhms.get(jg_index).getCk_rys().get(ckh_index).getCzry_dm();
				// The cast truncates, so a rating of 4.5 is sent as "4".
				String pj_dj = ((int)rb.getRating()) + ""; //由float到string
				String pj_nr = et.getText().toString();
				
				//在后台线程中联网，界面不必等待
				new Thread() {
					public void run() {
				 DefaultHttpClient httpClient = new DefaultHttpClient();
				 try {  
					 	String destUrl = ServerUrl.get() + "/SXTServer/ckpjAction";
					 	List<NameValuePair> params = new ArrayList<NameValuePair>();
					 	params.add(new BasicNameValuePair("swjg_dm", swjg_dm));
					 	params.add(new BasicNameValuePair("ckh", ckh));
					 	params.add(new BasicNameValuePair("czry_dm", czry_dm));
					 	params.add(new BasicNameValuePair("pj_dj", pj_dj));
					 	params.add(new BasicNameValuePair("pj_nr", pj_nr));
	                    HttpEntityEnclosingRequestBase httpRequest = new HttpPost(destUrl);
	                    // The form is encoded as UTF-8, so the free text in pj_nr keeps non-ASCII
	                    // characters.
	                    httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));  
	                    HttpResponse httpResponse = httpClient.execute(httpRequest);
	     
	                    // Only a 200 reply is read. Any other status goes to NetworkFailure.toast.
	                    if (httpResponse.getStatusLine().getStatusCode()== HttpStatus.SC_OK) {  
	                        String result = EntityUtils.toString(httpResponse.getEntity()); 
	                        // Toasts and widget changes must run on the UI thread, so the worker
	                        // queues them here.
	                        runOnUiThread(new Runnable() {
	                        	public void run() {
	                        // Only a body of exactly "0" counts as failure. Any other body,
	                        // including an empty one, is treated as success and clears the form.
	                        if(result.equals("0")){
	                        	Toast.makeText(Evaluate.this, "提交失败", Toast.LENGTH_SHORT).show();
	                        } else{
	                        	Toast.makeText(Evaluate.this, "提交成功", Toast.LENGTH_SHORT).show();
	                        	// Returns both spinners to their first item and empties the text
	                        	// box, ready for the next rating.
	                        	spinner1.setSelection(0);
	                        	spinner2.setSelection(0);
	                        	//初始化星级为5分
	                        	rb.setRating(5);
	                        	et.setText("");
	                        }
	                        	}
	                        });
	                    } else {
	                        NetworkFailure.toast(Evaluate.this);
	                    }
	            } catch (UnsupportedEncodingException e) {  
	                e.printStackTrace();
	                NetworkFailure.toast(Evaluate.this);
	            } catch (ClientProtocolException e) {
	                e.printStackTrace();
	                NetworkFailure.toast(Evaluate.this);
	            } catch (ParseException e) {
	                e.printStackTrace();
	                NetworkFailure.toast(Evaluate.this);
	            } catch (IOException e) {
	                e.printStackTrace();
	                NetworkFailure.toast(Evaluate.this);
	            } finally {
	                // Runs on success and on every caught failure. A new client is built for each
	                // submit, so its connections are released here.
	                httpClient.getConnectionManager().shutdown();
	            }
					}
				}.start();
			}
		});
	}
	
	private AdapterView.OnItemSelectedListener spinnerSelectedListener = new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The position is read from spinner1 rather than taken from the callback argument. The
			// two are the same here, because only spinner1 uses this listener.
			int pos = spinner1.getSelectedItemPosition();
			List<ckry> ckrys = ckhms.get(pos).getCk_rys();
			String[] spinnerStr2 = new String[ckrys.size()];
			for (int i = 0; i < ckrys.size(); i++) {
				spinnerStr2[i] = ckrys.get(i).getCkh();
			}
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, 
				     android.R.layout.simple_spinner_item, spinnerStr2);
			// Replacing the adapter swaps spinner2's whole item list, so a stale window number
			// from another entry cannot stay selected.
			spinner2.setAdapter(adapter); 
		}

		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	
	/**
	 * Reads "ckhms" as a string and lets Gson turn it into a List of ckhm. If the JSON is
	 * malformed or the key is missing, JSONException is caught and ckhms keeps its earlier value,
	 * the empty list. For example, input such as {"ckhms":[...]} yields one entry per array
	 * element.
	 */
	private void parseJsonFromStr(String jsonStr){
		System.out.println(jsonStr);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonStr);
			String json = jsonObject.getString("ckhms");
			Gson g = new Gson();
			ckhms = g.fromJson(json, new TypeToken<List<ckhm>>(){}.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
