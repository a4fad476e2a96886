/*
 * Shows picked album images in a RecyclerView, one ImageView cell per AlbumFile, and reports taps
 * to a shared ItemClickListener. onCreateViewHolder inflates item_album_chose into a
 * ChoseViewHolder, and onBindViewHolder loads the file's path into the image and attaches the
 * listener; the list is held by reference, so callers change it in place and then notify the
 * adapter.
 */
package com.zennerel.client.album.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zennerel.album.bean.AlbumFile;
import com.zennerel.client.album.listener.ItemClickListener;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

public class AlbumChoseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AlbumFile> albums;
    private ItemClickListener listener;

    public AlbumChoseAdapter(List<AlbumFile> albums,ItemClickListener listener){
        this.albums=albums;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.item_album_chose,parent,false);
        return new ChoseViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChoseViewHolder) holder).bindAlbumFile(albums.get(position));
        ((ChoseViewHolder) holder).bindClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before the data arrives.
        return albums==null?0:albums.size();
    }


    static final class ChoseViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        public ChoseViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.album_chose_IvImg);
        }

        private void bindAlbumFile( AlbumFile albumFile){
            // A null entry leaves the recycled image showing whatever it held before.
            if (albumFile!=null){
                ImageLoader.loadImage(image,albumFile.getPath());
            }
        }

        private void bindClickListener(final ItemClickListener listener){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so it follows inserts and
                    // removals; it can be RecyclerView.NO_POSITION (-1) while the item is being
                    // removed.
                    if (listener!=null)
                        listener.onItemClick(v,getAdapterPosition());
                }
            });
        }
    }
}
