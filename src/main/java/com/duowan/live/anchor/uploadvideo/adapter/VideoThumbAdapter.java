/*
 * Shows the clips of an edit as a row of thumbnails, each with a connector icon (addImage), and
 * reports which connector was tapped. selectedIndex marks the highlighted connector: bindItem
 * draws the icons from it, and setSelectedIndex changes it and rebinds all rows. Taps are only
 * reported to the ThumbListener, so the highlight moves only when the caller then calls
 * setSelectedIndex.
 */
package com.duowan.live.anchor.uploadvideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.live.utils.image.ImageBind;

public class VideoThumbAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, ClipInfo> {
    /**
     * Starts at 0, the first row, whose connector is hidden.
     */
    private int selectedIndex = 0;

    @Override
    public SimpleRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        View root = inflater.inflate(R.layout.item_video_thumb, viewGroup, false);
        return new ViewHolder(root);

    }

    @Override
    public void bindItem(SimpleRecyclerViewHolder viewHolder, final int position, ClipInfo info) {
        final ViewHolder holder = (ViewHolder)viewHolder;

        if(info == null){
            return;
        }

        // Loads the clip's description as the image source, with ve_no_cover passed as the
        // fallback drawable.
        ImageBind.load(holder.thumbImage, info.getClipDesc(), R.drawable.ve_no_cover);
        // The first row never shows a connector.
        if(position == 0){
            holder.addImage.setVisibility(View.GONE);
        } else {
            holder.addImage.setVisibility(View.VISIBLE);
        }

        if(selectedIndex == position){
            holder.addImage.setImageResource(R.drawable.ve_icon_connect_select);
        } else {
            holder.addImage.setImageResource(R.drawable.ve_icon_connect);
        }

        // A new listener is made on every bind and captures that bind's position.
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with selectedIndex 2, tapping row 2 returns here. Tapping row 3 calls
                // onThumbClicked(3) and leaves selectedIndex at 2.
                if(selectedIndex == position){
                    //去重复
                    return;
                }

                if(thumbListener != null){
                    thumbListener.onThumbClicked(position);
                }
            }
        });
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    private static class ViewHolder extends SimpleRecyclerViewHolder {
        public ImageView thumbImage;
        public ImageView addImage;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbImage = (ImageView)findView(R.id.item_img);
            addImage = (ImageView)findView(R.id.item_add_img);
        }
    }

    /**
     * Read at click time, so it can be set after rows are bound; while it is null, taps are
     * ignored.
     */
    private ThumbListener thumbListener;
    public void setThumbListener(ThumbListener listener) {
        this.thumbListener = listener;
    }

    public interface ThumbListener{
        void onThumbClicked(int index);
    }
}
