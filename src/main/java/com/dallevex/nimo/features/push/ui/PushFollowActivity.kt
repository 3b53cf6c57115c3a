/*
 * Screen for live-stream push settings of followed anchors, with a header switch for all of them
 * and a list of per-anchor switches. initView builds the list and header, then gets both view
 * models and observes three LiveData streams before initData applies the status passed in or asks
 * for it. Switch taps call setNotificationSwitch with type 1003 (all) or 1004 (one anchor). The
 * result returns through updateStatus to handleSwitchUpdate, which either reverts the switch or
 * posts the merged SwitchStatusView on the message bus. Pages of anchors are requested through
 * PagingManager and arrive through getFilledAnchors.
 */
package com.dallevex.nimo.features.push.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import com.dallevex.nimo.common.push.viewmodel.PushSettingViewModel
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.features.push.SettingNotificationReporter
import com.dallevex.nimo.features.push.ui.adapter.PushFollowListAdapter
import com.dallevex.nimo.features.push.ui.viewmodel.PushFollowLiveViewModel
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.SwitchStatusView

/**
 * @Description:    关注的直播推送
 */
class PushFollowActivity : BaseActivityKt(), PagingManager.OnPageLoadingListener, View.OnClickListener {

    /**
     * Used from setupRecyclerView onward, so it must be bound before initView runs.
     */
    @BindView(R.id.rv_following_live)
    lateinit var rvFollowPushList: SnapPlayRecyclerView

    /**
     * Assigned only in addHeaderView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemAllFollowPush: ItemCellView


    private lateinit var mPushFollowListAdapter: PushFollowListAdapter
    private lateinit var mPagingManager: PagingManager
    private lateinit var mPushFollowLiveViewModel: PushFollowLiveViewModel
    private lateinit var mPushSettingViewModel: PushSettingViewModel
    /**
     * Cached status. It comes from the launch extras or from the switchStatus observer, and
     * updateLivePushSwitch changes it in place before posting it.
     */
    private var switchStatusView: SwitchStatusView? = null

    override fun initData3(extras: Bundle?) {
        super.initData3(extras)
        // If the extra is missing, this stays null and initData fetches the status through the
        // view model instead.
        switchStatusView = extras?.getParcelable("switchStatusView")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_push_follow
    }

    override fun initView() {
        setupRecyclerView()
        // Only a pressed button counts as a user tap. Programmatic state changes from
        // applySwitchStatus or a failed-update revert return early and send no request.
        mPushFollowListAdapter.setOnPushCheckedChangeListener { buttonView, isChecked, positon, anchorId ->
            if (buttonView?.isPressed != true) {
                return@setOnPushCheckedChangeListener
            }

            // Type 1004 targets one anchor. The outcome comes back through updateStatus into
            // handleSwitchUpdate.
            mPushSettingViewModel.setNotificationSwitch(isChecked, 1004, anchorId)
            // 数据上报：某关注主播推送设置
            SettingNotificationReporter.reportFollowingLiveClick(anchorId, isChecked)
        }
        // Row clicks read the button's current isChecked state and have no pressed check.
        mPushFollowListAdapter.setOnFollowItemViewClickListener { buttonView, isChecked, position, infoBean ->
            mPushSettingViewModel.setNotificationSwitch(buttonView.isChecked, 1004, infoBean.anchorID)
            // 数据上报：某关注主播推送设置
            SettingNotificationReporter.reportFollowingLiveClick(infoBean.anchorID, buttonView.isChecked)
        }

        // The listeners above only reach mPushSettingViewModel when they are called, so the view
        // models just need to exist before the first user tap.
        mPushFollowLiveViewModel = ViewModelProviders.of(this).get(PushFollowLiveViewModel::class.java)
        mPushSettingViewModel = ViewModelProviders.of(this).get(PushSettingViewModel::class.java)
        mPushFollowLiveViewModel.getFilledAnchors().observe(
            this,
            Observer { onFollowListChanged(this, it) }
        )
        mPushSettingViewModel.updateStatus.observe(
            this,
            Observer { onPushSwitchUpdated(this, it) }
        )
        mPushSettingViewModel.switchStatus.observe(
            this,
            Observer { onSwitchStatusReceived(this, it) }
        )
        // Runs last, so the observers are already registered when refreshSwitchStatus publishes
        // the status.
        initData()

    }

    fun initData() {
        rvFollowPushList.setRefreshing(true)
        if (switchStatusView == null) {
            // 初始化数据
            mPushSettingViewModel.refreshSwitchStatus()
        } else {
            // Uses the passed status directly, without a fetch. This also sends the exposure
            // event.
            applySwitchStatus(switchStatusView)
        }
    }

    fun addHeaderView() {
        // Inflated with no parent; addHeaderView on the list attaches it.
        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.view_push_follow_item_all, null)
        itemAllFollowPush = headerView.findViewById(R.id.item_all_follow_push)
        rvFollowPushList.addHeaderView(headerView)
        // 全部关注推送开关控制
        itemAllFollowPush.rightSwitch
        itemAllFollowPush.setRightSwitchOnCheckedListener { buttonView, isChecked ->
            LogUtil.debugWithTag("dq-push-m","itemFollowPushRemind isChecked = $isChecked")
            // Returns only when the button is known to be unpressed. State set by
            // applySwitchStatus or by a revert in handleSwitchUpdate therefore sends no request.
            if (buttonView?.isPressed == false) {
                return@setRightSwitchOnCheckedListener
            }
            // Type 1003 is the all-anchors switch, so no specific anchor is given and 0L is
            // passed.
            mPushSettingViewModel.setNotificationSwitch(isChecked, 1003, 0L)
            SettingNotificationReporter.reportSettingSwitch("usr/click/followinglive/authority", isChecked)
        }
    }

    fun setupRecyclerView() {
        toolbar?.findViewById<TextView>(com.dallevex.nimo.libpayment.R.id.title_text_view)?.text =
            ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.push_notification_setting_follow_live)
        mPushFollowListAdapter = PushFollowListAdapter(this)
        rvFollowPushList.layoutManager = LinearLayoutManager(this)
        rvFollowPushList.setRecycleViewAdapter(mPushFollowListAdapter)
        rvFollowPushList.itemAnimator = null
        // Pull-to-refresh is off. Further pages come only from load-more through PagingManager.
        rvFollowPushList.setRefreshEnabled(false)
        rvFollowPushList.setLoadMoreEnabled(true)
        // 添加header view
        addHeaderView()

        mPagingManager = PagingManager(rvFollowPushList)
        mPagingManager.setOnPageLoadingListener(this)
    }

    override fun onClick(v: View?) {

    }

    override fun onPageRequest(pageNo: Int, pageSize: Int) {
        // Page 1 starts the follow list, and every later page asks for more anchors. pageSize is
        // not forwarded.
        if (pageNo == 1) {
            mPushFollowLiveViewModel.loadFollowList()
        } else {
            mPushFollowLiveViewModel.loadMoreAnchors()
        }
    }

    companion object {
        /**
         * The observers call these handlers with the activity passed explicitly as instance.
         */
        private fun onFollowListChanged(instance: PushFollowActivity, filledAnchors: List<AnchorInfoBean>?) {
            // A null batch is reported as a load error, on the first page too. An empty batch
            // is a loaded page.
            if (filledAnchors == null) {
                // A null batch is reported as an error. Adapter contents already loaded stay in
                // place.
                instance.mPagingManager.getPageLoadResult().onLoadError()
            } else {
                instance.mPushFollowListAdapter.appendItems(filledAnchors)
                // For example, 20 loaded of 35 followed gives false and more pages can load, while
                // 35 of 35 gives true. Null values count as 0, so 0 >= 0 gives true.
                val loadAllData = (instance.mPushFollowLiveViewModel.getLoadedCount().value
                    ?: 0) >= (instance.mPushFollowLiveViewModel.getFollowAnchors().value?.size ?: 0)
                instance.mPagingManager.getPageLoadResult().onLoadSuccess(loadAllData)
                if (filledAnchors.isNotEmpty()) {
                    for (anchor in filledAnchors) {
                        // Sends one exposure event per anchor in the new batch, not per anchor in
                        // the whole list.
                        SettingNotificationReporter.reportSingleFollowingLive(
                            anchor.anchorID,
                            anchor.isReceivePushNotification
                        )
                    }
                }
            }
        }

        private fun onPushSwitchUpdated(
            instance: PushFollowActivity,
            pushSwitchUpdateStatus: PushSettingViewModel.PushSwitchUpdateStatus?
        ) {
            instance.handleSwitchUpdate(pushSwitchUpdateStatus!!)
        }

        private fun onSwitchStatusReceived(instance: PushFollowActivity, switchStatusView: SwitchStatusView?) {
            // Caches the status first, so a later updateLivePushSwitch has an object to change.
            instance.switchStatusView = switchStatusView
            instance.applySwitchStatus(switchStatusView)
        }
    }

    /**
     * 更新单个通道开关状态
     * @param isCheck Boolean
     */
    fun updateLivePushSwitch(isCheck: Boolean) {
        // switchStatusView is set from the launch extras or from the status loaded by
        // refreshSwitchStatus. If neither is present, nothing is posted.
        switchStatusView?.run {
            // A value of 1 means on, and -1 is read as off because applySwitchStatus checks for ==
            // 1. turnOffAnchorIds is taken from the adapter's current off list before the object
            // is posted on the bus key.
            this.liveOnPushSwitch = if (isCheck) 1 else -1
            this.turnOffAnchorIds = mPushFollowListAdapter.pushOffIds as ArrayList<Long>
            NiMoMessageBus.getInstance().getOrCreateObservable(
                "push_anchor_live_on_push_switch",
                SwitchStatusView::class.java
            ).post(this)

        }
    }

    /**
     * 展示开关状态并上报曝光
     */
    fun applySwitchStatus(switchStatusView: SwitchStatusView?) {
        switchStatusView?.run {
            // For example, liveOnPushSwitch = -1 turns the header switch off and disables every
            // row.
            val isLiveOn = liveOnPushSwitch == 1
            itemAllFollowPush.setRightSwitchState(isLiveOn)
            mPushFollowListAdapter.run {
                setItemsEnabled(isLiveOn)
                setPushOffIds(turnOffAnchorIds)
            }
            // 数据上报：关注的直播全部推送开启状态
            SettingNotificationReporter.reportFollowingLiveStatus(isLiveOn)
        }
    }

    /**
     * 接受用户切换结果
     * @param pushSwitchUpdateStatus PushSwitchUpdateStatus
     */
    fun handleSwitchUpdate(pushSwitchUpdateStatus: PushSettingViewModel.PushSwitchUpdateStatus) {
        // Any type other than 1003 or 1004 is ignored.
        when (pushSwitchUpdateStatus.type) {
            // 关注的直播全部推送
            1003 -> {
                if (!pushSwitchUpdateStatus.succeeded) {
                    // On failure, the header is set back to the opposite of the requested value.
                    // Because this is not a press, the header listener sends no new request.
                    itemAllFollowPush.setRightSwitchState(!pushSwitchUpdateStatus.enabled)
                } else {
                    mPushFollowListAdapter.run {
                        // On success, every row is enabled or disabled and redrawn, then the
                        // merged status is posted.
                        setItemsEnabled(pushSwitchUpdateStatus.enabled)
                        notifyDataSetChanged()
                    }
                    updateLivePushSwitch(pushSwitchUpdateStatus.enabled)
                }
            }
            // 某关注的直播推送
            1004 -> {
                if (!pushSwitchUpdateStatus.succeeded) {
                    // On failure, only that anchor's row is reverted to its previous checked
                    // state.
                    mPushFollowListAdapter.setAnchorPushChecked(!pushSwitchUpdateStatus.enabled, pushSwitchUpdateStatus.anchorId)
                } else {
                    // On success, the all-anchors state is kept as it is, and the post refreshes
                    // turnOffAnchorIds from the adapter.
                    updateLivePushSwitch(mPushFollowListAdapter.isItemsEnabled)
                }
            }
        }
    }
}
