package com.zennerel.client.constant;

import android.app.Activity;

/**
 * What the order-pay or recharge screen sets before it starts a WeChat payment.
 */
public class PayConstants {
    /** "orderPay" or "recharge" */
    public static String payType = "";
    public static String orderNo;
    public static String orderId;
    public static String orderAmount;
    public static String rechargeNo;
    public static String rechargeAmount;
    public static Activity orderPayActivity;
    public static Activity rechargeActivity;
}
