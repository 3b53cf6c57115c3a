/*
 * Shows up to two hashtag cards and a "more" entry, all inflated from one layout into this view.
 * The init block wires the more view to open a hashtag activity for the logged-in user. bindData
 * fills the two item views from a list and passes the click listener on to them. It also reports
 * card exposure, throttled by the shared lastShowReportTime timestamp.
 */
package com.dallevex.nimo.room_list.ui.widget.community

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.PersonalHashTagItemView
import com.dallevex.nimo.router.PageFly
import com.calnorel.wup.nimo_buss.CommunityHashTagView

class CommunityHashTagViewLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var from: Int = 0
    private var root: View? = null
    private var firstItemView: PersonalHashTagItemView? = null
    private var secondItemView: PersonalHashTagItemView? = null
    private var moreView: ViewGroup? = null
    /**
     * Time of the last exposure report in milliseconds; it starts at 0, so the first bindData
     * always reports.
     */
    private var lastShowReportTime: Long = 0

    companion object {}

    init {
        initViews()
    }

    private fun initViews() {
        // Inflating with this as the parent attaches the layout to this view and returns it, so
        // the lookups below search the new children.
        root = inflate(context, R.layout.personal_hash_tag_view_layout, this)
        firstItemView = root?.findViewById(R.id.view_item_1)
        secondItemView = root?.findViewById(R.id.view_item_2)
        moreView = root?.findViewById(R.id.view_more)
        // The more click always sends a fixed from value of 1, whatever from bindData last
        // received.
        moreView?.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("udbUserId", UserMgr.getInstance().udbUserId)
            bundle.putInt("from", 1)
            PageFly.startPageWithExtras(context, PersonalSdk.getActivityClassForTag("PERSONAL_HASH_TAG_ACTIVITY"), bundle)
            PersonalDataReport.reportEvent("click/hashtag_more", "community", null)
        }
    }

    fun bindData(from: Int, data: ArrayList<CommunityHashTagView?>?, iOnClickListener: PersonalHashTagItemView.IOnClickListener?) {
        this.from = from
        // A null list leaves the views as they are, while an empty list hides both items.
        if (data == null) return
        if (data.size <= 0) {
            firstItemView?.visibility = View.GONE
            secondItemView?.visibility = View.GONE
            return
        }
        firstItemView?.bind(from, 0, data[0], iOnClickListener)
        // One element hides the second card; any elements past the second are neither shown nor
        // reported.
        if (data.size < 2) {
            secondItemView?.visibility = View.GONE
        } else {
            secondItemView?.bind(from, 1, data[1], iOnClickListener)
        }
        // Report card exposure at most once per second
        if (System.currentTimeMillis() - lastShowReportTime > 1000) {
            lastShowReportTime = System.currentTimeMillis()
            data[0]?.let {
                val map = PersonalDataReport.hashTagMap(it.hashName, it.hashId)
                map["position"] = "0"
                PersonalDataReport.reportEvent("show/hashtag_card", "community", map)
            }
            if (data.size >= 2) {
                data[1]?.let {
                    val map = PersonalDataReport.hashTagMap(it.hashName, it.hashId)
                    map["position"] = "1"
                    PersonalDataReport.reportEvent("show/hashtag_card", "community", map)
                }
            }

        }
    }

}
