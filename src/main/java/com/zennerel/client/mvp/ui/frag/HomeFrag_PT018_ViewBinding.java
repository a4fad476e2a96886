/*
 * ButterKnife view binding for HomeFrag_PT018. The constructor looks up each view by id in the
 * inflated layout and writes it into the fragment's package-private field. unbind() nulls the same
 * fields and refuses a second call. BaseFrag.bindViews() gets this object through
 * ButterKnife.bind() and calls unbind() from onDestroyView().
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.baselib.views.smartrefresh.layout.SmartRefreshLayout;
import com.zennerel.client.view.convenientbanner.ConvenientBanner;
import com.zennerel.lnsy.android.client.R;

public class HomeFrag_PT018_ViewBinding implements Unbinder {
  private HomeFrag_PT018 target;

  @UiThread
  public HomeFrag_PT018_ViewBinding(HomeFrag_PT018 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted text names the field in that error.
    target.mSrlMain = Utils.findRequiredViewAsType(source, R.id.home_SrlMain, "field 'mSrlMain'", SmartRefreshLayout.class);
    target.mBannerMain = Utils.findRequiredViewAsType(source, R.id.home_CBMain, "field 'mBannerMain'", ConvenientBanner.class);
    target.mRvFlashSale = Utils.findRequiredViewAsType(source, R.id.home_RvFlashSale, "field 'mRvFlashSale'", RecyclerView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.home_RvRecommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.home_RvService, "field 'mRvService'", RecyclerView.class);
    target.mRvBargain = Utils.findRequiredViewAsType(source, R.id.home_RvBargain, "field 'mRvBargain'", RecyclerView.class);
    target.mRvBeautician = Utils.findRequiredViewAsType(source, R.id.home_RvBeautician, "field 'mRvBeautician'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag_PT018 target = this.target;
    // Any second unbind() throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes the check above fire on every later call.
    this.target = null;

    target.mSrlMain = null;
    target.mBannerMain = null;
    target.mRvFlashSale = null;
    target.mRvRecommend = null;
    target.mRvService = null;
    target.mRvBargain = null;
    target.mRvBeautician = null;
  }
}
