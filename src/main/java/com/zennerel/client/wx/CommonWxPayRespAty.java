/*
 * Gives the base pay-response activity the WeChat pay entry layout and title bar, and leaves the
 * three result hooks to subclasses.
 */
package com.zennerel.client.wx;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zennerel.lnsy.android.client.R;

public abstract class CommonWxPayRespAty extends BaseWxPayRespAty {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        initTitleBar();
    }
}
