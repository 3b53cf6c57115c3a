/*
 * Shows a paged list of families that is refreshed from the top and extended as the user scrolls.
 * Refresh and load-more both ask FamilyViewModel for a page number, and one LiveData observer
 * takes every result back. The shared `page` field tells that observer whether to replace the list
 * or append to it. The footer view's status also acts as a lock, so only one load-more request
 * runs at a time. A help icon opens the family rules page, and a retry button opens the family
 * creation page once the view model grants authority.
 */
package com.dallevex.nimo.mine.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.OnSimpleLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.adapter.FamilyAdapter
import com.dallevex.nimo.mine.ui.reporter.FamilyReporter
import com.dallevex.nimo.mine.ui.viewmodel.FamilyViewModel
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import huya.com.libcommon.utils.Constant
import java.util.ArrayList

class FamilyActivity : BaseActivityKt(), OnRefreshListener, OnSimpleLoadMoreListener {
    private var retryButton: ImageView? = null

    @BindView(com.dallevex.nimo.R.id.rv)
    lateinit var mRecyclerView: SnapPlayRecyclerView
    private lateinit var mAdapter: FamilyAdapter
    private lateinit var mViewModel: FamilyViewModel
    /**
     * Index of the most recently requested page: 0 after a refresh, raised by one before each
     * load-more request, and read by the list observer when results arrive.
     */
    private var page = 0
    private lateinit var mLoadMoreView: CommonLoaderMoreView


    override fun getLayoutId(): Int = R.layout.activity_family

    override fun getLoadingTargetView(): View? = null


    private fun bindViews() {
        window.decorView.run {
            findViewById<ImageView>(R.id.iv_family_help).setOnClickListener {
                JsUrlBuilder().startUrl(Constant.FAMILY_RULE).gotoWebActivity(this@FamilyActivity, "")
            }
            // Kept nullable because the lookup result is only used through safe calls below.
            retryButton = findViewById(R.id.retry_tv)
            findViewById<View>(R.id.title_back).setOnClickListener { onBackPressed() }
        }
    }

    override fun initView() {
        bindViews()
        mViewModel = ViewModelProviders.of(this).get(FamilyViewModel::class.java)
        mAdapter = FamilyAdapter(ArrayList<WealthFamilyInfo>())
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(this.context)
            setRecycleViewAdapter(mAdapter)
            itemAnimator = null
            setOnRefreshListener(this@FamilyActivity::onRefresh)
            setOnLoadMoreListener(this@FamilyActivity)
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            // The footer is cast so its status can be driven directly; this assumes the view
            // supplies a CommonLoaderMoreView.
            mLoadMoreView = loadMoreFooterView as CommonLoaderMoreView
            mLoadMoreView.setBackgroundResource(huya.com.libcommon.R.color.common_bg)
            mRecyclerView.setRefreshing(true)
        }

        // The retry button only asks for authority; the create page opens only when the LiveData
        // below then delivers true.
        retryButton?.setOnClickListener { mViewModel.checkCreateFamilyAuthority() }
        mViewModel.getCreateAuthLiveData().observe(this, Observer {
            if (it) {
                JsUrlBuilder().startUrl(Constant.FAMILY_CREATE)
                    .gotoWebActivity(this@FamilyActivity, "")

            }
        })
        mViewModel.getFamilyListLiveData().observe(this, Observer {
            mRecyclerView.setRefreshing(false)
            // Resetting the footer from LOADING to GONE re-arms onLoadMore, which refuses to start
            // while the status is still LOADING.
            mLoadMoreView.status = CommonLoaderMoreView.Status.GONE

            mAdapter.familyHint = FamilyViewModel.getApplyFamilyId()

            // Because `page` is raised before the request, a result for page 0 rebuilds the list
            // and is reported as a fresh exposure, while any later page is appended.
            if (page == 0) {
                mAdapter.replaceData(it)
                FamilyReporter.reportFamilyCenterShow(mAdapter)//每次刷新调用一次曝光上报
            } else {
                mAdapter.appendData(it)
            }

            if (FamilyViewModel.getNoMorePages()) {
                mLoadMoreView.status = CommonLoaderMoreView.Status.TIPS
                // Load-more stays off until onRefresh turns it back on.
                mRecyclerView.setLoadMoreEnabled(false)
            }
            // a second item without a family id means there is nothing more to load
            if (mAdapter.getDataList().size == 2) {
                // For example, a list of two items whose second entry has a null sFamilyId gives
                // "", so the footer is hidden and load-more is switched off.
                val family = mAdapter.getDataList()[1] as WealthFamilyInfo
                val familyId = family.sFamilyId ?: ""
                if (familyId.isEmpty()) {
                    mLoadMoreView.status = CommonLoaderMoreView.Status.GONE
                    mRecyclerView.setLoadMoreEnabled(false)
                }
            }

        })
    }


    override fun onRefresh() {
        // A refresh re-enables load-more, which an earlier last page or short list may have
        // disabled.
        mRecyclerView.setLoadMoreEnabled(true)
        page = 0
        mViewModel.loadFamilyList(page)
    }

    override fun onLoadMore() {
        // A second scroll event during a pending load is ignored, so a page is not requested
        // twice.
        if (mLoadMoreView.status != CommonLoaderMoreView.Status.LOADING) {
            mLoadMoreView.status = CommonLoaderMoreView.Status.LOADING
            mViewModel.loadFamilyList(++page)
        }
    }

    override fun getToolbarLayoutId(): Int = R.layout.title_layout_family

}
