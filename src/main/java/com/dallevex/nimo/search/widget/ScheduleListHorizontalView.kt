/*
 * Shows one streamer's profile row in search results, with a horizontal strip of that streamer's
 * day of match schedules below it. setData binds the user first and then the schedule list,
 * because bindScheduleList reads the stored user to scroll the strip to that streamer's match. The
 * previous and next buttons do not load data themselves: they post the neighbouring day offset on
 * a message bus and lock until the schedule list is bound again. Reserve taps go through
 * SchedulePresenter, whose callbacks show toasts, while EventBus status events patch the matching
 * row in place; EventBus registration follows window attach and detach.
 */
package com.dallevex.nimo.search.widget

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse
import com.dallevex.nimo.event.ReserveCompetitionEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.search.bean.ScheduleBean
import com.dallevex.nimo.repository.search.bean.ScheduleListBean
import com.dallevex.nimo.repository.search.bean.SearchScheduleBean
import com.dallevex.nimo.repository.search.bean.SearchUserBean
import com.dallevex.nimo.search.adapter.viewholder.ScheduleHorizontalViewHolder
import com.dallevex.nimo.search.presenter.SchedulePresenter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.search.view.ISearchScheduleView
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

import huya.com.libcommon.CommonApplication

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleListHorizontalView : FrameLayout, ISearchScheduleView {

    /**
     * Set by bindUserInfo and read by bindScheduleList when it searches for this streamer's match,
     * so user info must be bound before the list.
     */
    private var searchUser: SearchUserBean? = null
    /**
     * Attached with this view as its ISearchScheduleView, so reservation results come back through
     * onScheduleStatusOne and onScheduleStatusFour.
     */
    private var schedulePresenter: SchedulePresenter? = null
    private lateinit var scheduleAdapter: ScheduleAdapter
    /**
     * The adapter and the EventBus handler both use this list; bindScheduleList clears and refills
     * it in place so the adapter keeps reading the same instance.
     */
    private var scheduleList = mutableListOf<ScheduleBean>()
    /**
     * Badge target size for BitmapUtils.scaleBitmap, 16dp converted to pixels for this view's
     * display density.
     */
    private val badgeSize =
            DensityUtil.dip2px(context, 16f)
    /**
     * Notified on follow taps; this view never changes follow state itself and only reports the
     * current state.
     */
    var onUserFollowListener: OnUserFollowListener? = null
    /**
     * Last bound page; the paging handlers read its offset, and while it is null their taps do
     * nothing.
     */
    private var scheduleListBean: ScheduleListBean? = null

    @BindView(R2.id.rlt_schedule_user_info)
    lateinit var rlt_schedule_user_info: RelativeLayout

    @BindView(R2.id.rlt_match_list)
    lateinit var rlt_match_list: RelativeLayout

    @BindView(R2.id.iv_follow_btn)
    lateinit var iv_follow_btn: ImageView

    @BindView(R2.id.tv_desc)
    lateinit var tv_desc: TextView

    @BindView(R2.id.txt_follower_count)
    lateinit var txt_follower_count: TextView

    @BindView(R2.id.txt_user_name)
    lateinit var txt_user_name: TextView

    @BindView(R2.id.view_authed_bg)
    lateinit var view_authed_bg: View

    @BindView(R2.id.tv_anchor)
    lateinit var tv_anchor: AvatarView

    @BindView(R2.id.txt_next)
    lateinit var txt_next: TextView

    @BindView(R2.id.txt_pre)
    lateinit var txt_pre: TextView

    @BindView(R2.id.txt_date)
    lateinit var txt_date: TextView

    @BindView(R2.id.rlv_match)
    lateinit var rlv_match: RecyclerView

    /**
     * Locale.ENGLISH keeps the date shown in txt_date in the same form whatever the device locale
     * is.
     */
    var sdfDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Every constructor calls initView, so the bound views exist before setData can run.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs
            , defStyleAttr) {
        initView()
    }

    /**
     * follow is true when the user is already followed (status 1 or 2), which is the state before
     * the tap; anchorLiving is 1 only for a live user whose udbUserId is above 1.
     */
    interface OnUserFollowListener {
        fun onFollowChanged(follow: Boolean, user: SearchUserBean, anchorLiving: Int)
    }

    private fun initView() {
        val root =
                LayoutInflater.from(context).inflate(R.layout.item_schedule_list_in_search, this)

        // inflate with this as the parent attaches the layout and returns this view, so
        // ButterKnife fills the fields declared here.
        ButterKnife.bind(root)

        schedulePresenter = SchedulePresenter()
        schedulePresenter?.attachView(this)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false)

        rlv_match.layoutManager = linearLayoutManager
        scheduleAdapter = ScheduleAdapter()
        rlv_match.adapter = scheduleAdapter

        // Example: at offset 2 a tap posts 3. The button locks at once so a double tap cannot post
        // twice, and bindScheduleList unlocks it again from the new page info.
        txt_next.setOnClickListener {
            if (null != scheduleListBean) {
                txt_next.isClickable = false
                NiMoMessageBus.getInstance().getOrCreateObservable(
                        "messagebus_search_schedule_switch_day", Int::class.java).postValue(
                        scheduleListBean!!.pageInfo.offset +
                        1)
            }
        }
        // Example: at offset 2 a tap posts 1. bindScheduleList makes this button unclickable at
        // offset 0, so this handler cannot post a negative offset.
        txt_pre.setOnClickListener {
            if (null != scheduleListBean) {
                txt_pre.isClickable = false
                NiMoMessageBus.getInstance().getOrCreateObservable(
                        "messagebus_search_schedule_switch_day", Int::class.java).postValue(
                        scheduleListBean!!.pageInfo.offset -
                        1)
            }
        }
    }

    /**
     * When pageList is null or empty the strip is hidden, but scheduleListBean and scheduleList
     * keep whatever an earlier bind left in them.
     */
    fun setData(data: SearchScheduleBean) {
        var searchUser = data.scheduleUser
        this.bindUserInfo(searchUser)

        if (data.scheduleListBean != null && data.scheduleListBean.pageList.size > 0) {
            rlt_match_list.visibility = View.VISIBLE
            bindScheduleList(data.scheduleListBean)
        } else {
            rlt_match_list.visibility = View.GONE
        }
    }

    /**
     * The row shows only for a user who is not live (liveStatus not 1) and whose udbUserId is at
     * least 1. Each bind replaces the click listeners, so they always act on the latest user.
     */
    private fun bindUserInfo(scheduleUser: SearchUserBean) {
        searchUser = scheduleUser
        if (scheduleUser.liveStatus != 1 && scheduleUser.udbUserId >= 1) {
            rlt_schedule_user_info.visibility = View.VISIBLE
        } else {
            rlt_schedule_user_info.visibility = View.GONE
        }
        rlt_schedule_user_info.setOnClickListener {
            // The second screenshot, when there are at least two, is passed as the room cover;
            // otherwise an empty string is passed.
            val url =
                    if (scheduleUser.roomScreenshotsArray != null && scheduleUser.roomScreenshotsArray.size >= 2) {
                        scheduleUser.roomScreenshotsArray[1]
                    } else {
                        ""
                    }
            // anchorStatus 1 opens the live room; any other value opens the personal page instead.
            if (scheduleUser.anchorStatus == 1) {
                SearchPageHelper.openLivingRoom(context, scheduleUser.userId,
                        scheduleUser.udbUserId, scheduleUser
                        .roomType, scheduleUser.getmStreamPkg(), scheduleUser.businessType,
                        scheduleUser.templateType, url, "search_hot_streamer",
                        scheduleUser.liveStatus == 1)
            } else {
                PersonalUtil.openPersonalPage(it.context, scheduleUser.getUdbUserId(),
                        PersonalUtil.FromEnum.FROM_SEARCH.ordinal)
            }
        }

        iv_follow_btn.setOnClickListener {
            // Uses a stricter check (udbUserId above 1) than the visibility test above (at least
            // 1).
            val isLive =
                    if (scheduleUser.liveStatus == 1 && scheduleUser.udbUserId > 1) 1 else 0
            onUserFollowListener?.onFollowChanged(scheduleUser.userFollowStatus == 1 || scheduleUser
                    .userFollowStatus == 2, scheduleUser, isLive)
        }
        tv_desc.text = scheduleUser.lastLiveGame
        txt_follower_count.text = String.format(ResourceUtils.getString2(R.string.followers),
                scheduleUser.followers.toString())

        // Levels above 5 are clamped and written back to the bean, so 7 becomes 5 and the badge
        // key becomes "NobleVIP_5"; level 0 or below shows the plain nickname.
        var royalLevel = scheduleUser.royalLevel
        if (royalLevel > 0) {
            if (royalLevel > 5) {
                royalLevel = 5
                scheduleUser.royalLevel = royalLevel
            }

            // If the pooled badge is missing or recycled, the plain nickname is shown instead.
            val bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + royalLevel)
            if (bitmap != null && !bitmap.isRecycled) {
                val spannablestring: SpannableStringBuilder
                val res = BitmapUtils.scaleBitmap(bitmap, badgeSize)
                val verticalImageSpan = VerticalImageSpan(CommonApplication.getContext(), res
                        , true)
                // the leading "0" is replaced by the noble badge image
                val nickName = "0" + " " + scheduleUser.nickName
                spannablestring = SpannableStringBuilder(nickName)

                // The span covers only index 0, the placeholder character; the space at index 1
                // keeps the badge apart from the name.
                spannablestring.setSpan(verticalImageSpan, 0, 1, Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE)
                txt_user_name.text = spannablestring
            } else {
                txt_user_name.text = scheduleUser.nickName
            }
        } else {
            txt_user_name.text = scheduleUser.nickName
        }

        // For verified users the certification icon is drawn at the end of the name; otherwise the
        // drawables are cleared, because a reused view could still hold them from an earlier user.
        if (scheduleUser.authed == 1) {
            txt_user_name.setCompoundDrawablesWithIntrinsicBounds(0
                    , 0,
                    huya.com.libcommon.R.drawable.anchor_avtor_certifation_pic, 0)

            txt_user_name.compoundDrawablePadding = DensityUtil.dip2px(context, 2f)
            view_authed_bg.visibility = View.VISIBLE
        } else {
            txt_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            view_authed_bg.visibility = View.GONE
        }

        tv_anchor.setAvatarAndCrown(scheduleUser.avatarUrl, "")

        // Uses the same 1-or-2 test as the follow flag sent to the listener, so the icon and the
        // callback agree.
        if (scheduleUser.userFollowStatus == 1 || scheduleUser.userFollowStatus == 2) {
            iv_follow_btn.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_had_follow)
        } else {
            iv_follow_btn.setImageResource(huya.com.libcommon.R.drawable.ic_anchor_follow)
        }
    }

    /**
     * The offset is zero based. Previous is locked at offset 0. Next is locked once the pages seen
     * reach totalCount: with offset 2, pageSize 1 and totalCount 3, (2+1)*1 = 3 >= 3, so next is
     * locked.
     */
    private fun bindScheduleList(scheduleListBean: ScheduleListBean) {
        this.scheduleListBean = scheduleListBean
        if (scheduleListBean.pageInfo.offset < 1) {
            txt_pre.isClickable = false
            txt_pre.setTextColor(resources.getColor(huya.com.libcommon.R.color
                    .color_search_match_text_disable))
            // In right-to-left locales the arrow drawables are swapped so each one points the way
            // its button moves.
            if (CommonUtil.isRtlLocale()) {
                CommonUtil.setCompoundDrawables(txt_pre, R.drawable.icon_search_match_right_disable, 0, 0, 0)
            } else {
                CommonUtil.setCompoundDrawables(txt_pre, R.drawable.icon_search_match_left_disable, 0, 0, 0)
            }
        } else {
            txt_pre.isClickable = true
            txt_pre.setTextColor(resources.getColor(huya.com.libcommon.R.color
                    .common_text_level1))
            if (CommonUtil.isRtlLocale()) {
                CommonUtil.setCompoundDrawables(txt_pre, R.drawable.icon_search_match_right, 0, 0, 0)
            } else {
                CommonUtil.setCompoundDrawables(txt_pre, R.drawable.icon_search_match_left, 0, 0, 0)
            }
        }

        if ((scheduleListBean.pageInfo.offset + 1) * scheduleListBean.pageInfo.pageSize >= scheduleListBean.pageInfo
                        .totalCount) {
            txt_next.isClickable = false
            txt_next.setTextColor(resources.getColor(huya.com.libcommon.R.color
                    .color_search_match_text_disable))

            if (CommonUtil.isRtlLocale()) {
                CommonUtil.setCompoundDrawables(txt_next, 0, 0, R.drawable.icon_search_match_left_disable, 0)
            } else {
                CommonUtil.setCompoundDrawables(txt_next, 0, 0, R.drawable.icon_search_match_right_disable, 0)
            }
        } else {
            txt_next.isClickable = true
            txt_next.setTextColor(resources.getColor(huya.com.libcommon.R.color
                    .common_text_level1))

            if (CommonUtil.isRtlLocale()) {
                CommonUtil.setCompoundDrawables(txt_next, 0, 0, R.drawable.icon_search_match_left, 0)
            } else {
                CommonUtil.setCompoundDrawables(txt_next, 0, 0, R.drawable.icon_search_match_right, 0)
            }
        }
        // Only pageList[0] is shown: its date goes to txt_date and its schedules are copied into
        // the adapter's list.
        scheduleList.clear()
        var sIndex = 0
        if (scheduleListBean.pageList.size > 0) {
            txt_date.text = TimeUtils.formatWithLocalZone(scheduleListBean.pageList[0].date,
                    sdfDate)

            var sList = scheduleListBean.pageList[0].scheduleList
            scheduleList.addAll(sList)
            // sIndex becomes the first match whose anchorId equals the user's udbUserId; it stays
            // 0 when nothing matches or no user is set.
            for (i in scheduleList.indices) {
                if (searchUser != null && scheduleList[i].anchorId == searchUser!!.udbUserId) {
                    sIndex = i
                    break
                }
            }
        }
        scheduleAdapter.notifyDataSetChanged()
        // Index 0 is already in view, so the list scrolls only for a later match.
        if (sIndex > 0) {
            rlv_match.layoutManager?.scrollToPosition(sIndex)
        }
    }

    /**
     * Presenter callback; a toast shows only when the returned status is 1.
     */
    override fun onScheduleStatusOne(data: ReserveCompetitionResponse.Data?, position: Int) {
        if (data!!.scheduleStatus == 1) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.esports_button2_toast))
        }
    }

    /**
     * Presenter callback; a toast shows only when the returned status is 4.
     */
    override fun onScheduleStatusFour(data: ReserveCompetitionResponse.Data?, position: Int) {
        if (data!!.scheduleStatus == 4) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.esports_button1_toast))
        }
    }

    /**
     * Reads the outer scheduleList directly, so every change to that list needs a notify call.
     */
    private inner class ScheduleAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return scheduleList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                RecyclerView.ViewHolder {
            val scheduleView =
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_schedule_horizontal_layout_in_search, parent,
                                    false)
            return ScheduleHorizontalViewHolder(scheduleView)
        }

        /**
         * Listeners are set again on every bind and capture this row's bean and position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ScheduleHorizontalViewHolder
            val bean = scheduleList[position]
            vh.bindSchedule(bean)
            vh.itemView.setOnClickListener {
                jumpToSchedule(bean)
            }
            vh.actionButton.setOnClickListener {
                // Status 1 cancels a reservation and needs a logged-in user, otherwise it opens
                // login; status 4 reserves with no login check; 2 and 5 open the room; any other
                // status does nothing. After a request the button is locked to stop repeat taps.
                when (bean.scheduleStatus) {
                    1 -> {
                        if (UserMgr.getInstance().hasUserInfo()) {
                            schedulePresenter?.cancelReserve(bean.scheduleId, position)
                            vh.actionButton.isClickable = false
                        } else {
                            ToastUtil.showShortResource(R.string.login_first)
                            val bundle = Bundle()
                            bundle.putString("from", "search_schedule")
                            LoginUtil.openLoginFromContext(context, bundle)
                        }
                    }
                    4 -> {
                        schedulePresenter?.reserveCompetition(bean.scheduleId, position)
                        vh.actionButton.isClickable = false
                    }
                    2,
                    5 -> {
                        jumpToSchedule(bean)
                    }
                }
            }
        }


        /**
         * Opens the schedule's room with fixed values (business type 1, template 1, not live);
         * eventCover must not be null here.
         */
        fun jumpToSchedule(scheduleBean: ScheduleBean) {
            var matchCoverUrl = scheduleBean.eventCover
            val gameType = scheduleBean.gameType.toLong()
            SearchPageHelper.openLivingRoom(context, scheduleBean.roomId, scheduleBean.anchorId,
                    gameType, "", 1, 1, matchCoverUrl!!, "search_result_schedule",
                    false)
        }
    }

    /**
     * Registering on attach and unregistering on detach means status events reach this view only
     * while it is in a window.
     */
    override fun onAttachedToWindow() {
        EventBusManager.registerSafely(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBusManager.unregisterSafely(this)
        super.onDetachedFromWindow()
    }

    /**
     * Updates the first row whose scheduleId matches, redraws only that row and stops; if no row
     * matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScheduleStateChagne(event: ReserveCompetitionEvent) {
        for (i in 0 until scheduleList.size) {
            if (scheduleList[i].scheduleId == event.competitionId) {
                scheduleList[i].scheduleStatus = event.status
                scheduleAdapter.notifyItemChanged(i)
                return
            }
        }
    }
}
