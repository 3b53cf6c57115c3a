/*
 * Inflates a small rounded card that shows one live recommendation figure with a caption, and
 * fills it from a LiveRecmdPVStat. bindStat picks which count to show from iShowField and writes
 * it into the two inflated text views. It then reports a show event tagged with the current room
 * type, so each non-null bind sends one report.
 */
package com.dallevex.nimo.live_view.wishactivity.liveRecmdStat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimogameassist.view.MarqueeTextView
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.liveRecmdPVStatServant.LiveRecmdPVStat
import java.util.HashMap

class LiveRecmdPVStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    private var countView: TextView? = null
    private var titleView: MarqueeTextView? = null

    init {
        init()
    }

    private fun init() {
        // Inflating with this view as root attaches the layout's children directly to it, which is
        // what lets the findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.anchor_wish_live_recmd_pv_stat_view, this)
        countView = findViewById(R.id.tv_live_count)
        titleView = findViewById(R.id.tv_live_title)
        CommonUtil.applyLayoutDirection(this, false)
        // The 4dp corner radius is converted to pixels for the current screen density.
        this.setRoundCorners(DensityUtil.dpToPx(context, 4f))
    }

    fun bindStat(liveRecmdPVStat: LiveRecmdPVStat?) {
        // A null stat leaves both text views unchanged and sends no report.
        liveRecmdPVStat?.run {
            var value = lDisplaysNum.toString()
            var desc: String? = context?.resources?.getString(R.string.streamer_exposure_perception_2)
            // A value of 0 shows lViewerNum with caption _2, and 1 shows lDisplaysNum with caption
            // _1. Any other value, for example 2, keeps the defaults set above, which are
            // lDisplaysNum with caption _2.
            when(iShowField) {
                0 -> {
                    value = lViewerNum.toString()
                    desc = context?.resources?.getString(R.string.streamer_exposure_perception_2)
                }
                1 -> {
                    value = lDisplaysNum.toString()
                    desc = context?.resources?.getString(R.string.streamer_exposure_perception_1)
                }
            }
            countView?.text = value
            titleView?.text = desc

            val map = HashMap<String, String>().apply {
                this["category_id"] = FeatureManager.getFeature(ILiveApi::class.java).getRoomType().toString()
            }
            DataReportManager.getInstance().reportEvent("show/wish_hotrecommend", map)
        }
    }
}
