/*
 * Builds and shows a two-column grid of esports content under a banner header, fed by three
 * LiveData streams of ESportsViewModel: match zoom columns, a schedule and banners. A refresh
 * clears the cached schedule and requests all three. When the match zoom result arrives, the add*
 * helpers flatten it into ESportsItem rows, and insertScheduleMarkers places a pair of schedule
 * rows after the last live row before the list goes to the adapter. The two observers share
 * scheduleList and isScheduleLoaded, so the schedule rows are added whichever result arrives
 * first. Video playback of the visible item starts when scrolling settles, a refresh ends or the
 * page becomes visible, and is released when the page is hidden or a room is opened.
 */
package com.dallevex.nimo.room_list.ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.subscribe.event.CloseFloatLivingEvent;
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer;
import com.dallevex.nimo.common.widget.nimo.banner.CommonBannerHelper;
import com.dallevex.nimo.commons.base.BaseViewPagerFragment;
import com.dallevex.nimo.commons.base.FragmentStub;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshEndListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.room_list.bean.ESportsResponseBean;
import com.dallevex.nimo.room_list.ui.adapter.ESportsAdapter;
import com.dallevex.nimo.room_list.ui.domain.AnchorRecommendViewItem;
import com.dallevex.nimo.room_list.ui.domain.LiveRoomViewItem;
import com.dallevex.nimo.room_list.ui.domain.LiveVideoViewItem;
import com.dallevex.nimo.room_list.ui.domain.SportsPlayItem;
import com.dallevex.nimo.room_list.ui.domain.SubTitle;
import com.dallevex.nimo.room_list.ui.viewmodel.ESportsViewModel;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.MatchZoomColumnView;
import com.calnorel.wup.nimo_buss.ScheduleListView;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Esports module, provides internet sports related information
 */
public class ESportsFragment extends BaseViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Bound by ESportsFragment_ViewBinding, which also sets it back to null on unbind.
     */
    @BindView(R.id.discovery_main_rv)
    SnapPlayRecyclerView mEsportsRvView;

    @BindView(R.id.esports_main_root_container)
    RelativeLayout mRootContainer;

    /**
     * Set by a content-language change event and consumed by the next onVisible, which scrolls to
     * the top and refreshes.
     */
    private boolean pendingLanguageRefresh = false;

    /**
     * Set by event code 1 and consumed by the next onVisible, which reloads only the schedule.
     */
    private boolean pendingDataRefresh = false;

    /**
     * Becomes true once a match zoom result, good or bad, has been handled, and false at each
     * refreshData; while it is false a new schedule is only stored, because the match zoom handler
     * will insert it.
     */
    private boolean isScheduleLoaded = false;

    private ESportsViewModel viewModel;
    private ESportsAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Latest non-empty schedule; it is null after refreshData until a new one arrives, and while
     * it is null no schedule rows are inserted.
     */
    private ScheduleListView scheduleList;
    private BannerViewContainer bannerContainer;
    private CommonBannerHelper bannerHelper;

    /** Rebuild the full list from the current adapter data with the schedule list re-inserted */
    private void rebuildFromAdapter() {
        // Existing type 11/10 rows sit right after the last live row, so passing the current items
        // back through insertScheduleMarkers overwrites them in place instead of adding a second
        // pair.
        insertScheduleMarkers(adapter.copyItems());
    }

    /** Re-insert the schedule timeline markers (type 11/10) into a rebuilt list and submit it */
    private void insertScheduleMarkers(List<ESportsItem> items) {
        // Without a schedule the list is submitted unchanged.
        if (scheduleList != null) {
            hideProgress();
            ESportsItem begin = new ESportsItem(11, scheduleList);
            ESportsItem end = new ESportsItem(10, scheduleList);
            // The anchor is the last row of type 0, 1 or 3, or a type 2 play row from the first
            // column (liveStatus 1). Example: rows [0, 1, 2(live 1), 3, 3, 4, 2(live 2), 9] give
            // playIndex 4, so the markers go to positions 5 and 6 and the type 4 header moves to
            // 7.
            int playIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType() == 0
                        || items.get(i).getType() == 1
                        || items.get(i).getType() == 3
                        || (items.get(i).getType() == 2
                        && items.get(i).getData() instanceof SportsPlayItem
                        && ((SportsPlayItem) items.get(i).getData()).liveStatus == 1)) {
                    playIndex = i;
                }
            }
            if (playIndex > -1) {
                // A type 11 right after the anchor means the markers are already present, so they
                // are replaced in place; this relies on its type 10 partner always following it,
                // as this method places them.
                if (items.size() > (playIndex + 1)
                        && items.get(playIndex + 1).getType() == 11) {
                    items.set(playIndex + 1, begin);
                    items.set(playIndex + 2, end);
                } else {
                    items.add(playIndex + 1, begin);
                    items.add(playIndex + 2, end);
                }
            } else {
                // With no live row, for example an empty list, the markers go to the top; an empty
                // match zoom result therefore shows just the two schedule rows.
                if (items.size() > 0
                        && items.get(0).getType() == 11) {
                    items.set(0, begin);
                    items.set(1, end);
                } else {
                    items.add(0, begin);
                    items.add(1, end);
                }
            }
        }
        // Called even when scheduleList is null, so every caller's list reaches the adapter.
        adapter.setData(items);
    }

    /**
     * Adds a star-player subtitle and up to four type 6 cells. Seven recommended anchors give
     * indices 0 to 3, and two anchors give 0 and 1; a null or empty list adds nothing. The column
     * itself must be non-null, which the loop in initViews ensures.
     */
    private void addStarPlayers(MatchZoomColumnView matchZoomColumnView, List<ESportsItem> data) {
        if (matchZoomColumnView.getAnchorRecommendItemList() != null
                && matchZoomColumnView.getAnchorRecommendItemList().size() > 0) {
            // All star players
            SubTitle zoomTopTile = new SubTitle();
            zoomTopTile.title = getContext().getString(R.string.matchcenter_starplayer);
            data.add(new ESportsItem(5, zoomTopTile));
            int searchIndex = matchZoomColumnView.getAnchorRecommendItemList().size() >= 4
                    ? 4 : matchZoomColumnView.getAnchorRecommendItemList().size();
            for (int z = 0; z < searchIndex; z++) {
                AnchorRecommendViewItem item = new AnchorRecommendViewItem();
                item.anchorItem = matchZoomColumnView.getAnchorRecommendItemList().get(z);
                item.position = z;
                data.add(new ESportsItem(6, item));
            }
        }
    }

    /**
     * Adds a full-width featured-video subtitle, tagged with its column and index 2, then up to
     * four type 7 rows; a null column or a null or empty list adds nothing.
     */
    private void addFeaturedVideos(MatchZoomColumnView matchZoomColumnView, List<ESportsItem> data) {
        if (matchZoomColumnView != null
                && matchZoomColumnView.getFeatureVideoViewList() != null
                && matchZoomColumnView.getFeatureVideoViewList().size() > 0) {
            // Featured video
            SubTitle zoomTopTile = new SubTitle();
            zoomTopTile.zoomColumn = matchZoomColumnView;
            zoomTopTile.title = ResourceUtils.getString(R.string.matchvideo_featured);
            zoomTopTile.index = 2;
            data.add(new ESportsItem(5, zoomTopTile));
            int searchIndex = matchZoomColumnView.getFeatureVideoViewList().size() >= 4
                    ? 4 : matchZoomColumnView.getFeatureVideoViewList().size();
            for (int z = 0; z < searchIndex; z++) {
                LiveVideoViewItem item = new LiveVideoViewItem();
                item.videoView = matchZoomColumnView.getFeatureVideoViewList().get(z);
                item.position = z;
                data.add(new ESportsItem(7, item));
            }
        }
    }

    /**
     * Same shape as addFeaturedVideos but for the replay list, with the subtitle index set to 1;
     * in initViews replays come before featured videos.
     */
    private void addReplayVideos(MatchZoomColumnView matchZoomColumnView, List<ESportsItem> data) {
        if (matchZoomColumnView != null
                && matchZoomColumnView.getLiveVideoViewList() != null
                && matchZoomColumnView.getLiveVideoViewList().size() > 0) {
            SubTitle itemTile = new SubTitle();
            itemTile.zoomColumn = matchZoomColumnView;
            itemTile.title = getContext().getString(R.string.matchvideo_replay);
            itemTile.index = 1;
            data.add(new ESportsItem(5, itemTile));
            int searchIndex = matchZoomColumnView.getLiveVideoViewList().size() >= 4
                    ? 4 : matchZoomColumnView.getLiveVideoViewList().size();
            for (int i = 0; i < searchIndex; i++) {
                LiveVideoViewItem item = new LiveVideoViewItem();
                item.videoView = matchZoomColumnView.getLiveVideoViewList().get(i);
                item.position = i;
                data.add(new ESportsItem(7, item));
            }
        }
    }

    /**
     * Add regional live room items
     *
     * @param matchZoomColumnView
     * @param liveStatus  1 for the first column, 2 for the following ones
     * @param data
     */
    private void addLiveRoomItems(MatchZoomColumnView matchZoomColumnView, int liveStatus, List<ESportsItem> data) {
        // A null column or an empty room list adds nothing, so the first column may contribute no
        // rows and then no type 1 header either.
        if (matchZoomColumnView != null && matchZoomColumnView.getLiveRoomViewList() != null
                && matchZoomColumnView.getLiveRoomViewList().size() > 0) {
            if (liveStatus == 1) {
                data.add(new ESportsItem(1, matchZoomColumnView));
            }
            // The type 2 play row carries the whole column; the loop below starts at room index 1,
            // so room 0 gets no grid cell of its own.
            SportsPlayItem sportsPlayItem = new SportsPlayItem();
            sportsPlayItem.zoomColumn = matchZoomColumnView;
            sportsPlayItem.liveStatus = liveStatus;
            data.add(new ESportsItem(2, sportsPlayItem));

            // At most four room cells: seven rooms give dataSize 5 and indices 1 to 4, while a
            // single room gives none. Type 3 marks first-column cells and type 9 the others; both
            // take one of the two spans.
            int dataSize = matchZoomColumnView.getLiveRoomViewList().size() >= 5
                    ? 5 : matchZoomColumnView.getLiveRoomViewList().size();
            for (int i = 1; i < dataSize; i++) {
                LiveRoomViewItem item = new LiveRoomViewItem();
                item.roomView = matchZoomColumnView.getLiveRoomViewList().get(i);
                item.position = i;
                data.add(new ESportsItem(liveStatus == 1 ? 3 : 9, item));
            }
        }
    }

    /**
     * The banner view becomes a list header; bannerHelper, created here, is used by both the
     * banner observer and the click handler.
     */
    private void setupBanner() {
        bannerContainer = new BannerViewContainer(requireContext());
        bannerHelper = new CommonBannerHelper(requireContext(), bannerContainer);
        bannerContainer.setOnBannerClickListener((position, bean) -> handleBannerClick(position, bean));
        mEsportsRvView.addHeaderView(bannerContainer);
    }

    private void handleBannerClick(int position, BannerBean bean) {
        bannerHelper.dispatchBanner(bean);
    }

    @Override
    protected boolean isNetworkListenerEnabled() {
        return true;
    }

    @Override
    protected void onFirstInvisible() {
        super.onFirstInvisible();
        // Routes the first hide through onInvisible so any playing video is released.
        onInvisible();
    }

    @Override
    protected void onFirstVisible() {
        // Shows the refresh indicator and logs the same match-center show event that onVisible and
        // onFloatLivingState log.
        mEsportsRvView.setRefreshing(true);
        Map<String, String> loadMap = new HashMap<>();
        loadMap.put("status", "success");
        DataTrackerManager.getInstance().track("sys/show/matchcenter", loadMap);
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        LogUtil.error(TAG, "onUserInvisible---");
        // The player is released whenever the page goes out of view.
        PlayerViewManager.getInstance().releasePlayer(true);
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // The pending flags make events received while hidden take effect only once the page is
        // shown, and each flag is cleared after use.
        if (pendingLanguageRefresh) {
            scrollToTopAndRefresh(true);
            pendingLanguageRefresh = false;
        }

        if (pendingDataRefresh) {
            // Only the schedule is reloaded here, not the match zoom or the banners.
            viewModel.loadSchedules(0L);
            pendingDataRefresh = false;
        }

        LogUtil.error(TAG, "onUserVisible---");
        // Tracking and playback need the view bound and the fragment both shown and hinted
        // visible.
        if (mEsportsRvView != null && isVisible() && getUserVisibleHint()) {
            LogUtil.error(TAG, "findView---");
            Map<String, String> loadMap = new HashMap<>();
            loadMap.put("status", "success");
            DataTrackerManager.getInstance().track("sys/show/matchcenter", loadMap);
            PlayerViewManager.getInstance().playVisibleItem(mEsportsRvView);
        }
    }

    @Override
    public void showEmptyView() {
        // Enable empty view only when the adapter has no data
        if (adapter != null && adapter.getItemCount() == 0) {
            // The retry handler acts only when Lock.tryAcquire returns true.
            toggleLoading(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Lock.tryAcquire()) {
                        hideProgress();
                        mEsportsRvView.setRefreshing(true);
                    }
                }
            });
        }
        // The refresh indicator stops even when the list keeps its old rows.
        mEsportsRvView.setRefreshing(false);
    }

    private static final String TAG = "ESportsFragment";

    public void scrollToTopAndRefresh(boolean scrollToTop) {
        // Scrolls first, then shows the refresh indicator 100 ms later through the view's message
        // queue.
        mEsportsRvView.scrollToPosition(0);
        mEsportsRvView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEsportsRvView.setRefreshing(true);
            }
        }, 100);
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_e_sports_layout;
    }

    public boolean isListVisible() {
        Rect r = new Rect();
        // getGlobalVisibleRect returns false when no part of the list is on screen; callers check
        // it before starting playback.
        return mEsportsRvView.getGlobalVisibleRect(r);
    }

    public void refreshData() {
        // With no network nothing is requested, and showEmptyView offers the retry view only if
        // the list is empty.
        if (!NetworkManager.isNetworkAvailable(CommonApplication.getContext())) {
            showEmptyView();
            return;
        }

        // Stops the indicator after 3 seconds, whatever the responses do.
        mEsportsRvView.postDelayed(stopRefreshTask, 3000);
        // Clearing the schedule state first means a schedule from an earlier load is never
        // reinserted, and one arriving before the match zoom result is held until that result is
        // built.
        isScheduleLoaded = false;
        scheduleList = null;
        viewModel.loadMatchZoom();
        viewModel.loadSchedules(0L);
        viewModel.loadBanners();
    }

    private boolean isScrollIdle;

    /**
     * Posted 100 ms after scrolling stops; isScrollIdle is checked again because scrolling may
     * have resumed within that delay.
     */
    private Runnable playCheckTask = new Runnable() {
        @Override
        public void run() {
            if (isScrollIdle) {
                PlayerViewManager.getInstance().playVisibleItem(mEsportsRvView);
            }
        }
    };

    private Runnable stopRefreshTask = new Runnable() {
        @Override
        public void run() {
            mEsportsRvView.setRefreshing(false);
        }
    };

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        viewModel = new ESportsViewModel();

        viewModel.matchZoom.observe(this, new Observer<ESportsResponseBean>() {
            @Override
            public void onChanged(ESportsResponseBean bean) {
                // Any result, including an error, ends the refresh and lets later schedule results
                // rebuild the list directly.
                mEsportsRvView.setRefreshing(false);
                isScheduleLoaded = true;
                if (bean.isError()) {
                    // On error without a schedule the empty or retry view is considered; with a
                    // schedule, the current rows are kept and the schedule rows are reinserted.
                    if (scheduleList == null) {
                        showEmptyView();
                    } else {
                        // Reuse the current list and re-insert the schedule
                        rebuildFromAdapter();
                    }
                } else if (bean.isEmpty()) {
                    List<ESportsItem> data = new ArrayList<>();
                    if (scheduleList == null) {
                        // Type 8 is the empty placeholder row, used only when there is no schedule
                        // to show instead.
                        data.add(new ESportsItem(8, null));
                        adapter.setData(data);
                    } else {
                        insertScheduleMarkers(data);
                    }
                } else {
                    List<ESportsItem> data = new ArrayList<>();
                    // Category navigation
                    if (bean.getMatchCategoryList() != null
                            && bean.getMatchCategoryList().size() > 0) {
                        data.add(new ESportsItem(0, bean.getMatchCategoryList()));
                    }
                    // Match zoom columns
                    if (bean.getMatchZoomColumnList() != null
                            && bean.getMatchZoomColumnList().size() > 0) {
                        // The first column gets liveStatus 1 and its own type 1 header inside
                        // addLiveRoomItems, but no type 4 header, star players or videos.
                        MatchZoomColumnView matchZoomColumnView = bean.getMatchZoomColumnList().get(0);
                        addLiveRoomItems(matchZoomColumnView, 1, data);
                        for (int i = 1; i < bean.getMatchZoomColumnList().size(); i++) {
                            MatchZoomColumnView matchZoomColumn = bean.getMatchZoomColumnList().get(i);
                            if (matchZoomColumn != null) {
                                // A column whose four lists are all null or empty is skipped
                                // entirely and gets no type 4 header.
                                if ((matchZoomColumn.getLiveRoomViewList() == null || matchZoomColumn.getLiveRoomViewList().size() == 0)
                                        && (matchZoomColumn.getAnchorRecommendItemList() == null || matchZoomColumn.getAnchorRecommendItemList().size() == 0)
                                        && (matchZoomColumn.getLiveVideoViewList() == null || matchZoomColumn.getLiveVideoViewList().size() == 0)
                                        && (matchZoomColumn.getFeatureVideoViewList() == null || matchZoomColumn.getFeatureVideoViewList().size() == 0)) {
                                    continue;
                                }
                                // Row order for each later column: type 4 header, rooms, star
                                // players, replays, featured videos. Example: a column with three
                                // rooms and two replays yields 4, 2, 9, 9, 5, 7, 7.
                                data.add(new ESportsItem(4, matchZoomColumn));
                                addLiveRoomItems(matchZoomColumn, 2, data);
                                addStarPlayers(matchZoomColumn, data);
                                addReplayVideos(matchZoomColumn, data);
                                addFeaturedVideos(matchZoomColumn, data);
                            }
                        }
                    }
                    insertScheduleMarkers(data);
                    // The error view is hidden only on a successful, non-empty result.
                    hideError();
                }
            }
        });

        viewModel.scheduleList.observe(this, new Observer<ScheduleListView>() {
            @Override
            public void onChanged(ScheduleListView data) {
                // Null or empty schedules are ignored, leaving scheduleList as it was, which is
                // null right after refreshData.
                if (data != null && data.scheduleViewList != null && data.scheduleViewList.size() > 0) {
                    scheduleList = data;
                    // Before the match zoom result is handled the schedule is only stored, and
                    // that handler inserts it.
                    if (isScheduleLoaded) {
                        rebuildFromAdapter();
                    }
                }
            }
        });

        viewModel.banners.observe(this, new Observer<List<BaseBannerBean>>() {
            @Override
            public void onChanged(List<BaseBannerBean> baseBannerBeans) {
                bannerHelper.bindBanners(baseBannerBeans);
            }
        });

        adapter = new ESportsAdapter(getContext(), new ESportsAdapter.JumpRoomCallback() {
            @Override
            public void onRoomJump(RoomBean roomBean) {
                // Opening a room releases the list's player.
                PlayerViewManager.getInstance().releasePlayer(true);
            }
        });

        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mEsportsRvView.getAdapter().getItemViewType(position);
                // Types 3, 6 and 9 take one of two spans, so two such cells share a row; every
                // other type fills the whole row.
                if (viewType == 6
                        || viewType == 3
                        || viewType == 9) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });

        // With a null animator, no item animations run when the rows change.
        mEsportsRvView.setItemAnimator(null);
        mEsportsRvView.setLoadMoreEnabled(false);
        mEsportsRvView.setOnRefreshListener(this);
        mEsportsRvView.setRecycleViewAdapter(adapter);
        mEsportsRvView.setLayoutManager(layoutManager);
        mEsportsRvView.setRefreshEnabled(true);
        mEsportsRvView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.error(TAG, "onScrollStateChanged---" + newState);

                // Every state change updates isScrollIdle; on idle, any pending play check is
                // replaced by one posted 100 ms later.
                isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                if (isScrollIdle) {
                    mEsportsRvView.removeCallbacks(playCheckTask);
                    mEsportsRvView.postDelayed(playCheckTask, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        mEsportsRvView.setOnRefreshEndListener(new OnRefreshEndListener() {
            @Override
            public void onRefreshEnd() {
                // Playback after a refresh needs the page shown, visible to the user and resumed,
                // and the list on screen.
                if (isVisible() && isVisibleToUser && isResumed) {
                    LogUtil.error(TAG, "onRefreshEnd---");
                    if (mEsportsRvView != null && isListVisible()) {
                        LogUtil.error(TAG, "onRefreshEnd--- isRvVisible");
                        PlayerViewManager.getInstance().playVisibleItem(mEsportsRvView);
                    }
                }
            }
        });

        // With experiment value 1 for home_esports_tab_order (default 0), data is requested as
        // soon as the views are set up.
        if (ABTestManager.getInstance().getConfigIntWithDefault("home_esports_tab_order", 0) == 1) {
            onRefresh();
        }
        setupBanner();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Handle content-language change event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentLanguageChanged(ResourceLanguageChangeEvent event) {
        // Only type 4000 events count, and the refresh is deferred to the next onVisible.
        if (event == null || event.getType() != 4000) {
            return;
        }
        pendingLanguageRefresh = true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 1 defers a schedule reload to the next onVisible.
        if (eventCenter.getEventCode() == 1) {
            pendingDataRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatLivingState(CloseFloatLivingEvent event) {
        // Only state 1, in a page hosted by a FragmentStub that is fully visible and resumed, logs
        // a show event and resumes playback.
        if (event.state == 1 && getParentFragment() instanceof FragmentStub) {
            LogUtil.error(TAG, "onFloatLivingState---");
            if (isVisibleToUser && isVisible() && isListVisible() && isResumed) {
                LogUtil.error(TAG, "onFloatLivingState------");
                Map<String, String> loadMap = new HashMap<>();
                loadMap.put("status", "success");
                DataTrackerManager.getInstance().track("sys/show/matchcenter", loadMap);
                PlayerViewManager.getInstance().playVisibleItem(mEsportsRvView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released on pause only when the activity is finishing; an ordinary pause
        // keeps it.
        if (getActivity() != null && getActivity().isFinishing()) {
            PlayerViewManager.getInstance().releasePlayer(true);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.error(TAG, "onResume: " + isVisibleToUser + " " + isVisible());
        // A resume while hinted visible runs onVisible again, so pending refreshes and playback
        // also apply after returning to the screen.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        if (null != bannerContainer) {
            // Banner auto-play stops while the page is hidden and restarts in onFragmentShow.
            bannerContainer.stopAutoPlay();
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        if (null != bannerContainer) {
            bannerContainer.startAutoPlay();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onScrollLoad(int firstVisiblePosition, int lastVisiblePosition, boolean endLoad) {

    }
}
