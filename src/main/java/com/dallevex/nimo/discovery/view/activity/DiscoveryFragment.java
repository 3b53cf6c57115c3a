/*
 * Drives a two-column feed of recommended live rooms with a horizontal strip of tags above it. The
 * feed and tags come from a DiscoveryViewModel shared at activity scope. Pull-to-refresh and
 * load-more call fetchDiscovery(true) and fetchDiscovery(false). Each page comes back through
 * discoveryLiveData, whose observer either replaces the adapter items and rebuilds the grid's span
 * lookup, or appends the new items. Tapping a card packs that room into an Intent and starts the
 * living room, while settled scrolls, refreshes and returns to the page send exposure records for
 * the cards on screen. Most other methods read the view model, adapters or layout managers that
 * initViewsAndEvents creates.
 */
package com.dallevex.nimo.discovery.view.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.discovery.model.serviceapi.response.FindRecommendedInfoList;
import com.dallevex.nimo.discovery.model.serviceapi.response.LiveTagBean;
import com.dallevex.nimo.discovery.model.serviceapi.response.NewDiscoveryResponseBean;
import com.dallevex.nimo.discovery.model.serviceapi.response.RoomScreenshotsBean;
import com.dallevex.nimo.discovery.view.adpater.DiscoveryAdapter;
import com.dallevex.nimo.discovery.view.adpater.LiveTagAdapter;
import com.dallevex.nimo.discovery.view.adpater.base.IOnRecycleViewItemClickListener;
import com.dallevex.nimo.room_list.ui.DiscoveryBottomDialog;
import com.dallevex.nimo.discovery.viewmodel.DiscoveryViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.event.ResourceLanguageChangeEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.LoginStateEvent;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.network.NetworkManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class DiscoveryFragment extends BaseFragment implements
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Labels are requested only while the tag list holds 22 entries or fewer, both in
     * onNetworkConnected and in loadData.
     */
    public static final int MAX_PREFETCH_SIZE = 22;
    private static final int DEFAULT_PAGE_INDEX = 1;
    /**
     * Columns in the grid, so a span size of 2 makes an item fill a whole row.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Delay in milliseconds between setting a refreshed page and recording its visible items.
     */
    private static final int REFRESH_DELAY_MS = 300;

    @BindView(R.id.discovery_main_root_container)
    CoordinatorLayout mRootContainer;
    @BindView(R.id.discovery_main_rv)
    SnapPlayRecyclerView mDiscoveryRvView;
    @BindView(R.id.rv_live_tag)
    RecyclerView mTagRvView;
    @BindView(R.id.abl_live_main)
    AppBarLayout mAppBarLayout;

    private LiveTagAdapter tagAdapter;
    private CommonLoaderMoreView loadMoreView;
    private DiscoveryAdapter discoveryAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager tagLayoutManager;
    private DiscoveryViewModel viewModel;

    /**
     * Set by a content-language event and cleared in onUserVisible once it has forced a refresh.
     */
    private boolean languageChanged = false;

    /**
     * Posted from handleResponse after a refresh. Because it is removed before each post,
     * refreshes that arrive close together leave only one run pending.
     */
    private Runnable trackExposureTask = new Runnable() {
        @Override
        public void run() {
            trackVisibleItems();
        }
    };

    /**
     * Posted by loadData 3000 ms ahead. handleResponse removes it, so it only stops the spinner
     * when no response arrives within that time.
     */
    private Runnable stopRefreshTask = new Runnable() {
        @Override
        public void run() {
            mDiscoveryRvView.setRefreshing(false);
        }
    };

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.dicovery_main_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    /**
     * Shows the refresh spinner only while the feed is still empty. Labels are reloaded only when
     * Lock.tryLock() succeeds and the tag list has at most MAX_PREFETCH_SIZE entries. viewModel is
     * dereferenced here, so this depends on initViewsAndEvents having already run.
     */
    @Override
    protected void onNetworkConnected(int type) {
        if (discoveryAdapter != null) {
            List<FindRecommendedInfoList> items = discoveryAdapter.getItems();
            if (items == null || items.size() < 1) {
                mDiscoveryRvView.setRefreshing(true);
            }
        }
        if (Lock.tryLock()) {
            if (viewModel.liveTags.size() <= MAX_PREFETCH_SIZE) {
                viewModel.loadLabels();
            }
        }
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onFirstPositionTop(int count) {

    }

    @Override
    public void onScroll(int firstItem, int visibleItemCount, boolean isScrolledDown) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
    }

    /**
     * The first time the page is shown, a long refresh starts here rather than in
     * initViewsAndEvents.
     */
    @Override
    protected void onFirstUserVisible() {
        mDiscoveryRvView.setLongRefreshing(true);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    protected void initViewsAndEvents() {
        EventBusManager.register(this);
        // The view model is scoped to the host activity, so liveTags, the sort mode and the
        // recycled pool outlive this fragment's view. selectedTagIndex restarts at 0 with each new
        // view and then counts settled scrolls.
        viewModel = ViewModelProviders.of(getActivity())
                .get(DiscoveryViewModel.class);
        viewModel.selectedTagIndex = 0;

        loadMoreView = (CommonLoaderMoreView) mDiscoveryRvView.getLoadMoreFooterView();
        discoveryAdapter = new DiscoveryAdapter(new ArrayList<>());
        gridLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        mDiscoveryRvView.setItemAnimator(null);
        // The shared pool is emptied before it is attached, so holders kept from an earlier view
        // are not handed to this adapter.
        viewModel.defaultResponse.getRecycledViewPool().clear();
        mDiscoveryRvView.setRecycledViewPool(viewModel.defaultResponse.getRecycledViewPool());
        gridLayoutManager.setRecycleChildrenOnDetach(true);
        mDiscoveryRvView.setOnRefreshListener(this);
        mDiscoveryRvView.setOnLoadMoreListener(this);
        mDiscoveryRvView.setLayoutManager(gridLayoutManager);
        mDiscoveryRvView.setRecycleViewAdapter(discoveryAdapter);

        // Built over viewModel.liveTags. The labels observer calls notifyDataSetChanged when new
        // labels arrive.
        tagAdapter = new LiveTagAdapter(viewModel.liveTags);
        tagLayoutManager = new LinearLayoutManager(getActivity());
        tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagRvView.setLayoutManager(tagLayoutManager);
        mTagRvView.setAdapter(tagAdapter);

        observeViewModel();
        registerDayNightListener();
        // Clicks go through openLivingRoom, which looks the card up by adapter position.
        discoveryAdapter.setOnItemClickListener((view, position) -> openLivingRoom(view, position));

        mDiscoveryRvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. Each settled scroll bumps the
                // counter, so the second stop after a fresh view sends times "2", and exposures
                // are then recorded for whatever is now on screen.
                if (newState == 0) {
                    viewModel.selectedTagIndex ++;
                    Map<String, String> stringHashMap = new HashMap<>();
                    stringHashMap.put("times", "" + viewModel.selectedTagIndex);
                    DataTrackerManager.getInstance().onEvent("usr/slip/alllive_down", stringHashMap);
                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        tagAdapter.setOnItemClickListener(new IOnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the tag adapter's items. The view model handles the
                // selection, and the feed then jumps to the top and refreshes, keeping the current
                // sort mode because sortMode is 0.
                LiveTagBean livzeTagBean = tagAdapter.getItems().get(position);
                viewModel.onTagClick(view, livzeTagBean, "1");
                scrollToTopAndRefresh(0, false);

            }
        });

        // This listener only reports the pull gesture. The data reload itself comes from
        // setOnRefreshListener(this), which leads to loadData.
        mDiscoveryRvView.setOnReleaseRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                Map<String, String> mapTemp = new HashMap<>();
                DataTrackerManager.getInstance().onEvent("usr/click/slide_down", mapTemp);
            }
        });
    }

    /**
     * Positions at or beyond the adapter's size, and null items, are ignored. The extras carry the
     * ids, business type, loc, a sort label, the trace id and the 1-based position. The trace id
     * is empty when no response is held. The loading picture is the url of the first screenshot
     * whose key is 2.
     */
    private void openLivingRoom(View itemView, int position) {
        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
        List<FindRecommendedInfoList> items = discoveryAdapter.getItems();
        if (items != null && position < items.size()) {
            FindRecommendedInfoList discoverRecommendedInfoList = items.get(position);

            if (discoverRecommendedInfoList != null) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "discover");
                bundle.putLong("roomId", discoverRecommendedInfoList.getId());
                bundle.putLong("anchorId", discoverRecommendedInfoList.getAnchorId());
                bundle.putInt("bussiness_type", discoverRecommendedInfoList.getBusinessType());
                bundle.putInt("loc", discoverRecommendedInfoList.getLoc());
                // A getSortMode() of 1 is labelled "Audience size" and every other mode is "AI
                // recommend". The same mapping is used in the click and exposure records.
                bundle.putString("discovery_from", viewModel.getSortMode() == 1 ? "Audience size" : "AI recommend");

                if (viewModel.discoveryLiveData != null && viewModel.discoveryLiveData.getValue() != null) {
                    bundle.putString("discovery_traceid", viewModel.discoveryLiveData.getValue().getTraceid());
                } else {
                    bundle.putString("discovery_traceid", "");
                }

                bundle.putInt("discovery_reason", discoverRecommendedInfoList.getRecommendReasonId());
                // The position is 1-based, so the card at adapter position 4 is sent as 5.
                bundle.putInt("discovery_position", position + 1);

                // The room type is turned into a string and parsed with Integer.parseInt before it
                // is stored as a long extra.
                if (!CommonUtil.isEmpty(String.valueOf(discoverRecommendedInfoList.getRoomType()))) {
                    bundle.putLong("room_type_list", Integer.parseInt(String.valueOf(discoverRecommendedInfoList.getRoomType())));
                }

                List<RoomScreenshotsBean> roomScreenshots = discoverRecommendedInfoList.getRoomScreenshots();
                if (roomScreenshots != null) {
                    for (RoomScreenshotsBean screenshotsBean : roomScreenshots) {
                        if (screenshotsBean.getKey() == 2) {
                            bundle.putString("loading_pic_url", screenshotsBean.getUrl());
                            break;
                        }
                    }
                }
                intent.putExtras(bundle);

                viewModel.hasPendingRefresh = true;
                ImageView imageView = (ImageView) itemView.findViewById(R.id.cover);
                LivingRoomUtil.saveCoverImage(imageView);

                // When the card has at least one VCodeLines2 entry, the room starts through
                // startLivingRoom with a RoomBean copied from the card's ids, types, line info and
                // stream package. Otherwise only the Intent is used.
                if (discoverRecommendedInfoList.getRoomLineInfo() != null && discoverRecommendedInfoList.getRoomLineInfo().getVCodeLines2() != null
                        && discoverRecommendedInfoList.getRoomLineInfo().getVCodeLines2().size() > 0) {
                    RoomBean roomBean = new RoomBean();
                    roomBean.setRoomType(discoverRecommendedInfoList.getRoomType());
                    roomBean.setBusinessType(discoverRecommendedInfoList.getBusinessType());
                    roomBean.setId(discoverRecommendedInfoList.getId());
                    roomBean.setAnchorId(discoverRecommendedInfoList.getAnchorId());
                    roomBean.setRoomLineInfo(discoverRecommendedInfoList.getRoomLineInfo());
                    roomBean.setmStreamPkg(discoverRecommendedInfoList.getmStreamPkg());
                    LivingFloatingVideoUtil.startLivingRoom(getActivity(), intent, roomBean);
                } else {
                    LivingFloatingVideoUtil.startLivingRoomDirectly(getActivity(), intent);
                }

                // The click record mirrors the exposure fields built in trackVisibleItems. Here
                // ref and refid are empty, where exposures use "not_fill".
                Map<String, String> map = new HashMap<>();
                map.put("position", "" + (position + 1));
                map.put("streamerudbid", "" + discoverRecommendedInfoList.getAnchorId());
                map.put("liveroomid", "" + discoverRecommendedInfoList.getRoomType());
                map.put("state", viewModel.getSortMode() == 1 ? "Audience size" : "AI recommend");
                map.put("cref", "Live页/" + (position + 1));
                map.put("crefid", "6");
                map.put("ref", "");
                map.put("refid", "");
                if (viewModel.discoveryLiveData != null && viewModel.discoveryLiveData.getValue() != null) {
                    map.put("traceid", viewModel.discoveryLiveData.getValue().getTraceid());
                } else {
                    map.put("traceid", "");
                }
                map.put("reason", discoverRecommendedInfoList.getRecommendReasonId() + "");
                map.put("loc", "" + discoverRecommendedInfoList.getLoc());
                DataTrackerManager.getInstance().onEvent("usr/click/alllive_recommend_live", map);

                Map<String, String> mapTemp = new HashMap<>();
                mapTemp.put("from", viewModel.getSortMode() == 1 ? "Audience size" : "AI recommend");
                DataTrackerManager.getInstance().onEvent("non_full_live_enter", mapTemp);

                // Filter params 0, 1 and 2 fill language, tag and label, the same mapping used
                // when a filter is applied from the dialog.
                Map<String, String> mapTag = new HashMap<>();
                mapTag.put("tag", viewModel.buildFilterParam(1));
                mapTag.put("language", viewModel.buildFilterParam(0));
                mapTag.put("label", viewModel.buildFilterParam(2));
                DataTrackerManager.getInstance().onEvent("usr/alllive_filter/click_live_withtag", mapTag);
            }

        }

    }

    /**
     * Observed with this fragment as lifecycle owner. A day/night switch only redraws the tag
     * strip.
     */
    private void registerDayNightListener() {
        NiMoMessageBus.getInstance().getChannel("dayNightChange", Boolean.class)
                .observe(this, nightMode -> onDayNightChanged(nightMode));
    }

    private void onDayNightChanged(Boolean isNightModel) {

        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Turns the visible grid positions into one batched exposure event. A first position of 1 is
     * widened to 0 so that item 0 is also sent. Positions index the adapter's items directly, and
     * the loop stops at the end of the list. It returns without sending if the adapter or its list
     * is null, and sends nothing when the range is invalid, for example when both positions are -1
     * on an empty grid. Example: first 1 and last 4 become 0..4, giving five maps with positions
     * "1" to "5".
     */
    public void trackVisibleItems() {
        int first = gridLayoutManager.findFirstVisibleItemPosition();
        if (first == 1) {
            first = 0;
        }
        int last = gridLayoutManager.findLastVisibleItemPosition();

        List<Map<String, String>> data = new ArrayList<>();
        if (first >= 0 && last >= 0 && last >= first) {
            for (int i = first; i <= last; i++) {
                if (discoveryAdapter == null || discoveryAdapter.getItems() == null) {
                    return;
                }

                if (i >= discoveryAdapter.getItems().size()) {
                    break;
                }

                FindRecommendedInfoList item = discoveryAdapter.getItems().get(i);
                if (item != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("position", "" + (i + 1));
                    map.put("streamerudbid", "" + item.getAnchorId());
                    map.put("liveroomid", "" + item.getRoomType());
                    map.put("state", viewModel.getSortMode() == 1 ? "Audience size" : "AI recommend");
                    map.put("cref", "Live页/" + (i + 1));
                    map.put("crefid", "6");
                    map.put("ref", "not_fill");
                    map.put("refid", "not_fill");
                    map.put("loc", "" + item.getLoc());

                    if (viewModel.discoveryLiveData != null && viewModel.discoveryLiveData.getValue() != null) {
                        map.put("traceid", viewModel.discoveryLiveData.getValue().getTraceid());
                    } else {
                        map.put("traceid", "not_fill");
                    }

                    map.put("reason", item.getRecommendReasonId() + "");
                    data.add(map);
                }

            }
            DataTrackerManager.getInstance().onMultiEvent("sys/show/alllive_recommend_live", data, null);
        }
    }

    @Override
    public void onLoadMore() {
        // While the footer shows LOADING, further load-more calls are ignored. The observer moves
        // the footer to TIPS or GONE when a non-empty page arrives.
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.fetchDiscovery(false);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Called by pull-to-refresh and by the retry buttons. It schedules stopRefreshTask, requests
     * the first page, and, when offline, disables pull-to-refresh and shows the network error.
     * Labels are requested whether or not the network is up.
     */
    public void loadData() {
        mDiscoveryRvView.postDelayed(stopRefreshTask, 3000);
        viewModel.fetchDiscovery(true);

        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            mDiscoveryRvView.setRefreshEnabled(false);
            mDiscoveryRvView.setRefreshing(false);
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry only runs when Lock.tryLock() succeeds. It re-enables
                    // pull-to-refresh before loading again, because the offline path turned it
                    // off.
                    if (Lock.tryLock()) {
                        hideNetWorkError();
                        mDiscoveryRvView.setRefreshEnabled(true);
                        mDiscoveryRvView.setRefreshing(true);
                        loadData();
                    }
                }
            });
        }

        if (viewModel.liveTags.size() <= MAX_PREFETCH_SIZE) {
            viewModel.loadLabels();
        }
    }

    @Subscribe
    public void onContentLanguageChanged(ResourceLanguageChangeEvent event) {
        // Only event code 4000 marks the change. The refresh itself waits until the page is next
        // shown.
        if (event != null && event.getEventCode() == 4000) {
            languageChanged = true;
        }
    }

    @Subscribe
    public void onLoginStateEvent(LoginStateEvent event) {
        // A login change only refreshes the user id held by the view model.
        viewModel.updateUdbUserId();
    }

    private void observeViewModel() {
        viewModel.discoveryLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object newValue) {
                handleResponse((NewDiscoveryResponseBean) newValue);
            }

            public void handleResponse(@Nullable NewDiscoveryResponseBean response) {
                // Every response cancels the 3000 ms fallback and stops the spinner. An error
                // disables load-more and shows a retry that starts a new refresh.
                mDiscoveryRvView.removeCallbacks(stopRefreshTask);
                mDiscoveryRvView.setRefreshing(false);
                if (response.isError()) {
                    mDiscoveryRvView.setLoadMoreEnabled(false);
                    toggleNetworkError(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideNetWorkError();
                            mDiscoveryRvView.setRefreshEnabled(true);
                            mDiscoveryRvView.setRefreshing(true);
                            loadData();
                        }
                    });
                } else if (response.isEmpty()) {
                    // For an empty page, every position spans both columns and the adapter
                    // stretches its content to fill the height.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return SPAN_COUNT;
                        }
                    });
                    mDiscoveryRvView.setLoadMoreEnabled(false);
                    discoveryAdapter.setFillEmptyHeight(true);
                    discoveryAdapter.setItems(response.getFindRecommendedInfoList());
                } else {
                    // Load-more stays off after the last page, where the footer shows TIPS.
                    // Otherwise the footer is hidden until the next load.
                    mDiscoveryRvView.setLoadMoreEnabled(!response.isIsLastDate());
                    if (response.isIsLastDate()) {
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                    } else {
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                    }

                    if (response.isRefresh()) {
                        // This lookup captures the response it was built for. Example with 10
                        // items: positions 0 and 11 span both columns, positions 1–10 take the span
                        // of items 0–9, and any other position spans 1. Positions added by later
                        // pages therefore fall through to 1.
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (response.getFindRecommendedInfoList() == null) {
                                    return SPAN_COUNT;
                                } else {
                                    // first and last rows take the full width
                                    if (position == response.getFindRecommendedInfoList().size() + 1 || position == 0) {
                                        return SPAN_COUNT;
                                    } else if (position <= response.getFindRecommendedInfoList().size()) {
                                        int index = position - 1;
                                        if (index >= 0) {
                                            return response.getFindRecommendedInfoList().get(index).getSpanSize();
                                        }
                                    }
                                }
                                return 1;
                            }
                        });
                        // On refresh the items are replaced and the exposure task is re-armed
                        // REFRESH_DELAY_MS later.
                        hideLoading();
                        mDiscoveryRvView.setRefreshEnabled(true);
                        discoveryAdapter.setItems(response.getFindRecommendedInfoList());
                        mDiscoveryRvView.removeCallbacks(trackExposureTask);
                        mDiscoveryRvView.postDelayed(trackExposureTask, REFRESH_DELAY_MS);
                    } else {
                        // Before a page is appended, a placeholder FindRecommendedInfoList(true)
                        // is added straight into the item list when four things hold. The current
                        // count is even and non-zero, the view model has reached the end, and the
                        // new page's first item has view type 3. Example: with 10 items, such a
                        // page makes the placeholder item 11, and the page follows it.
                        if (discoveryAdapter.getItemCount() % 2 == 0 && response.getFindRecommendedInfoList() != null
                                && response.getFindRecommendedInfoList().size() != 0 && response.getFindRecommendedInfoList().get(0).getViewType() == 3
                                && viewModel.hasReachedEnd && discoveryAdapter.getItemCount() != 0) {
                            discoveryAdapter.getItems().add(new FindRecommendedInfoList(true));
                        }
                        discoveryAdapter.appendItems(response.getFindRecommendedInfoList());
                    }
                }
            }
        });

        // Type 0 scrolls to the top and starts a long refresh, and type 1 opens the filter dialog.
        // Null and any other value do nothing.
        viewModel.requestTypeLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object newValue) {
                handleFilterSelected((Integer) newValue);
            }

            public void handleFilterSelected(@Nullable Integer type) {
                if (type == null) {
                    return;
                }

                switch (type) {
                    case 0:
                        scrollToTopAndRefresh(0, true);
                        break;
                    case 1:
                        DiscoveryBottomDialog discoveryBottomDialog = new DiscoveryBottomDialog(getContext(), viewModel) {
                            @Override
                            public void onFilterApplied(int filter) {
                                tagAdapter.notifyDataSetChanged();
                                scrollToTopAndRefresh(filter, false);

                                Map<String, String> map = new HashMap<>();
                                map.put("language", viewModel.buildFilterParam(0));
                                map.put("tag", viewModel.buildFilterParam(1));
                                map.put("label", viewModel.buildFilterParam(2));
                                DataTrackerManager.getInstance().onEvent("usr/alllive_filter/apply", map);
                            }

                            @Override
                            public void onFilterReset() {
                                tagAdapter.notifyDataSetChanged();
                            }
                        };
                        discoveryBottomDialog.show();
                        break;
                    default:
                }
            }
        });

        // Any result other than true, including null or a missing tag adapter, requests labels
        // again. A failed load is therefore retried on each emission.
        viewModel.labelsLoadedLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object newValue) {
                handleLabelsLoaded((Boolean) newValue);
            }

            public void handleLabelsLoaded(@Nullable Boolean success) {
                if (success != null && success && tagAdapter != null) {
                    tagAdapter.notifyDataSetChanged();
                } else {
                    viewModel.loadLabels();
                }
            }
        });
    }

    /**
     * A sortMode of 0 keeps the view model's current mode. The spinner starts 100 ms after the app
     * bar expansion and the scroll to the top are requested, and longTime selects
     * setLongRefreshing over setRefreshing.
     */
    public void scrollToTopAndRefresh(int sortMode, boolean longTime) {
        if (sortMode != 0) {
            viewModel.setSortMode(sortMode);
        }
        mAppBarLayout.setExpanded(true);
        mDiscoveryRvView.scrollToPosition(0);
        mDiscoveryRvView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (longTime) {
                    mDiscoveryRvView.setLongRefreshing(true);
                } else {
                    mDiscoveryRvView.setRefreshing(true);
                }

            }
        }, 100);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Stale or language-changed content triggers a long refresh from the top plus a label
        // reload. The flag is then cleared so the next visit does not refresh again. Otherwise
        // only exposures for the current screen are recorded.
        if (languageChanged || viewModel.isRefreshExpired()) {
            scrollToTopAndRefresh(0, true);
            viewModel.loadLabels();
            languageChanged = false;
        } else {
            trackVisibleItems();
        }
    }
}
