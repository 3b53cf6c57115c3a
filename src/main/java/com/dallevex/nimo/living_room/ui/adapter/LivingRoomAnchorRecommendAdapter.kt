/*
 * Feeds a RecyclerView of recommended live-room cards, choosing one of three row layouts per card
 * and highlighting the card whose anchor matches anchorId. getItemViewType reads the first
 * LiveRoomView of a card with cardType 1 and maps its cover style, or failing that its
 * templateType, to a view type. onCreateViewHolder then inflates the matching holder, or an empty
 * stub for -1. onBindViewHolder repeats the cardType and first-room checks, hands drawing to the
 * holder along with the shared listener and URL replacers, and adds a card-level click handler.
 * Setting anchorId rebinds every row so the highlight moves.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.viewholer.LiveAudioViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveEmptyStubViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveShowViewHolder
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.databinding.NewRoomLandLiveRecommendRvItemLayoutBinding
import com.dallevex.nimo.living_room.ui.adapter.viewholder.NewGameLiveRecommendViewHolder
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil
import com.dallevex.nimo.living_room.ui.utils.VideoAndLiveUtil
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * Description : 直播间推荐adapter
 */
class LivingRoomAnchorRecommendAdapter(private val context: Context): BaseRcvAdapter<Card, RecyclerView.ViewHolder>() {

    /**
     * Receives card clicks from the container handlers set in onBindViewHolder and is also passed
     * into each holder's bind call; when null, the onCardClick call is skipped.
     */
    var onItemClickListener: OnLiveItemClickListener? = null

    private var liveItemExposure: HomeLiveItemExposure? = null

    /**
     * Anchor whose card is drawn highlighted; zero or negative values never match, so they clear
     * every highlight. The setter calls notifyDataSetChanged so all visible rows rebind and the
     * overlay moves to the new card.
     */
    var anchorId = 0L
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Replacer used only for game-style rows, built lazily on first bind with the alpha flag set.
     */
    private val gameUrlReplacer: ImageRequestUrlReplaceImpl by lazy {
        ImageRequestUrlReplaceImpl().apply {
            setAlphaFlag(true)
        }
    }

    /**
     * Separate replacer shared by audio and show rows, configured the same way.
     */
    private val urlReplacer: ImageRequestUrlReplaceImpl by lazy {
        ImageRequestUrlReplaceImpl().apply {
            setAlphaFlag(true)
        }
    }

    override fun getItemCount(): Int {
        // A null list is treated as empty.
        return if (null != mDataList) mDataList.size else 0
    }

    /**
     * Example: a cardType 1 card whose first room resolves to compactStyle gives LIVE_GAME_TYPE;
     * if the style matches none of the three, a templateType of 2 gives LIVE_SHOW_TYPE. Any other
     * cardType, a missing room list or an unknown template yields -1, which onCreateViewHolder
     * turns into an empty stub.
     */
    override fun getItemViewType(position: Int): Int {
        // Any exception while reading the card, such as get(0) on an empty room list, is caught
        // and ends in the -1 fallback below.
        try {
            val liveRoomView = mDataList
                    .safeGet(position)
                    ?.takeIf {
                        it.cardType == 1
                    }
                    ?.liveRoomView
                    ?.get(0) ?: return -1

            //根据直播间type处理不同的样式
            return when (LivingRoomUtil.resolveViewCoverStyle(liveRoomView)) {
                LivingRoomUtil.compactStyle -> {
                    LIVE_GAME_TYPE
                }
                LivingRoomUtil.defaultStyle -> {
                    LIVE_SHOW_TYPE
                }
                LivingRoomUtil.wideStyle -> {
                    LIVE_AUDIO_TYPE
                }
                else -> {
                    // Fallback for styles not covered above: the same first room is read again,
                    // and its templateType is mapped with the same numbering as the view-type
                    // constants.
                    val itemLiveType = mDataList
                            .safeGet(position)
                            ?.takeIf {
                                it.cardType == 1
                            }
                            ?.liveRoomView
                            ?.get(0)
                            ?.templateType

                    when (itemLiveType) {
                        1 -> LIVE_GAME_TYPE
                        2 -> LIVE_SHOW_TYPE
                        3 -> LIVE_AUDIO_TYPE
                        else -> -1
                    }
                }
            }
        } catch (e: Throwable) {
            // any failure falls back to the unknown type
        }
        return -1
    }





    /**
     * Rows whose card is not cardType 1 or has no first room are left unbound; stub holders match
     * none of the branches below and stay as inflated.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        mDataList?.safeGet(position)?.let {rec->
            rec.liveRoomView?.let {view->
                val room = view.safeGet<LiveRoomView>(0) ?: return
                // This check runs after the room lookup, so a non-live card with no rooms returns
                // silently, without the warning.
                when(rec.cardType){
                    1 -> {} else -> {
                        LogUtil.warn(TAG, "return, card type not is live_room type=${rec.cardType}")
                        return
                    }
                }

                when(viewHolder){
                    is NewGameLiveRecommendViewHolder -> {
                        viewHolder.updateLiveGameItem(
                                context,
                                position,
                                room,
                                gameUrlReplacer,
                                onItemClickListener,
                                liveItemExposure
                        )
                        // The card-level handler reports the whole Card, not just the room, with
                        // the position captured at this bind. It then passes the cover image's
                        // bitmap to recycleCaptureFrame.
                        viewHolder.groupContainer?.setOnClickListener {
                            onItemClickListener?.onCardClick(it, position, rec)
                            LivingTempUtil.recycleCaptureFrame(LivingRoomUtil.getBitmapFromView(viewHolder.coverImage), true)
                        }
                        // Highlight only when the card's anchor equals anchorId and anchorId is
                        // positive, e.g. anchorId 42 and a card whose anchor is 42.
                        val anchorId5 = VideoAndLiveUtil.getAnchorId5(rec)
                        if (anchorId == anchorId5 && anchorId > 0){
                            viewHolder.overlayView2?.setVisible()
                            viewHolder.overlayView2?.setBackgroundResource(R.drawable.bg_cycle_stroke_indigoblue660)
                            viewHolder.frameContainer?.setBackgroundResource(R.drawable.bg_live_room_view)
                            viewHolder.animationView?.setVisible()
                            viewHolder.animationView?.playAnimation()
                            viewHolder.frameContainer?.let {
                                // Insets the content by 2dp on each side inside the new
                                // background.
                                val padding = 2f.dpToPx()
                                it.setPadding(padding, padding, padding, padding)
                            }
                        }else{
                            // Holders are recycled, so every highlight property set above is reset
                            // here; otherwise a reused row would keep a previous card's overlay,
                            // animation or padding.
                            viewHolder.overlayView2?.setGone()
                            viewHolder.frameContainer?.setBackgroundResource(0)
                            viewHolder.animationView?.cancelAnimation()
                            viewHolder.animationView?.setGone()
                            viewHolder.frameContainer?.setPadding(0,0,0,0)

                        }
                    }
                    is LiveAudioViewHolder -> {
                        // Audio rows get the same delegation and click handling as game rows but
                        // never the anchor highlight.
                        viewHolder.bindRoom(
                                context,
                                position,
                                room,
                                urlReplacer,
                                onItemClickListener,
                                liveItemExposure
                        )
                        viewHolder.groupContainer?.setOnClickListener {
                            onItemClickListener?.onCardClick(it, position, rec)
                            LivingTempUtil.recycleCaptureFrame(LivingRoomUtil.getBitmapFromView(viewHolder.coverImage), true)
                        }

                    }
                    is LiveShowViewHolder -> {
                        viewHolder.updateLiveShowItem(
                                context,
                                position,
                                room,
                                urlReplacer,
                                onItemClickListener,
                                liveItemExposure
                        )
                        viewHolder.groupContainer?.setOnClickListener {
                            onItemClickListener?.onCardClick(it, position, rec)
                            LivingTempUtil.recycleCaptureFrame(LivingRoomUtil.getBitmapFromView(viewHolder.coverImage), true)
                        }

                    }
                }
            }
        }



    }

    /**
     * Maps each view type from getItemViewType to a holder; game rows use a data-binding layout,
     * while show and audio rows inflate plain views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LIVE_GAME_TYPE -> {
                val binding = DataBindingUtil.inflate<NewRoomLandLiveRecommendRvItemLayoutBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.new_room_land_live_recommend_rv_item_layout,
                        parent,
                        false
                )
                return NewGameLiveRecommendViewHolder(binding)
            }
            LIVE_SHOW_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.live_show_live_recommend_rv_item_layout,
                        parent,
                        false)
                return LiveShowViewHolder(view)
            }

            LIVE_AUDIO_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.live_audio_live_recommend_rv_item_layout,
                        parent,
                        false)
                LiveAudioViewHolder(view)
            }

            else -> {
                // Unknown types (-1) get a stub: an inflated expose_empty_layout for a user
                // AppProvider reports as new, otherwise a bare View.
                if (AppProvider.isNewUser()) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.expose_empty_layout, parent, false)
                    return LiveEmptyStubViewHolder(view)
                } else {
                    val view = View(context)
                    return LiveEmptyStubViewHolder(view)
                }

            }
        }
    }
    companion object {
        /**
         * These values match the templateType numbers used in getItemViewType's fallback; -1 is
         * reserved for the stub.
         */
        private const val LIVE_GAME_TYPE = 1
        private const val LIVE_SHOW_TYPE = 2
        private const val LIVE_AUDIO_TYPE = 3
        private const val TAG = "LivingRoomAnchorRecommendAdapter"

    }



}
