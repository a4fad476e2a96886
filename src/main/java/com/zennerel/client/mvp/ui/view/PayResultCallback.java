/*
 * Receives a payment result to finish with, or a message to show as a toast.
 */
package com.zennerel.client.mvp.ui.view;

import com.zennerel.client.bean.BaseEntity;

public interface PayResultCallback {
    void finishWithResult(BaseEntity baseEntity);

    void showToast(String msg);
}
