/*
 * Builds and caches the two Retrofit service interfaces. Each one gets its own OkHttpClient with
 * an in-memory cookie store, a body-level logging interceptor, and a network interceptor that adds
 * device, app and user headers. The user headers are read once, when a client is built. So
 * resetIfUserChanged compares the current user id with the one seen last and drops both cached
 * services when it differs, and the getters call it before returning, forcing a rebuild for the
 * new user. The base URL comes from the api.host system property, with a built-in default.
 */
package com.zennerel.client.netwrok;

import android.os.Build;

import com.zennerel.baselib.utils.JsonFormatUtils;
import com.zennerel.baselib.utils.netstate.NetworkStateUtils;
import com.zennerel.client.app.MddApp;
import com.zennerel.client.utils.DebugUtils;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.netwrok.api.ApiService;
import com.zennerel.client.netwrok.api.SecondaryApiService;
import com.zennerel.client.netwrok.converter.JsonConverterFactory;
import com.zennerel.client.netwrok.interceptor.params.CommonParamsBuilder;
import com.orhanobut.logger.Logger;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit的客户端
 */
public class RetrofitClient {

    public static final String TAG = RetrofitClient.class.getSimpleName();
    /**
     * Created once and shared by every Retrofit instance built here, so rebuilding services after
     * a user change reuses it.
     */
    private static final CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
    /**
     * Built lazily by getApiService and set back to null by resetIfUserChanged;
     * secondaryApiService follows the same rule.
     */
    private static ApiService apiService;
    private static SecondaryApiService secondaryApiService;
    /**
     * auto reset retrofit service
     * when user logout or login
     */
    private static String lastUserId = "";


    public static ApiService getApiService() {
        resetIfUserChanged();
        if (apiService == null) {
            apiService = createService(ApiService.class);
        }
        return apiService;
    }


    public static SecondaryApiService getSecondaryApiService() {
        resetIfUserChanged();
        if (secondaryApiService == null) {
            secondaryApiService = createService(SecondaryApiService.class);
        }
        return secondaryApiService;
    }


    /**
     * lastUserId starts empty, so the first call with a non-empty id clears the still-null
     * services and records the id; if UserManager returns null, that null is stored and the next
     * call skips the comparison, keeping whatever services exist.
     */
    public static void resetIfUserChanged() {
        if (lastUserId != null && !lastUserId.equals(UserManager.getUserId())) {
            secondaryApiService = null;
            apiService = null;
        }
        lastUserId = UserManager.getUserId();
    }


    /**
     * 创建接口对象
     */
    public static <S> S createService(Class<S> service) {

        // Each call builds a fresh OkHttpClient and Retrofit, so ApiService and
        // SecondaryApiService never share a connection pool or cookies.
        return buildRetrofit(System.getProperty("api.host", "https://api.example/index.php/v2.12.0/")).create(service);
    }


    private static Retrofit buildRetrofit(String host) {
        OkHttpClient.Builder httpClientBuilder = buildHttpClientBuilder();
        // Connecting may take up to 25 seconds and each read up to 30; a slower server fails the
        // call with a timeout error.
        OkHttpClient okHttpClient = httpClientBuilder.connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(host)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }


    private static OkHttpClient.Builder buildHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The CookieManager is new per client and keeps cookies only in memory, so they are lost
        // whenever the services are reset or the process ends.
        CookieManager manager = new CookieManager();
        builder.cookieJar(new JavaNetCookieJar(manager));
        builder.addInterceptor(createLoggingInterceptor());
        // Header values are evaluated here at build time, so network type, user id, mobile and
        // password hash reflect the moment the service was created, not each request;
        // NETWORKSTATUS is escaped first because OkHttp rejects header values outside printable
        // ASCII.
        builder.addNetworkInterceptor(new CommonParamsBuilder()
                .addHeader("PHONETYPE", "android")
                .addHeader("PHONENAME", Build.BRAND)
                .addHeader("SYSTEMVERSION", Build.VERSION.RELEASE)
                .addHeader("NETWORKSTATUS",
                        escapeUnicode(NetworkStateUtils.getNetworkTypeName(NetworkStateUtils.getNetworkType(MddApp.getInstance().getApplicationContext()))))
                .addHeader("RATIO", MddApp.getInstance().getDeviceRatio())
                .addHeader("APPVERSION", "2.12.0.1")
                .addParam("appcode", "SYJLF001")
                .addHeader("PHONETYPE", "android")
                .addHeader("userId", UserManager.getUserId())
                .addHeader("userMobile", UserManager.getUserMobile())
                .addHeader("userMD5Password", UserManager.getUserMD5Password())
                .addHeader("APPCODE", "SYJLF001")
                .build()
        );
        return builder;
    }


    /**
     * 日志输出
     * 仅在调试时输出
     */
    private static HttpLoggingInterceptor createLoggingInterceptor() {
        // The debuggable check runs per message, so release builds print nothing, but the level
        // below stays BODY and the interceptor still reads each body.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (DebugUtils.isDebuggable(MddApp.getInstance()))
                    Logger.t("返回的数据").e(JsonFormatUtils.format(message));
            }
        });
        //这里可以选择拦截级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }


    // 非可打印ASCII字符转为\\uXXXX，以便放入请求头
    private static String escapeUnicode(String input) {
        StringBuffer b = new StringBuffer();
        for (int i = 0, len = input.length(); i < len; i++) {
            char c = input.charAt(i);
            if (c > 31 && c < 127)
                b.append(c);
            else
                b.append(String.format("\\u%04x", (int) c));
        }
        return b.toString();
    }


}
