/*
 * Shows a match notice card for one MatchRecommendView. Assigning matchRecommendView re-runs
 * updateView, which fills the anchor avatar, a rounded cover image and a status line from the
 * first entry of its live room list, and then logs a show event. The status line combines the host
 * room's anchor name, read from LivingRoomManager, with the match title. The cover image's click
 * handler reads matchRecommendView when the click happens, so it acts on the latest assignment,
 * and opens the matched room through LivingFloatingVideoUtil with a click event.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.MatchRecommendView
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication

class MatchLandNoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as parent attaches the layout and returns this view, so rootView is the
     * card itself and the lookups below search its inflated children.
     */
    private var rootView: View? = null
    private var coverImage: ImageView? = null
    private var statusText: TextView? = null
    private var anchorAvatar: AvatarView? = null

    /**
     * Every assignment, null included, re-runs updateView; null leaves the current avatar, image
     * and text in place and only reinstalls the click handler.
     */
    var matchRecommendView: MatchRecommendView? = null
        set(value) {
            field = value
            updateView()
        }

    init {
        initView()
    }

    private fun initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_match_notice, this)
        coverImage = rootView?.findViewById(R.id.iv_match_bg)
        statusText = rootView?.findViewById(R.id.tv_content)
        anchorAvatar = rootView?.findViewById(R.id.iv_avatar)
        // matchRecommendView is still null here, so this call only installs the click handler.
        updateView()

    }

    private fun updateView() {
        matchRecommendView?.let {
            // Only the first live room is used; a null or empty list skips the avatar, cover, text
            // and show event, but the click handler below is still set.
            val entRoomView = it.liveRoomView?.firstOrNull()
            entRoomView?.let { roomInfo ->
                this.anchorAvatar?.setAvatar(roomInfo.anchorAvatarUrl)
                coverImage?.let {
                    var url = ""
                    // The loop does not stop at a match, so the last screenshot whose key is 2
                    // wins: with keys 1, 2, 2 and urls a, b, c the cover loads c. If none matches,
                    // url stays empty and the previous image remains.
                    roomInfo.roomScreenshots?.forEach { shot -> if (shot != null && shot.screenshotKey == 2) url = shot.url }
                    if (!TextUtils.isEmpty(url)) {
                        // The corner radius is the dp6 dimension in pixels, truncated by toInt.
                        ImageLoadManager.getInstance().with(context).url(url).rectRoundCorner(CommonApplication.getContext().resources
                            .getDimension(huya.com.libcommon.R.dimen.dp6).toInt(), 1007).into(it)
                    }
                }
                statusText?.let { textView ->
                  kotlin.runCatching {
                        // The outer runCatching also covers this cast, so a host property that is
                        // not a RoomBean leaves the text unchanged instead of throwing; a missing
                        // host gives an empty anchor name.
                        val hostRoomInfo = LivingRoomManager.getInstance().hostRoomProperty?.propertiesValue as RoomBean?
                        val anchorName = hostRoomInfo?.anchorName?:""
                        val matchInfo = it.matchAnchorInfo
                        val windowMatchName = matchInfo?.title?:""
                        var tipsText = ""
                        // a failure while building the tips still leaves an empty text on the view
                        kotlin.runCatching {
                            val tips = StringBuilder()
                            // Status 3, and status 2 with match info, each build a formatted
                            // sentence (anchor name, then match title) followed by a second
                            // resource string; any other status sets an empty text.
                            tipsText = when {
                                it.matchStatus == 3 -> {
                                    tips.append(String.format(ResourceUtils.getString(R.string.match_tips_playing), anchorName, windowMatchName))
                                    tips.append(ResourceUtils.getString(R.string.match_tips_cheer_up))
                                    tips.toString()
                                }
                                it.matchStatus == 2 && it.matchAnchorInfo != null-> {
                                    tips.append(String.format(ResourceUtils.getString(R.string.match_tips_joined), anchorName, windowMatchName))
                                    tips.append(ResourceUtils.getString(R.string.match_tips_check_match))
                                    tips.toString()
                                }
                                else -> ""
                            }
                        }
                        textView.text = tipsText
                    }
                }
                kotlin.runCatching {
                    DataTrackerManager.getInstance().track("sys/show/matchtip-card", LinkedHashMap<String,String>().apply {
                        // Any status other than 3, including 0 and 1, is reported as in; uid is
                        // empty when there is no match info.
                        this["situation"] = if (it.matchStatus == 3) "on" else "in"
                        this["uid"] = it.matchAnchorInfo?.udbUserId?.toString()?:""
                    })
                }
            }
        }
        coverImage?.setOnClickListener {
            val recommendView = matchRecommendView
            // Clicks do nothing while the status is 1 or below; when matchRecommendView is null,
            // matchInfo below is null too, so the click is also ignored.
            if (recommendView != null && recommendView.matchStatus <= 1) {
               return@setOnClickListener
            }
            val matchInfo = recommendView?.matchAnchorInfo
            if (matchInfo != null) {
                    val livingIntent = Intent()
                    val bundle = Bundle()
                    // The activity is named by a string, so a rename of that class is not caught
                    // at compile time.
                    livingIntent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                    bundle.putString("from", "follow")
                    bundle.putLong("roomId", matchInfo.matchRoomId)
                    bundle.putLong("anchorId", matchInfo.udbUserId)
                    livingIntent.putExtras(bundle)
                    LivingFloatingVideoUtil.gotoLivingRoom(context, livingIntent)
                    DataTrackerManager.getInstance().track("usr/click/matchtip-card", LinkedHashMap<String, String>().apply {
                        // This situation comes from the match info's own status, not from the
                        // recommend view status checked above.
                        this["situation"] = if (matchInfo.matchStatus == 3) "on" else "in"
                        this["uid"] = matchInfo.udbUserId.toString()
                        this["matchuid"] = matchInfo.matchRoomId.toString()
                    })
                }
            }
    }
}
