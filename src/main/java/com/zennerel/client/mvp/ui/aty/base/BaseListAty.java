/*
 * Subclasses supply load, which makes the call, and showList, which binds the reply. onCreate runs
 * them in that order once the title and list view are ready, so showList may use mRvList.
 */
package com.zennerel.client.mvp.ui.aty.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.zennerel.client.netwrok.ApiCallback;
import com.zennerel.lnsy.android.client.R;

import rx.Observable;

/**
 * A list under a title bar (the "title" extra, or the screen's label), filled from one server call.
 */
public abstract class BaseListAty<T> extends BaseTitleAty {
    protected RecyclerView mRvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The title is set before initTitleBar because that method copies getTitle() into the bar.
        if (getIntent().hasExtra("title")) setTitle(getIntent().getStringExtra("title"));
        initTitleBar();
        // Looked up before the request so that a reply can bind to it.
        mRvList = findViewById(R.id.list_Rv);
        ApiCallback.request(load(), new ApiCallback<T>() {
            @Override
            public void onSuccess(T reply) {
                showList(reply);
            }

            @Override
            public void onFailure(int code, String msg) {
                showMessage(msg);
            }
        });
    }

    protected abstract Observable<T> load();

    protected abstract void showList(T reply);
}
