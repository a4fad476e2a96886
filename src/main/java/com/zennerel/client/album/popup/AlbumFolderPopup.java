/*
 * Shows album folders in a popup grid anchored to a view and reports which folder the user picks.
 * showFolders builds a fresh AlbumFolderAdapter on each call, seeded with selectedPosition, which
 * persists between calls so the last pick stays checked. A click stores the position, notifies the
 * listener and dismisses the popup; any dismissal hides the optional PopupController and calls
 * onDismissed.
 */
package com.zennerel.client.album.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.zennerel.album.bean.AlbumFolder;
import com.zennerel.baselib.manager.PopupController;
import com.zennerel.baselib.views.grid.GridLayoutList;
import com.zennerel.client.album.adapter.AlbumFolderAdapter;
import com.zennerel.client.mvp.ui.popup.PopupUtils;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

public class AlbumFolderPopup {

    private Activity activity;
    private PopupController controller;
    private PopupWindow popup;
    private GridLayoutList folderGrid;
    private AlbumFolderAdapter adapter;
    private int selectedPosition;


    public AlbumFolderPopup(Activity activity, PopupController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    public void showFolders(final View anchorView, List<AlbumFolder> folders, final FolderSelectListener listener) {
        // Nothing is shown for a null or empty list, and the listener is not called.
        if (folders == null || folders.size() == 0)
            return;

        popup = PopupUtils.showPopup(activity, R.layout.pop_album_folder, anchorView, true, false);
        folderGrid = popup.getContentView().findViewById(R.id.album_folder_GlFolder);
        adapter = new AlbumFolderAdapter(folders, selectedPosition);
        folderGrid.setAdapter(adapter);
        folderGrid.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPosition = position;

                if (listener != null)
                    listener.onFolderSelected(position);

                // Dismissing fires the dismiss listener below, so a pick delivers onFolderSelected
                // first and then onDismissed.
                dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (controller != null)
                    controller.hide();

                if (listener != null)
                    listener.onDismissed();
            }
        });
        if (controller != null && !controller.isShown())
            controller.show();
    }

    public void dismiss() {
        // Works before any showFolders call, while popup is still null; controller.hide runs
        // either way.
        if (popup != null && popup.isShowing())
            popup.dismiss();

        if (controller != null)
            controller.hide();
    }


   public interface FolderSelectListener {
        void onDismissed();

        void onFolderSelected(int position);
    }
}
