/*
 * Shows one recommended live room as a card with a cover, streamer name, viewer count, a title
 * line and optional team and reason chips, and reports show and click events for it. Assigning
 * `data` runs `updateViews`, which rebuilds every part of the card from `data` and the plain
 * properties. Those properties must be set before `data`, because the rebind reads them at that
 * moment. Clicking the card opens the room and sends the click event. `reportShow` sends the
 * matching show event using the same tracking fields.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dallevex.nimo.common.utils.dpToPxExact
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class OfflineRecommendRoomView : FrameLayout {
    private lateinit var coverView: ImageView
    private lateinit var anchorView: TextView
    private lateinit var numView: TextView
    private lateinit var teamView: TextView
    private lateinit var reasonView: TextView
    private lateinit var reasonTitleView: TextView
    /**
     * Each assignment rebinds the card at once, so `name`, `associateType`, `teamName` and
     * `recommendReason` must already hold their final values. A lateinit one that is read while
     * still unset throws.
     */
    var data: LiveRoomView? = null
        set(value) {
            field = value
            updateViews()
        }

    var name: String? = null
    /**
     * Only values 1 and 2 set the title line and a tracking source. Value 2 also allows the team
     * chip.
     */
    var associateType = 0
    lateinit var teamName: String
    lateinit var recommendReason: String
    /**
     * `position` and `hasSchedule` are read only by `trackEvent`, so they must be set before
     * `reportShow` or a click.
     */
    lateinit var position: String
    lateinit var hasSchedule: String


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    companion object {
        @JvmStatic
        private fun handleClick(instance: OfflineRecommendRoomView, v: View) {
            // A click that arrives before any `data` is set does nothing.
            val data = instance.data ?: return
            // The host context must be a FragmentActivity, otherwise this cast throws.
            GameRoomUtils.openGameRoom(instance.context as FragmentActivity, data)
            instance.trackEvent(data, "usr/click/streamer_related_recommend_live")
        }
    }

    private fun trackEvent(data: LiveRoomView, eventId: String) {
        // A "popular" source overrides `associateType`. For example, source "other" with
        // `associateType` 2 gives "esportsteam_recommend", and `associateType` 0 gives an empty
        // source.
        val source = if (data.source == "popular") {
            "popular_fillin"
        } else {
            when (associateType) {
                1 -> "streamer_recommend"
                2 -> "esportsteam_recommend"
                else -> ""
            }
        }
        DataTrackerManager.getInstance().onEvent(eventId, mapOf(
                "position" to position,
                "source" to source,
                "recommend_tag" to recommendReason,
                "streamer_schedule" to hasSchedule
        )
        )
    }

    private fun initView() {
        val root = LayoutInflater.from(context).inflate(R.layout.view_offline_recommend_room_layout, this)
        reasonTitleView = root.findViewById(R.id.tv_reason_title)
        anchorView = root.findViewById(R.id.tv_anchor)
        numView = root.findViewById(R.id.tv_view_num)
        coverView = root.findViewById(R.id.iv_cover)
        teamView = root.findViewById(R.id.tv_team)
        reasonView = root.findViewById(R.id.tv_reason)
        root.setOnClickListener { handleClick(this, it) }
        // `data` is still null during construction, so this call returns at once. The real bind
        // happens in the `data` setter.
        updateViews()
    }

    private fun updateViews() {
        data ?: return
        // Takes the URL of the first screenshot whose key is 2. If there is none, or its URL is
        // empty, the placeholder drawable is used.
        val cover = data!!.roomScreenshots?.firstOrNull { it.screenshotKey == 2 }?.url

        if (TextUtils.isEmpty(cover)) {
            coverView.setImageResource(R.drawable.place_holder_list)
        } else {
            ImageLoadManager.getInstance()
                    .with(context)
                    .url(cover)
                    .rectRoundCorner(dpToPxExact(4.0f).toInt())
                    .into(coverView)
        }

        anchorView.text = data!!.anchorName
        numView.text = NumberConvertUtil.formatCountWithSpacedK(data!!.viewerNum)
        // Both chips are hidden first so that a rebind never keeps chips from the previous room.
        // Each is shown again below only if its condition holds.
        teamView.visibility = View.GONE
        reasonView.visibility = View.GONE
        val isPopular = "popular" == data?.source
        if (associateType == 1 || associateType == 2) {
            reasonTitleView.run {
                if (!TextUtils.isEmpty(name)) {
                    val all_live_rcm = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.bigstreamer_related_recommend)!!
                    // The span starts where the placeholder sits in the template and covers
                    // `name.length` characters after formatting. For example, if the template were
                    // "More from %1$s", the index would be 10, and name "Ana" would colour 10..13.
                    val index = all_live_rcm.indexOf("%1\$s")
                    val text = String.format(all_live_rcm, name)
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), index, index + name!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    reasonTitleView.text = spannableString
                } else {
                    // With no name, the generic string is used instead of the personalised one.
                    val all_live_rcm = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.all_live_rcm)
                    val text = String.format(all_live_rcm)
                    reasonTitleView.text = text
                }
            }
            // The team chip needs `associateType` 2 and a source other than "popular".
            if (associateType == 2 && !isPopular) {
                teamView.text = teamName
                val color_292929 = ResourceUtils.getColor2(R.color.color_292929)
                teamView.background = CornersDrawable(color_292929, floatArrayOf(dpToPxExact(2.0f), 2f, 2f, dpToPxExact(2.0f)))
                teamView.visibility = View.VISIBLE
            }
        }
        // The reason chip appears for any `associateType` when `recommendReason` is non-empty and
        // the source is not "popular".
        if (TextUtils.isEmpty(recommendReason).not() && !isPopular) {
            reasonView.let {
                it.text = recommendReason
                it.visibility = View.VISIBLE
                val color_292929 = ResourceUtils.getColor2(R.color.color_292929)
                it.background = CornersDrawable(color_292929, floatArrayOf(dpToPxExact(2.0f), 2f, 2f, dpToPxExact(2.0f)))
            }
        }

        // Runs last, so popular rooms always end up with the generic title, whatever the branch
        // above wrote.
        if (isPopular) {
            reasonTitleView.run {
                val all_live_rcm = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.all_live_rcm)
                val text = String.format(all_live_rcm)
                reasonTitleView.text = text
            }
        }
    }

    /**
     * Does nothing until `data` is set.
     */
    fun reportShow() {
        data?.let {
            trackEvent(it, "sys/show/streamer_related_recommend_live")
        }
    }

}
