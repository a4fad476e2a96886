/*
 * Builds a dialog in code, with no layout file. The popup entity's show image sits above its
 * button image, and both are loaded by URL. Tapping the button dismisses the dialog and opens the
 * popup's link in WebAty. An optional listener hears the toggle: false right after the dialog is
 * shown, and true whenever it is dismissed, by any route.
 */
package com.zennerel.client.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennerel.baselib.utils.DpUtils;
import com.zennerel.client.bean.UIEntity.interfaces.IStartPopupEntity;
import com.zennerel.client.mvp.ui.aty.WebAty;
import com.zennerel.client.utils.ImageLoader;

/**
 * The golden egg: the popup's image over its button, which opens the popup's link. The toggle
 * listener hears false when the egg is shown and true when it is put away into the floating icon.
 */
public class GoldenEggDialog {
    private final IStartPopupEntity popup;
    private final Activity activity;
    /**
     * This may be null. Both callbacks read the field when they fire, so a listener set after
     * showDialog() still hears the dismissal.
     */
    private OnEggToggleListener listener;

    public GoldenEggDialog(IStartPopupEntity popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    public void setOnEggToggleListener(OnEggToggleListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity), button = new ImageView(activity);
        ImageLoader.loadUrl(image, popup.getImgShow());
        ImageLoader.loadUrl(button, popup.getImgButton());
        // The image is fixed at 300dp and the button at 48dp, both full width, converted to pixels
        // for the screen density.
        content.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, DpUtils.toPx(activity, 300));
        content.addView(button, LinearLayout.LayoutParams.MATCH_PARENT, DpUtils.toPx(activity, 48));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, so the toggle listener hears true
                // before the web page opens.
                dialog.dismiss();
                WebAty.open(activity, popup.getGourl());
            }
        });
        dialog.setContentView(content);
        // This sets the window to full width, with its height wrapping the 348dp column.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) listener.onEggToggle(true);
            }
        });
        dialog.show();
        // This is reported after show(), once per showDialog() call. Each call builds a new
        // dialog.
        if (listener != null) listener.onEggToggle(false);
    }

    public interface OnEggToggleListener {
        void onEggToggle(boolean show);
    }
}
