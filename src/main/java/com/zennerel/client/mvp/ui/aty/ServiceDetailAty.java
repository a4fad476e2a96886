/*
 * Loads one service by the id that start put in the intent, then fills in its name, selling price,
 * struck-through market price and description. The request is made after the layout and title bar
 * are set up. A failed load only shows the server message, leaving the views unchanged.
 */
package com.zennerel.client.mvp.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zennerel.baselib.utils.SpanUtils;
import com.zennerel.baselib.utils.StringUtils;
import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ServiceBean;
import com.zennerel.client.mvp.ui.aty.base.BaseTitleAty;
import com.zennerel.client.netwrok.ApiCallback;
import com.zennerel.client.netwrok.RetrofitClient;
import com.zennerel.lnsy.android.client.R;

public class ServiceDetailAty extends BaseTitleAty {

    public static void start(Context context, String serId) {
        context.startActivity(new Intent(context, ServiceDetailAty.class).putExtra("serId", serId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        initTitleBar();
        // Requested in each onCreate, so recreating the screen fetches the service again.
        ApiCallback.request(RetrofitClient.getApiService().getServiceDetail(getIntent().getStringExtra("serId")), new ApiCallback<DataEntity<ServiceBean>>() {
            @Override
            public void onSuccess(DataEntity<ServiceBean> reply) {
                // The views are filled only here; until the reply arrives they show the layout's
                // defaults.
                ServiceBean service = reply.getData();
                ((TextView) findViewById(R.id.detail_TvName)).setText(service.getSerName());
                ((TextView) findViewById(R.id.detail_TvPrice)).setText(StringUtils.formatPrice(service.getSellingPrice(), "0.00"));
                ((TextView) findViewById(R.id.detail_TvOldPrice)).setText(SpanUtils.strikeThrough(StringUtils.formatPrice(service.getMarketPrice(), "0.00")));
                ((TextView) findViewById(R.id.detail_TvDesc)).setText(service.getDescription());
            }

            @Override
            public void onFailure(int code, String msg) {
                showMessage(msg);
            }
        });
    }
}
