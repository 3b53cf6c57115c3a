/*
 * Holds the view references of one recommended-live card, so binding code can set them directly.
 * The references are looked up by resource id once, when the holder is created. Built with
 * isSmallLayout, it shrinks the type label, anchor name, viewer count and title text and fixes the
 * type label's height, so one item layout serves two card sizes.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler.land;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.common.widget.tagview.ContentTag;

import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

/*
 * 推荐直播
 */

public class LiveRecommendViewHolder extends RecyclerView.ViewHolder {
    public TextView liveTypeName;
    public TextView anchorName;
    public TextView viewerCount;
    public TextView liveTitle;
    public ImageView coverImage;
    public NiMoShapeView shapeView;
    public View maskView;
    public View rootView;
    public RelativeLayout itemLayout;
    public View foregroundView;
    public NiMoAnimationView livingAnimView;
    public View borderView;
    public ContentTag contentTag;
    /**
     * All lookups happen here, once per holder, and callers read the public fields afterwards.
     * When isSmallLayout is false, every view keeps the size given by the inflated layout.
     */
    public LiveRecommendViewHolder(View itemView, boolean isSmallLayout) {
        super(itemView);
        rootView = itemView;
        liveTypeName = (TextView) itemView.findViewById(R.id.tv_live_type_name);
        anchorName = (TextView) itemView.findViewById(R.id.tv_anchor_name);
        viewerCount = (TextView) itemView.findViewById(R.id.tv_viewer_count);
        liveTitle = (TextView) itemView.findViewById(R.id.tv_live_title);
        coverImage = (ImageView) itemView.findViewById(R.id.iv_live_cover);
        shapeView = (NiMoShapeView) itemView.findViewById(R.id.shape_view);
        maskView = itemView.findViewById(R.id.view_mask);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.rlt_live_item);
        foregroundView = itemView.findViewById(R.id.view_fg);
        livingAnimView = (NiMoAnimationView) itemView.findViewById(R.id.anim_living);
        borderView = itemView.findViewById(R.id.view_border);
        contentTag = (ContentTag) itemView.findViewById(R.id.content_tag);

        if (isSmallLayout) {
            // TextView.setTextSize(float) takes sp units, so these sizes scale with the user's
            // font setting.
            liveTypeName.setTextSize(10);
            // The 15 dp label height is converted to pixels for this screen's density before it is
            // applied.
            int height = DensityUtil.dip2px(itemView.getContext(), 15);
            RelativeLayout.LayoutParams liveTypeLayoutParams = ((RelativeLayout.LayoutParams) liveTypeName.getLayoutParams());
            // Both heights are set: the layout params drive how the RelativeLayout measures the
            // label, and setHeight fixes the TextView's own minimum and maximum height to the same
            // pixel value.
            liveTypeLayoutParams.height = height;
            liveTypeName.setHeight(height);

            anchorName.setTextSize(10);
            viewerCount.setTextSize(10);
            liveTitle.setTextSize(12);
            // In the small card the title may wrap onto a second line, but no further.
            liveTitle.setMaxLines(2);
        }
    }
}
