/*
 * Shows one home-page tab's rooms in a two-column grid that supports pull-to-refresh and
 * load-more. Pages are requested through HomeTabPresenter, and results come back through the
 * HomeTabView callbacks showRooms, showNoData and showNetError. The page field holds the next page
 * to request: a refresh resets it to 1, and showRooms advances it while more pages remain.
 * Clicking a room opens the living room with its ids and a loading picture. When scrolling settles
 * or the tab becomes visible, a debounced report sends page-show events for the visible rooms, and
 * a content-language event sets a refresh that waits until the tab is next shown.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.duowan.Nimo.TopTabView;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.ui.adapter.HomeTabRecyclerViewAdapter;
import com.dallevex.nimo.homepage.ui.presenter.HomeTabPresenter;
import com.dallevex.nimo.homepage.ui.view.HomeTabView;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.event.ResourceLanguageChangeEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeTabFragment extends BaseFragment implements HomeTabView, OnLoadMoreListener, OnRefreshListener{

    @BindView(R.id.list_view)
    SnapPlayRecyclerView mRecyclerView;

    @BindView(R.id.root_container)
    FrameLayout mRootContainer;

    private HomeTabRecyclerViewAdapter adapter;
    private CommonLoaderMoreView loadMoreView;
    private TopTabView tabView;
    private GridLayoutManager layoutManager;
    /**
     * Next page number to request. The value 0 means nothing has been requested yet, which
     * loadIfEmpty relies on so that the first load runs only once.
     */
    private int page = 0;
    /**
     * Set by a content-language event and consumed in onBecomeVisible, so the refresh waits until
     * the tab is actually shown.
     */
    private boolean pendingRefresh = false;
    /**
     * Main-thread handler used only for the debounced visibility report; all of its pending
     * callbacks are dropped in onDestroy.
     */
    private Handler handler = new Handler();
    private String from;

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Passes the tab and its source through the arguments bundle so they survive fragment
     * re-creation; initViewsAndEvents reads them back under the same keys.
     */
    public static HomeTabFragment newInstance(TopTabView topTabView, String from) {
        final HomeTabFragment fragment = new HomeTabFragment();
        final Bundle args = new Bundle();
        args.putParcelable("tabView", topTabView);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_tab;
    }

    @Override
    protected void initViewsAndEvents() {

        // If the arguments are absent, tabView stays null, and then requestRooms and
        // trackRoomEvent both do nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabView = bundle.getParcelable("tabView");
            from = bundle.getString("from");
        }
        // The footer comes from the recycler itself and is cast, so the recycler's footer must be
        // a CommonLoaderMoreView.
        loadMoreView = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();
        layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        adapter = new HomeTabRecyclerViewAdapter(getContext());
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<RoomBean>() {
            @Override
            public void onItemClick(View view, RoomBean item, int position) {
                if (item != null){
                    // The clicked item's cover image is cached before the living room is started.
                    LivingRoomUtil.cacheCover((ImageView) view.findViewById(R.id.cover));
                    Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "home_tab");
                    bundle.putLong("roomId", item.getId());
                    bundle.putLong("anchorId", item.getAnchorId());
                    bundle.putLong("room_type_list", item.getRoomType());
                    bundle.putInt("bussiness_type", item.getBusinessType());
                    List<HomeRoomScreenShotBean> roomScreenshots = item.getRoomScreenshots();
                    if (roomScreenshots != null) {
                        // the first screenshot with key 2 is used as the loading picture
                        for (HomeRoomScreenShotBean homeRoomScreenShotBean : roomScreenshots) {
                            if (homeRoomScreenShotBean.getKey() == 2) {
                                bundle.putString("loading_pic_url", homeRoomScreenShotBean.getUrl());
                                break;
                            }
                        }
                    }

                    intent.putExtras(bundle);

                    LivingFloatingVideoUtil.startLivingRoom(getActivity(), intent, item);

                    // The click is tracked with the adapter position and the anchor id, tagged
                    // with the tab's room type.
                    trackRoomEvent("usr/click/tab/room", position, item.getAnchorId());
                }
            }
        });
        mRecyclerView.setRecycleViewAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement (a non-zero dy) restarts the broadcast slider, and only
                // when the parent fragment is a HomePageFragment.
                if (dy != 0) {
                    Fragment fragment = getParentFragment();
                    if (fragment instanceof HomePageFragment) {
                        ((HomePageFragment) fragment).startBroadcastSlider();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reporting waits until scrolling stops, so only resting positions are reported
                // and not every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleReport();
                }
            }
        });
    }

    /**
     * Removing the pending runnable first debounces the report: several calls within 500 ms
     * produce a single report, 500 ms after the last call.
     */
    private void scheduleReport(){
        handler.removeCallbacks(reportRunnable);
        handler.postDelayed(reportRunnable, 500);
    }

    private Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            reportVisibleItems();
        }
    };

    /**
     * Sends a page-show event for each visible room. Nothing is sent when first is 0 or -1 (no
     * item visible). Indexes are shifted down by one: with first 3 and last 6 the loop reports
     * adapter indexes 2, 3, 4 and 5, and null rooms are skipped.
     */
    private void reportVisibleItems() {
        if (layoutManager == null || adapter == null)
            return;

        int first = layoutManager.findFirstVisibleItemPosition();
        if (first <= 0)
            return;
        int last = layoutManager.findLastVisibleItemPosition();

        for (int i = first - 1; i < last; i++) {
            RoomBean roomBean = adapter.getRoomAt(i);
            if (roomBean != null) {
                trackRoomEvent("sys/pageshow/tab/room", i, roomBean.getAnchorId());
            }
        }
    }

    /**
     * Builds the tracking payload from position, id and the tab's room type, and sends nothing
     * without a tab. Both callers pass an anchor id as liveId.
     */
    private void trackRoomEvent(String event, int position, long liveId) {
        if (tabView == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("position", String.valueOf(position));
        map.put("recommenduser_id", String.valueOf(liveId));
        map.put("tab", String.valueOf(tabView.getRoomType()));
        DataTrackerManager.getInstance().onEvent(event, map);
    }

    @Override
    protected void onFirstUserVisible() {
        showLoading("");
        loadIfEmpty();
    }

    /**
     * Guards only the very first load: it runs when page is still 0 and the adapter is empty.
     * Setting page to 1 before requesting keeps a second call from requesting again.
     */
    public void loadIfEmpty() {
        if (page == 0 && adapter != null && adapter.getItemCount() == 0) {
            page = 1;
            requestRooms();
            isDataInitial = true;
        }
    }

    /**
     * Restarts paging at page 1 and hides the footer; showRooms then replaces the items because
     * the result arrives as page 1.
     */
    @Override
    public void onRefresh() {
        hideEmpty();
        page = 1;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        requestRooms();
    }

    /**
     * Load-more is turned off while the request is in flight, so the footer cannot fire duplicate
     * requests; showRooms or showNetError turns it back on.
     */
    @Override
    public void onLoadMore() {
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        mRecyclerView.setLoadMoreEnabled(false);
        requestRooms();
    }

    /**
     * Requests the current page, and does nothing until both the tab and the presenter exist.
     */
    private void requestRooms(){
        if (tabView != null && presenter != null){
            ((HomeTabPresenter)presenter).loadChannelList(tabView, page);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Uses the built-in no-rooms text when the message is empty, then stops refresh and load-more
     * and clears the list.
     */
    @Override
    public void showNoData(String message) {
        super.showNoData(TextUtils.isEmpty(message) ? getString(R.string.no_living_room_list_text) : message);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLoadMoreEnabled(false);
        if (adapter != null) {
            adapter.clearItems();
        }
    }

    /**
     * The full-page error appears only when the list is empty; if rooms are already listed they
     * stay, and load-more remains on. The retry hides the error and sets the list refreshing.
     */
    @Override
    public void showNetError() {
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLoadMoreEnabled(true);
        if (adapter != null && adapter.getItemCount() == 0) {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideNetWorkError();
                    mRecyclerView.setRefreshing(true);
                }
            });
        }
    }

    /**
     * Page 1 replaces the list and, if the tab is visible, schedules a report; later pages are
     * appended. With currentPage 2 and totalPage 5, page becomes 3 and load-more stays on; with 5
     * of 5, load-more turns off and the footer shows its tips state. A null room list still
     * updates paging.
     */
    @Override
    public void showRooms(ArrayList<RoomBean> rooms, int currentPage, int totalPage) {
        if (adapter == null)
            return;
        hideLoading();
        mRecyclerView.setRefreshing(false);
        if (rooms != null) {
            if (currentPage == 1) {
                adapter.setItems(rooms);
                if (getUserVisibleHint()) {
                    scheduleReport();
                }
            } else {
                adapter.addItems(rooms);
            }
        }
        if (currentPage < totalPage) {
            page = currentPage + 1;
            mRecyclerView.setLoadMoreEnabled(true);
        } else {
            mRecyclerView.setLoadMoreEnabled(false);
            loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
        }
    }

    /**
     * Acts only on event code 4000 with true data. If this tab is visible, it asks the parent to
     * select its first page; either way, the tab marks itself to refresh when it is next shown.
     */
    @Subscribe
    public void onContentLanguageChanged(ResourceLanguageChangeEvent event) {
        if (event != null && event.getEventCode() == 4000 && event.getData()) {
            if (getUserVisibleHint() && getParentFragment() instanceof HomePageFragment) {
                ((HomePageFragment) getParentFragment()).selectPage(0);
            }
            pendingRefresh = true;
        }
    }

    /**
     * Both onResume and setUserVisibleHint lead to onBecomeVisible, so returning to the screen and
     * switching into this tab are both covered.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onBecomeVisible();
        }
    }

    @Override
    public void onFirstPositionTop(int top) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onBecomeVisible();
        }
    }

    /**
     * Runs the pending language refresh once, which requires a presenter, and schedules a
     * visibility report on every call.
     */
    private void onBecomeVisible() {
        if (presenter != null && pendingRefresh) {
            scrollToTopAndRefresh();
            pendingRefresh = false;
        }
        scheduleReport();
    }

    /**
     * Shows the refresh indicator, then scrolls to the top after 400 ms. The null check covers the
     * case where the views were unbound before the delayed runnable runs.
     */
    private void scrollToTopAndRefresh() {
        mRecyclerView.setRefreshing(true);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        }, 400);
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * Passing null to removeCallbacksAndMessages drops every pending report on the handler, not
     * just the latest one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除延时
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    public void onScroll(int scrollState, int position, boolean canScrollVertically) {

    }

    /**
     * Factory used by createPresenter. requestRooms casts the presenter to HomeTabPresenter, so an
     * override must return that type.
     */
    public HomeTabPresenter newPresenter() {
        return new HomeTabPresenter();
    }
}
