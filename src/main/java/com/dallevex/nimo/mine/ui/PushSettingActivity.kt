/*
 * Shows the push notification settings screen: a header of switch rows above a paged list of
 * followed anchors, each anchor with its own push switch. User toggles go to the presenter as
 * on/off requests tagged with a type code (1001 recommend, 1002 interaction, 1003 anchor live
 * reminders, 1004 single anchor). The presenter answers through updateSwitchResult, which either
 * confirms the switch or reverts it. Initial state arrives through updateAllStatus and
 * showAnchors, and both feed refreshFollowList. That method merges the turned-off anchor ids into
 * mFollowList and hides the whole list while the live reminder switch is off. initHeaderView must
 * run before any other init step, because the other steps use the rows it assigns.
 */
package com.dallevex.nimo.mine.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.OnClick

import com.duowan.NimoBuss.OnOrOffParam
import com.duowan.NimoBuss.SwitchStatusView
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.floating.FloatingPermissionActivity
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.adapter.PushFollowListAdapter
import com.dallevex.nimo.mine.ui.presenter.PushSettingPresenter
import com.dallevex.nimo.mine.ui.view.IPushSettingView
import com.dallevex.nimo.mine.ui.widget.ItemCellView
import com.dallevex.nimo.push.MessagePushManager
import com.dallevex.nimo.push.utils.TopSubscriptionConfig
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * des    推送设置界面
 */
class PushSettingActivity : FloatingPermissionActivity<IPushSettingView, AbsBasePresenter<IPushSettingView>>(), View.OnClickListener, OnLoadMoreListener, OnRefreshListener, IPushSettingView {


    @BindView(R.id.iv_push_toolbar_back)
    lateinit var mIvBack: View


    /**
     * Shows the header rows as a header view with the followed anchors below it. initFollowList
     * turns pull-to-refresh off and load-more on.
     */
    @BindView(R.id.rv_setting_push_list)
    lateinit var rvFollowPushList: SnapPlayRecyclerView
    /**
     * Returned by getLoadingTargetView, so this root is the view handed over as the loading
     * target.
     */
    @BindView(R.id.wrap_push_setting_root)
    lateinit var mPushSettingRoot: ViewGroup
    /**
     * Built in initFollowList. clearAnchors empties the visible rows while mFollowList keeps its
     * data, so the list can be shown again without reloading.
     */
    private lateinit var mPushFollowListAdapter: PushFollowListAdapter

    /**
     * Only used for the delayed reset of the refreshing state in onRefresh. onDestroy clears it.
     */
    private val mHandler = Handler()

    /**
     * These six rows are assigned in initHeaderView. Because they are lateinit, reading any of
     * them before that call throws.
     */
    lateinit var itemSystemNotificationPermission: ItemCellView
    lateinit var itemOfficialRemind: ItemCellView
    lateinit var itemBannerNotification: ItemCellView
    lateinit var itemRecommendAnchor: ItemCellView
    lateinit var itemInteractionPush: ItemCellView
    lateinit var itemAnchorLivePushRemind: ItemCellView
    /**
     * Every anchor loaded so far, in page order. Positions coming back from the adapter and the
     * presenter are used to index this list directly.
     */
    private val mFollowList = ArrayList<AnchorInfoBean>()
    /**
     * Ids of anchors whose own push is off. updateAllStatus replaces them only when the server
     * sends a non-empty list, and single-anchor results keep them current without adding
     * duplicates.
     */
    private val turnOffAnchorIds = ArrayList<Long>()
    /**
     * Set when the user cancels the turn-off dialog and cleared when they confirm it. While it is
     * set, turning the live switch on by hand sends no request.
     */
    private var isUpdateByResponse = false

    override fun onEventComing(center: EventCenter<*>?) {
    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_push_setting

    override fun onNetworkDisconnected() {
    }

    override fun isBindEventBusHere(): Boolean = true

    override fun showErrorView(code: Int) {
    }

    override fun onFloatingPermissionResult(requestCode: Int, resultCode: Int, granted: Boolean) {
    }

    override fun getLoadingTargetView() : View = mPushSettingRoot

    override fun onNetworkConnected(type: Int) {
    }

    /**
     * getPushSettingPresenter casts mPresenter back to this type and may return null, so every
     * presenter call below uses a safe call.
     */
    override fun initPresenter(): PushSettingPresenter {
        return PushSettingPresenter()
    }

    private fun getPushSettingPresenter(): PushSettingPresenter? {
        return mPresenter as PushSettingPresenter?
    }

    /**
     * Order matters: initHeaderView assigns the rows that the later init steps configure, and
     * initFollowList creates the adapter that the dialog and the result callbacks use.
     */
    override fun initViewsAndEvents() {
        super.initViewsAndEvents()
        initHeaderView()
        initFollowList()
        initOfficialRemind()
        initBannerNotification()
        initRecommendSwitch()
        initInteractionSwitch()
        initLivePushSwitch()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending runnable, including the 1500 ms refreshing reset
        // posted by onRefresh, so it cannot run after destroy.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun loadData() {
       // Posting to the list view runs both requests later on the UI thread instead of inside
       // loadData itself.
       rvFollowPushList.post(object :Runnable{
           override fun run() {
               getPushSettingPresenter()?.apply {
                   this.getSwitchStatus()
                   this.refreshFollowList()
               }
           }

       })
    }

    /**
     * 更新主播直播推送开关状态
     */
    private fun updateAnchorLivePushSwitch(status : Int) {
        // isLoggedIn also starts the login screen when it returns false. The switch is then set
        // back: status == STATE_OFF is true when the user turned it off, so a blocked "off" shows
        // on again and a blocked "on" shows off.
        if(isLoggedIn()) {
            getPushSettingPresenter()?.setNotificationOnOrOff(status, 1003, 0, 0)
        } else {
            itemAnchorLivePushRemind.setRightSwitchState(status == STATE_OFF)
        }
    }

    /**
     * 更新推荐开关状态
     */
    private fun updateRecommendSwitch(status : Int) {
            // Unlike the interaction and live switches, this one sends the request without a login
            // check.
            getPushSettingPresenter()?.setNotificationOnOrOff(status, 1001, 0, 0)
    }

    /**
     * 更新互动推送开关状态
     */
    private fun updateInteractivePushSwitch(status : Int) {

        if(isLoggedIn()) {
            // Uses the same login guard and switch restore as updateAnchorLivePushSwitch.
            getPushSettingPresenter()?.setNotificationOnOrOff(status, 1002, 0, 0)
        } else {
            itemInteractionPush.setRightSwitchState(status == STATE_OFF)
        }
    }

    /**
     * 更新单个主播的推送开关状态
     */
    private fun updateSingleAnchorPushSwitch(checkStatus: Int, anchorId: Long, position: Int) {
        LogUtil.info(TAG2, "updateSingleAnchorPushSwitchStatus anchorId=%s,status=%s", anchorId, checkStatus)
        // The position travels with the request, so updateSwitchResult can redraw the matching row
        // when the answer arrives.
        getPushSettingPresenter()?.setNotificationOnOrOff(checkStatus, 1004, anchorId, position)
    }

    private fun initFollowList() {
        mPushFollowListAdapter = PushFollowListAdapter(this)
        mPushFollowListAdapter.setCheckedChangeListener(object :
                PushFollowListAdapter.OnPushCheckedChangeListener {
            override fun onCheckedChange(
                    buttonView: CompoundButton?,
                    isChecked: Boolean,
                    position: Int,
                    anchorId: Long
            ) {
                // isPressed is only true during a real touch. This filters out checked changes
                // made by code while rows are bound, so those never send requests.
                if (buttonView != null && buttonView.isPressed) {
                    updateSingleAnchorPushSwitch(isChecked.toSwitchState(), anchorId, position)
                }
            }
        })

        mPushFollowListAdapter.setItemViewClickListener(object :
                PushFollowListAdapter.OnFollowItemViewClickListener {
            override fun onItemViewClick(
                    buttonView: CompoundButton,
                    isChecked: Boolean,
                    position: Int,
                    infoBean: AnchorInfoBean
            ) {
                // A row click flips the switch by hand, stores the new state in the bean, redraws
                // the row and then sends the request. The server result may still revert it in
                // updateSwitchResult.
                buttonView.isChecked = !buttonView.isChecked
                infoBean.isReceivePushNotification = buttonView.isChecked
                mPushFollowListAdapter.notifyItemChanged(position)
                updateSingleAnchorPushSwitch(
                        buttonView.isChecked.toSwitchState(),
                        infoBean.getAnchorID(),
                        position
                )
            }

        })

        rvFollowPushList.setLayoutManager(LinearLayoutManager(rvFollowPushList.getContext()))
        rvFollowPushList.setRecycleViewAdapter(mPushFollowListAdapter)
        // With no item animator, the frequent notifyItemChanged redraws happen without a change
        // animation.
        rvFollowPushList.setItemAnimator(null)
        rvFollowPushList.setOnLoadMoreListener(this)
        rvFollowPushList.setRefreshEnabled(false)
        rvFollowPushList.setLoadMoreEnabled(true)
    }

    @SuppressLint("InflateParams")
    private fun initHeaderView() {
        // The view is inflated with a null parent because it is added as a header, which is why
        // the lint warning is suppressed.
        val headerView =
                LayoutInflater.from(this).inflate(R.layout.item_push_setting_header_layout, null)
        itemSystemNotificationPermission = headerView.findViewById(R.id.item_system_notification_permission)
        itemOfficialRemind = headerView.findViewById(R.id.item_official_remind)
        itemBannerNotification = headerView.findViewById(R.id.item_banner_notification_show)
        itemRecommendAnchor = headerView.findViewById(R.id.item_recommend_anchor)
        itemInteractionPush = headerView.findViewById(R.id.item_interaction_push)
        itemAnchorLivePushRemind = headerView.findViewById(R.id.item_anchor_live_push_remind)
        rvFollowPushList.addHeaderView(headerView)

        // Only these two rows get row clicks. The other rows react through their switch listeners
        // instead.
        itemSystemNotificationPermission.setOnClickListener(this)
        itemBannerNotification.setOnClickListener(this)
    }

    @OnClick(2063663219)
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_push_toolbar_back -> {
                finish()
            }
            R.id.item_system_notification_permission -> {
                // The current permission state is reported first. If it is already enabled, the
                // click does nothing more; otherwise the system settings open, and onResume
                // refreshes the row text when the user returns.
                val isOpen = NotificationsUtils.isNotificationEnabled(this)
                reportSwitchClick("usr/click/manage/authority", isOpen)
                if(isOpen) {
                    return
                }
                NotificationsUtils.openNotificationSettings()
            }
            R.id.item_banner_notification_show -> {
                toggleBannerNotification()

            }
            else -> {
            }
        }
    }

    private fun toggleBannerNotification() {
        // The state is read before toggling, so the new value is its inverse, and that value is
        // stored app-wide. The report passes the state from before the toggle.
        val rightSwitchState = itemBannerNotification.getRightSwitchState()
        itemBannerNotification.setRightSwitchState(!rightSwitchState)
        NiMoApplication.setBannerNotificationEnabled(!rightSwitchState)
        reportSwitchClick("usr/click/manage/banner", rightSwitchState)
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so coming back from the system settings shows the current
        // permission state.
        val pushSettingText = if (NotificationsUtils.isNotificationEnabled(this)) {
            getString(com.dallevex.nimo.R.string.push_manage4)
        } else {
            getString(com.dallevex.nimo.R.string.push_manage3)
        }

        itemSystemNotificationPermission.setRightText(pushSettingText)
    }

    private fun initBannerNotification() {
        // The switch itself cannot be tapped. Only a row click, through onClick and
        // toggleBannerNotification, changes it.
        itemBannerNotification.rightSwitch.isClickable = false
        itemBannerNotification.rightSwitch.isEnabled = false
        // The status defaults to 0 and only 1 shows the row. When the row is hidden, the stored
        // value is never loaded into its switch, yet reportPageShow still reads that switch.
        val status = ABTestManager.getInstance().getDataStatus("ab_test_push_message", 0)
        if(status == 1){
            itemBannerNotification.visibility = View.VISIBLE
            itemBannerNotification.setRightSwitchState(NiMoApplication.isBannerNotificationEnabled())
        }else{
            itemBannerNotification.visibility = View.GONE
        }
    }

    private fun initOfficialRemind() {
        // The state comes from local config, not from the server status. Changes go straight to
        // MessagePushManager rather than the presenter, so updateSwitchResult never sees this row.
        val status = TopSubscriptionConfig.isOfficialRemindOn()
        itemOfficialRemind.setRightSwitchState(status)
        itemOfficialRemind.setRightSwitchOnCheckedListener(object :
                CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                if (compoundButton.isPressed) {
                    MessagePushManager.getInstance().setOfficialPushSwitch(isChecked, null, null, 0)
                    reportOfficialNoticeSwitch(isChecked)
                }
            }
        })

    }

    private fun reportOfficialNoticeSwitch(isChecked: Boolean) {
        val map = HashMap<String, String>()
        map["result"] = if (isChecked) "open" else "close"
        DataTrackerManager.getInstance().onEvent("official_notice_switch_click", map)
    }

    private fun initRecommendSwitch() {
        itemRecommendAnchor.setRightSwitchOnCheckedListener(object :
                CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
                // A change made by code (not pressed), for example from updateAllStatus or
                // applySwitchState, returns early so it does not send another request. A null
                // button falls through and still sends one.
                if (compoundButton != null && compoundButton.isPressed.not()) {
                    LogUtil.debug(TAG2, "mIsUpdateByResponse")
                    return
                }
                updateRecommendSwitch(isChecked.toSwitchState())
            }


        })
    }

    private fun initInteractionSwitch() {
        itemInteractionPush.setRightSwitchOnCheckedListener(object :
                CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
                if (compoundButton != null && compoundButton.isPressed.not()) {
                    return
                }
                updateInteractivePushSwitch(isChecked.toSwitchState())
            }
        })
    }


    private fun initLivePushSwitch(){
        itemAnchorLivePushRemind.setRightSwitchOnCheckedListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
                LogUtil.debug(TAG2, "itemFollowPushRemind isChecked = $isChecked")
                if (compoundButton != null && compoundButton.isPressed.not()) {
                    return
                }
                // Turning off first asks for confirmation in a dialog. Turning on sends the
                // request directly unless isUpdateByResponse is set.
                if(!isChecked) {
                    tryShowFloating(isChecked)
                } else if (!isUpdateByResponse) {
                    updateAnchorLivePushSwitch(isChecked.toSwitchState())
                }
            }
        })
    }

    private fun tryShowFloating(isChecked : Boolean) {
        val context = NiMoApplication.getContext()
        // The dialog cannot be closed with back or an outside touch, so one of its two buttons
        // always decides the outcome.
        CommonTextDialog(this)
            .setContent(ResourceUtils.getString(context, com.dallevex.nimo.R.string.miss_streamers))
            .setConfirmText(ResourceUtils.getString(context, com.dallevex.nimo.R.string.confirm))
            .setCancelText(ResourceUtils.getString(context, com.dallevex.nimo.R.string.cancel))
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onCancelClick(dialog: BaseCommonDialog, v: View) {
                    // The dialog only opens when turning off, so !isChecked puts the switch back
                    // on. That change is made by code and is not pressed, so the switch listener
                    // returns early.
                    isUpdateByResponse = true
                    itemAnchorLivePushRemind.setRightSwitchState(!isChecked)
                    dialog.dismissDialog()
                }

                override fun onConfirmClick(dialog: BaseCommonDialog, v: View) {
                    // The visible anchor list is emptied right away, before the server answers the
                    // turn-off request.
                    mPushFollowListAdapter.clearAnchors()
                    isUpdateByResponse = false
                    updateAnchorLivePushSwitch(isChecked.toSwitchState())
                    dialog.dismissDialog()
                }

            })
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .showDialog()
    }


    override fun updateSwitchResult(
            isSuccess: Boolean,
            statusParam: OnOrOffParam,
            position: Int
    ) {
        val pushType = statusParam.type
        // Only status 1 counts as on, so STATE_OFF (-1) reads as off.
        val isChecked = statusParam.status == 1
        val anchorId = statusParam.anchorId
        LogUtil.info(
                TAG2,
                "obtainSwitchStatus,isSuccess=%s,pushType=%s,isChecked=%s,anchorId=%s",
                isSuccess,
                pushType,
                isChecked,
                anchorId
        )
        // On failure the shown state is the opposite of what was requested, which reverts the
        // switch. Example: the user turns interaction off (status -1) and the request fails, so
        // isChecked is false, resultIsChecked is true and the switch shows on again.
        val resultIsChecked = if (isSuccess) isChecked else !isChecked
        applySwitchState(pushType, resultIsChecked, anchorId, position)


        if(isSuccess) {
            // Tracking uses the requested value. When live reminders are confirmed on, the server
            // status is fetched again and the list is rebuilt, in addition to the
            // refreshFollowList call that applySwitchState already made.
            if(pushType == 1003) {
                val map = HashMap<String, String>()
                map["result"] = if(isChecked) "open" else "close"
                DataTrackerManager.getInstance().onEvent("anchor_live_switch_click", map)
                if(resultIsChecked) {
                    getPushSettingPresenter()?.getSwitchStatus()
                    refreshFollowList()
                }
            } else if(pushType == 1004){
                // Keeps the off-id list in step: a successful "on" removes the id, and a
                // successful "off" adds it once.
                if(resultIsChecked) {
                    turnOffAnchorIds.remove(anchorId)
                } else if(!turnOffAnchorIds.contains(anchorId)){
                    turnOffAnchorIds.add(anchorId)
                }
                // Guards against a stale position after the list was reset or shortened. Here the
                // position indexes mFollowList directly.
                if(mFollowList.size > 0 && position < mFollowList.size) {
                    mFollowList[position].isReceivePushNotification = resultIsChecked
                    mPushFollowListAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun updateCurrentAnchorPushStatus(anchorId: Long, isReallyChecked: Boolean) {
        // Stops at the first matching anchor, so any later entry with the same id is left
        // unchanged.
        for (anchor in mFollowList) {
            if (anchor.getAnchorID() == anchorId) {
                anchor.isReceivePushNotification = isReallyChecked
                LogUtil.info(
                    TAG2,
                    "updateCurrentAnchorPushStatus=anchorId%s,=isReallyChecked=%s",
                    anchorId,
                    isReallyChecked
                )
                break
            }
        }
    }

    private fun applySwitchState(
            pushType: Int,
            isReallyChecked: Boolean,
            anchorId: Long,
            position: Int
    ) {
        // Any type code other than these four is ignored.
        when (pushType) {
            1003 -> {
                // The new state is also saved in TopSubscriptionConfig, and the list is rebuilt so
                // it is shown or hidden to match.
                itemAnchorLivePushRemind.setRightSwitchState(isReallyChecked)
                TopSubscriptionConfig.setLivePushOn(isReallyChecked)
                refreshFollowList()
                reportSwitchClick("usr/click/manage/online", isReallyChecked)
            }
            1001 -> {
                itemRecommendAnchor.setRightSwitchState(isReallyChecked)
                reportSwitchClick("usr/click/manage/recommend", isReallyChecked)
            }
            1002 -> {
                itemInteractionPush.setRightSwitchState(isReallyChecked)
                reportSwitchClick("usr/click/manage/interactive", isReallyChecked)
            }
            1004 -> {
                updateCurrentAnchorPushStatus(anchorId, isReallyChecked)
                // A negative position is never notified here.
                if (position >= 0) {
                    mPushFollowListAdapter.notifyItemChanged(position)
                }
                reportSingleAnchorClick(anchorId, isReallyChecked)
            }
            else -> {

            }
        }
    }

    override fun updateAllStatus(statusView: SwitchStatusView?) {

        // A null status is ignored entirely, including the page-show report.
        if (statusView != null) {
            itemInteractionPush.setRightSwitchState(statusView.interactivePushSwitch == 1)
            itemRecommendAnchor.setRightSwitchState(statusView.recommendPushSwitch == 1)
            val isLiveOn = statusView.liveOnPushSwitch == 1
            itemAnchorLivePushRemind.setRightSwitchState(isLiveOn)
            TopSubscriptionConfig.setLivePushOn(isLiveOn)
            val ids = statusView.turnOffAnchorIds
            // A null or empty id list keeps the previous ids instead of clearing them.
            if(ids != null && !ids.isEmpty()) {
                turnOffAnchorIds.clear()
                turnOffAnchorIds.addAll(ids)
            }

            // When live reminders are on, the list is rebuilt from the anchors already loaded, and
            // the first page is requested if none are loaded yet. When they are off, the list is
            // hidden.
            if(isLiveOn) {
                refreshFollowList()
                if(mFollowList.size == 0) {
                    getPushSettingPresenter()?.refreshFollowList()
                }
            }else {
                mPushFollowListAdapter.clearAnchors()
            }
            // Reported after all switches are set, so the page-show event reflects the server
            // state.
            reportPageShow()
        }
    }

    private fun refreshFollowList() {
        // With no data the adapter is simply cleared.
        if(mFollowList.isEmpty()) {
            mPushFollowListAdapter.clearAnchors()
            return
        }

        // Each off id marks its first matching anchor as off, and this never sets any anchor back
        // to on. Example: ids [7] with anchors 5 and 7 turns 7 off and leaves 5 as it was.
        if(!turnOffAnchorIds.isEmpty()) {
            for(anchorId in turnOffAnchorIds) {
                for(anchorInfoBean in mFollowList) {
                    if(anchorId == anchorInfoBean.getAnchorID()) {
                        anchorInfoBean.isReceivePushNotification = false
                        break
                    }
                }
            }
        }

        // The adapter gets the full list and is cleared again if the live switch is off, so the
        // list is only visible while live reminders are on.
        mPushFollowListAdapter.setAnchors(mFollowList)
        LogUtil.error(TAG2, "close push anchor ${mFollowList.size}")
        if(!itemAnchorLivePushRemind.getRightSwitchState()) {
            mPushFollowListAdapter.clearAnchors()
        }
    }

    override fun showAnchors(anchors: List<AnchorInfoBean>?) {
        // The list is cleared even for null input. In that case refreshFollowList is not called,
        // so the adapter keeps its old rows.
        mFollowList.clear()
        if(anchors != null) {
            mFollowList.addAll(anchors)
            refreshFollowList()
            reportAnchorPageShow(anchors)
        }
    }

    override fun toastError(message: String?) {
        // With a network, the presenter's message is shown; without one, a generic network error
        // is shown instead.
        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            ToastUtil.showShort(message)
        } else {
            ToastUtil.showShort(getString(com.dallevex.nimo.R.string.network_error))
        }
    }

    override fun onRefresh() {
        // The spinner is forced off after 1500 ms whatever the result of the request.
        rvFollowPushList.setRefreshing(true)
        getPushSettingPresenter()?.refreshFollowList()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                rvFollowPushList.setRefreshing(false)
            }
        }, 1500L)
    }

    override fun onLoadMore() {
        LogUtil.debug(TAG2, "load more")
        getPushSettingPresenter()?.loadMoreFollowList()
    }

    override fun showEmpty() {
        rvFollowPushList.setRefreshing(false)
    }

    override fun updateLoadMoreStatus(status: CommonLoaderMoreView.Status?) {
        // This is a nullable cast, so a missing footer skips the status update.
        val loadMoreFooterView = rvFollowPushList.getLoadMoreFooterView() as CommonLoaderMoreView?
        loadMoreFooterView?.setStatus(status)
    }

    override fun showMoreAnchors(anchors: List<AnchorInfoBean>?) {
        LogUtil.debug(TAG2, "load more ${anchors?.size},mFollowList.size=${mFollowList.size}")
        // A null or empty page is ignored. Pages are appended, so earlier anchors keep their
        // positions.
        if (anchors != null && !anchors.isEmpty()) {
            mFollowList.addAll(anchors)
            refreshFollowList()
            reportAnchorPageShow(anchors)
        }
    }

    override fun onFloatingWindowChanged(isShowing: Boolean) {
        super.onFloatingWindowChanged(isShowing)
        // -1 means no status bar colour is set. Dark status bar text is used only while no
        // floating window is showing.
        if (getStatusBarColorRes() != -1) {
            StatusBarUtil.setColor(this,
                resources.getColor(getStatusBarColorRes()), 0)
        }
        StatusBarUtil.setDarkStatusBarText(this, !isShowing)
    }

    companion object {
        /**
         * These values are sent to the presenter as the status, so off is -1 rather than 0.
         */
        const val STATE_ON = 1
        const val STATE_OFF = -1
        const val TAG2 = "dq-push-m"
        /**
         * Request code for the login screen; onActivityResult matches it.
         */
        const val REQUEST_CODE_LOGIN = 1001
    }

    private fun isLoggedIn() : Boolean {
        // When not logged in, this check also launches the login screen as a side effect.
        if(UserMgr.getInstance().isLoggedIn()) {
            return true
        }
        goLogin()
        return false
    }

    private fun goLogin() {
        val bundle = Bundle()
        bundle.putString("from", "push_setting")
        LoginUtil.startLogin(this@PushSettingActivity, REQUEST_CODE_LOGIN, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The page reloads only if the login succeeded. Returning without logging in leaves the
        // page as it was.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if(UserMgr.getInstance().isLoggedIn()) {
                getPushSettingPresenter()?.refreshFollowList()
                getPushSettingPresenter()?.getSwitchStatus()
            }
        }
    }

    private fun reportSwitchClick(eventId: String, checkStatus: Boolean) {
        val map = HashMap<String, String>()
        // The checked state is sent as "1" or "0".
        map["type"] = if(checkStatus) "1" else "0"
        DataTrackerManager.getInstance().onEvent(eventId, map)
    }

    private fun reportPageShow() {
        val map = HashMap<String, String>()
        map["status1"] = if(NotificationsUtils.isNotificationEnabled(this)) "1" else "0" //"系统通知"
        map["status2"] = if(itemRecommendAnchor.getRightSwitchState()) "1" else "0" //"推荐主播"
        map["status3"] = if(itemInteractionPush.getRightSwitchState()) "1" else "0" //"互动推送"
        map["status4"] = if(itemAnchorLivePushRemind.getRightSwitchState()) "1" else "0" //"主播直播提醒"
        map["status5"] = if(itemBannerNotification.getRightSwitchState()) "1" else "0" //"横幅通知"
        DataTrackerManager.getInstance().onEvent("sys/pageshow/manage/notification", map)
    }

    private fun reportSingleAnchorClick(anchorId : Long, checkStatus: Boolean) {
        val map = HashMap<String, String>()
        map["uid"] = anchorId.toString()
        map["status"] = if(checkStatus) "1" else "0"
        DataTrackerManager.getInstance().onEvent("usr/click/manage/single", map)
    }

    private fun reportSingleAnchorPageShow(anchorId : Long, checkStatus: Boolean) {
        val map = HashMap<String, String>()
        map["uid"] = anchorId.toString()
        map["status"] = if(checkStatus) "1" else "0"
        DataTrackerManager.getInstance().onEvent("sys/pageshow/manage/single", map)
    }

    /**
     * Sends one page-show event for each anchor in the page that was just added.
     */
    private fun reportAnchorPageShow(anchors: List<AnchorInfoBean>?) {
        if(anchors == null || anchors.isEmpty()) {
            return
        }
        for(data in anchors) {
            reportSingleAnchorPageShow(data.getAnchorID(), data.isReceivePushNotification)
        }
    }

    /**
     * true maps to STATE_ON (1), false to STATE_OFF (-1).
     */
    private fun Boolean.toSwitchState() : Int {
        return if(this) STATE_ON else STATE_OFF
    }
}
