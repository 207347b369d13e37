/*
 * Runs a query screen where a logged-in user picks one of five spinner entries, types two dates,
 * and sees the text that the nsqkAction endpoint returns. The click listener checks the input on
 * the UI thread and starts a worker thread for the HTTP call. That thread parses the body through
 * parseJsonFromStr into the nsqk field, then posts a UI-thread runnable that displays it. Without
 * a user in LoginState, the screen closes itself and opens Inquiry instead.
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

public class Inquiry_content_2 extends Activity {

    private Button btn_search;
    private TextView tv_result;
    private EditText et1, et2;
    private Spinner spn;
    /**
     * Shared between threads: parseJsonFromStr writes it on the worker thread just before the
     * display runnable is posted. It holds either the server's nsqk string or the fallback
     * message.
     */
    private String nsqk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_content_2);

        ExitUtil.activityList.add(this);
        this.getWindow()
                .setBackgroundDrawableResource(R.drawable.background);

        // Logs, without crashing, any disk read, disk write or network access made on the UI
        // thread; the HTTP call runs on a worker thread, so it is not reported.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
                .build();
        StrictMode.setVmPolicy(vmpolicy);

        btn_search = (Button) findViewById(R.id.btn_search);
        tv_result = (TextView) findViewById(R.id.aic_tv_result);
        et1 = (EditText) findViewById(R.id.aic2_et1);
        et2 = (EditText) findViewById(R.id.aic2_et2);

        spn = (Spinner) findViewById(R.id.aic2_spinner);

        final String[] zsxm = {"增值税", "企业所得税", "消费税", "个人所得税", "文化事业建设费"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, zsxm);
        spn.setAdapter(adapter);

        btn_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String ssq_q = et1.getText().toString();
                String ssq_z = et2.getText().toString();
                String zsxm = (String) spn.getSelectedItem();
                String zsxm_dm = null;

                // Maps the label to a two-digit code by its place in the array; for example, the
                // third entry becomes "03". The chain must list every array string exactly, or the
                // code sent would be null.
                if (zsxm.equals("增值税"))
                    zsxm_dm = "01";
                else if (zsxm.equals("企业所得税"))
                    zsxm_dm = "02";
                else if (zsxm.equals("消费税"))
                    zsxm_dm = "03";
                else if (zsxm.equals("个人所得税"))
                    zsxm_dm = "04";
                else if (zsxm.equals("文化事业建设费"))
                    zsxm_dm = "05";


                LoginState ls = (LoginState) getApplication();
                String usr = ls.getUsr();

                // finish() only marks this activity to close, so startActivity still runs and
                // Inquiry replaces this screen.
                if (usr == null) {
                    Toast.makeText(Inquiry_content_2.this, "你尚未登陆，请先登陆!",
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setClass(Inquiry_content_2.this, Inquiry.class);
                    finish();
                    startActivity(intent);
                } else {
                    // Each date must be four digits, a dash, two digits, a dash and two digits.
                    // "2013-01-01" passes and "2013-1-1" fails, while "2013-13-45" also passes
                    // because only the shape is checked. The start date is checked first, so when
                    // both are wrong only et1 is cleared.
                    if (!ssq_q.equals("") && ssq_q.matches("\\d{4}-\\d{2}-\\d{2}")) {
                        if (!ssq_z.equals("") && ssq_z.matches("\\d{4}-\\d{2}-\\d{2}")) {

                            //在后台线程中联网，界面不必等待
                            final String selected_zsxm_dm = zsxm_dm;
                            new Thread() {
                                public void run() {
                            // A new client is created per request; the finally block shuts its
                            // connection manager down whether the call succeeds, gets a non-200
                            // status or throws.
                            DefaultHttpClient httpClient = new DefaultHttpClient();
                            try {
                                String destUrl = ServerUrl.get() + "/SXTServer/nsqkAction";

                                // Sent as a UTF-8 url-encoded POST body: the user name, the mapped
                                // code and the two dates exactly as typed.
                                List<NameValuePair> params = new ArrayList<NameValuePair>();
                                params.add(new BasicNameValuePair("usr", usr));
                                params.add(new BasicNameValuePair("zsxm_dm",
                                        selected_zsxm_dm));
                                params.add(new BasicNameValuePair("ssq_q", ssq_q));
                                params.add(new BasicNameValuePair("ssq_z", ssq_z));
                                HttpPost httpRequest = new HttpPost(destUrl);
                                UrlEncodedFormEntity httpentity = new UrlEncodedFormEntity(
                                        params, "UTF-8");
                                httpRequest.setEntity(httpentity);
                                HttpResponse httpResponse = httpClient
                                        .execute(httpRequest);

                                // Only HTTP 200 reaches parsing. Any other status, or any
                                // exception while building, sending or reading the request, goes
                                // to NetworkFailure.toast and leaves tv_result unchanged.
                                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                                    String strResult = EntityUtils
                                            .toString(httpResponse.getEntity());
                                    parseJsonFromStr(strResult);
                                    // Views may only be changed on the UI thread, so the text is
                                    // applied through runOnUiThread after nsqk has been set here.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                    tv_result.setText(nsqk);
                                    Inquiry_content_2.this
                                            .getWindow()
                                            .setBackgroundDrawableResource(
                                                    R.drawable.background);
                                        }
                                    });
                                } else {
                                    NetworkFailure.toast(Inquiry_content_2.this);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                NetworkFailure.toast(Inquiry_content_2.this);
                            } finally {
                                httpClient.getConnectionManager().shutdown();
                            }
                                }
                            }.start();
                        } else {
                            Toast.makeText(Inquiry_content_2.this, "请按正确的格式填写所属日期，例如2013-01-01!",Toast.LENGTH_SHORT).show();
                            et2.setText("");
                        }
                    } else {
                        Toast.makeText(Inquiry_content_2.this, "请按正确的格式填写所属日期，例如2013-01-01!",Toast.LENGTH_SHORT).show();
                        et1.setText("");
                    }
                }
            }
        });
    }

    /**
     * Expects a JSON object with an "nsqk" key; for example, {"nsqk":"text"} sets nsqk to "text".
     * A body that is not JSON or lacks the key throws JSONException, and a fixed retry message is
     * stored instead, so a 200 reply always shows some text.
     */
    private void parseJsonFromStr(String strResult) {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(strResult);
            nsqk = jsonObject.getString("nsqk");

        } catch (JSONException e) {
            e.printStackTrace();
            nsqk = "查询结果无法读取，请稍后重试！";
        }
    }
}
