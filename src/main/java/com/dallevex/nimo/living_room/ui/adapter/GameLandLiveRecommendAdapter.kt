/*
 * Binds recommendation cards into fixed-size tiles. All of a Card's fields are read through
 * VideoAndLiveUtil. How a tile looks depends on two pieces of state kept here: selectedId, whose
 * tile gets the highlighted badge, animation and overlay, and followedIds, whose tiles get the
 * live badge and dimmed title text. onCreateViewHolder stores mContext and applies mCardWidth and
 * mCardHeight, so a holder must be created here before any bind.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LiveRecommendViewHolder
import com.dallevex.nimo.living_room.ui.utils.VideoAndLiveUtil
import com.dallevex.nimo.tracker.VideoReporter
import com.calnorel.wup.nimo_buss.Card

import huya.com.image.manager.ImageLoadManager

class GameLandLiveRecommendAdapter : BaseRcvAdapter<Card, LiveRecommendViewHolder>() {
    /**
     * Assigned only in onCreateViewHolder; onBindViewHolder reads it for colors and image loading.
     */
    private lateinit var mContext: Context
    /**
     * Written into each new row's layout params together with mCardHeight.
     */
    private var mCardWidth: Int = 0
    private var mCardHeight: Int = 0
    /**
     * Anchor id of the highlighted tile; a value of 0 or below highlights nothing because of the
     * selectedId > 0 check.
     */
    private var selectedId: Long = 0
    /**
     * Radius used on a single corner of the superscript tag; mirrored decides which corner.
     */
    private var marginOffset: Int = 0
    private var mirrored: Boolean = false
    /**
     * Also passed to each new holder; when true the selected tile cancels and hides its animation.
     */
    private var animationDisabled: Boolean = false
    /**
     * Anchors in this set get the live badge and 40% text unless they are the selected anchor.
     */
    private var followedIds: Set<Long> = HashSet()

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: LiveRecommendViewHolder, pos: Int) {
        // pos must lie within the list; only a null list or a null entry skips binding.
        val card = mDataList?.get(pos) ?: return

        val anchorId = VideoAndLiveUtil.getAnchorId5(card)

        val categoryName = VideoAndLiveUtil.getCategoryName(card)
        if (TextUtils.isEmpty(categoryName)) {
            holder.titleText.visibility = View.GONE
        } else {
            holder.titleText.visibility = View.VISIBLE
            holder.titleText.text = categoryName
        }

        holder.anchorNameText.text = VideoAndLiveUtil.getAuthorName(card)
        holder.viewerCountText.text = VideoAndLiveUtil.getViewerCount(card).toString()
        // cardType 2 gets the play-count icon; every other type gets the viewer icon.
        holder.coverImage.setImageResource(if (card.cardType == 2) com.dallevex.nimo.libpayment.R.drawable.icon_play_num else com.dallevex.nimo.libpayment.R.drawable.ic_home_viewer)
        holder.categoryText.text = VideoAndLiveUtil.getRoomTitle(card)
        // Example: anchor 7 is followed and selectedId is 9, so the text is 40% white; with
        // selectedId 7 it stays at 80%.
        if (selectedId != anchorId && followedIds.contains(anchorId)) {
            holder.categoryText.setTextColor(mContext.resources.getColor(huya.com.libcommon.R.color.white_transparency_40_percent))
        } else {
            holder.categoryText.setTextColor(mContext.resources.getColor(huya.com.libcommon.R.color.white_transparency_80_percent))
        }

        val coverImage = VideoAndLiveUtil.getCoverImage(card)
        if (!TextUtils.isEmpty(coverImage)) {
            ImageLoadManager.getInstance().with(mContext)
                .imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.listCoverInstance)
                .url(coverImage)
                .placeHolder(huya.com.libcommon.R.drawable.place_holder_list)
                .into(holder.avatarImage)
        } else {
            // The placeholder is set directly so a recycled tile does not keep the previous cover.
            holder.avatarImage.setImageResource(huya.com.libcommon.R.drawable.place_holder_list)
        }

        if (!TextUtils.isEmpty(VideoAndLiveUtil.getSuperscriptText2(card))) {
            holder.contentTagView.visibility = View.VISIBLE
            holder.contentTagView.setContentText(VideoAndLiveUtil.getSuperscriptText2(card))
            // With mirrored false the radius goes in the fourth corner argument, with mirrored
            // true in the third; the other corners are left at 0.
            if (!mirrored) {
                holder.contentTagView.setCornerRadius(0f, 0f, 0f, marginOffset.toFloat())
            } else {
                holder.contentTagView.setCornerRadius(0f, 0f, marginOffset.toFloat(), 0f)
            }
        } else {
            holder.contentTagView.visibility = View.GONE
        }

        // The selected tile gets the flight-landing badge and overlay; the animation plays unless
        // animationDisabled is set.
        if (selectedId == anchorId && selectedId > 0) {
            holder.liveBadgeView.visibility = View.VISIBLE
            holder.liveBadgeView.setBackgroundResource(R.drawable.shape_flight_landing_page_btn)
            if (!animationDisabled) {
                holder.liveAnimationView.visibility = View.VISIBLE
                holder.liveAnimationView.playAnimation()
            } else {
                holder.liveAnimationView.cancelAnimation()
                holder.liveAnimationView.visibility = View.GONE
            }
            holder.overlayView.visibility = View.VISIBLE
        } else {
            // For tiles that are not selected, a followed anchor gets the plain live badge. The
            // animation and overlay are always cleared here because holders are recycled.
            if (followedIds.contains(anchorId)) {
                holder.liveBadgeView.visibility = View.VISIBLE
                holder.liveBadgeView.setBackgroundResource(R.drawable.shape_live)
            } else {
                holder.liveBadgeView.visibility = View.GONE
            }
            holder.liveAnimationView.cancelAnimation()
            holder.liveAnimationView.visibility = View.GONE
            holder.overlayView.visibility = View.GONE
        }

        // Only video cards report a page show, using the first entry of liveVideoView, so that
        // list must hold at least one item.
        if (card.cardType == 2 && card.liveVideoView != null) {
            val liveVideo = card.liveVideoView[0]
            VideoReporter.reportPageShow(pos, "liveroom_recommend", liveVideo)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LiveRecommendViewHolder {
        mContext = viewGroup.context
        val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_game_live_recommend, viewGroup, false)

        // The params are set because inflate was given the parent; every tile takes mCardWidth by
        // mCardHeight.
        val layoutParams = inflate.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = mCardWidth
        layoutParams.height = mCardHeight

        // The holder receives animationDisabled as it stands at creation time.
        return LiveRecommendViewHolder(inflate, animationDisabled)
    }
}
