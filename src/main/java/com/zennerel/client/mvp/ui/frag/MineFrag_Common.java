/*
 * Holds the Mine tab logic that subclasses share. On each page resume it either clears the state
 * and shows the logged-out view, or fetches the user's mine data and fills the header, counts,
 * grade and account view. A login-result receiver registered in onCreate() reruns onPageResume()
 * on a login or logout while the fragment is resumed. onItemClick() serves as a menu click
 * listener. It looks up a link by the item's title in the last loaded entity, or opens login when
 * logged out.
 */
package com.zennerel.client.mvp.ui.frag;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.baselib.utils.TextUtils2;
import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.MineEntity;
import com.zennerel.client.bean.UIEntity.interfaces.IMineEntity;
import com.zennerel.client.mvp.ui.aty.WebAty;
import com.zennerel.client.mvp.ui.aty.user.LoginAty;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.netwrok.ApiCallback;
import com.zennerel.client.netwrok.RetrofitClient;
import com.zennerel.client.netwrok.listener.LoginCallback;
import com.zennerel.client.netwrok.receiver.LoginResultReceiver;
import com.zennerel.home.tab.adapter.MineMenuAdapter;

/**
 * Loads the logged-in user's mine data each time the page shows, and again on a login or logout.
 * A menu item opens its link, or the login screen when logged out.
 */
public abstract class MineFrag_Common extends MineFrag implements BaseQuickAdapter.OnItemClickListener, LoginCallback {
    RecyclerView mRvMenuFirst, mRvMenuSecond, mRvMenuThird;
    protected IMineEntity mineEntity;
    protected String servicePhone;
    protected String couponUrl;
    private BroadcastReceiver loginReceiver;

    abstract void showCounts(IMineEntity v);

    public abstract void updateGrade(TextView tvGrade, boolean isMember, String grade);

    /**
     * The logged-out path calls this with reset true and isLogin false. A successful load calls it
     * with false and true.
     */
    abstract void updateAccountView(boolean reset, boolean isLogin);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same context unregisters the receiver in onDestroy(), so the pair stays matched.
        loginReceiver = LoginResultReceiver.register(getContext(), this);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        if (!UserManager.isLogin()) {
            // Clearing these keeps onItemClick() and subclasses from seeing a previous user's
            // data.
            mineEntity = null;
            servicePhone = couponUrl = null;
            updateAccountView(true, false);
            // Being logged out counts as a successful load: no request is sent and the content
            // shows, not the error state.
            onLoadFinished(true);
            return;
        }
        onLoadStart();
        ApiCallback.request(RetrofitClient.getApiService().getMineData(UserManager.getUserId()), new ApiCallback<DataEntity<MineEntity>>() {
            @Override
            public void onSuccess(DataEntity<MineEntity> reply) {
                mineEntity = reply.getData();
                // servicePhone and couponUrl are copied out for subclasses. They stay null until
                // the first success after a login.
                servicePhone = mineEntity.getServicePhone();
                couponUrl = mineEntity.getCouponUrl();
                showUser(mineEntity);
                showCounts(mineEntity);
                updateGrade(mTvGrade, mineEntity.isMember(), mineEntity.getMember());
                // The header, counts and grade are filled before the account view switches to the
                // logged-in state.
                updateAccountView(false, true);
                onLoadFinished(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure keeps the previous entity and fields and only changes the page state.
                onLoadFinished(false);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!UserManager.isLogin()) {
            LoginAty.start(getActivity());
        } else if (mineEntity != null) {
            // Links are found by item title, so a title with no link gives an empty url and the
            // tap is ignored.
            String url = mineEntity.getMenuUrl(((MineMenuAdapter.MenuItem) adapter.getItem(position)).getTitle());
            if (!TextUtils2.isEmpty(url)) WebAty.start(getActivity(), url);
        }
    }

    @Override
    public void onLoginSuccess(Intent intent) {
        // When the fragment is not resumed this is skipped, and the next onResume() reloads
        // anyway.
        if (isResumed()) onPageResume();
    }

    @Override
    public void onLogout(Intent intent) {
        if (isResumed()) onPageResume();
    }

    @Override
    public void onDestroy() {
        getContext().unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
}
