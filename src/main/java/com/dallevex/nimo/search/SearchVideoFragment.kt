/*
 * Pages video search results into a two-column grid. loadSearchResults asks the shared
 * SearchViewModel for page pageIndex. handleVideoResult receives the response through LiveData,
 * passes the videos to the adapter, and then advances pageIndex when moreVideos is 1 or sets it to
 * -1. At -1 further loads are ignored until onRefreshComplete resets it to 0. The fragment has no
 * presenter and ignores showAllContent.
 */
package com.dallevex.nimo.search

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.BindView
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.repository.search.bean.AllContentBean
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.adapter.LiveVideoAdapter
import com.dallevex.nimo.search.utils.SearchDataReporter
import com.dallevex.nimo.search.viewmodel.SearchViewModel
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.tafsearchuimodel.SearchVideoRsp

class SearchVideoFragment : SearchBaseFragment<Any, AbsBasePresenter<Any>>() {

    @BindView(R2.id.search_room_lly)
    lateinit var searchVideoLly: FrameLayout

    @BindView(R2.id.room_rcv)
    lateinit var videoRcv: SnapPlayRecyclerView

    private var adapter: LiveVideoAdapter? = null

    lateinit var mSearchViewModel: SearchViewModel

    /**
     * 0 requests the first page, a positive value is the next page to request, and -1 means no
     * more pages.
     */
    private var pageIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.search_live_room_fragment
    }

    override fun showLoading(msg: String?) {
        super.showLoading(msg)
        adapter?.clearItems()
    }

    override fun showToast(msg: String?) {
        super.showMessage(msg)
        adapter?.clearItems()
    }

    override fun onRefreshComplete() {
        // Going back to 0 makes the next response replace the list instead of appending to it.
        pageIndex = 0
    }

    override fun getLoadingTargetView(): View? {
        return searchVideoLly
    }

    override fun showEmptyState() {
        hideLoading()
        hideToast()
    }

    override fun initViews() {
        adapter = LiveVideoAdapter()
        val manager = GridLayoutManager(context, 2)
        videoRcv?.layoutManager = manager
        videoRcv?.setRecycleViewAdapter(adapter)

        bindRecyclerView(videoRcv, true, true, true)

        observeKeyword()

        mSearchViewModel = ViewModelProviders.of(requireActivity()).get(SearchViewModel::class.java)
        mSearchViewModel.searchVideoResult.observe(this, Observer<SearchVideoRsp?> { rsp ->
            handleVideoResult(this, rsp)
        })
    }

    override fun showAllContent(bean: AllContentBean, append: Boolean) {

    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {

    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun onNetworkAvailable() {
    }

    override fun onNetworkStateChanged(type: Int) {
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            SearchDataReporter.reportResultShow("video")
            SearchManager.getInstance().setSelectedIndex(4)
        }
    }

    override fun loadSearchResults(keyWord: String) {
        // -1 means the last page has already arrived.
        if (pageIndex == -1) {
            return
        }
        // The load-more footer only appears for later pages, not for the first one.
        if (pageIndex != 0) {
            setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING)
        }
        showEmptyState()
        LogUtil.info(TAG, "loadData pageIndex $pageIndex")
        mSearchViewModel.searchVideo(keyWord, pageIndex)
    }

    fun showVideos(data: List<LiveVideoView>?) {
        // showVideos runs before pageIndex is advanced, so the first response (pageIndex 0)
        // replaces the list and the second (pageIndex 1) appends to it.
        adapter?.updateData(data, pageIndex > 0)
    }

    companion object {
        @JvmField
        val TAG: String = SearchVideoFragment::class.java.simpleName

        fun newInstance(): SearchVideoFragment {
            return SearchVideoFragment().apply {
                arguments = Bundle()
            }
        }

        private fun handleVideoResult(fragment: SearchVideoFragment, rsp: SearchVideoRsp?) {
            if (rsp != null) {
                // 200 is handled as data, 417 is only logged, and any other code shows the
                // response message through showLoading, which also clears the list.
                when (rsp.code) {
                    200 -> {
                        val resultVideoRsp = rsp.data.result
                        if (resultVideoRsp.videos?.isNotEmpty() == true) {
                            fragment.showVideos(resultVideoRsp.videos)
                            LogUtil.info(TAG, " ${resultVideoRsp.total} " +
                                    "resultVideoRsp.moreVideos ${resultVideoRsp.moreVideos}")
                            // For example, after the first page pageIndex goes from 0 to 1 when
                            // moreVideos is 1, and becomes -1 otherwise.
                            if (resultVideoRsp.moreVideos == 1) {
                                fragment.pageIndex++
                            } else {
                                fragment.pageIndex = -1
                            }
                        } else {
                            // An empty first page shows the no-result message. An empty later page
                            // leaves pageIndex unchanged, so the same page can be requested again.
                            if (fragment.pageIndex == 0)
                                fragment.showToast(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.search_no_result))
                        }
                    }
                    417 -> LogUtil.info(TAG, "repeat")
                    else -> {
                        fragment.showLoading(rsp.message)
                    }
                }
                // Runs after every non-null response, whatever its code.
                fragment.showNoData()
            } else {
                // A null response is treated like an empty result.
                fragment.showNoData()
                fragment.showToast(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.search_no_result))
            }
        }
    }
}
