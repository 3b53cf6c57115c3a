/*
 * Shows an anchor's weekly star rank as "NO. n" beside a gift icon, using views inflated from
 * star_level_layout. updateFromAnchorInfo reads the first entry of a gift-info response and hides
 * the view when that entry has no positive rank. updateFromGiftNotice only updates the view or
 * reveals it. A click builds a rank page URL and posts it through EventBusManager.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.component.rank_api.RankFeatureSdk
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.utils.JsUrlBuilder
import com.calnorel.wup.weekrank.AnchorGiftInfoRsp
import com.calnorel.wup.weekrank.WeekGiftNotice
import huya.com.image.manager.ImageLoadManager

class StarLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var tvStarLevel: TextView
    private lateinit var ivAvatar: ImageView

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.star_level_layout, this)
        tvStarLevel = findViewById(R.id.tv_star_level)
        ivAvatar = findViewById(R.id.iv_avatar)
        setOnClickListener { v: View ->
            onLevelClick(v)
        }
    }

    fun updateFromAnchorInfo(anchorGiftInfoRsp: AnchorGiftInfoRsp?) {
        // Only the first giftInfos entry is used; a null response, a null or empty list, or a rank
        // of 0 or less hides the whole view.
        if (anchorGiftInfoRsp == null || anchorGiftInfoRsp.giftInfos == null || anchorGiftInfoRsp.giftInfos.isEmpty() || anchorGiftInfoRsp.giftInfos.get(0).rank <= 0) {
            visibility = GONE
            return
        }
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
        tvStarLevel.text = "NO. " + anchorGiftInfoRsp.giftInfos.get(0).rank
        val iconUrl = anchorGiftInfoRsp.giftInfos.get(0).giftPicUrl
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoadManager.getInstance().with(context).url(iconUrl).into(ivAvatar)
        } else {
            // An empty icon URL falls back to the circular placeholder on this path.
            ImageLoadManager.getInstance().with(context).res(R.drawable.place_holder_avatar_circle_new).into(ivAvatar)
        }
    }

    fun updateFromGiftNotice(weekGiftNotice: WeekGiftNotice?) {
        // Unlike the response path, a missing notice or a rank of 0 or less leaves the view and
        // its contents as they are.
        if (weekGiftNotice == null || weekGiftNotice.rank <= 0) return
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
        tvStarLevel.text = "NO. " + weekGiftNotice.rank
        val iconUrl = weekGiftNotice.giftPicUrl
        // An empty URL keeps whatever icon was loaded before.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoadManager.getInstance().with(context).url(iconUrl).into(ivAvatar)
        }
    }

    private fun onLevelClick(v: View) {
        // Passes night mode to the URL builder and sets _isShow to "1" when the room type is 2,
        // otherwise "0".
        val url = JsUrlBuilder().init(RankFeatureSdk.getRankUrl("WEEK_HOUR_STAR"), NightShiftManager.getInstance().isNightMode()).appendParam("_anchorId", LiveFeatureSdk.getAnchorId().toString()).appendParam("_from", "2").appendParam("_isShow", if (LiveFeatureSdk.getRoomType().toInt() == 2) "1" else "0").build()
        EventBusManager.postIfHasSubscriber(EventCenter<String>(48, url))
    }
}
