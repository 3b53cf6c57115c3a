/*
 * Custom ConstraintLayout that inflates a heart-count layout and shows a cumulative heart total in
 * a compact form such as "1.2k" or "3.5m". Each time it is attached to a window it reports a
 * display event carrying the anchor id and room type. The count lives in a companion-object field,
 * so every instance shares it, while setHeartCount refreshes only the instance it is called on.
 * All three constructors run initView, so the TextView is looked up before setHeartCount can
 * display anything.
 */
package com.dallevex.nimo.live_view.wishactivity.heart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.live_view.R

/**
 * @desc 主播_活动期间头部显示累计获得的总心数
 */
class AnchorWishHeartCountContainer : ConstraintLayout {
    companion object {
        /**
         * Shared by every instance, so a value set through one container is what any other shows
         * the next time it refreshes.
         */
        private var heartCount = 0
    }

    /**
     * 累计获得的总心数
     */
    private var heartCountView: TextView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.anchor_wish_heart_count_layout, this)
        // Stays null if the inflated layout has no such id, and refreshHeartCount then does
        // nothing.
        heartCountView = findViewById(R.id.tv_heart_count)
    }

    private fun refreshHeartCount() {
        heartCountView?.let {
            it.text = formatHeartCount(heartCount)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val anchorId: String =
            FeatureManager.getFeature(ILiveApi::class.java)!!.getAnchorId().toString() + ""
        // Holds the value of getRoomType, which is reported under "category_id_".
        val roomId: String =
            FeatureManager.getFeature(ILiveApi::class.java)!!.getRoomType().toString() + ""
        val dataReporter: MutableMap<String, String> = HashMap()
        dataReporter["udbid_"] = anchorId
        dataReporter["category_id_"] = roomId
        // Runs on every attach, so a container that is detached and reattached reports the event
        // again.
        DataReportManager.getInstance()
            .reportEvent("show/wish_loveheart", dataReporter)
    }

    fun setHeartCount(count: Int) {
        heartCount = count
        refreshHeartCount()
    }

    fun formatHeartCount(count: Int): String {
        val result: String
        // Counts 0..999 print as they are, for example 42 gives "42"; negative counts fall through
        // to the last branch and also print as they are.
        result = if (count in 0..999) {
            "$count"
        } else if (count in 1000..999949) {//1k-999k
            String.format(
                "%.1fk",
                count.toDouble() / 1000
            )
        } else if (count > 999949) {//1m-...
            String.format("%.1fm", count.toDouble() / 1000000)
        } else {
            "$count"
        }
        return result
    }

}
