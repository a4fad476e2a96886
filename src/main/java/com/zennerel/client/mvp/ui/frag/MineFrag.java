/*
 * Base for the Mine tab. It holds the header views that a binding fills and gives BaseFrag its
 * refresh layout. showUser() fills the name, phone and avatar after a load.
 */
package com.zennerel.client.mvp.ui.frag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.baselib.views.imageview.SelectableRoundedImageView;
import com.zennerel.baselib.views.scroll.ObservableScrollView;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;
import com.zennerel.client.bean.UIEntity.interfaces.IMineEntity;
import com.zennerel.client.mvp.ui.frag.base.BaseFrag;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.utils.ImageLoader;

public abstract class MineFrag extends BaseFrag {
    SmartRefreshLayout mSrlMain;
    ObservableScrollView mSvMain;
    RelativeLayout mRlHeader;
    SelectableRoundedImageView mIvHeader;
    /**
     * Only mTvName and mTvPhone are set in this class. MineFrag_Common passes mTvGrade to
     * updateGrade().
     */
    TextView mTvName, mTvPhone, mTvGrade, mTvCouponNum, mTvPackNum;

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return mSrlMain;
    }

    void showUser(IMineEntity user) {
        mTvName.setText(user.getNickname());
        // The phone comes from the stored login, not from the loaded entity, and is "" when logged
        // out.
        mTvPhone.setText(UserManager.getUserMobile());
        ImageLoader.loadUserIcon(mIvHeader, user.getHeadImg());
    }
}
