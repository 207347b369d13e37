/*
 * Menu of three school sections. Each button posts an empty form to its own server action on a
 * worker thread and, on status 200, opens the matching list screen with the reply body in the
 * JSONSTR extra. download() builds these listeners; for example, the second button posts to
 * ServerUrl.get() plus /SXTServer/zcjdAction and then opens School2. A failed status or an
 * exception is only printed, so the user sees neither a screen nor a message.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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

//纳税人学校菜单：下载所选栏目的数据后打开对应列表
public class School extends Activity {
	private Button bn1, bn2, bn3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school);
		ExitUtil.activityList.add(this);
		getWindow().setBackgroundDrawableResource(R.drawable.background);

		bn1 = (Button) findViewById(R.id.button1);
		bn2 = (Button) findViewById(R.id.button2);
		bn3 = (Button) findViewById(R.id.button3);
		bn1.setOnClickListener(download("xhxzAction", School1.class));
		bn2.setOnClickListener(download("zcjdAction", School2.class));
		bn3.setOnClickListener(download("nsfdAction", School3.class));
	}

	private View.OnClickListener download(final String action, final Class<?> screen) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				new Thread() {
					@Override
					public void run() {
						DefaultHttpClient httpClient = new DefaultHttpClient();
						try {
							// ServerUrl.get() is read on each click, so a changed sxt.server
							// property applies to the next request.
							String destUrl = ServerUrl.get() + "/SXTServer/" + action;
							List<NameValuePair> params = new ArrayList<NameValuePair>();
							HttpEntityEnclosingRequestBase httpRequest = new HttpPost(destUrl);
							// The parameter list is empty, so the request carries an empty form
							// body and only the action path selects the data.
							httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
							HttpResponse httpResponse = httpClient.execute(httpRequest);
							if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
								String jsonStr = EntityUtils.toString(httpResponse.getEntity());
								System.out.println("jsonStr:" + jsonStr);

								// The reply body goes to the screen unparsed, as one string under
								// the JSONSTR extra.
								Intent intent = new Intent();
								intent.setClass(School.this, screen);
								Bundle bundle = new Bundle();
								bundle.putString("JSONSTR", jsonStr);
								intent.putExtras(bundle);
								startActivity(intent);
							} else {
								System.out.println("Error Response" + httpResponse.getStatusLine().toString());
							}
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							// A new client is made per click, so its connection manager is shut
							// down on every path, including failures.
							httpClient.getConnectionManager().shutdown();
						}
					}
				}.start();
			}
		};
	}
}
