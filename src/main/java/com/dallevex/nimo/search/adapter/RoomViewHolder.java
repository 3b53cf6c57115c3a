/*
 * RecyclerView holder for a room row in search results. The constructor resolves eleven child
 * views by id once, so an adapter can bind room data to the fields without repeated lookups. The
 * fields are package-private, so only classes in this package can reach them.
 */
package com.dallevex.nimo.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.NiMoFitScaleImageView;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.common.widget.tagview.TagLayout;

public class RoomViewHolder extends RecyclerView.ViewHolder {
    TextView rootName;
    TextView typeIcon;
    TextView viewerCount;
    TextView anchorName;
    NiMoFitScaleImageView screenshot;
    View mask;
    ImageView viewerIcon;
    LinearLayout rootView;
    TextView language;
    TagLayout tagLayout;
    ContentTag contentTag;

    public RoomViewHolder(View itemView) {
        super(itemView);

        rootName = (TextView)itemView.findViewById(R.id.tv_root_name);
        // Although the id starts with iv_, the view is cast to TextView; the layout must declare a
        // TextView there or construction throws ClassCastException.
        typeIcon = (TextView) itemView.findViewById(R.id.iv_type);
        viewerCount = (TextView)itemView.findViewById(R.id.tv_viewer_count);
        anchorName = (TextView)itemView.findViewById(R.id.tv_anchor_name);
        screenshot = (NiMoFitScaleImageView)itemView.findViewById(R.id.iv_screenshot);
        // Kept as a plain View with no cast, so any view type with this id works.
        mask = itemView.findViewById(R.id.mask);
        viewerIcon = (ImageView)itemView.findViewById(R.id.iv_viewer);
        rootView = (LinearLayout)itemView.findViewById(R.id.ll_root_view);
        language = (TextView)itemView.findViewById(R.id.tv_language);
        // The tv_tag id is cast to TagLayout, not to a text view.
        tagLayout = (TagLayout)itemView.findViewById(R.id.tv_tag);
        contentTag = (ContentTag)itemView.findViewById(R.id.content_tag);
    }
}
