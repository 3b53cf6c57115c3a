/*
 * Shows transition choices as thumbnail rows with names. The row at selectedIndex gets the select
 * background and white text. Thumbnails are decoded from assets on every bind, and changing the
 * selection rebinds the whole list.
 */
package com.duowan.live.anchor.uploadvideo.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.TransitionInfo;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.base.utils.BitmapUtil;

public class TransitionAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, TransitionInfo> {


    /**
     * Index of the marked row, starting with the first; an index outside the list marks no row.
     */
    private int selectedIndex = 0;

    @Override
    public SimpleRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_transition, parent, false));
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void bindItem(SimpleRecyclerViewHolder holder, int position, TransitionInfo item) {
        ViewHolder h = (ViewHolder) holder;

        if (item == null) {
            return;
        }

        h.nameText.setText(item.getName());

        // The path is built from the image name; for example, fade gives
        // video_edit_sdk/res/fade.png.
        Bitmap bitmap = BitmapUtil.getAssetBitmap(ArkValue.gContext, "video_edit_sdk/res/" + item.getImageName() + ".png");
        h.image.setImageBitmap(bitmap);

        if (position == selectedIndex) {
            h.container.setBackground(ContextCompat.getDrawable(ArkValue.gContext, R.drawable.ve_bg_color_select));
            h.nameText.setTextColor(ContextCompat.getColor(ArkValue.gContext, R.color.ve_white));
        } else {
            // Unselected rows get ve_bg_color and half-transparent white text, so a recycled row
            // loses an earlier highlight.
            h.container.setBackground(ContextCompat.getDrawable(ArkValue.gContext, R.drawable.ve_bg_color));
            h.nameText.setTextColor(ContextCompat.getColor(ArkValue.gContext, R.color.hyzs_white_transparency_50_percent));
        }


    }

    /**
     * notifyDataSetChanged redraws both the previously marked row and the new one.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    private static class ViewHolder extends SimpleRecyclerViewHolder {
        public FrameLayout container = (FrameLayout) findView2(R.id.ve_item_fl);
        public ImageView image = (ImageView) findView2(R.id.ve_item_img);
        public TextView nameText = (TextView) findView2(R.id.ve_item_tv);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
