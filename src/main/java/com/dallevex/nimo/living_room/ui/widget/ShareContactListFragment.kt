/*
 * Shows one pageable list of contacts, either followers (type 0) or followings (any other type),
 * inside the share contact picker. Pages are requested from the activity-scoped ShareIMViewModel
 * using the cursor pos, and the matching LiveData appends each response to the adapter. Selecting
 * or deselecting a row updates the view model's shared selection and posts this list's type to the
 * selection count. Other lists observing that count re-sync their checked rows from the shared
 * selection. The type is read from the arguments in onCreate, and the adapter and the observed
 * stream depend on it.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.dp2px
import com.dallevex.nimo.living_room.ui.adapter.ContactAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.ShareIMViewModel
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

class ShareContactListFragment : BaseFragmentKt(), OnLoadMoreListener {

    @BindView(R.id.list_users)
    lateinit var snapPlayRecyclerView: SnapPlayRecyclerView

    private var type: Int = 0
    /**
     * Paging cursor: it starts at 0 and is replaced by each response's pos, and a value of -1 or
     * below means no further pages.
     */
    private var pos: Long = 0
    private val pageSize = 20
    private var adapter: ContactAdapter? = null
    private var viewModel: ShareIMViewModel? = null
    private var loadMoreView: CommonLoaderMoreView? = null

    companion object{
        private const val TAG = "ShareContactListFragment"
        /**
         * The type travels in the arguments so it survives recreation; a fragment made without
         * them keeps type 0 and lists followers.
         */
        fun newInstance(type: Int): ShareContactListFragment {
            val fragment = ShareContactListFragment()
            val arguments = Bundle()
            arguments.putInt("type", type)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_share_contact_list
    }

    override fun initViewsAndEvents() {
        adapter = ContactAdapter(context, type)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        snapPlayRecyclerView.layoutManager = layoutManager
        snapPlayRecyclerView.adapter = adapter
        snapPlayRecyclerView.addItemDecoration(CommonItemDecoration(0, 0, 8f.dp2px(), 8f.dp2px()))

        // If the footer is another view, loadMoreView stays null, so footer updates are skipped
        // and onLoadMore never loads.
        if (snapPlayRecyclerView.getLoadMoreFooterView() is CommonLoaderMoreView) {
            loadMoreView = snapPlayRecyclerView.getLoadMoreFooterView() as CommonLoaderMoreView
        }

        snapPlayRecyclerView.setOnLoadMoreListener(this)


        viewModel = activity?.let{ViewModelProviders.of(it).get(ShareIMViewModel::class.java)}
        viewModel?.let {
            if (type == 0) {
                it.getFollowersLiveData().observe(this, Observer { rsp -> run { this.updateFromRsp(rsp)
                } })
            } else {
                it.getFollowingsLiveData().observe(this, Observer { rsp -> run { this.updateFromRsp(rsp)
                } })
            }

            // The value is the type of the list that changed the selection; this list's own
            // changes are skipped because its adapter made them.
            it.getSelectionCount().observe(this, Observer { integerShareContactType -> run {
                // selections made on another tab are synced into this list
                if (integerShareContactType == null || integerShareContactType != type) {
                    adapter?.setSelectedUsers(it.getSelectedUsers())
                }

            } })

            adapter?.setSelectListener {
                user ->
                it.addUser(user)
                // Posting this list's type lets the parent recount the selection and lets lists of
                // other types re-sync.
                it.getSelectionCount().postValue(type)
            }

            adapter?.setDeselectListener {
                user ->
                it.removeUser(user)
                it.getSelectionCount().postValue(type)
            }
        }

        loadData()

    }

    private fun updateFromRsp(rsp: GetAnchorFollowOrFanListRsp?) {
        // The footer leaves LOADING before the null check, so even an empty response re-enables
        // onLoadMore.
        loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
        if (rsp?.followInfos != null) {
            pos = rsp.pos
            adapter?.addFollowInfos(pos, rsp.followInfos)
            // For example, a response with pos 40 keeps load-more on and the next request starts
            // at 40, while pos -1 turns it off and shows the tips footer.
            if (pos > -1) {
                snapPlayRecyclerView.setLoadMoreEnabled(true)
                loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
            } else {
                snapPlayRecyclerView.setLoadMoreEnabled(false)
                loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)

            }
        }
    }

    override fun onLoadMore() {
        loadMoreView?.let { moreView ->
            run {
                runCatching {
                    // The LOADING check stops a repeated load-more signal from sending a second
                    // request before updateFromRsp resets the status; runCatching swallows any
                    // exception.
                    if (moreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
                        moreView.setStatus(CommonLoaderMoreView.Status.LOADING)
                        loadData()
                    }
                }
            }
        }
    }

    override fun onLoadStateChanged(state: Int) {

    }

    override fun onLoadPage(page: Int, count: Int, isRefresh: Boolean) {

    }

    /**
     * Lets a caller push the view model's current selection into this list's rows.
     */
    fun syncSelectedContacts() {
        adapter?.setSelectedUsers(viewModel?.getSelectedUsers())
    }

    /**
     * Each call asks for pageSize (20) items from the current cursor, and nothing is sent if the
     * view model could not be obtained.
     */
    fun loadData() {
        viewModel?.let {
            if (type == 0) {
                it.loadFollowers(pos, pageSize)
            } else {
                it.loadFollowings(pos, pageSize)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run{
            // If reading the argument fails, type keeps its default of 0.
            runCatching {
                type = getInt("type")
            }
        }
    }

}
