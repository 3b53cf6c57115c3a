/*
 * Shows one page list of a user's followers or followings, picked by a type argument, whose row
 * clicks and loaded results are passed on to PersonalAtDialog listeners. onCreate reads the owner
 * id and type from the arguments and gets the view model. initViews binds the views, builds the
 * adapter, observes the LiveData matching the type and requests the first page. Each response goes
 * through handleFollowData, which fills the adapter, switches load-more on or off from the
 * returned position and reports the raw response. Reaching the footer calls onLoadMore, which asks
 * for the next page using the stored positions.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalAtFollowAdapter
import com.dallevex.nimo.mine.ui.personal.bean.PersonalAtRankBean
import com.dallevex.nimo.mine.ui.personal.module.PersonalFollowViewModel
import com.dallevex.nimo.mine.ui.personal.weiget.NormalItemDecoration
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBeanForSdk
import com.dallevex.nimo.repository.mine.bean.PersonalAtBeanForSdk
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

class PersonalPostAtFollowFragment : BaseFragmentKt(), OnLoadMoreListener {
    /**
     * 0 selects followers and 1 selects followings; any other value observes and requests nothing.
     */
    private var followType: Int = 0
    /**
     * Page position sent with the next request; set to 0 when a request resets and set from each
     * response's pos.
     */
    private var pagePos: Long = 0
    /**
     * Position of the last response, sent alongside pagePos; after handleFollowData both hold the
     * same value, but a reset clears only pagePos.
     */
    private var lastPos: Long = 0
    private var recyclerView: SnapPlayRecyclerView? = null
    private var loadMoreView: CommonLoaderMoreView? = null
    private var statusLayout: FrameLayout? = null
    private var emptyLayout: LinearLayout? = null
    private var emptyText: TextView? = null
    private var noSeeLayout: LinearLayout? = null

    private var adapter: PersonalAtFollowAdapter? = null

    private var onClickListener: PersonalAtDialog.IOnClickListener? = null
    private var dataListener: PersonalAtDialog.IDataListener? = null
    private var viewModel: PersonalFollowViewModel? = null
    /**
     * Nullable, but onCreate always assigns it, defaulting to 0; readers still fall back to 0 with
     * the elvis operator.
     */
    private var ownerUdbUserId: Long? = 0
    private val pageSize = 20

    companion object {
        /**
         * The argument keys must match the ones read in onCreate, or the defaults 0 and 0 are used
         * instead.
         */
        fun newInstance(ownerUdbUserId: Long, type: Int): PersonalPostAtFollowFragment {
            return PersonalPostAtFollowFragment().apply {
                arguments = Bundle().apply {
                    putLong("owner_udbUserId", ownerUdbUserId)
                    putInt("type", type)
                }
            }
        }
    }

    /**
     * Checks hasUserInfo first, so with no user logged in the result is false even when the owner
     * id and the stored id match.
     */
    private fun isOwnProfile(): Boolean {
        return UserMgr.getInstance().hasUserInfo() && (ownerUdbUserId ?: 0L) == UserMgr.getInstance().udbUserId
    }

    override fun getLayoutId(): Int = R.layout.fragment_post_at_fragment

    override fun initViews() {
        statusLayout = view?.findViewById(R.id.status_layout)
        emptyLayout = view?.findViewById(R.id.empty_layout)
        emptyText = view?.findViewById(R.id.empty_text)
        noSeeLayout = view?.findViewById(R.id.no_see_layout)
        recyclerView = view?.findViewById(R.id.follow_recycler_view)
        (recyclerView?.getLoadMoreFooterView() as? CommonLoaderMoreView)?.apply {
            loadMoreView = this
        }
        // The adapter's callbacks read onClickListener when they fire, so a listener set later
        // through setListeners still receives them; calls made before that are dropped.
        adapter = PersonalAtFollowAdapter(followType, ownerUdbUserId ?: 0, object : PersonalAtDialog.IOnClickListener {
            override fun onSelectionConfirmed(selectedList: ArrayList<PersonalAtBeanForSdk>) {
                onClickListener?.onSelectionConfirmed(selectedList)

            }

            override fun onFollowToggled(isSelected: Boolean, followItem: PersonalAtFollowBeanForSdk?, followType: Int, callback: ((Boolean) -> Unit)?) {
                onClickListener?.onFollowToggled(isSelected, followItem, followType, callback)

            }

            override fun onRankToggled(isSelected: Boolean, gameItem: PersonalAtRankBean?, callback: ((Boolean) -> Unit)?) {
                onClickListener?.onRankToggled(isSelected, gameItem, callback)
            }

            override fun onPageSelected(position: Int) {
                LogUtil.debugWithTag("PersonalPostAtFollowFragment", "PersonalPostAtFollowFragment : updateAdatper ")

                // Skips positions outside the list, e.g. -1 or one equal to itemCount, which
                // notifyItemChanged cannot refresh.
                if (position >= 0 && position < (adapter?.itemCount ?: 0)) {
                    adapter?.notifyItemChanged(position)
                }

            }

        })
        recyclerView?.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@PersonalPostAtFollowFragment.context)
            addItemDecoration(NormalItemDecoration(R.id.follow_recycler_view, ResourceUtils.getColor2(R.color.common_splitline)))
            setRecycleViewAdapter(this@PersonalPostAtFollowFragment.adapter)
            setOnLoadMoreListener(this@PersonalPostAtFollowFragment)
        }

        // The observers are bound to the fragment view's lifecycle, so they are removed when the
        // view is destroyed. viewModel comes from onCreate. If it is null,
        // nothing is observed and nothing is requested.
        activity?.let { _ ->
            try {
                // The observer must be attached before requestData below, so the first response
                // reaches handleFollowData.
                when (followType) {
                    0 -> {
                        viewModel?.getFollowersLiveData()?.observe(viewLifecycleOwner, Observer {
                            handleFollowData(it)
                        })
                    }
                    1 -> {
                        viewModel?.getFollowingLiveData()?.observe(viewLifecycleOwner, Observer {
                            handleFollowData(it)
                        })
                    }

                }
            } catch (e: Throwable) {
            }
        }
        requestData(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            try {
                ownerUdbUserId = args.getLong("owner_udbUserId", 0)
                followType = args.getInt("type", 0)
            } catch (e: Throwable) {
            }
        }
        // Scoped to this fragment, so the same view model and its LiveData are returned for this
        // fragment instance.
        viewModel = ViewModelProviders.of(this).get(PersonalFollowViewModel::class.java)
    }

    private fun handleFollowData(data: GetAnchorFollowOrFanListRsp?) {
        // Hides the footer first so a null or failed response cannot leave it in LOADING, which
        // would block onLoadMore from requesting again.
        loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
        if (data == null) {
            // A null response stops paging; the empty view appears only if the adapter holds no
            // items yet.
            recyclerView?.setLoadMoreEnabled(false)
            updateEmptyState(followType, true)
            return
        }
        try {
            val list = ArrayList<PersonalAtFollowBeanForSdk>()
            pagePos = data.pos

            val isEmpty = data.followInfos == null || data.followInfos.size <= 0
            // Runs before setData, so it judges the list as it stood before this page; once
            // earlier items are shown, it changes nothing.
            updateEmptyState(followType, isEmpty)

            // Every row starts unselected; updateSelected changes the flag afterwards.
            data.followInfos?.forEach { followInfo ->
                list.add(
                        PersonalAtFollowBeanForSdk(
                                followInfo,
                                false
                        )
                )
            }

            adapter?.setData(list)

            lastPos = data.pos
            LogUtil.info("PersonalPostAtFollowFragment", "PersonalPostAtFollowFragment : observerData from: " + when (followType) {
                0 -> "follower"
                1 -> "following"
                else -> "else"
            } + ", pos: " + lastPos)

            // a negative position means there are no more pages
            if (data.pos <= -1) {
                recyclerView?.setLoadMoreEnabled(false)
                loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
            } else {
                recyclerView?.setLoadMoreEnabled(true)
                loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
            }
            // Reports the raw response only after the adapter and footer have been updated; a type
            // other than 0 or 1 reports nothing.
            when (followType) {
                0 -> dataListener?.onFollowerListLoaded(data)
                1 -> dataListener?.onFollowingListLoaded(data)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Shows or hides the empty view only while the adapter is empty. For example, with 20 rows
     * already shown and an empty next page, nothing changes.
     */
    private fun updateEmptyState(followType: Int, isEmpty: Boolean) {
        // statusLayout is null until initViews has bound the views, so no empty state is touched
        // before then.
        if (statusLayout == null) return
        try {
            // Parsed as (itemCount ?: 0) > 0, so a null adapter counts as empty and the checks go
            // on.
            if (adapter?.itemCount ?: 0 > 0) return

            val isFollower = followType == 0
            if (isEmpty) {
                statusLayout?.visibility = View.VISIBLE
                emptyLayout?.visibility = View.VISIBLE
                // The owner sees different empty-list wording from a visitor viewing someone
                // else's list.
                if (isOwnProfile()) {
                    emptyText?.text = if (isFollower) {
                        ResourceUtils.getString2(R.string.user_followlist_follower_tips1)
                    } else {
                        ResourceUtils.getString2(R.string.user_followlist_followeing_tips1)
                    }
                } else {
                    emptyText?.text = if (isFollower) {
                        ResourceUtils.getString2(R.string.user_followlist_followerslist_notyet)
                    } else {
                        ResourceUtils.getString2(R.string.user_followlist_followinglist_notyet)
                    }
                }
            } else {
                statusLayout?.visibility = View.GONE
                emptyLayout?.visibility = View.GONE

            }
        } catch (e: Throwable) {
        }
    }

    /**
     * A reset sets only pagePos to 0; lastPos keeps the last response's value and is sent as well.
     */
    private fun requestData(reset: Boolean) {
        if (reset) {
            pagePos = 0L
        }
        when (followType) {
            0 -> {
                viewModel?.loadFollowers(ownerUdbUserId ?: 0, pagePos, pageSize, lastPos)
            }
            1 -> {
                viewModel?.loadFollowing(ownerUdbUserId ?: 0, pagePos, pageSize, lastPos)
            }
        }
    }

    /**
     * Sets the flag on every row whose user id matches and redraws the whole list for each match;
     * rows with null data are skipped.
     */
    fun updateSelected(udbUserId: Long, isSelect: Boolean) {
        val list = adapter?.items
        list?.run {
            for (info in this) {
                info?.let {
                    if (it.data != null) {
                        if (it.data?.udbUserId == udbUserId) {
                            it.isSelected = isSelect
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Nothing is requested when the footer view is missing, because the request runs inside
     * loadMoreView's run block.
     */
    override fun onLoadMore() {
        loadMoreView?.run {
            try {
                // Ignores repeat triggers while a page is loading; handleFollowData sets the
                // status back to GONE or TIPS when the data arrives.
                if (status != CommonLoaderMoreView.Status.LOADING) {
                    setStatus(CommonLoaderMoreView.Status.LOADING)
                    LogUtil.debugWithTag("PersonalFollowFragment", "PersonalFollowFragment : onLoadMore page : " + pagePos)
                    requestData(false)
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Left empty; the load-more interface requires it, and scrolling needs no handling here.
     */
    override fun onScrollLoad(dx: Int, dy: Int, isUp: Boolean) {
    }

    /**
     * Left empty; position changes are not tracked by this page.
     */
    override fun onPositionChanged(position: Int) {
    }

    /**
     * Both listeners are read when their events fire, so this can be called before or after the
     * views are created.
     */
    fun setListeners(clickListener: PersonalAtDialog.IOnClickListener?, dataListener: PersonalAtDialog.IDataListener?) {
        this.onClickListener = clickListener
        this.dataListener = dataListener
    }
}
