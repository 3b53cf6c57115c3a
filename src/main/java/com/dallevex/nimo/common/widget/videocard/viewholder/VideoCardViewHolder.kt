/*
 * Fills one video card with a LiveVideoView's cover, avatar, title, duration, author, play count,
 * date and type label, and routes taps to an ItemClickListener. The child views are looked up
 * once, when the holder is constructed. bind and bindWithTheme fill the same fields, and the
 * latter also switches background and text colors for a dark or light theme. Both wire click
 * handlers that read the listener field at tap time, so setItemClickListener may be called before
 * or after binding. The companion supplies the layout ids that callers inflate for each card size.
 */
package com.dallevex.nimo.common.widget.videocard.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.TimeUtils
import com.dallevex.nimo.utils.VideoAntiTimeTracker
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.image.manager.ImageLoadManager

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class VideoCardViewHolder(itemView: View) : AbsViewHolder(itemView) {
    private var itemClickListener: ItemClickListener? = null

    private val coverView: ImageView = itemView.findViewById(R.id.cover)
    private val durationText: TextView = itemView.findViewById(R.id.video_time_text)
    private val titleText: TextView = itemView.findViewById(R.id.video_title_text)
    private val authorNameText: TextView = itemView.findViewById(R.id.user_name_text)
    private val playerCountText: TextView = itemView.findViewById(R.id.player_count_text)
    private val createdTimeText: TextView = itemView.findViewById(R.id.time_text)
    private val avatarShapeView: NiMoShapeView = itemView.findViewById(R.id.shape_avatar)
    private val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
    private val labelText: TextView = itemView.findViewById(R.id.tv_video_label)
    private val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content_layout)
    private val streamingAnimView: NiMoAnimationView = itemView.findViewById(R.id.anim_streaming)
    /**
     * Read only inside updateLabel during a bind, so setLabelVisible must be called before bind to
     * affect the card; it never hides the Replay label.
     */
    private var labelVisible = true

    /**
     * Fills the same content as bind and adds theme colors. Unlike bind, it does not call
     * VideoAntiTimeTracker.markTime, and a date formatting exception is caught here, which leaves
     * the date text empty.
     */
    fun bindWithTheme(item: LiveVideoView, blackTheme: Boolean) {
        if (blackTheme) {
            contentLayout.setBackgroundResource(R.drawable.bg_video_card_desc_shape_black)
            titleText.setTextColor(itemView.context.resources.getColor(R.color.text_color_white_to_white))
            authorNameText.setTextColor(itemView.context.resources.getColor(R.color.text_color_white_to_white))
        } else {
            contentLayout.setBackgroundResource(R.drawable.bg_video_card_desc_shape)
            titleText.setTextColor(itemView.context.resources.getColor(R.color.common_text_level1))
            authorNameText.setTextColor(itemView.context.resources.getColor(R.color.common_text_level1))
        }
        ImageLoadManager.getInstance().with(itemView.context)
            .placeHolder(R.drawable.place_holder_list).error(R.drawable.place_holder_list)
            .url(item.showScreenshots)
            .rectRoundCorner(itemView.context.resources.getDimension(R.dimen.dp4).toInt(), 1001)
            .into(coverView)
        ImageLoadManager.getInstance().with(itemView.context)
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .url(item.authorAvatarUrl).asCircle().into(avatarView)
        titleText.text = item.title.trim()
        durationText.text = formatDuration(item.playDuration)
        authorNameText.text = item.author
        playerCountText.text = NumberConvertUtil.formatShortCountWithBillions(item.playNum)
        val createdTime = try {
            TimeUtils.formatInDefaultZone(item.createdTime, SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        createdTimeText.text = createdTime
        updateLabel(item.dotType)
        bindClickListeners()
        // A missing authorLiveRoomInfo counts as not streaming, as does any status other than 1.
        updateStreamingBorder(item.authorLiveRoomInfo?.liveStreamStatus == 1)
    }

    /**
     * dotType 1 shows Replay regardless of labelVisible, 4 shows Clip, and any other value shows
     * Video; the last two are hidden when labelVisible is false.
     */
    private fun updateLabel(itemType: Int) {
        when (itemType) {
            1 -> {
                labelText.text = "Replay"
                labelText.visibility = View.VISIBLE
            }
            4 -> {
                labelText.text = "Clip"
                labelText.visibility = if (labelVisible) View.VISIBLE else View.GONE
            }
            else -> {
                labelText.text = "Video"
                labelText.visibility = if (labelVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Each lambda looks up itemClickListener when tapped, so a listener set after binding still
     * receives events; taps on the avatar, the name or the date all count as author taps.
     */
    private fun bindClickListeners() {
        itemView.setOnClickListener { itemClickListener?.onItemClick() }
        avatarView.setOnClickListener { itemClickListener?.onAuthorClick() }
        authorNameText.setOnClickListener { itemClickListener?.onAuthorClick() }
        createdTimeText.setOnClickListener { itemClickListener?.onAuthorClick() }
    }

    /**
     * When streaming, the animation is shown and the avatar's two borders are colored; otherwise
     * both borders turn transparent, so a recycled card does not keep a previous item's ring.
     */
    private fun updateStreamingBorder(streaming: Boolean) {
        if (streaming) {
            streamingAnimView.visibility = View.VISIBLE
            avatarShapeView.setBorderColor(ResourceUtils.getColor2(R.color.color_e6175c))
            avatarShapeView.setSecondBorderColor(ResourceUtils.getColor2(R.color.white))
        } else {
            streamingAnimView.visibility = View.GONE
            avatarShapeView.setBorderColor(ResourceUtils.getColor2(R.color.color_transparent))
            avatarShapeView.setSecondBorderColor(ResourceUtils.getColor2(R.color.color_transparent))
        }
    }

    /**
     * playDuration is treated as milliseconds: 3,725,000 is 3725 s and 3725 / 3600 = 1, so the
     * pattern is HH:mm:ss, while 3,599,000 gives 3599 / 3600 = 0, so the pattern is mm:ss. The UTC
     * zone is passed so the pattern is applied without a local offset.
     */
    fun formatDuration(playDuration: Long): String {
        val hasHour = (playDuration / 1000) / 3600 > 0
        return TextHelper.getFormatTime(
            playDuration,
            if (hasHour) "HH:mm:ss" else "mm:ss", TimeZone.getTimeZone("UTC"), Locale.US
        )
    }

    fun bind(item: LiveVideoView) {
        ImageLoadManager.getInstance().with(itemView.context)
            .placeHolder(R.drawable.place_holder_list)
            .error(R.drawable.place_holder_list)
            .url(item.showScreenshots)
            .rectRoundCorner(itemView.context.resources.getDimension(R.dimen.dp4).toInt(), 1001)
            .into(coverView)
        ImageLoadManager.getInstance().with(itemView.context)
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .url(item.authorAvatarUrl).asCircle().into(avatarView)

        titleText.text = item.title.trim()
        durationText.text = formatDuration(item.playDuration)
        authorNameText.text = item.author
        playerCountText.text = NumberConvertUtil.formatShortCountWithBillions(item.playNum)
        // This call is not wrapped in try/catch here, so a formatting exception propagates to the
        // caller.
        createdTimeText.text =
            TimeUtils.formatInDefaultZone(item.createdTime, SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH))
        // Records the video URL with VideoAntiTimeTracker each time the card is bound.
        VideoAntiTimeTracker.getInstance().markTime(item.videoUrl)

        updateLabel(item.dotType)
        bindClickListeners()
        updateStreamingBorder(item.authorLiveRoomInfo?.liveStreamStatus == 1)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick()
        fun onAuthorClick()
    }

    /**
     * The arguments are start and end, but setMargins takes left and right, so they are swapped
     * under a right-to-left locale: an end of 5 becomes a right margin in left-to-right and a left
     * margin in right-to-left. itemView's layout params must be RecyclerView.LayoutParams, as they
     * are when the item is inflated against a RecyclerView parent.
     */
    fun setItemMargins(start: Int, top: Int, end: Int, bottom: Int) {
        if (!CommonUtil.isRtlLocale()) {
            (itemView.layoutParams as RecyclerView.LayoutParams).setMargins(start, top, end, bottom)
        } else {
            (itemView.layoutParams as RecyclerView.LayoutParams).setMargins(end, top, start, bottom)
        }
    }

    fun setLabelVisible(labelVisible: Boolean) {
        this.labelVisible = labelVisible
    }

    /**
     * Holds the layout ids for the card sizes. The layout fields are private and read only through
     * their getters; defaultStyle returns the medium layout, and ITEM_NORMAL is the same layout as
     * getCommonItemLayout.
     */
    companion object {
        /** The normal two-column card layout. */
        val ITEM_NORMAL = R.layout.layout_video_card_common_item

        fun defaultStyle(): Int = getDefaultItemLayout()

        private var smallItemLayout = R.layout.layout_video_card_small_item

        fun getSmallItemLayout(): Int {
            return smallItemLayout
        }

        private var commonItemLayout = R.layout.layout_video_card_common_item

        fun getCommonItemLayout(): Int {
            return commonItemLayout
        }

        private var mediumItemLayout = R.layout.layout_video_card_medium_item

        fun getDefaultItemLayout(): Int {
            return mediumItemLayout
        }

        private var endLandItemLayout = R.layout.layout_video_end_land_item

        fun getEndLandItemLayout(): Int {
            return endLandItemLayout
        }
    }
}
