/*
 * Fills one discovery card with a cover image, room type, anchor name, viewer count, room theme,
 * an optional language tag and an optional corner label, and gives even and odd positions mirrored
 * side margins. Views are looked up once in the constructor, and bindItem sets every view,
 * including the visibility of the optional ones, because a recycled card must not show its
 * previous item. Clicks on the root layout go, with the bound position, to the listener the
 * adapter installs.
 */
package com.dallevex.nimo.discovery.view.adpater.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TextUtil;
import com.dallevex.nimo.common.widget.tagview.ContentTag;
import com.dallevex.nimo.discovery.model.serviceapi.response.FindRecommendedInfoList;
import com.dallevex.nimo.discovery.model.serviceapi.response.RoomScreenshotsBean;
import com.dallevex.nimo.discovery.view.adpater.base.BaseViewHolder;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;

/**
 * 发现页item布局
 */

public class DiscoveryViewHolder extends BaseViewHolder<FindRecommendedInfoList> {

    private ImageView coverView;
    private TextView anchorView;
    private TextView roomNameView;
    private TextView viewerCountView;
    private TextView gameNameView;
    private RelativeLayout rootLayout;
    private TextView languageTagView;
    private ContentTag contentTag;

    /**
     * Used as the radius of the corner label's rounded corner.
     */
    private float tagPadding = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4);
    /**
     * Side gap each card gets toward its neighbour; the bottom margin is twice this value.
     */
    private int itemMargin = ((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp2_half));
    private int cornerRadius = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp3);
    private float[] cornerRadii = new float[] {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
    /**
     * Read once when the holder is built, so a layout direction change only reaches newly created
     * holders.
     */
    private boolean layoutRtl;

    public DiscoveryViewHolder(@NonNull View itemView) {
        super(itemView);
        this.layoutRtl = CommonUtil.isLayoutRTL();
        coverView = (ImageView) ButterKnife.findById(itemView, R.id.cover);
        anchorView = (TextView) ButterKnife.findById(itemView, R.id.anchor);
        roomNameView = (TextView) ButterKnife.findById(itemView, R.id.room_name);
        viewerCountView = (TextView) ButterKnife.findById(itemView, R.id.viewer_count);
        gameNameView = (TextView) ButterKnife.findById(itemView, R.id.game_name);
        rootLayout = (RelativeLayout) ButterKnife.findById(itemView, R.id.rl_discovery_root);
        languageTagView = (TextView) ButterKnife.findById(itemView, R.id.tv_live_language_tag);
        contentTag = (ContentTag) ButterKnife.findById(itemView, R.id.content_tag);
    }

    @Override
    public void bindItem(FindRecommendedInfoList findRecommendedInfoList, int position) {
        // A null item leaves the card showing whatever it last displayed.
        if (findRecommendedInfoList == null) {
            return;
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) (itemView.getLayoutParams());
        // Example: position 4 gets margins (0, 0, itemMargin, 2*itemMargin) and position 3 gets
        // (itemMargin, 0, 0, 2*itemMargin).
        boolean isLeft = (position % 2) == 0;
        if (!layoutRtl) {
            if (isLeft) {
                params.setMargins(0, 0, itemMargin, itemMargin * 2);
            } else {
                params.setMargins(itemMargin, 0, 0, itemMargin * 2);
            }
        } else {
            if (isLeft) {
                params.setMargins(0, 0, itemMargin, itemMargin * 2);
            } else {
                params.setMargins(itemMargin, 0, 0, itemMargin * 2);
            }
        }

        // Takes the URL of the last screenshot whose key is 2; with no match the url stays empty.
        String url = "";
        if (findRecommendedInfoList.getRoomScreenshots() != null && findRecommendedInfoList.getRoomScreenshots().size() != 0) {
            for (RoomScreenshotsBean roomScreenshotsBean : findRecommendedInfoList.getRoomScreenshots()) {
                if (roomScreenshotsBean != null && roomScreenshotsBean.getKey() == 2) {
                    url = roomScreenshotsBean.getUrl();
                }
            }
        }
        // The load runs on every bind so the cover follows the current item.
        ImageLoadManager.getInstance().with(itemView.getContext())
                .setAnimationType(1)
                .imageRequestUrlReplace(new ImageRequestUrlReplaceImpl())
                .url(url)
                .into(coverView);
        String tag = findRecommendedInfoList.getRoomTypeName();
        // Hidden when the room type name is null or empty.
        if(!TextUtils.isEmpty(tag)){
            gameNameView.setVisibility(View.VISIBLE);
            gameNameView.setText(tag);
        }else{
            gameNameView.setVisibility(View.GONE);
        }
        anchorView.setText(findRecommendedInfoList.getAnchorName());
        String viewer = "" + findRecommendedInfoList.getViewerNum();
        viewerCountView.setText(viewer);
        String theme = findRecommendedInfoList.getRoomTheme();
        String langTagText = findRecommendedInfoList.getLanguage();
        CommonUtil.setTextViewRTL(roomNameView);
        // The tag's text width in pixels, measured with its own paint, is passed to
        // TextUtil.ellipsize together with the title's paint to fit the theme; without the tag the
        // full theme is shown.
        if (findRecommendedInfoList.isNeedShowTag() && !TextUtils.isEmpty(langTagText)) {
            languageTagView.setText(langTagText);
            languageTagView.setVisibility(View.VISIBLE);
            float tagWidth = languageTagView.getPaint().measureText(langTagText);
            roomNameView.setText(TextUtil.ellipsize(theme, tagWidth, roomNameView.getPaint()));

        } else {
            languageTagView.setVisibility(View.GONE);
            roomNameView.setText(theme);
        }

        // Each bind replaces the previous listener, and the new one keeps the position from this
        // bind.
        rootLayout.setOnClickListener((View view) -> {
            dispatchItemClick(position, view);
        });

        // The label shows only for non-empty superscript text; in right-to-left layouts the single
        // non-zero radius moves to a different argument of setCornerRadii.
        if(!TextUtils.isEmpty(findRecommendedInfoList.getSuperscriptText())){
            this.contentTag.setVisibility(View.VISIBLE);
            this.contentTag.setContentText(findRecommendedInfoList.getSuperscriptText());
            if (!layoutRtl) {
                contentTag.setCornerRadii(0, 0, 0, tagPadding);
            } else {
                contentTag.setCornerRadii(0, 0, tagPadding, 0);
            }
        }else{
            this.contentTag.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until the adapter has set a listener.
     */
    private void dispatchItemClick(int position, View view) {
        if(itemClickListener != null){
            itemClickListener.onViewHolderItemClick(view, position);
        }
    }
}
