/*
 * Runs a user profile screen: a collapsing header and toolbar, four tab pages in a ViewPager with
 * a title indicator, an action bar for follow and chat, a lazily inflated blocked mask, a follow
 * notice bubble and push notification controls. The shown profile lives in userInfoBean, which
 * initData3 can restore from saved state and which initView uses to bind views, build the pager
 * and fragments, and register the sign-in and push-status observers. initView2 then registers the
 * presenter's observers and starts the user card, album and guild loads. Each user card response
 * goes to the header, toolbar, action bar and, through applyUserInfoCard's callback, the four
 * fragments, and also triggers the mask, entrance effect, follow bubble and a profile-show report.
 * The two push flags are shared by those observers, the follow option dialog and the action bar,
 * while main-thread EventBus handlers close the page, refresh check-in state and push album or
 * follow changes into the header.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dallevex.nimo.PersonalSdk
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.base.BaseShareActivity
import com.dallevex.nimo.common.utils.PersonalJsUrlBuilder
import com.dallevex.nimo.common.widget.FollowOptionDialog
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.BubbleLayout
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.event.ClosePersonalEvent
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.ExitLiveRoomEvent
import com.dallevex.nimo.event.PersonalAlbumUpdateEvent
import com.dallevex.nimo.event.PersonalFollowEvent
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalPagerTitleAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalViewAdapter
import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import com.dallevex.nimo.mine.ui.personal.event.PersonalAlbumTopEvent
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalAboutFragment
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicFragment
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalScheduleFragment
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalVideoFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalView
import com.dallevex.nimo.mine.ui.personal.module.PersonalPresenterImpl
import com.dallevex.nimo.mine.ui.personal.module.PersonalPushStatusViewModel
import com.dallevex.nimo.mine.ui.personal.view.PersonalBlockMaskViewHelper
import com.dallevex.nimo.mine.ui.personal.view.PersonalHeaderView
import com.dallevex.nimo.mine.ui.personal.view.PersonalToolbar
import com.dallevex.nimo.mine.ui.personal.view.PersonalUseView
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.usercard.ui.UserBanOtherDialog
import com.dallevex.nimo.usersign.DialogShowData
import com.dallevex.nimo.usersign.UserSignDialogViewModel
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.guild.GuildInfo
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.PhotoInfo
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp

import huya.com.image.manager.ImageLoadManager

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as both the IPersonalView handed to its own presenter and the host of every listener on
 * the page, so presenter view models, dialogs and child views all report back into the fields
 * below.
 */
class PersonalActivity : BaseShareActivity<IPersonalView, PersonalPresenterImpl<IPersonalView>>(), View.OnClickListener, IPersonalView {
    companion object {
        private const val TAG = "PersonalActivity"

        /**
         *判断当前错误码是否匹配
         * @param errorCode 当前错误码
         * @param businessType 业务枚举
         * @return Boolean
         */
        fun isErrorCodeMatch(errorCode: Int?, businessType: Int?): Boolean {
            if (errorCode == null || businessType == null) {
                return false
            }
            // Bit-mask test: true only when every bit of businessType is set in errorCode.
            // Example: errorCode 6 (binary 110) with businessType 2 (010) gives 6 and 2 = 2, so
            // true; with businessType 1, 6 and 1 = 0, so false. A businessType of 0 matches any
            // non-null errorCode.
            return (errorCode and businessType) == businessType
        }

        /**
         * Runs block only when both arguments are non-null and returns its result, otherwise
         * returns null without calling it; a block that itself returns null looks the same to the
         * caller.
         */
        fun <A, B, R> runIfBothNonNull(p1: A?, p2: B?, block: (A, B) -> R): R? {
            return if (p1 != null && p2 != null) block(p1, p2) else null
        }

    }

    /**
     * 页面头布局View
     */
    private var headerView: PersonalHeaderView? = null

    /**
     * 滑动显示的标题栏
     */
    private var toolbarView2: PersonalToolbar? = null

    /**
     * 标题栏View
     */
    private var magicIndicator: MagicIndicator? = null

    /**
     * ViewPager
     */
    private var viewPager: ViewPager? = null

    /**
     * 关注、聊天、赠送礼物等操作View
     */
    private var useView: PersonalUseView? = null

    /**
     * ViewPager Adapter 适配器
     */
    private var viewAdapter: PersonalViewAdapter? = null

    /**
     * 首页Fragment
     */
    private var aboutFragment: PersonalAboutFragment? = null

    /**
     * 视频页面
     */
    private var videoFragment: PersonalVideoFragment? = null

    /**
     * 日程表
     * */
    private var scheduleFragment: PersonalScheduleFragment? = null

    /**
     * 动态Fragment
     */
    private var dynamicFragment: PersonalDynamicFragment? = null

    /**
     * 入场特效布局layout
     */
    private var mp4ViewLayout: FrameLayout? = null

    /**
     * 标题栏容器布局
     */
    private var commonNavigator: CommonNavigator? = null

    /***
     * 标题栏容器布局Adapter
     */
    private var pagerTitleAdapter: PersonalPagerTitleAdapter? = null

    /**
     * 拉黑时遮罩和布局View
     */
    private var blockMaskStub: ViewStub? = null

    /**
     * 拉黑时遮罩布局View
     */
    private var blockMaskView: View? = null

    /**
     * 关注主播后提示开推送通知提醒
     */
    private var followTipsStub: ViewStub? = null
    /**
     * Set the first time showFollowTips inflates followTipsStub and reused on later calls, so the
     * bubble is built at most once per activity.
     */
    private var followTipsView: BubbleLayout? = null

    // 签到View ViewModel
    private var userSignViewModel: UserSignDialogViewModel? = null

    //主播推送状态ViewModel
    private var pushStatusViewModel: PersonalPushStatusViewModel? = null
    /**
     * Holds the subscription from the latest check-in request so onDestroy can dispose it; a new
     * call to checkInNewUser replaces the stored reference.
     */
    private var disposable: Disposable? = null

    // 关注选项 Dialog
    private var followOptionDialog: FollowOptionDialog? = null

    /**
     * 从哪里过来的
     */
    private var fromType = 0

    /**
     * 是否从主播端进入
     */
    private var fromStreamer = false

    /**
     * 个人信息
     */
    private var userInfoBean: PersonalUserInfoBean? = null

    /**
     * 主播状态
     */
    private var anchorStatus = 0

    /**
     * 根布局
     */
    private var rootLayout: FrameLayout? = null

    /**
     * 顶部布局对象
     */
    private var appBarLayout: AppBarLayout? = null

    /**
     * 可折叠的头部布局
     */
    private var collapsingToolbarLayout: CollapsingToolbarLayout? = null

    /**
     * 主播通知开关状态
     */
    private var anchorPushEnabled = true

    /**
     * 系统通知权限
     */
    private var notificationsEnabled = true

    /**
     * Looked up once when the activity object is created; the type is nullable, so every call
     * through these features is made with a safe call and is skipped when no implementation is
     * returned.
     */
    private val loginSdkApi: ILoginSdkApi? = FeatureManager.getFeature(ILoginSdkApi::class.java)

    /**
     * Most navigation, sharing, login and report calls on this page go through this feature rather
     * than being done here.
     */
    private val personalFeature: IPersonal? = FeatureManager.getFeature(IPersonal::class.java)

    override fun onClick(view: View) {

    }

    override fun onNetworkAvailable() {
    }

    override fun onNetworkStateChanged(state: Int) {

    }

    /**
     * The base class does not make the status bar transparent; initStatusBar instead makes the
     * activity translucent and pads the toolbar itself.
     */
    override fun isStatusBarTransparent(): Boolean {
        return false
    }

    /**
     * The page's own PersonalToolbar is wired in initToolbarAndHeader, so the base toolbar setup
     * is turned off.
     */
    override fun shouldSetupToolbar(): Boolean {
        return false
    }

    /**
     * Observers are registered before any load starts, so a quick response from loadUserCard or
     * loadBackgroundAlbum still reaches observeViewModels and the album observer.
     */
    override fun initView2() {
        mPresenter?.initViewModels()
        observeViewModels()
        initToolbarAndHeader()
        mPresenter?.refreshVipStyle()
        // Falls back to room id 0 when there is no bean or no room id; a streamer viewer also
        // sends 0 whatever the bean holds.
        var effRoomId = userInfoBean?.roomId ?: 0L
        if (personalFeature?.isStreamer == true) {
            // 主播身份时不带房间号请求
            effRoomId = 0L
        }
        mPresenter?.personalViewModel?.loadUserCard(userInfoBean?.udbUserId ?: 0L, effRoomId)
        // Reads the "personal_album" switch with a default of 1, so the album is loaded unless the
        // config holds another value. When the switch is off, the album observer is not registered
        // either.
        if (PersonalABTestManager.getIntConfig("personal_album", 1) == 1) {
            mPresenter?.loadBackgroundAlbum(1, userInfoBean?.udbUserId)
            mPresenter?.albumViewModel?.albumLiveData?.apply {
                // Only hands photos to the header when both the wrapper and its albumData exist;
                // the wrapper's from value is passed along to the header. personalAlbumEvent also
                // feeds this observer by writing to the same LiveData.
                observe(this@PersonalActivity) {
                    if (it != null && it.albumData != null) {
                        headerView?.setPhotoList(it.from, it.albumData?.photoInfos)
                    }
                }
            }
        }
        // The guild result is not observed here; onHeaderClick reads guildInfoLiveData's current
        // value when the header is tapped.
        mPresenter?.personalViewModel?.loadGuildInfo(userInfoBean?.udbUserId ?: 0L)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal
    }

    /**
     * Activity初始化Data数据.
     * @param savedInstanceState Bundle
     */
    override fun initData3(savedInstanceState: Bundle?) {
        // Only the saved-state bundle is read here; on a first launch with no saved state the
        // fields keep whatever they already hold.
        super.initData3(savedInstanceState)
        savedInstanceState?.let {
            try {
                // The value is fetched and type-checked before the cast, so a value of another
                // type under "user_info" leaves userInfoBean unchanged; a stored null clears it.
                if (it.containsKey("user_info")) {
                    if (it.getSerializable("user_info") == null
                            || it.getSerializable("user_info") is PersonalUserInfoBean) {
                        userInfoBean = it.getSerializable("user_info") as PersonalUserInfoBean?
                    }
                }
                if (it.containsKey("from")) {
                    fromType = it.getInt("from")
                }
                if (it.containsKey("from_streamer")) {
                    fromStreamer = it.getBoolean("from_streamer")
                }
            } catch (e: Throwable) {
            }

        }
    }

    /**
     * 分享日程
     */
    fun shareSchedule(scheduleDate: String, scheduleDesc: String) {
        // Expects userInfoBean to be set, since the !! throws when it is null.
        personalFeature?.share(getActivity(), userInfoBean!!, scheduleDate, scheduleDesc)
    }

    override fun createPresenter(): PersonalPresenterImpl<IPersonalView> {
        return PersonalPresenterImpl()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLoadingTargetView(): View {
        return findViewById(R.id.rl_root_view)
    }

    override fun getActivity(): PersonalActivity {
        return this
    }

    /**
     * 显示关注选项弹窗
     */
    fun showFollowOptionDialog() {
        // Returns early when CommonViewUtil reports the activity invalid, so the dialog is not
        // shown on a finished page.
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return
        }
        userInfoBean?.run {
            PersonalDataReport.reportLiveNotifyEntrance(this.udbUserId);
            // The dialog opens with notifications shown as on only when both the system flag and
            // the anchor push flag are true; a null nickname or avatar becomes an empty string.
            followOptionDialog = FollowOptionDialog.newInstance(nickName ?: "",
                    avatarUrl ?: "",
                    notificationsEnabled && anchorPushEnabled)
            followOptionDialog?.setActionListener(object : FollowOptionDialog.OnActionListener {
                // Unfollow dismisses the dialog first and then asks the action bar to change the
                // follow state to false.
                override fun onUnfollow() {
                    PersonalDataReport.reportLiveNotifyOption(userInfoBean!!.udbUserId,"unfollow");
                    followOptionDialog?.dismissAllowingStateLoss()
                    useView?.requestFollowChange(false)
                }

                // Enabling does not dismiss the dialog here; onNotificationPermissionClick
                // dismisses it only when system notifications are already allowed.
                override fun onEnable() {
                    PersonalDataReport.reportLiveNotifyOption(userInfoBean!!.udbUserId,"enable_notification");
                    onNotificationPermissionClick()
                }

                // disableNotificationPush dismisses the dialog whether or not a switch change is
                // sent.
                override fun onDisable() {
                    PersonalDataReport.reportLiveNotifyOption(userInfoBean!!.udbUserId,"disable_notification");
                    disableNotificationPush()
                }
            })
            // The dialog is kept in followOptionDialog so the push-status observer can update its
            // selected state while it is added.
            followOptionDialog?.show(activity.supportFragmentManager, "FollowOptionDialog")
        }
    }

    /**
     * bindViews must run first because every later step reads the bound fields, and initViewPager
     * must create viewAdapter before initFragments hands it the fragment list.
     */
    override fun initView() {
        bindViews()
        initViewPager()
        initStatusBar()
        initFragments()
        headerView?.setUserIds(userInfoBean?.udbUserId, userInfoBean?.roomId)
        useView?.setActivity(activity)
        useView?.setData(userInfoBean)
        // A missing tab position falls back to "AboutPage".
        val selectIndex = PersonalUtil.getTabIndex(
                userInfoBean?.currentTabPosition
                        ?: "AboutPage")
        // An index outside 0 until the adapter's count leaves the pager on its first page; with
        // four fragments only 0 to 3 are applied.
        if (selectIndex >= 0 && selectIndex < (viewAdapter?.count ?: 0)) {
            viewPager?.currentItem = selectIndex
        }

        userSignViewModel = ViewModelProviders.of(this).get(UserSignDialogViewModel::class.java)
        // Ignores null data. Only sourceType 3 with show true opens the sign dialog, whose
        // callback starts checkInNewUser; other source types are ignored here.
        userSignViewModel?.getDialogShowLiveData()?.observe(this, Observer<DialogShowData?> { showDialogData: DialogShowData? ->
            if (showDialogData == null) {
                return@Observer
            }
            if (showDialogData.sourceType == 3 &&
                    showDialogData.show) {
                personalFeature?.showSignDialog(supportFragmentManager,
                        3) {
                    checkInNewUser()
                }
            }
        })

        pushStatusViewModel = ViewModelProviders.of(this).get(PersonalPushStatusViewModel::class.java)
        // 关注时获取主播状态返回
        pushStatusViewModel?.anchorPushStatus?.observe(this) {
            if (it != null) {
                // A status of 1 means on and any other value means off, for both the system switch
                // and the anchor switch.
                notificationsEnabled = it.switchStatus == 1
                anchorPushEnabled = it.anchorPushSwitchStatus == 1
                useView?.updatePushNoticeState(notificationsEnabled,
                        anchorPushEnabled)
                // Copied into a local so the smart cast holds; the open dialog is refreshed only
                // while it is still added to its fragment manager.
                val optionDialog = followOptionDialog
                if (optionDialog != null
                        && optionDialog.isAdded) {
                    optionDialog.updateSelectedState(notificationsEnabled,
                            anchorPushEnabled)
                }
            }
        }
        // 主播推送开关修改结果
        pushStatusViewModel?.switchResult?.observe(this) {
            if (it != null) {
                // Only the anchor flag changes here; the system flag keeps its last value, and the
                // toast text follows the new anchor value.
                anchorPushEnabled = it
                useView?.updatePushNoticeState(notificationsEnabled, anchorPushEnabled)
                if (anchorPushEnabled) {
                    // 开启通知推送
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.open_notification_success_toast_tips))
                } else {
                    // 关闭通知推送
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.close_notification_success_toast_tips))
                }
            }
        }
        // 修改主播推送状态回调
        pushStatusViewModel?.closeAllResult?.observe(this, {
            it?.run {
                // This result carries both switches, so both flags are replaced; the "open" toast
                // appears only when both are on, and any other mix shows the "close" toast.
                notificationsEnabled = this.switchStatus == 1
                anchorPushEnabled = this.anchorPushSwitchStatus == 1
                useView?.updatePushNoticeState(notificationsEnabled, anchorPushEnabled)
                if (anchorPushEnabled && notificationsEnabled) {
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.open_notification_success_toast_tips))
                } else {
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.close_notification_success_toast_tips))
                }
            }
        })
    }

    /**
     * 关注状态
     */
    fun isPushEnabled(): Boolean {
        // Returns the follow state reported by useView, and false when the action bar was not
        // bound.
        return useView?.isFollow() ?: false
    }

    /**
     * 检查主播状态来设置主播推送的相关数据
     */
    fun syncPushStatus() {
        // Asks for the anchor push status only when the system allows notifications, the viewed
        // user is an anchor (anchorStatus 1, set from the user card) and the action bar shows a
        // follow.
        if (NotificationManagerCompat
                        .from(this)
                        .areNotificationsEnabled()
                && anchorStatus == 1
                && isPushEnabled()) {
            // Skipped when there is no bean; the response arrives through the anchorPushStatus
            // observer in initView.
            userInfoBean?.udbUserId?.run {
                pushStatusViewModel?.loadAnchorPushStatus(this)
            }
        }
    }

    /**
     * 用户点击开启系统推送
     */
    private fun onNotificationPermissionClick() {
        // With system notifications allowed: if the stored system flag is on, only the anchor
        // switch is turned on; otherwise openAllPush sends one request that sets both, and the
        // dialog closes. Without permission the user is sent to the system settings and the dialog
        // stays open.
        if (NotificationManagerCompat
                        .from(this)
                        .areNotificationsEnabled()) {
            // 开启主播推送
            if (notificationsEnabled) {
                updatePushStatus(true)
            } else {
                openAllPush()
            }
            followOptionDialog?.dismissAllowingStateLoss()
        } else {
            // 跳转系统推送设置
            personalFeature?.jumpPushSetting(this)
        }

    }

    /**
     * 推送开关未开启时请求开启推送
     */
    private fun openAllPush() {
        // Sends the viewed user's id; the outcome comes back through the closeAllResult observer,
        // which replaces both push flags.
        userInfoBean?.udbUserId?.run {
            pushStatusViewModel?.closeAllPushSwitchExcept(this)
        }
    }

    /**
     * 关闭打开系统通知以及主播推送
     */
    private fun disableNotificationPush() {
        // A request is sent only when system notifications are allowed and the anchor switch is
        // currently on; otherwise nothing changes and only the dialog closes.
        if (NotificationManagerCompat
                        .from(this)
                        .areNotificationsEnabled()) {
            // 开启了系统通知时关闭主播推送
            if (anchorPushEnabled) {
                updatePushStatus(false)
            }
        }
        followOptionDialog?.dismissAllowingStateLoss()
    }

    /**
     * 修改主播推送状态
     */
    private fun updatePushStatus(status: Boolean) {
        // Does nothing without a bean; the result arrives through the switchResult observer, which
        // updates anchorPushEnabled and shows a toast.
        userInfoBean?.udbUserId?.run {
            pushStatusViewModel?.setPushSwitch(this, status)
        }
    }

    /**
     * 绑定标题栏和头部View等
     */
    private fun bindViews() {
        // Only looks views up; ViewStubs are kept unexpanded until showBlockMask or showFollowTips
        // needs them.
        rootLayout = findViewById(R.id.rl_root_view)
        appBarLayout = findViewById(R.id.appbar_layout)
        collapsingToolbarLayout = findViewById(R.id.collapse_layout)
        headerView = findViewById(R.id.header_layout)
        toolbarView2 = findViewById(R.id.toolbar)
        magicIndicator = findViewById(R.id.tab_home)
        viewPager = findViewById(R.id.view_pager)
        useView = findViewById(R.id.use_view)
        mp4ViewLayout = findViewById(R.id.mp4_view_layout)
        blockMaskStub = findViewById(R.id.view_stub_blocked_mask)
        followTipsStub = findViewById(R.id.stub_follow_notice_tips)
    }

    /**
     * 关注主播后弹出气泡提示开启推送通知
     */
    private fun showFollowTips() {
        // Three paths: an existing bubble is made visible again; otherwise the stub is inflated
        // once and set up; when neither exists nothing is shown.
        if (followTipsView != null) {
            followTipsView?.visibility = View.VISIBLE
        } else if (followTipsStub != null) {
            // The stub reference is cleared after inflating because a ViewStub can be inflated
            // only once; later calls go through followTipsView instead.
            followTipsView = followTipsStub!!.inflate() as BubbleLayout
            followTipsStub = null
            followTipsView?.run {
                visibility = View.VISIBLE
                val tvTips = findViewById<TextView>(R.id.tv_tips)
                val ivAvatar = findViewById<ImageView>(R.id.iv_avatar)
                userInfoBean?.run {
                    ImageLoadManager
                            .getInstance()
                            .with(this@PersonalActivity)
                            .url(avatarUrl)
                            .into(ivAvatar)
                }
                tvTips.text = ResourceUtils.getString2(R.string.not_open_notification_bubble_tips1)
                // Tapping the bubble opens the system push settings through the personal feature.
                setOnClickListener {
                    personalFeature?.jumpPushSetting(this@PersonalActivity)
                }
            }
        }
        // The show time is saved on every call, even when nothing could be shown;
        // shouldShowFollowTips measures its waiting period from this time.
        personalFeature?.saveFollowPushTipsShowTime(System.currentTimeMillis())
    }

    /**
     * 隐藏气泡提示按钮
     */
    private fun hideFollowTips() {
        followTipsView?.visibility = View.GONE
    }


    /**
     * 添加APP的滚动监听
     */
    private fun addAppBarListener() {
        // The toolbar supplies its own listener, so the toolbar reacts to the app bar collapsing
        // and expanding.
        appBarLayout?.addOnOffsetChangedListener(toolbarView2?.getAppBarStateChangeListener())
    }

    /**
     * 初始化Fragments
     */
    private fun initFragments() {
        //关于
        aboutFragment = PersonalAboutFragment.newInstance(userInfoBean)
        //视频
        videoFragment = PersonalVideoFragment.newInstance(userInfoBean)
        //日程表
        scheduleFragment = PersonalScheduleFragment.newInstance(userInfoBean?.udbUserId ?: 0L,
                userInfoBean?.roomId ?: 0L)
        //动态
        dynamicFragment = PersonalDynamicFragment.newInstance(userInfoBean)
        // With four pages, a limit of 4 keeps every tab's fragment alive while the user switches
        // tabs.
        viewPager?.offscreenPageLimit = 4
        // The list order fixes the tab indices: 0 about, 1 dynamic, 2 video, 3 schedule.
        // onPageSelected and the title click listener depend on these positions, and the !! needs
        // all four fragments created just above.
        viewAdapter?.setFragments(listOf(aboutFragment!!, dynamicFragment!!, videoFragment!!, scheduleFragment!!))
        // The navigator builds its tab titles from the adapter, so it is refreshed after the
        // fragments are set.
        commonNavigator?.notifyDataSetChanged()
    }

    /**
     * 观察ViewModel的数据变化
     */
    private fun observeViewModels() {
        // Loading is hidden for every emission, including null; the rest of the handling runs only
        // for a non-null card.
        mPresenter?.personalViewModel?.userCardLiveData?.observe(this) {
            hideLoading()
            if (it != null) {
                try {
                    // A value of 1 means the viewed user has blocked the viewer, so the mask
                    // covers the page.
                    if (it.iBlockedByClickedUid == 1) {
                        showBlockMask()
                    }
                    // A missing clicked-user info counts as 0, not an anchor; the value is kept
                    // for syncPushStatus and copied into the bean.
                    anchorStatus = it.tClickedInfo?.iIsAnchor ?: 0
                    userInfoBean?.isAnchor = anchorStatus
                    // The presenter merges the card into the bean; its callback pushes the updated
                    // bean to all four fragments and the header ids.
                    mPresenter?.applyUserInfoCard(it, userInfoBean) {
                        aboutFragment?.updatePersonalUserInfo(userInfoBean)
                        videoFragment?.updateUserInfo(userInfoBean)
                        scheduleFragment?.setUserInfo(userInfoBean)
                        dynamicFragment?.updateUserInfo(userInfoBean)
                        headerView?.setUserIds(userInfoBean?.udbUserId, userInfoBean?.roomId)
                    }
                    // Each flag is 1 for true and any other value for false.
                    headerView?.iBlockedByClickedUid = it.iBlockedByClickedUid == 1
                    headerView?.iBlockedClickedUid = it.iBlockedClickedUid == 1
                    headerView?.iIsChatBannedInRoom = it.iIsChatBannedInRoom == 1
                    useView?.setData(userInfoBean)
                    // Header and toolbar are bound before showMp4, which expects a non-null card
                    // and layout.
                    updateHeaderAndToolbar(it)
                    showMp4(it)
                    // The bubble is posted rather than shown directly, and a separate task hides
                    // it 3000 ms later whether or not the user touched it.
                    if (shouldShowFollowTips()) {
                        postRunnable {
                            showFollowTips()
                        }
                        postDelayed({
                            hideFollowTips()
                        }, 3000L)
                    }

                    val toUid = userInfoBean?.udbUserId
                    val selfUid = UserMgr.getInstance().getUdbUserId()
                    val toUserIsAnchor = it.tClickedInfo?.iIsAnchor ?: 0
                    // Maps the launch source to a report code: FROM_LIVE and anything unmatched
                    // keep their enum ordinal, while the community, personal, follow-tab and
                    // community-post sources use fixed codes 2, 5, 6 and 4. Example: a fromType
                    // equal to FROM_PERSONAL's ordinal reports 5.
                    val fromWhere = if (fromType == PersonalUtil.FromEnum.FROM_LIVE.ordinal) {
                        PersonalUtil.FromEnum.FROM_LIVE.ordinal
                    } else if (fromType == PersonalUtil.FromEnum.FROM_COMMUNITY.ordinal) {
                        2
                    } else if (fromType == PersonalUtil.FromEnum.FROM_PERSONAL.ordinal) {
                        5
                    } else if (fromType == PersonalUtil.FromEnum.FROM_FOLLOW_TAB.ordinal) {
                        6
                    } else if (fromType == PersonalUtil.FromEnum.FROM_COMMUNITY_POST.ordinal) {
                        4
                    } else {
                        PersonalUtil.FromEnum.FROM_OTHER.ordinal
                    }
                    // A missing user level is reported as 0.
                    PersonalDataReport.reportProfileShow(toUid, selfUid, toUserIsAnchor, fromWhere, headerView?.getUserLevelData() ?: 0)
                } catch (e: Throwable) {
                }
            }
        }

        mPresenter?.personalViewModel?.errorFlagLiveData?.observe(this) {
            // Only flag 1 shows the retry state; the retry reloads the card with the bean's room
            // id, without the streamer rule that initView2 applies.
            if (it != null && it == 1) {
                toggleLoadingWithAction(true, null) {
                    mPresenter?.personalViewModel?.loadUserCard(
                            userInfoBean?.udbUserId
                                    ?: 0L,
                            userInfoBean?.roomId ?: 0L)
                }
            }
        }

        mPresenter?.blockViewModel?.getBlockChangeLiveData()?.observe(this) {
            // Only changes for the user shown on this page update the header; blockStatus 1 means
            // blocked.
            if (it?.udbId == userInfoBean?.udbUserId) {
                headerView?.iBlockedClickedUid = it?.blockStatus == 1
            }
        }

        mPresenter?.blockViewModel?.getForbidLiveData()?.observe(this, Observer {
            // Applies only to a successful result (iCode 0) for the user on this page; a missing
            // bean id compares as 0.
            if (userInfoBean == null
                    || it == null
                    || it.lForbidUid != (userInfoBean?.udbUserId ?: 0)
                    || it.iCode != 0) {
                return@Observer
            }
            // 禁言主播
            headerView?.iIsChatBannedInRoom = true // 禁言
        })

        // Same filter as the forbid observer, but a successful result clears the in-room chat ban
        // flag that unmuteUser's request targets.
        mPresenter?.blockViewModel?.getBanLiveData()?.observe(this, Observer {
            if (userInfoBean == null
                    || it == null
                    || it.lForbidUid != (userInfoBean?.udbUserId ?: 0)
                    || it.iCode != 0) {
                return@Observer
            }
            // 解除禁言
            headerView?.iIsChatBannedInRoom = false
        })
    }

    /**
     * 入场特效model
     * @param userInfoCard 查询用户卡片实体
     */
    private fun showMp4(userInfoCard: GetUserInfoCardRsp?) {
        // Both the layout and the card must be non-null, because the !! throws otherwise; the
        // effect is drawn into mp4ViewLayout.
        personalFeature?.showMp4(getActivity(), mp4ViewLayout!!, userInfoCard!!)
    }

    /**
     * 更新头部和标题栏状态
     */
    private fun updateHeaderAndToolbar(userInfoCard: GetUserInfoCardRsp?) {
        // Inside run, this is the presenter, which the header receives along with the card.
        mPresenter.run {
            toolbarView2?.setToolbarInfo(userInfoCard)
            headerView?.bindUserInfo(this, userInfoCard)
        }
    }

    /**
     * 初始化头部点击事件
     */
    private fun initToolbarAndHeader() {
        // The toolbar first gets the bean so it has something to show before the card arrives.
        toolbarView2?.setUserInfoData(userInfoBean)
        toolbarView2?.onToolbarClickListener = (object : PersonalToolbar.OnToolbarClickListener {
            override fun onMoreClick(moreViewView: View) {
                showHeaderDialog()
            }

            override fun onBackClick(backView: View) {
                onBackPressed()
            }
        })
        headerView?.onHeaderViewClickListener = (object : PersonalHeaderView.OnHeaderViewClickListener {
            override fun onAvatarClick(point: PointF?) {
                try {
                    // The album viewer gets a one-item list holding the avatar URL, or an empty
                    // string when there is no avatar, starting at position 0.
                    val intent = Intent(this@PersonalActivity, PersonalDynamicImageAlbumActivity::class.java)
                    val bundle = Bundle()
                    bundle.putStringArrayList("picture_list", arrayListOf(userInfoBean?.avatarUrl ?: ""))
                    bundle.putInt("nowPosition", 0)
                    bundle.putBoolean("is_uri", false)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } catch (e: Throwable) {
                }
            }

            override fun onMenuItemClick(type: Int) {
                try {
                    // Menu types 0 to 5 map to the actions below; any other type is ignored.
                    when (type) {
                        0 -> {//点击更多
                            showHeaderDialog()
                        }
                        1 -> {//点击分享或编辑
                            shareOrEditProfile()
                        }
                        2 -> {//点击举报
                            reportUser()
                        }
                        3 -> {//点击拉黑
                            handleBlockStatus(1)
                        }
                        4 -> {//移除拉黑
                            handleBlockStatus(0)
                        }
                        5 -> {//解除禁言
                            unmuteUser()
                        }
                    }
                } catch (e: Throwable) {
                }
            }

            override fun onOnlineLayoutClick() {
                // 直播观看入口
                jumpLiveRoom()
            }

            // Jumps only when the guild data has arrived and is a GuildInfo; before loadGuildInfo
            // returns, a tap does nothing.
            override fun onHeaderClick(view: View) {
                // 跳转公会
                mPresenter?.run {
                    (personalViewModel?.guildInfoLiveData?.value as? GuildInfo)?.run {
                        jumpUnionInfo(this)
                    }
                }
            }

            override fun onAlbumItemClick(albumRootView: ViewGroup?, position: Int?) {
                // Both switches default to 1, and the album opens only when both read 1.
                val authenticationAlbum = PersonalABTestManager.getIntConfig("album_can_see",
                        1)
                val openAlbum = PersonalABTestManager.getIntConfig("personal_album",
                        1)
                if (openAlbum == 1 && authenticationAlbum == 1) {
                    openAlbumActivity(position)
                }
            }

        })
    }

    /**
     * 初始化标题View滑动事件
     */
    private fun initStatusBar() {
        // Makes the activity translucent, pads the toolbar below the status bar and attaches the
        // collapse listener.
        StatusBarUtil.setActivityTranslucent(this, 0F)
        StatusBarUtil.addStatusBarPadding(this, toolbarView2)
        addAppBarListener()
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // The title adapter reads from both the pager and the page adapter, so both must exist
        // before it is built.
        viewAdapter = PersonalViewAdapter(supportFragmentManager)
        viewPager?.adapter = viewAdapter
        viewPager?.let {
            ViewPagerHelper.bind(magicIndicator, it)
        }
        pagerTitleAdapter = PersonalPagerTitleAdapter(viewPager, viewAdapter)
        commonNavigator = CommonNavigator(this).apply {
            setReselectWhenLayout(false)
            isSkimOver = false
            isAdjustMode = true
            adapter = pagerTitleAdapter
        }
        pagerTitleAdapter?.setPageTitleClickListener(object : PersonalPagerTitleAdapter.IPageTitleClickListener {
            override fun onPageTitleClick(context: Context?, index: Int, lastIndex: Int) {
                // A second tap on the already selected tab at index 1, the dynamic page, scrolls
                // that page to the top; repeated taps on other tabs do nothing.
                if (index == lastIndex && index == 1) {
                    dynamicFragment?.scrollToTop()
                }
            }

        })
        magicIndicator?.setNavigator(commonNavigator)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Each selected page gets a chance to reload after an earlier failure or stale data,
            // using the positions fixed in initFragments.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        aboutFragment?.checkNeedUpdate()
                    }
                    1 -> {
                        dynamicFragment?.checkErrorRetry()
                    }
                    2 -> {
                        videoFragment?.checkRetry()
                    }
                    3 -> {
                        scheduleFragment?.retryLoadSchedule()
                    }
                }
            }
        })
    }

    /**
     * 是否是自己
     * */
    private fun isSelf(): Boolean {
        // True only when someone is logged in and the logged-in id equals the viewed user's id; no
        // bean means not self.
        if (UserMgr.getInstance().hasUserInfo() && userInfoBean?.udbUserId == UserMgr.getInstance().getUdbUserId()) {
            return true
        }
        return false
    }


    /**
     * 分享或编辑
     */
    private fun shareOrEditProfile() {
        // The same menu item edits one's own profile and shares anyone else's.
        if (isSelf()) {
            editProfile()
        } else {
            shareProfile()
        }
    }

    /**
     * 跳转公会信息
     */
    private fun jumpUnionInfo(guildInfo: GuildInfo) {
        // Returns early when CommonViewUtil reports the activity invalid.
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return
        }
        personalFeature?.jumpUnionInfo(activity, supportFragmentManager, guildInfo)
    }

    /**
     * 打开相册
     */
    private fun openAlbumActivity(position: Int?) {
        // The album activity is found by tag and started with request code 0, the viewed user id
        // (0 when missing) and the tapped position (0 when missing).
        val path = PersonalSdk.getActivityClassForTag("PERSONAL_ALBUM_ACTIVITY")
        val bundle = Bundle()
        bundle.putLong("udbUserId", userInfoBean?.udbUserId ?: 0L)
        bundle.putInt("position", position ?: 0)
        PersonalSdk.launchForResult(activity, path, bundle, 0)
    }


    /**
     * 新用户签到
     */
    private fun checkInNewUser() {
        // Without login, the login screen is opened with request 2040. onActivityResult re-enters
        // this method for 2040 once the user is logged in.
        if (!UserMgr.getInstance().hasUserInfo()) {
            val args = Bundle()
            args.putString("from", "new_user_sign_mine_item")
            personalFeature?.launchLogin(this, 2040, args)
            return
        }
        // Nothing is sent when userSignViewModel was never created; a null response is ignored.
        userSignViewModel?.run {
            this@PersonalActivity.disposable = doCheckIn()
                    ?.subscribe({ resp: DoNewUserCheckInRsp? ->
                        if (resp == null) {
                            return@subscribe
                        }
                        LogUtil.info(TAG, "doNewUserCheckIn rsp=$resp")
                        handleCheckInResult(resp)
                        // 签到失败时刷新签到状态
                        if (resp.iCode != 0) {
                            userSignViewModel?.fetchCheckInStatus(3)
                        }
                    }, { err: Throwable ->
                        LogUtil.error(TAG, "doNewUserCheckIn error, see error below:", err)
                    })
        }
    }

    /**
     * handle result of CheckInNewUser
     */
    private fun handleCheckInResult(rsp: DoNewUserCheckInRsp) {
        // Code 0 shows the result dialog, 1700 shows a long toast and any other code is only
        // logged with its message.
        when (rsp.iCode) {
            0 -> {
                personalFeature?.showSignResultDialog(supportFragmentManager, rsp);
            }
            1700 -> {
                ToastUtil.showTextToast(ResourceUtils.getString2(R.string.check_in_newuser17), Toast.LENGTH_LONG)
            }
            else -> {
                LogUtil.error(TAG,
                        "sign in error, see error below: code=%s, msg=%s",
                        rsp.iCode,
                        rsp.sMessage)
            }
        }
    }

    /**
     * 得到PhotoList
     */
    private fun getPhotoList(): List<PhotoInfo> {
        // Falls back to an empty list when there is no presenter or any link in the album chain is
        // null.
        mPresenter?.let {
            try {
                return it.albumViewModel
                        ?.albumLiveData
                        ?.value
                        ?.albumData
                        ?.photoInfos
                        ?: arrayListOf()
            } catch (e: Throwable) {
            }
        }
        return arrayListOf()
    }

    /**
     * 分享
     */
    private fun shareProfile() {
        // clickedInfo stays null when the card has not loaded; the title uses an empty string for
        // a missing nickname, and the bean must be set because of the !!.
        val photoList = getPhotoList()
        var clickedInfo: ClickedUserInfo? = null
        mPresenter?.run {
            clickedInfo = (personalViewModel?.userCardLiveData?.value as? GetUserInfoCardRsp)?.tClickedInfo
        }
        val title = "${userInfoBean?.nickName ?: ""} on NimoTV"
        personalFeature?.share(this, userInfoBean!!, photoList, clickedInfo, 25, title)

    }

    /**编辑资料**/
    private fun editProfile() {
        // Does nothing when logged out. Request code 2028 is what onActivityResult checks before
        // refreshing the header from the edited profile.
        if (UserMgr.getInstance().hasUserInfo()) {
            val photoList = getPhotoList()
            val args = Bundle()
            args.putParcelableArrayList("photoList", ArrayList(photoList))
            PersonalSdk.launchForResult(
                    this,
                    PersonalSdk.getActivityClassForTag("PRIVACY_PERSONAL_INFO_EDIT"),
                    args,
                    2028)
            // 埋点
            PersonalDataReport.reportPageUser("usr/click/porfile/edit", userInfoBean?.udbUserId, UserMgr.getInstance().getUdbUserId())
        }
    }

    /**
     * 拉黑和移除黑名单
     * @param needBlock
     */
    private fun handleBlockStatus(needBlock: Int) {
        // Logged-out users are sent to login with request 2029, and acting on oneself does
        // nothing.
        if (!UserMgr.getInstance().hasUserInfo()) {
            val bundle = Bundle()
            bundle.putString("from", "me_block")
            personalFeature?.launchLogin(this, 2029, bundle)
            return
        }
        if (isSelf()) {
            return
        }
        userInfoBean?.run {
            val udbUserId = udbUserId
            // Blocking only opens the ban dialog, and the block itself is sent from its submit
            // handler; unblocking is sent at once with a time of 0. clickBlock is reported in both
            // cases, before the dialog is answered.
            if (needBlock == 1) {
                showBanOtherDialog(udbUserId)
            } else {
                mPresenter?.blockViewModel
                        ?.setBlockStatus(0L, udbUserId, needBlock)
            }
            personalFeature?.clickBlock(udbUserId, needBlock)
        }
    }

    /**
     * 拉黑时展示遮罩页
     */
    private fun showBlockMask() {
        // Only the first call inflates the stub and shows the mask; once the stub is cleared,
        // helper stays null and later calls leave the existing mask as it is.
        var helper: PersonalBlockMaskViewHelper? = null
        val stub = blockMaskStub
        if (stub != null) {
            val maskView = stub.inflate()
            blockMaskView = maskView
            blockMaskStub = null
            helper = PersonalBlockMaskViewHelper(maskView)
        }
        helper?.run {
            // The mask covers the normal toolbar, so it offers its own more and back actions wired
            // to the same handlers.
            setListener(object : PersonalBlockMaskViewHelper.OnBlockMaskToolbarClickListener {
                override fun onMoreClick(v: View?) {
                    showHeaderDialog()
                }

                override fun onBackClick(v: View?) {
                    onBackPressed()
                }
            })
            show()
        }

    }

    /**
     * 禁言
     * @param udbUserId
     */
    private fun showBanOtherDialog(udbUserId: Long) {
        if (CommonViewUtil.isActivityInvalid(this)) {
            return
        }
        val userBanOtherDialog = UserBanOtherDialog(this)
        userBanOtherDialog.setOnClickListener(object : UserBanOtherDialog.IOnClickListener {
            override fun onSubmit(actionType: Int, time: Long, udbUserIdToBan: Long) {
                if (UserMgr.getInstance().hasUserInfo()) {
                    // Action 1 sends a chat forbid with the given time and action 2 blocks for
                    // that time; other values send nothing. The confirm report and the dismiss
                    // still run.
                    when (actionType) {
                        1 -> {
                            mPresenter?.blockViewModel
                                    ?.forbidUser(UserMgr.getInstance().getUdbUserId(),
                                            udbUserIdToBan,
                                            UserMgr.getInstance().getUserId(),
                                            time)
                        }
                        2 -> {
                            mPresenter?.blockViewModel
                                    ?.setBlockStatus(time, udbUserIdToBan, 1)
                        }
                    }
                    // 二次确认
                    personalFeature?.clickBlockConfirm(udbUserId, true, actionType, time, "personal")
                }
                // The dialog closes even when nobody is logged in and nothing was sent.
                userBanOtherDialog.dismiss()
            }
        })
        userBanOtherDialog.showForUser(udbUserId)
    }

    /**
     * 解除禁言
     */
    private fun unmuteUser() {
        // Same login gate and self check as handleBlockStatus. The banUser request's result comes
        // back through getBanLiveData, whose observer clears the header's chat ban flag.
        if (!UserMgr.getInstance().hasUserInfo()) {
            val bundle = Bundle()
            bundle.putString("from", "me_unmute")
            personalFeature?.launchLogin(this, 2029, bundle)
            return
        }
        if (isSelf()) {
            return
        }
        userInfoBean?.run {
            mPresenter?.blockViewModel
                    ?.banUser(UserMgr.getInstance().getUdbUserId(),
                            udbUserId,
                            UserMgr.getInstance().getUserId())
        }
    }

    /**
     * 跳转直播间
     */
    private fun jumpLiveRoom() {
        // No live room jump is made when the page was opened from the streamer side.
        if (fromStreamer) {
            return
        }
        // Room type, template type and business type stay 0 when the card has not loaded; the bean
        // must be set because of the !!.
        var roomType = 0L
        var flag = 0
        var platform = 0
        mPresenter?.run {
            (personalViewModel?.userCardLiveData?.value as? GetUserInfoCardRsp)?.tClickedInfo?.run {
                roomType = lRoomType
                flag = iTemplateType
                platform = iBusinessType
            }
        }
        personalFeature?.jumpLiveRoom(activity, userInfoBean!!, roomType, flag, platform)
    }

    /**
     * 显示头部右上角更多弹框
     */
    private fun showHeaderDialog() {
        headerView?.showMoreDialog(this.supportFragmentManager, "")
    }

    /**
     * 举报用户
     */
    private fun reportUser() {
        // On one's own profile the report item shares instead.
        if (isSelf()) {
            shareProfile()
        } else {
            // Opens the report web page with the viewed id (0 when missing) and a room id fixed at
            // "0".
            PersonalJsUrlBuilder()
                    .start(PersonalHostUrl.newReport.getServerUrl())
                    .appendParam("reportedUid", (userInfoBean?.udbUserId ?: 0L).toString())
                    .appendParam("roomId", "0")
                    .openWebPage(this, "")
        }
    }

    /**
     * 刷新个人信息
     */
    private fun refreshUserInfoCard() {
        // Runs only when there is a logged-in user and a loaded card with clicked info; it
        // compares the logged-in user's current data with the card shown.
        val userCard = mPresenter?.personalViewModel?.userCardLiveData?.value as? GetUserInfoCardRsp
        val userInfo = UserMgr.getInstance().getUserInfo()
        if (userInfo != null && userCard != null && userCard.tClickedInfo != null) {
            val clickedInfo = userCard.tClickedInfo
            // The mystery flag needs the mystery feature to be open, checked through IMysteryApi,
            // and the two logged-in ids read here to match.
            val isMysteryEnable = userInfo.udbUserId == UserMgr.getInstance().getUdbUserId()
                    && FeatureManager.getFeature(IMysteryApi::class.java).isMysteryOpen()
            if (userInfo.avatarUrl != clickedInfo.sAvatarUrl) {
                // The frame starts as the card's dynamic frame; an avatar box overrides it, and a
                // box with scene 1 is dropped (empty frame) unless the personal feature reports
                // being in an audio room.
                var avatarFrame = clickedInfo.sDynamicAvatarBoxUrl
                val avatarBox = clickedInfo.tAvatarBox
                if (avatarBox != null) {
                    avatarFrame = avatarBox.sDynamicAvatarBoxUrl
                    if (avatarBox.iScene == 1
                            && personalFeature?.getIsInAudioRoom() != true) {
                        avatarFrame = ""
                    }
                }
                toolbarView2?.loadAvatar(userInfo.avatarUrl, avatarFrame)
                headerView?.setAvatar(userInfo.avatarUrl, avatarFrame, isMysteryEnable)
            }
            // Sex is set every time, while the nickname is updated only when the new one is
            // non-null and differs from the card.
            headerView?.setViewSex(userInfo.sex)
            val nickName = userInfo.nickName
            if (nickName != null && nickName != clickedInfo.sNickName) {
                toolbarView2?.setViewNickName(userInfo.nickName)
                headerView?.setNickName(userInfo.nickName, isMysteryEnable)
            }
        }
    }

    /**
     * 关注是否需要提示打开推送通知
     */
    private fun shouldShowFollowTips(): Boolean {
        // Each check returns false early: a closing activity, a streamer viewer, no follow, or
        // system notifications already allowed.
        if (isFinishing || isDestroyed) {
            return false
        }
        if (personalFeature?.isStreamer == true) {
            // 主播不弹
            return false
        }
        if (!isPushEnabled()) {
            return false
        }
        if (NotificationManagerCompat
                        .from(this)
                        .areNotificationsEnabled()) {
            return false
        }
        val lastTime = personalFeature?.followPushTipsShowTime ?: 0L
        // The bubble comes back only when at least 432,000,000 ms, that is five days, have passed
        // since the saved show time. Example: shown three days ago gives false; a missing time
        // counts as 0, so it gives true.
        return System.currentTimeMillis() - lastTime >= 432000000L
    }

    override fun onEventReceived(event: EventCenter<*>?) {

    }

    /**
     * 处理关闭个人主页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(event: ClosePersonalEvent) {
        // Any ClosePersonalEvent finishes this page, whatever its source; the source is only
        // logged.
        LogUtil.info(TAG, "PersonalActivity : closeActivity from: ${event.mFrom}")
        finish()
    }

    /**
     * 第三方登录及页面返回结果处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Third-party login results are forwarded only when a result Intent is present.
        if (data != null) {
            personalFeature?.onActivityResultForThirdLogin(requestCode, resultCode, data)
        }
        // 2028 with 1000 refreshes one's own header, and 2035 with 1000 switches to the dynamic
        // page. 2040 retries the check-in only after a successful login.
        if (requestCode == 2028 && resultCode == 1000) {
            if (isSelf()) {
                refreshUserInfoCard()
            }
        } else if (requestCode == 2035 && resultCode == 1000) {
            selectViewPagerPosition(PersonalUtil.getTabIndex("DynamicPage"))
        } else if (requestCode == 2040 && UserMgr.getInstance().hasUserInfo()) {
            checkInNewUser()
        }
    }

    /**
     * 个人主页ViewPager选择指定位置
     */
    private fun selectViewPagerPosition(position: Int?) {
        // Ignores null and any index outside the adapter's count. The dynamic page is refreshed
        // only if it has already loaded data, so the first load is left to the fragment.
        try {
            position?.let {
                if (it >= 0 && it < (viewAdapter?.count ?: 0)) {
                    when (it) {
                        PersonalUtil.getTabIndex("AboutPage") -> {

                        }
                        PersonalUtil.getTabIndex("DynamicPage") -> {
                            dynamicFragment?.run {
                                if (isDataLoaded()) {
                                    refreshData(true)
                                }
                            }
                        }
                        PersonalUtil.getTabIndex("VideoPage") -> {

                        }
                        PersonalUtil.getTabIndex("SchedulePage") -> {

                        }
                    }
                    // The pager's current item is set only when it differs from the target, so
                    // selecting the current tab does not reset it.
                    if (viewPager == null || it != viewPager?.currentItem) {
                        viewPager?.currentItem = it
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Seeds the system flag from the real notification permission; the push-status observers
        // later replace it with the server's switch status.
        super.onCreate(savedInstanceState)
        // 初始化第三方登录
        personalFeature?.thirdLoginUtilInit(activity, 2)
        notificationsEnabled = NotificationManagerCompat
                .from(this)
                .areNotificationsEnabled()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending check-in response from arriving after the activity is destroyed.
        disposable?.dispose()
        disposable = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitLiveRoomEvent(event: ExitLiveRoomEvent) {
        LogUtil.deBug(TAG, "onExitLiveRoomEvent: from=${event.from}")
        // Only exits with from 3 refresh the check-in status, using the same source 3 as the sign
        // dialog.
        if (event.from == 3) {
            userSignViewModel?.fetchCheckInStatus(3)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys clear the dynamic page's state, and the key is still passed to super so the
        // normal volume change happens.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            //判断点击的按键 调整音量
            dynamicFragment?.clearState()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Banner autoplay stops on pause and restarts on resume; runCatching lets the lifecycle
        // call continue even if the header throws.
        runCatching {
            headerView?.setAutoPlayBanner(false)
        }
        super.onPause()
    }

    override fun onResume() {
        runCatching {
            headerView?.setAutoPlayBanner(true)
        }
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun personalAlbumEvent(event: PersonalAlbumUpdateEvent?) {
        try {
            event?.run {
                // Ignores the event when there is no data or header, or the activity is invalid.
                if (data == null
                        || headerView == null
                        || CommonViewUtil.isActivityInvalid(this@PersonalActivity)) {
                    return@run
                }
                val currentLoginId = UserMgr.getInstance().getUdbUserId()
                // Only updates for the logged-in user's own album, on that user's own profile, are
                // applied.
                if (udbUserId == null ||
                        udbUserId != currentLoginId ||
                        udbUserId != userInfoBean?.udbUserId) {
                    return@run
                }
                // The event data is copied into a new list of PhotoInfo; the user id comes from
                // the album already loaded, or 0 when none was loaded.
                val photos = ArrayList<PhotoInfo>(data!! as List<PhotoInfo>)
                val uid =
                        mPresenter
                                ?.albumViewModel
                                ?.albumLiveData
                                ?.value
                                ?.albumData
                                ?.udbUserId
                                ?: 0L
                val response = BackGroundWallAlbumRsp().apply {
                    udbUserId = uid
                    photoInfos = photos
                }
                // Writing the value runs the album observer from initView2 when it was registered,
                // which updates the header; this handler runs on the main thread, as a direct
                // LiveData write needs.
                mPresenter
                        ?.albumViewModel
                        ?.albumLiveData?.value = BackGroundWallAlbumData(from, response)
            }
        } catch (e: Throwable) {
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun personalAlbumTopEvent(event: PersonalAlbumTopEvent?) {
        try {
            event?.run {
                // Skipped without a header or on an invalid activity; otherwise the header
                // refreshes its album from the event data.
                if (headerView == null || CommonViewUtil.isActivityInvalid(this@PersonalActivity)) {
                    return@run
                }
                headerView?.refreshAlbum(data)
            }
        } catch (e: Throwable) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun personalFollowListEvent(event: PersonalFollowEvent?) {
        // Follow changes from elsewhere are handed to the header unchanged; a null event is
        // ignored.
        event?.run {
            headerView?.onFollowEvent(this)
        }
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun useBackStack(): Boolean {
        return false
    }

}
