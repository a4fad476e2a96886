/*
 * Shows a login screen with mobile-plus-password and WeChat sign-in. Both buttons go through
 * onClick(), which hands off to LoginHelper. The outcome is heard through a receiver that
 * onCreate() registers with this activity as its callback, and onLoginSuccess() closes the screen.
 * onDestroy() unregisters that receiver, pairing with the registration.
 */
package com.zennerel.client.mvp.ui.aty.user;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zennerel.client.helper.LoginHelper;
import com.zennerel.client.mvp.ui.aty.base.BaseTitleAty;
import com.zennerel.client.netwrok.listener.LoginCallback;
import com.zennerel.client.netwrok.receiver.LoginResultReceiver;
import com.zennerel.lnsy.android.client.R;

/**
 * Logs in with mobile and password or with WeChat, and finishes with RESULT_OK once logged in.
 */
public class LoginAty extends BaseTitleAty implements View.OnClickListener, LoginCallback {
    private EditText mEtMobile;
    private EditText mEtPassword;
    private BroadcastReceiver loginReceiver;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginAty.class));
    }

    /**
     * For callers that must know a login happened. onLoginSuccess() sets RESULT_OK, while leaving
     * by back gives the default RESULT_CANCELED under this request code.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginAty.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTitleBar();
        mEtMobile = findViewById(R.id.login_EtMobile);
        mEtPassword = findViewById(R.id.login_EtPassword);
        findViewById(R.id.login_BtnLogin).setOnClickListener(this);
        findViewById(R.id.login_BtnWechat).setOnClickListener(this);
        // This stays registered until onDestroy(), so a result is heard even while another screen
        // covers this one.
        loginReceiver = LoginResultReceiver.register(this, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_BtnWechat) {
            LoginHelper.sendWxAuth(this);
        } else if (mEtMobile.length() == 0 || mEtPassword.length() == 0) {
            showMessage("请输入手机号和密码");
        } else {
            LoginHelper.login(this, mEtMobile.getText().toString(), mEtPassword.getText().toString());
        }
    }

    @Override
    public void onLoginSuccess(Intent intent) {
        // The result is set before finish(), so it reaches the caller that used the request-code
        // start().
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLogout(Intent intent) {
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
}
