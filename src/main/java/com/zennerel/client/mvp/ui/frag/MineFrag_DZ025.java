/*
 * Fills in a personal account page on top of MineFrag_Common: it writes three count labels, a
 * member grade badge, the logged-in or logged-out header state and three menu lists, and routes
 * four header taps. The base class supplies the shared state these overrides read, such as
 * mineEntity, servicePhone, couponUrl, mTvGrade, mIvHeader and the three menu RecyclerViews.
 * MineFrag_DZ025_ViewBinding fills the five view fields declared here. updateAccountView rebuilds
 * all menus on each call and sets this fragment as their item click listener, so menu taps come
 * back to the fragment itself.
 */
package com.zennerel.client.mvp.ui.frag;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.baselib.utils.PhoneUtils;
import com.zennerel.baselib.utils.TextUtils2;
import com.zennerel.baselib.utils.statusBar.StatusBarConfig;
import com.zennerel.client.bean.UIEntity.interfaces.IMineEntity;
import com.zennerel.client.mvp.ui.aty.WebAty;
import com.zennerel.client.mvp.ui.aty.mine.MinePackListAty;
import com.zennerel.client.mvp.ui.aty.mycustomcard.MyCustomCardAty;
import com.zennerel.client.mvp.ui.aty.user.LoginAty;
import com.zennerel.home.tab.adapter.MineMenuAdapter;
import com.zennerel.home.tab.adapter.MineMenuAdapter.MenuItem;
import com.zennerel.lnsy.android.client.R;
import com.zennerel.client.mvp.ui.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MineFrag_DZ025 extends MineFrag_Common {

    /**
     * These count and login views are filled by MineFrag_DZ025_ViewBinding and set to null by its
     * unbind; the methods below use them without null checks, so they must only run while the view
     * is bound.
     */
    @BindView(R.id.mine_tvPackNum)
    TextView mTvPackNum;
    @BindView(R.id.mine_tvCardNum)
    TextView mTvCardNum;
    @BindView(R.id.mine_tvCouponNum)
    TextView mTvCouponNum;
    @BindView(R.id.mine_TvLogin)
    TextView mTvLogin;
    @BindView(R.id.mine_ClAccountInfo)
    View mClAccountInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_dz025;
    }

    @Override
    protected void initData() {

    }

    /**
     * The Bundle is empty, but setting it still gives the fragment a non-null getArguments().
     */
    public static MineFrag_DZ025 newInstance() {
        Bundle args = new Bundle();
        MineFrag_DZ025 fragment = new MineFrag_DZ025();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The default status bar style is reapplied with 0 on every change, both when the fragment
        // is shown and when it is hidden, because the hidden flag is not checked.
        StatusBarConfig.DEFAULT.apply(getActivity(),0);
    }
    /**
     * Copies the entity's coupon, card and pack counts straight into the labels; the logged-out
     * branch of updateAccountView writes "0" into the same three labels.
     */
    @Override
    void showCounts(IMineEntity v) {
        mTvCouponNum.setText(v.getCouponNum());
        mTvCardNum.setText(v.getCardNum());
        mTvPackNum.setText(v.getPackNum());
    }

    @Override
    public void updateGrade(TextView tvGrade, boolean isMember, String grade) {
        // Members get the member background, the entity's member text, the svip icon on the left
        // and, only when isMoreBelongMember() is true, the me_svip_next drawable on the right;
        // everyone else gets the fixed plain-member label and only the vip icon.
        if (isMember) {
            mTvGrade.setBackgroundResource(R.drawable.bg_shape_member);
            mTvGrade.setText(mineEntity.getMember());
            mTvGrade.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.me_icon_svip),null,
                    mineEntity.isMoreBelongMember() ?ContextCompat.getDrawable(getActivity(), R.drawable.me_svip_next):null,null
                    );
        } else {
            mTvGrade.setBackgroundResource(R.drawable.bg_shape_no_member);
            mTvGrade.setText("普通会员");
            mTvGrade.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.me_icon_vip),null,
                    null,null);
        }
    }

    @Override
    void updateAccountView(boolean reset,boolean isLogin) {
        // Logged out: hide the account details, show the login prompt, reset the header image to
        // the default icon and zero all three counts, so values from an earlier logged-in state do
        // not linger.
        if (!isLogin) {
            mClAccountInfo.setVisibility(View.GONE);
            mTvPackNum.setText("0");
            mTvLogin.setVisibility(View.VISIBLE);
            mIvHeader.setImageResource(R.drawable.icon_user);
            mTvCouponNum.setText("0");
            mTvCardNum.setText("0");
         } else {
            mClAccountInfo.setVisibility(View.VISIBLE);
            mTvLogin.setVisibility(View.GONE);
        }
        // Fresh adapters are built on every call, logged in or not; the builders accept a null
        // mineEntity, so a logged-out page still gets all eleven menu items.
        MineMenuAdapter mFirstAdapter = new MineMenuAdapter(buildFirstMenu(mineEntity));
        mRvMenuFirst.setAdapter(mFirstAdapter);
        mFirstAdapter.setOnItemClickListener(this);
        MineMenuAdapter mSecondAdapter = new MineMenuAdapter(buildSecondMenu(mineEntity));
        mRvMenuSecond.setAdapter(mSecondAdapter);
        mSecondAdapter.setOnItemClickListener(this);
        // The third adapter gets an extra true argument that the other two do not; its effect is
        // decided inside MineMenuAdapter.
        MineMenuAdapter mThirdAdapter = new MineMenuAdapter(buildThirdMenu(mineEntity),true);
        mRvMenuThird.setAdapter(mThirdAdapter);
        mThirdAdapter.setOnItemClickListener(this);
    }

    /**
     * A null entity gives empty wallet text and no flag on the products item. Otherwise the text
     * is the wallet amount, or the "0.0" default passed to orDefault, followed by 元; for example,
     * an amount of "12.5" gives "12.5元".
     */
    private List<MenuItem> buildFirstMenu(IMineEntity v) {
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem("我的钱包", R.drawable.me_list_wallet, v == null ? "" : TextUtils2.orDefault(v.getWalletAmount(), "0.0") + "元"));
        list.add(new MenuItem("我的产品", R.drawable.me_list_products,v==null?false:v.hasStockPoint()));
        return list;
    }

    /**
     * Only the order item carries a flag, taken from hasOrderPoint() and false when the entity is
     * null; the other two items use the icon-only constructor.
     */
    private List<MenuItem> buildSecondMenu(IMineEntity v) {
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem("我的订单", R.drawable.me_list_order,v==null?false:v.hasOrderPoint()));
        list.add(new MenuItem("我的砍价", R.drawable.icon_me_activity));
        list.add(new MenuItem("我的拼团", R.drawable.icon_me_team));
        return list;
    }

    /**
     * Six icon-only items in a fixed order; the entity argument is not read.
     */
    private List<MenuItem> buildThirdMenu(IMineEntity v) {
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem("美丽日记", R.drawable.icon_me_diary));
        list.add(new MenuItem("我的收藏", R.drawable.icon_me_favorite));
        list.add(new MenuItem("美丽资讯", R.drawable.icon_me_news));
        list.add(new MenuItem("分享有礼", R.drawable.icon_me_gift));
        list.add(new MenuItem("分享收入", R.drawable.icon_me_income));
        list.add(new MenuItem("设置", R.drawable.icon_me_steup));
        return list;
    }

    /**
     * The call icon works without login, but it needs a non-empty servicePhone and an attached
     * activity. The other three targets send a logged-out user to LoginAty instead of opening
     * their screen.
     */
    @OnClick({R.id.mine_LlPack, R.id.mine_ivCall, R.id.mine_LlCoupon, R.id.mine_LlCard})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mine_ivCall) {
            if (!TextUtils2.isEmpty(servicePhone) && getActivity() != null) {
                PhoneUtils.call(getActivity(), servicePhone);
            }
        } else {
            if (!UserManager.isLogin()) {
                LoginAty.start(getActivity());
            } else {
                switch (view.getId()) {
                    case R.id.mine_LlPack://我的美丽包
                        MinePackListAty.start(getActivity());
                        break;
                    case R.id.mine_LlCoupon://优惠券
                        // couponUrl is a base class field, and the web page is started from this
                        // fragment rather than from its activity.
                        WebAty.start(this, couponUrl);
                        break;
                    case R.id.mine_LlCard://会员卡
                        MyCustomCardAty.start(getContext());
                        break;
                }
            }
        }
    }

}
