/*
 * Builds the follow tab: a pull-to-refresh, load-more grid whose sections are separate adapters
 * stacked inside one HostAdapter. The presenter delivers followed anchors through
 * onAnchorListLoaded, which clears and rebuilds the online and offline sections, and
 * onFollowListLoaded, which only appends. In both, distributeAnchorList splits each page by the
 * online count. LiveData from FollowViewModel fills the recommend, video, activity and
 * frequently-watched sections. The fields refreshing, followCount, loginClicked and
 * initialLoadDone link refresh, load-more, login-state events and the choice of header and section
 * layout.
 */
package com.dallevex.nimo.follow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.app_main.viewmodel.MainDataManager;
import com.dallevex.nimo.common.LoginView;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.FragmentStub;
import com.dallevex.nimo.commons.base.adapter.HostAdapter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FollowVideoLoadMoreEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingScheduleStatusEvent;
import com.dallevex.nimo.follow.ui.adapter.FollowEventLayoutAdapter;
import com.dallevex.nimo.follow.ui.adapter.FrequentlyWatchHorizontalAdapter;
import com.dallevex.nimo.follow.ui.adapter.OffliveAnchorAdapter;
import com.dallevex.nimo.follow.ui.adapter.OnliveAnchorAdapter;
import com.dallevex.nimo.follow.ui.adapter.RecommendFollowHorizontalAdapter;
import com.dallevex.nimo.follow.ui.adapter.RecommendFollowVerticalAdapter;
import com.dallevex.nimo.follow.ui.adapter.RecommendVideoHorizontalAdapter;
import com.dallevex.nimo.follow.ui.data.FollowReporter;
import com.dallevex.nimo.follow.ui.event.FollowHitEvent;
import com.dallevex.nimo.follow.ui.presenter.FollowListPresenterImpl;
import com.dallevex.nimo.follow.ui.view.IFollowListView;
import com.dallevex.nimo.follow.ui.viewmodel.FollowViewModel;
import com.dallevex.nimo.follow.ui.widget.FollowListItemDecoration;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the refresh and load-more listener of its own recycler
 * view, so presenter results and user gestures meet in the same fields.
 */
public class FollowListFragment extends BaseFragment<IFollowListView, FollowListPresenterImpl> implements View.OnClickListener, IFollowListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(huya.com.libcommon.R.id.rl_follow_list)
    RelativeLayout mRootView;
    @BindView(huya.com.libcommon.R.id.rcv_follow_type_list)
    SnapPlayRecyclerView mRcvFollow;
    LinearLayout headerLayout;

    LoginView loginView;
    /**
     * Follow total from the last anchor load. At 0 the fragment uses the no-follow layout (plain
     * header, vertical recommends, event section near the top) and onLoadMore does nothing.
     */
    private int followCount = 0;
    private RecommendFollowVerticalAdapter recommendFollowVerticalAdapter;
    private OnliveAnchorAdapter onliveAnchorAdapter;
    private RecommendFollowHorizontalAdapter recommendFollowHorizontalAdapter;
    private FollowViewModel followViewModel;
    private OffliveAnchorAdapter offliveAnchorAdapter;
    private RecommendVideoHorizontalAdapter recommendVideoAdapter;
    private FrequentlyWatchHorizontalAdapter frequentlyWatchAdapter;
    private FollowEventLayoutAdapter followEventAdapter;
    private CommonLoaderMoreView loadMoreView;
    /**
     * Videos collected across pages by bindVideoList. They are replaced when page 1 arrives and
     * cleared by event code 1.
     */
    private List videoList = new ArrayList();
    private List recommendFollowList = new ArrayList();
    private List eventList = new ArrayList();
    private HostAdapter hostAdapter;
    /**
     * Set when the login entry on this tab is tapped. It lets the next code-1 event skip starting
     * a refresh, and a failed login result resets it.
     */
    private boolean loginClicked = false;
    /**
     * Keeps startRefreshing from starting twice. The loaded, empty, toast and failed callbacks
     * each clear it.
     */
    private boolean refreshing = false;
    /**
     * Lets onResume run the first load once per fragment instance.
     */
    private boolean initialLoadDone = false;
    private final Handler handler5 = new Handler();

    @Override
    protected boolean isNetworkListenerEnabled() {
        return true;
    }

    @Override
    public void onFollowListLoaded(List dataList) {
        // A page that arrives after the fragment is detached is dropped, so the adapters are left
        // untouched.
        if (!isAdded()) return;
        // Hands the page to the presenter's fetchVoteStatus, then appends it to the anchor
        // sections without clearing them first.
        cacheFollowList(dataList);
        distributeAnchorList(dataList);
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void showEmptyView() {
        // The retry view only replaces an empty list. When items are already shown they stay
        // visible.
        if (hostAdapter != null && hostAdapter.getItemCount() == 0) {
            toggleLoading(true, this::onRetryClick);
        }
        refreshing = false;
        // Marks the load as still owed, using the flag inherited from BaseFragment.
        hasPendingRequest = true;
    }

    @Override
    public void showToast(String msg) {
        refreshing = false;
        resetEmptyView();
    }

    @Override
    public void onRefreshFailed() {
        refreshing = false;
        mRcvFollow.setRefreshing(false);
    }

    @Override
    public void onPositionChanged(int position) {
    }

    private void resetEmptyView() {
    }

    private void loadFollowData() {
        // Recommended follows load for every user. Followed videos load only after login, with
        // true here and false from the load-more event.
        followViewModel.loadRecommendFollows();
        if (UserMgr.getInstance().isLogin()) {
            followViewModel.loadLiveVideos(true);
        }
    }

    private void cacheFollowList(List dataList) {
        ((FollowListPresenterImpl) presenter).fetchVoteStatus(dataList);
    }

    @Override
    protected int getLayoutId() {
        return huya.com.libcommon.R.layout.layout_fragment_follow;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    public String getFragmentTag() {
        return "FollowListFragment";
    }

    @Override
    public void onDataChanged() {
        offliveAnchorAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // The ViewModel is scoped to this fragment and built on the data manager chosen by
        // createDataManager.
        followViewModel = ViewModelProviders.of(this,
                new FollowViewModel.FollowViewModelFactory(createDataManager())).get(FollowViewModel.class);
        hostAdapter = new HostAdapter();
        frequentlyWatchAdapter = new FrequentlyWatchHorizontalAdapter();
        recommendFollowVerticalAdapter = new RecommendFollowVerticalAdapter();
        onliveAnchorAdapter = new OnliveAnchorAdapter();
        recommendVideoAdapter = new RecommendVideoHorizontalAdapter();
        recommendFollowHorizontalAdapter = new RecommendFollowHorizontalAdapter();
        followEventAdapter = new FollowEventLayoutAdapter();
        offliveAnchorAdapter = new OffliveAnchorAdapter(getContext());
        // One listener handles both the vote-entrance button and the schedule toggle on offline
        // anchor cards.
        offliveAnchorAdapter.setItemClickListener((view, position, anchor) -> {
            if (view.getId() == huya.com.libcommon.R.id.tv_vote_game_entrance) {
                String anchorId = String.valueOf(anchor.getAnchorID());
                // Opens the configured vote page in a web activity, with the anchor id appended as
                // _anchorId.
                new JsUrlBuilder()
                        .startUrl(AppConfig.voteForSchedule.get())
                        .append("_anchorId", anchorId)
                        .gotoWebActivity(getContext(), ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.schedule_vote_entrance1));
            } else {
                String eventKey;
                // A bookStatus of 1 means already booked, so the tap cancels. Any other value
                // books the anchor's next notice timestamp and, if system notifications are off,
                // shows the guide dialog.
                if (anchor.bookStatus == 1) {
                    followViewModel.cancelBook3(anchor.getAnchorID(), anchor.nextLiveNoticeTimestamp);
                    eventKey = "usr/click/scheduled";
                } else {
                    followViewModel.bookLive3(anchor.getAnchorID(), anchor.nextLiveNoticeTimestamp);
                    if (!NotificationsUtils.isNotificationEnabled(CommonApplication.getContext())) {
                        DialogEjectManager.showNotificationGuideDialog(getActivity(), 3);
                    }
                    eventKey = "usr/click/schedule";
                }
                // Both branches report under their own event key, with from=follower_list.
                HashMap<String, String> trackMap = new HashMap<>();
                trackMap.put("from", "follower_list");
                DataTrackerManager.getInstance().track(eventKey, trackMap);
            }
        });
        // The order of addSection sets the on-screen order. The event section is placed later, by
        // updateHeaderAndAdapters.
        hostAdapter.addSection(frequentlyWatchAdapter);
        hostAdapter.addSection(recommendFollowVerticalAdapter);
        hostAdapter.addSection(onliveAnchorAdapter);
        hostAdapter.addSection(recommendVideoAdapter);
        hostAdapter.addSection(recommendFollowHorizontalAdapter);
        hostAdapter.addSection(offliveAnchorAdapter);
        // Two spans per row, so a span size of 1 gives a half-width card and 2 a full-width row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRcvFollow.setLayoutManager(gridLayoutManager);

        int itemSpace = DensityUtil.dip2px(getContext(), 5.0F);
        mRcvFollow.addItemDecoration(new FollowListItemDecoration(itemSpace, itemSpace));
        mRcvFollow.setRecycleViewAdapter(hostAdapter);
        // With no item animator, the many notifyDataSetChanged calls redraw sections without
        // change animations.
        mRcvFollow.setItemAnimator(null);
        ((SnapPlayAdapter) mRcvFollow.getAdapter()).setSpanSizeLookup(new SnapPlayAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize2(int position) {
                // anchor cards of the online and vertical recommend sections take half a row
                if (position == onliveAnchorAdapter.contentViewType
                        || position == recommendFollowVerticalAdapter.contentViewType)
                    return 1;
                return 2;
            }
        });
        // Inflated without attaching. It enters the list only when updateHeaderAndAdapters sets it
        // as the header for users with no follows.
        headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(huya.com.libcommon.R.layout.layout_header_follow, mRootView, false);
        loginView = new LoginView("follow", getContext());
        headerLayout.setVisibility(View.VISIBLE);
        mRcvFollow.setOnRefreshListener(this);
        mRcvFollow.setOnLoadMoreListener(this);

        //订阅区的数据
        followViewModel.getLiveVideoData().observe(this, this::bindVideoList);

        //推荐主播
        followViewModel.getRecommendFollowData().observe(this, this::bindRecommendFollowList);

        //活动事件
        followViewModel.getActivitySubscribeData().observe(this, this::bindEventList);

        //常看直播间
        followViewModel.getLiveRoomData().observe(this, this::bindFrequentlyWatchList);
        // The footer is cached so that setLoaderMoreStatus can update it from presenter callbacks.
        loadMoreView = (CommonLoaderMoreView) mRcvFollow.getLoadMoreFooterView();
        registerMessageObservers();
    }

    private void registerMessageObservers() {
        // A day/night switch redraws every section at once.
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        hostAdapter.notifyDataSetChanged();
                    }
                });

        NiMoMessageBus.getInstance().with("updateFollowList", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Only the value 1 starts a refresh. Other values are ignored.
                        if (integer == 1) {
                            startRefreshing();
                        }
                    }
                });
    }

    private void bindVideoList(List list) {
        boolean hasMore = false;
        if (list != null && !list.isEmpty()) {
            // Page 1 replaces the collected list and later pages append. Pages of 10 and then 8
            // leave 18 videos, and a fresh page 1 of 10 brings the count back to 10.
            if (followViewModel.getPageNum() == 1) {
                videoList.clear();
            }
            videoList.addAll(list);
            hasMore = followViewModel.getHasMore();
        }
        // A null or empty result keeps the videos already held, and hasMore stays false, so
        // setCompact(false) runs. The section is cleared only when no videos remain.
        if (!videoList.isEmpty()) {
            recommendVideoAdapter.setCompact(hasMore);
            recommendVideoAdapter.setHeaderData(true);
            // The whole list is wrapped as a single item, so the section receives one entry that
            // carries every video.
            List temp = new ArrayList();
            temp.add(videoList);
            recommendVideoAdapter.setItems(temp);
        } else {
            recommendVideoAdapter.clearAll();
        }
    }

    private void bindRecommendFollowList(List arrayList) {
        // Stops the pull-to-refresh spinner when recommendations arrive, whatever state the
        // presenter's anchor result is in.
        mRcvFollow.setRefreshing(false);
        recommendFollowList = arrayList;
        updateRecommendSection();
    }

    private void bindEventList(List arrayList) {
        eventList = arrayList;
        // A null or empty result leaves the section's earlier items in place and reports no
        // impression.
        if (eventList != null && eventList.size() > 0) {
            List temp = new ArrayList();
            temp.add(eventList);
            followEventAdapter.setItems(temp);
            FollowReporter.reportFollowActivityShow();
        }
    }

    private void bindFrequentlyWatchList(List arrayList) {
        // Unlike the event section, this section is cleared when the result is null or empty.
        if (arrayList != null && arrayList.size() > 0) {
            List temp = new ArrayList();
            temp.add(arrayList);
            frequentlyWatchAdapter.setHeaderData(true);
            frequentlyWatchAdapter.setItems(temp);
        } else {
            frequentlyWatchAdapter.clearAll();
        }
    }

    private void onRetryClick(View v) {
        // Hides the retry view before asking for a refresh, so the spinner and the retry view are
        // not shown together.
        hideProgress();
        startRefreshing();
    }

    @Override
    public void onAnchorListLoaded(int onliveCount, int offCount, int followCount, List dataList) {
        if (!isAdded()) return;
        refreshing = false;
        // Both anchor sections are emptied first, so this callback rebuilds them.
        // onFollowListLoaded only appends.
        onliveAnchorAdapter.clearAll();
        offliveAnchorAdapter.clearAll();
        this.followCount = followCount;
        // The online count set here caps how many anchors of the page go online in
        // distributeAnchorList. With no follows, both counts are 0 and no section headers are set.
        if (followCount > 0) {
            onliveAnchorAdapter.setOnliveCount(onliveCount);
            offliveAnchorAdapter.setOfflineCount(offCount);
            onliveAnchorAdapter.setHeaderData(onliveCount);
            offliveAnchorAdapter.setHeaderData(offCount);
        } else {
            onliveAnchorAdapter.setOnliveCount(0);
            offliveAnchorAdapter.setOfflineCount(0);
        }
        // The two conversion events fire for every result with at least two follows, including
        // repeat refreshes.
        if (followCount >= 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("fb_success", 1);
            DataTrackerManager.getInstance().trackBundle("fb_mobile_search", bundle);
            DataTrackerManager.getInstance().trackAll("market_follow_two_anchor", null);
        }
        cacheFollowList(dataList);
        distributeAnchorList(dataList);
        // Runs after distribution because the header and the event-section position depend on the
        // new followCount.
        updateHeaderAndAdapters();
        showFollowHitTip();
    }

    @Override
    public void setLoaderMoreStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only unsuccessful results are handled. Request 1001 is the login started in onClick, so
        // the flag is dropped and the failure is tracked. Request 1002 also drops the flag and
        // resets the notification guide state.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 1001) {
                loginClicked = false;
                Map<String, String> datas = new HashMap<>();
                datas.put("result", "login_fail");
                DataTrackerManager.getInstance().track("follow_login_click", datas);
            } else if (requestCode == 1002) {
                loginClicked = false;
                NotificationsUtils.resetGuideState();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (huya.com.libcommon.R.id.rl_login_container == v.getId()) {
            ((FollowListPresenterImpl) presenter).setManualRefresh(true);
            loginClicked = true;
            Bundle bundle = new Bundle();
            bundle.putString("from", "follow_tab");
            DataTrackerManager.getInstance().track("follow_login_click", null);
            // Request code 1001 routes the result back to onActivityResult.
            LoginUtil.openLoginFromFragment(this, 1001, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops anything queued on handler5, so none of it runs after the view is gone.
        handler5.removeCallbacksAndMessages(null);
        if (onliveAnchorAdapter != null) {
            onliveAnchorAdapter.releaseTips();
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        int msgCode = eventCenter.getCode();
        // Code 1 first wipes the video and recommend data, then branches on the login state at
        // that moment.
        if (isAdded() && msgCode == 1) {
            recommendVideoAdapter.clearAll();
            videoList.clear();
            recommendFollowList.clear();
            updateRecommendSection();
            // Logged out: reload the public recommendations and restore the login header with
            // emptied sections.
            if (!UserMgr.getInstance().isLogin()) {
                loadFollowData();
                resetEmptyView();
                resetFollowList();
            } else {
                // When the login came from this tab's button, no refresh is started here and the
                // flag is only cleared. In both cases the login header is removed.
                if (!loginClicked) {
                    ((FollowListPresenterImpl) presenter).setManualRefresh(true);
                    startRefreshing();
                } else {
                    loginClicked = false;
                }
                mRcvFollow.removeHeaderView(loginView);
            }
        } else if (isAdded() && msgCode == 9) {
            Map<String, String> dt = new HashMap<>();
            String type;
            String range;
            if (!UserMgr.getInstance().isLogin()) {
                type = "nologin";
                range = "no_login";
            } else {
                range = "none";
                if (onliveAnchorAdapter != null) {
                    int count = onliveAnchorAdapter.getContentList().size();
                    count += offliveAnchorAdapter.getContentList().size();
                    if (count != 0) {
                        if (count <= 20) {
                            range = "" + count;
                        } else {
                            range = "20more";
                        }
                    }
                }
                type = "logined";
            }
            dt.put("type", type);
            dt.put("range", range);
            DataTrackerManager.getInstance().track("follow_enter", dt);

            // Entry also refreshes the online section's visibility state.
            updateOnliveAdapterState();
        }
    }

    private void resetFollowList() {
        // Restores the logged-out layout: zero follows, the login header, and every section except
        // recommendations emptied. updateRecommendSection then refills the vertical recommend
        // list.
        followCount = 0;
        mRcvFollow.setHeaderView(loginView);
        frequentlyWatchAdapter.clearAll();
        onliveAnchorAdapter.clearAll();
        offliveAnchorAdapter.clearAll();
        recommendVideoAdapter.clearAll();
        followEventAdapter.clearAll();
        updateRecommendSection();
    }

    private void updateHeaderAndAdapters() {
        // With follows, both headers go and the event section sits at section index 4 with a small
        // top margin. Without follows, the plain header is shown and the event section moves to
        // index 1 with no margin.
        if (followCount > 0) {
            mRcvFollow.removeHeaderView(loginView);
            mRcvFollow.removeHeaderView(headerLayout);
            followEventAdapter.setTopMargin(ResourceUtils.getDimensionPixelSize2(R.dimen.dp6));
            // Removing the section before adding it back means it never appears twice as it moves
            // between the two indexes.
            hostAdapter.removeSection(followEventAdapter);
            hostAdapter.addSectionAt(4, followEventAdapter);
        } else {
            mRcvFollow.setHeaderView(headerLayout);
            followEventAdapter.setTopMargin(0);
            hostAdapter.removeSection(followEventAdapter);
            hostAdapter.addSectionAt(1, followEventAdapter);
        }
        updateRecommendSection();
        hostAdapter.notifyDataSetChanged();
    }

    private void updateRecommendSection() {
        // Logged-out users and logged-in users with no follows get the vertical list. Users with
        // follows get the horizontal one, wrapped as a single item. In each branch an empty or
        // null list leaves the target adapter as it was.
        if (!UserMgr.getInstance().isLogin()) {
            recommendFollowHorizontalAdapter.clearAll();
            if (recommendFollowList != null && recommendFollowList.size() > 0) {
                recommendFollowVerticalAdapter.setHeaderData(true);
                recommendFollowVerticalAdapter.setItems(recommendFollowList);
            }
        } else if (followCount > 0) {
            recommendFollowVerticalAdapter.clearAll();
            if (recommendFollowList != null && recommendFollowList.size() > 0) {
                recommendFollowHorizontalAdapter.setHeaderData(true);
                List temp = new ArrayList();
                temp.add(recommendFollowList);
                recommendFollowHorizontalAdapter.setItems(temp);
            }
        } else {
            recommendFollowHorizontalAdapter.clearAll();
            if (recommendFollowList != null && recommendFollowList.size() > 0) {
                recommendFollowVerticalAdapter.setHeaderData(true);
                recommendFollowVerticalAdapter.setItems(recommendFollowList);
            }
        }
    }

    private void startRefreshing() {
        // Repeated calls while a refresh is pending are ignored until a result callback clears the
        // flag.
        if (!refreshing) {
            mRcvFollow.setRefreshing(true);
            refreshing = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        // Reloads only while the tab is not resumed and the user is logged in. A resumed tab is
        // left as it is.
        if (!isResumed() && UserMgr.getInstance().isLogin()) {
            ((FollowListPresenterImpl) presenter).refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowVideoLoadMore(FollowVideoLoadMoreEvent event) {
        if (followViewModel != null) {
            followViewModel.loadLiveVideos(false);
        }
    }

    @Override
    public void onRefresh() {
        // Logged-in refreshes also reload anchors, activities and frequently watched rooms.
        // loadFollowData then runs for every user.
        if (UserMgr.getInstance().isLogin()) {
            DataTrackerManager.getInstance().track("follow_loadmore_click", null);
            ((FollowListPresenterImpl) presenter).refresh();
            followViewModel.loadActivitySubscribe();
            followViewModel.loadLiveRooms();
        }
        loadFollowData();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isLogin = UserMgr.getInstance().isLogin();
        // The first resume either starts a refresh (logged in) or loads public data (logged out).
        // Later resumes skip this block.
        if (!initialLoadDone) {
            if (isLogin)
                startRefreshing();
            else {
                loadFollowData();
                resetEmptyView();
            }
            initialLoadDone = true;
        }
        // Runs on every resume, so a user who logged out elsewhere sees the login header again.
        if (!isLogin) {
            mRcvFollow.setHeaderView(loginView);
        }

        updateOnliveAdapterState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleStatusEvent(LivingScheduleStatusEvent event) {
        if (event != null && offliveAnchorAdapter != null) {
            offliveAnchorAdapter.onLivingScheduleStatusChanged(event);
            // The success toast appears only for status 1 and only while the tab is resumed. The
            // adapter is updated either way.
            if (isResumed && event.status == 1) {
                ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.schedule_success_toast);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLoadMore() {
        // Load-more does nothing without follows, and the footer status is left unchanged.
        if (followCount > 0) {
            setLoaderMoreStatus(CommonLoaderMoreView.Status.LOADING);
            loadMoreFollowData();
        }
    }

    private void loadMoreFollowData() {
        DataTrackerManager.getInstance().track("follow_loadmore2_click", null);
        ((FollowListPresenterImpl) presenter).loadMore();
    }

    @Override
    public void onScrollLoad(int lastVisibleItemPosition, int itemCount, boolean isScrollDown) {

    }

    @Override
    public FollowListPresenterImpl createPresenter() {
        return new FollowListPresenterImpl(createDataManager());
    }

    protected MainDataManager createDataManager() {
        // Reuses the parent FragmentStub's data manager when there is one. Otherwise each call
        // builds a new one, so the ViewModel and the presenter each get their own instance.
        Fragment fragment = getParentFragment();
        FragmentStub vmStore = null;
        if (fragment instanceof FragmentStub) {
            vmStore = (FragmentStub) fragment;
        }
        MainDataManager dataManager = vmStore != null ? (MainDataManager) vmStore.getDataManager() : null;
        if (dataManager == null) {
            dataManager = new MainDataManager();
        }
        return dataManager;
    }

    private void updateOnliveAdapterState() {
        if (onliveAnchorAdapter != null) {
            // Passes the inherited visibility flag on, and rebinds position 0 of the online
            // section only while visible.
            onliveAnchorAdapter.setVisibleToUser(isVisibleToUser);
            if (isVisibleToUser) {
                onliveAnchorAdapter.notifyItemChanged(0);
            }
        }
    }

    private void showFollowHitTip() {
        if (onliveAnchorAdapter.getContentList().size() > 0
                && onliveAnchorAdapter.getContentList().get(0) != null) {
            // When TimeUtils.checkAndUpdateQuota reports the key_follow_hit quota used up, nothing
            // is posted.
            if (!TimeUtils.checkAndUpdateQuota("home_preference", "key_follow_hit", 1, 525)) {
                return;
            }

            FollowHitEvent eventCenter = new FollowHitEvent();
            eventCenter.setData(onliveAnchorAdapter.getContentList().get(0));
            eventCenter.setCode(64);
            // The event with code 64 carries the first online anchor and is posted only when
            // something subscribes.
            EventBusManager.postIfHasSubscriber(eventCenter);
            LogUtil.e("Xel.showFollowTipIfNeed", onliveAnchorAdapter.getContentList().get(0).getAnchorImage() + " from FollowListFragment line:442");
        }
    }

    private void distributeAnchorList(List dataList) {
        // Free online slots are the online count minus the anchors already shown. With count 5, 3
        // shown and a page of 6, the first 2 go online and the other 4 go offline. A negative gap
        // drops the whole page.
        int addCount = onliveAnchorAdapter.getOnliveCount() - onliveAnchorAdapter.getContentList().size();
        if (addCount < 0) {
            return;
        }
        // With 4 free slots and a page of 3, all 3 go online and none go offline. With 0 free
        // slots, the whole page goes offline.
        if (addCount > dataList.size()) {
            onliveAnchorAdapter.appendItems(dataList);
        } else if (addCount > 0) {
            List onliveData = dataList.subList(0, addCount);
            onliveAnchorAdapter.appendItems(onliveData);
        }
        if (addCount < dataList.size()) {
            List offlineData = dataList.subList(addCount, dataList.size());
            offliveAnchorAdapter.appendItems(offlineData);
        }
    }
}
