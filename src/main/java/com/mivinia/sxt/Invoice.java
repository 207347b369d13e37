/*
 * Collects five invoice fields, checks them on the UI thread, and on submit posts them to
 * fpcxAction from a worker thread. A 200 reply body is handed unparsed to Invoice_Content through
 * an intent extra. findViews must run before the listeners are attached, because both listeners
 * use the bound views. The str fields carry the typed values from the click handler to the worker
 * thread, which is started only after they are set.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;
import com.mivinia.util.NetworkFailure;
import com.mivinia.util.ServerUrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Invoice extends Activity {

  public static final String TAG = "INVOICE";
  private Button bn_submit, bn_reset;
  private EditText et1, et2, et3, et4, et5;
  private String str1, str2, str3, str4, str5;
  List<NameValuePair> params;
  String strResult;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invoice);

    this.getWindow().setBackgroundDrawableResource(R.drawable.background);
    ExitUtil.activityList.add(this);

    findViews();
    bn_submit.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {

        str1 = et1.getText().toString();
        str2 = et2.getText().toString();
        str3 = et3.getText().toString();
        str4 = et4.getText().toString();
        str5 = et5.getText().toString();

        // Checks run in order and stop at the first failure, clearing only that field. The code
        // and number are required; the third field may be empty but otherwise needs at least 15
        // characters ("12345" is rejected, "" passes). The fourth is never checked, and the total
        // is required.
        if (str1.equals("")) {
          Toast.makeText(Invoice.this, "请填写发票代码！", Toast.LENGTH_SHORT).show();
          et1.setText("");
        } else if (str2.equals("")) {
          Toast.makeText(Invoice.this, "请填写发票号码!", Toast.LENGTH_SHORT).show();
          et2.setText("");
        } else if (!str3.equals("")
                && str3.length() < 15) {
          Toast.makeText(Invoice.this, "销方税务登记号必须大于等于15位!" + "您输入的不足15位,请重新输入!",
                  Toast.LENGTH_SHORT).show();
          et3.setText("");
        } else if (str5.equals("")) {
          Toast.makeText(Invoice.this, "请填写合计金额！", Toast.LENGTH_SHORT).show();
          et5.setText("");
        } else {

          new Thread() {
            @Override
            public void run() {
              DefaultHttpClient httpClient = new DefaultHttpClient();
              try {
                String destUrl = ServerUrl.get() + "/SXTServer/fpcxAction";

                // This local list shadows the params field. The five values go out as typed, in a
                // UTF-8 url-encoded POST body.
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("fpdm", str1));
                params.add(new BasicNameValuePair("fphm", str2));
                params.add(new BasicNameValuePair("nsrsbh", str3));
                params.add(new BasicNameValuePair("zjlsh", str4));
                params.add(new BasicNameValuePair("hj", str5));

                HttpPost httpRequest = new HttpPost(destUrl);
                UrlEncodedFormEntity httpentity = new UrlEncodedFormEntity(params,
                        "UTF-8");
                httpRequest.setEntity(httpentity);
                HttpResponse httpResponse = httpClient.execute(httpRequest);

                // On 200, the whole body, whatever its format, is stored under the
                // "INVOICE_RESULT" key that Invoice_Content reads, and that screen is started
                // directly from this worker thread.
                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                  String result = EntityUtils.toString(httpResponse
                          .getEntity());
                  System.out.println("result in invoice:" + result);

                  Intent intent = new Intent();
                  intent.setClass(Invoice.this, Invoice_Content.class);
                  Bundle bundle = new Bundle();
                  bundle.putString("INVOICE_RESULT", result);
                  intent.putExtras(bundle);

                  startActivity(intent);
                } else {
                  // Logs the status line before reporting, so the failing code appears in the
                  // output.
                  System.out.println("Error Response" + httpResponse.getStatusLine().toString());
                  NetworkFailure.toast(Invoice.this);
                }
              } catch (ClientProtocolException e) {
                e.printStackTrace();
                NetworkFailure.toast(Invoice.this);
              } catch (IOException e) {
                e.printStackTrace();
                NetworkFailure.toast(Invoice.this);
              } catch (Exception e) {
                e.printStackTrace();
                NetworkFailure.toast(Invoice.this);
              } finally {
                // Runs after every outcome so the per-request client releases its connections.
                httpClient.getConnectionManager().shutdown();
              }

              super.run();
            }
          }.start();
        }
      }
    });
    // Clears the five inputs only: nothing is sent, and the str fields keep their last values
    // until the next submit.
    bn_reset.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        et1.setText("");
        et2.setText("");
        et3.setText("");
        et4.setText("");
        et5.setText("");
      }
    });
  }

  // 将layout控件和活动匹配起来
  private void findViews() {
    et1 = (EditText) findViewById(R.id.editText1);
    et2 = (EditText) findViewById(R.id.editText2);
    et3 = (EditText) findViewById(R.id.editText3);
    et4 = (EditText) findViewById(R.id.editText4);
    et5 = (EditText) findViewById(R.id.editText5);
    bn_submit = (Button) findViewById(R.id.bn_submit);
    bn_reset = (Button) findViewById(R.id.bn_reset);
  }
}
