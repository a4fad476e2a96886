package com.zennerel.client.mvp.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupUtils {

    /**
     * Shows the layout as a full-width popup under the anchor. focusable: the popup takes focus, so
     * back or a tap outside it dismisses it; fullHeight: it fills the height below the anchor
     * instead of wrapping its content.
     */
    public static PopupWindow showPopup(Activity activity, int layoutId, View anchor, boolean focusable, boolean fullHeight) {
        View content = LayoutInflater.from(activity).inflate(layoutId, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popup.setOutsideTouchable(focusable);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.showAsDropDown(anchor);
        return popup;
    }
}
