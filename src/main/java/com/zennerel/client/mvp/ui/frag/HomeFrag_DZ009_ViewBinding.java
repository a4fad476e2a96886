/*
 * Finds the DZ009 fragment's views in the inflated layout and wires four of them to onViewClick,
 * after the superclass has bound the PT018 views. Required lookups throw if an id is missing or
 * has the wrong type, and each description string names the field or method for that error. The
 * click listeners debounce rapid repeated taps before calling onViewClick. unbind clears the
 * fragment's fields, detaches the listeners and then lets the superclass do the same.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.view.convenientbanner.ConvenientBanner;
import com.zennerel.lnsy.android.client.R;

public class HomeFrag_DZ009_ViewBinding extends HomeFrag_PT018_ViewBinding {
  private HomeFrag_DZ009 target;

  /**
   * Views that received click listeners are kept so unbind can remove them.
   */
  private View viewMessage;

  private View viewFlashTime;

  private View viewLittlePopup;

  private View viewMessageClose;

  @UiThread
  public HomeFrag_DZ009_ViewBinding(final HomeFrag_DZ009 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvMessageIcon = Utils.findRequiredViewAsType(source, R.id.home_IvMessageIcon, "field 'mIvMessageIcon'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.home_TvMessage, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_VMessage, "field 'mVMessage' and method 'onViewClick'");
    target.mVMessage = view;
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvFlashTimeTime = Utils.findRequiredViewAsType(source, R.id.home_TvFlashTime_time, "field 'mTvFlashTimeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_TvFlashTime, "field 'mTvFlashTime' and method 'onViewClick'");
    target.mTvFlashTime = Utils.castView(view, R.id.home_TvFlashTime, "field 'mTvFlashTime'", TextView.class);
    viewFlashTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mVSalesTopic = Utils.findRequiredView(source, R.id.home_VSalesTopic, "field 'mVSalesTopic'");
    target.mCbSalesTopic = Utils.findRequiredViewAsType(source, R.id.home_CBSalesTopic, "field 'mCbSalesTopic'", ConvenientBanner.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.home_ScMain, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.popUp_IvLittlePopup, "field 'mIvLittlePopup' and method 'onViewClick'");
    target.mIvLittlePopup = Utils.castView(view, R.id.popUp_IvLittlePopup, "field 'mIvLittlePopup'", ImageView.class);
    viewLittlePopup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The close button is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.home_IvMessageClose, "method 'onViewClick'");
    viewMessageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrag_DZ009 target = this.target;
    // target also serves as the bound flag and is nulled before clearing, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessageIcon = null;
    target.mTvMessage = null;
    target.mVMessage = null;
    target.mTvFlashTimeTime = null;
    target.mTvFlashTime = null;
    target.mVSalesTopic = null;
    target.mCbSalesTopic = null;
    target.mScrollView = null;
    target.mIvLittlePopup = null;

    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewFlashTime.setOnClickListener(null);
    viewFlashTime = null;
    viewLittlePopup.setOnClickListener(null);
    viewLittlePopup = null;
    viewMessageClose.setOnClickListener(null);
    viewMessageClose = null;

    // Superclass unbinding runs last, after this level's fields and listeners.
    super.unbind();
  }
}
