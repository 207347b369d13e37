/*
 * Displays, unchanged, the text Invoice passes under the "INVOICE_RESULT" extra. It must be
 * started with an extras bundle, because getExtras() is dereferenced directly.
 */
package com.mivinia.sxt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.sxt.R;
import com.mivinia.util.ExitUtil;

public class Invoice_Content extends Activity {

  TextView tv;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invoice_content_);

    ExitUtil.activityList.add(this);
    getWindow().setBackgroundDrawableResource(R.drawable.background);

    tv = (TextView) findViewById(R.id.tv_result);

    String invoice_result = getIntent().getExtras().getString("INVOICE_RESULT");
    tv.setText(invoice_result);
  }
}
