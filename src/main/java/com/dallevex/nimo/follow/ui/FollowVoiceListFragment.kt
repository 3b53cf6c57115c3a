/*
 * Shows a paged list of voice-room cards: joined rooms when the type argument is 1, favorited
 * rooms for any other value. PagingManager calls onPageRequest, which asks the activity-scoped
 * view model for a page. The matching live data then feeds handleJoinList or handleFavList, which
 * append cards, toggle the empty notice and report success or error back to the pager. onCreate
 * must set mType before initViews reads it. Tapping a card opens the first live room it holds.
 */
package com.dallevex.nimo.follow.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.app_main.reporter.HomeVoiceRoomReporter
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.follow.ui.adapter.FollowVoiceAdapter
import com.dallevex.nimo.follow.ui.viewmodel.FollowVoiceViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp
import kotlin.properties.Delegates

/**
 * 关注/已加入语音房列表
 */
class FollowVoiceListFragment : BaseFragmentKt(), PagingManager.OnPageLoadingListener {

    @BindView(R.id.contentRecyclerView)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    @BindView(R.id.noticeTxtView)
    lateinit var mVideoEmpty: TextView

    private lateinit var adapter: FollowVoiceAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var pagingManager: PagingManager

    /**
     * Taken from the activity's ViewModelProviders, so every fragment of this type in the same
     * activity shares one view model and its live data.
     */
    private var viewModel: FollowVoiceViewModel? = null
    /**
     * Reading this before onCreate assigns it throws IllegalStateException.
     */
    private var mType by Delegates.notNull<Int>()

    companion object {
        fun newInstance(type: Int): FollowVoiceListFragment {
            val fragment = FollowVoiceListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.follow_layout_recyclerview
    }

    override fun initViews() {
        adapter = FollowVoiceAdapter()
        layoutManager = LinearLayoutManager(activity)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.setRecycleViewAdapter(adapter)
        pagingManager = PagingManager(mRecyclerView)
        // Paging starts at page 0. onPageRequest relies on pageNo 0 to tell the first favorites
        // request apart from later ones.
        pagingManager.setFirstPage(0)
        pagingManager.setOnPageLoadingListener(this)

        // Items reach the listener untyped and are cast to a nullable Card.
        adapter.setOnItemClickListener { view, card, _ -> onCardClick(view, card as Card?) }

        viewModel = ViewModelProviders.of(requireActivity())[FollowVoiceViewModel::class.java]
        if (mType == 1) {
            observeJoinList()
        } else {
            observeFavList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // With no arguments the fragment falls back to type 1, the joined list.
        mType = arguments?.getInt("type") ?: 1
    }

    private fun observeFavList() {
        viewModel?.favoriteRoomData?.observe(viewLifecycleOwner, Observer {
            handleFavList(it)
        })
    }

    private fun handleFavList(rsp: MyVoiceRoomRsp?){
        // A negative current page clears the adapter before this response is handled, so its cards
        // are not appended after old ones.
        if (pagingManager.getCurrentPage() < 0) {
            adapter.clearData()
        }
        // An empty or missing card list is reported as a load error. The empty notice is shown
        // only when the current page is negative.
        if (rsp?.favList?.cardList.isNullOrEmpty()){
            pagingManager.getPageLoadResult().onLoadError()
            if (pagingManager.getCurrentPage() < 0) {
                mVideoEmpty.visibility = View.VISIBLE
            }
            return
        }

        adapter.appendData(rsp?.favList?.cardList);
        if (adapter.itemCount == 0) {
            pagingManager.getPageLoadResult().onLoadError()
            mVideoEmpty.visibility = View.VISIBLE
        } else {
            // The flag passed to onLoadSuccess is true once the loaded count reaches totalCount.
            // For example, 10 cards against a total of 25 gives false, and 25 against 25 gives
            // true.
            pagingManager.getPageLoadResult().onLoadSuccess(adapter.itemCount >= (rsp?.totalCount ?: 0))
            mVideoEmpty.visibility = View.GONE
        }
    }

    private fun observeJoinList() {
        viewModel?.joinedRoomData?.observe(viewLifecycleOwner, Observer {
            handleJoinList(it)
        })
    }

    private fun handleJoinList(rsp: MyVoiceRoomRsp?) {

        if (pagingManager.getCurrentPage() < 0) {
            adapter.clearData()
        }
        // This mirrors handleFavList but reads joinList. A change to one handler usually needs the
        // same change in the other.
        if (rsp?.joinList?.cardList.isNullOrEmpty()){
            pagingManager.getPageLoadResult().onLoadError()
            if (pagingManager.getCurrentPage() < 0) {
                mVideoEmpty.visibility = View.VISIBLE
            }
            return
        }

        adapter.appendData(rsp?.joinList?.cardList);
        if (adapter.itemCount == 0) {
            pagingManager.getPageLoadResult().onLoadError()
            mVideoEmpty.visibility = View.VISIBLE
        } else {
            pagingManager.getPageLoadResult().onLoadSuccess(adapter.itemCount >= (rsp?.totalCount ?: 0))
            mVideoEmpty.visibility = View.GONE
        }
    }

    private fun onCardClick(view: View, card: Card?) {
        // Only the first entry of liveRoomView is used. A null card or an empty list does nothing.
        card?.liveRoomView?.getOrNull(0)?.let {
            AppMainPageHelper.enterLivingRoom(requireActivity(), it, "follow_lists")
            HomeVoiceRoomReporter.reportEnterOwnClick("follow_tab")
        }
    }

    override fun loadData() {
        if (UserMgr.getInstance().hasUserInfo()) {
            // The refresh indicator is set only when user info exists. The show event is reported
            // either way.
            mRecyclerView.setRefreshing(true)
        }
        HomeVoiceRoomReporter.reportFollowShow(if (mType == 1) "joined" else "favorited")
    }

    override fun onVisible() {
        HomeVoiceRoomReporter.reportFollowShow(if (mType == 1) "joined" else "favorited")
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun onPageRequest(pageNo: Int, pageSize: Int) {
        if (mType == 1){
            viewModel?.loadJoinedRooms(pageNo, pageSize)
        }else{
            // Later favorites pages pass the pos from the last favorites response instead of
            // pageNo. For example, page 0 sends 0, and page 1 after a response with pos 20 sends
            // 20. If no response exists yet, 0 is sent.
            viewModel?.loadFavoriteRooms(if (pageNo == 0) 0 else viewModel?.favoriteRoomData?.value?.pos ?: 0, pageSize)
        }
    }

}
