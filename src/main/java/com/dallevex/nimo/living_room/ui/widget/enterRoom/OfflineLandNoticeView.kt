/*
 * Shows the landscape panel for an offline streamer or an ended live: the avatar, the last stream
 * time, the room type, the next-live notice, a schedule or vote button, and a prompt to turn on
 * notifications. The fragment-taking constructor inflates the layout and gets the activity-scoped
 * view models. It then wires click handlers and LiveData observers that are tied to the fragment's
 * lifecycle. Each observer goes to a companion-object handler, which writes into the shared fields
 * nextLiveTime, bookLiveStatus and voteDataStatus and then restyles the text and the button. The
 * button shows the vote entrance only while both bookLiveStatus and voteDataStatus equal 1; the
 * other constructors inflate nothing, so every view field stays null and the ?. updates skip it.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.DialogEjectManager
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.base.viewcache.contextToActivity
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandLiveEndRecommendFragment
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.viewmodel.BirthdayViewModel
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityStatusData
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityStatusItem
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp
import com.calnorel.wup.nimobase.VoteBroadData

import huya.com.libcommon.CommonApplication

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

class OfflineLandNoticeView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    /**
     * The fragment is held weakly and the view models come from its activity, so they are shared
     * with the rest of that activity. If the fragment is null, or not attached to an activity,
     * nothing is inflated and no observer is registered. When the fragment is null, mIsLiveEnd is
     * not stored either.
     */
    constructor(context: Context, fragment: Fragment?, mIsLiveEnd: Boolean) : this(context, null, 0) {
        if (fragment != null) {
            fragmentWeak = WeakReference(fragment)
            this.mIsLiveEnd = mIsLiveEnd
            fragment.activity?.let {
                mLivingRoomInfoViewModel = ViewModelProviders.of(it).get(NiMoLivingRoomInfoViewModel::class.java)
                birthdayViewModel = ViewModelProviders.of(it).get(BirthdayViewModel::class.java)
                initViews()
                registerObservers()
            }
        }
    }

    /**
     * All view references stay null until initViews runs from the fragment constructor.
     */
    var view: View? = null
    var ivAvatar: AvatarView? = null
    var txtLastTime: TextView? = null
    var txtRoomTypeName: TextView? = null
    var btnFollow: TextView? = null
    var txtNextTime: TextView? = null
    var txtNextTips: TextView? = null
    var txtOpenPush: TextView? = null
    var tv_push_setting: TextView? = null
    var rlt_anchor_info: ViewGroup? = null
    var rlt_next_live: ViewGroup? = null
    var ln_panel: ViewGroup? = null
    var ivHat: ImageView? = null

    /**
     * Only the tracking helpers read this. Each of them sends its event only when the room is
     * non-null.
     */
    var mRoom: RoomBean? = null
    private var follow: Boolean = false
    /**
     * A value of 0 or less means there is no upcoming notice. It holds nextLiveNoticeTimestamp
     * without scaling and is passed to the book and cancel requests. bindRoom, by contrast,
     * multiplies endLiveTime by 1000 before formatting.
     */
    var nextLiveTime: Long = 0
    /**
     * -1 means no booking response has arrived yet, and 1 means booked. onBookStatusChanged uses
     * the -1 state to tell the first response apart from the ones that follow a click.
     */
    var bookLiveStatus: Int = -1
    /**
     * Set to 1 only while an open vote of type 1 exists, otherwise -1. voteDataId is kept in step
     * with it.
     */
    var voteDataStatus: Int = -1
    var voteDataId: String = ""
    var fragmentWeak: WeakReference<Fragment>? = null
    /**
     * Makes registerObservers run at most once, so click listeners and observers are never
     * attached twice.
     */
    private var observersBound: Boolean = false
    var mIsLiveEnd: Boolean = false
    var mLivingRoomInfoViewModel: NiMoLivingRoomInfoViewModel? = null
    var birthdayViewModel: BirthdayViewModel? = null

    private fun initViews() {
        // Passing this as the root attaches the inflated layout to the FrameLayout, so the
        // returned view is this view itself.
        view = LayoutInflater.from(context).inflate(R.layout.layout_land_offline_notice_view, this)
        ln_panel = view?.findViewById(R.id.ln_panel)
        ivHat = view?.findViewById(R.id.iv_hat)

        rlt_anchor_info = view?.findViewById(R.id.rlt_anchor_info)
        rlt_next_live = view?.findViewById(R.id.rlt_next_live)
        ivAvatar = view?.findViewById(R.id.iv_avatar)
        txtLastTime = view?.findViewById(R.id.txt_last_time)
        txtRoomTypeName = view?.findViewById(R.id.txt_room_type)
        btnFollow = view?.findViewById(R.id.btn_follow)
        txtNextTime = view?.findViewById(R.id.txt_next_time)
        txtNextTips = view?.findViewById(R.id.txt_next_tips)
        txtOpenPush = view?.findViewById(R.id.txt_open_push)
        tv_push_setting = view?.findViewById(R.id.tv_push_setting)

        ln_panel?.setRoundCorners(ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp6))
    }

    private fun registerObservers() {
        if (observersBound) return  // 只注册一次
        observersBound = true

        // The flag is already set when this return happens, so if the fragment has been collected,
        // a later call will not try again.
        val fragment = fragmentWeak?.get() ?: return

        // 注册过程中的异常被忽略
        try {
            // The handlers are companion functions that take the view explicitly.
            // observe(fragment) removes each observer when the fragment's lifecycle is destroyed.
            txtOpenPush?.setOnClickListener { onBookClick(this, fragment, it) }
            tv_push_setting?.setOnClickListener { openPushSettings(fragment, this, it) }
            mLivingRoomInfoViewModel?.nextLiveNoticeLiveData?.observe(fragment) { onNextLiveNotice(this, it) }
            mLivingRoomInfoViewModel?.bookLiveData?.observe(fragment) { onBookStatusChanged(this, fragment, it) }
            // The try block covers only registration. Exceptions thrown later inside these
            // observer lambdas are not caught here.
            mLivingRoomInfoViewModel?.voteLiveData?.observe(fragment) { onVoteChanged(this, it as VoteBroadData?) }
            birthdayViewModel?.statusInfo?.observe(fragment) { onBirthdayStatusChanged(this, it) }
            btnFollow?.setOnClickListener { onFollowButtonClick(this, it) }
        } catch (t: Throwable) {
        }
    }

    /// ========= 活动样式 =========
    private fun applyStyle365() {
        // Differs from applyBirthdayStyle only in the two background drawables. The text colors
        // and the visible hat are the same.
        rlt_anchor_info?.setBackgroundResource(R.drawable.bg_living_notice_land_top_365)
        rlt_next_live?.setBackgroundResource(R.drawable.bg_living_notice_bottom_365)
        txtLastTime?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.white))
        txtRoomTypeName?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.white))
        txtNextTime?.setTextColor(Color.parseColor("#FF342480"))
        txtNextTips?.setTextColor(Color.parseColor("#FF342480"))
        ivHat?.visibility = View.VISIBLE
    }

    private fun applyBirthdayStyle() {
        rlt_anchor_info?.setBackgroundResource(R.drawable.bg_living_notice_land_top_birthday)
        rlt_next_live?.setBackgroundResource(R.drawable.bg_living_notice_bottom_birthday)
        txtLastTime?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.white))
        txtRoomTypeName?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.white))
        txtNextTime?.setTextColor(Color.parseColor("#FF342480"))
        txtNextTips?.setTextColor(Color.parseColor("#FF342480"))
        ivHat?.visibility = View.VISIBLE
    }

    /**
     * Resets every property the two activity styles change, so switching back from an activity
     * style leaves no leftover colors or hat.
     */
    private fun applyDefaultStyle() {
        rlt_anchor_info?.setBackgroundResource(R.drawable.ic_live_end_anchor_bg)
        rlt_next_live?.setBackgroundResource(R.drawable.ic_live_end_next_broadcast)
        txtLastTime?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.color_ff999999))
        txtRoomTypeName?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.color_ff999999))
        txtNextTime?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.common_text_white))
        txtNextTips?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.common_text_level2))
        ivHat!!.visibility = View.GONE
    }

    /**
     * 计算活动样式并应用
     * 条件：
     * 1. 主播下次开播预告时间落在生日活动窗口 → birthday
     * 2. 主播下次开播预告时间落在 365 活动窗口 → 365
     * 3. 都不满足 → default
     */
    private fun applyActivityStyle(liveNotice: NextLiveNoticeRsp?, activityList: List<BirthdayActivityStatusItem>?) {
        if (liveNotice == null || activityList.isNullOrEmpty()) {
            applyDefaultStyle()
            return
        }

        // The first item in list order whose window contains the timestamp wins, and both bounds
        // are inclusive. For example, with nextLiveNoticeTimestamp 500 and the items [type 2,
        // 400..600] then [type 1, 450..550], the 365 style is applied even though birthday comes
        // first in the doc above. Items of any other type are skipped.
        for (item in activityList) {
            // 生日活动（类型=1）
            if (item.type == 1) {
                val nextLiveStart = liveNotice.nextLiveNoticeTimestamp
                // 主播下次开播时间落在生日活动窗口内 → 生日样式
                if (nextLiveStart >= item.startTime && nextLiveStart <= item.endTime) {
                    applyBirthdayStyle()
                    return
                }
            }
            // 365 活动（类型=2）
            if (item.type == 2) {
                val nextLiveStart = liveNotice.nextLiveNoticeTimestamp
                // 主播下次开播时间落在 365 活动窗口内 → 365 样式
                if (nextLiveStart >= item.startTime && nextLiveStart <= item.endTime) {
                    applyStyle365()
                    return
                }
            }
        }

        // 都不满足 → 默认样式
        applyDefaultStyle()
    }

    /**
     * A null room skips the avatar and text updates but still refreshes the follow button. If
     * formatting throws, the exception is swallowed and the previous text stays.
     */
    fun bindRoom(roomBean: RoomBean?) {
        if (roomBean != null) {
            try {
                ivAvatar?.setAvatarAndCrown(roomBean.anchorAvatarUrl, roomBean.dynamicAvatarBoxUrl)
                // endLiveTime is multiplied by 1000 before formatting, so a value of 1700 becomes
                // 1700000 when passed to formatWithLocalZone.
                val endLiveTime = roomBean.endLiveTime * 1000
                val lastLiveTime = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                    .let { TimeUtils.formatWithLocalZone(endLiveTime, it) }
                txtLastTime?.text = "Last Stream：${lastLiveTime}"
                txtRoomTypeName?.text = roomBean.roomTypeName
            } catch (t: Throwable) {
            }
        }

        // The follow button is shown only while autoPlayState is false.
        val isAppOpened = LivingRoomManager.getInstance().autoPlayState.propertiesValue
        setFollowBtnVisible(!isAppOpened)
    }

    fun setFollow(follow: Boolean) {
        this.follow = follow
    }

    /**
     * The visibility is also written into follow, which overwrites any value set through
     * setFollow. The offline text is then recomputed.
     */
    fun setFollowBtnVisible(visible: Boolean) {
        btnFollow?.visibility = if (visible) View.VISIBLE else View.GONE
        follow = visible
        updateOfflineState()
    }

    fun setmIsLiveEnd(mIsLiveEnd: Boolean) {
        this.mIsLiveEnd = mIsLiveEnd
    }

    private fun trackOpenPushShown() {
        mRoom?.let { // 直播间通知引导视图展示 埋点
            val map = HashMap<String, String>()
            map["udbid"] = "${it.anchorId}"
            DataTrackerManager.getInstance().track("show/nonlive_open_push_button", map)
        }
    }

    private fun updateOfflineState() {
        // Acts only when there is no next-live time and the stream is not booked. Otherwise it
        // leaves the views as the handlers last set them.
        if (nextLiveTime <= 0 && bookLiveStatus != 1) {
            // The push-settings prompt needs two conditions together: notifications disabled and
            // autoPlayState true. Any other combination falls to the generic not-on-live text with
            // the settings link hidden.
            if (!NotificationsUtils.isNotificationEnabled(context)
                && LivingRoomManager.getInstance().autoPlayState.propertiesValue
            ) {
                txtNextTime?.apply {
                    setText(ResourceUtils.getString2(R.string.streamer_offlive_notopen_notification_tips))
                    setVisibility(View.VISIBLE)
                }
                txtOpenPush?.visibility = View.GONE
                txtNextTips?.visibility = View.GONE
                tv_push_setting?.visibility = View.VISIBLE
                trackOpenPushShown()
            } else {
                txtNextTime?.apply {
                    setText(ResourceUtils.getString2(R.string.live_preview_notonlive))
                    setVisibility(View.VISIBLE)
                }
                txtOpenPush?.visibility = View.GONE
                txtNextTips?.visibility = View.GONE
                tv_push_setting?.visibility = View.GONE
            }
        }
    }

    private fun openVoteWebDialog() {
        val fullScreenBean = FullScreenBean(false, true, false)
        // The full-screen event is posted only if a subscriber exists, and it is posted before the
        // activity check below. So it goes out even when no dialog opens.
        EventBusManager.postIfHasSubscriber(FullScreenEvent(1001, fullScreenBean))

        val anchorId = LivingRoomManager.getInstance().getCurrentAnchorId()
        // The URL is the configured voteForSchedule value, cast to String, with the current anchor
        // id appended as _anchorId.
        val url = JsUrlBuilder()
            .startUrl(AppConfig.voteForSchedule.get() as String)
            .append("_anchorId", anchorId.toString())
            .build()

        // The dialog opens only when the context resolves to a BaseActivity that CommonViewUtil
        // reports as valid.
        if (((context.contextToActivity() as? BaseActivity<*, *>)?.let {
                CommonViewUtil.isValidActivity(it)
            } == true)) {
            LivingWebViewDialogManager.getInstance()
                .showTransparentWebView((context.contextToActivity() as BaseActivity<*, *>).supportFragmentManager, url, "bottom_vote_for_next_time", false)
        }
    }

    // ============= 事件处理 =============

    companion object {
        /**
         * The style is applied first, using whatever birthday status is cached right now. A null
         * status list goes to applyActivityStyle as null and gives the default style.
         */
        private fun onNextLiveNotice(target: OfflineLandNoticeView, nextLiveNoticeRsp: NextLiveNoticeRsp?) {
            // 应用活动样式
            target.birthdayViewModel?.statusInfo?.value?.statusList
                .let { target.applyActivityStyle(nextLiveNoticeRsp, it) }

            // A null notice or a timestamp of zero or less takes the else branch, which clears
            // nextLiveTime and falls back to updateOfflineState.
            if (nextLiveNoticeRsp != null && nextLiveNoticeRsp.nextLiveNoticeTimestamp > 0) {
                target.nextLiveTime = nextLiveNoticeRsp.nextLiveNoticeTimestamp
                val content = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
                    .let { TimeUtils.formatWithLocalZone(target.nextLiveTime, it) }
                var nextLiveTimeText = ResourceUtils.getString2(R.string.live_preview_nextlive)
                var fullNextLiveText = "$nextLiveTimeText: $content"
                val endTimeStamp = nextLiveNoticeRsp.nextLiveNoticeEndTime

                // The end time is appended after a hyphen only when it is positive. Otherwise the
                // text shows just the start.
                if (endTimeStamp > 0L) {
                    val endTimeText = SimpleDateFormat("HH:mm", Locale.getDefault()).let {
                        TimeUtils.formatWithLocalZone(endTimeStamp, it)
                    }
                    fullNextLiveText = "$fullNextLiveText-$endTimeText"
                }

                target.txtNextTime?.text = fullNextLiveText
                target.txtNextTime?.visibility = View.VISIBLE

                if (!TextUtils.isEmpty(nextLiveNoticeRsp.desc)) {
                    target.txtNextTips?.text = nextLiveNoticeRsp.desc
                    target.txtNextTips?.visibility = View.VISIBLE
                } else {
                    target.txtNextTips?.visibility = View.GONE
                }

                target.trackStreamerEvent("sys/show/liveroom_live_preview")

                // The schedule button is shown here only when notifications are disabled. In every
                // case, onBookStatusChanged shows it once a booking response arrives.
                if (!NotificationsUtils.isNotificationEnabled(CommonApplication.getContext())) {
                    target.txtOpenPush?.visibility = View.VISIBLE
                    target.trackStreamerEvent("sys/show/liveroom_livepreview_push")
                }

                // The booking status and vote data are requested only while bookLiveData holds no
                // value. Once any response exists, later notices do not fetch again.
                if (target.mLivingRoomInfoViewModel?.bookLiveData?.value == null) {
                    target.mLivingRoomInfoViewModel?.queryBookStatus(
                        LivingRoomManager.getInstance().getCurrentAnchorId(),
                        target.nextLiveTime
                    )

                    target.mLivingRoomInfoViewModel?.fetchVoteData(LivingRoomManager.getInstance().getCurrentRoomId())
                }

                // A real next-live time replaces the push-settings prompt that updateOfflineState
                // may have shown.
                target.tv_push_setting?.visibility = View.GONE
            } else {
                target.nextLiveTime = 0
                target.updateOfflineState()
            }
        }

        /**
         * A null response is ignored entirely. Otherwise the button is made clickable again, which
         * unlocks it after onBookClick disabled it.
         */
        private fun onBookStatusChanged(target: OfflineLandNoticeView, fragment: Fragment, bookRsp: BookRsp?) {
            if (bookRsp != null) {
                LogUtil.debugWithTag(LandLiveEndRecommendFragment.LOG_TAG, bookRsp.toString())

                target.txtOpenPush?.visibility = View.VISIBLE
                target.txtOpenPush?.isClickable = true

                target.tv_push_setting?.visibility = View.GONE

                // The first response after construction only records the state, so opening the
                // room shows no toast. Later responses count as results of a click.
                if (target.bookLiveStatus == -1) {
                    // 初始查询，只更新状态
                    target.bookLiveStatus = bookRsp.bookStatus.toInt()

                } else {
                    target.bookLiveStatus = bookRsp.bookStatus.toInt()
                    // The toast, and the vote dialog that may follow, appear only while the
                    // fragment is not hidden and the new status is 1.
                    if (!fragment.isHidden && target.bookLiveStatus == 1) {
                        ToastUtil.showShortResource(R.string.schedule_success_toast)

                        if (target.voteDataStatus == 1) {
                            target.openVoteWebDialog()
                        }
                    }
                }

                // Label rules: booked with an open vote shows the vote entrance, booked without
                // one shows the scheduled style, and any other status shows the schedule style.
                if (target.bookLiveStatus == 1) {
                    if (target.voteDataStatus == 1) {
                        target.txtOpenPush?.setBackgroundResource(R.drawable.selector_v_corner_dark6_theme_nimo)
                        target.txtOpenPush?.setText(R.string.schedule_vote_entrance2)

                        target.mRoom?.let {// 投票按钮展示 埋点
                            val map = HashMap<String, String>()
                            map["uid"] = "${it.anchorId}"
                            map["from"] = "channel"
                            DataTrackerManager.getInstance().track("sys/pageshow/schedule_vote_button", map)
                        }
                    } else {
                        target.txtOpenPush?.setBackgroundResource(R.drawable.btn_ffc7c7c7_radius9)
                        target.txtOpenPush?.setText(R.string.schedule_scheduled)
                    }
                } else {
                    target.txtOpenPush?.setBackgroundResource(R.drawable.selector_v_corner_dark6_theme_nimo)
                    target.txtOpenPush?.setText(R.string.schedule_schedule)
                }
            }
        }

        /**
         * A vote counts as open only when votedata is present, bVoteStatus is false and iVoteType
         * is 1. A null payload clears both vote fields in the run branch.
         */
        private fun onVoteChanged(target: OfflineLandNoticeView, voteBroadData: VoteBroadData?) {
            voteBroadData?.let {
                if (it.votedata != null && !it.votedata.bVoteStatus && it.votedata.iVoteType == 1) {
                    target.voteDataStatus = 1
                    target.voteDataId = it.votedata.sVoteId
                } else {
                    target.voteDataStatus = -1
                    target.voteDataId = ""
                }

                // The button is restyled here only when the stream is booked and a vote is open.
                // In every other case this handler changes no views.
                if (target.bookLiveStatus == 1 && target.voteDataStatus == 1) {
                    target.txtOpenPush?.setBackgroundResource(R.drawable.selector_v_corner_dark6_theme_nimo)
                    target.txtOpenPush?.setText(R.string.schedule_vote_entrance2)

                    target.mRoom?.let {// 投票按钮展示 埋点
                        val map = HashMap<String, String>()
                        map["uid"] = "${it.anchorId}"
                        map["from"] = "channel"
                        DataTrackerManager.getInstance().track("sys/pageshow/schedule_vote_button", map)
                    }
                }
            } ?: run {
                target.voteDataStatus = -1
                target.voteDataId = ""
            }
        }

        // 活动状态变化
        private fun onBirthdayStatusChanged(target: OfflineLandNoticeView, statusData: BirthdayActivityStatusData?) {
            // The current next-live notice is passed in, so the style is recomputed when either of
            // the two sources arrives. The order in which they arrive does not change the result.
            statusData?.statusList.let {
                target.applyActivityStyle(target.mLivingRoomInfoViewModel?.nextLiveNoticeLiveData?.value, it)
            }
        }

        // 关注点击
        private fun onFollowButtonClick(target: OfflineLandNoticeView, @Suppress("UNUSED_PARAMETER") view: View) {
            // Besides the follow handling, a follow-from-offline event is recorded.
            target.onFollowClick()
            LiveRoomRecommendDataTracker.trackFollowRoomOff()
        }

        private fun onBookClick(target: OfflineLandNoticeView, fragment: Fragment, @Suppress("UNUSED_PARAMETER") view: View) {
            // The button stays locked until bookLiveData delivers a response. The vote branch
            // and the case without user info re-enable it at once because they send no request.
            target.txtOpenPush?.isClickable = false

            // The tracking id is chosen from the status before any request is made. It is sent at
            // the end on every branch.
            val trackerNote = if (target.bookLiveStatus == 1) {
                "usr/click/scheduled"
            } else "usr/click/schedule"

            if (target.bookLiveStatus == 1) { //预约状态
                if (target.voteDataStatus == 1) {
                    target.txtOpenPush?.isClickable = true
                    //投票入口
                    target.openVoteWebDialog()
                } else {
                    // Booked with no open vote means this click cancels the booking for the
                    // current anchor and nextLiveTime.
                    target.mLivingRoomInfoViewModel?.cancelBook(LivingRoomManager.getInstance().getCurrentAnchorId(), target.nextLiveTime)
                }
            } else {
                // Without user info no request is sent. The button is re-enabled, and no login
                // page is opened from here.
                if (UserMgr.getInstance().hasUserInfo()) {
                    target.mLivingRoomInfoViewModel?.bookLive(LivingRoomManager.getInstance().getCurrentAnchorId(), target.nextLiveTime)
                } else {
                    target.txtOpenPush?.isClickable = true
                }

                // The follow-click message is published whenever autoPlayState is false, whether
                // or not the user is logged in.
                val autoPlayOpen = LivingRoomManager.getInstance().autoPlayState.propertiesValue
                if (!autoPlayOpen) {
                    val observable = NiMoMessageBus.getInstance().getObservable(
                        "messagebus_living_follow_click"
                    )
                    observable.setValue(true)
                }

                // 未开启通知权限，弹窗引导开启
                if (!NotificationsUtils.isNotificationEnabled(CommonApplication.getContext())) {
                    // When notifications are off, the guide dialog opens alongside the booking
                    // attempt, and its click is tracked separately.
                    DialogEjectManager.showNotificationGuideDialog(fragment.activity, 3)
                    target.trackStreamerEvent("usr/click/liveroom_livepreview_push")
                }
            }
            DataTrackerManager.getInstance().track(
                trackerNote,
                HashMap<String, String>().apply {
                    put("from", "channel")
                }
            )
        }

        private fun openPushSettings(fragment: Fragment, target: OfflineLandNoticeView, @Suppress("UNUSED_PARAMETER") view: View) {
            // Opens the push settings screen by class name through PageFly, using the fragment's
            // context.
            PageFly.startPage(fragment.context, "com.dallevex.nimo.features.push.ui.PushSettingActivity")
            target.trackPushSettingClick()
        }
    }

    private fun trackPushSettingClick() {
        mRoom?.let { // 直播间通知引导视图去开启通知 埋点
            val map = HashMap<String, String>()
            map["udbid"] = "${it.anchorId}"
            DataTrackerManager.getInstance().track("click/nonlive_open_push_button", map)
        }
    }

    /**
     * Sends the given event with the anchor id under streameruid. Nothing is sent when mRoom is
     * null.
     */
    private fun trackStreamerEvent(eventId: String) {
        mRoom?.let {
            val argsMap = java.util.HashMap<String, String>()
            argsMap["streameruid"] = "${it.getAnchorId()}"
            DataTrackerManager.getInstance().track(eventId, argsMap)
        }
    }

    /**
     * A logged-in user triggers checkFollowStatus only when the held fragment is a
     * LandLiveEndRecommendFragment; any other fragment gets no action. A logged-out user sees a
     * toast and is sent to login with the follow_anchor extras, and only if the fragment is still
     * alive.
     */
    private fun onFollowClick() {
        if (UserMgr.getInstance().hasUserInfo()) {
            fragmentWeak?.get()?.let { fragment ->
                if (fragment is LandLiveEndRecommendFragment) {
                    fragment.checkFollowStatus()
                }
            }
        } else {
            ToastUtil.showShortResource(R.string.login_first)
            val extra = Bundle().apply {
                putString("from", "follow_anchor")
                putInt("businessType", 1)
            }
            fragmentWeak?.get()?.let {
                LoginUtil.openLoginFromFragment(it, 4017, extra)
            }
        }
    }
}
