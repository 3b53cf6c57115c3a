/*
 * Shows one page of contacts, either the follow list or the fan list depending on the type
 * argument. Pages come through the activity-scoped ShareIMViewModel, and lastPosition is the
 * cursor between pages. Selecting or deselecting a user updates the shared selection in the view
 * model. The tab's own type is then posted on selectedCountResult, so the other tabs and the
 * parent fragment can resync. Load-more requests are guarded by the footer's LOADING status and
 * end when the server returns a position of -1 or lower.
 */
package com.dallevex.nimo.share

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.share.adapter.ContactAdapter
import com.dallevex.nimo.share.entity.ContactUser
import com.dallevex.nimo.share.viewmodel.ShareIMViewModel
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

class ShareContactListFragment : BaseFragmentKt(), OnLoadMoreListener {

    /**
     * 0 selects the follow list; any other value selects the fan list. It is set from the
     * arguments in onCreate.
     */
    private var type = 0
    /**
     * Paging cursor sent with each request. It starts at 0 and is replaced by rsp.pos from each
     * reply; a value of -1 or lower means there are no more pages.
     */
    private var lastPosition: Long = 0
    private var pageSize = 20
    private var adapter: ContactAdapter? = null
    private var shareViewModel: ShareIMViewModel? = null

    lateinit var snapPlayRecyclerView: SnapPlayRecyclerView
    private var loadMoreView: CommonLoaderMoreView? = null

    companion object {
        private const val tag = "ShareContactListFragment"

        /**
         * The type is passed through the "type" argument so that onCreate can read it back.
         */
        fun newInstance(type: Int): ShareContactListFragment {
            val fragment = ShareContactListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewReady(view: View) {
        snapPlayRecyclerView = view.findViewById(R.id.list)
    }

    override fun getLayoutId(): Int = R.layout.contacts_list_layout

    override fun initViews() {
        val itemSpace = DensityUtil.dip2px(context, 8f)
        adapter = ContactAdapter(context, type)
        snapPlayRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        snapPlayRecyclerView.setAdapter(adapter)
        snapPlayRecyclerView.addItemDecoration(CommonItemDecoration(0, 0, itemSpace, itemSpace))
        if (snapPlayRecyclerView.getLoadMoreFooterView() is CommonLoaderMoreView) {
            loadMoreView = snapPlayRecyclerView.getLoadMoreFooterView() as CommonLoaderMoreView
        }
        snapPlayRecyclerView.setOnLoadMoreListener(this)
        shareViewModel = activity?.let { ViewModelProviders.of(it).get(ShareIMViewModel::class.java) }
        shareViewModel?.apply {
            if(type == 0) {
                // Each tab observes only the LiveData that matches its own type.
                followListResult.observe(this@ShareContactListFragment,
                    Observer<GetAnchorFollowOrFanListRsp?> { followersInfo -> handleListResult(followersInfo) }
                )
            } else {
                fanListResult.observe(this@ShareContactListFragment,
                    Observer<GetAnchorFollowOrFanListRsp?>{ followersInfo -> handleListResult(followersInfo) }
                )
            }
            // The value is the type of the tab that changed the selection. For example, when tab 0
            // posts 0, tab 1 sees 0 != 1 and resyncs its adapter, while tab 0 skips the resync
            // because its adapter already shows the change. A null value makes every tab resync.
            selectedCountResult.observe(this@ShareContactListFragment, Observer<Int?> { integer ->
                if (integer == null || integer != type)
                    adapter?.setSelectedUsers(selectedUsers)
            })
            adapter?.setOnSelectListener { id: ContactUser ->
                addUser(id)
                // postValue delivers the change on the main thread later, not right away.
                selectedCountResult.postValue(type)
            }
            adapter?.setOnDeselectListener { id: ContactUser ->
                removeUser(id)
                selectedCountResult.postValue(type)
            }
        }
        // Loads the first page, using the cursor's current value, which is 0 on first creation.
        requestPage()
    }

    private fun handleListResult(rsp: GetAnchorFollowOrFanListRsp?) {
        loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
        // A null reply or a null list leaves the cursor and the load-more state unchanged; only
        // the footer is hidden.
        if (rsp?.followInfos != null) {
            lastPosition = rsp.pos
            adapter?.loadUsers(lastPosition, rsp.followInfos)
            // For example, if pos is -1, loading more is turned off and the footer shows its tips
            // state; if pos is 40, loading more stays on and the next request starts from 40.
            if (lastPosition <= -1) {
                snapPlayRecyclerView.setLoadMoreEnabled(false)
                loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
            } else {
                snapPlayRecyclerView.setLoadMoreEnabled(true)
                loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
            }
        }
    }

    fun refreshAdapter() {
        val users = shareViewModel?.selectedUsers
        adapter?.setSelectedUsers(users)
    }

    fun requestPage() {
        if(type == 0) {
            shareViewModel?.loadFollowList(lastPosition, pageSize)
        } else {
            shareViewModel?.loadFanList(lastPosition, pageSize)
        }
    }

    override fun onPositionChanged(firstPositionTop: Int) {
    }

    /**
     * The LOADING check keeps scroll events from sending duplicate requests until handleListResult
     * resets the status. If there is no footer view, no request is made. runCatching discards any
     * exception.
     */
    override fun onLoadMore() {
        runCatching {
            loadMoreView?.run{
                if (status != CommonLoaderMoreView.Status.LOADING) {
                    setStatus(CommonLoaderMoreView.Status.LOADING)
                    requestPage()
                }
            }
        }
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {
    }

    /**
     * type must be read here, before initViews and requestPage use it; if the argument is missing,
     * it stays 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            runCatching {
                type = it.getInt("type", 0)
            }
        }
    }
}
