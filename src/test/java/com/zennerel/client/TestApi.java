package com.zennerel.client;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.netwrok.RetrofitClient;
import com.zennerel.lnsy.android.client.R;
import com.zennerel.lnsy.android.client.wxapi.WXPayEntryActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

public class TestApi {

    // Points the app at the server stand-in.
    public static void useStubServer() {
        try {
            use(ApiServer.start());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Points the app at url: the service is built again, as the app does after a user change.
    public static void use(String url) {
        System.setProperty("api.host", url);
        String id = UserManager.getUserId(), mobile = UserManager.getUserMobile(), password = UserManager.getUserMD5Password();
        UserManager.saveUser(id + "~", mobile, password);
        RetrofitClient.getApiService();
        UserManager.saveUser(id, mobile, password);
    }

    // Runs the main looper until the condition holds, for five seconds at the most.
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // FileProvider keeps the roots it found first for the process, but each test has its own
    // external files dir.
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // The intent the WeChat app sends with its reply.
    public static Intent fromWeChat(Class<?> activity, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    public static WXPayEntryActivity pay(int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        return Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp)).setup().get();
    }

    // A context of another app, which holds none of this app's permissions.
    public static Context otherApp() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return RuntimeEnvironment.getApplication().createPackageContext("com.other", 0);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // The list of a list screen, once it has rows.
    public static RecyclerView rows(final Activity activity) throws Exception {
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.list_Rv)).getChildCount() > 0);
        return activity.findViewById(R.id.list_Rv);
    }
}
