/*
 * Shows a URL in a WebView under the title bar. start and open, whether called from an Activity or
 * a Fragment, all put the URL in the intent extra that onCreate loads.
 */
package com.zennerel.client.mvp.ui.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennerel.client.mvp.ui.aty.base.BaseTitleAty;
import com.zennerel.lnsy.android.client.R;

public class WebAty extends BaseTitleAty {

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WebAty.class).putExtra("url", url));
    }

    /**
     * Uses the fragment's host activity, so the fragment must be attached when this is called.
     */
    public static void start(Fragment fragment, String url) {
        start(fragment.getActivity(), url);
    }

    public static void open(Activity activity, String url) {
        start(activity, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initTitleBar();
        WebView webView = findViewById(R.id.web_Wv);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
