/*
 * Butter Knife binding for MineFrag_DZ025, layered on MineFrag_Common_ViewBinding. The parent
 * constructor runs first; this one then looks up the fragment's five extra views and sends taps on
 * the pack, call, coupon and card views to onViewClicked. unbind works in reverse, clearing the
 * subclass fields and listeners before handing off to super.unbind().
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.lnsy.android.client.R;

public class MineFrag_DZ025_ViewBinding extends MineFrag_Common_ViewBinding {
  /**
   * Stays non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFrag_DZ025 target;

  /**
   * These clicked views are held only so that unbind can detach their listeners.
   */
  private View packView;
  private View callView;
  private View couponView;
  private View cardView;

  @UiThread
  public MineFrag_DZ025_ViewBinding(final MineFrag_DZ025 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout or has the wrong view
    // class, so the layout must contain every one of these views.
    target.mTvPackNum = Utils.findRequiredViewAsType(source, R.id.mine_tvPackNum, "field 'mTvPackNum'", TextView.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.mine_tvCardNum, "field 'mTvCardNum'", TextView.class);
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.mine_tvCouponNum, "field 'mTvCouponNum'", TextView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.mine_TvLogin, "field 'mTvLogin'", TextView.class);
    target.mClAccountInfo = Utils.findRequiredView(source, R.id.mine_ClAccountInfo, "field 'mClAccountInfo'");
    view = Utils.findRequiredView(source, R.id.mine_LlPack, "method 'onViewClicked'");
    packView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding them; all four targets
    // share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ivCall, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_LlCoupon, "method 'onViewClicked'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_LlCard, "method 'onViewClicked'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFrag_DZ025 target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPackNum = null;
    target.mTvCardNum = null;
    target.mTvCouponNum = null;
    target.mTvLogin = null;
    target.mClAccountInfo = null;

    packView.setOnClickListener(null);
    packView = null;
    callView.setOnClickListener(null);
    callView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    cardView.setOnClickListener(null);
    cardView = null;

    // Parent cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
