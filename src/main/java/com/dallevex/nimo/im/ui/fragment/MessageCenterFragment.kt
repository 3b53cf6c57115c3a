/*
 * A message center screen whose layout and behaviour depend on two arguments: a display type
 * (standalone, embedded or floating dialog) and a view mode (chat list or VIP service). onCreate
 * reads the arguments, onViewCreated binds the views, and initViews builds the toolbar before
 * initData sets up the lists and adapters. loadData then subscribes to the session stream from
 * MsgCenterNotifyManager, which fills the list and switches between the list and the empty view. A
 * settings badge and a one-time guide tooltip are tracked through shared preferences, and
 * visibility changes and data loads send analytics events. onDestroy removes the IM callback,
 * disposes the subscription and closes any open tooltip.
 */
package com.dallevex.nimo.im.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.commons.base.BasePresenterFragmentKt
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.ViewTooltip
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.adapter.center.MessageCenterAdapter
import com.dallevex.nimo.im.api.IImLifecycleCallback
import com.dallevex.nimo.im.bean.SessionDetailInfoModel
import com.dallevex.nimo.event.MsgGroupInfoEvent
import com.dallevex.nimo.im.impl.MessageCenterPresenterImpl
import com.dallevex.nimo.im.manager.ImManager
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager
import com.dallevex.nimo.im.reporter.SessionReporter
import com.dallevex.nimo.im.ui.adapter.center.CenterAdapterDaoFactory
import com.dallevex.nimo.im.ui.adapter.center.MessageCategoryAdapter
import com.dallevex.nimo.mine.ui.view.IMessageCenterView
import com.dallevex.nimo.im.viewmodel.ImSettingViewModel
import com.dallevex.nimo.mine.ui.widget.MessageCenterItemDecoration
import com.dallevex.nimo.im.widget.SpaceItemDecoration
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.duowan.Nimo.GetMsgGroupInfoRsp

import huya.com.image.manager.ImageLoadManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for its presenter and handles three callbacks: row deletion from the adapter,
 * toolbar button clicks, and background URL changes from ImManager.
 */
class MessageCenterFragment : BasePresenterFragmentKt<IMessageCenterView, MessageCenterPresenterImpl>(),
    IMessageCenterView, MessageCenterAdapter.OnDeleteItemViewClickListener, View.OnClickListener,
    ImManager.ImCenterDynamicBackgroundUrlCallback {

    lateinit var toolbar: Toolbar
    lateinit var mCategoryRecyclerView: RecyclerView
    lateinit var llt_no_data_message: RelativeLayout
    lateinit var mRev_nimo_message_list: RecyclerView
    lateinit var mTvTips: TextView
    lateinit var settingTipsStub: ViewStub
    lateinit var ivBg: ImageView
    private var tvSettingNotify: TextView? = null
    private var tooltipView: ViewTooltip.TooltipView? = null
    private var bottomDialog: CommonBottomDialog? = null
    private val showTimeKey = "system_notification_setting_show_time_in_message"
    private val showCountKey = "system_notification_setting_show_count_in_message"

    /**
     * Stops repeat "sys/show/mymessages" reports when the view mode is not 0; in chat-list mode
     * (0) the report is sent on every non-empty emission anyway.
     */
    private var hasReported = false
    private var notifySubscription: Disposable? = null
    /**
     * -1 means the stored value has not been read yet; shouldShowSettingBadge loads it once and
     * later calls use the cached value.
     */
    private var imSettingVersion = -1

    annotation class ViewDaoMode

    // 0: chat list, 2: VIP service
    @ViewDaoMode
    private var messageViewDaoMode = 0

    // 0: standalone page, 1: embedded page, 2: floating dialog
    private var displayType = 1

    /**
     * Stays null unless the view mode is 0 and the display type is not 2, so every use checks for
     * null first.
     */
    private var categoryAdapter: MessageCategoryAdapter? = null
    /**
     * Assigned only in initData; if the session subscriber or onMsgGroupInfo runs before that,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var msgCenterAdapter: MessageCenterAdapter
    lateinit var imSettingViewModel: ImSettingViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read on every creation, including recreation from saved state.
        arguments?.let { args ->
            displayType = args.getInt("display_type", 1)
            // A missing argument gives display type 1 (embedded) and view mode 0 (chat list).
            messageViewDaoMode = args.getInt("message_view_dao_mode", 0)
        }
    }

    /**
     * Assigns every lateinit view field; the toolbar and list setup in initViews reads these
     * fields, so it needs this to have run first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.common_toolbar)
        mCategoryRecyclerView = view.findViewById(R.id.rcv_message_category_list)
        llt_no_data_message = view.findViewById(R.id.llt_no_message)
        mRev_nimo_message_list = view.findViewById(R.id.rcv_activity_nimo_message_list)
        mTvTips = view.findViewById(R.id.tv_tips)
        settingTipsStub = view.findViewById(R.id.vs_sys_notification_setting_tips)
        ivBg = view.findViewById(R.id.iv_bg)
    }

    /**
     * Only shows the empty view; it does not hide the list. A null list, or a list that still has
     * items, leaves the views unchanged.
     */
    override fun onItemDelete(sessionList: MutableList<Any?>?) {
        if (sessionList != null && sessionList.isEmpty() && llt_no_data_message.visibility == View.GONE)
            llt_no_data_message.visibility = View.VISIBLE
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_message_center

    }

    /**
     * Builds the category grid and the session list adapter, then starts observing the user
     * profile so the settings entrance impression can be reported.
     */
    private fun initData() {
        CommonUtil.setTextDirection(mTvTips)

        // The four-column category grid appears only in chat-list mode outside the floating
        // dialog; in every other case it is hidden.
        if (messageViewDaoMode == 0 && displayType != 2) {
            mCategoryRecyclerView.layoutManager = GridLayoutManager(context, 4)
            categoryAdapter = MessageCategoryAdapter(displayType)
            mCategoryRecyclerView.adapter = categoryAdapter
            mCategoryRecyclerView.visibility = View.VISIBLE
        } else {
            mCategoryRecyclerView.visibility = View.GONE
        }

        // The factory picks the adapter's data behaviour from the same two values that drive the
        // rest of the screen.
        msgCenterAdapter = MessageCenterAdapter(
            context,
            CenterAdapterDaoFactory.create(messageViewDaoMode, displayType),
            displayType
        )

        mRev_nimo_message_list.addItemDecoration(MessageCenterItemDecoration())
        mRev_nimo_message_list.addItemDecoration(SpaceItemDecoration())
        mRev_nimo_message_list.adapter = msgCenterAdapter
        mRev_nimo_message_list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        msgCenterAdapter.setDeleteListener(this)
        imSettingViewModel = ViewModelProviders.of(this).get(ImSettingViewModel::class.java)
        // Profile values arrive as strings. A missing key keeps its default (accept = true, level
        // = 0, notice = 0). For example,
        // {"AcceptStrangersMessages":"0","AcceptStrangerUserLevel":"5"} reports (false, 5, 0). A
        // value that is not a number makes Integer.valueOf throw NumberFormatException.
        imSettingViewModel.userProfileData.observe(this) { rsp ->
            if (displayType != 2 && rsp != null) {
                var isAcceptStrangerMsg = true
                var acceptStrangerUserLevel = 0
                var strangerSpecialNotice = 0
                val userProfile = rsp.mUserProfile
                if (userProfile != null) {
                    if (userProfile.containsKey("AcceptStrangersMessages")) {
                        isAcceptStrangerMsg =
                            ("1" == userProfile["AcceptStrangersMessages"])
                    }
                    if (userProfile.containsKey("AcceptStrangerUserLevel")) {
                        acceptStrangerUserLevel =
                            Integer.valueOf(userProfile["AcceptStrangerUserLevel"] ?: "0")
                    }
                    if (userProfile.containsKey("StrangerSpecialNotice")) {
                        strangerSpecialNotice =
                            Integer.valueOf(userProfile["StrangerSpecialNotice"] ?: "0")
                    }
                }
                SessionReporter.reportSettingEntranceShow(
                    isAcceptStrangerMsg,
                    acceptStrangerUserLevel,
                    strangerSpecialNotice
                )
            }
        }
        // The profile is requested under the same condition that shows the settings button, so the
        // observer only fires where a settings entrance exists.
        if (displayType != 2 && messageViewDaoMode == 0) {
            imSettingViewModel.requestUserProfile(ArrayList())
        }
        LogUtil.debugWithTag(TAG, "initData-call=")
    }

    /**
     * Moves the toolbar below the status bar by setting its top margin to the bar height. The cast
     * needs the toolbar's parent to be a RelativeLayout, or it throws ClassCastException.
     */
    private fun adjustToolbarTopMargin() {
        context ?: return
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        val layoutParams = toolbar.layoutParams
        val rParams = layoutParams as RelativeLayout.LayoutParams
        rParams.topMargin = statusBarHeight
        toolbar.layoutParams = rParams
    }

    private fun registerImCallback() {
        ImManager.getInstance().addCallback(this)
    }

    private fun initToolbar() {
        // Display type 2 (floating dialog) uses the dialog toolbar layout; every other type uses
        // the normal one.
        val layoutRes: Int = if (displayType == 2) {
            R.layout.message_toolbar_dialog
        } else {
            R.layout.message_toolbar_normal
        }

        val view = LayoutInflater.from(context).inflate(layoutRes, toolbar, false)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        toolbar.removeView(view)
        toolbar.addView(view, params)
        val tvTitle = view.findViewById<TextView>(R.id.title_text_view)
        if (messageViewDaoMode == 2) {
            tvTitle.text = getString(R.string.vip_service_entrance)
        } else {
            tvTitle.text = getString(R.string.news_center_title)
        }
        // The bold, scaled title style applies only to the normal toolbar. It is posted so it runs
        // after the current setup pass, when the title already has layout params from being added
        // to the toolbar.
        if (layoutRes == R.layout.message_toolbar_normal) {
            tvTitle.post { applyTitleStyle(tvTitle) }

        }
        val ivBack = view.findViewById<ImageView>(R.id.back_btn)
        val ivSetting = view.findViewById<ImageView>(R.id.imv_setting)
        tvSettingNotify = view.findViewById(R.id.tv_setting_notify)
        val ivChat = view.findViewById<ImageView>(R.id.imv_chat)
        // The settings button, its badge and the guide tooltip are offered only in chat-list mode
        // outside the dialog.
        if (displayType != 2 && messageViewDaoMode == 0) {
            ivSetting.visibility = View.VISIBLE
            if (shouldShowSettingBadge() && tvSettingNotify != null) {
                tvSettingNotify!!.visibility = View.VISIBLE
            }
            showSettingGuide(ivSetting)
        }
        if (messageViewDaoMode == 0) {
            ivChat.visibility = View.VISIBLE
        } else {
            ivChat.visibility = View.GONE
        }
        // Only the standalone page (type 0) shows a back button, because back finishes the host
        // activity.
        if (displayType == 0) {
            ivBack.visibility = View.VISIBLE
        } else {
            ivBack.visibility = View.GONE
        }
        ivBack.setOnClickListener(this)
        ivSetting.setOnClickListener(this)
        ivChat.setOnClickListener(this)
    }

    /**
     * The badge shows while the stored version is below 1. On a fresh install the key is missing,
     * so the read gives 0 and the badge shows; after markSettingBadgeShown stores 1, it stays
     * hidden.
     */
    private fun shouldShowSettingBadge(): Boolean {
        if (imSettingVersion == -1) {
            imSettingVersion = SharedPreferenceManager.getInt(
                "home_preference",
                "im_setting_version", 0
            )
        }
        return imSettingVersion < 1
    }

    /**
     * Updates the cache and the stored value together, so the next shouldShowSettingBadge call
     * skips the preference read.
     */
    private fun markSettingBadgeShown() {
        imSettingVersion = 1
        SharedPreferenceManager.putInt(
            "home_preference",
            "im_setting_version", 1
        )
    }

    /**
     * Offers "new chat" (position 0), which opens the follows page, and "new group chat" (any
     * other position), which opens group creation. Both pass the current display type along.
     */
    private fun showNewChatDialog() {
        val items = ArrayList<String>()
        items.add(
            ResourceUtils.getStringFrom(
                context,
                R.string.common_message_newchat
            )
        )
        items.add(
            ResourceUtils.getStringFrom(
                context,
                R.string.common_message_newgroupchat
            )
        )
        // The dialog is kept in a field so its own item and cancel callbacks can dismiss it.
        bottomDialog =
                CommonBottomDialog(activity).setItems(items).setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                override fun onItemClick2(position: Int) {
                    if (bottomDialog != null) {
                        bottomDialog!!.dismiss()
                    }
                    if (position == 0) {
                        val bundle = Bundle()
                        bundle.putInt("display_type", displayType)
                        PageFly.startPageWithExtras(context, "com.dallevex.nimo.im.ui.ImFollowsActivity", bundle)
                        DataReportManager.getInstance().reportEvent("me_message_myfollow", null)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("display_type", displayType)
                        PageFly.startPageWithExtras(
                            context,
                            "com.dallevex.nimo.im.ui.MessageGroupCreateActivity",
                            bundle
                        )
                    }
                }

                override fun onCancel() {
                    if (bottomDialog != null) {
                        bottomDialog!!.dismiss()
                    }
                }
            })
        if (bottomDialog != null) {
            bottomDialog!!.show()
        }
    }

    // One-time guide tooltip anchored to the settings button
    private fun showSettingGuide(ivSetting: ImageView) {
        // The stored count is 0 only before the guide has ever been shown. It goes up right after
        // show, so the guide appears once per stored preferences.
        val shownTimes = SharedPreferenceManager.getInt(
            "home_preference",
            "im_setting_guide", 0
        )
        if (shownTimes == 0) {
            // The tooltip hides itself after 30000 ms (30 seconds) or when tapped; onHide clears
            // tooltipView so later close calls skip it.
            tooltipView = ViewTooltip.on(ivSetting)
                .color(resources.getColor(R.color.color_ffc000))
                .textColor(resources.getColor(R.color.color_ffffff))
                .textSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                .autoHide(true, 30000L)
                .clickToHide(true)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.BOTTOM)
                .text(
                    ResourceUtils.getStringFrom(
                        ComponentFeatureManager.getApplication(),
                        R.string.app_message_manyset
                    )
                )
                .corner(15)
                .distanceWithView(4)
                .maxWidth(ComponentFeatureManager.getContext().resources.getDimension(R.dimen.dp200).toInt())
                .onHide { view -> onGuideHidden(this, view) }
                .onDisplay { view -> onGuideDisplayed(view) }.withShadow(false).show()
            SharedPreferenceManager.putInt(
                "home_preference",
                "im_setting_guide",
                shownTimes + 1
            )
        }
    }

    /**
     * Each emission is handled on the main thread and is ignored once the host activity is
     * unavailable. The result is stored so onDestroy can dispose it.
     */
    private fun subscribeMsgCenterNotify() {
        notifySubscription = MsgCenterNotifyManager.getInstance().sessionList
            .observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
                LogUtil.debugWithTag(TAG, "initMsgCenterNotifyListener-call=")
                if (CommonViewUtil.isActivityUnavailable(activity)) {
                    return@subscribe
                }
                // A non-empty list is cast to SessionDetailInfoModel items before the adapter gets
                // it; a null or empty list goes straight to the empty view.
                if (list != null && list.size > 0) {
                    msgCenterAdapter.setData(list as MutableList<SessionDetailInfoModel>?)
                    if (!hasReported || messageViewDaoMode == 0) {
                        val params: MutableMap<String, String> = HashMap()
                        params["source_"] = "me"
                        params["numberofsession_"] =
                            msgCenterAdapter.getSessionCount().toString()
                        params["sender_"] =
                            UserMgr.getInstance().getUdbUserId().toString()
                        DataReportManager.getInstance().reportEvent(
                            "sys/show/mymessages",
                            params
                        )
                        hasReported = true
                    }
                    // The adapter's own session count decides visibility, so a non-empty list that
                    // yields zero sessions still shows the empty view.
                    if (msgCenterAdapter.getSessionCount() == 0) {
                        mRev_nimo_message_list.visibility = View.GONE
                        llt_no_data_message.visibility = View.VISIBLE
                    } else {
                        mRev_nimo_message_list.visibility = View.VISIBLE
                        llt_no_data_message.visibility = View.GONE
                    }
                } else {
                    mRev_nimo_message_list.visibility = View.GONE
                    llt_no_data_message.visibility = View.VISIBLE
                }

                // The category grid is refreshed on every emission, including empty ones, so it
                // stays in step with the session data.
                if (categoryAdapter != null) {
                    categoryAdapter!!.notifyDataSetChanged()
                }
            }
    }

    /**
     * Subscribes to session updates and tells the IM lifecycle callback, if one is registered,
     * that the page has first become visible to the user.
     */
    override fun loadData() {
        subscribeMsgCenterNotify()
        val callback: IImLifecycleCallback? = ImManager.getInstance().lifecycleCallback
        if (callback != null) {
            callback.onFirstUserVisible()
        }
    }

    /**
     * Builds the toolbar before initData. Only the embedded page (type 1) offsets the toolbar,
     * listens for dynamic background URLs and keeps the background image; other types hide it.
     */
    override fun initViews() {
        initToolbar()
        initData()
        if (displayType == 1) {
            adjustToolbarTopMargin()
            registerImCallback()
            setMargins(0, 0)
        } else {
            ivBg.visibility = View.GONE
        }
        val callback: IImLifecycleCallback? = ImManager.getInstance().lifecycleCallback
        if (callback != null) {
            callback.onCreate(activity)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Results are handed to the IM lifecycle callback when one is set; otherwise they are dropped
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback: IImLifecycleCallback? = ImManager.getInstance().lifecycleCallback
        if (callback != null) {
            callback.onActivityResult(
                requestCode,
                resultCode, data
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> {
                if (activity != null) {
                    activity!!.finish()
                }
            }
            // Opening settings clears the badge the first time only; after that,
            // shouldShowSettingBadge returns false and nothing changes.
            R.id.imv_setting -> {
                val bundle = Bundle()
                bundle.putInt("display_type", displayType)
                PageFly.startPageWithExtras(context, "com.dallevex.nimo.im.ui.ImSettingMenuActivity", bundle)
                SessionReporter.reportSpecialReminderEntranceShow()
                if (shouldShowSettingBadge()) {
                    markSettingBadgeShown()
                    if (tvSettingNotify != null) {
                        tvSettingNotify!!.visibility = View.GONE
                    }
                }
            }
            R.id.imv_chat -> {
                // The floating dialog goes straight to the follows page and skips the new chat and
                // group chat chooser.
                if (displayType == 2) {
                    val bundle = Bundle()
                    bundle.putInt("display_type", displayType)
                    PageFly.startPageWithExtras(context, "com.dallevex.nimo.im.ui.ImFollowsActivity", bundle)
                    DataReportManager.getInstance()
                        .reportEvent("me_message_myfollow", null)
                } else {
                    showNewChatDialog()
                }
            }
        }
    }

    override fun createPresenter(): MessageCenterPresenterImpl {
        return MessageCenterPresenterImpl()
    }



    /**
     * Runs on the main thread. The event payload is cast to GetMsgGroupInfoRsp, and any other type
     * throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgGroupInfo(msgGroupInfoEvent: MsgGroupInfoEvent) {
        msgCenterAdapter.updateGroupTitle(msgGroupInfoEvent.getData() as GetMsgGroupInfoRsp)

    }

    companion object {
        const val TAG = "MessageCenterFragment"

        /**
         * Scales the title by 1.12 from its top-left corner, so it grows right and down only. 16sp
         * text therefore looks about 17.9sp while its measured size stays at 16sp.
         */
        private fun applyTitleStyle(tvTitle: TextView) {
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            tvTitle.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tvTitle.textSize = 16f
            tvTitle.pivotX = 0f
            tvTitle.pivotY = 0f
            tvTitle.scaleX = 1.12f
            tvTitle.scaleY = 1.12f
        }

        /**
         * Being in the companion object, this has no fragment instance of its own, so it takes the
         * fragment explicitly to clear its tooltip reference.
         */
        private fun onGuideHidden(fragment: MessageCenterFragment, view: View) {
            LogUtil.debugWithTag(TAG, "Tooltip onHide ")
            fragment.tooltipView = null
        }

        private fun onGuideDisplayed(view: View) {
            LogUtil.debugWithTag(TAG, "Tooltip onDisplay")
        }
    }

    /**
     * Becoming visible reports "me_message_enter" with type "news" when the unread notification
     * says there is unread content, and "nonews" otherwise. Becoming hidden closes any open guide
     * tooltip. The notify manager is told about the visibility change in both cases.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            val unreadNotification =
                MsgCenterNotifyManager.getInstance().unreadNotification.propertiesValue
            val params: MutableMap<String, String> = HashMap()
            val msgType =
                if (unreadNotification != null && unreadNotification.hasUnread())
                    "news"
                else "nonews"
            params["type"] = msgType
            DataReportManager.getInstance()
                .reportEvent("me_message_enter", params)
        } else {
            if (tooltipView != null) {
                tooltipView!!.close()
                tooltipView = null
            }
        }
        MsgCenterNotifyManager.getInstance().setPageVisible(isVisibleToUser)
    }

    /**
     * Releases everything this fragment registered or opened: the ImManager callback, the session
     * subscription and the tooltip. super.onDestroy runs last.
     */
    override fun onDestroy() {
        ImManager.getInstance().removeCallback(this)
        if (notifySubscription != null) {
            notifySubscription!!.dispose()
            notifySubscription = null
        }
        if (tooltipView != null) {
            tooltipView!!.close()
            tooltipView = null
        }
        super.onDestroy()
    }

    /**
     * A null or empty URL leaves the current background as it is. While loading, and if loading
     * fails, the default home background drawable is shown.
     */
    override fun onBackgroundUrlChanged(dynamicBgUrl: String?) {
        if (!TextUtils.isEmpty(dynamicBgUrl)) {
            ImageLoadManager.getInstance()
                .with(context)
                .placeHolder(R.drawable.home_bg_main_new)
                .error(R.drawable.home_bg_main_new)
                .url(dynamicBgUrl)
                .into(ivBg)
        }

    }

}
