/*
 * Adds the banner divider lookup on top of the DZ009 bindings and clears it in unbind before the
 * parent bindings are cleared.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.zennerel.lnsy.android.client.R;

public class HomeFrag_DZ025_ViewBinding extends HomeFrag_DZ009_ViewBinding {
  private HomeFrag_DZ025 target;

  @UiThread
  public HomeFrag_DZ025_ViewBinding(HomeFrag_DZ025 target, View source) {
    super(target, source);

    this.target = target;

    target.mHomeBannerVDivider = Utils.findRequiredView(source, R.id.home_bannerVDivider, "field 'mHomeBannerVDivider'");
  }

  @Override
  public void unbind() {
    HomeFrag_DZ025 target = this.target;
    // This level keeps its own target, so a second unbind throws here before reaching the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeBannerVDivider = null;

    super.unbind();
  }
}
