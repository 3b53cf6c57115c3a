/*
 * Shows a list of LiveVideoView entries as small video cards in a RecyclerView and passes taps to
 * an IPersonalVideoClickListener. replaceItems fills the adapter's own list and refreshes it.
 * onCreateViewHolder inflates the small card layout with labels shown. onBindViewHolder binds each
 * entry and installs click handlers that either build a StartPersonalPlayer request or pass the
 * entry on. Each bind and each click also reports through the IPersonal feature, tagged
 * "personal_" followed by the adapter type.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.mine.ui.personal.bean.StartPersonalPlayer
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalVideoClickListener
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.LiveVideoView

class PersonalVideoItemAdapter(type : Int?,context : Context?) : RecyclerView.Adapter<VideoCardViewHolder>() {
    /**
     * Stays null until the first non-null replaceItems call; until then getItemCount returns 0 and
     * onBindViewHolder returns at once.
     */
    private var items : MutableList<LiveVideoView>? = null
    private var clickListener : IPersonalVideoClickListener? = null
    private var adapterType : Int? = type
    private var context : Context? = context
    /**
     * Looked up once, at construction; if FeatureManager returns null, every videoReporter call
     * below is skipped.
     */
    private var personalFeature : IPersonal? = FeatureManager.getFeature(IPersonal::class.java)


    init {
        LogUtil.debugWithTag("PersonalVideoItemAdapter","rkent PersonalVideoItemAdapter : init type : $type")
    }


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: VideoCardViewHolder, position: Int) {
        val list = items ?: return
        // Any exception while binding, such as an out-of-range position, is swallowed and the
        // holder keeps whatever it showed before.
        try {
            val liveVideoView = list[position]
            // Margins are set again on every bind, so a recycled holder gets the same spacing.
            holder.setItemMargins(0,0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp8),0)
            holder.bind(liveVideoView)
            // A new listener is attached on every bind; it captures this position and this entry,
            // so a later tap uses the data bound here.
            holder.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                override fun onItemClick() {
                    if (clickListener != null) {
                        // Copies the playback fields from the entry into the builder; businessType
                        // and cdnFlag are turned into strings first.
                        clickListener?.onPlayerStart(position, StartPersonalPlayer.Build().withAnchorId(liveVideoView.anchorId)
                                .withRoomId(liveVideoView.roomId).withVideoResolution(liveVideoView.videoResolution)
                                .withVideoUrl(liveVideoView.videoUrl).withBusinessType(liveVideoView.businessType.toString())
                                .withCdnFlag(liveVideoView.cdnFlag.toString()).withResourceId(liveVideoView.resourceId)
                                .withTitle(liveVideoView.title).withLoopTime(liveVideoView.loopTime)
                                .build())
                        if (personalFeature != null) {
                            // An item tap reports with false, but only when a click listener is
                            // set.
                            personalFeature?.videoReporter(position, "personal_$adapterType",liveVideoView,false)
                        }
                    }
                }

                // An author tap hands the raw entry to onVideoClick and reports with true; the
                // report is sent even when no listener is set.
                override fun onAuthorClick() {
                    if (clickListener != null) {
                        clickListener?.onVideoClick(liveVideoView)
                    }
                    if (personalFeature != null) {
                        personalFeature?.videoReporter(position, "personal_$adapterType",liveVideoView,true)
                    }
                }

            })
            if (personalFeature != null) {
                // Reported on every bind with false, so binding the same position again reports it
                // again.
                personalFeature?.videoReporter(position, "personal_$adapterType",liveVideoView,false)
            }
        } catch (ignored: Throwable) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCardViewHolder {
        val cardView = LayoutInflater.from(parent.context).inflate(VideoCardViewHolder.getSmallItemLayout(),parent,false)
        val cardViewHolder = VideoCardViewHolder(cardView)
        cardViewHolder.setLabelVisible(true)
        return cardViewHolder
    }

    fun setClickListener(listener : IPersonalVideoClickListener?){
        clickListener = listener
    }


    /**
     * A null argument leaves the current items unchanged, while an empty list clears them. The
     * elements are copied into the adapter's own list, so later changes to the caller's list don't
     * show until the next call.
     */
    fun replaceItems(data : List<LiveVideoView>?) {
        try {
            data?.let {
                if (items==null){
                    items = mutableListOf()
                }
                items?.clear()
                items?.addAll(it)
                notifyDataSetChanged()
            }
        }catch (ignore : Throwable){}
    }






}
