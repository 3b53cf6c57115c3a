/*
 * Shows filter choices as thumbnail rows with names and highlights the row at selectedIndex. Each
 * bind decodes the thumbnail from the app's assets. It then picks the overlay, mask and text color
 * from the row's position.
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
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.base.utils.BitmapUtil;

/**
 * 视频滤镜 适配器
 */
public class FilterAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, FilterConfig> {

    /**
     * Position of the highlighted row, starting with the first row; an index outside the list
     * highlights no row.
     */
    private int selectedIndex = 0;

    @Override
    public SimpleRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_fx, parent, false));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void bindItem(SimpleRecyclerViewHolder holder, int position, FilterConfig item) {
        ViewHolder h = (ViewHolder) holder;

        if (item == null) {
            return;
        }

        h.nameText.setText(item.getName());

        // Decodes the bitmap on every bind from a path built from the image name; for example, the
        // name blur reads video_edit_sdk/res/blur.png.
        Bitmap bitmap = BitmapUtil.getAssetBitmap(ArkValue.gContext,"video_edit_sdk/res/"+item.getImageName()+".png");
        h.image.setImageBitmap(bitmap);

        // The first row never shows the filter overlay image, and every later row does.
        if (position == 0) {
            h.filterImage.setVisibility(View.GONE);
        } else {
            h.filterImage.setVisibility(View.VISIBLE);
        }

        // The selected row shows the mask and white text. Other rows hide the mask and use
        // half-transparent white, so a recycled row drops an earlier highlight.
        if (position == selectedIndex) {
            h.maskLayout.setVisibility(View.VISIBLE);
            h.nameText.setTextColor(ContextCompat.getColor(ArkValue.gContext, R.color.ve_white));
        } else {
            h.maskLayout.setVisibility(View.GONE);
            h.nameText.setTextColor(ContextCompat.getColor(ArkValue.gContext, R.color.hyzs_white_transparency_50_percent));
        }

    }

    /**
     * Rebinds the whole list so that both the previously highlighted row and the new one redraw.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * These field lookups run after the super constructor returns, as Java initializes fields
     * after super().
     */
    private static class ViewHolder extends SimpleRecyclerViewHolder {
        public FrameLayout maskLayout = (FrameLayout) findView2(R.id.ve_item_mask);
        public ImageView image = (ImageView) findView2(R.id.ve_item_img);
        public ImageView filterImage = (ImageView) findView2(R.id.ve_item_filter_img);
        public TextView nameText = (TextView) findView2(R.id.ve_item_tv);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
