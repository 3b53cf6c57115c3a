/*
 * Shows live-room recommendations as fixed-size cards in a RecyclerView, drawing the rows from the
 * base adapter's items. Two pieces of state drive each card's look: the selected anchor id and a
 * set of clicked anchor ids. The selected card gets a border, a foreground and a live animation
 * unless the adapter was built as paused, while clicked cards get a dimmed title and their own
 * foreground. Only setSelectedAnchorId redraws the list; the clicked-anchor methods change the set
 * without a refresh, so their effect shows on the next bind.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.land.LiveRecommendViewHolder;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class GameLandLiveRecommendAdapter extends BaseRcvAdapter {

    /**
     * Read once in the constructor; a later change of layout direction does not change the tag
     * corners of this adapter.
     */
    private final boolean layoutRtl;

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder recommendViewHolder, int position) {
        // The cast holds because every holder comes from createRecommendHolder.
        bindRecommendHolder((LiveRecommendViewHolder)recommendViewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecommendHolder(parent, viewType);
    }

    /**
     * Defaults to 0; a card is treated as selected only when this is above 0 and equals the card's
     * anchor id.
     */
    private long selectedAnchorId;

    /**
     * Ids stay in the set until clearClickedAnchors is called; duplicates are ignored by the set.
     */
    private Set<Long> clickedAnchorIds = new HashSet<>();

    private int itemHeight;

    private int itemWidth;

    /**
     * dp4 in pixels, read from the application context when the adapter is created; the cast
     * truncates any fraction.
     */
    private int cornerRadius = (int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4);

    /**
     * Fixed at construction; it is passed to each holder and decides whether the selected card
     * plays its animation.
     */
    private boolean paused;

    private Context context;

    public GameLandLiveRecommendAdapter(Context context, int width, int height, boolean paused) {
        this.context = context;
        itemWidth = width;
        itemHeight = height;
        this.paused = paused;
        this.layoutRtl = CommonUtil.isLayoutRTL();
    }

    @NonNull
    public LiveRecommendViewHolder createRecommendHolder(ViewGroup parent, int viewType) {
        // The inflated layout's size is replaced by the width and height given to the constructor,
        // so every card has the same size.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_land_live_recommend_rv_item_layout, parent, false);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        LiveRecommendViewHolder viewHolder = new LiveRecommendViewHolder(itemView, paused);
        return viewHolder;
    }

    public void bindRecommendHolder(@NotNull LiveRecommendViewHolder recommendViewHolder, int position) {
        // Nothing is bound until the base adapter has items.
        if (items == null) {
            return;
        }


        LiveRoomView liveRoomBean = items.get(position);

        if (liveRoomBean == null) {
            return;
        }


        final long anchorId = liveRoomBean.anchorId;

        recommendViewHolder.liveTypeName.setText(liveRoomBean.roomTypeName);

        recommendViewHolder.anchorName.setText(liveRoomBean.anchorName);
        recommendViewHolder.viewerCount.setText(liveRoomBean.viewerNum + "");
        recommendViewHolder.liveTitle.setText(liveRoomBean.roomTheme);

        // The title is dimmed to 40 percent only for a clicked card that is not the selected one;
        // the selected card and cards never clicked stay at 80 percent.
        if (selectedAnchorId != anchorId && clickedAnchorIds.contains(anchorId)) {
            recommendViewHolder.liveTitle.setTextColor(context.getResources().getColor(R.color.white_transparency_40_percent));
        } else {
            recommendViewHolder.liveTitle.setTextColor(context.getResources().getColor(R.color.white_transparency_80_percent));
        }

        String url = GameRoomUtils.getCoverUrl(liveRoomBean);
        // With no cover URL the image is cleared, so a recycled holder does not keep the previous
        // room's cover.
        if (!TextUtils.isEmpty(url)) {
            ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(new ImageRequestUrlReplaceImpl()).url(url).rectRoundCorner(cornerRadius).into(recommendViewHolder.coverImage);
        } else {
            recommendViewHolder.coverImage.setImageDrawable(null);
        }
        //背景特殊角标，
        if (!TextUtils.isEmpty(liveRoomBean.getSuperscriptText())) {
            recommendViewHolder.contentTag.setVisibility(View.VISIBLE);
            recommendViewHolder.contentTag.setContentText(liveRoomBean.getSuperscriptText());
            // The tag's corner radii are swapped for right-to-left layouts, so the rounding sits
            // on the opposite side.
            if(!layoutRtl){
                recommendViewHolder.contentTag.setCornerRadii(0, cornerRadius, 0, cornerRadius);
            } else {
                recommendViewHolder.contentTag.setCornerRadii(cornerRadius, 0, cornerRadius, 0);
            }
        } else {
            recommendViewHolder.contentTag.setVisibility(View.GONE);
        }

        // The mask drawable is loaded again on every bind.
        ImageLoadManager.getInstance().with(context).res(R.drawable.bg_common_mask).into(recommendViewHolder.maskView);

        // The check against 0 stops a card whose anchor id is 0 from looking selected when no
        // anchor has been selected yet.
        if (selectedAnchorId == anchorId && selectedAnchorId > 0) {
            recommendViewHolder.foregroundView.setVisibility(View.VISIBLE);
            recommendViewHolder.foregroundView.setBackgroundResource(R.drawable.bg_living_recommend_item);
            // When paused, the animation is stopped and hidden even on the selected card.
            if (!paused) {
                recommendViewHolder.livingAnimView.setVisibility(View.VISIBLE);
                recommendViewHolder.livingAnimView.playAnimation();
            } else {
                recommendViewHolder.livingAnimView.cancelAnimation();
                recommendViewHolder.livingAnimView.pauseAnimation();
                recommendViewHolder.livingAnimView.setVisibility(View.GONE);
            }
            recommendViewHolder.borderView.setVisibility(View.VISIBLE);
        } else {
            // A card that is not selected but was clicked gets the clicked foreground; a card
            // never clicked gets none.
            if (clickedAnchorIds.contains(anchorId)) {
                recommendViewHolder.foregroundView.setVisibility(View.VISIBLE);
                recommendViewHolder.foregroundView.setBackgroundResource(R.drawable.bg_living_recommend_clicked_item);
            } else {
                recommendViewHolder.foregroundView.setVisibility(View.GONE);
            }
            // The animation is stopped and the border hidden on every other card, so a recycled
            // holder does not keep playing.
            recommendViewHolder.livingAnimView.cancelAnimation();
            recommendViewHolder.livingAnimView.pauseAnimation();
            recommendViewHolder.livingAnimView.setVisibility(View.GONE);
            recommendViewHolder.borderView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until the base adapter has items.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Adds to the set without a refresh; the card changes look on its next bind or the next
     * setSelectedAnchorId.
     */
    public void addClickedAnchor(long anchorId) {
        clickedAnchorIds.add(anchorId);
    }

    /**
     * Empties the set without a refresh, just like the add methods.
     */
    public void clearClickedAnchors(){
        clickedAnchorIds.clear();
    }

    /**
     * Merges the given ids into the set without a refresh; a null set throws NullPointerException
     * from addAll.
     */
    public void addClickedAnchors(Set<Long> anchorIds) {
        this.clickedAnchorIds.addAll(anchorIds);
    }

    /**
     * Stores the id and rebinds every row, which also applies any clicked-anchor changes made
     * since the last refresh.
     */
    public void setSelectedAnchorId(long anchorId) {
        this.selectedAnchorId = anchorId;

        notifyDataSetChanged();
    }

}
