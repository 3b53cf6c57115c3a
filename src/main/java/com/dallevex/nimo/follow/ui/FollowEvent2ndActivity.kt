/*
 * Shows a scrolling list of subscribed activities handed over through the intent, reports a show
 * event for each item, and opens an item's page when it is tapped. initData3 stores the list, and
 * initView builds the adapter around that same list instance, so the list must be set before
 * initView runs. initView also wires item clicks and the toolbar. Pull-to-refresh and load-more
 * start disabled, and onRefresh and onLoadMore only switch view states and the footer status,
 * without loading new items.
 */
package com.dallevex.nimo.follow.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.follow.ui.adapter.FollowEvent2ndAdapter
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.R2
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.utils.Constant

/**
 * @Description 关注页面二级页面-活动
 */

class FollowEvent2ndActivity : BaseActivityKt(), OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.rv_recycler_view)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    @BindView(R2.id.root_view)
    lateinit var mRootView: LinearLayout

    private var loadMoreFooter: CommonLoaderMoreView? = null

    private lateinit var mAdapter: FollowEvent2ndAdapter

    private var subscribeList: ArrayList<ActivitySubscribeListVo> = ArrayList()

    override fun initData3(extras: Bundle?) {
        super.initData3(extras)
        // Reads the extra under "list", the key FollowPageHelper.openActivityList writes, and
        // casts it to an ArrayList of ActivitySubscribeListVo.
        subscribeList = intent?.getSerializableExtra("list") as ArrayList<ActivitySubscribeListVo>
    }

    override fun getLayoutId(): Int = R.layout.activity_follow_event_2nd

    override fun onPositionChanged(firstPositionTop: Int) = Unit

    override fun getLoadingTargetView(): View = mRecyclerView

    override fun initView() {
        // The adapter gets this same list instance, so adapter positions index straight into
        // subscribeList in the click handler.
        mAdapter = FollowEvent2ndAdapter(subscribeList)
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            recycleViewAdapter = mAdapter
            itemAnimator = null
            setOnRefreshListener { onRefresh() }
            setOnLoadMoreListener(this@FollowEvent2ndActivity)
            // Both gestures start off, and onRefresh is the only place in this class that turns
            // load-more back on.
            refreshEnabled = false
            loadMoreEnabled = false
            loadMoreFooter = this.loadMoreFooterView as CommonLoaderMoreView?
        }

        bindAdapterClicks()
        initToolbar()
        subscribeList.forEach {
            FollowReporter.reportActivityListShow(it)
        }
    }

    private fun bindAdapterClicks() {
        mAdapter.setOnItemClickListener { view, i ->
            val data = subscribeList[i]
            FollowPageHelper.openActivityUrl(view.context, data)
            FollowReporter.reportActivityClick(data)
        }
    }

    private fun initToolbar() = toolbar?.run {
        setTitleText(ResourceUtils.getString(R.string.follow_activity))
        // The toolbar's right-hand text view becomes a "more" link to the full activities web
        // page, and each tap on it also reports a click.
        findViewById<TextView>(R.id.tv_common_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_common_right).text = ResourceUtils.getString(R.string.follow_activity_more)
        findViewById<TextView>(R.id.tv_common_right).setOnClickListener {
            WebBrowserActivity.openUrl(this@FollowEvent2ndActivity, Constant.ACTIVITYS_URL, "")
            FollowReporter.reportActivityMoreClick()
        }
        findViewById<View>(R.id.back_btn).setOnClickListener { onBackPressed() }
    }

    override fun onRefresh() {
        // Each refresh enables load-more. Without a network, refresh is switched off and a loading
        // view is shown. Once Lock.tryAcquire succeeds, that view's callback dismisses it and
        // turns refresh back on in the refreshing state.
        mRecyclerView.loadMoreEnabled = true
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            mRecyclerView.refreshEnabled = false
            mRecyclerView.isRefreshing = false
            toggleLoading(true) {
                if (Lock.tryAcquire()) {
                    dismissLoading3()
                    mRecyclerView.refreshEnabled = true
                    mRecyclerView.isRefreshing = true
                }
            }
        }
        LogUtil.error("Xel.onRefresh", "onRefresh")
    }

    override fun onLoadMore() {
        // Only moves the footer into LOADING and skips the write when it is already there. With a
        // null footer, both the check and the write do nothing.
        if (loadMoreFooter?.status != CommonLoaderMoreView.Status.LOADING) {
            loadMoreFooter?.status = CommonLoaderMoreView.Status.LOADING
        }
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, isUpOrDown: Boolean) = Unit


    companion object {

    }
}
