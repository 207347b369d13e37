/*
 * Lets a user search by an nsrsbh value, a keyword or both: onCreate builds a stoplist of generic
 * words, sets StrictMode policies, finds the views and wires a submit and a reset button. The
 * submit handler checks the input on the main thread, then starts a new worker thread that posts
 * both values as a UTF-8 form to ServerUrl.get() plus /SXTServer/xydjAction. A status 200 reply
 * containing a brace is handed whole to Search_Result under the extra JSONSTR; any other 200 reply
 * is shown as a long toast.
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

public class Publicity2 extends Activity {

	/**
	 * Generic words that a keyword may not equal. List.contains compares whole strings only, so 公司
	 * alone is refused while a longer name that includes it, such as 漳州某公司, is sent; entries
	 * listed twice change nothing.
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
		setContentView(R.layout.activity_publicity2);
		ExitUtil.activityList.add(this);
		// Built once per onCreate and afterwards only read, by the fourth check in the submit
		// handler.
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
		// Thread violations are only logged; the submit handler posts from a worker thread.
		// The VM policy below ends the process when a leaked SQLite object is found.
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
				// Checks run in this order and stop at the first that fires: both fields empty,
				// then an nsrsbh shorter than 15 characters (12 digits are refused, 15 or 18
				// pass), then a one-character keyword, then a keyword equal to a stoplist word. So
				// 公司 passes the length check and is caught by the stoplist; only input that clears
				// all four reaches the request.
				if (nsrsbh.equals("") && keyword.equals("")) {
					Toast.makeText(Publicity2.this, "请输入纳税人识别号和纳税人名称中的至少一项",
							Toast.LENGTH_SHORT).show();
				} else if (!nsrsbh.equals("") && nsrsbh.length() < 15) {
					Toast.makeText(Publicity2.this, "纳税人识别号必须大于等于15位",
							Toast.LENGTH_SHORT).show();
				} else if (!keyword.equals("") && keyword.length() < 2) {
					Toast.makeText(Publicity2.this, "纳税人名称必须大于或等于两个字",
							Toast.LENGTH_SHORT).show();
				} else if (!keyword.equals("")
						&& keywords.contains(keyword)) {
					Toast.makeText(Publicity2.this, "纳税人名称过于模糊，请输入具体的关键字进行搜索",
							Toast.LENGTH_SHORT).show();
				} else {
					//在后台线程中联网，界面不必等待
					new Thread() {
						public void run() {
					// A new client is made for each click, and the finally block shuts its
					// connection manager down whether the call returned 200, another status or
					// threw.
					HttpClient httpClient = new DefaultHttpClient();
					try {
						String destUrl = ServerUrl.get() + "/SXTServer/xydjAction";
						List<NameValuePair> params = new ArrayList<NameValuePair>();

						// Both pairs are always added, so an empty field reaches the server as an
						// empty value rather than a missing parameter.
						params.add(new BasicNameValuePair("nsrsbh", nsrsbh));
						params.add(new BasicNameValuePair("keyword", keyword));

						HttpEntityEnclosingRequestBase httpRequest = new HttpPost(
								destUrl);
						// The form body is encoded as UTF-8 so that Chinese keywords are sent
						// intact.
						httpRequest.setEntity(new UrlEncodedFormEntity(params,
								"UTF-8"));

						HttpResponse httpResponse = httpClient
								.execute(httpRequest);

						// Any other status, like any exception below, is told to the user as a
						// failed connection.
						if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							final String result = EntityUtils
									.toString(httpResponse.getEntity());
							// Only the presence of a brace is tested, not whether the text parses:
							// a body such as {"a":1} opens Search_Result, while a plain message
							// goes to the toast branch.
							if (result.contains("{")) {
								Intent intent = new Intent();
								intent.setClass(Publicity2.this,
										Search_Result.class);
								Bundle bundle = new Bundle();
								bundle.putString("JSONSTR", result);
								intent.putExtras(bundle);
								startActivity(intent);
							} else {
								// A toast has to be shown on the UI thread, so the message is
								// posted there; result is final so that this Runnable can capture
								// it.
								runOnUiThread(new Runnable() {
									public void run() {
								Toast.makeText(Publicity2.this, result,
										Toast.LENGTH_LONG).show();
									}
								});
							}
						} else {
							NetworkFailure.toast(Publicity2.this);
						}
					} catch (Exception e) {
						e.printStackTrace();
						NetworkFailure.toast(Publicity2.this);
					} finally {
						httpClient.getConnectionManager().shutdown();
					}
						}
					}.start();
				}
			}
		});
		bn_reset.setOnClickListener(new View.OnClickListener() {
			// Only the two inputs are cleared; a request already running on its worker thread goes
			// on.
			public void onClick(View v) {
				et1.setText("");
				et2.setText("");
			}
		});
	}

}
