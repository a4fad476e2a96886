/*
 * Fills a grid of album folders for the folder picker, each cell showing the first image as a
 * thumbnail, the folder name with its image count, and a check mark on the chosen folder. getView
 * inflates item_album_folder only when no recycled view is given, reuses the FolderViewHolder kept
 * on the view's tag, then binds the folder and marks it chosen when its position equals the
 * selectedPosition fixed at construction.
 */
package com.zennerel.client.album.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.album.bean.AlbumFolder;
import com.zennerel.baselib.views.grid.GridLayoutAdapter;
import com.zennerel.client.mvp.ui.adapter.holder.BaseViewHolder;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.lnsy.android.client.R;

import java.util.List;
import java.util.Locale;

public class AlbumFolderAdapter extends GridLayoutAdapter {
    private List<AlbumFolder> folders;
    private int selectedPosition;

    public AlbumFolderAdapter(List<AlbumFolder> folders, int selectedPosition) {
        this.folders = folders;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int getCount() {
        return folders == null ? 0 : folders.size();
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder folderViewHolder;
        if (convertView == null) {
            convertView = FolderViewHolder.inflate(parent, R.layout.item_album_folder);
            // The new holder is not kept in a variable; getView reads it back through getTag
            // below, so that tag has to hold the holder.
            new FolderViewHolder(convertView);
        }

        folderViewHolder = (FolderViewHolder) convertView.getTag();
        folderViewHolder.bind(folders.get(position), position);
        folderViewHolder.setChosen(selectedPosition == position);
        return convertView;
    }

    static class FolderViewHolder extends BaseViewHolder {
        ImageView thumb;
        ImageView checkIcon;
        TextView folderName;

        public FolderViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.album_folder_IvImg);
            checkIcon = itemView.findViewById(R.id.album_folder_IvChose);
            folderName = itemView.findViewById(R.id.album_folder_TvFolderName);
        }

        public void bind(AlbumFolder folder, int position) {
            if (folder != null) {
                // A folder with no files, or with a null file list, shows the default square image
                // instead.
                if (folder.getAlbumFiles() != null && folder.getAlbumFiles().size() > 0)
                    ImageLoader.loadImage(thumb, folder.getAlbumFiles().get(0).getPath());
                else
                    thumb.setImageResource(R.drawable.default1vs1);

                // Slot 0 is always labelled as all pictures, whatever name that folder carries.
                if (position == 0)
                    folderName.setText("全部图片");
                else
                    folderName.setText(folder.getName());

                // The count is appended only to non-empty folders, e.g. a folder named Camera with
                // 12 files reads Camera(12).
                if (folder.getAlbumFiles() != null && folder.getAlbumFiles().size() > 0)
                    folderName.append(String.format(Locale.CHINA, "(%d)", folder.getAlbumFileSize()));
            }
        }

        public void setChosen(boolean chosen) {
            // INVISIBLE rather than GONE keeps the icon's space, so the cell layout does not shift
            // with the selection.
            checkIcon.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
