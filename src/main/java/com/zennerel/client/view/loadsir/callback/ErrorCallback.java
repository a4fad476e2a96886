/*
 * Supplies layout_error and, unlike the empty and loading states, answers true from isRetry.
 */
package com.zennerel.client.view.loadsir.callback;

import com.zennerel.baselib.views.loadsir.callback.Callback;
import com.zennerel.lnsy.android.client.R;

public class ErrorCallback extends Callback {
    @Override
    public int getLayoutId() {
        return R.layout.layout_error;
    }

    @Override
    public boolean isRetry() {
        return true;
    }
}
