/*
 * Shows a home screen of seventeen image buttons: onCreate binds them in findViews and then
 * attaches listeners in setListeners, so every field is set before any listener uses it. Most
 * buttons open another screen at once; five first POST an empty form on a new thread to a path
 * under ServerUrl.get() and, on HTTP 200, pass the response body as the "JSONSTR" extra to the
 * next screen. Four of those five show a progress dialog that a main-thread Handler cancels once
 * the request ends, and both are kept in shared fields that each such click replaces. Two buttons
 * check the user held by the LoginState application object, and five swap their image while
 * pressed.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.example.sxt.LoginState;
import com.example.sxt.R;
import com.mivinia.util.ExitUtil;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class MainActivity extends Activity {
	
	//定义图片按钮ImageButton对象
	private ImageButton btn_prompt;
	private ImageButton btn_notification;
	private ImageButton btn_policy;
	private ImageButton btn_invoice;
	private ImageButton btn_guidance;
	private ImageButton btn_inquiry;
	private ImageButton btn_calendar;
	private ImageButton btn_complaints;
	private ImageButton btn_compass;
	private ImageButton btn_consulting;
	private ImageButton btn_evaluate;
	private ImageButton btn_settings;
	private ImageButton btn_login;
	private ImageButton btn_publicity;
	private ImageButton btn_school;
	private ImageButton btn_search;
	private ImageButton btn_exit;
	
	/**
	 * Shared by the four download listeners: each click stores a new Handler here, and the worker
	 * thread reads this field in its finally block, so it posts to whichever handler was stored
	 * last.
	 */
	Handler handler;
	/**
	 * Replaced on every download click; handleMessage cancels whatever dialog this field holds
	 * when the message arrives, not the one shown when the thread started.
	 */
	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before findViews, because findViewById searches the inflated activity_main
		// layout and finds nothing before it is set.
		setContentView(R.layout.activity_main);
		
		//添加Activity到容器中
		ExitUtil.activityList.add(this);

		// Order matters: setListeners calls methods on every button field, so a field still null
		// here would throw NullPointerException.
		findViews();
		setListeners();
	}
	
	
	
	//绑定资源id
	private void findViews(){
		// Each cast assumes the view with that id in activity_main is an ImageButton; another view
		// type throws ClassCastException, and an id missing from the layout leaves the field null.
		btn_prompt 		=(ImageButton)findViewById(R.id.btn_prompt);
		btn_notification=(ImageButton)findViewById(R.id.btn_notification);
		btn_policy 		=(ImageButton)findViewById(R.id.btn_policy);
		btn_invoice 	=(ImageButton)findViewById(R.id.btn_invoice);
		btn_guidance 	=(ImageButton)findViewById(R.id.btn_guidance);
		btn_inquiry 	=(ImageButton)findViewById(R.id.btn_inquiry);
		btn_calendar 	=(ImageButton)findViewById(R.id.btn_calendar);
		btn_complaints 	=(ImageButton)findViewById(R.id.btn_complaints);
		btn_compass 	=(ImageButton)findViewById(R.id.btn_compass);
		btn_consulting 	=(ImageButton)findViewById(R.id.btn_consulting);
		btn_evaluate	=(ImageButton)findViewById(R.id.btn_evaluate);
		btn_settings 	=(ImageButton)findViewById(R.id.btn_settings);
		btn_login 		=(ImageButton)findViewById(R.id.btn_login);
		btn_publicity	=(ImageButton)findViewById(R.id.btn_publicity);
		btn_school		=(ImageButton)findViewById(R.id.btn_school);
		btn_search		=(ImageButton)findViewById(R.id.btn_search);
		btn_exit		=(ImageButton)findViewById(R.id.btn_exit);
	}
	
	
	//设置事件监听器
	private void setListeners() {
		//设置普通点击事件监听器
		btn_prompt.setOnClickListener(lsn_prompt);
		btn_notification.setOnClickListener(lsn_notification);
		btn_policy.setOnClickListener(lsn_policy);
		btn_invoice.setOnClickListener(lsn_invoice);
		btn_guidance.setOnClickListener(lsn_guidance);
		btn_inquiry.setOnClickListener(lsn_inquiry);
		btn_calendar.setOnClickListener(lsn_calendar);
		btn_complaints.setOnClickListener(lsn_complaints);
		btn_compass.setOnClickListener(lsn_compass);
		btn_consulting.setOnClickListener(lsn_consulting);
		btn_evaluate.setOnClickListener(lsn_evaluate);
		btn_settings.setOnClickListener(lsn_settings);
		btn_login.setOnClickListener(lsn_login);
		btn_publicity.setOnClickListener(lsn_publicity);
		btn_school.setOnClickListener(lsn_school);
		btn_search.setOnClickListener(lsn_search);
		btn_exit.setOnClickListener(lsn_exit);
		//设置触摸事件监听器
		btn_login.setOnTouchListener(otlsn_login);
		// A button can hold a touch listener and a click listener at once; the touch listeners
		// below return false, so the click still fires after the image swap.
		btn_consulting.setOnTouchListener(otlsn_consulting);
		btn_search.setOnTouchListener(otlsn_search);
		btn_settings.setOnTouchListener(otlsn_settings);
		btn_exit.setOnTouchListener(otlsn_exit);
	}
	
	
	//定义普通点击事件监听器
	private OnClickListener lsn_prompt=new OnClickListener() {
		// onClick runs on the main thread, so the dialog and the Handler are both built there; the
		// Handler is bound to the main looper, which lets the worker thread close the dialog
		// without touching views itself.
		public void onClick(View v) {			
			dialog=new ProgressDialog(MainActivity.this);
			dialog.setTitle("正在联网下载数据...");
			dialog.setMessage("请稍候...");
			dialog.show();
			
			// Assigned before the thread starts, so the finally block never finds this field still
			// null on the first click.
			handler=new Handler(){
				@Override
				public void handleMessage(Message msg) {
					dialog.cancel();
				}
			};	
			 
			// The request runs off the main thread because Android does not allow network I/O on
			// it, and a blocking call there would freeze the screen.
			new Thread(){
				@Override
					public void run() {
						DefaultHttpClient httpClient=new DefaultHttpClient();
						try {
							// The path is appended to whatever base ServerUrl.get() returns: for a
							// base B the URL is B + "/SXTServer/zytsAction", so a base ending in a
							// slash yields a doubled slash.
							String destUrl=ServerUrl.get() + "/SXTServer/zytsAction";
							// The list stays empty, so the POST carries an empty url-encoded body;
							// any pairs added here would be sent as name=value fields encoded in
							// UTF-8.
							List<NameValuePair> params=new ArrayList<NameValuePair>();
							HttpEntityEnclosingRequestBase httpRequest=new HttpPost(destUrl);	
							httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));	
							// A new DefaultHttpClient is built for every request, so no
							// connections or cookies are shared between clicks; finally shuts it down.
							HttpResponse httpResponse=httpClient.execute(httpRequest);

							// Only status 200 opens the next screen; any other code, even another
							// 2xx, is just logged with its status line and the user stays here
							// once the dialog closes.
							if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
								// With no charset argument, the body is decoded with the charset
								// named in the response's Content-Type, or the library default
								// when none is given.
								String jsonStr=EntityUtils.toString(httpResponse.getEntity());
								System.out.println("jsonStr:"+jsonStr);
								// The dialog is dismissed through the handler in finally, whatever the
								// response, so a failed download does not leave it open.
								Intent intent=new Intent();
								intent.setClass(MainActivity.this, Prompt.class);
								Bundle bundle=new Bundle();
								// The next screen reads the raw body from the "JSONSTR" key;
								// nothing here parses it, so an empty or malformed body is passed
								// on as it is.
								bundle.putString("JSONSTR", jsonStr);
								intent.putExtras(bundle);
								startActivity(intent);
							}else {
								System.out.println("Error Response"+httpResponse.getStatusLine().toString());
							}
							
						} catch (ClientProtocolException e) {
							// ClientProtocolException extends IOException, so it has to be caught
							// first; the final Exception catch also takes runtime errors, so none
							// of them escapes run().
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							httpClient.getConnectionManager().shutdown();
							// The message carries no data: any message makes handleMessage cancel
							// the dialog, and it is sent whether the request succeeded, failed or
							// threw.
							handler.sendEmptyMessage(0);
						}
					// The Thread was built without a Runnable, so super.run() has no target to
					// call.
					super.run();
				}
			}.start();
			
		}
	};
	
	/**
	 * Same download flow as the prompt button, against tzggAction. Notification here is a class
	 * from this package, not android.app.Notification, which is not imported.
	 */
	private OnClickListener lsn_notification=new OnClickListener() {
		public void onClick(View v) {
			dialog=new ProgressDialog(MainActivity.this);
			dialog.setTitle("正在联网下载数据...");
			dialog.setMessage("请稍候...");
			dialog.show();
			
			handler=new Handler(){
				@Override
				public void handleMessage(Message msg) {
					dialog.cancel();	
				}
			};
			new Thread(){
				@Override
					public void run() {
					DefaultHttpClient httpClient=new DefaultHttpClient();
					try {
						String destUrl=ServerUrl.get() + "/SXTServer/tzggAction";
						List<NameValuePair> params=new ArrayList<NameValuePair>();
						HttpEntityEnclosingRequestBase httpRequest=new HttpPost(destUrl);	
						httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));	
						HttpResponse httpResponse=httpClient.execute(httpRequest);						
						if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
						String	jsonStr=EntityUtils.toString(httpResponse.getEntity());
						System.out.println("jsonStr:"+jsonStr);
													
						Intent intent=new Intent();
						intent.setClass(MainActivity.this, Notification.class);
						Bundle bundle=new Bundle();
						bundle.putString("JSONSTR", jsonStr);
						intent.putExtras(bundle);
						startActivity(intent);
						}else {
							System.out.println("Error Response"+httpResponse.getStatusLine().toString());
						}						
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						httpClient.getConnectionManager().shutdown();
						handler.sendEmptyMessage(0);
					}
				super.run();
				}
			}.start();		
		}
	};
	
	/**
	 * Same download flow against zcfgAction; on status 200 the body is handed to Policy.
	 */
	private OnClickListener lsn_policy=new OnClickListener() {
		public void onClick(View v) {
			dialog=new ProgressDialog(MainActivity.this);
			dialog.setTitle("正在联网下载数据...");
			dialog.setMessage("请稍候...");
			dialog.show();

				handler=new Handler(){
					@Override
					public void handleMessage(Message msg) {
						dialog.cancel();	
					}
				};
				new Thread(){
					public void run() {
						DefaultHttpClient httpClient=new DefaultHttpClient();
						try {
							String destUrl=ServerUrl.get() + "/SXTServer/zcfgAction";
							List<NameValuePair> params=new ArrayList<NameValuePair>();
							HttpEntityEnclosingRequestBase httpRequest=new HttpPost(destUrl);	
							httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));	
							HttpResponse httpResponse=httpClient.execute(httpRequest);							
							
							if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
								String jsonStr=EntityUtils.toString(httpResponse.getEntity());
								System.out.println("jsonStr:"+jsonStr);
								
								Intent intent=new Intent();
								intent.setClass(MainActivity.this, Policy.class);
								Bundle bundle=new Bundle();
								bundle.putString("JSONSTR", jsonStr);
								intent.putExtras(bundle);
								startActivity(intent);
							}else {
								System.out.println("Error Response"+httpResponse.getStatusLine().toString());
							}
							
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							httpClient.getConnectionManager().shutdown();
							handler.sendEmptyMessage(0);
						}
					super.run();
					}
				}.start();
		}
	};
	
	/**
	 * Opens Invoice with no request and no extras.
	 */
	private OnClickListener lsn_invoice=new OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, Invoice.class);
			startActivity(intent);
		}
	};
	
	/**
	 * Same download flow against bsznAction; on status 200 the body is handed to Guidance.
	 */
	private OnClickListener lsn_guidance=new OnClickListener() {
		public void onClick(View v) {
			dialog=new ProgressDialog(MainActivity.this);
			dialog.setTitle("正在联网下载数据...");
			dialog.setMessage("请稍候...");
			dialog.show();
			handler=new Handler(){
				@Override
				public void handleMessage(Message msg) {
					dialog.cancel();
				}
			};
			
			new Thread(){
				@Override
				public void run() {
					DefaultHttpClient httpClient=new DefaultHttpClient();
					try {
						String destUrl=ServerUrl.get() + "/SXTServer/bsznAction";
						List<NameValuePair> params=new ArrayList<NameValuePair>();
						HttpEntityEnclosingRequestBase httpRequest=new HttpPost(destUrl);	
						httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));	
						HttpResponse httpResponse=httpClient.execute(httpRequest);							
						
						if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
							String jsonStr=EntityUtils.toString(httpResponse.getEntity());
							System.out.println("jsonStr:"+jsonStr);
							
							Intent intent=new Intent();
							intent.setClass(MainActivity.this, Guidance.class);
							Bundle bundle=new Bundle();
							bundle.putString("JSONSTR", jsonStr);
							intent.putExtras(bundle);
							startActivity(intent);
						}else {
							System.out.println("Error Response"+httpResponse.getStatusLine().toString());
						}
						
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						httpClient.getConnectionManager().shutdown();
						handler.sendEmptyMessage(0);
					}
				super.run();
				}
			}.start();
			
		}
	};
	
	/**
	 * Being logged in is judged only by getUsr() returning non-null; the cast needs the app's
	 * Application object to be a LoginState, or it throws ClassCastException.
	 */
	private OnClickListener lsn_inquiry=new OnClickListener() {
		public void onClick(View v) {
			//全局类判断是否登陆
			LoginState ls =(LoginState) getApplication();
			if(ls.getUsr()!=null){
				Intent intent=new Intent();
				intent.setClass(MainActivity.this, Inquiry_main.class);
				startActivity(intent);
			}else {
				// With no user, pressing the dialog's button opens Inquiry, the same screen the
				// login button opens when no one is logged in; closing the dialog any other way
				// opens nothing.
				new AlertDialog.Builder(MainActivity.this)
				.setMessage("请先登录")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent=new Intent();
						intent.setClass(MainActivity.this, Inquiry.class);
						startActivity(intent);						
					}
				})
				.show();
			}
			
		}
	};
	
	/**
	 * Calendar resolves to a class in this package, since java.util.Calendar is not imported.
	 */
	private OnClickListener lsn_calendar=new OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, Calendar.class);
			startActivity(intent);
		}
	};
	
	private OnClickListener lsn_complaints=new OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, Complaints.class);
			startActivity(intent);
		}
	};
	
	private OnClickListener lsn_compass=new OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, Compass.class);
			startActivity(intent);
		}
	};
	
	private OnClickListener lsn_consulting=new OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, Consulting.class);
			startActivity(intent);
		}
	};
	
	/**
	 * Unlike the other four downloads, this one shows no progress dialog and sends no handler
	 * message, so nothing shows on screen until Evaluate opens, and nothing at all if the request
	 * fails.
	 */
	private OnClickListener lsn_evaluate=new OnClickListener() {
		public void onClick(View v) {
			new Thread(){
				@Override public void run() {
					DefaultHttpClient httpClient=new DefaultHttpClient();
					try {
						// An empty POST to ckcxAction; on status 200 the body goes to Evaluate
						// under the same "JSONSTR" key.
						String destUrl=ServerUrl.get() + "/SXTServer/ckcxAction";
						List<NameValuePair> params=new ArrayList<NameValuePair>();
						HttpEntityEnclosingRequestBase httpRequest=new HttpPost(destUrl);	
						httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));	
						HttpResponse httpResponse=httpClient.execute(httpRequest);									
						if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
							String jsonStr=EntityUtils.toString(httpResponse.getEntity());
							System.out.println("jsonStr:"+jsonStr);
							
							Intent intent=new Intent();
							intent.setClass(MainActivity.this, Evaluate.class);
							Bundle bundle=new Bundle();
							bundle.putString("JSONSTR", jsonStr);
							intent.putExtras(bundle);
							startActivity(intent);
							
						}else {
							System.out.println("Error Response"+httpResponse.getStatusLine().toString());
						}
						
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Only the client is shut down here; no message is sent, since this button
						// never set up a dialog or handler.
						httpClient.getConnectionManager().shutdown();
					}
				super.run();
				}
			}.start();
		}
	};
	
	private OnClickListener lsn_settings=new OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, Settings.class);
			startActivity(intent);			
		}
	};
	
	/**
	 * With a non-null user only a notice is shown; otherwise Inquiry opens, the same target the
	 * inquiry button's dialog uses.
	 */
	private OnClickListener lsn_login=new OnClickListener() {
		public void onClick(View v) {
			LoginState ls=(LoginState) getApplication();
			if(ls.getUsr()!=null)//已经登录 点击时弹出提示
			{
				new AlertDialog.Builder(MainActivity.this)
				.setMessage("你已经登录")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					// The empty callback is enough: an AlertDialog closes itself after a button is
					// pressed.
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
			}else                    //未登录 点击时跳到登录界面
			{
				Intent intent=new Intent();
				intent.setClass(MainActivity.this, Inquiry.class);
				startActivity(intent);
				}
		}
	};
	
	private OnClickListener lsn_publicity=new OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, Publicity.class);
			startActivity(intent);
		}
	};
	
	private OnClickListener lsn_school=new OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, School.class);
			startActivity(intent);		
		}
	};
	
	private OnClickListener lsn_search=new OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(MainActivity.this, Search.class);
			startActivity(intent);
		}
	};
	
	private OnClickListener lsn_exit=new OnClickListener() {
		public void onClick(View v) {
			// finish() closes only this activity, and the entry added to ExitUtil.activityList in
			// onCreate is left in that list.
			MainActivity.this.finish();
		}
	};
	
	//定义触摸事件监听器
	private OnTouchListener otlsn_login=new OnTouchListener() {
		// ACTION_DOWN shows the menu01_ image and ACTION_UP brings back menu01; other actions,
		// such as a move, leave the image as it is. Returning false lets the button go on handling
		// the event, so its click listener still runs on release.
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN?true:false)
			{
				((ImageButton)v).setImageDrawable(getResources().getDrawable(R.drawable.menu01_));
			}
			else if(event.getAction()==MotionEvent.ACTION_UP?true:false)
			{
				((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.menu01));			
			}
			return false;
		}
	};
	/**
	 * Same press effect as the login button, using the menu02_ and menu02 images.
	 */
	private OnTouchListener otlsn_consulting=new OnTouchListener() {	
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN?true:false)
			{
				((ImageButton)v).setImageDrawable(getResources().getDrawable(R.drawable.menu02_));
			}
			else if(event.getAction()==MotionEvent.ACTION_UP?true:false)
			{
				((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.menu02));			
			}
			return false;
		}
	};
	/**
	 * Same press effect, using the menu03_ and menu03 images.
	 */
	private OnTouchListener otlsn_search=new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN?true:false)
			{
				((ImageButton)v).setImageDrawable(getResources().getDrawable(R.drawable.menu03_));
			}
			else if(event.getAction()==MotionEvent.ACTION_UP?true:false)
			{
				((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.menu03));			
			}
			return false;
		}
	};
	/**
	 * Same press effect, using the menu04_ and menu04 images.
	 */
	private OnTouchListener otlsn_settings=new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN?true:false)
			{
				((ImageButton)v).setImageDrawable(getResources().getDrawable(R.drawable.menu04_));
			}
			else if(event.getAction()==MotionEvent.ACTION_UP?true:false)
			{
				((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.menu04));			
			}
			return false;
		}
	};
	/**
	 * Same press effect with the menu05 images; the image is restored on ACTION_UP even though the
	 * click then finishes the activity.
	 */
	private OnTouchListener otlsn_exit=new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN?true:false)
			{
				((ImageButton)v).setImageDrawable(getResources().getDrawable(R.drawable.menu05_));
			}
			else if(event.getAction()==MotionEvent.ACTION_UP?true:false)
			{
				((ImageButton) v).setImageDrawable(getResources().getDrawable(R.drawable.menu05));			
			}
			return false;
		}
	};
	
	
	
}
