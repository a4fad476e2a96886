/*
 * Gives each page a FrameLayout root that holds its content plus at most one page-state view on
 * top. onViewCreated() inflates and binds the content, runs initView, setupViews and initData in
 * that order, and wires pull-to-refresh to onPageResume(). onPageResume() is the single reload
 * point, reached from onResume, unhiding, a pull and a retry tap. Subclasses bracket their loads
 * with onLoadStart() and onLoadFinished(), which choose the state view. The loaded flag limits the
 * loading view to the time before a load first succeeds.
 */
package com.zennerel.client.mvp.ui.frag.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.baselib.views.loadsir.callback.Callback;
import com.zennerel.baselib.views.loadsir.core.c;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;
import com.zennerel.client.view.loadsir.callback.EmptyCallback;
import com.zennerel.client.view.loadsir.callback.ErrorCallback;
import com.zennerel.client.view.loadsir.callback.LoadingCallback;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: its content (getLayoutId(), or setContentLayout()) under a page-state view, loaded again
 * in onPageResume() whenever it becomes visible or its refresh layout is pulled.
 */
public abstract class BaseFrag extends Fragment {
    protected Context context;
    /**
     * Created in onCreateView(). The content goes in first and the state view last, so the state
     * view sits above it.
     */
    private FrameLayout root;
    private View stateView;
    private Unbinder unbinder;
    /**
     * Becomes true after the first successful load and never resets, so later loads skip the
     * loading view.
     */
    private boolean loaded;

    /**
     * 0 means no layout: the subclass adds its content through setContentLayout(), and nothing is
     * bound.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void setupViews(View v) {
    }

    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    protected BaseQuickAdapter getAdapter() {
        return null;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    public void onPageResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onIntentChanged(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            setContentLayout(getLayoutId());
            // Binding follows inflation so that ButterKnife finds the views inside root.
            bindViews();
        }
        initView(savedInstanceState);
        setupViews(view);
        // Read after binding, so a subclass that returns a bound field gets the real view here.
        if (getRefreshLayout() != null) {
            getRefreshLayout().setOnRefreshListener(new SmartRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(SmartRefreshLayout layout) {
                    onPageResume();
                }
            });
        }
        initData();
    }

    protected void setContentLayout(int layoutId) {
        // Inflates straight into root, so calling it twice stacks both layouts.
        LayoutInflater.from(context).inflate(layoutId, root, true);
    }

    protected void bindViews() {
        unbinder = ButterKnife.bind(this, root);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not load on resume; onHiddenChanged() loads it when it is shown.
        if (!isHidden()) onPageResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment is shown while resumed. If it is shown while paused, the
        // reload waits for onResume().
        if (!hidden && isResumed()) onPageResume();
    }

    /**
     * Shows the loading state until the first load has finished.
     */
    protected void onLoadStart() {
        if (!loaded) showState(LoadingCallback.class);
    }

    /**
     * Ends a load: the error state (a tap retries) when it failed, the empty state when
     * getAdapter() has no rows, else the content.
     */
    protected void onLoadFinished(boolean success) {
        // |= keeps loaded true once any load has succeeded. Example: fail, succeed, fail gives
        // false, true, true.
        loaded |= success;
        // Stops the refresh spinner whether or not the load came from a pull.
        if (getRefreshLayout() != null) getRefreshLayout().finishRefresh();
        BaseQuickAdapter adapter = getAdapter();
        // A failure gives ErrorCallback. A success with an adapter of zero items gives
        // EmptyCallback. Any other success gives null, which only removes the state view.
        showState(!success ? ErrorCallback.class : adapter != null && adapter.getItemCount() == 0 ? EmptyCallback.class : null);
    }

    private void showState(Class<? extends Callback> type) {
        // Any previous state view is removed first, so at most one is shown.
        root.removeView(stateView);
        // When type is null, or no callback comes back for it, the content is left uncovered.
        Callback callback = type == null ? null : c.getCallback(type);
        if (callback == null) return;
        // Inflated with attachToRoot false and then added, so it is root's last child and draws
        // over the content.
        stateView = LayoutInflater.from(context).inflate(callback.getLayoutId(), root, false);
        // Only a retry callback gets a tap that reloads through onPageResume().
        if (callback.isRetry()) {
            stateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageResume();
                }
            });
        }
        root.addView(stateView);
    }

    /**
     * The refresh layout works only while the content is at its top.
     */
    protected void onContentScrolled(boolean scrolled) {
        if (getRefreshLayout() != null) getRefreshLayout().setEnableRefresh(!scrolled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null for pages with no getLayoutId(), since nothing was bound for them.
        if (unbinder != null) unbinder.unbind();
    }
}
