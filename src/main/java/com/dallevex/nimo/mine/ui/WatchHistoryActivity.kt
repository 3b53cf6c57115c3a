/*
 * Shows the user's watch history in a paged list with pull-to-refresh and load-more, requesting
 * pages from the presenter and receiving them in showHistoryList or showHistoryEmpty. The paging
 * fields currentPage and waitingFirstPage are shared between every reload trigger (refresh, a
 * network change, returning from login) and the result handler. Together they drop stale or
 * repeated pages and stop load-more once a short page arrives. The screen also shows a one-time
 * tips header, a clear-all action behind a confirmation dialog, and follow buttons. When no user
 * info is present, a follow click opens login first, and the follow is retried when login returns;
 * follow-state events from EventBus update the matching rows.
 */
package com.dallevex.nimo.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LivingFollowStatusEvent
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.adapter.HistoryRecyclerViewAdapter
import com.dallevex.nimo.mine.ui.presenter.WatchHistoryPresenter
import com.dallevex.nimo.mine.ui.view.WatchHistoryView
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.VisitHistoryInfo
import com.calnorel.wup.nimo_buss.VisitHistoryListView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des: 观看历史页面
 */
class WatchHistoryActivity : BaseActivity<WatchHistoryView, WatchHistoryPresenter>(), WatchHistoryView, OnLoadMoreListener, OnRefreshListener,HistoryRecyclerViewAdapter.OnItemFollowClickListener {
    /**
     * Anchor from the last follow click, kept so the follow can be retried after login returns
     * with request code 4. A value of 0 means no anchor is remembered.
     */
    private var anchorId : Long = 0

    @BindView(R2.id.history_list)
    lateinit var mHistoryListView : SnapPlayRecyclerView

    @BindView(R2.id.rootView)
    lateinit var mRootView : FrameLayout

    private var loadMoreView: CommonLoaderMoreView? = null
    private var deleteButton: ImageView? = null
    private val historyAdapter: HistoryRecyclerViewAdapter by lazy {
        HistoryRecyclerViewAdapter(this)
    }
    private var pageSize: Int = 20
    /**
     * Index of the last accepted page. It is 0 after a reload, and Integer.MAX_VALUE marks that no
     * further pages exist.
     */
    private var currentPage: Int = 0
    /**
     * Set by each reload from page 0 until page 0 arrives. Later pages arriving before it are dropped.
     */
    private var waitingFirstPage = false
    /**
     * Non-null only while the tips header has not been dismissed. It is inflated in initView when
     * the preference flag is false.
     */
    private var tipsView: View? = null

    override fun useBackStack(): Boolean = false

    override fun initView2() {
    }

    override fun onResume() {
        super.onResume()
        // isActive lets onNetworkStateChanged reload once per resume, because that method clears
        // the flag after reloading.
        isActive = true
    }

    /**
     * While a reload is pending, any result whose maxPage is not 0 is dropped. A page at or below
     * currentPage (when currentPage > 0) is treated as a duplicate and ignored. Page 0 replaces
     * the list, and other pages are appended. Example: page 0 returns 20 items, so currentPage
     * becomes 0; load-more then asks for page 1, which returns 7 items (fewer than pageSize), so
     * currentPage becomes Integer.MAX_VALUE and onLoadMore stops requesting.
     */
    override fun showHistoryList(historyListBean: VisitHistoryListView?, maxPage: Int) {
        // The load-more footer is hidden even when the result is null.
        setLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
        if (historyListBean == null) {
            return
        } else {
            if (waitingFirstPage && maxPage != 0) {
                return
            }
            waitingFirstPage = false
            if (currentPage > 0 && currentPage >= maxPage) {
                // 重复加载了
                return
            } else {
                // Local snapshot of the nullable field, so the same value is used in both branches
                // below.
                val tipsView = tipsView
                // An empty first page shows the empty-history message and removes the tips header.
                if (historyListBean.getVisitHistoryInfoList().size == 0 && maxPage == 0) {
                    toggleLoadingWithMessage(true, ResourceUtils.getString(R.string.not_watch_history), null)
                    tipsView?.let { mHistoryListView.removeHeaderView(it) }
                } else {
                    tipsView?.let { mHistoryListView.setHeaderView(it) }
                }
            }
            // maxPage 0 means a fresh first page, so the old rows are cleared before it is
            // appended.
            if (maxPage == 0) {
                historyAdapter.clearHistory()
            }
            deleteButton?.let { it.visibility = View.VISIBLE }
            historyAdapter.appendHistory(historyListBean.getVisitHistoryInfoList())

            currentPage = if (historyListBean.getVisitHistoryInfoList().size < pageSize) {
                Integer.MAX_VALUE
            } else {
                maxPage
            }
        }
    }

    /**
     * Shows the empty message, drops the tips header and rows, hides delete, and records the clear
     * result as "clear", which pairs with "cancel" recorded by the dialog's negative button.
     */
    override fun showHistoryEmpty() {
        toggleLoadingWithMessage(true, ResourceUtils.getString(R.string.not_watch_history), null)
        if (tipsView != null) {
            mHistoryListView.removeHeaderView(tipsView)
        }
        historyAdapter.clearHistory()
        deleteButton?.let {
            it.visibility = View.GONE }
        val params: MutableMap<String, String> = HashMap()
        params["result"] = "clear"
        DataTrackerManager.getInstance().track("history_clear_click", params)
    }

    override fun getLayoutId() = R.layout.activity_watch_history

    override fun onPositionChanged(firstPositionTop: Int) {}

    fun setLoadMoreStatus(status: CommonLoaderMoreView.Status) {
        loadMoreView?.setStatus(status)
    }

    /**
     * Loading and empty-state messages are drawn over the root frame.
     */
    override fun getLoadingTargetView(): View {
        return mRootView
    }

    /**
     * Wires the adapter, listeners and load-more footer, inflates the tips header only if it has
     * never been dismissed, and finally puts the list into the refreshing state.
     */
    override fun initView() {
        initToolbar()

        historyAdapter.setFollowClickListener(this)
        historyAdapter.setItemViewClickListener {
            onHistoryItemClick(it)
        }
        mHistoryListView.layoutManager = LinearLayoutManager(this)
        mHistoryListView.setRecycleViewAdapter(historyAdapter)
        mHistoryListView.itemAnimator = null
        // Assumes the footer is a CommonLoaderMoreView; the cast throws otherwise.
        loadMoreView = mHistoryListView.loadMoreFooterView as CommonLoaderMoreView
        mHistoryListView.setOnLoadMoreListener(this)
        mHistoryListView.setOnRefreshListener(this)
        if (!SharedPreferenceManager.getBoolean("preference_setting", "watch_history_tips_shown", false)) {
            // 未显示过提示框，先获取内容并显示
            tipsView = LayoutInflater.from(this)
                .inflate(R.layout.item_watch_history_tips, null)
            if (tipsView != null) {
                val close = tipsView?.findViewById<View>(R.id.close)
                close?.setOnClickListener { onTipsCloseClick(it) }
            }
        }
        setRefreshingState(true)
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun isNetworkListenerEnabled() = true

    override fun onEventReceived(event: EventCenter<*>?) {
    }

    fun setRefreshingState(refreshing: Boolean) {
        mHistoryListView.setRefreshing(refreshing)
    }

    /**
     * isErase must be non-null, because !! throws on null; its value becomes the refreshing state.
     */
    override fun showClearResult(isErase: Boolean?) {
        setRefreshingState(isErase!!)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onDeleteClick(view: View) {
        showClearHistoryDialog()
    }

    /**
     * 显示清除历史记录的提示框
     */
    fun showClearHistoryDialog() {
        // Confirming asks the presenter to delete all history; cancelling only records the choice
        // and closes the dialog.
        CommonTextDialog(this)
            .setMessage(ResourceUtils.getString(R.string.clear_watch_history))
            .setPositiveText(ResourceUtils.getString(R.string.clear))
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, which: View) {
                    mPresenter?.deleteAllHistory()
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, which: View) {
                    val params: MutableMap<String, String> = HashMap()
                    params["result"] = "cancel"
                    DataTrackerManager.getInstance().track("history_clear_click", params)
                    dialog.dismiss()
                }
            })
            .setAnimationStyle(3)
            .setCancelable(true)
            .show()
    }

    /**
     * Reloads from page 0 with the list cleared, and only while isActive is set, so later network
     * changes before the next onResume are ignored.
     */
    override fun onNetworkStateChanged(type: Int) {
        if (isActive) {
            dismissLoading3()
            isActive = false
            currentPage = 0
            waitingFirstPage = true
            historyAdapter.clearHistory()
            mPresenter?.loadHistory(currentPage, pageSize)
        }
    }

    override fun onNetworkAvailable() {
    }

    override fun createPresenter() = WatchHistoryPresenter()

    /**
     * With user info present, follows immediately and toasts on success. Otherwise it opens login
     * with request code 4, which onActivityResult matches in order to retry this anchor.
     */
    override fun onFollowClick(view: View, anchorUid: Long) {
        anchorId = anchorUid
        trackFollowClick()
        if (UserMgr.getInstance().hasUserInfo()) {
            NotificationsUtils.showSelfStartGuide(this)
            LivingRoomUtil.followAnchor(anchorUid, 0, LivingRoomUtil.ContentType.OTHER, sourceName) { result ->
                showFollowSuccessToast(result)
            }
        } else {
            val bundle = Bundle()
            bundle.putString("from", "watch_history")
            LoginUtil.openLogin(this, 4, bundle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful login, reloads history from page 0 and retries the follow for the
        // remembered anchor if user info is now present.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            currentPage = 0
            waitingFirstPage = true
            historyAdapter.clearHistory()
            mPresenter?.loadHistory(currentPage, pageSize)

            LogUtil.debugFormat("RxBaseActivity", "mAnchorId=%d", anchorId)
            if (anchorId != 0L && UserMgr.getInstance().hasUserInfo()) {
                NotificationsUtils.showSelfStartGuide(this)
                LivingRoomUtil.followAnchor(anchorId, 0, LivingRoomUtil.ContentType.OTHER, sourceName) { result ->
                    showFollowSuccessToastOnResult(result)
                }
            }
        }
    }

    /**
     * Status 1 or 2 counts as following, and any other status as not following. The matching row
     * is updated either way, and only a follow is tracked as a success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowStatusChanged(event: LivingFollowStatusEvent?) {
        LogUtil.debugFormat("onFollowStatusChanged-dev", "anchorId=%d;isFollow=%b", event?.anchorUid, event?.status);
        event?.run {
            val isFollow = status == 1 || status == 2
            if (isFollow) {
                DataTrackerManager.getInstance().track("history_follow_success", null)
            }
            historyAdapter.updateFollowState(anchorUid, isFollow)
        }
    }

    /**
     * Does not clear the rows; they are replaced when page 0 arrives through the maxPage 0 branch
     * of showHistoryList.
     */
    override fun onRefresh() {
        currentPage = 0
        waitingFirstPage = true
        mPresenter?.loadHistory(currentPage, pageSize)
    }

    /**
     * Requests the page after currentPage unless the end marker is set. While waitingFirstPage is
     * true, that page's result is dropped.
     */
    override fun onLoadMore() {
        if (currentPage < Int.MAX_VALUE) {
            setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING)
            mPresenter?.loadHistory(currentPage + 1, pageSize)
        }
    }

    override fun onScrollLoad(scrollY: Int, oldScrollY: Int, upOrDown: Boolean) {
    }

    /**
     * 点击历史记录条目，进入对应的直播间
     */
    private fun onHistoryItemClick(view: View) {
        // Only rows whose view tag is a VisitHistoryInfo open a room; any other tag is ignored.
        val tag = view.tag
        var historyInfo: VisitHistoryInfo? = null
        if (tag is VisitHistoryInfo) {
            historyInfo = tag
        }
        if (historyInfo != null) {
            mPresenter?.openRoom(this, historyInfo)
        }
    }

    /**
     * 点击提示框中的关闭按钮
     */
    private fun onTipsCloseClick(view: View) {
        // Removes the header and stores the flag, so initView never inflates the tips again.
        mHistoryListView.removeHeaderView(tipsView)
        SharedPreferenceManager.putBoolean("preference_setting", "watch_history_tips_shown", true)
        tipsView = null
    }

    /**
     * Runs only when a toolbar exists; otherwise deleteButton stays null, and the null-safe calls
     * elsewhere skip it.
     */
    private fun initToolbar() {
        if (toolbar != null) {
            setTitleResource(R.string.seen_text)
            val backButton = toolbar.findViewById<ImageView>(R.id.back_btn)
            val iv_common_right = toolbar.findViewById<ImageView>(R.id.iv_common_right)
            iv_common_right.setImageDrawable(resources
                .getDrawable(R.drawable.ic_action_delete))
            backButton.setOnClickListener(View.OnClickListener { view -> onBackClick(view) })
            val deleteButton = toolbar.findViewById<ImageView>(R.id.iv_common_right)
            this.deleteButton = deleteButton
            deleteButton?.setImageResource(R.drawable.ic_action_delete)
            this.deleteButton?.setOnClickListener { view -> onDeleteClick(view) }
        }
    }

    /**
     * 显示关注成功的提示语。
     *
     * @param result 关注操作返回的结果。
     */
    private fun showFollowSuccessToast(result: FollowResult) {
        if (result.isSuccess) {
            ToastUtil.showShortText(ResourceUtils.getString(R.string.follow_success_full_live_toast))
        }
    }

    private fun showFollowSuccessToastOnResult(result: FollowResult) {
        if (result.isSuccess) {
            ToastUtil.showShortText(ResourceUtils.getString(R.string.follow_success_full_live_toast))
        }
    }

    /**
     * 跟踪关注按钮点击事件
     */
    private fun trackFollowClick() {
        val param = hashMapOf("position" to "history")
        DataTrackerManager.getInstance().track("follow_button_click", param)
    }

    companion object {
        /**
         * Passed to followAnchor as the source of follows made from this screen.
         */
        private var sourceName = "watchHistory"
    }
}
