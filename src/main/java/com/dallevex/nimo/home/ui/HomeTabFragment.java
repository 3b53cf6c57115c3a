/*
 * Shows one home tab's live-room feed as a two-column staggered grid, with a banner header, an
 * optional label row and an operation strip, and acts as the presenter's view. initViews reads the
 * tab descriptor from the arguments and builds the adapter, listeners and view models, so it must
 * run before the other methods touch them. Loading starts in loadData, pull-to-refresh, load-more
 * and the scroll helper, which all funnel into sendRequest. Results return through the show*
 * callbacks, which move pageIndex forward or switch to cache mode when pages run out. Exposure
 * reports are debounced through a Handler and run 500ms after scrolling settles or the tab becomes
 * visible.
 */
package com.dallevex.nimo.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.GameTabOperationView;
import com.dallevex.nimo.app_main.reporter.HomeVoiceRoomReporter;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.nimo.banner.BannerPageChangeListener;
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.DataManagerOwner;
import com.dallevex.nimo.commons.base.FragmentStub;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.HomeTabShowBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.home.ui.adapter.HomeShowTabAdapter;
import com.dallevex.nimo.home.ui.adapter.HomeTabRecyclerViewAdapter;
import com.dallevex.nimo.home.ui.newhome.HomeTabSpecialAdapterItemDecoration;
import com.dallevex.nimo.home.ui.presenter.HomeTabPresenter;
import com.dallevex.nimo.home.ui.shortplay.ShortPlayLivingAnchorStore;
import com.dallevex.nimo.home.ui.utils.HomeTabScrollerLoadDataHelper;
import com.dallevex.nimo.home.ui.view.HomeTabView;
import com.dallevex.nimo.home.ui.viewmodel.HomeDataManager;
import com.dallevex.nimo.home.ui.viewmodel.HomeTabViewModel;
import com.dallevex.nimo.home.ui.widget.MyVoiceRoomHeader;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemClickReport;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure;
import com.dallevex.nimo.homepage.homestyle.HomeDynamicStyleViewModel;
import com.dallevex.nimo.homepage.listener.BaseLiveItemClickListener;
import com.dallevex.nimo.homepage.util.LiveItemUtilKt;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceDownloader;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.switch_config.bean.HomeDynamicStyleBean;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.tracker.HomeTabReporter;
import com.dallevex.nimo.tracker.LiveCardReporter;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.EntertainmentLable;
import com.calnorel.wup.nimo_buss.GetEntertainmentLableRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.TopTabView;
import com.calnorel.wup.nimorank.VoiceRankEntryRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libmonitor.cover.HomeCoverLoadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The same instance is the presenter's view and the list's refresh and load-more listener, so user
 * paging gestures and their results both pass through here.
 */
public class HomeTabFragment extends BaseFragment<HomeTabView, HomeTabPresenter> implements HomeTabView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Injected from the layout named in getLayoutId. The banner is added to its header container,
     * and reportExposure subtracts that container's child count to turn adapter positions into
     * data indexes.
     */
    @BindView(R2.id.rv_anchor_list)
    SnapPlayRecyclerView mRecyclerView;
    @BindView(R2.id.rl_container)
    FrameLayout mRootContainer;

    /**
     * Tab descriptor parcelled into the arguments under "tabView". Its room type and template type
     * pick the tab's variant, and most methods null-check it.
     */
    private TopTabView topTabView;
    private BannerViewContainer bannerContainer;
    private MyVoiceRoomHeader voiceRoomHeader;
    private CommonLoaderMoreView loadMoreView;
    private GameTabOperationView gameOperationView;

    /**
     * Set to true by refreshIfEmpty, onRefresh and onLoadMore and passed to every presenter load;
     * this class never resets it to false.
     */
    private boolean forceRefresh;
    /**
     * Next page to request. 0 means nothing has been requested yet, which refreshIfEmpty checks.
     * It becomes 1 on refresh or cache mode and page + 1 after any result that has more pages.
     */
    private int pageIndex = 0;
    private HomeTabViewModel tabViewModel;
    private HomeDynamicStyleViewModel dynamicStyleViewModel;
    private HomeTabScrollerLoadDataHelper scrollLoadHelper;

    private HomeTabRecyclerViewAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Remembered so setUserVisibleHint can restore banner auto-play when the tab becomes visible
     * again; showTabList sets it to bannerCount > 1.
     */
    private boolean bannerAutoPlay = false;

    /**
     * When true, sendRequest calls loadRoomList instead of loadTabData. enableCacheMode(true)
     * turns it on and onRefresh turns it off.
     */
    private boolean useCache;

    /**
     * Label picked in the label row, or null for none. Every list request carries it, and
     * showEntertainmentLabels uses it to mark the selection.
     */
    private EntertainmentLable selectedLabel = null;

    /**
     * Last list given to showTabList, kept even when empty, so the page listener can map pager
     * positions back to banner indexes.
     */
    private List bannerShowList;

    /**
     * Walks the whole ancestor chain, not only the direct parent, and returns null when no
     * ancestor is a HomePageFragment.
     */
    private HomePageFragment findHomePageFragment() {
        Fragment fragment = getParentFragment();
        while (fragment != null && !(fragment instanceof HomePageFragment)) {
            fragment = fragment.getParentFragment();
        }

        if(fragment == null) return null;
        return (HomePageFragment) fragment;
    }

    /**
     * 初始化头部banner
     */
    private void initBannerView() {
        bannerContainer = new BannerViewContainer(requireContext(), DensityUtil.dpToPx(getContext(), 12), 4);
        bannerContainer.setBannerBackGroundColor(huya.com.libcommon.R.color.color_transparent);
        bannerContainer.setOnBannerClickListener((position, data) -> onBannerClicked(position, data));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height sized to the banner
        // content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        bannerContainer.setLayoutParams(layoutParams);
        bannerContainer.setIndicator(ContextCompat.getDrawable(requireContext(), (int) huya.com.libcommon.R.drawable.home_banner_indicator));
        bannerContainer.setIndicatorPosition(1);
        bannerContainer.setPadding(0, 0, 0, 0);
        bannerContainer.setUseSmallPicture(true);
        bannerContainer.setmShouldShowEffect(false);
        // Stays hidden until showTabList receives at least one banner.
        bannerContainer.setVisibility(View.GONE);
        bannerContainer.setId(R.id.layout_banner);
        mRecyclerView.addHeaderView(bannerContainer);
        bannerContainer.addOnPageChangeListener(new BannerPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                List bannerList = bannerShowList;
                int bannerCount = bannerList != null ? bannerList.size() : 0;
                if(bannerCount > 0) {
                    // Reduces the pager position modulo the banner count. For example, with 3
                    // banners, pager position 7 reports banner index 1.
                    int realPos = position % bannerCount;
                    HomeTabReporter.trackBannerShow(realPos, bannerList, isPageIdle(), "tab");

                    if (topTabView != null) {
                        HomeDataReport.reportNewHomeBannerShowWithCategory("category", String.valueOf(topTabView.getRoomType()),realPos, bannerContainer.getBannerData());
                    }

                }
            }
        });
    }

    /**
     * 初始化小标签
     */
    private void initEntertainmentLabels() {
        // The label row is only wired when the ABTestManager switch is on and both the tab and the
        // view model exist. Otherwise no observer is registered and no label click listener is
        // set.
        if (tabViewModel == null || topTabView == null || !ABTestManager.getInstance().isShowTabUseTag()) return;
        // The observer is tied to this fragment's lifecycle, and each response it receives is
        // pushed into the adapter by showEntertainmentLabels.
        tabViewModel.getEntertainmentLable().observe(this, new Observer<GetEntertainmentLableRsp>() {
            @Override
            public void onChanged(GetEntertainmentLableRsp rsp) {
                showEntertainmentLabels(rsp);
            }
        });

        tabViewModel.loadEntertainmentLable(topTabView.roomType);

        // Picking a label stores it and runs a full refresh, so the list restarts from page 1
        // filtered by that label.
        adapter.setShowTabClickListener(new HomeShowTabAdapter.IOnClickListener() {
            @Override
            public void onLabelClick(int position, EntertainmentLable label) {
                selectedLabel = label;
                onRefresh();
            }
        });
    }

    private boolean isVoiceRoomTab() {
        // Matches a fixed room type. initViews uses it to pick the "voiceroomtab_tag" source and
        // turn on tag views.
        return topTabView != null && topTabView.getRoomType() == 420L;
    }

    private boolean isLiveShowTab() {
        return topTabView != null && topTabView.getRoomType() == 185L;
    }

    private boolean isSpecialTemplate() {
        // When this holds, sendRequest also asks the presenter for the voice rank entry, which
        // comes back through showVoiceRank.
        return topTabView != null && topTabView.getTemplateType() == 3;
    }

    private void onBannerClicked(int position, BannerBean bean) {
        // Tracks the click, lets the presenter handle navigation, and then sends a home event with
        // the banner id and, when a tab is known, its room type as category_id.
        HomeTabReporter.trackBannerClick(position, bean, "tab");
        ((HomeTabPresenter) presenter).onBannerClick(requireContext(), bean);

        if (bean != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("bannerid", String.valueOf(bean.getId()));

            if (topTabView != null) {
                params.put("category_id", String.valueOf(topTabView.getRoomType()));
            }

            HomeDataReport.reportHomeEvent("usr/click/banne/click", "category", position, params);
        }
    }

    private void applyDynamicStyle(HomeDynamicStyleBean bean) {
        // Any non-null skin config only clears the list padding; a null emission leaves the
        // padding as it is.
        if (bean != null) {
            mRecyclerView.setPadding(0, 0, 0, 0);

        }
    }

    /**
     * 进入直播间或者标签二级页面
     */
    private void onRoomItemClick(View view, RoomBean roomBean, EntertainmentLable entertainmentLable, int position) {
        if (roomBean == null) {
            return;
        }
        // The clicked view id picks the target: the tag text opens the category list for the
        // room's own type, and any other view opens the living room.
        if (view.getId() == R.id.tv_show) {
            //进入标签二级页面
            String gameName = roomBean.roomTheme;
            Bundle bundle = new Bundle();
            // The room type is turned into a String by concatenation because the category page
            // reads it with getString.
            bundle.putString("categoryId", roomBean.roomType + "");
            bundle.putInt("from", 7);
            bundle.putString("gameName", gameName);
            bundle.putString("toLivingFrom", "live_card_tag");
            bundle.putInt("templateType", roomBean.getTemplateType());
            PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);

            LiveCardReporter.getReporter().reportTagClick(roomBean.anchorId, roomBean.roomType, "home");
        } else {
            Intent intent = new Intent();
            intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            Bundle bundle = new Bundle();
            bundle.putString("from", "home_tab");
            bundle.putLong("roomId", roomBean.getId());
            bundle.putLong("anchorId", roomBean.getAnchorId());
            bundle.putLong("room_type_list", roomBean.getRoomType());
            bundle.putInt("templateType", roomBean.getTemplateType());
            bundle.putInt("businessType", roomBean.getBusinessType());

            if (topTabView != null) {
                // The tab's room type travels as outside_category, separate from the room's own
                // type, which is passed as room_type_list.
                bundle.putLong("outside_category", topTabView.getRoomType());
            }

            if (roomBean.getRoomType() == 420L) {
                HomeVoiceRoomReporter.INSTANCE.reportEnterOwnClick("feed");
            }

            List<HomeRoomScreenShotBean> homeRoomScreenShotBeanList = roomBean.getRoomScreenshots();
            if (homeRoomScreenShotBeanList != null) {
                for (HomeRoomScreenShotBean homeRoomScreenShotBean : homeRoomScreenShotBeanList) {
                    // Uses the first screenshot whose key equals 2 as the loading picture. When no
                    // screenshot matches, the extra is not put at all.
                    if (homeRoomScreenShotBean.getKey() == 2) {
                        bundle.putString("loading_pic_url", homeRoomScreenShotBean.getUrl());
                        break;
                    }
                }
            }

            intent.putExtras(bundle);
            // Navigation goes through LivingFloatingVideoUtil with the room bean, and only
            // afterwards is the room's source recorded on LivingRoomManager.
            LivingFloatingVideoUtil.gotoLivingRoomWithRoom(getActivity(), intent, roomBean);
            LivingRoomManager.getInstance().setRoomTag(roomBean.getSource());

            // Two reports are made. The tab-room click is sent whenever reportTabEvent finds a
            // tab, and the live click puts the label id, or an empty string when there is no
            // label, into its "tab" field.
            reportTabEvent("usr/click/tab/room", position, roomBean.getAnchorId(),
                    roomBean.getStrategy(), roomBean.getSource(), roomBean.getRoomType());
            if (topTabView != null) {
                reportLiveClick("usr/click/live/click", position, roomBean.getAnchorId(),
                        entertainmentLable != null ? String.valueOf(entertainmentLable.id) : "", roomBean.getStrategy(),
                        roomBean.getSource(), roomBean.getRoomType());
            }

        }
    }

    private void onPopularityClick(View view, int position, int categoryId) {
        Intent intent = new Intent(requireActivity(), PopularityActivity.class);
        // The target page reads room type and initial page from static Companion fields, so they
        // must be set before startActivity.
        PopularityActivity.Companion.setRoomType(topTabView.getRoomType());
        PopularityActivity.Companion.setInitialPage(position);
        startActivity(intent);
        HomeDataReport.reportPopularAreaButtonClick(position);

    }

    private void scrollToTopAndRefresh() {
        // Jumps to the top first, then turns on the refresh indicator 200ms later. The null check
        // covers the view being gone when the delayed runnable runs.
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(true);
                }
            }
        }, 200);

    }

    /**
     * 发送首页tab请求接口
     */
    private void sendRequest(boolean isRefresh) {
        LogUtil.infoFormat("HomeTabFragment", "sendRequest: isRefresh=%s, hash=%s", isRefresh, hashCode());
        // Being offline only shows a toast; the request below is still sent.
        if (!NetworkManager.isNetworkAvailable(AppProvider.getContext())) {
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.network_error);
        }

        if (topTabView != null && presenter != null) {
            // 发送请求获取游戏列表
            if (useCache) {
                ((HomeTabPresenter)presenter).loadRoomList(selectedLabel, topTabView, pageIndex, forceRefresh);
            } else {
                ((HomeTabPresenter)presenter).loadTabData(selectedLabel, topTabView, pageIndex, forceRefresh);
                if(isSpecialTemplate()) {
                    ((HomeTabPresenter)presenter).loadVoiceRankEntry();
                }
            }

            // Only refreshes reload labels, banners, entertainment labels and the voice room
            // header; next-page requests skip them.
            if (isRefresh) {
                ((HomeTabPresenter)presenter).loadLabels(topTabView.roomType, forceRefresh);
                ((HomeTabPresenter)presenter).loadBanners(topTabView.roomType, forceRefresh);

                if(tabViewModel != null && topTabView != null) {
                    tabViewModel.loadEntertainmentLable(topTabView.roomType);
                }

                if (voiceRoomHeader != null) {
                    // Without user info the voice room header is hidden. With user info it is
                    // loaded only for the fixed voice-room type.
                    if (!UserMgr.getInstance().hasUserInfo()) {
                        voiceRoomHeader.setVisibility(View.GONE);
                    } else {
                        if (topTabView.roomType == 420L) {
                            tabViewModel.loadVoiceRoom();
                        }
                    }
                }
            }

        }
    }

    /**
     * Turning cache mode on resets to page 1, stops load-more and requests the first cached page
     * at once. Turning it off only clears the flag and leaves the request to the caller.
     */
    private void enableCacheMode(boolean flag) {
        useCache = flag;
        if (flag) {
            pageIndex = 1;
            mRecyclerView.setLoadMoreEnabled(false);
            sendRequest(false);
        }
    }

    /**
     * "tab" holds the current tab's room type, while category_id holds the room's own type, and
     * the two can differ. Nothing is sent when no tab is known.
     */
    private void reportTabEvent(String eventKey, int position, long anchor, String strategy, String dataSource, long roomType) {
        if(topTabView == null) {
            return;
        }
        HashMap<String, String> bundle = new HashMap<>();
        bundle.put("position", String.valueOf(position));
        bundle.put("recommenduser_id", String.valueOf(anchor));
        bundle.put("tab", String.valueOf(topTabView.getRoomType()));
        bundle.put("strategy", strategy);
        bundle.put("datasource", dataSource);
        bundle.put("category_id", String.valueOf(roomType));

        DataTrackerManager.getInstance().track(eventKey, bundle);
    }

    /**
     * Same fields as reportTabEvent, except that "tab" carries the caller's string, here a label
     * id, and "from" is fixed.
     */
    private void reportLiveClick(String eventKey, int position, long anchor, String tab, String strategy, String dataSource, long roomType) {
        if(topTabView == null) {
            return;
        }
        HashMap<String, String> bundle = new HashMap<>();
        bundle.put("position", String.valueOf(position));
        bundle.put("recommenduser_id", String.valueOf(anchor));
        bundle.put("tab", tab);
        bundle.put("from", "liveshowtab_tag");
        bundle.put("strategy", strategy);
        bundle.put("datasource", dataSource);
        bundle.put("category_id", String.valueOf(roomType));

        DataTrackerManager.getInstance().track(eventKey, bundle);
    }

    /**
     * Created at field initialisation, so it posts to the looper of the thread that constructs the
     * fragment. It is used only to debounce exposure reporting.
     */
    private final Handler handler6 = new Handler();

    private void restartExposureTimer() {
        // Removing the pending task first means a burst of scroll-idle or visibility events gives
        // one report, 500ms after the last event.
        handler6.removeCallbacks(exposureTask);
        handler6.postDelayed(exposureTask, 500);
    }

    private final Runnable exposureTask = () -> reportExposure();

    private void reportExposure() {
        // Cover-load metrics are recorded before the layout checks, so they are sent even when the
        // list is not ready.
        HomeCoverLoadUtil.INSTANCE.recordResDownloading(GiftResourceDownloader.getInstance().hasPendingDownloads());

        HomeCoverLoadUtil.INSTANCE.reportLoadMemoryCover();
        if (layoutManager == null || adapter == null) {
            return;
        }
        // Only the first span's positions are used from the two-column grid.
        int[] n_first = layoutManager.findFirstVisibleItemPositions(null);
        int[] n_last = layoutManager.findLastVisibleItemPositions(null);
        if(0 < n_first.length && 0 < n_last.length) {
            int first = n_first[0];
            int last = n_last[0];
            // A negative first position is NO_POSITION, meaning nothing is visible, and nothing is
            // reported.
            if(first < 0) {
                return;
            }

            // Turns adapter positions into data indexes by subtracting the header child count plus
            // one. For example, with 1 header child and visible positions 3 to 6, indexes 1 to 4
            // are read.
            for (int index = first - (mRecyclerView.getHeaderContainer().getChildCount() + 1); index <= last - (mRecyclerView.getHeaderContainer().getChildCount() + 1); index++) {
                Object object = adapter.getItemAt(index);
                if (object instanceof RoomBean) {
                    RoomBean bean = (RoomBean) object;
                    // Rooms without a positive anchor id are left out of the room exposure event.
                    if (bean.getAnchorId() > 0) {
                        reportTabEvent("sys/pageshow/tab/room", index, bean.getAnchorId(), bean.getStrategy(),
                                bean.getSource(), bean.getRoomType());
                    }

                    /**
                     * PK曝光
                     */
                    if (bean.isPK() || (bean.getSuperscriptText() != null && bean.getSuperscriptText().equalsIgnoreCase("PK"))) {
                        // A PK flag or a superscript text equal to "PK", ignoring case, counts.
                        // The event carries only the current user's uid and the source.
                        String msg = "home_tab: " + index + " " + bean.getAnchorName();
                        LogUtil.debugWithTag("PkCoverExpose", msg);

                        HashMap<String, String> map = new HashMap<>();
                        map.put("uid", String.valueOf(UserMgr.getInstance().getCurrentUid()));
                        map.put("from", "home_tab");
                        DataTrackerManager.getInstance().track("sys/pageshow/cover/expose", map);
                    }
                }
            }
        }
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            HomeCoverLoadUtil.INSTANCE.resumeList(layoutManager, com.dallevex.nimo.libpayment.R.id.cover);
            refreshOnVisible();

            if (bannerContainer != null) {
                bannerContainer.setAutoPlay(bannerAutoPlay);
            }
        } else {
            if (bannerContainer != null) {
                bannerContainer.stopAutoPlay();
            }
        }
    }

    private void refreshOnVisible() {
        // Scrolls to the top and refreshes only when LivingRoomManager is not above its rank
        // threshold and the presenter holds cached data for this tab. The exposure timer restarts
        // either way.
        if (!LivingRoomManager.getInstance().isAboveRankThreshold()) {
            if (mRecyclerView != null && presenter != null && ((HomeTabPresenter)presenter).hasTabCache(topTabView)) {
                scrollToTopAndRefresh();
            }
        }

        restartExposureTimer();
    }

    @Override
    public void showLoading() {
        if(bannerContainer != null)
            bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public HomeTabPresenter createPresenter() {
        return new HomeTabPresenter(createDataManager());
    }

    @Override
    protected boolean isNetworkListenerEnabled() {
        return true;
    }

    /**
     * Looks for a shared data manager on the parent stub, then the parent owner, then the host
     * context, and falls back to a new instance, so the presenter never gets null.
     */
    protected HomeDataManager createDataManager() {
        Fragment parent = getParentFragment();
        HomeDataManager dataManager = null;
        if(parent instanceof FragmentStub) {
            dataManager = (HomeDataManager) ((FragmentStub)parent).getDataManager();
        } else if(parent instanceof DataManagerOwner) {
            dataManager = (HomeDataManager) ((DataManagerOwner)parent).getDataManager();
        } else if(getContext() instanceof DataManagerOwner) {
            dataManager = (HomeDataManager) ((DataManagerOwner)getContext()).getDataManager();
        }
        return dataManager == null ? new HomeDataManager() : dataManager;
    }

    @Override
    protected void loadData() {
        showStatus("", ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
        refreshIfEmpty();
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {
        LogUtil.info("HomeTabFragment", "onNetworkConnected isNeedRefresh=" + hasPendingRequest + " hash=" + hashCode());
        if (hasPendingRequest) {
            onRefresh();
        }
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab_layout;
    }

    @Override
    public void showVoiceRank(VoiceRankEntryRsp rsp) {
        if(adapter != null) {
            adapter.setVoiceRankEntry(rsp);
        }
    }

    @Override
    public void showEmptyView() {
        LogUtil.infoFormat("HomeTabFragment", "showNetError netEnable=%s hash=%s", NetworkManager.isNetworkEnabled(CommonApplication.getContext()), hashCode());
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLoadMoreEnabled(false);
        if (adapter != null && adapter.getItemCount() == 0) {
            hasPendingRequest = true;
            toggleLoadingWithRetry(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hideProgress also clears hasPendingRequest before the refresh indicator is
                    // started.
                    hideProgress();
                    mRecyclerView.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void showTabList(List bannerList) {
        int bannerCount = bannerList != null ? bannerList.size() : 0;
        if (bannerContainer != null) {
            bannerShowList = bannerList;

            if (bannerCount > 0) {
                bannerContainer.setVisibility(View.VISIBLE);
                bannerContainer.setBannerListFirst(bannerList, true);
                bannerAutoPlay = true;
                bannerContainer.setAutoPlay(true);
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
            bannerAutoPlay = bannerCount > 1;
        }
    }

    @Override
    public void showToast(String message) {
        super.showMessageWithType(TextUtils.isEmpty(message) ? getString(com.dallevex.nimo.libpayment.R.string.no_living_room_list_text) : message,
                ResourceUtils.getColorOrDefault(getContext(), huya.com.libcommon.R.color.color_transparent));
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setLoadMoreEnabled(false);
        if (adapter != null) {
            adapter.clearData();
        }
    }

    /**
     * forceRefresh is always set, but a request goes out only when pageIndex is 0 and the adapter
     * is empty. Setting pageIndex to 1 makes later calls do nothing.
     */
    public void refreshIfEmpty() {
        forceRefresh = true;
        if (pageIndex == 0 && adapter != null && adapter.getItemCount() == 0) {
            pageIndex = 1;
            sendRequest(true);
            isDataLoaded = true;
        }
    }

    public void showEntertainmentLabels(GetEntertainmentLableRsp rsp) {
        if(rsp != null && adapter != null ) {
            // With no label selected, the selected id passed is 0.
            int selectedId = selectedLabel != null ? (int)selectedLabel.id : 0;
            adapter.setEntertainmentLables(rsp.lables, selectedId, selectedLabel);
        }
    }

    @Override
    public void showTabTitle(String title) {
        // Where RegionProvider.isAbcCountry holds, the empty-list message is shown. Elsewhere the
        // list is cleared and cache mode requests page 1 of the cached room list.
        hideError();
        if (RegionProvider.isAbcCountry()) {
            showToast("");
        } else {
            if (adapter != null) {
                adapter.clearData();
            }
            enableCacheMode(true);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Clearing the flag here stops onNetworkStateChanged from retrying.
        hasPendingRequest = false;
    }

    @Override
    protected void initViews() {
        // The tab must be read first because the adapter, request methods and tab checks below all
        // depend on it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            topTabView = bundle.getParcelable("tabView");
        }

        scrollLoadHelper = new HomeTabScrollerLoadDataHelper(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                // The helper reports a page number. Page 1 or less is ignored because first pages
                // come from the refresh paths.
                if (integer != null && integer > 1) {
                    sendRequest(false);
                }
                return null;
            }
        });

        // The tab view model is scoped to this fragment, while the style view model is scoped to
        // the activity and shared with the other tabs.
        tabViewModel = ViewModelProviders.of(this).get(HomeTabViewModel.class);
        dynamicStyleViewModel = ViewModelProviders.of(requireActivity()).get(HomeDynamicStyleViewModel.class);
        dynamicStyleViewModel.getSkinConfigLiveData().observe(this, bean -> applyDynamicStyle(bean));

        initBannerView();
        loadMoreView = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        String from;
        boolean showTagView = false;
        // The source string labels exposure and click reports. Tag views are shown only for the
        // live-show and voice-room tabs.
        if (isLiveShowTab()) {
            from = "liveshowtab_tag";
            showTagView = true;
        } else if(isVoiceRoomTab()) {
            from = "voiceroomtab_tag";
            showTagView = true;
        } else {
            from = "home_tab";
        }
        LogUtil.info("HomeTabFragment", "initViewsAndEvents into: " + topTabView.gameName);
        adapter = new HomeTabRecyclerViewAdapter(this, getContext(), topTabView.getType() == 4, topTabView != null ? topTabView.roomType : 0, topTabView != null ? topTabView.gameName : "");
        adapter.setShowTagView(showTagView);
        adapter.setLiveItemExposure(new HomeLiveItemExposure(from));
        adapter.setLiveItemClickListener(new BaseLiveItemClickListener(from) {
            @Override
            public Activity getActivity() {
                return HomeTabFragment.this.getActivity();
            }

            @Override
            public void onLiveRoomReport(View view, int position, LiveRoomView bean) {
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    if (topTabView != null) {
                        bundle.putLong("outside_category", topTabView.getRoomType());
                    }
                    if (bean.getRoomType() == 420L) {
                        HomeVoiceRoomReporter.INSTANCE.reportEnterOwnClick("feed");
                    }
                    // The listener's source is used unless the clicked data item is local data,
                    // which is reported as "tab_bottom". The index check and catch keep a failed
                    // lookup or cast from stopping navigation.
                    String from = getFrom();
                    if (adapter != null && adapter.getItemCount() > 0 && position >= 0  && position < adapter.getItemCount()) {
                        if(adapter.copyData() != null) {
                            try {
                                RoomBean bean2 = (RoomBean) adapter.copyData().get(position);
                                if(bean2 != null && bean2.isLocalData()){
                                    from = "tab_bottom";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    LiveItemUtilKt.openLivingRoomWithBundle(getActivity(), bean, bundle, position, from);
                    new HomeLiveItemClickReport(from).reportClick(bean, position);
                }
            }
        });

        int horizontalSpace = DensityUtil.dpToPx(getContext(), 5);
        int verticalSpace = DensityUtil.dpToPx(getContext(), 14);

        // The horizontal gap is doubled, giving 10dp between columns and 14dp between rows.
        mRecyclerView.addItemDecoration(new HomeTabSpecialAdapterItemDecoration(horizontalSpace * 2, verticalSpace));
        adapter.setTabType(topTabView.getTemplateType());
        adapter.setGameName(topTabView.getGameName());

        // Adapter clicks are cast to RoomBean and EntertainmentLable before going to
        // onRoomItemClick.
        adapter.setOnItemClickListenerNew((view, object, entertainmentLable, position) -> onRoomItemClick(view, (RoomBean) object, (EntertainmentLable) entertainmentLable, position));
        adapter.setPopularAreaClickListener((view, position, categoryId) -> onPopularityClick(view, position, categoryId));

        mRecyclerView.setRecycleViewAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int changedState) {
                super.onScrollStateChanged(recyclerView, changedState);
                // A reading-stop trigger: exposure is scheduled only when scrolling settles.
                if (changedState == RecyclerView.SCROLL_STATE_IDLE) {
                    restartExposureTimer();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                HomePageFragment homePageFragment1 = findHomePageFragment();
                // Any vertical movement notifies the enclosing home page.
                if (!(dy == 0 || homePageFragment1 == null)) {
                    homePageFragment1.onDataRefresh();
                }

                // Only downward scrolls ask the helper whether the next page should load, passing
                // the current pageIndex.
                if (dy > 0) {
                    scrollLoadHelper.loadNextPage(recyclerView, pageIndex);
                }
            }
        });

        initEntertainmentLabels();
    }



    @Override
    public void showTabError(final String errorMsg) {
        // An empty list shows the error through showToast. A list holding only a HomeTabShowBean,
        // the label row, is treated the same way. Any other data is kept, and the footer switches
        // to TIPS.
        if (adapter != null && adapter.getItemCount() == 0) {
            showToast(errorMsg);
        } else if (adapter != null && adapter.getItemCount() > 0){
            if (adapter.getItemCount() == 1) {
                if(adapter.copyData() != null && adapter.copyData().size() > 0 && adapter.copyData().get(0) instanceof HomeTabShowBean) {
                    showToast(errorMsg);
                } else {
                    loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                }
            } else {
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending exposure tasks so none runs after destruction.
        handler6.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        // Cache mode is turned off before sendRequest so the refresh uses loadTabData. The footer
        // is hidden and sendRequest(true) also reloads labels and banners.
        forceRefresh = true;

        hideToast();

        enableCacheMode(false);
        pageIndex = 1;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        sendRequest(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when both this tab and the enclosing home page are visible to the user.
        if (getUserVisibleHint() && findHomePageFragment() != null && findHomePageFragment().getUserVisibleHint()) {
            HomeCoverLoadUtil.INSTANCE.resumeList(layoutManager, com.dallevex.nimo.libpayment.R.id.cover);
            refreshOnVisible();
        }
    }

    @Override
    public void onLoadMore() {
        forceRefresh = true;

        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        // Load-more stays off until a result with more pages turns it back on, which prevents
        // duplicate page requests.
        mRecyclerView.setLoadMoreEnabled(false);
        sendRequest(false);
    }

    @Override
    public void showRecommendData(List list, List bookingInfoList, int page, int pageCount) {
        if (adapter == null) {
            return;
        }

        hideError();
        mRecyclerView.setRefreshing(false);

        if(isLiveShowTab()) {
            if(page == 1) {
                ShortPlayLivingAnchorStore.INSTANCE.replaceLiveAnchors(list);
            } else {
                ShortPlayLivingAnchorStore.INSTANCE.addLiveAnchors(list);
            }
        }

        if (list != null) {
            if (page == 1) {
                adapter.setMaxPopularAreaPosition(Integer.MAX_VALUE);
                // The first page reports its own size. Appends report the previous item count and
                // the new count, so the helper can judge when to prefetch.
                scrollLoadHelper.setPageInfo(pageIndex, list.size(), 0);
                adapter.setDataWithHeaders(list, bookingInfoList);
                if(getUserVisibleHint()) {
                    restartExposureTimer();
                }
            } else {
                int count = list.size();
                LogUtil.info("HomeTabFragment", "HomeTabFragment : showLiveList 1 size: " + count + ", adapter now count: " + adapter.getItemCount());
                scrollLoadHelper.setPageInfo(pageIndex, adapter.getItemCount(), count);
                adapter.appendData(list);
            }
        }

        // More pages move pageIndex on, so page 2 of 3 sets it to 3. On the last page, regions
        // outside isAbcCountry switch to cache mode and request the cached list, while the others
        // stop with the TIPS footer.
        if (page < pageCount) {
            pageIndex = page + 1;
            mRecyclerView.setLoadMoreEnabled(true);
        } else {
            if (!RegionProvider.isAbcCountry()) {
                enableCacheMode(true);
            } else {
                mRecyclerView.setLoadMoreEnabled(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
            }
        }
    }

    @Override
    public void onScrollLoad(int position, int totalItemCount, boolean dataLoading) {

    }

    @Override
    public void showCategoryData(String region, List list, int page, int pageCount) {
        if (adapter == null) {
            return;
        }

        hideError();
        mRecyclerView.setRefreshing(false);

        if(isLiveShowTab()) {
            if(page == 1) {
                ShortPlayLivingAnchorStore.INSTANCE.replaceLiveAnchors(list);
            } else {
                ShortPlayLivingAnchorStore.INSTANCE.addLiveAnchors(list);
            }
        }

        if (list != null) {
            // Copied so that inserting the marker does not change the caller's list.
            List realList = new ArrayList(list);
            if (page == 1) {
                if(adapter.getItemCount() == 0) {
                    LogUtil.info("HomeTabFragment", "HomeTabFragment : showGlobalLiveList 1");
                    RoomBean eventsRoom = new RoomBean(536870912);
                    realList.add(0, eventsRoom);
                } else {
                    Object obj = adapter.getItemAt(0);
                    if(obj instanceof RoomBean && ((RoomBean)obj).getItemType() == 536870912) {
                        LogUtil.info("HomeTabFragment", "HomeTabFragment : showGlobalLiveList 2");
                        adapter.clearData();
                        RoomBean eventsRoom = new RoomBean(536870912);
                        realList.add(0, eventsRoom);
                    } else {
                        LogUtil.info("HomeTabFragment", "HomeTabFragment : showGlobalLiveList 3");
                        RoomBean eventsRoom = new RoomBean(536870913);
                        eventsRoom.setRecommendRegion(region);
                        realList.add(0, eventsRoom);
                    }
                }

                // Read after any clear and before appending, so it equals the number of items
                // already in front of this page's data.
                adapter.setMaxPopularAreaPosition(adapter.getItemCount());
            }

            int count = realList.size();
            LogUtil.info("HomeTabFragment", "HomeTabFragment : showGlobalLiveList size: " + count + ", adapter now count: " + adapter.getItemCount());
            scrollLoadHelper.setPageInfo(pageIndex, adapter.getItemCount(), count);
            adapter.appendData(realList);
        }

        if (page < pageCount) {
            pageIndex = page + 1;
            mRecyclerView.setLoadMoreEnabled(true);
        } else {
                // Unlike showRecommendData, running out of pages here never enters cache mode.
                mRecyclerView.setLoadMoreEnabled(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
        }
    }

    @Override
    public void showBannerList(List list) {
        if(gameOperationView != null) {
            gameOperationView.setItems(list);
        } else {
            if (list != null && list.size() > 0) {
                gameOperationView = new GameTabOperationView();
                gameOperationView.setItems(list);
                gameOperationView.attachTo(mRecyclerView);
            }
        }
    }
}
