package com.zennerel.baselib.manager;

import android.view.View;

/**
 * Shows and hides the view that dims a screen under a popup.
 */
public class PopupController {
    private final View dimView;

    public PopupController(View dimView) {
        this.dimView = dimView;
    }

    public void show() {
        dimView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        dimView.setVisibility(View.GONE);
    }

    public boolean isShown() {
        return dimView.getVisibility() == View.VISIBLE;
    }
}
