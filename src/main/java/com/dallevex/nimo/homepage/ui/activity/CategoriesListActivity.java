/*
 * Shows a paged two-column grid of live rooms for one game category, or for all categories, with
 * an events header, a game-region header and a sticky label bar above it. The launch helpers write
 * the category id, name, business type, source and an optional home position or label into the
 * intent extras, and setupToolbar relies on getBundleExtras having already read them. Loading runs
 * through requestRoomList. On page 1 it also asks for events and region status, and it asks the
 * presenter for tags until the sticky helper reports label data loaded, then for room lists. The
 * presenter answers through the CategoriesView callbacks, which clear the refreshing and isLoading
 * flags, rebuild the headers and update the load-more footer. Click and exposure events go to
 * DataTrackerManager throughout.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;
import com.dallevex.nimo.homepage.ui.adapter.CategoriesRecyclerViewAdapter;
import com.dallevex.nimo.homepage.ui.presenter.CategoriesPresenter;
import com.dallevex.nimo.homepage.ui.view.CategoriesView;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.homepage.util.SearchHotWordTimer;
import com.dallevex.nimo.homepage.widget.EventsView;
import com.dallevex.nimo.homepage.widget.ItemSpacingDecoration;
import com.dallevex.nimo.homepage.widget.StickyWidget.StickHelper;
import com.dallevex.nimo.homepage.widget.StickyWidget.StickyLayout;
import com.dallevex.nimo.homepage.widget.gameRegion.GameRegionView;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.GameRegionViewModel;
import com.dallevex.nimo.search.ui.activity.SearchActivity;
import com.dallevex.nimo.usersystem.activity.CompetitionCenterActivity;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshScrollListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏分区页面
 */
public class CategoriesListActivity extends BaseActivity implements
        CategoriesView,
        OnLoadMoreListener,
        OnRefreshListener,
        OnRefreshScrollListener {

    /**
     * getLoadingTargetView returns this view, so the base class's loading, no-data and
     * network-error views are placed over it.
     */
    @BindView(R.id.content) View contentView;

    @BindView(R.id.living_list) SnapPlayRecyclerView mCategoriesList;
    @BindView(R.id.stick_layout) StickyLayout mStickyLayout;

    private ImageView rightIconView;
    private ImageView backButton;

    /**
     * Page index starting at 1. Refresh, label clicks and network reconnects reset it to 1, and
     * onLoadMore increments it. requestRoomList loads events and region status only when it is 1.
     */
    private int page = 1;
    private String categoryId;
    private String gameName;
    /**
     * True when no game name is known. It picks the tracking values "all"/"game" and "4"/"1", and
     * decides whether requestRoomList loads events for "0" or for categoryId.
     */
    private boolean isAllLives;
    private CategoriesRecyclerViewAdapter adapter;
    private SearchHotWordTimer searchHintTimer;
    /**
     * Comes from the extras or from a clicked label. It is handed to stickHelper.bindLabel and to
     * setLabelData.
     */
    AnchorLabelBean anchorLabel;
    /**
     * Set by loadData and cleared by the response callbacks. While it is true, onRefresh returns
     * without doing anything, so a pull or a label change made during that load is dropped.
     */
    private boolean isLoading;
    private CommonLoaderMoreView loadMoreView;
    /**
     * updateGameInfo may overwrite this only while it is neither 1 nor 2.
     */
    private int businessType;
    /**
     * Defaults to -1 when the launch did not supply it, and is forwarded to every openRoom call.
     */
    private int homePos;
    private EventsView eventsView;
    private GameRegionView gameRegionView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Posted 500 ms after a refreshed page is shown, which gives the grid time to lay out the new
     * items before their exposure is tracked.
     */
    private Runnable exposureRunnable = new Runnable() {
        @Override
        public void run() {
            trackVisibleRooms();
        }
    };

    /**
     * Launch source from the "from" extra. A label click sets it to 1, and the value 4 makes
     * requestRoomList load events for categoryId even in all-lives mode.
     */
    private int fromType;
    private GameRegionViewModel gameRegionViewModel;

    /**
     * Its label id and label-loaded flag drive whether requestRoomList asks for tags or for rooms,
     * and whether showRoomList accepts a response.
     */
    StickHelper stickHelper;

    /**
     * Kept as one instance so showRoomList can remove exactly the decoration it added.
     */
    private ItemSpacingDecoration itemSpacingDecoration;
    private View placeholderView;

    /**
     * All four launch helpers write the keys that getBundleExtras reads. This one omits homePos
     * and anchorLabel, which therefore read back as -1 and null.
     */
    public static void start(Context context, String categoryId, String gameName, int businessType, int from) {
        Intent intent = new Intent(context, CategoriesListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putInt("from", from);
        bundle.putString("gameName", gameName);
        bundle.putInt("businessType", businessType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus the home position that is later passed to openRoom.
     */
    public static void startWithHomePos(Context context, String categoryId, String gameName, int businessType, int from, int homePos) {
        Intent intent = new Intent(context, CategoriesListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putInt("from", from);
        bundle.putString("gameName", gameName);
        bundle.putInt("businessType", businessType);
        bundle.putInt("homePos", homePos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, which Android
     * otherwise rejects.
     */
    public static void startInNewTask(Context context, String categoryId, String gameName, int businessType, int from) {
        Intent intent = new Intent(context, CategoriesListActivity.class);
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle.putString("categoryId", categoryId);
        bundle.putInt("from", from);
        bundle.putString("gameName", gameName);
        bundle.putInt("businessType", businessType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The label travels as a Serializable, is cast back in getBundleExtras, and is bound to
     * stickHelper in initViewsAndEvents.
     */
    public static void startWithAnchorLabel(Context context,
                                            String categoryId,
                                            String gameName,
                                            int businessType,
                                            int from,
                                            AnchorLabelBean anchorLabel) {
        Intent intent = new Intent(context, CategoriesListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putInt("from", from);
        bundle.putString("gameName", gameName);
        bundle.putInt("businessType", businessType);
        bundle.putSerializable("anchorLabel", anchorLabel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_categories_layout;
    }

    /**
     * Every cast of presenter to CategoriesPresenter in this class depends on this returning that
     * type.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Must run first, because it sets isAllLives, which the adapter constructor below reads.
        setupToolbar();

        // Built with the launch category and bound to the launch label, which may be null.
        stickHelper = new StickHelper(this, mCategoriesList, mStickyLayout, categoryId);
        stickHelper.bindLabel(anchorLabel);

        // Starts hidden. showSchedule makes it visible, and addEventsHeader only adds it when the
        // header container is empty.
        eventsView = new EventsView(this, true, true);
        eventsView.setVisibility(View.GONE);
        gameRegionView = new GameRegionView(this);
        loadMoreView = (CommonLoaderMoreView) mCategoriesList.getLoadMoreFooterView();
        // Two spans per row. trackVisibleRooms maps this manager's layout positions back to item
        // indices.
        gridLayoutManager = new GridLayoutManager(this, 2);
        mCategoriesList.setLayoutManager(gridLayoutManager);
        adapter = new CategoriesRecyclerViewAdapter(this, isAllLives, businessType);
        adapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<RoomBean>() {
            @Override
            public void onItemClick(View view, RoomBean roomBean, int pos) {
                if (roomBean == null) {
                    return;
                }

                // Tracks one less than the adapter position. A room that shows a tag is tracked
                // with position -1 instead.
                trackCategoryLiveClick(pos - 1, roomBean.isNeedShowTag());
                trackRoomClick(roomBean);
                // Caches the cover before opening the room. Room-list clicks pass 0 as the fourth
                // argument, while schedule lives pass 1.
                LivingRoomUtil.cacheCoverImage((ImageView) view.findViewById(R.id.cover));
                ((CategoriesPresenter) presenter).openRoom(CategoriesListActivity.this, roomBean, categoryId, 0, homePos);
            }
        });

        adapter.setLabelClickListener(new CategoriesRecyclerViewAdapter.LabelClickListener() {
            @Override
            public void onLabelClick(RoomBean roomBean, AnchorLabelBean anchorLabel) {
                // A label click moves the page to the clicked room's category, taking its id, name
                // and business type and restarting at page 1 with source 1.
                categoryId = String.valueOf(roomBean.getRoomType());
                gameName = roomBean.getRoomTypeName();
                businessType = roomBean.getBusinessType();
                page = 1;
                fromType = 1;
                // The page the label was clicked on, read before the all-lives flag changes.
                String clickPage = isAllLives ? "all" : "game";
                // Only a non-empty name leaves all-lives mode. Otherwise the title and isAllLives
                // keep their old values.
                if (!TextUtils.isEmpty(gameName)) {
                    isAllLives = false;
                    setToolBarTitle(gameName);
                    adapter.setShowRoomType(false);
                }

                // A null label keeps the previous anchorLabel and sends no tag-click event.
                if (anchorLabel != null) {
                    CategoriesListActivity.this.anchorLabel = anchorLabel;
                    stickHelper.bindLabel(CategoriesListActivity.this.anchorLabel);

                    Map<String, String> properties = new HashMap<>();
                    properties.put("tag_id", String.valueOf(anchorLabel.getLabelId()));
                    properties.put("page", clickPage);
                    DataTrackerManager.getInstance().onEvent("usr/click/tag/null", properties);
                }

                // The helper is repointed and reset before onRefresh, so requestRoomList sees the
                // new category's label state.
                stickHelper.setLabelSource(categoryId);
                stickHelper.reset();

                onRefresh();
            }
        });

        mCategoriesList.setRecycleViewAdapter(adapter);
        // Created here but only attached by showRoomList when a response has business type 2.
        itemSpacingDecoration = new ItemSpacingDecoration(0, DensityUtil.dip2px(this, 12));
        mCategoriesList.setOnLoadMoreListener(this);
        mCategoriesList.setOnRefreshListener(this);
        mCategoriesList.setOnRefreshScrollListener(this);
        // With no item animator, setItems and addItems take effect without change animations.
        mCategoriesList.setItemAnimator(null);
        trackGameEnter();

        // The ViewModel and the observers below are bound to this activity's lifecycle, so their
        // callbacks stop when it is destroyed.
        gameRegionViewModel = ViewModelProviders.of(this).get(GameRegionViewModel.class);

        gameRegionViewModel.regionStatus.observe(this, (result) -> this.handleRegionStatus(result));

        // Each label id published on this channel becomes the helper's label and triggers a
        // refresh in handleLevelSelect.
        NiMoMessageBus.getInstance()
                .getChannel("label_final_level_select", Integer.class)
                .observe(this, labelId -> handleLevelSelect(labelId));

        // Runs on every scroll stop, so a room still on screen is reported again each time.
        mCategoriesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleRooms();
                }
            }
        });
    }

    /**
     * Status is "1" when the room has any labels and "0" otherwise. tag_type joins only the
     * positive label types with commas, so types 3, 0, 5 give "3,5", and the key is absent when
     * none are positive.
     */
    private void trackRoomClick(RoomBean roomBean) {
        Map<String, String> map = new HashMap<>();
        if (roomBean.getAnchorLabels() != null && roomBean.getAnchorLabels().size() > 0) {
            map.put("status", "1");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < roomBean.getAnchorLabels().size(); i++) {
                AnchorLabelBean anchorLabelBean = roomBean.getAnchorLabels().get(i);

                if (anchorLabelBean.getAnchorLabelType() > 0) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(anchorLabelBean.getAnchorLabelType());
                }
            }

            if (sb.length() > 0) {
                map.put("tag_type", sb.toString());
            }
        } else {
            map.put("status", "0");
        }

        map.put("game_id", String.valueOf(roomBean.getRoomType()));
        map.put("from", isAllLives ? "4" : "1");

        DataTrackerManager.getInstance().onEvent("usr/click/liveroom/all", map);
    }

    /**
     * A tagged room (isLcid true) is reported with position -1 and the world-language state. Other
     * rooms use their index and the local-language state.
     */
    private void trackCategoryLiveClick(int index, boolean isLcid) {
        Map<String, String> map = new HashMap<>();
        map.put("id", categoryId);
        map.put("position", isLcid ? "-1" : String.valueOf(index));
        map.put("state", isLcid ? "world_language_recommend" : "local_language_recommend");
        DataTrackerManager.getInstance().onEvent("usr/click/category/page/live", map);
    }

    /**
     * Sent once per initViewsAndEvents, with the category the page was opened with.
     */
    private void trackGameEnter() {
        Map<String, String> map = new HashMap<>();
        map.put("type", categoryId);
        DataTrackerManager.getInstance().onEvent("app_gameid_enter", map);
    }

    /**
     * Everything here depends on mToolbar existing. Without a toolbar, isAllLives stays false and
     * no search bar or timer is created.
     */
    private void setupToolbar() {
        if (mToolbar != null) {
            if (!TextUtils.isEmpty(gameName)) {
                isAllLives = false;
                setToolBarTitle(gameName);
            } else {
                // Without a name, the "all live" title is set only for category "0". Any other id
                // keeps the default title but still counts as all lives.
                if (TextUtils.equals("0", categoryId)) {
                    setToolBarTitle(R.string.all_live);
                }
                isAllLives = true;
            }

            rightIconView = ButterKnife.findById(mToolbar, R.id.iv_common_right);
            backButton = ButterKnife.findById(mToolbar, R.id.back_btn);
            rightIconView.setVisibility(View.GONE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // The search bar is added only when the toolbar's first child is a ConstraintLayout.
            // The title is capped at 160dp and a 150x27dp bar is pinned to the end with a 10dp
            // margin.
            if (mToolbar.getChildAt(0) instanceof ConstraintLayout) {

                TextView titleTextView = mToolbar.findViewById(R.id.title_text_view);
                titleTextView.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.dp160));
                ConstraintLayout layout = (ConstraintLayout) mToolbar.getChildAt(0);
                View searchBarView = LayoutInflater.from(this).inflate(R.layout.home_search_bar_layout, layout, false);

                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp150), getResources().getDimensionPixelSize(R.dimen.dp27));
                params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.dp10));
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

                layout.addView(searchBarView, params);

                TextView hintView = ButterKnife.findById(mToolbar, R.id.tv_home_search_hint);
                // Exists only when the search bar was added, which is why finish checks it for
                // null.
                searchHintTimer = new SearchHotWordTimer(hintView, true);

                //search bar view
                searchBarView.setOnClickListener(v -> {
                    HashMap<String, String> map = new HashMap<>();
                    String hotWord = hintView.getHint() + "";
                    map.put("content", hotWord);
                    DataTrackerManager.getInstance().onEvent("usr/click/search_button/category", map);

                    Bundle bundle = new Bundle();
                    bundle.putString("hot_word_to_search", hotWord);
                    readyGoForResult(SearchActivity.class, 2, bundle);
                });
            }
        }
    }

    @Override
    public void finish() {
        // Stops the hint timer and sends the return event on every finish, including the early
        // finish from getBundleExtras.
        if (searchHintTimer != null) {
            searchHintTimer.stopTimer();
        }
        trackAllLivesReturn();
        super.finish();
    }

    private void trackAllLivesReturn() {
        Map<String, String> properties = new HashMap<>();
        properties.put("from", "all_lives_return");
        DataTrackerManager.getInstance().onEvent("home_enter", properties);
    }

    /**
     * Missing int extras read as 0, except homePos, which reads as -1.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            categoryId = extras.getString("categoryId");
            gameName = extras.getString("gameName");
            businessType = extras.getInt("businessType");
            homePos = extras.getInt("homePos", -1);
            fromType = extras.getInt("from");
            anchorLabel = (AnchorLabelBean) extras.getSerializable("anchorLabel");
            //gamedId为空，关闭页面
            if (TextUtils.isEmpty(categoryId)) {
                finish();
            }
        }
    }

    /**
     * Only resets the page counter. The footer and loading flags are left as they are.
     */
    @Override
    public void showLoadingComplete() {
        page = 1;
    }


    @Override
    public void onRefresh() {
        // Ignored while the first load is running. Otherwise it resets to page 1, hides the footer
        // and disables load-more until showRoomList re-enables it.
        if (isLoading) {
            return;
        }
        ((CategoriesPresenter) presenter).loadData(0, true);

        page = 1;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);

        mCategoriesList.setLoadMoreEnabled(false);
        requestRoomList();
        ((CategoriesPresenter) presenter).setLoadMore(true);
    }

    @Override
    public void onLoadMore() {
        // The LOADING footer status blocks repeated triggers, so only one page advance is in
        // flight. showRoomList later sets the status to GONE or TIPS.
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            page = page + 1;
            requestRoomList();
            ((CategoriesPresenter) presenter).setLoadMore(false);
        }
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, boolean isNoData) {

    }

    @Override
    public void onFirstPositionTop(int position) {
    }

    /**
     * A refresh clears the adapter before the position is handed to the sticky helper.
     */
    public void onPositionChanged(int position, boolean fromRefresh) {
        if (stickHelper == null || adapter == null) {
            return;
        }
        if (fromRefresh) {
            adapter.clear();
        }
        stickHelper.applyScrollDelta(position);
    }

    @Override
    public void onScrollStart(int sp) {
        // Any scroll start collapses the sticky label bar.
        if (stickHelper != null) {
            stickHelper.collapseSticky();
        }
    }


    @Override
    protected View getLoadingTargetView() {
        return contentView;
    }

    @Override
    protected void onNetworkConnected(int type) {
        // Acts only after showNetError has set isNeedRefresh. It reloads page 1 without the
        // presenter's loadData(0, true) call.
        if (isNeedRefresh) {
            hideNetWorkError();
            isNeedRefresh = false;
            page = 1;
            requestRoomList();
            ((CategoriesPresenter) presenter).setLoadMore(true);
        }
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void loadData() {
        // Initial load. Setting isLoading makes onRefresh a no-op until a response callback clears
        // the flag.
        isLoading = true;
        ((CategoriesPresenter) presenter).loadData(0, true);
        mCategoriesList.setRefreshing(true);
        requestRoomList();
        ((CategoriesPresenter) presenter).setLoadMore(true);
    }

    public CategoriesPresenter newPresenter() {
        return new CategoriesPresenter();
    }

    @Override
    public void showRoomList(RoomListBean bean, int fromLabelId, boolean fromRefresh) {

        // Adds the spacing decoration when there are none and the business type is 2, and removes
        // it when exactly one is attached and the type is not 2. The count check assumes it is the
        // only decoration.
        if (mCategoriesList.getItemDecorationCount() == 0 && bean.getBusinessType() == 2) {
            mCategoriesList.addItemDecoration(itemSpacingDecoration);
        } else if (mCategoriesList.getItemDecorationCount() == 1 && bean.getBusinessType() != 2) {
            mCategoriesList.removeItemDecoration(itemSpacingDecoration);
        }

        mCategoriesList.setLoadMoreEnabled(true);
        // Headers are rebuilt on every response.
        clearHeaders();
        mCategoriesList.setRefreshing(false);
        isLoading = false;
        if (adapter != null) {
            // When more pages exist, the footer wraps its content and is hidden. Otherwise it
            // shows tips at 160dp height and load-more stays off.
            if (bean.isLoadMore()) {
                mCategoriesList.setLoadMoreEnabled(true);
                if (loadMoreView != null) {
                    ViewGroup.LayoutParams attrs = loadMoreView.getLayoutParams();
                    if (attrs != null) {
                        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE); // 隐藏空的loading view
                }
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                ViewGroup.LayoutParams attrs = loadMoreView.getLayoutParams();
                attrs.height = DensityUtil.dip2px(this, 160);
                loadMoreView.setLayoutParams(attrs);
                loadMoreView.requestLayout();
                mCategoriesList.setLoadMoreEnabled(false);
            }

            // A response for a label other than the helper's current one updates only the footer.
            // Its rooms are dropped, so a late answer for an earlier label cannot replace the
            // current list.
            if (stickHelper == null || fromLabelId != stickHelper.getLabelId()) {
                return;
            }

            stickHelper.advanceStage();

            // A refresh replaces the items, with a header row once label data is loaded, and
            // schedules exposure tracking. Load-more appends instead.
            if (fromRefresh) {

                if (stickHelper.isLabelDataLoaded()) {
                    adapter.setItemsWithHeader(bean.getLiveRoomViewList(), true);
                } else {
                    adapter.setItems(bean.getLiveRoomViewList());
                }
                mCategoriesList.postDelayed(exposureRunnable, 500);
            } else {
                // The appended page is skipped only when its first room shows a tag and that
                // room's lcid equals the region's final language. An empty page is passed through
                // to addItems.
                if (bean.getLiveRoomViewList().size() == 0
                        || !bean.getLiveRoomViewList().get(0).isNeedShowTag()
                        || !bean.getLiveRoomViewList().get(0).getLcid().equals(RegionHelper.getInstance().getRegion().getFinalLan())) {
                    adapter.addItems(bean.getLiveRoomViewList());
                }
            }

            refreshSticky();
        }
    }

    private void trackVisibleRooms() {
        // Converts layout positions to item indices. Visible positions 5 to 12 give first 5 - 1 =
        // 4 and last 12 - 3 = 9, so items 4 to 9 are tracked, while a first position of 2 maps to
        // 0.
        int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition() - 3;

        if (firstVisibleItem == 2) {
            firstVisibleItem = 0;
        } else if (firstVisibleItem > 2) {
            firstVisibleItem = firstVisibleItem - 1;
        }

        if (lastVisibleItem >= adapter.getItemCount()) {
            lastVisibleItem = adapter.getItemCount() - 1;
        }
        // RecyclerView reports -1 when nothing is laid out, which ends the method here.
        if (firstVisibleItem < 0 || lastVisibleItem < 0) {
            return;
        }
        if (lastVisibleItem < 0 || lastVisibleItem < firstVisibleItem || lastVisibleItem >= adapter.getItemCount()) {
            return;
        }
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            if (adapter == null || adapter.getItems() == null) {
                return;
            }

            // getItems may be shorter than getItemCount, so the loop also stops at the end of the
            // item list.
            if (i >= adapter.getItems().size()) {
                return;
            }

            RoomBean bean = adapter.getItems().get(i);

            // Only item types 0 and 1 are reported. Tagged rooms use position -1, as in
            // trackCategoryLiveClick.
            if (bean != null
                    && (bean.getItemType() == 0
                    || bean.getItemType() == 1)) {
                HashMap<String, String> map = new HashMap<>();
                boolean needShowTag = bean.isNeedShowTag();
                map.put("position", needShowTag ? "-1" : i + "");
                map.put("id", bean.getRoomType() + "");
                map.put("state", needShowTag ? "world_language_recommend" : "local_language_recommend");

                DataTrackerManager.getInstance().onEvent("sys/show/category_page_live", map);
            }

        }
    }

    /**
     * Emptying the container first is what lets addEventsHeader pass its empty check, and keeps
     * the region header from being added twice.
     */
    private void clearHeaders() {
        mCategoriesList.getHeaderContainer().removeAllViews();
        mCategoriesList.setPadding(0, 0, 0, 0);
        addEventsHeader();
        addGameRegionHeader();
    }

    @Override
    public void showEmptyState() {
        clearHeaders();
        // The no-data view is shown only when no header is VISIBLE, so a shown events or region
        // header keeps the list on screen.
        if (!hasVisibleHeader()) {
            showNoData(getString(R.string.no_living_room_list_text));
        }

        mCategoriesList.setRefreshing(false);
        isLoading = false;
        mCategoriesList.setLoadMoreEnabled(false);
        DataTrackerManager.getInstance().onEvent("game_list_norecommend", null);
    }

    /**
     * GONE and INVISIBLE headers do not count. An empty or missing container returns false.
     */
    private boolean hasVisibleHeader() {
        if (mCategoriesList == null || mCategoriesList.getHeaderContainer() == null ||
                mCategoriesList.getHeaderContainer().getChildCount() <= 0) {
            return false;
        }
        final LinearLayout container = mCategoriesList.getHeaderContainer();
        final int len = container.getChildCount();
        for (int i = 0; i < len; i++) {
            final View header = container.getChildAt(i);
            if (header.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showRetry() {
        mCategoriesList.setRefreshing(false);
        isLoading = false;
        showNetError();
    }

    @Override
    public void showNetError() {
        mCategoriesList.setRefreshing(false);
        // The retry button requests the current page value without resetting it to 1.
        // isNeedRefresh also makes the next network reconnect reload.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCategoriesList.setRefreshing(true);
                requestRoomList();
                ((CategoriesPresenter) presenter).setLoadMore(true);
            }
        });
        isNeedRefresh = true;
    }

    @Override
    public void showSchedule(EventsDataBean.Schedule schedule) {
        // The view is reused when present, and the click listener is replaced on every call.
        if (eventsView == null) {
            eventsView = new EventsView(this, true, true);
            eventsView.setEventsData(schedule.getScheduleViewList());
        } else {
            eventsView.setEventsData(schedule.getScheduleViewList());
        }

        eventsView.setVisibility(View.VISIBLE);
        eventsView.setOnEventClickListener(new EventsView.OnEventClickListener() {
            @Override
            public void onItemClick(EventsDataBean.Schedule.ScheduleBean eventsItemData, int pos) {
                // A tap opens the live only for status 2. Other statuses open the competition
                // center.
                if (eventsItemData.getScheduleStatus() == 2) {
                    openScheduleLive(eventsItemData);
                } else {
                    String from = isAllLives ? "all" : "game";
                    CompetitionCenterActivity.launch(CategoriesListActivity.this, eventsItemData.getScheduleId(), from);
                }
            }

            @Override
            public void onItemAction(EventsDataBean.Schedule.ScheduleBean eventsItemData, View view, int pos) {
                // The action opens the live for status 2 or 5. It only tracks the reserve click
                // for 1 and the unreserve click for 4, and does nothing for any other status.
                if (eventsItemData.getScheduleStatus() == 2 || eventsItemData.getScheduleStatus() == 5) {
                    openScheduleLive(eventsItemData);
                } else {
                    if (eventsItemData.getScheduleStatus() == 1) {
                        trackColumnEvent("columns_reserve_button_click", eventsItemData.getEventName());
                    } else if (eventsItemData.getScheduleStatus() == 4) {
                        trackColumnEvent("columns_unreserve_button_click", eventsItemData.getEventName());
                    }
                }
            }

            @Override
            public void onActionClick(EventsDataBean.Schedule.ScheduleBean eventsItemData, int type) {
                String from = isAllLives ? "all" : "game";
                CompetitionCenterActivity.launch(CategoriesListActivity.this, eventsItemData.getScheduleId(), from);
            }

            @Override
            public void onEmpty() {

            }
        });
    }

    @Override
    public void showNoMoreData() {
        // Load-more is enabled first. It is turned off again, together with clearing the loading
        // state and starting the sticky bar, only when label data is already loaded.
        mCategoriesList.setLoadMoreEnabled(true);
        if (mCategoriesList != null && stickHelper != null) {
            if (stickHelper.isLabelDataLoaded()) {
                mCategoriesList.setLoadMoreEnabled(false);
                mCategoriesList.setRefreshing(false);
                isLoading = false;
                stickHelper.startStick();
            }
        }
    }

    @Override
    public void showLabels(List<LabelDataBean.Data.LabelListBean> list) {
        // A null list is ignored. The current anchorLabel is passed along so the helper can match
        // it.
        if (stickHelper != null && list != null) {
            stickHelper.setLabelData(list, anchorLabel);
        }
    }

    @Override
    public void showRefreshDone() {
        // The events view stays in the header container but is hidden, so hasVisibleHeader no
        // longer counts it.
        if (eventsView != null) {
            eventsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateGameInfo(int businessType, String gameName) {
        // An empty name leaves the title unchanged.
        if (!TextUtils.isEmpty(gameName)) {
            this.gameName = gameName;
            setToolBarTitle(this.gameName);
        }
        // A business type of 1 or 2 is never replaced here. Any other value, including the default
        // 0, takes the presenter's type and updates the adapter's display mode.
        if (this.businessType != 2 && this.businessType != 1) {
            this.businessType = businessType;
            if (adapter != null) {
                adapter.setDisplayMode(this.businessType);
            }
        }
    }

    public void refreshSticky() {
        if (stickHelper != null) {
            stickHelper.refreshStickyLabel();
        }
    }

    private void addEventsHeader() {
        // Added only to an empty container, so it is always the first header. That holds only when
        // clearHeaders has emptied the container first.
        if (eventsView != null && mCategoriesList.getHeaderContainer().getChildCount() == 0) {
            mCategoriesList.setPadding(0, 0, 0, 0);
            mCategoriesList.addHeaderView(eventsView);
        }
    }

    private void addGameRegionHeader() {
        // No duplicate check is made, so this relies on clearHeaders having emptied the container.
        if (gameRegionView != null) {
            mCategoriesList.addHeaderView(gameRegionView);
        }
    }

    private void trackColumnEvent(String event, String columnName) {
        Map<String, String> map = new HashMap<>();

        map.put("from", isAllLives ? "all" : "game");

        // The live button event is sent without an event name. All other column events include it.
        if (!"columns_live_button_click".equals(event)) {
            map.put("eventname", columnName);
        }

        DataTrackerManager.getInstance().onEvent(event, map);
    }

    private void requestRoomList() {
        // On page 1, events load for categoryId when the source is 4 or the page is not all-lives,
        // and for "0" otherwise. Region status always uses the parsed categoryId.
        if (page == 1) {
            String type = (fromType == 4 || !isAllLives) ? categoryId : "0";
            ((CategoriesPresenter) presenter).loadEvents(type);
            gameRegionViewModel.loadRegionStatus(Integer.parseInt(categoryId));
        }

        // Pages are requested 20 at a time. Tags are requested until the helper reports label data
        // loaded, rooms after that, and nothing is requested without a helper.
        if (stickHelper != null) {
            if (!stickHelper.isLabelDataLoaded()) {
                ((CategoriesPresenter) presenter).loadTags(page, 20, categoryId, stickHelper.getLabelId());
            } else {
                ((CategoriesPresenter) presenter).loadRoomList(page, 20, categoryId, stickHelper.getLabelId());
            }
        }
    }

    private void openScheduleLive(EventsDataBean.Schedule.ScheduleBean eventsItemData) {
        trackColumnEvent("columns_live_button_click", eventsItemData.getEventName());

        // The RoomBean carries only the anchor and room ids from the schedule, and is opened with
        // 1 as the fourth argument.
        RoomBean roomBean = new RoomBean();
        roomBean.setAnchorId(eventsItemData.getAnchorId());
        roomBean.setId(eventsItemData.getRoomId());
        ((CategoriesPresenter) presenter).openRoom(CategoriesListActivity.this, roomBean, categoryId, 1, homePos);
    }

    private void handleRegionStatus(@Nullable ModuleCoreResult<GameRegionStatusResponse> result) {
        // Results without data or inner data are ignored, leaving the region view as it was.
        if (result.data != null && result.data.getData() != null) {
            LogManager.d("CategoriesListActivity", "checkGameRegionMutableLiveData-200");

            // Status 1 shows the region view, creating it if needed, and loads region "1-1" for
            // this category. Any other status hides it.
            if (result.data.getData().getStatus() == 1) {
                if (gameRegionView == null) {
                    gameRegionView = new GameRegionView(CategoriesListActivity.this);
                }
                gameRegionView.setVisibility(View.VISIBLE);
                gameRegionView.loadRegion("1-1", Integer.parseInt(categoryId));
            } else {
                gameRegionView.setVisibility(View.GONE);
            }
        }
    }

    private void handleLevelSelect(@Nullable Integer labelId) {
        // Ignored when the id is null or there is no helper. The refresh itself is skipped while
        // isLoading is true, although the label id has already been changed.
        if (labelId != null) {
            if (stickHelper != null) {
                stickHelper.setLabelId(labelId);
                onRefresh();
            }
        }
    }

}
