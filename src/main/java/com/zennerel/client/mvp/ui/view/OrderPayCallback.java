/*
 * Reports the start of an order payment: the reply and reservation id, or a code and message.
 */
package com.zennerel.client.mvp.ui.view;

import com.zennerel.client.bean.BaseEntity;

public interface OrderPayCallback {
    void openOrderPaySuccess(BaseEntity baseEntity, int reservationId);

    void onFailure(int code, String msg);
}
