/*
 * Shows a two-column staggered list of live rooms, either for all categories or for one game, with
 * optional header views stacked above the list (event schedule, game region, banner) and a sticky
 * label bar run by StickHelper. initData3 restores the saved arguments, initView builds the
 * toolbar, StickHelper, headers and adapter, and initView2 starts the first load through
 * requestData. The presenter answers through the CategoriesView callbacks. These fill the headers
 * or the adapter, and most of them recompute the content height left below the headers. The page
 * counter and the isLoading flag are shared by refresh, load-more, error retry and network
 * recovery. Clicks and scroll-idle exposure send tracking events.
 */
package com.dallevex.nimo.room_list.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.GameTabOperationView;
import com.dallevex.nimo.app_main.SearchHotWordTimer;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.nimo.banner.BannerPageChangeListener;
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshScrollListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.home.ui.newhome.HomeSpecialAdapterItemDecoration;
import com.dallevex.nimo.decoration.NewStugAdapterItemDecoration;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemClickReport;
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener;
import com.dallevex.nimo.homepage.util.LiveItemUtilKt;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.room_list.ui.adapter.CategoriesRecyclerViewAdapter2;
import com.dallevex.nimo.room_list.ui.presenter.CategoriesPresenter;
import com.dallevex.nimo.room_list.ui.view.CategoriesView;
import com.dallevex.nimo.room_list.ui.viewmodel.GameRegionViewModel;
import com.dallevex.nimo.room_list.ui.widget.EventsView;
import com.dallevex.nimo.room_list.ui.widget.GameRegionView;
import com.dallevex.nimo.room_list.ui.widget.stick.StickHelper;
import com.dallevex.nimo.room_list.ui.widget.stick.StickyLayout;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.HomeTabReporter;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.duowan.NimoBuss.SubGameItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import huya.com.libcommon.R;

/**
 * 全站的分类列表页或者游戏的分类列表页
 *
 */
public class
CategoriesListActivity extends BaseActivity<CategoriesView, CategoriesPresenter> implements
        CategoriesView, OnRefreshListener, OnLoadMoreListener, OnRefreshScrollListener {
    /**
     * Created lazily in showBanners on the first non-empty list, then reused and fed every later
     * list.
     */
    private GameTabOperationView gameTabOperationView;
    /**
     * Game id kept as a string. With no game name, "0" gets the all-live title. It is parsed to
     * int or long in several places, and each parse failure is caught locally.
     */
    private String categoryId;
    private CommonLoaderMoreView loadMoreView;
    /**
     * 1-based page index. Page 1 also makes requestData reload the header data; onRefresh,
     * onNetworkStateChanged and showEmptyView reset it to 1.
     */
    private int page = 1;
    @BindView(R.id.living_list)
    SnapPlayRecyclerView mCategoriesList;

    @BindView(R.id.content)
    View contentView;

    /**
     * Set in initView2 and cleared when rooms, completion or labels arrive; onRefresh does nothing
     * while it is true.
     */
    private boolean isLoading;//上拉下拉用的

    /**
     * Set in initToolbar from whether gameName is empty; decides the tracking "from" values, the
     * request game id and the adapter mode.
     */
    private boolean allCategory;//全站还是某个游戏
    private String gameName;
    /**
     * Values 1 and 2 are kept as given; any other value is replaced by the server type in
     * updateGameInfo.
     */
    private int templateType;
    private CategoriesRecyclerViewAdapter2 adapter;
    private ImageView rightImageView;
    private SearchHotWordTimer searchHotWordTimer;
    private GameRegionViewModel gameRegionViewModel;
    private GameRegionView gameRegionView;
    private EventsView eventsView;
    private BannerViewContainer bannerContainer;
    /**
     * Restored from the "from" key; the value 4 makes requestData ask for banners by categoryId
     * even on the all-category page.
     */
    private int sourceType;
    private String livingFrom;
    private StaggeredGridLayoutManager layoutManager;
    private ImageView backButton;
    @BindView(R.id.stick_layout)
    StickyLayout mStickyLayout;
    /**
     * Defaults to -1 when absent from the saved state and is passed on when a schedule room is
     * opened.
     */
    private int homePos;
    private StickHelper stickHelper;
    private RecyclerView.ItemDecoration homeItemDecoration;
    private RecyclerView.ItemDecoration stugItemDecoration;
    /**
     * Initial label selection, handed to StickHelper in initView together with labelType.
     */
    private int labelId = 0;
    private int labelType = 0;
    AnchorLabelBean anchorLabel;
    /**
     * When non-empty, the adapter uses its game layout and showRegionList rebuilds the label list
     * from these items.
     */
    private ArrayList subGameItems;
    /**
     * The last list given to showCategories, read by the banner page listener when it reports a
     * shown page.
     */
    private List bannerItems;
    /**
     * Registered on the banner container only once, so repeated showCategories calls do not stack
     * listeners.
     */
    private BannerPageChangeListener bannerPageChangeListener;

    @Override
    public void onPositionChanged(int position) {
    }


    /**
     * 统一事件上报方法
     */
    private void trackEvent(String eventCode, String eventName) {
        // "from" is "all" or "game". The event name is left out only for the live-button event, so
        // openScheduleRoom sends just "from".
        Map<String, String> map = new HashMap<>();
        map.put("from", allCategory ? "all" : "game");  //all：全部；game：游戏分区
        if (!"columns_live_button_click".equals(eventCode)) {
            map.put("eventname", eventName);
        }
        DataTrackerManager.getInstance().track(eventCode, map);
    }

    /**
     * Called from onDestroy, so every exit from this page reports a return to home.
     */
    private void reportHomeEnter() {
        Map<String, String> map = new HashMap<>();
        map.put("from", "all_lives_return");
        DataTrackerManager.getInstance().track("home_enter", map);
    }

    private void initToolbar() {
        // Everything here, including setting allCategory, runs only when a toolbar exists; without
        // one, allCategory keeps its default false.
        if (toolbar != null) {
            if (!TextUtils.isEmpty(gameName)) {
                allCategory = false;
                setTitleText(gameName);
            } else {
                // An empty game name with a categoryId other than "0" still counts as
                // all-category, but the title is left as already set.
                if (TextUtils.equals("0", categoryId)) {
                    setTitleResource(com.dallevex.nimo.libpayment.R.string.all_live);
                }
                allCategory = true;
            }
            rightImageView = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.iv_common_right);
            backButton = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.back_btn);
            rightImageView.setVisibility(View.GONE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The search box is injected only when the toolbar's first child is a
            // ConstraintLayout.
            View title = toolbar.getChildAt(0);
            if(title instanceof ConstraintLayout) {
                TextView titleTextView = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.title_text_view);
                // Caps the title width so it leaves room at the end of the bar for the search box
                // added below.
                titleTextView.setMaxWidth(getResources().getDimensionPixelSize(huya.com.libcommon.R.dimen.dp160));
                ConstraintLayout container = (ConstraintLayout) title;

                // Inflated with the container as parent but not attached, so the LayoutParams
                // built next apply when it is added.
                View searchWrapper = LayoutInflater.from(this).inflate(2131493225, container, false);
                // Fixed width and height from dimension resources, pinned to the parent's end, top
                // and bottom with an end margin, which centres it vertically on the right.
                ConstraintLayout.LayoutParams layoutParams
                        = new ConstraintLayout.LayoutParams(getResources().getDimensionPixelSize(huya.com.libcommon.R.dimen.dp150), getResources().getDimensionPixelSize(huya.com.libcommon.R.dimen.dp27));
                layoutParams.setMarginEnd(getResources().getDimensionPixelSize(huya.com.libcommon.R.dimen.dp10));
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                container.addView(searchWrapper, layoutParams);

                // The hint view is looked up through the toolbar after addView, because
                // findViewById only finds views already in the toolbar hierarchy.
                TextView hintTextView = toolbar.findViewById(2131299778);
                searchHotWordTimer = new SearchHotWordTimer(hintTextView, true, false);
                // Tracks the hint shown at click time, then opens search for a result with request
                // code 1004, passing the current hot word.
                searchWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("content", "" + hintTextView.getHint());
                        DataTrackerManager.getInstance().track("usr/click/search_button/category", map);

                        Bundle bundle = new Bundle();
                        bundle.putString("hot_word_to_search", searchHotWordTimer.getCurrentHotWord());
                        PageFly.startPageForResultWithExtras(CategoriesListActivity.this, "com.dallevex.nimo.search.SearchActivity", bundle, 1004);
                    }
                });
            }

            View toolBarRoot = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.fft_common_toolBar_normal_root);
            if (toolBarRoot != null){
                // Background is set only when the toolbar layout contains this root view.
                toolBarRoot.setBackgroundColor(ResourceUtils.getColorOrDefault(this, huya.com.libcommon.R.color.common_bg));
            }
        }
    }

    /**
     * Builds a minimal RoomBean holding just the anchor and room ids from the schedule entry,
     * which is enough for the presenter to open the room.
     */
    private void openScheduleRoom(EventsDataBean.Schedule.ScheduleBean scheduleBean) {
        trackEvent("columns_live_button_click", scheduleBean.getEventName());
        RoomBean roomBean = new RoomBean();
        roomBean.setAnchorId(scheduleBean.getAnchorId());
        roomBean.setId(scheduleBean.getRoomId());
        mPresenter.openRoomDetail(this, roomBean, categoryId, 1,
                homePos, livingFrom);
    }

    private void onBannerClick(int position, BannerBean bannerBean) {
        HomeTabReporter.trackBannerClick(position, bannerBean, "list");
        mPresenter.openBanner(this, bannerBean);
    }

    /**
     * 上报房间入口点击事件
     */
    private void reportRoomClick(int position, RoomBean roomBean) {
        Map<String, String> map = new HashMap<>();
        boolean needShowTag = roomBean.isNeedShowTag();
        map.put("position", needShowTag ? "-1" : String.valueOf(position));
        map.put("stream_uid", String.valueOf(roomBean.getAnchorId()));
        map.put("category_id", String.valueOf(roomBean.getRoomType()));
        map.put("datasource", roomBean.getSource());
        map.put("state", needShowTag ? "world_language_recommend" : "local_language_recommend");
        DataTrackerManager.getInstance().track("usr/click/category/page/live", map);
    }

    /**
     * 把列表高度减去刷新头和可见头部的高度传给 adapter
     */
    private void updateHeaderHeight() {
        // One-shot layout listener that removes itself first, so each call measures once after the
        // next layout. Each call adds its own listener.
        mCategoriesList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mCategoriesList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int totalHeight = mCategoriesList.getMeasuredHeight();
                // Sums the refresh header and only the VISIBLE header children; GONE headers add
                // nothing. Example: list 1800px, refresh header 0, banner 300 visible, events
                // GONE, region 200 visible, giving a content height of 1800 - 500 = 1300.
                int headerHeight = 0;
                if(mCategoriesList.getRefreshHeaderView() != null) {
                    headerHeight = mCategoriesList.getRefreshHeaderView().getMeasuredHeight();
                }
                if(mCategoriesList.getHeaderContainer() != null && mCategoriesList.getHeaderContainer().getChildCount() > 0) {
                    ViewGroup headerContainer = mCategoriesList.getHeaderContainer();
                    int count = headerContainer.getChildCount();
                    for(int i=0; i< count; ++i) {
                        if(headerContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
                            headerHeight += headerContainer.getChildAt(i).getMeasuredHeight();
                        }
                    }
                }
                adapter.setContentHeight(totalHeight - headerHeight);
            }
        });
    }

    private void requestData() {
        if (page == 1) {
            // The banner request uses categoryId when sourceType is 4 or on a game page; otherwise
            // it uses "0". Example: all-category page opened with sourceType 2 gives "0".
            String requestGameId = (this.sourceType == 4 || !allCategory) ? this.categoryId : "0";
            mPresenter.loadBannerData(requestGameId);
            try {
                // Integer.parseInt runs first, so a non-numeric id skips the region, schedule and
                // tab-operation loads; the banner request has already gone out.
                gameRegionViewModel.loadRegionStatus(Integer.parseInt(this.categoryId));

                mPresenter.loadEventSchedule(Long.parseLong(categoryId));
                mPresenter.loadTabOperation(Long.parseLong(categoryId));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if(stickHelper != null) {
            // Before labels exist, labels and rooms are fetched together; afterwards only rooms
            // for the current label and its resolved type are fetched. The page size is 20 in both
            // cases.
            if(!stickHelper.isLabelsLoaded()) {
                long gameId;
                try {
                    gameId = Long.parseLong(categoryId);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If categoryId cannot be parsed, the label request falls back to a fixed game
                    // id, while the raw categoryId string is still passed alongside.
                    gameId = 185L;
                }
                LogUtil.info("CategoriesListActivity", "CategoriesListActivity : sendRequest 1 id: " + stickHelper.getLabelId());
                mPresenter.loadLabelsAndRooms(gameId, page, 20, this.categoryId, stickHelper.getLabelId());
            } else {
                LogUtil.info("CategoriesListActivity", "CategoriesListActivity : sendRequest 2 id: " + stickHelper.getLabelId());
                mPresenter.loadRoomList(page, 20, categoryId,
                        stickHelper.getLabelId(), stickHelper.resolveLabelType(stickHelper.getLabelId()));
            }
        }
    }

    private void attachBanner() {
        if(bannerContainer != null) {
            mCategoriesList.addHeaderView(bannerContainer);
        }
    }

    private void initHeaderViews() {
        // Each header is created once and starts hidden; it becomes visible only when its data
        // callback arrives.
        if(eventsView == null) {
            eventsView = new EventsView(this, true, true);
            eventsView.setVisibility(View.GONE);
        }
        if(gameRegionView == null) {
            gameRegionView = new GameRegionView(this);
            gameRegionView.setVisibility(View.GONE);
        }
        if(bannerContainer == null) {
            // Banner styling: the indicator sits at position 1 and the view uses the small picture
            // mode. Padding is 8dp top and bottom; the region and schedule callbacks later drop
            // the top padding to 0.
            bannerContainer = new BannerViewContainer(this, DensityUtil.dip2px(this, 12f), 4f);
            bannerContainer.setOnBannerClickListener(this::onBannerClick);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer.setLayoutParams(layoutParams);
            bannerContainer.setPadding(0, DensityUtil.dip2px(this, 8F), 0, DensityUtil.dip2px(this, 8F));
            Drawable indicator = ContextCompat.getDrawable(this, huya.com.libcommon.R.drawable.home_banner_indicator);
            bannerContainer.setIndicator(indicator);
            bannerContainer.setIndicatorPosition(1);
            bannerContainer.setmShouldShowEffect(false);
            bannerContainer.setUseSmallPicture(true);
            bannerContainer.setBackgroundColor(getResources().getColor(huya.com.libcommon.R.color.common_bg));
            bannerContainer.setVisibility(View.GONE);
        }
        // Attach order fixes header order: events first, then game region, then banner.
        mCategoriesList.setPadding(0, 0, 0, 0);

        attachEventsView();

        attachGameRegionView();

        attachBanner();
    }

    private void attachEventsView() {
        // The events view is added only while the header container is still empty, so it can only
        // become the first header.
        if(eventsView != null && mCategoriesList.getHeaderContainer().getChildCount() == 0) {
            mCategoriesList.setPadding(0, 0, 0, 0);
            mCategoriesList.addHeaderView(eventsView);
        }

    }

    private void attachGameRegionView() {
        if (gameRegionView != null) {
            mCategoriesList.addHeaderView(gameRegionView);
        }
    }

    /**
     * 上报点击直播间
     */
    private void reportLiveRoomClick(RoomBean roomBean) {
        Map<String, String> map = new HashMap<>();
        // Status is "1" whenever the room has any labels. tag_type joins only the positive label
        // types, e.g. types [3, 0, 5] give "3,5". If none is positive, tag_type is omitted but
        // status stays "1".
        if (roomBean.getAnchorLabels() != null && roomBean.getAnchorLabels().size() > 0) {
            //有角标
            map.put("status", "1");
            StringBuilder tag = new StringBuilder();
            for (int i = 0; i < roomBean.getAnchorLabels().size(); i++) {
                AnchorLabelBean anchorLabelBean = roomBean.getAnchorLabels().get(i);
                if(anchorLabelBean.getAnchorLabelType() > 0) {
                    if (tag.length() > 0) {
                        tag.append(",");
                    }
                    tag.append(anchorLabelBean.getAnchorLabelType());
                }
            }
            if(tag.length() > 0) {
                map.put("tag_type", tag.toString());//角标类型
            }

        } else {
            map.put("status", "0");
        }
        map.put("game_id", String.valueOf(roomBean.getRoomType()));
        // Here "from" is "4" for the all-category page and "1" for a game page, unlike the
        // "all"/"game" strings used by trackEvent.
        map.put("from", allCategory ? "4" : "1");
        DataTrackerManager.getInstance().track("usr/click/liveroom/all", map);
    }

    /**
     * Kept as one instance so postExposureCheck can cancel a pending run before scheduling the
     * next.
     */
    private final Runnable exposureRunnable = () -> reportExposure();

    @Override
    public void onScrollLoad(int clampedX, int clampedY, boolean frozen) {}

    @Override
    public void onHeaderScrolled(int top) {
        // Any header scroll collapses the sticky label bar.
        if (stickHelper != null) {
            stickHelper.collapseSticky();
        }
    }

    private void postExposureCheck() {
        // Debounce: each scroll-idle restarts the 500ms delay, so after several quick stops only
        // the last one reports.
        removeRunnable(exposureRunnable);
        postDelayed(exposureRunnable, 500);
    }

    private void reportExposure() {
        // Reports nothing unless the list status is 0, and only uses the first span's visible
        // range.
        if (mCategoriesList.getStatus() != 0) return;
        if (layoutManager == null || adapter == null) return;
        int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null);
        int[] lastVisibleItems = layoutManager.findLastVisibleItemPositions(null);
        if (firstVisibleItems.length == 0 || lastVisibleItems.length == 0) return;
        int first = firstVisibleItems[0];
        int last = lastVisibleItems[0];
        // The range reaches two items back, and last is clamped to the adapter. Example: first 5,
        // last 12 with 10 items gives 3..9. A first of 0 or 1 is kept as is.
        first = first >= 2 ? first - 2 : first;
        last = last >= adapter.getItemCount() ? adapter.getItemCount() - 1 : last;

        if (first < 0 || last < 0 || last < first || last >= adapter.getItemCount()) return;
        for (int i = first; i <= last; i++) {
            if (adapter == null || adapter.getDataList() == null) return;

            // Indices past the data list size are treated as null and skipped, as are items that
            // are not RoomBean or have an item type other than 0 or 1.
            Object item = i < adapter.getDataList().size() ? adapter.getDataList().get(i) : null;
            RoomBean room = null;
            if (item instanceof RoomBean) {
                room = (RoomBean) item;
            }
            if (room == null || (room.getItemType() != 0 && room.getItemType() != 1)) continue;

            Map<String, String> map = new HashMap<>();
            boolean needShowTag = room.isNeedShowTag();
            // Position is i - 1, matching the minus-one offset used for clicks; tagged rooms
            // report "-1".
            map.put("position", needShowTag ? "-1" : String.valueOf(i - 1));
            map.put("stream_uid", String.valueOf(room.getAnchorId()));
            map.put("category_id", String.valueOf(room.getRoomType()));
            map.put("datasource", room.getSource());
            map.put("state", needShowTag ? "world_language_recommend" : "local_language_recommend");
            DataTrackerManager.getInstance().track("sys/show/category_page_live", map);

            // A PK cover exposure is sent as well when the room is flagged PK or its superscript
            // text is "PK", ignoring case.
            if (room.isPK() || (room.getSuperscriptText() != null && room.getSuperscriptText().equalsIgnoreCase("PK"))) {
                LogUtil.debugWithTag("PkCoverExpose", "game_lives_lists: " + i + " " + room.getAnchorName());
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("uid", String.valueOf(UserMgr.getInstance().getCurrentUid()));
                hashMap.put("from", "game_lives_lists");
                DataTrackerManager.getInstance().track("sys/pageshow/cover/expose", hashMap);
            }
        }
    }

    @Override
    public void onRefreshComplete() {
        // An empty result shows the no-data state, and load-more stays off until rooms arrive
        // again.
        adapter.showNoData();
        updateHeaderHeight();
        mCategoriesList.setRefreshing(false);
        isLoading = false;
        mCategoriesList.setLoadMoreEnabled(false);
        DataTrackerManager.getInstance().track("game_list_norecommend", null);
    }

    @Override
    public void showContentView() {
        if(eventsView != null) {
            eventsView.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the label layout once room data for the current label has been applied.
     */
    public void hideStickLoading() {
        if (stickHelper != null) {
            stickHelper.refreshLabelLayout();
        }
    }

    @Override
    public CategoriesPresenter createPresenter() {
        return new CategoriesPresenter();
    }

    private void reportGameEnter() {
        Map<String, String> map = new HashMap<>();
        map.put("type", categoryId);//游戏id
        DataTrackerManager.getInstance().track("app_gameid_enter", map);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_categories_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return contentView;
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Arguments are restored only from a saved state; a restored state without categoryId
        // closes the page.
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("categoryId");
            gameName = savedInstanceState.getString("gameName");
            templateType = savedInstanceState.getInt("templateType");
            homePos = savedInstanceState.getInt("homePos", -1);
            sourceType = savedInstanceState.getInt("from");
            labelId = savedInstanceState.getInt("labelId", 0);
            labelType = savedInstanceState.getInt("labelType", 0);
            anchorLabel = (AnchorLabelBean)savedInstanceState.getSerializable("anchorLabel");
            subGameItems = savedInstanceState.getParcelableArrayList("subGameItemList");
            livingFrom = savedInstanceState.getString("toLivingFrom","");
            if (TextUtils.isEmpty(categoryId)) {
                finish();
            }
        }
    }

    @Override
    public void updateGameInfo(int type, String name) {
        // An empty name keeps the current title.
        if (!TextUtils.isEmpty(name)) {
            gameName = name;
            setTitleText(name);
        }
        // Template types 1 and 2 stay fixed; any other value is replaced. Example: templateType 0
        // with type 3 becomes 3, and the adapter's span count is set to 3.
        if (templateType != 2 && templateType != 1) {
            templateType = type;
            if (adapter != null) {
                adapter.setSpanCount(type);
            }
        }
    }


    @Override
    protected void initView() {
        // initToolbar must run before the adapter is built, because it sets allCategory, which the
        // adapter constructor reads.
        initToolbar();
        // StickHelper gets the restored anchor label and label id/type before any request, so the
        // first requestData asks for that label.
        stickHelper = new StickHelper(this, mCategoriesList, mStickyLayout, categoryId);
        stickHelper.applyAnchorLabel(anchorLabel);
        stickHelper.setLabelIdAndType(labelId, labelType);
        initHeaderViews();
        // The load-more footer is taken from the list itself; updateRoomItem and onLoadMore switch
        // it between states.
        loadMoreView = (CommonLoaderMoreView) mCategoriesList.getLoadMoreFooterView();
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mCategoriesList.setLayoutManager(layoutManager);
        adapter = new CategoriesRecyclerViewAdapter2(this, allCategory, templateType);
        adapter.setOnItemClickListener(new BaseLiveItemClickListener("game_lives_lists") {
            @Override
            public void onLiveRoomReport(View view, int position, LiveRoomView liveRoomView) {
                RoomBean roomBean = GameRoomUtils.liveRoomViewToRoomBean(liveRoomView);
                // Items that cannot be turned into a RoomBean are ignored, with no report and no
                // navigation.
                if (roomBean == null) {
                    return;
                }
                LivingRoomManager.getInstance().setRoomTag(roomBean.getSource());
                reportRoomClick(position - 1, roomBean);
                reportLiveRoomClick(roomBean);
                Bundle b = new Bundle();
                // outside_category is added only when categoryId is numeric; on failure the room
                // still opens without it.
                try {
                    b.putLong("outside_category", Long.parseLong(categoryId));
                } catch (Exception e) {
                    LogUtil.warn("CategoriesPresenter", "parse gameType fail");
                }
                LiveItemUtilKt.openLivingRoomWithBundle(getActivity(), liveRoomView, b, position, getFrom());
                new HomeLiveItemClickReport(getFrom()).reportClick(liveRoomView, position);
            }

            @Override
            public Activity getActivity() {
                return CategoriesListActivity.this;
            }
        });
        // Game layout is used only when there is at least one sub-game.
        adapter.setUseGameLayout(subGameItems != null && !subGameItems.isEmpty());
        mCategoriesList.setRecycleViewAdapter(adapter);

        // Margins are converted from dp to px; only the vertical/horizontal stug decoration is
        // added to the list.
        int itemHorizontalMargin = DensityUtil.dip2px(this, 5F);
        int itemVerticalMargin = DensityUtil.dip2px(this, 11F);
        homeItemDecoration = new HomeSpecialAdapterItemDecoration(itemHorizontalMargin * 2, itemHorizontalMargin);
        stugItemDecoration = new NewStugAdapterItemDecoration(itemVerticalMargin, DensityUtil.dip2px(this, 3F));
        mCategoriesList.addItemDecoration(stugItemDecoration);

        mCategoriesList.setOnLoadMoreListener(this);
        mCategoriesList.setOnRefreshListener(this);
        mCategoriesList.setOnRefreshScrollListener(this);
        // No item animator, so item changes are drawn without animation.
        mCategoriesList.setItemAnimator(null);

        reportGameEnter();

        gameRegionViewModel = ViewModelProviders.of(this).get(GameRegionViewModel.class);
        gameRegionViewModel.regionStatusData.observe(this, new Observer<GameRegionStatusResponse>() {
            @Override
            public void onChanged(GameRegionStatusResponse gameRegionStatusResponse) {
                // Null responses or responses without data change nothing; otherwise the header
                // height is recomputed whether the region view is shown or hidden.
                if (gameRegionStatusResponse != null && gameRegionStatusResponse.getData() != null) {
                    LogUtil.debugWithTag("CategoriesListActivity", "checkGameRegionMutableLiveData-200");
                    // Status 1 shows the region view, loads it for this game and drops the
                    // banner's top padding; any other status hides it.
                    if (gameRegionStatusResponse.getData().getStatus() == 1) {
                        gameRegionView.setVisibility(View.VISIBLE);
                        gameRegionView.loadRegion("1-1", Integer.parseInt(categoryId));
                        bannerContainer.setPadding(0, 0, 0, DensityUtil.dip2px(CategoriesListActivity.this, 8F));
                    } else {
                        gameRegionView.setVisibility(View.GONE);
                    }
                    updateHeaderHeight();
                }
            }
        });
        // A final-level label pick switches StickHelper to that label and its resolved type, then
        // refreshes. The refresh does nothing while isLoading is true, but the click is tracked
        // either way.
        NiMoMessageBus.getInstance().getOrCreateObservable("label_final_level_select", Integer.class).subscribe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer id) {
                LogUtil.info("CategoriesListActivity", "CategoriesListActivity : onChanged id: " + id);
                if (id != null && stickHelper != null) {
                   stickHelper.setLabelIdAndType(id, stickHelper.resolveLabelType(id));
                    onRefresh();
                    HashMap<String, String> statisticsMap = new HashMap<>();
                    statisticsMap.put("from", "home");
                    statisticsMap.put("tab_name", gameName);
                    statisticsMap.put("game_id", categoryId);
                    if (stickHelper != null) {
                        statisticsMap.put("label_name", stickHelper.getLabelTitle(id));
                    }
                    DataTrackerManager.getInstance().track("click/categorytab_label", statisticsMap);
                }
            }
        });

        mCategoriesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is checked only once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    postExposureCheck();
                }
            }
        });
    }

    public void updateStickPosition(int position, boolean isLabelChanged) {
        if(stickHelper != null && adapter != null) {
            // A label change empties the adapter before the footer is moved for the new sticky
            // position.
            if (isLabelChanged) {
                adapter.clearData();
            }
            stickHelper.adjustLoadMoreFooter(position);
        }
    }

    @Override
    public void showError() {
        mCategoriesList.setRefreshing(false);

        // Shows the error overlay; its retry repeats the initView2 load sequence without resetting
        // page, then hides the overlay.
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchCategory(0, true);
                mCategoriesList.setRefreshing(true);
                requestData();
                mPresenter.setPending(true);
                toggleLoading(false, null);
            }
        });
        // Marks the page as waiting, so the next network state change retries the load.
        isActive = true;
    }

    @Override
    public void showEmptyView() {
        // Only resets the page counter; no view changes.
        page = 1;
    }

    @Override
    public void hideEmptyView() {
        if(bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCategories(final List Z) {
        // A null list counts as zero items, which hides the banner and turns autoplay off.
        final int itemCount = Z != null ? Z.size() : 0;
        if (bannerContainer != null) {
            // Replaced on every call; the listener below reads this field, so it always reports
            // against the latest list.
            bannerItems = Z;
            if (bannerPageChangeListener == null) {
                bannerPageChangeListener = new BannerPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        if (bannerItems != null && bannerItems.size() > 0) {
                            // The page index is taken modulo the list size, e.g. page 7 with 3
                            // banners reports index 1.
                            HomeTabReporter.trackBannerShow(
                                    position % bannerItems.size(),
                                    bannerItems,
                                    isPageIdle(),
                                    "list");
                        }
                    }
                };
                bannerContainer.addOnPageChangeListener(bannerPageChangeListener);
            }
            if (itemCount > 0) {
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.setBannerListFirst(Z, false);
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
            // Autoplay runs only with two or more banners.
            bannerContainer.setAutoPlay(itemCount > 1);
        }
        updateHeaderHeight();
    }

    @Override
    protected boolean isNetworkListenerEnabled() {
        return true;
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }


    @Override
    protected void initView2() {
        // Initial load: sub-games go to the presenter first, isLoading blocks pull-to-refresh,
        // then a page-1 request is marked pending.
        mPresenter.setSubGameList(subGameItems);
        isLoading = true;
        mPresenter.switchCategory(0, true);
        mCategoriesList.setRefreshing(true);
        requestData();
        mPresenter.setPending(true);
    }

    @Override
    protected void onEventReceived(EventCenter echo) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {
        // Acts only after showError set isActive; it clears the overlay and reloads from page 1.
        if (isActive) {
            dismissLoading3();
            isActive = false;
            page = 1; //重置
            requestData();
            mPresenter.setPending(true);
        }
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    public void updateRoomItem(RoomListBean roomList, int labelId, boolean labelChange) {
        // Load-more is enabled first, then either kept on with the footer hidden at wrap height,
        // or turned off with a 160dp tips footer when there are no more pages.
        mCategoriesList.setLoadMoreEnabled(true);
        mCategoriesList.setRefreshing(false);
        isLoading = false;
        if (adapter != null) {
            if (roomList.isLoadMore()) {
                mCategoriesList.setLoadMoreEnabled(true);
                if (loadMoreView != null) {
                    ViewGroup.LayoutParams layoutParams = loadMoreView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                }
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                ViewGroup.LayoutParams layoutParams = loadMoreView.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(this, 160F);
                loadMoreView.setLayoutParams(layoutParams);
                loadMoreView.requestLayout();
                mCategoriesList.setLoadMoreEnabled(false);
            }
            if(stickHelper != null) {
                // Results are applied only when their label matches the current one, so a response
                // for a label the user has already left is dropped.
                if(labelId == stickHelper.getLabelId()) {
                    stickHelper.incrementStickCount();
                    if(labelChange) {
                        // A label change replaces the whole list, together with the top PK rooms,
                        // and schedules an exposure check.
                        adapter.replaceItems(roomList.getLiveRoomViewList(), roomList.getTopPkRoomBeanList(), stickHelper.isLabelsLoaded());
                        postExposureCheck();
                    } else {
                        // When the first room of a page is tagged and its lcid equals the current
                        // region code, that page is not appended; any other page is appended.
                        if(roomList.getLiveRoomViewList().size() != 0 &&
                                ((RoomBean) roomList.getLiveRoomViewList().get(0)).isNeedShowTag() &&
                                ((RoomBean) roomList.getLiveRoomViewList().get(0)).getLcid().equals(RegionProvider.getRegionCode())){
                        } else {
                            adapter.appendData(roomList.getLiveRoomViewList());
                        }
                    }
                    hideStickLoading();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while isLoading. It resets to page 1, hides the footer and disables load-more
        // until rooms arrive.
        if (!isLoading) {
            mPresenter.switchCategory(0, true);
            page = 1; //重置
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
            mCategoriesList.setLoadMoreEnabled(false);
            requestData();
            mPresenter.setPending(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchHotWordTimer != null) {
            // Stops the hot-word timer started by the search box, when one was created.
            searchHotWordTimer.stop();
        }
        reportHomeEnter();
    }

    @Override
    public void onPause() {
        if (bannerContainer != null) {
            // Banner autoplay runs only while the page is in the foreground; onResume starts it
            // again.
            bannerContainer.stopAutoPlay();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerContainer != null) {
            bannerContainer.startAutoPlay();
        }
    }

    @Override
    public void onLoadMore() {
        //上拉加载更多
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            page += 1;
            requestData();
            mPresenter.setPending(false);
        }
    }

    @Override
    public void hideLoading() {
        // Load-more is switched on, then off again once labels are loaded, when loading ends and
        // the sticky bar switches to the label view.
        mCategoriesList.setLoadMoreEnabled(true);
        if(mCategoriesList != null && stickHelper != null) {
            if(stickHelper.isLabelsLoaded()) {
                mCategoriesList.setLoadMoreEnabled(false);
                mCategoriesList.setRefreshing(false);
                isLoading = false;
                stickHelper.switchToLabel();
            }
        }
    }

    @Override
    public void onLoadMoreComplete() {
        mCategoriesList.setRefreshing(false);
        isLoading = false;
        // A failure while still on page 1 shows the error overlay; later pages only stop the
        // spinner.
        if (page == 1) {
            showError();
        }
    }

    @Override
    public int getCurrentPage() {
        // Returns the selected label index, not the page number, and as a side effect shows room
        // types only when sub-games exist and the first label is selected.
        int labelIndex = 0;
        if(stickHelper != null) {
            labelIndex = stickHelper.getCurrentLabelIndex();
        }
        if(adapter != null) {
            adapter.setShowRoomType(subGameItems != null && labelIndex == 0);
        }
        return labelIndex;
    }

    @Override
    public void showBanners(List list) {
        // After the view exists, every list is passed through, including null or empty ones;
        // before that, only a non-empty list creates and attaches it.
        if (gameTabOperationView != null) {
            gameTabOperationView.setItems(list);
        } else {
            if (list != null && list.size() > 0) {
                gameTabOperationView = new GameTabOperationView();
                gameTabOperationView.setItems(list);
                gameTabOperationView.attachTo(mCategoriesList);
            }
        }
    }

    @Override
    public void showRegionList(List list) {
        if (stickHelper != null && list != null) {
            // 有子游戏时只保留第一个标签，并为每个子游戏追加一个标签
            if (subGameItems != null && !subGameItems.isEmpty() && !list.isEmpty()) {
                LabelDataBean.Data.LabelListBean firstLabel = (LabelDataBean.Data.LabelListBean) list.get(0);
                LabelDataBean.Data.LabelListBean.LabelBean label = firstLabel.getLabel();
                // The list passed in is changed in place before StickHelper receives it.
                list.clear();
                list.add(firstLabel);
                for (SubGameItem item : (ArrayList<SubGameItem>) subGameItems) {
                    LabelDataBean.Data.LabelListBean subGameLabel = new LabelDataBean.Data.LabelListBean();
                    if (label != null) {
                        LabelDataBean.Data.LabelListBean.LabelBean subLabel = new LabelDataBean.Data.LabelListBean.LabelBean();
                        subLabel.setId(label.getId());
                        subLabel.setSort(label.getSort());
                        subLabel.setTitle(item.getGameName());
                        subGameLabel.setLabel(subLabel);
                    }
                    subGameLabel.setLabelName(item.getGameName());
                    subGameLabel.setLabelType(firstLabel.getLabelType());
                    subGameLabel.setLevelType(firstLabel.getLevelType());
                    subGameLabel.setSort(firstLabel.getSort());
                    list.add(subGameLabel);
                }
            }
            stickHelper.setInitialLabels(list, anchorLabel);
        }
    }

    @Override
    public void showEventSchedule(EventsDataBean.Schedule schedule) {
        // The schedule is shown and the click listener replaced on each call.
        eventsView.setEventsData(schedule.getScheduleViewList());
        eventsView.setVisibility(View.VISIBLE);
        eventsView.setOnEventClickListener(new EventsView.OnEventClickListener() {
            @Override
            public void onEventClick(EventsDataBean.Schedule.ScheduleBean scheduleBean, int position) {
                String from = allCategory ? "all" : "game";
                Bundle bundle = new Bundle();
                bundle.putLong("competitionId", scheduleBean.getScheduleId());
                bundle.putString("from", from);
                PageFly.startPageWithExtras(CategoriesListActivity.this, "com.dallevex.nimo.mine.ui.CompetitionCenterActivity", bundle);

                Map<String, String> map = new HashMap<>();
                map.put("from", from);
                DataTrackerManager.getInstance().track("esport_enter", map);
            }

            @Override
            public void onScheduleClick(EventsDataBean.Schedule.ScheduleBean scheduleBean, int position) {
                // Schedule status 2 opens the room; any other status opens the competition centre
                // with the same "from" value.
                if(scheduleBean.getScheduleStatus() == 2) {
                    openScheduleRoom(scheduleBean);
                } else {
                    String from = allCategory ? "all" : "game";
                    Bundle bundle = new Bundle();
                    bundle.putLong("competitionId", scheduleBean.getScheduleId());
                    bundle.putString("from", from);
                    PageFly.startPageWithExtras(CategoriesListActivity.this, "com.dallevex.nimo.mine.ui.CompetitionCenterActivity", bundle);

                    Map<String, String> map = new HashMap<>();
                    map.put("from", from);
                    DataTrackerManager.getInstance().track("esport_enter", map);
                }
            }

            @Override
            public void onReserveClick(EventsDataBean.Schedule.ScheduleBean scheduleBean, View v, int position) {
                // Statuses 2 and 5 open the room, 1 and 4 only send reserve or unreserve tracking,
                // and any other status does nothing.
                if(scheduleBean.getScheduleStatus() == 2
                        || scheduleBean.getScheduleStatus() == 5) {
                    openScheduleRoom(scheduleBean);
                } else if (scheduleBean.getScheduleStatus() == 1) {
                    trackEvent("columns_reserve_button_click", scheduleBean.getEventName());
                } else if (scheduleBean.getScheduleStatus() == 4) {
                    trackEvent("columns_unreserve_button_click", scheduleBean.getEventName());
                }
            }
        });
        // The banner loses its top padding when the schedule header is shown above it, then header
        // height is recomputed.
        bannerContainer.setPadding(0, 0, 0, DensityUtil.dip2px(this, 8F));
        updateHeaderHeight();
    }
}
