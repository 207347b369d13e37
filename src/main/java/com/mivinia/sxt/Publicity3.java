/*
 * Offers the same search form as a screen whose submit button, after checking the input, posts an
 * nsrsbh value and a keyword to ServerUrl.get() plus /SXTServer/qjskAction from a newly started
 * worker thread. onCreate fills a stoplist of generic words, applies StrictMode policies, looks up
 * the views and attaches the two button handlers. A status 200 body that contains a brace opens
 * Search_Result with that body in the JSONSTR extra; any other 200 body is shown to the user as a
 * long toast.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;
import com.mivinia.util.NetworkFailure;
import com.mivinia.util.ServerUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Publicity3 extends Activity {

	/**
	 * Words that a keyword is rejected for matching exactly; contains uses whole-string equality,
	 * so a longer name that merely includes one of them still goes through.
	 */
	private List<String> keywords;

	private Button bn_submit;
	private Button bn_reset;
	private TextView tv_result;
	private EditText et1;
	private EditText et2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publicity3);
		ExitUtil.activityList.add(this);
		// Created anew on each onCreate and never changed afterwards; duplicated entries have no
		// effect on the lookup.
		keywords = new ArrayList<String>(Arrays.asList("公司", "有限公司", "合伙", "事务所",
				"专卖店", "商行", "商店", "分公司", "门市", "门市部", "经营", "经营部", "包装厂",
				"维修厂", "造船厂", "船厂", "贸易", "修配", "机砖", "蔬菜", "食品", "副食品", "日用品",
				"电子", "加工厂", "粮油", "用品店", "中转站", "交通", "加工场", "茶行", "茶庄", "百货",
				"灯具", "模具", "建材", "经销店", "食杂店", "专卖店", "加油站", "家具", "家具厂",
				"药店", "电器", "电动车", "摩托车", "汽车", "废旧", "眼镜", "配件", "混凝土", "饲料",
				"器材", "音响", "日杂", "园艺", "工艺", "糕点", "糕饼", "通信", "通讯", "冷冻",
				"花果", "花卉", "商贸", "工业", "服装", "艺术", "铁件", "装潢", "胶合板", "农业",
				"发展", "机械", "制造", "五金", "包装", "石料", "陶瓷", "供销社", "车行", "景观",
				"文具", "机电", "能源", "皮革", "电脑", "集团", "电子", "生物", "科技", "印刷",
				"农产品", "专业", "园林", "芗城", "龙文", "云霄", "漳浦", "诏安", "长泰", "东山",
				"南靖", "平和", "华安", "龙海", "开发区", "漳州", "福建", "中国", "有限责任公司"));
		getWindow().setBackgroundDrawableResource(R.drawable.background);
		// Network and disk access on the main thread is only logged; the POST in onClick runs
		// on a worker thread. A leaked SQLite object kills the process.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build();
		StrictMode.setVmPolicy(vmpolicy);
		bn_submit = (Button) findViewById(R.id.bn_submit);
		bn_reset = (Button) findViewById(R.id.bn_reset);
		tv_result = (TextView) findViewById(R.id.tv_result);
		et1 = (EditText) findViewById(R.id.editText1);
		et2 = (EditText) findViewById(R.id.editText2);
		bn_submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String nsrsbh = et1.getText().toString();
				String keyword = et2.getText().toString();
				// The first failing check shows its message and stops the click. Example: nsrsbh
				// empty and keyword 漳州 gives length 2, which passes the length test, yet 漳州 is a
				// stoplist word, so nothing is sent. An nsrsbh of 14 characters is refused even
				// when the keyword is valid.
				if (nsrsbh.equals("") && keyword.equals("")) {
					Toast.makeText(Publicity3.this, "请输入纳税人识别号和纳税人名称中的至少一项",
							Toast.LENGTH_SHORT).show();
				} else if (!nsrsbh.equals("") && nsrsbh.length() < 15) {
					Toast.makeText(Publicity3.this, "纳税人识别号必须大于等于15位",
							Toast.LENGTH_SHORT).show();
				} else if (!keyword.equals("") && keyword.length() < 2) {
					Toast.makeText(Publicity3.this, "纳税人名称必须大于或等于两个字",
							Toast.LENGTH_SHORT).show();
				} else if (!keyword.equals("")
						&& keywords.contains(keyword)) {
					Toast.makeText(Publicity3.this, "纳税人名称过于模糊，请输入具体的关键字进行搜索",
							Toast.LENGTH_SHORT).show();
				} else {
					//在后台线程中联网，界面不必等待
					new Thread() {
						public void run() {
					// One client per request; the finally block releases its connection manager on
					// success, on a non-200 reply and on any exception alike.
					HttpClient httpClient = new DefaultHttpClient();
					try {
						String destUrl = ServerUrl.get() + "/SXTServer/qjskAction";
						List<NameValuePair> params = new ArrayList<NameValuePair>();

						// An empty field is still sent as a parameter with an empty value.
						params.add(new BasicNameValuePair("nsrsbh", nsrsbh));
						params.add(new BasicNameValuePair("keyword", keyword));

						HttpEntityEnclosingRequestBase httpRequest = new HttpPost(
								destUrl);
						// UTF-8 form encoding keeps Chinese text in the keyword unchanged in the
						// body.
						httpRequest.setEntity(new UrlEncodedFormEntity(params,
								"UTF-8"));

						HttpResponse httpResponse = httpClient
								.execute(httpRequest);

						// Non-200 replies and exceptions are told to the user as a failed connection.
						if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							final String result = EntityUtils
									.toString(httpResponse.getEntity());
							// A single brace anywhere in the body is enough to choose the result
							// screen; text without one is treated as a message for the user.
							if (result.contains("{")) {
								Intent intent = new Intent();
								intent.setClass(Publicity3.this,
										Search_Result.class);
								Bundle bundle = new Bundle();
								bundle.putString("JSONSTR", result);
								intent.putExtras(bundle);
								startActivity(intent);
							} else {
								// The worker thread cannot show a toast itself, so it posts the
								// message to the UI thread.
								runOnUiThread(new Runnable() {
									public void run() {
								Toast.makeText(Publicity3.this, result,
										Toast.LENGTH_LONG).show();
									}
								});
							}
						} else {
							NetworkFailure.toast(Publicity3.this);
						}
					} catch (Exception e) {
						e.printStackTrace();
						NetworkFailure.toast(Publicity3.this);
					} finally {
						httpClient.getConnectionManager().shutdown();
					}
						}
					}.start();
				}
			}
		});
		bn_reset.setOnClickListener(new View.OnClickListener() {
			// Resets both fields to empty; any request already started keeps running.
			public void onClick(View v) {
				et1.setText("");
				et2.setText("");
			}
		});
	}

}
