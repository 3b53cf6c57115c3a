/*
 * Feeds a horizontal RecyclerView of recommendations in the landscape live room. A data item with
 * a card becomes a live-room card (view type 1), one with only an ad becomes an ad slot (type 2),
 * and anything else becomes an empty FrameLayout. The card whose anchor matches the id given to
 * setAnchorId is highlighted, with an animation unless forLandLiveEnd is set. One
 * OffLineAdVideoView is shared by every ad bind and is created lazily on the first one, so
 * setOffLineView and setOffLineAdComplete only take effect if called before that bind.
 * removeAdVideoView and releaseAdVideo drop the ad item, release the video and null the view, so a
 * later ad bind builds a fresh one.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.dpToPxRound
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.utils.setLayoutWidth
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.entity.common.GameRecommendData
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.NewRoomLandLiveRecommendRvItemLayoutBinding
import com.dallevex.nimo.living_room.databinding.NewRoomLandRecommendAdLayoutBinding
import com.dallevex.nimo.living_room.ui.adapter.viewholder.NewGameDefaultViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.NewGameLiveAdViewHolder
import com.dallevex.nimo.living_room.ui.adapter.viewholder.NewGameLiveRecommendViewHolder
import com.dallevex.nimo.living_room.ui.utils.VideoAndLiveUtil
import com.dallevex.nimo.living_room.ui.widget.enterRoom.IOffLineView
import com.dallevex.nimo.living_room.ui.widget.enterRoom.OffLineAdVideoView
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.RecommendGameLiveItemExposure
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * context may be null, but it is force-unwrapped when the ad view or the default holder is
 * created, so it must be non-null by then; forLandLiveEnd only decides whether the highlight
 * animation runs.
 */
class NewGameLandLiveRecommendAdapter(private val context: Context?, private val forLandLiveEnd: Boolean) :
        BaseRcvAdapter<GameRecommendData, RecyclerView.ViewHolder>() {

    /**
     * Zero means no card is highlighted, since onBindViewHolder also requires anchorId > 0.
     */
    private var anchorId: Long = 0;
    /**
     * Built on first use by a card bind, with the alpha flag set, and then shared by every card.
     */
    private val imageUrlReplace by lazy { createImageUrlReplace() }

    private fun createImageUrlReplace(): ImageRequestUrlReplaceImpl {
        val imageUrlReplace = ImageRequestUrlReplaceImpl()
        imageUrlReplace.setAlphaFlag(true)
        return imageUrlReplace
    }

    /**
     * Handed to the ad video view only at the moment that view is created.
     */
    private var offLineView: IOffLineView? = null
    private var adVideoView: OffLineAdVideoView? = null

    /**
     * Copied into the ad video view only when it is created; changing it later does not reach an
     * existing view.
     */
    private var offLineAdComplete = false

    private var clickListener: OnLiveItemClickListener? = null

    private var exposure: RecommendGameLiveItemExposure? = null
    private val anchorIds = HashSet<Long>()

    fun setClickListener(listener: OnLiveItemClickListener?) {
        clickListener = listener
    }

    fun addAnchorIds(anchorIds: Set<Long>?){
        this.anchorIds.addAll(anchorIds!!)
    }

    /**
     * Rebinds every row so the highlight moves to the new anchor's card and leaves the old one.
     */
    fun setAnchorId(anchorId: Long) {
        this.anchorId = anchorId
        notifyDataSetChanged()
    }

    /**
     * A card wins over an ad when an item has both; a missing item or one with neither falls back
     * to the base type, which onCreateViewHolder maps to an empty holder unless it is 1 or 2.
     */
    override fun getItemViewType(position: Int): Int {
        val data = mDataList?.safeGet<GameRecommendData?>(position)
        if (data != null && data.card != null) {
            return 1;
        }

        if (data != null && data.ad != null) {
            return 2;
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is NewGameLiveRecommendViewHolder) {
            val data = mDataList?.safeGet<GameRecommendData?>(position) ?: return
            val card = data.card ?: return
            // Only the first LiveRoomView of a card is shown; a card without one binds nothing and
            // keeps whatever the recycled holder showed.
            val liveRoomView = card.liveRoomView?.safeGet<LiveRoomView?>(0) ?: return
            // only live room cards are shown here
            if (card.cardType != 1) {
                LogUtil.warn(TAG, "return, card type not is live_room type=" + card.cardType)
                return
            }
            viewHolder.updateLiveGameItem(context, position, liveRoomView, imageUrlReplace, clickListener, exposure)
            // For example, anchorId 123 and a card anchor of 123 give the white overlay, border
            // and name; with anchorId 0 no card ever matches.
            val cardAnchorId = VideoAndLiveUtil.getAnchorId5(card)
            if (anchorId == cardAnchorId && anchorId > 0) {
                viewHolder.overlayView2?.visibility = View.VISIBLE
                viewHolder.overlayView2?.setBackgroundResource(R.drawable.shape_solid_1affffff_5)
                viewHolder.frameContainer?.setBackgroundResource(R.drawable.shape_stroke_15_ffffff_1_0_5)
                viewHolder.nameText?.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.white))
                // On the live-end screen the current card is highlighted without the playing
                // animation.
                if (!forLandLiveEnd) {
                    viewHolder.animationView?.visibility = View.VISIBLE
                    viewHolder.animationView?.playAnimation()

                } else {
                    viewHolder.animationView?.cancelAnimation()
                    viewHolder.animationView?.visibility = View.GONE
                }
            } else {
                // Every style set by the highlight branch is reset here, because holders are
                // recycled between positions.
                viewHolder.overlayView2?.visibility = View.GONE
                viewHolder.nameText?.setTextColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_999999))
                viewHolder.frameContainer?.setBackgroundResource(0)
                viewHolder.animationView?.cancelAnimation()
                viewHolder.animationView?.visibility = View.GONE

            }
        } else if (viewHolder is NewGameLiveAdViewHolder) {
            val data = mDataList?.safeGet<GameRecommendData?>(position)
            val ad = data?.ad ?: return

            // Listener and completion flag are applied only here, at creation.
            if (adVideoView == null) {
                adVideoView = OffLineAdVideoView(context!!, true)
                adVideoView?.setOffLineListener(offLineView)
                adVideoView?.setIsAdComplete(offLineAdComplete)
            }

            // The shared view may still sit in another holder's container, and Android throws when
            // adding a view that already has a parent, so it is detached first.
            viewHolder.bottomContainer?.removeAllViews()
            val parent = adVideoView?.parent
            if (parent is ViewGroup) {
                parent.removeView(adVideoView)
                viewHolder.bottomContainer?.removeAllViews()
            }

            viewHolder.bottomContainer?.addView(adVideoView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The room-joined state is read at bind time, so a rebind is needed for the view to
            // see a change.
            adVideoView?.bindAd(ad, true, LivingRoomManager.getInstance().isRoomJoined)

        }
    }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val itemBinding: NewRoomLandLiveRecommendRvItemLayoutBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.new_room_land_live_recommend_rv_item_layout, parent, false)
                // Card items are 170dp wide and ad items 175dp, rounded to whole pixels.
                itemBinding.root.setLayoutWidth(170f.dpToPxRound().toInt())
                return NewGameLiveRecommendViewHolder(itemBinding)
            }
            2 -> {
                val itemBinding: NewRoomLandRecommendAdLayoutBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.new_room_land_recommend_ad_layout, parent, false)
                itemBinding.root.setLayoutWidth(175f.dpToPxRound().toInt())
                return NewGameLiveAdViewHolder(itemBinding)
            }
            else -> {
                // Fallback for unknown types: an empty FrameLayout, which onBindViewHolder leaves
                // untouched.
                return NewGameDefaultViewHolder(FrameLayout(context!!))
            }
        }

    }

    /**
     * Acts only when the first item is an ad, and removes just the first ad found (that same
     * item). The loop breaks right after the removal, so it never keeps iterating over the changed
     * list. Release, refresh and detach run inside a try, so a failure there is printed and the
     * log line is still written.
     */
    fun removeAdVideoView(from: String) {
        val list = dataList
        if (list != null && list.size > 0 && list[0]?.ad != null) {
            for (item in list) {
                if (item?.ad != null) {
                    list.remove(item)
                    try {
                        adVideoView?.releaseVideo("NewGameLandLiveRecommendAdapter, removeAdVideoView")
                        notifyDataSetChanged()
                        val parent = adVideoView?.parent
                        if (parent is ViewGroup) {
                            parent.removeView(adVideoView)
                        }
                        // Cleared so the next ad bind creates a new view with the current listener
                        // and completion flag.
                        adVideoView = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LogUtil.info(TAG, "NewGameLandLiveRecommendAdapter : removeAdVideoView from: $from")
                    break
                }
            }
        }
    }

    companion object {
        private val TAG = "NewGameLandLiveRecommendAdapter"
    }

    fun setOffLineAdComplete(offLineAdComplete: Boolean) {
        this.offLineAdComplete = offLineAdComplete;
    }

    fun setOffLineView(offLineView: IOffLineView?) {
        this.offLineView = offLineView;
    }

    fun addAnchorId(anchorId: Long) {
        anchorIds.add(anchorId)
    }

    fun clearAnchorIds() {
        anchorIds.clear()
    }

    /**
     * Pauses the shared ad video; does nothing if no ad view exists.
     */
    fun recycleAdVideo() {
        adVideoView?.pauseVideo()
    }

    fun pauseAdVideo() {

        val parent = adVideoView?.parent
        if (parent is ViewGroup) {
            val isShown = adVideoView?.isShown
            if (isShown == true) {
                adVideoView?.playVideo(TAG)
            }
        }
    }

    /**
     * Same as removeAdVideoView, tagged with this caller's name for the log.
     */
    fun releaseAdVideo() {
        removeAdVideoView("releaseAdVideo")
    }
}
