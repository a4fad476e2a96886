/*
 * Confirms a paid order by its number. When the user taps done, it returns RESULT_OK to the caller
 * that started it for a result.
 */
package com.zennerel.client.mvp.ui.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennerel.client.mvp.ui.aty.base.BaseTitleAty;
import com.zennerel.lnsy.android.client.R;

public class OrderPaySuccessAty extends BaseTitleAty {

    public static void start(Activity activity, String orderId, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, OrderPaySuccessAty.class).putExtra("orderId", orderId);
        // The extras are copied in after orderId, so an "orderId" key inside extras overrides the
        // argument.
        if (extras != null) intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_success);
        initTitleBar();
        ((TextView) findViewById(R.id.paySuccess_TvOrder)).setText("订单号：" + getIntent().getStringExtra("orderId"));
        findViewById(R.id.paySuccess_BtnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the done button sets RESULT_OK. Leaving through back reaches the caller as
                // the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
