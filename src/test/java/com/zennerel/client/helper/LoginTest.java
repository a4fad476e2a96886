/*
 * Drives login against the stub server in two ways: the password form on LoginAty, and
 * WXEntryActivity receiving a WeChat SendAuth.Resp. Success is judged by the user that UserManager
 * stores and by the broadcast actions sent to the app. setUp calls TestApi.useStubServer before
 * every test so that API calls reach the stub.
 */
package com.zennerel.client.helper;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zennerel.client.TestApi;
import com.zennerel.client.mvp.ui.aty.user.LoginAty;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.lnsy.android.client.R;
import com.zennerel.lnsy.android.client.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        TestApi.useStubServer();
    }

    /**
     * Returns every intent broadcast from the application so far in this test, oldest first, so
     * the last entry is the most recent.
     */
    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void loginScreenLogsInOnlyWithTheRightPassword() throws Exception {
        final LoginAty aty = Robolectric.setupActivity(LoginAty.class);
        EditText mobile = aty.findViewById(R.id.login_EtMobile), password = aty.findViewById(R.id.login_EtPassword);
        mobile.setText("13800000000");
        aty.findViewById(R.id.login_BtnLogin).performClick();
        // With only the mobile filled in, the click is refused locally with a toast and no request
        // is needed.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

        password.setText("000000");
        aty.findViewById(R.id.login_BtnLogin).performClick();
        // The wrong password is rejected by the server, so the toast arrives asynchronously and
        // must be waited for.
        TestApi.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected login leaves the screen open and nobody logged in.
        assertFalse(aty.isFinishing());
        assertFalse(UserManager.isLogin());

        password.setText("123456");
        aty.findViewById(R.id.login_BtnLogin).performClick();
        // A correct password finishes the activity once the response arrives.
        TestApi.waitFor(() -> aty.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals("1", UserManager.getUserId());
        // The password is stored as a lowercase hex MD5 string, not as typed.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", UserManager.getUserMD5Password());
        assertEquals("com.zennerel.lnsy.android.client.action.loginSuccess", broadcasts().get(broadcasts().size() - 1).getAction());
    }

    /**
     * Builds a WeChat auth reply and starts WXEntryActivity with the intent from
     * TestApi.fromWeChat. The activity must finish right after setup whether the reply is a cancel
     * or a success.
     */
    private static void startFromWeChat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, TestApi.fromWeChat(WXEntryActivity.class, resp)).setup().get().isFinishing());
    }

    @Test
    public void weChatReplyLogsInOrCancels() throws Exception {
        // errCode -2 is the WeChat SDK's user-cancel code, so only a cancel broadcast is sent and
        // no user is saved.
        startFromWeChat(-2, null);
        assertEquals("com.zennerel.lnsy.android.client.action.loginCancel", broadcasts().get(0).getAction());
        assertFalse(UserManager.isLogin());

        // errCode 0 with a code makes the app log in with that code in the background, which is
        // why the next line waits for isLogin.
        startFromWeChat(0, "wx-code-2");
        TestApi.waitFor(() -> UserManager.isLogin());
        assertEquals("2", UserManager.getUserId());
        assertEquals("13900000000", UserManager.getUserMobile());
    }
}
