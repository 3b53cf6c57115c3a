/*
 * Fills each row of a schedule section from a NextLiveNoticeRsp: a weekday and date line, a start
 * time or a start-to-end range, a description and a connecting line. The header and footer
 * factories both return null, and their bind methods do nothing.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.TimeUtils
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp
import java.text.SimpleDateFormat
import java.util.Locale

class PersonalScheduleAdapter : SectionDelegateAdapter<NextLiveNoticeRsp>() {
    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {}
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {}
    /**
     * Reads the item from getContentList() at contentPostion. All timestamps are formatted in the
     * default time zone and locale, with the weekday and date as "E, MM-dd".
     */
    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPostion: Int, contentObject: NextLiveNoticeRsp) {
        if (viewHolder is PersonalScheduleViewHolder) {
            val nextLiveNoticeRsp: NextLiveNoticeRsp = getContentList()[contentPostion]
            viewHolder.dayView.text = TimeUtils.formatInDefaultZone(nextLiveNoticeRsp.nextLiveNoticeTimestamp, SimpleDateFormat("E, MM-dd", Locale.getDefault()))
            var timeText: String = TimeUtils.formatInDefaultZone(nextLiveNoticeRsp.nextLiveNoticeTimestamp, SimpleDateFormat("HH:mm", Locale.getDefault()))
            val endTime: Long = nextLiveNoticeRsp.nextLiveNoticeEndTime
            // An end time of zero or less means there is no end. A start of 20:00 alone shows
            // "20:00", while an end at 21:30 gives "20:00-21:30".
            if (endTime > 0) {
                timeText += "-" + TimeUtils.formatInDefaultZone(endTime, SimpleDateFormat("HH:mm", Locale.getDefault()))
            }
            viewHolder.timeView.text = timeText
            // An empty desc falls back to the live_preview_notice string.
            val desc: String = if (TextUtils.isEmpty(nextLiveNoticeRsp.desc)) ResourceUtils.getString2(R.string.live_preview_notice) else nextLiveNoticeRsp.desc
            viewHolder.descView.text = desc
            // The line is made invisible, not gone, on the last row, so the timeline stops there
            // and the row keeps its layout space.
            viewHolder.lineView.visibility = if (contentPostion == getContentList().size - 1) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): PersonalScheduleViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.personal_item_schedule, viewGroup, false)
        return PersonalScheduleViewHolder(view)
    }

    class PersonalScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayView: TextView /* 日期 周几 */
        val timeView: TextView /* 时间段 */
        val descView: TextView /* 描述 */
        val lineView: View /* 连续的线 */

        init {
            dayView = itemView.findViewById(R.id.tv_schedule_day)
            timeView = itemView.findViewById(R.id.tv_schedule_time)
            descView = itemView.findViewById(R.id.tv_schedule_desc)
            lineView = itemView.findViewById(R.id.line_next)
        }
    }
}
