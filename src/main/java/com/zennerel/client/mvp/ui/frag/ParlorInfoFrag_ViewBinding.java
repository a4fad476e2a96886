/*
 * Butter Knife binding for ParlorInfoFrag: it fills the WebView and scroll view fields and
 * forwards debounced taps on the qualifications entry to onViewClicked(), which takes no view
 * argument. unbind clears both fields and the listener.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.lnsy.android.client.R;

public class ParlorInfoFrag_ViewBinding implements Unbinder {
  private ParlorInfoFrag target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View intoView;

  @UiThread
  public ParlorInfoFrag_ViewBinding(final ParlorInfoFrag target, View source) {
    this.target = target;

    View view;
    target.mWvBpInfo = Utils.findRequiredViewAsType(source, R.id.beauty_detail_TvBpInfo, "field 'mWvBpInfo'", WebView.class);
    target.mNSMain = Utils.findRequiredViewAsType(source, R.id.beauty_detail_NSMain, "field 'mNSMain'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.Qualifications_LlInto, "method 'onViewClicked'");
    intoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlorInfoFrag target = this.target;
    // A second unbind fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvBpInfo = null;
    target.mNSMain = null;

    intoView.setOnClickListener(null);
    intoView = null;
  }
}
