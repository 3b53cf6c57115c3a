/*
 * Shows a cursor-paged list of gift account journal records for the selected tab and month, with
 * pull-to-refresh and load-more on the recycler view. A refresh resets pageCursor to 0 and calls
 * requestPage(true). Load-more calls requestPage(false) with the cursor saved from the last
 * success. requestPage turns the tab into a record type and asks GiftAccountDetailsPresenter for
 * 20 items; showLoadDetailsSuccess and onLoadError take the outcome, store the next cursor and
 * switch load-more and the footer on or off. Switching tabs clears the adapter before refreshing
 * again.
 */
package com.dallevex.nimo.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.payments.databinding.FragmentAccountGiftDetailsLayoutBinding
import com.dallevex.nimo.payments.ui.adapter.GiftAccountDetailsAdapter
import com.dallevex.nimo.payments.ui.presenter.GiftAccountDetailsPresenter
import com.dallevex.nimo.payments.ui.widget.GiftDetailTitleSelectView
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss_payment.GiftJournalRsp

class GiftDetailFragment : BaseFragment<GiftDetailFragment, GiftAccountDetailsPresenter>(),
        OnRefreshListener, OnLoadMoreListener {

    companion object {
        private const val TAG = "GiftDetailFragment"
    }

    /**
     * Created on first use, which is in initViews; requireContext throws if the fragment is not
     * attached by then.
     */
    private val adapter by lazy { GiftAccountDetailsAdapter(requireContext()) }

    private lateinit var binding: FragmentAccountGiftDetailsLayoutBinding
    /**
     * Sent with every request; setMonth affects only requests made after it.
     */
    private var month: Int = 1
    /**
     * Cursor for the next page: 0 before any page has loaded or after a refresh, -1 when the last
     * response had no more pages, otherwise the value from the last response.
     */
    private var pageCursor = 0L
    /**
     * Footer of the recycler view, kept so it can be switched between GONE, LOADING and TIPS.
     */
    private var loadMoreFooterView: CommonLoaderMoreView? = null


    override fun loadData() {
        loadData4()
    }

    override fun onNetworkStateChanged(type: Int) {

    }

    override fun onNetworkAvailable() {

    }

    override fun showEmptyView() {
        // Passes onRetryClick as the retry action, so a retry goes back through the refresh path.
        toggleLoading(true) { onRetryClick(this) }
    }

    override fun showToast(msg: String?) {
        // The message goes into the inline empty-records layout rather than a toast, and stays
        // visible until the next request or success hides it.
        binding.emptyText.text = msg
        binding.giftDetailsLayout.setVisible()
    }

    override fun onPositionChanged(firstPositionTop: Int) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_gift_details_layout
    }

    override fun getLoadingTargetView(): View {
        return binding.titleLayout
    }

    override fun initViews() {
        binding.recyclerView.apply {
            setOnRefreshListener(this@GiftDetailFragment)
            setOnLoadMoreListener(this@GiftDetailFragment)
            layoutManager = LinearLayoutManager(activity)
            setRecycleViewAdapter(adapter)
            // Inside apply, the right-hand name is the recycler view's own footer; the cast throws
            // if it is another view type.
            this@GiftDetailFragment.loadMoreFooterView = loadMoreFooterView as CommonLoaderMoreView
        }
        binding.titleSelectView.onItemSelectListener = (object :GiftDetailTitleSelectView.ItemSelectListener{
            override fun onItemSelected(pos: Int, title: String?) {
                resetAndLoad(pos)
            }

        })
    }

    private fun resetAndLoad(pos: Int) {

        // Empties the list first so rows of the previous tab are not shown while the new tab
        // loads; the tab itself is read later in getRecordType.
        adapter.replaceData(ArrayList())
        loadData4()
    }

    fun onLoadError(errorCode: Int, msg: String) {
        binding.recyclerView.setRefreshing(false)
        // Re-enables load-more, undoing the disable from onLoadMore so another attempt is
        // possible.
        binding.recyclerView.setLoadMoreEnabled(true)
        showEmptyView()
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and must be set here before initViews or any other method uses it.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun createPresenter(): GiftAccountDetailsPresenter {
        return GiftAccountDetailsPresenter()
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {}

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, isUpOrDown: Boolean) {}

    override fun onLoadMore() {
        // 0 means no page has loaded since the last refresh, so there is no cursor to continue
        // from and no request is made.
        if (pageCursor == 0L) {
            LogUtil.e(TAG,"mPageCursor is error, mPageCursor can not be zero!")
        } else {
            requestPage(false)
            loadMoreFooterView?.setStatus(CommonLoaderMoreView.Status.LOADING)
            // Disabled while the request is in flight, so a second scroll cannot ask for the same
            // cursor again; showLoadDetailsSuccess or onLoadError turns it back on.
            binding.recyclerView.setLoadMoreEnabled(false)
        }
    }

    override fun onRefresh() {
        // A refresh always starts from the first page, so any cursor from earlier pages is
        // dropped.
        pageCursor = 0L
        binding.recyclerView.setLoadMoreEnabled(true)
        loadMoreFooterView?.setStatus(CommonLoaderMoreView.Status.GONE)
        requestPage(true)
    }

    fun loadData4() {
        LogUtil.d(TAG,"loadData")
        // Only sets the refreshing state; no request is made here.
        binding.recyclerView.setRefreshing(true)
    }

    fun setMonth(month: Int) {
        this.month = month
    }

    fun setPageCursor(pageCursor: Long) {
        this.pageCursor = pageCursor
    }

    fun showLoadDetailsSuccess(isFirstPage: Boolean, giftJournalRsp: GiftJournalRsp) {
        LogUtil.i(TAG,"showLoadDetailsSuccess: isFirstPage=$isFirstPage, cursor=${giftJournalRsp.pageCursor}")
        // Stored even when items are empty. Example: a first page with 20 items and cursor 57
        // replaces the list and leaves load-more on, so the next onLoadMore asks from 57; a cursor
        // of -1 turns load-more off.
        pageCursor  = giftJournalRsp.pageCursor
        binding.recyclerView.setRefreshing(false)
        binding.giftDetailsLayout.setGone()
        val items = giftJournalRsp.items

        if (items != null && items.size > 0){
            loadMoreFooterView?.setStatus(CommonLoaderMoreView.Status.GONE)
            when(giftJournalRsp.pageCursor){
                -1L ->{
                    binding.recyclerView.setLoadMoreEnabled(false)
                }
                else ->{
                    binding.recyclerView.setLoadMoreEnabled(true)
                }
            }
            if (isFirstPage){
                adapter.replaceData(items)
            }else {
                adapter.addData(items)
            }
        }else{
            // An empty first page clears the list and shows the no-records message. An empty later
            // page keeps the rows and shows the TIPS footer. Both cases end load-more.
            if (isFirstPage){
                adapter.replaceData(ArrayList())
                showToast(ResourceUtils.getString2(R.string.account_records_state_norecords))
                loadMoreFooterView?.setStatus(CommonLoaderMoreView.Status.GONE)
            }else{
                loadMoreFooterView?.setStatus(CommonLoaderMoreView.Status.TIPS)
            }
            binding.recyclerView.setLoadMoreEnabled(false)
        }
    }

    private fun requestPage(isFirstPage: Boolean) {
        val recordType = getRecordType()
        // For an unknown tab it logs and returns without hiding the message or calling the
        // presenter.
        if (recordType == -1){
            LogUtil.e(TAG, "un support type[$recordType]")
            return
        }
        // Asks for 20 items from pageCursor for the current month; a null presenter means no call
        // is made.
        binding.giftDetailsLayout.setGone()
        (presenter as GiftAccountDetailsPresenter?)?.loadGiftJournal(isFirstPage, recordType, pageCursor, 20, month)
    }

    // Maps the selected tab to the record type sent with the request; -1 for an unsupported tab.
    private fun getRecordType(): Int {
        return when (binding.titleSelectView.curTabPos) {
            0 -> {
                2
            }
            1 -> {
                1
            }
            2 -> {
                11
            }
            else -> {
                -1
            }
        }
    }


    /**
     * 点击重试
     */
    private fun onRetryClick(view: GiftDetailFragment) {
        view.apply {
            // view is this fragment: it hides the progress shown by showEmptyView, then restarts
            // the refresh through loadData4.
            hideProgress()
            loadData4()
        }
    }
}
