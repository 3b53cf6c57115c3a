/*
 * Binds a list of caption color choices to swatch cells in a RecyclerView and highlights one
 * selected cell. Each cell paints its swatch from the item's color string, and an item with no
 * color shows a grey swatch with a "none" icon. The selection is a single position held by the
 * adapter, with -1 meaning nothing is highlighted.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionColorInfo;
import com.dallevex.live.videoedit.core.R;

public class VeColorAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, CaptionColorInfo> {

    private int selectedPosition;


    public int getSelectedPosition() {
        return selectedPosition;

    }

    /**
     * Changing the selection rebinds every cell, so the old highlight is cleared and the new one
     * shown in one pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();


    }

    public VeColorAdapter() {
        selectedPosition =-1;
    }

    private static class ViewHolder extends SimpleRecyclerAdapter.SimpleRecyclerViewHolder {

        public View colorView;

        public View selectView;

        private ImageView noneView;

        public ViewHolder(View itemView) {
            super(itemView);
            colorView = findView2(R.id.item_color);
            selectView = findView2(R.id.item_color_select);
            noneView = (ImageView) findView2(R.id.item_color_none);
        }
    }

    @Override
    public SimpleRecyclerAdapter.SimpleRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_color, parent, false));
    }

    @Override
    public void onBindViewHolder2(SimpleRecyclerAdapter.SimpleRecyclerViewHolder holder, int position, CaptionColorInfo item) {
        ViewHolder viewHolder = (ViewHolder)holder;
        if (item == null) {
            return;
        }
        // A non-empty color string must be in a form Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB.
        if (!TextUtils.isEmpty(item.color)) {
            String color = item.color;
            viewHolder.noneView.setVisibility(View.INVISIBLE);
            viewHolder.colorView.setBackgroundColor(Color.parseColor(color));
        }else {
            viewHolder.noneView.setVisibility(View.VISIBLE);
            viewHolder.colorView.setBackgroundColor(Color.parseColor("#ff666666"));
        }
        // The selection is compared by position, not by item, so after the list changes the same
        // index stays highlighted.
        if (position == selectedPosition) {
            viewHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectView.setVisibility(View.GONE);
        }
    }
}
