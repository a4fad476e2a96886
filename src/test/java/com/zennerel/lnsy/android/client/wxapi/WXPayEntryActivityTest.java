/*
 * Runs the WeChat pay entry screen through TestApi.pay with each reply code. A signed-in user, the
 * stub server and the static order and recharge fields are set before each test. A successful
 * order payment goes to the success screen and back, finishing both the paying screen and the
 * entry, and a recharge finishes both directly. Cancel and error replies close the entry at once
 * with a toast, while a success with a rejected amount leaves it open.
 */
package com.zennerel.lnsy.android.client.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.zennerel.client.TestApi;
import com.zennerel.client.constant.PayConstants;
import com.zennerel.client.mvp.ui.aty.OrderPaySuccessAty;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.lnsy.android.client.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static com.zennerel.client.TestApi.pay;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Activity payScreen = Robolectric.setupActivity(Activity.class);

    @Before
    public void setUp() {
        UserManager.saveUser("1", "13800000000", "e14fcd72fc01736928c70c08a0328de5");
        TestApi.useStubServer();
        PayConstants.orderNo = "201812180001";
        PayConstants.orderId = "A1001";
        PayConstants.orderAmount = "198.00";
        PayConstants.rechargeNo = "R201812180001";
        PayConstants.rechargeAmount = "500.00";
    }

    /**
     * Polls until the latest toast has this text; the assertEquals then reports the actual text if
     * it differs.
     */
    private static void waitFor(final String toast) throws Exception {
        TestApi.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidOrderOpensTheSuccessScreenWhoseOkFinishesBoth() throws Exception {
        PayConstants.payType = "orderPay";
        // The paying screen is handed to the entry only through this static field, and it is the
        // screen that must end finished with RESULT_OK.
        PayConstants.orderPayActivity = payScreen;
        final WXPayEntryActivity entry = pay(0, null);
        TestApi.waitFor(() -> shadowOf(entry).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(888, started.requestCode);
        OrderPaySuccessAty success = Robolectric.buildActivity(OrderPaySuccessAty.class, started.intent).setup().get();
        success.findViewById(R.id.paySuccess_BtnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        // Robolectric does not pass results between activities by itself, so the success screen's
        // RESULT_OK is fed back to the entry by hand.
        shadowOf(entry).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(payScreen.isFinishing() && entry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payScreen).getResultCode());
    }

    @Test
    public void paidRechargeFinishesTheRechargeScreen() throws Exception {
        PayConstants.payType = "recharge";
        PayConstants.rechargeActivity = payScreen;
        final WXPayEntryActivity entry = pay(0, null);
        TestApi.waitFor(() -> entry.isFinishing());
        assertTrue(payScreen.isFinishing() && entry.isFinishing());
    }

    @Test
    public void cancelErrorAndServerFailureShowTheirMessages() throws Exception {
        // Cancel and error finish the entry without any wait, unlike the success paths above.
        assertTrue(pay(-2, null).isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(pay(-1, "签名错误").isFinishing());
        assertEquals("签名错误", ShadowToast.getTextOfLatestToast());

        PayConstants.payType = "orderPay";
        // An amount of 1.00 no longer matches the 198.00 set in setUp, so the server check fails
        // and the entry stays open.
        PayConstants.orderAmount = "1.00";
        WXPayEntryActivity entry = pay(0, null);
        waitFor("订单不存在或金额不符");
        assertFalse(entry.isFinishing());
    }
}
