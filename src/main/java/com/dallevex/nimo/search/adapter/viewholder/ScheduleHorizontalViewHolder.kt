/*
 * Shows one esports schedule card. It uses two team logos when there are exactly two teams and the
 * schedule name otherwise. It then styles the action button for the schedule status. The button is
 * public so the adapter can attach its own click handling.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.repository.search.bean.ScheduleBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class ScheduleHorizontalViewHolder(itemView: View) : AbsViewHolder(itemView) {
    private val teamOneLogo: ImageView = itemView.findViewById(R.id.search_schedule_logo_one)
    private val teamTwoLogo: ImageView = itemView.findViewById(R.id.search_schedule_logo_two)
    private val scheduleNameText: TextView = itemView.findViewById(R.id.search_schedule_name)
    private val teamsLayout: RelativeLayout = itemView.findViewById(R.id.search_schedule_team)
    /**
     * Left public so the adapter can set the click listener and later change the button's state.
     */
    val actionButton: TextView = itemView.findViewById(R.id.search_action_with_schedule)

    fun bindSchedule(scheduleBean: ScheduleBean) {
        // Only exactly two teams shows the logo pair; zero, one or three or more teams fall back
        // to the schedule name.
        if (scheduleBean.teamList.size == 2) {
            teamsLayout.visibility = View.VISIBLE
            scheduleNameText.visibility = View.GONE
            ImageLoadManager.getInstance().with(itemView.context)
                .url(scheduleBean.teamList[0].teamLogo).placeHolder(2131236128).error(2131236128).into(teamOneLogo)
            ImageLoadManager.getInstance().with(itemView.context)
                .url(scheduleBean.teamList[1].teamLogo).placeHolder(2131236128).error(2131236128).into(teamTwoLogo)
        } else {
            scheduleNameText.visibility = View.VISIBLE
            teamsLayout.visibility = View.GONE
            scheduleNameText.text = scheduleBean.scheduleName
        }

        // The clickable state, text color, background and drawables are first reset to defaults,
        // because a recycled holder may still carry the styling of another status; the branches
        // below override only what they change.
        actionButton.isClickable = true
        actionButton.setTextColor(itemView.context.resources.getColor(R.color.common_text_level2))
        actionButton.background = ResourceUtils.getDrawable2(2131232282)
        CommonUtil.setTextDrawables(actionButton, 0, 0, 0, 0)
        // Status 1 uses purple text and its own background. Status 2 uses primary text, another
        // background and a live icon. Statuses 3, 4 and 5 change only the label. Any other value
        // reuses the status 3 label.
        if (scheduleBean.scheduleStatus == 1) {
            actionButton.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.esports_button1)
            actionButton.setTextColor(itemView.context.resources.getColor(R.color.borderbutton_text_purple))
            actionButton.background = ResourceUtils.getDrawable2(2131232284)
        } else if (scheduleBean.scheduleStatus == 4) {
            actionButton.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.esports_button2)
        } else if (scheduleBean.scheduleStatus == 2) {
            actionButton.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.esports_button3)
            actionButton.setTextColor(itemView.context.resources.getColor(R.color.common_text_level1))
            actionButton.background = ResourceUtils.getDrawable2(2131232283)
            CommonUtil.setTextDrawables(actionButton, com.dallevex.nimo.libpayment.R.drawable.icon_search_live_status, 0, 0, 0)
        } else if (scheduleBean.scheduleStatus == 3) {
            actionButton.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.esports_button4)
        } else if (scheduleBean.scheduleStatus == 5) {
            actionButton.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.esports_button5)
        } else {
            actionButton.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.esports_button4)
        }
    }

    companion object
}
