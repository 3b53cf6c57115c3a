/*
 * Shows a post's next scheduled live broadcast as a label with date and time, plus a schedule icon
 * styled by booking state. bind stores the item type, position, feed item and listener, then runs
 * updateNotice. updateNotice fills the text, picks visibility and sends a show report. The icon's
 * click handler reads the same stored fields later, forwards the click with action 9 and sends a
 * click report. Both reports map type 101 to "2", 102 or 103 to "3", and any other type to "1".
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.TimeUtils
import java.text.SimpleDateFormat

/**
 * Child views exist once the constructor returns, because the init block inflates them. Until bind
 * runs, the stored fields keep their defaults of 0 and null.
 */
class PersonalDynamicLiveNoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var infoText: TextView? = null
    private var scheduleIcon: ImageView? = null
    private var position: Int = 0
    private var feedData: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    private var dynamicType: Int = 0

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.personal_dynamic_live_notive_view, this)
        infoText = findViewById(R.id.tv_info)
        scheduleIcon = findViewById(R.id.iv_schedule)
        // The listener is called first and the report is sent second. With no listener, the report
        // still goes out. With no feed item, only the listener call happens, and it receives a
        // null content object.
        scheduleIcon?.setOnClickListener {
            clickListener.run {
                this?.onItemClick(dynamicType, 9, feedData?.informationFeedVo, position)
            }
            feedData?.let { it1 ->
                it1.informationFeedVo?.apply {
                    val fromStr = when (dynamicType) {
                        101 -> {
                            "2"
                        }
                        102, 103 -> {
                            "3"
                        }
                        else -> {
                            "1"
                        }
                    }
                    val bookState = postLiveNoticeTimestamp?.bookStatus ?: 0
                    PersonalDataReport.reportLivePreviewClick(
                        authorId,
                        contentId,
                        fromStr,
                        text,
                        videoContentVo?.resourceId,
                        BasePersonalDynamicAdapter.getFromName(3),
                        postSource,
                        bookState,
                        position
                    )
                }
            }
        }
        setBackgroundResource(R.drawable.special_box_code_bg)
    }

    /**
     * Does nothing unless the feed item, its content object and its live-notice object are all
     * present. In that case the earlier text and visibility stay as they were.
     */
    fun updateNotice() {
        feedData?.let { it1 ->
            it1.informationFeedVo?.apply {
                val liveNotice = postLiveNoticeTimestamp
                if (liveNotice != null) {
                    // Only a positive timestamp counts as a scheduled broadcast; 0 or less takes
                    // the GONE branch.
                    if (liveNotice.nextLiveNoticeTimestamp > 0) {
                        visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(liveNotice.desc)) {
                            // The text is the label, a colon and the time as yyyy-MM-dd HH:mm. A
                            // non-empty description follows on a second line.
                            infoText?.text = ResourceUtils.getString2(R.string.post_live_schedule_7) + ":" +
                                    TimeUtils.formatWith(
                                        liveNotice.nextLiveNoticeTimestamp,
                                        SimpleDateFormat("yyyy-MM-dd HH:mm")
                                    ) + "\n" +
                                    liveNotice.desc
                        } else {
                            infoText?.text = ResourceUtils.getString2(R.string.post_live_schedule_7) + ":" +
                                    TimeUtils.formatWith(
                                        liveNotice.nextLiveNoticeTimestamp,
                                        SimpleDateFormat("yyyy-MM-dd HH:mm")
                                    )
                        }

                        // A timestamp already behind the current time in milliseconds hides the
                        // icon. A future one shows it, with the gray background when bookStatus is
                        // 1 and the other background for any other value.
                        if (liveNotice.nextLiveNoticeTimestamp < System.currentTimeMillis()) {
                            scheduleIcon?.visibility = View.GONE
                        } else {
                            scheduleIcon?.visibility = View.VISIBLE
                            if (liveNotice.bookStatus == 1) {
                                scheduleIcon?.setBackgroundResource(R.drawable.btn_c7c7c7_radius4_gray)
                            } else {
                                scheduleIcon?.setBackgroundResource(R.drawable.btn_ff622df7_radius4)
                            }
                        }

                        val fromStr = when (dynamicType) {
                            101 -> {
                                "2"
                            }
                            102, 103 -> {
                                "3"
                            }
                            else -> {
                                "1"
                            }
                        }
                        // Sent on every updateNotice call that reaches this branch, so each bind
                        // of a scheduled notice reports once.
                        PersonalDataReport.reportLivePreviewShow(
                            authorId,
                            contentId,
                            fromStr,
                            text,
                            videoContentVo?.resourceId,
                            BasePersonalDynamicAdapter.getFromName(3),
                            postSource,
                            liveNotice.bookStatus,
                            position
                        )
                    } else {
                        visibility = View.GONE

                    }
                }
            }
        }
    }

    /**
     * All four fields must be stored before updateNotice runs, because both it and the click
     * handler read them.
     */
    fun bind(dynamicType: Int, position: Int, data: BusinessInformationFeedVo?, listener: IPersonalDynamicClick?) {
        this.position = position
        this.clickListener = listener
        this.feedData = data
        this.dynamicType = dynamicType
        updateNotice()
    }

}
