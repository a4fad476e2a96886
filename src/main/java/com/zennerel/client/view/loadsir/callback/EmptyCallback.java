/*
 * Supplies R.layout.layout_empty through getLayoutId and overrides nothing else of Callback.
 */
package com.zennerel.client.view.loadsir.callback;

import com.zennerel.baselib.views.loadsir.callback.Callback;
import com.zennerel.lnsy.android.client.R;

public class EmptyCallback extends Callback {
    @Override
    public int getLayoutId() {
        return R.layout.layout_empty;
    }
}
