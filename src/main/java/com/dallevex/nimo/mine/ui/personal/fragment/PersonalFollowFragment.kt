/*
 * Shows one user's followers list or following list, picked by the type argument, with paging,
 * follow and unfollow actions, and empty or hidden states. onCreate reads the arguments and gets a
 * view model scoped to the activity, so both list fragments in one activity share it. initViews
 * then sets up the list and observes that view model's LiveData before making the first request.
 * Each emission replaces the adapter data, stores the returned position as the next page cursor,
 * and switches the footer and the empty layout. Follow, unfollow and EventBus status events go
 * back to the view model or the adapter.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.event.LivingFollowStatusEvent
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.activity.PersonalFollowListActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalFollowAdapter
import com.dallevex.nimo.mine.ui.personal.event.PersonalFollowChangeEvent
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.module.PersonalFollowViewModel
import com.dallevex.nimo.mine.ui.personal.weiget.NormalItemDecoration
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.view.IPersonal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalFollowFragment : BaseFragmentKt(), OnLoadMoreListener {
    private var viewModel: PersonalFollowViewModel? = null
    // 0: followers list, 1: following list
    private var type: Int = 0
    /**
     * Page position sent with each request. It is reset to 0 by a reset request and otherwise
     * copied from the pos of each emission.
     */
    private var cursor: Long = 0
    /**
     * Also copied from each emission's pos, but no request resets it, so after a reset it still
     * holds the last position the server returned.
     */
    private var serverCursor: Long = 0

    private var recyclerView: SnapPlayRecyclerView? = null
    private var loadMoreView: CommonLoaderMoreView? = null
    private var statusLayout: FrameLayout? = null
    private var emptyLayout: LinearLayout? = null
    private var emptyText: TextView? = null
    private var inviteText: TextView? = null
    private var noSeeLayout: LinearLayout? = null
    private var adapter: PersonalFollowAdapter? = null
    /**
     * Owner of the list being shown. Each request is made for this user, and it is compared with
     * the logged-in user to decide whether this is the viewer's own page.
     */
    private var ownerUdbUserId: Long = 0

    /**
     * Number of entries asked for per request. It is never changed.
     */
    private var pageSize: Int = 20

    /**
     * Comes from the arguments and defaults to true. It is only read for other people's pages,
     * through canShowList.
     */
    private var isOpen: Boolean = true

    /**
     * True only when someone is logged in and their id equals the owner id. When logged out, every
     * page counts as someone else's.
     */
    private fun isOwnPage(): Boolean {
        if (UserMgr.getInstance().hasUserInfo() && ownerUdbUserId == UserMgr.getInstance().getUdbUserId()) {
            return true
        }
        return false
    }

    /**
     * The owner always sees their own list. Other viewers see it only when isOpen is set.
     */
    private fun canShowList(): Boolean {
        if (isOwnPage()) return true
        return isOpen
    }


    override fun onPositionChanged(firstPositionTop: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_follow
    }
    private var personalFeature: IPersonal? = null
    companion object {
        /**
         * The keys here must match the ones onCreate reads. Missing values fall back to owner 0,
         * type 0 and isOpen true.
         */
        fun newInstance(ownerUdbUserId: Long, type: Int, isOpen: Boolean): PersonalFollowFragment {
            return PersonalFollowFragment().apply {
                arguments = Bundle().apply {
                    putLong("owner_udbUserId", ownerUdbUserId)
                    putInt("type", type)
                    putBoolean("isOpen", isOpen)
                }
            }
        }
    }

    override fun initViews() {
        view?.run {
            statusLayout = findViewById(R.id.status_layout)
            emptyLayout = findViewById(R.id.empty_layout)
            emptyText = findViewById(R.id.empty_text)
            inviteText = findViewById(R.id.invite_text)
            noSeeLayout = findViewById(R.id.no_see_layout)
            recyclerView = findViewById(R.id.follow_recycler_view)
            (recyclerView?.getLoadMoreFooterView() as? CommonLoaderMoreView)?.let {
                loadMoreView = it
            }
        }
        // The adapter takes type and ownerUdbUserId as onCreate left them, so onCreate must run
        // before this method or the adapter gets the field defaults.
        adapter = PersonalFollowAdapter(type, ownerUdbUserId, object : IPersonalAdapterClickListener {
            override fun onClick(view: View?, position: Int, type: Int, url: String?, clickedUserInfoUdbUserId: Long?, clickedUserInfoUserId: Long?) {
                if (CommonViewUtil.isActivityInvalid(activity)) {
                    return
                }
                activity?.run {
                    runCatching {
                        // 1: follow, 2: unfollow, 3: open the clicked user's page
                        when (type) {
                            // Null ids are replaced by 0. The clicked user's second id is passed
                            // in as the roomId parameter.
                            1 -> followUser(this, clickedUserInfoUdbUserId?:0L, clickedUserInfoUserId?:0L)
                            2 -> confirmUnfollow(this, clickedUserInfoUdbUserId?:0L)
                            3 -> PersonalUtil.launchWithRoom(this, clickedUserInfoUdbUserId?:0L, clickedUserInfoUserId?:0L)
                        }
                    }
                }
            }
        })
        recyclerView?.itemAnimator = null
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(NormalItemDecoration(R.id.follow_recycler_view, ResourceUtils.getColor2(R.color.common_splitline)))
        recyclerView?.setRecycleViewAdapter(adapter)
        recyclerView?.setOnLoadMoreListener(this@PersonalFollowFragment)
        inviteText?.setOnClickListener {
            activity?.let {
                runCatching {
                    if (CommonViewUtil.isActivityInvalid(it))
                        return@setOnClickListener
                    // The invite link only works inside PersonalFollowListActivity. In any other
                    // host the click does nothing.
                    if (it is PersonalFollowListActivity) {
                        it.shareProfile(27)
                    }
                }
            }
        }


        activity?.let {
            runCatching {
                // Only one LiveData is observed, chosen by type. Any other type registers no list
                // observer, so the list never fills. Because the view model outlives the view, a
                // recreated view gets the last stored value as soon as it observes.
                if (type == 0) {
                    // The view model is bound to the activity, but this observer is bound to
                    // the fragment's view and lives only as long as that view.
                    viewModel?.getFollowersLiveData()?.observe(
                        viewLifecycleOwner,
                        Observer { data ->
                            loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)

                            // A null emission turns off paging and shows the empty state without
                            // touching the adapter.
                            data?.let { data ->
                                runCatching {
                                    // Example: a page returning pos 40 makes the next onLoadMore
                                    // request from 40. A pos of -1 turns paging off instead.
                                    this.cursor = data.pos
                                    // The elvis binds tighter than the comparison, so a null list
                                    // counts as size 0 and is treated as empty. This runs before
                                    // setData, so updateEmptyState sees the item count from before
                                    // this emission.
                                    updateEmptyState(type, data.followInfos?.size?:0 <= 0)
                                    this.adapter?.setData(data.followInfos)
                                    serverCursor = data.pos
                                    LogUtil.info("PersonalFollowFragment",
                                        "PersonalFollowFragment : observerData from: ${ when(type) { 0 -> "follower" 1 -> "following" else -> "else" }}, pos: $serverCursor")
                                    // a negative position means there are no more pages
                                    if (data.pos <= -1) {
                                        recyclerView?.setLoadMoreEnabled(false)
                                        loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
                                    } else {
                                        recyclerView?.setLoadMoreEnabled(true)
                                        loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
                                    }

                                }

                            } ?: kotlin.run {
                                recyclerView?.setLoadMoreEnabled(false)
                                updateEmptyState(type, true)
                            }
                        })
                } else if (type == 1) {
                    viewModel?.getFollowingLiveData()?.observe(
                        viewLifecycleOwner,
                        Observer { data ->
                            loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)

                            data?.let { data ->
                                runCatching {
                                    this.cursor = data.pos
                                    updateEmptyState(type, data.followInfos?.size?:0 <= 0)
                                    this.adapter?.setData(data.followInfos)
                                    serverCursor = data.pos
                                    LogUtil.info("PersonalFollowFragment",
                                        "PersonalFollowFragment : observerData from: ${ when(type) { 0 -> "follower" 1 -> "following" else -> "else" }}, pos: $serverCursor")

                                    if (data.pos <= -1) {
                                        recyclerView?.setLoadMoreEnabled(false)
                                        loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
                                    } else {
                                        recyclerView?.setLoadMoreEnabled(true)
                                        loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
                                    }

                                }
                            } ?: kotlin.run {
                                recyclerView?.setLoadMoreEnabled(false)
                                updateEmptyState(type, true)
                            }
                        })
                }
            }
        }

        // When the list is hidden, the no-see layout is shown in place of the empty layout.
        // requestFollowList makes the same check and skips loading.
        if (!canShowList()) {
            statusLayout?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
            noSeeLayout?.visibility = View.VISIBLE
        }

        // The first load resets cursor to 0. serverCursor keeps its current value.
        requestFollowList(true)

        // The following LiveData's value is changed only when the followers fragment (type 0) sees
        // a follow result. Example: subscribeCount 5 with relationShip 1 becomes 6. A relationShip
        // of 0 or null makes it 4, and a count of 0 stays 0. The object is changed in place and no
        // new value is set, so the result reaches others only through the posted event.
        viewModel?.getFollowAnchorLiveData()?.observe(viewLifecycleOwner, object : Observer<FollowResult?> {
            override fun onChanged(data: FollowResult?) {
                if (type == 0) {
                    (viewModel?.getFollowingLiveData()?.value)?.let {
                        if (data?.relationShip ?: 0 > 0) {
                            it.subscribeCount++
                        } else {
                            if (it.subscribeCount > 0) {
                                it.subscribeCount--
                            }
                        }
                        // The event is posted only when something is subscribed to it.
                        EventBusManager.postIfHasSubscriber(PersonalFollowChangeEvent(it))
                    }
                }

            }

        })
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no IPersonal feature is registered, this is null, and followUser's login step does
        // nothing when the user is logged out.
        this.personalFeature = FeatureManager.getFeature(IPersonal::class.java) as IPersonal?
        arguments?.run {
            runCatching {
                ownerUdbUserId = this@run.getLong("owner_udbUserId", 0)
                type = this@run.getInt("type", 0)
                isOpen = this@run.getBoolean("isOpen", true)
                LogUtil.debug("PersonalFollowFragment", "PersonalFollowFragment : onCreate isOpen: $isOpen, type: $type")
            }
        }
        activity?.let {
            runCatching {
                // Getting the view model through the activity makes the fragments of one activity
                // share it. With no activity, viewModel stays null, and every observer and request
                // in this class is skipped.
                viewModel = ViewModelProviders.of(it).get(PersonalFollowViewModel::class.java)

            }

        }
    }

    /**
     * Called on the main thread, so the adapter row for anchorUid is updated directly, unless the
     * activity is no longer valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowStatusChanged(event: LivingFollowStatusEvent) {
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return
        }
        adapter?.updateRelationStatus(event.anchorUid, event.status)
    }

    override fun onLoadMore() {
        loadMoreView?.let {
            runCatching {
                // The LOADING check stops repeated scroll callbacks from sending duplicate
                // requests. The list observer resets the status to GONE on the next emission,
                // which lets the next page load.
                if (it.status != CommonLoaderMoreView.Status.LOADING) {
                    it.status = CommonLoaderMoreView.Status.LOADING
                    LogUtil.debug("PersonalFollowFragment", "PersonalFollowFragment : onLoadMore page : $cursor")
                    requestFollowList(false)
                }
            }
        }
    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {
    }

    fun followUser(activity: Activity, udbUserId: Long, roomId: Long) {
        if (UserMgr.getInstance().hasUserInfo()) {
            // A logged-in follow goes to the view model and is reported with status 1. The
            // unfollow dialog reports 0.
            viewModel?.followAnchor(udbUserId, roomId)
            PersonalDataReport.reportFollow("usr/click/followlist/follow-status", UserMgr.getInstance().getUdbUserId(), ownerUdbUserId, 1)
        } else {
            val bundle = Bundle().apply {
                putString("from", "personal")
            }
            // not logged in: open the login page first
            this.personalFeature?.launchLogin(activity, 2029, bundle)
        }
    }

    fun confirmUnfollow(activity: Activity, udbUserId: Long) {
        showUnfollowDialog(activity, udbUserId)
    }

    private fun updateEmptyState(type: Int, isEmpty: Boolean) {
        runCatching {
            if (statusLayout == null)
                return

            // Once the adapter holds any rows, this method changes nothing, so the empty state is
            // only decided while the list is still empty.
            if (adapter?.itemCount?:0 > 0) {
                return
            }

            val isFollow = type == 0

            if (isEmpty) {
                statusLayout?.visibility = View.VISIBLE
                emptyLayout?.visibility = View.VISIBLE
                // The own page and someone else's page use different texts, and each is chosen by
                // whether the list is followers or following.
                if (isOwnPage()) {
                    emptyText?.text = ResourceUtils.getString2(if (isFollow) R.string.user_followlist_follower_tips1 else R.string.user_followlist_followeing_tips1)
                } else {
                    emptyText?.text = ResourceUtils.getString2(if (isFollow) R.string.user_followlist_followerslist_notyet else R.string.user_followlist_followinglist_notyet)
                }
            } else {
                statusLayout?.visibility = View.GONE
                emptyLayout?.visibility = View.GONE
            }

            // The invite link shows only on the viewer's own empty followers list, and it is
            // hidden in every other case.
            if (isOwnPage() && type == 0 && isEmpty) {
                inviteText?.visibility = View.VISIBLE
            } else {
                inviteText?.visibility = View.GONE
            }
        }
    }

    private fun showUnfollowDialog(activity: Activity, udbUserId: Long) {
        if (CommonViewUtil.isActivityInvalid(activity))
            return
        CommonTextDialog(activity).apply {
            // The positive button only dismisses. The negative button, with the unfollow text, is
            // the one that unfollows.
            setPositiveText(ResourceUtils.getString2(R.string.never_mind))
            setNegativeText(ResourceUtils.getString2(R.string.unfollow))
            setMessage(ResourceUtils.getString2(R.string.unfollow_dialog))
            setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                    viewModel?.unfollowAnchor(udbUserId)
                    PersonalDataReport.reportFollow("usr/click/followlist/follow-status", UserMgr.getInstance().getUdbUserId(), ownerUdbUserId, 0)
                }
            })

        }.show()
    }

    /**
     * isReset only sets cursor back to 0. Without a reset, the request continues from the position
     * of the last emission.
     */
    private fun requestFollowList(isReset: Boolean) {
        if (isReset) {
            cursor = 0
        }
        // Nothing is requested for a type other than 0 or 1, or when canShowList is false.
        when (type) {
            0 -> {
                if (canShowList()) {
                    viewModel?.loadFollowers(ownerUdbUserId, cursor, pageSize, serverCursor)
                }
            }
            1 -> {
                if (canShowList()) {
                    viewModel?.loadFollowing(ownerUdbUserId, cursor, pageSize, serverCursor)
                }
            }
        }
    }
}
