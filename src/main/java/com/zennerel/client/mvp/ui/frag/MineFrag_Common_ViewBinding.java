/*
 * ButterKnife binding for MineFrag_Common, built on MineFrag_ViewBinding. The parent binds the
 * shared Mine views first, then this class adds the three menu lists. unbind() reverses that
 * order.
 */
package com.zennerel.client.mvp.ui.frag;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zennerel.lnsy.android.client.R;

public class MineFrag_Common_ViewBinding extends MineFrag_ViewBinding {
  private MineFrag_Common target;

  @UiThread
  public MineFrag_Common_ViewBinding(MineFrag_Common target, View source) {
    // super binds MineFrag's fields before the menu lists are looked up.
    super(target, source);

    this.target = target;

    target.mRvMenuFirst = Utils.findRequiredViewAsType(source, R.id.mine_RvMenuFirst, "field 'mRvMenuFirst'", RecyclerView.class);
    target.mRvMenuSecond = Utils.findRequiredViewAsType(source, R.id.mine_RvMenuSecond, "field 'mRvMenuSecond'", RecyclerView.class);
    target.mRvMenuThird = Utils.findRequiredViewAsType(source, R.id.mine_RvMenuThird, "field 'mRvMenuThird'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFrag_Common target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenuFirst = null;
    target.mRvMenuSecond = null;
    target.mRvMenuThird = null;

    // The parent's unbind runs last, after this class has checked and cleared its own target.
    super.unbind();
  }
}
