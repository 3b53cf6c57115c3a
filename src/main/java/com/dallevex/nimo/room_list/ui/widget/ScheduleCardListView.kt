/*
 * Shows a horizontal, scrollable strip of match schedule cards and handles reserving, unreserving,
 * watching live or replaying each match. setData replaces the list, redraws it and scrolls to the
 * live or most recent match. A status-button tap goes through EventsPresenter, whose result
 * arrives in showReserved or showUnreserved as a toast. The row's status is updated only when a
 * ReserveCompetitionEvent arrives through the EventBus subscription. That subscription is held
 * only while the view is attached to a window.
 */
package com.dallevex.nimo.room_list.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse
import com.dallevex.nimo.event.ReserveCompetitionEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomJumper
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.room_list.ui.presenter.EventsPresenter
import com.dallevex.nimo.room_list.ui.view.EventsLoadView
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.ScheduleListView
import com.calnorel.wup.nimo_buss.ScheduleView

import huya.com.image.manager.ImageLoadManager

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleCardListView : RecyclerView, EventsLoadView{

    /**
     * Backing list for the adapter. setData replaces its contents, and onScheduleStateChagne
     * changes one item's status in place.
     */
    private var scheduleViews = mutableListOf<ScheduleView>()
    private val spacingPx = DensityUtil.dp2px(context, 16.0f)
    private lateinit var scheduleAdapter: ScheduleAdapter
    /**
     * Index of the first live item (status 2) found by the last scroll pass, or -1 if there was
     * none. endPosition holds the last ended item (status 3) seen before that pass stopped.
     */
    var streamingPosition = -1
    var endPosition = -1
    var resultPosition: Int = 0
    /**
     * Pattern for month-day and hour:minute with English locale. bindData uses it through
     * TimeUtils.formatWithLocalZone for both the start and end times.
     */
    var sdfDate = SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH)
    private var presenter: EventsPresenter? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Every constructor calls this, so the presenter and adapter exist before setData.
     * scheduleAdapter is lateinit and would throw if it were read before this runs.
     */
    private fun init() {
        presenter = EventsPresenter()
        presenter!!.attachView(this)
        setLayoutManager(LinearLayoutManager(context, HORIZONTAL, false))
        scheduleAdapter = ScheduleAdapter()
        setAdapter(scheduleAdapter)
    }

    // Scrolls to the first live schedule, otherwise to the last ended one found before a not-yet-finished one
    private fun scrollToCurrentSchedule() {
         // Every endDate is compared directly with this timestamp. The three result fields are
         // reset so that results from an earlier call never carry over.
         val now = System.currentTimeMillis()
         streamingPosition = -1
         endPosition = -1
         resultPosition = 0
         for (i in 0 until scheduleViews.size) {
             if (scheduleViews[i].scheduleStatus == 2) {
                 streamingPosition = i
                 break
             } else if (scheduleViews[i].scheduleStatus == 3) {
                 endPosition = i
                 val end = scheduleViews[i].endDate
                 // A status-3 item whose endDate is still in the future stops the scan. Example:
                 // statuses [3 (ended earlier), 3 (ends later), 2] give endPosition 1 and no live
                 // item, so the result is 1. Earlier items that are not 2 or 3 are skipped, so [3
                 // (ended earlier), 1, 3 (ended earlier)] gives 2.
                 if (now - end < 0){
                     break
                 }
             }
         }
         // A live item wins over an ended one. If neither was found, resultPosition stays 0.
         if (streamingPosition > -1) {
             resultPosition = streamingPosition
         } else if (endPosition > -1) {
             resultPosition = endPosition
         }
         // This is a no-op if no layout manager is set. With an empty list the target is still 0.
         layoutManager?.scrollToPosition(resultPosition)
     }

    /**
     * Notifying the adapter before scrolling lets the layout manager see the new item count when
     * it scrolls.
     */
    fun setData(data: ScheduleListView) {
        scheduleViews.clear()
        scheduleViews.addAll(data.scheduleViewList)
        scheduleAdapter.notifyDataSetChanged()
        scrollToCurrentSchedule()
    }

    private inner class ScheduleAdapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * The view argument is ignored. The detail button opens the living room whatever the
         * item's status is.
         */
        private fun onRoomClick(v: ScheduleView, view: View) {
            openLivingRoom(v)
        }

        private fun handleItemClick(v: ScheduleView, position: Int, holder: ScheduleCardViewHolder, view: View) {
            val scheduleStatus = v.scheduleStatus
            // Status 1 needs a logged-in user; otherwise it shows a toast and opens login with a
            // "from" tag. The button stays unclickable after a request until the row is bound
            // again. Status 3 and any other value do nothing here.
            if (scheduleStatus == 1) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    presenter?.reserveSchedule(v.scheduleId, position)
                    holder.statusButton.isClickable = false
                } else {
                    ToastUtil.showShortResource(R.string.login_first)
                    val bundle = Bundle()
                    bundle.putString("from", "search_schedule")
                    LoginUtil.openLoginFromContext(context, bundle)
                }
            } else if (scheduleStatus == 4) {
                presenter?.unreserveSchedule(v.scheduleId, position)
                holder.statusButton.isClickable = false
            } else if (scheduleStatus == 2) {
                openLivingRoom(v)
            } else if (scheduleStatus == 5) {
                playReplay(v)
            }
        }

        override fun getItemCount(): Int = scheduleViews.size

        /**
         * Inside this method the local `holder` is the ScheduleView data item, and holder1 is the
         * view holder.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val holder1 = holder as ScheduleCardViewHolder
            val holder = scheduleViews[position]
            holder1.bindData(holder)
            // Clickability is restored on every bind because handleItemClick disables the button
            // while a request is pending. A status change from onScheduleStateChagne triggers a
            // rebind and re-enables it.
            holder1.statusButton.isClickable = true
            holder1.detailButton.setOnClickListener { v: View -> onRoomClick(holder,v) }
            // The listener captures the position from bind time and passes it to the presenter
            // together with the scheduleId.
            holder1.statusButton.setOnClickListener { v: View -> handleItemClick(holder,position,holder1,v) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val `object` = LayoutInflater.from(parent.context).inflate(R.layout.layout_schedule_card, parent, false)
            return ScheduleCardViewHolder(`object`)
        }

        /**
         * A null or empty videoId returns quietly, so no player is launched and no message is
         * shown.
         */
        fun playReplay(scheduleBean: ScheduleView) {

            val videoId = scheduleBean.videoId
            if (videoId == null || videoId.isEmpty()) {
                return
            }

            DemandPlayerActivity.launchWithSchedule(context,
                    "",
                     videoId, scheduleBean.name,
                    1, scheduleBean.roomId,  scheduleBean.anchorId,  scheduleBean.scheduleId,
                    "matchcenter_schedule", 0)
        }

        /**
         * 打开进入到直播间
         */
        fun openLivingRoom(scheduleBean: ScheduleView) {
            // The room is opened from the item's roomId, anchorId and gameType, using the
            // "matchcenter_schedule" source tag.
            LivingRoomJumper(context, scheduleBean.roomId, scheduleBean.anchorId)
                    .setTemplateType(1)
                    .setFrom("matchcenter_schedule")
                    .setRoomType(scheduleBean.gameType)
                    .jumpWithoutStream()
        }
    }

    private inner class ScheduleCardViewHolder(itemView: View) : ViewHolder(itemView) {
        private val teamOneLogo: ImageView = itemView.findViewById(R.id.item_team_one_logo)
        private val teamTwoLogo: ImageView = itemView.findViewById(R.id.item_team_two_logo)
        private val eventLogo= itemView.findViewById<ImageView>(R.id.item_event_logo)
        val statusButton = itemView.findViewById<TextView>(R.id.item_status_button)
        private val teamsLayout = itemView.findViewById<RelativeLayout>(R.id.item_team_layout)
        private val singleEventLayout= itemView.findViewById<LinearLayout>(R.id.item_single_event_layout)
        private val eventNameText = itemView.findViewById<TextView>(R.id.item_event_name)
        val detailButton = itemView.findViewById<TextView>(R.id.item_room_detail_button)
        private val startTimeText = itemView.findViewById<TextView>(R.id.item_start_time)
        private val endTimeText = itemView.findViewById<TextView>(R.id.item_end_time)

        /**
         * Exactly two teams show both team logos. Any other count, including zero, one or three,
         * shows the single-event layout with the event logo instead.
         */
        fun bindData(holder: ScheduleView) {
            if (holder.teamViewList.size==2) {
                teamsLayout.setVisibility(VISIBLE)
                singleEventLayout.setVisibility(GONE)
                ImageLoadManager.getInstance().with(itemView.context).url(holder.teamViewList[0].teamLogo)
                        .placeHolder(R.drawable.room_list_default_pic)
                        .error(R.drawable.room_list_default_pic
                        )
                        .into(teamOneLogo)
                ImageLoadManager.getInstance().with(itemView.context).url(holder.teamViewList[1].teamLogo)
                        .placeHolder(R.drawable.room_list_default_pic)
                        .error(R.drawable.room_list_default_pic
                        )
                        .into(teamTwoLogo)
            } else {
                singleEventLayout.setVisibility(VISIBLE)
                teamsLayout.setVisibility(GONE)
                ImageLoadManager.getInstance().with(itemView.context).url(holder.eventLogo)
                        .placeHolder(R.drawable.room_list_default_pic)
                        .error(R.drawable.room_list_default_pic
                        )
                        .into(eventLogo)
            }

            eventNameText.setText(holder.eventName)
            var time :String = TimeUtils.formatWithLocalZone(holder.startDate, sdfDate)
            startTimeText.setText(time)
            endTimeText.setText(TimeUtils.formatWithLocalZone(holder.endDate, sdfDate))
            // The reserved drawable is the default background. Statuses 1, 2 and 5 override it,
            // while 4, 3 and unknown values keep it.
            statusButton.background = ResourceUtils.getDrawable2(R.drawable.shape_schedule_reserved_button)
            // 赛程状态：
            // 1：可预约
            // 2：直播中
            // 3：已结束
            // 4：已预约
            // 5：仅录播
            val scheduleStatus = holder.scheduleStatus
            if (scheduleStatus == 1) {
                statusButton.text = ResourceUtils.getString2(R.string.esports_button1)
                statusButton.background = ResourceUtils.getDrawable2(R.drawable.shape_schedule_unreserved_button)
            } else if (scheduleStatus == 4) {
                statusButton.text = ResourceUtils.getString2(R.string.esports_button2)
            } else if (scheduleStatus == 2) {
                statusButton.text = ResourceUtils.getString2(R.string.esports_button3)
                statusButton.background = ResourceUtils.getDrawable2(R.drawable.shape_schedule_playing_button)
            } else if (scheduleStatus == 3) {
                statusButton.text = ResourceUtils.getString2(R.string.esports_button4)
            } else if (scheduleStatus == 5) {
                statusButton.text = ResourceUtils.getString2(R.string.esports_button5)
                statusButton.background = ResourceUtils.getDrawable2(R.drawable.shape_schedule_replay_button)
            } else {
                statusButton.text = ResourceUtils.getString2(R.string.esports_button4)
            }
        }
    }


    /**
     * A toast appears only when the returned status is 1, meaning reservable again. This callback
     * does not change the list or re-enable the button.
     */
    override fun showUnreserved(data: ReserveCompetitionResponse.Data?, position: Int) {
        if(data!!.scheduleStatus.toInt() == 1) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.esports_button2_toast))
        }
    }

    /**
     * This is the reserve counterpart, which shows a toast only when the returned status is 4
     * (reserved).
     */
    override fun showReserved(data: ReserveCompetitionResponse.Data?, position: Int) {
        if(data!!.scheduleStatus.toInt() == 4) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.esports_button1_toast))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events are received only while the view is attached. Pairing this with the detach call
        // keeps the bus from holding the view after it leaves the window.
        EventBusManager.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        // Unregistering happens before the superclass detach, so no event handler runs during
        // teardown.
        EventBusManager.unregisterSafely(this)
        super.onDetachedFromWindow()
    }

    /**
     * 赛事预约状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScheduleStateChagne(event: ReserveCompetitionEvent) {
        // Only the first item with a matching scheduleId is updated. An event for an ID that is
        // not in the list changes nothing.
        for (i in 0 until scheduleViews.size) {
            if (scheduleViews[i].scheduleId == event.scheduleId) {
                scheduleViews[i].scheduleStatus=event.scheduleStatus
                scheduleAdapter.notifyItemChanged(i)
                break
            }
        }
    }
}
