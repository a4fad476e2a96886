/*
 * Holds the callback interface for a payment's success, cancellation, or error code and message.
 */
package com.zennerel.baselib.utils.pay;

public class PayManager {

    public interface PayResultListener {
        void onSuccess();

        void onCancel();

        void onError(int code, String msg);
    }
}
