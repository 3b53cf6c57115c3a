/*
 * Feeds a banner with image URLs. Each page is a full-size, center-cropped ImageView built in
 * code, and binding loads the URL stored at that page's position through the view holder.
 */
package com.dallevex.nimo.businesscard.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallevex.nimo.businesscard.vh.ImageViewHolder;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.commons.views.widget.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageViewHolder> {

    /**
     * One replacer per adapter, shared by every view holder it creates.
     */
    private ImageRequestUrlReplaceImpl imageUrlReplacer = new ImageRequestUrlReplaceImpl();

    public ImageAdapter(List imageUrls) {
        super(imageUrls);
    }

    @Override
    public void bindView(ImageViewHolder holder, String data, int position, int size) {
        // Reads the URL from dataList by position rather than from the data argument.
        holder.loadImage(dataList.get(position));
    }

    @Override
    public ImageViewHolder createViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(parent.getContext(), imageView, imageUrlReplacer);
    }
}
