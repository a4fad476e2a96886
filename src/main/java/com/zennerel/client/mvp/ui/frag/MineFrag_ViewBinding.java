/*
 * Butter Knife binding for MineFrag: the constructor copies nine required views from the inflated
 * layout into the fragment's fields, and unbind sets them back to null. It registers no click
 * listeners, so there is nothing else to release.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.baselib.views.imageview.SelectableRoundedImageView;
import com.zennerel.baselib.views.scroll.ObservableScrollView;
import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;
import com.zennerel.lnsy.android.client.R;

public class MineFrag_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is used to reject a repeated unbind.
   */
  private MineFrag target;

  @UiThread
  public MineFrag_ViewBinding(MineFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // change breaks at binding time rather than later when the field is used.
    target.mSrlMain = Utils.findRequiredViewAsType(source, R.id.mine_SrlMain, "field 'mSrlMain'", SmartRefreshLayout.class);
    target.mSvMain = Utils.findRequiredViewAsType(source, R.id.mine_SvMain, "field 'mSvMain'", ObservableScrollView.class);
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.mine_RlHeader, "field 'mRlHeader'", RelativeLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.mine_IvHeader, "field 'mIvHeader'", SelectableRoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mine_tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mine_tvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.mine_tvGrade, "field 'mTvGrade'", TextView.class);
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.mine_tvCouponNum, "field 'mTvCouponNum'", TextView.class);
    target.mTvPackNum = Utils.findRequiredViewAsType(source, R.id.mine_tvPackNum, "field 'mTvPackNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlMain = null;
    target.mSvMain = null;
    target.mRlHeader = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvGrade = null;
    target.mTvCouponNum = null;
    target.mTvPackNum = null;
  }
}
