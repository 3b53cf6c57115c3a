/*
 * Shows recommended anchors as rows with an avatar, a name, a verified badge and a follow button.
 * Follow state lives only in followedUids: setAnchors replaces the list and clears the set, and
 * markFollowed and unmarkFollowed change the set and trigger a rebind. Taps on the follow button
 * or avatar go to IFollowListener and are tracked with the live flag and streamerUid from
 * setStreamContext. A click never changes follow state by itself, so a row flips only after its
 * uid is marked or unmarked.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.repository.common.bean.FollowDataInfo
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class AnchorAdapter : RecyclerView.Adapter<AnchorAdapter.AnchorViewHolder>() {

    private val anchorList: ArrayList<LiveRoomView> = arrayListOf()

    private var followListener: IFollowListener? = null

    // 推荐列表主播的各种曝光，都会有对应的主播正在直播/下播
    private var live: Boolean = true

    // 推荐列表曝光，对应的大主播的streamerUid
    private var streamerUid: Long = 0L

    /**
     * Anchor ids to draw as followed, checked against LiveRoomView.anchorId on every bind.
     */
    private val followedUids: MutableSet<Long> = mutableSetOf()

    override fun getItemCount(): Int {
        return anchorList.size
    }

    override fun onBindViewHolder(holder: AnchorViewHolder, position: Int) {
        // Positions past the last index are skipped, e.g. with 3 anchors, position 3 fails 2 >= 3
        // and the row is left as it was.
        if (!(anchorList.size - 1 >= position)) {
            return
        }
        val liveRoomView = anchorList[position]
        holder.nameView.text = liveRoomView.anchorName
        // The purple outline is set first and replaced in the followed branch below.
        holder.followButton.background = CornersDrawable(ResourceUtils.getColor2(R.color.common_border_purple), 1f.dpToPx(), 4f.dpToPx().toFloat())
        val followed = followedUids.contains(liveRoomView.anchorId)
        // Captured at bind time; the click handler below sends this value as the requested follow
        // state.
        val toFollow = !followed
        if (!followed) {
            // 加粉
            val addStr = " " + ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.follow)
            val spannableString = SpannableString(addStr)
            val drawable = ResourceUtils.getDrawable2(com.dallevex.nimo.libpayment.R.drawable.ic_follow_plus)
            drawable.setBounds(0, 0, 16f.dpToPx(), 16f.dpToPx())
            val imageSpan = VerticalImageSpan(drawable)
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.followButton.setTextColor(ResourceUtils.getColor2(R.color.common_border_purple))
            holder.followButton.setText(spannableString)
        } else {
            // 已粉
            holder.followButton.background = CornersDrawable(ResourceUtils.getColor2(R.color.common_borderbutton_gray), 1f.dpToPx(), 4f.dpToPx().toFloat())
            holder.followButton.setTextColor(ResourceUtils.getColor2(R.color.common_borderbutton_gray))
            holder.followButton.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.has_follow))
        }

        holder.followButton.setOnClickListener {
            // Requests the opposite of the shown state; the row changes only once markFollowed or
            // unmarkFollowed is called.
            var info = FollowDataInfo(liveRoomView.anchorId, liveRoomView.id, toFollow)
            followListener?.onFollowChanged(info)
            if (toFollow) {
                // Positions are reported 1-based, so the first row is sent as "1"; only follow
                // requests are tracked, not unfollows.
                trackFollowClick(position + 1, liveRoomView.anchorId)
            }
        }

        holder.avatarView.setOnClickListener {
            followListener?.onAnchorClicked(liveRoomView)
            trackAvatarClick(position + 1, liveRoomView.anchorId)
        }

        // An empty or null URL shows the placeholder directly instead of starting a load.
        if (TextUtils.isEmpty(liveRoomView.anchorAvatarUrl)) {
            val drawable = ResourceUtils.getDrawable2(R.drawable.place_holder_avatar_circle)
            holder.avatarView.setImageDrawable(drawable)
        } else {
            ImageLoadManager.getInstance().with(holder.avatarView.context)
                .asCircle()
                .url(liveRoomView.anchorAvatarUrl)
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .into(holder.avatarView)
        }

        // Only the value 1 shows the badge; any other value hides it.
        if (liveRoomView.authenticatedAnchorV2 != 1) {
            holder.verifiedBadge.visibility = View.GONE
        } else {
            holder.verifiedBadge.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AnchorViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_recommend_anchor, null)
        val holder = AnchorViewHolder(view)
        return holder
    }

    private fun trackAvatarClick(position: Int, recommendedUid: Long) {
        // live and streamerUid are read when the click happens, so setStreamContext affects later
        // clicks without a rebind.
        val extraParams = mapOf<String, String>(
            "type" to (if (live) {
                "live"
            } else {
                "offlive"
            }),
            "streameruid" to streamerUid.toString(),
            "position" to position.toString(),
            "recommended_streameruid" to recommendedUid.toString()
        )
        val trackEvent = "usr/click/bigstreamer_related_follow_recommend_avatar"
        DataTrackerManager.getInstance().track(trackEvent, extraParams as Map<String, String>?)
    }

    private fun trackFollowClick(position: Int, recommendedUid: Long) {
        val extraParams = mapOf<String, String>(
            "type" to (if (live) {
                "live"
            } else {
                "offlive"
            }),
            "streameruid" to streamerUid.toString(),
            "position" to position.toString(),
            "recommended_streameruid" to recommendedUid.toString()
        )
        val trackEvent = "usr/click/bigstreamer_related_follow_recommend"
        DataTrackerManager.getInstance().track(trackEvent, extraParams as Map<String, String>?)
    }

    /**
     * Replaces the whole list and forgets every followed uid, so follow marks must be reapplied
     * after each new list.
     */
    fun setAnchors(value: ArrayList<LiveRoomView>) {
        anchorList.clear()
        followedUids.clear()
        anchorList.addAll(value)
        notifyDataSetChanged()
    }

    /**
     * Adds the uid and always redraws, even if it was already present.
     */
    fun markFollowed(id: Long) {
        followedUids.add(id)
        notifyDataSetChanged()
    }

    fun unmarkFollowed(id: Long) {
        // Redraws only when the uid was actually in the set.
        if (followedUids.remove(id)) {
            notifyDataSetChanged()
        }
    }

    fun setFollowListener(listener: IFollowListener?) {
        this.followListener = listener
    }

    fun setStreamContext(live: Boolean, streamerUid: Long) {
        this.live = live
        this.streamerUid = streamerUid
    }

    class AnchorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.iv_anchor_avatar)

        val verifiedBadge: ImageView = itemView.findViewById(R.id.iv_verified_badge)

        val nameView: TextView = itemView.findViewById(R.id.tv_anchor_name)

        val followButton: TextView = itemView.findViewById(R.id.tv_follow)
    }

    interface IFollowListener {
        fun onFollowChanged(followDataInfo: FollowDataInfo)
        fun onAnchorClicked(anchor: LiveRoomView)
    }
}
