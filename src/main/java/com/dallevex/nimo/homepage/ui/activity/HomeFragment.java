/*
 * Shows the home feed: a two-column, pull-to-refresh list of recommended rooms, games, rankings
 * and a banner header, filled by HomePresenter through the HomeView show… callbacks. Loads start
 * on first visibility, pull refresh, reconnection, error retry buttons and deferred refreshes, and
 * showRefreshDone ends them. A shared set of boolean flags decides when a reload or scroll-to-top
 * runs as pager visibility, resume, stop and language-change events interleave. The fragment also
 * gates one-off dialogs (invite reward, fan-club rejoin reminder, cheat guide, night-mode guide)
 * with keys in the "home_preference" preferences, so they are not repeated. Input also arrives
 * through EventBus subscriptions, EventCenter codes and a day/night message-bus channel.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.duowan.Nimo.TopTabView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.bean.TransDownReJoinClubTipPacketRsp;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.HomeDataReport;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.homepage.ui.adapter.HomeRecyclerViewAdapter;
import com.dallevex.nimo.homepage.ui.presenter.HomePresenter;
import com.dallevex.nimo.homepage.ui.view.HomeView;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.homepage.widget.ActivityRewardDialog;
import com.dallevex.nimo.home.ui.widget.BannerViewContainer;
import com.dallevex.nimo.homepage.widget.NightModeGuideDialog;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.event.InvalidPackageErrorEvent;
import com.dallevex.nimo.usersystem.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.AppFlyerInitFinishedEvent;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeView so the presenter can push results here, and OnRefreshListener so a pull on
 * the list calls onRefresh.
 */
public class HomeFragment extends BaseFragment
        implements HomeView, OnRefreshListener {

    /**
     * Serves as the log tag and as the value returned by getFragmentTag.
     */
    public static final String TAG = "HomeFragment";

    /**
     * Bound by ButterKnife. Loading and error views are placed over this container through
     * getLoadingTargetView.
     */
    @BindView(R.id.home_root_container)
    FrameLayout mHomeRootContainer;
    @BindView(R.id.main)
    SnapPlayRecyclerView mRecyclerView;

    /**
     * Created in initViewsAndEvents and fed by the show… callbacks. It is also rebound in full
     * when day/night mode changes.
     */
    private HomeRecyclerViewAdapter adapter;
    /**
     * Stays null until the first showBanners call, which builds it and adds it as a list header.
     * onResume and onPause check it before starting or stopping autoplay.
     */
    private BannerViewContainer bannerContainer;
    /**
     * Holds the "from" argument. A value of "h5" or "push" makes onFirstUserVisible skip this
     * fragment's own first load.
     */
    private String fromSource;
    private ActivityRewardBean activityReward;
    /**
     * Holds the latest list passed to showBanners. The banner listeners are created once, so they
     * read this field instead of capturing a list.
     */
    private List<BannerBean> bannerList;

    /**
     * Set only from the HomeInvite switch status. While false, showActivityRewardDialog does
     * nothing.
     */
    private boolean activityRewardEnabled = false;
    /**
     * Set once the sticky AppFlyer event has been handled, so later deliveries return early. It
     * also lets setUserVisibleHint show the reward dialog.
     */
    private boolean appFlyerInitialized = false;
    /**
     * Copied from the AppFlyer event. It picks the first reward dialog type: 100 when true, 101
     * when false.
     */
    private boolean isInvite = false;
    /**
     * Raised by the sticky invalid-package event and cleared when the cheat guide is actually
     * shown.
     */
    private boolean invalidPackageError = false;
    /**
     * Keeps the cheat guide to at most one showing per fragment instance.
     */
    private boolean cheatGuideShown = false;
    /**
     * True between onResume and onPause. The cheat guide and the rejoin reminder need it.
     */
    private boolean isActive = false;
    /**
     * While true, showRefreshDone makes one more onRefresh call, and that call reports the refresh
     * as the first one. refreshIfPending sets it back to true.
     */
    private boolean firstLoad = true;
    /**
     * Only the first non-null tab list received while this is true is forwarded to the parent.
     * resetTopTabs sets it again.
     */
    private boolean topTabPending = true;
    /**
     * Set before the first-visibility load and cleared in showRefreshDone. While it is set,
     * onRefresh skips loading unless the inherited isNeedRefresh flag is also set.
     */
    private boolean dataLoading = false;
    /**
     * Set when the fragment was opened from "h5" or "push". It suppresses the visibility and
     * resume refresh paths until onStop clears it.
     */
    private boolean fromExternalSource = false;
    /**
     * Records a language change that arrived while the fragment was hidden or paused.
     * refreshIfPending consumes it.
     */
    private boolean pendingScrollToTop;

    /**
     * Delegates to newPresenter. Everywhere else the inherited presenter field is cast to
     * HomePresenter, so this must keep returning that type.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The "from" value stored here is read back in initViewsAndEvents.
     */
    public static HomeFragment newInstance(String from) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // A fragment created without newInstance has no arguments, which leaves fromSource null
        // and gives the normal load path.
        Bundle args = getArguments();
        if (args != null) {
            fromSource = args.getString("from");
        }

        setHasOptionsMenu(true);
        adapter = new HomeRecyclerViewAdapter(getActivity());
        adapter.setTitleViewClickListener(new HomeRecyclerViewAdapter.OnTitleViewClickListener() {
            @Override
            public void onTitleClick(View view) {
                // Clicks whose tag is not a RecommendDataBean are ignored. A hot section switches
                // to the discovery tab only when the host is HomeActivity. Otherwise, a hot
                // section in another host opens the category list with an empty title.
                if (view.getTag() instanceof RecommendDataBean) {
                    RecommendDataBean dataBean = (RecommendDataBean) view.getTag();
                    // A "more" click also subscribes the device to the game-type push topic if it
                    // is not already enabled.
                    subscribeHomeTopic();
                    HomeDataReport.reportMoreClick(CommonUtil.getAndroidId(getContext()), dataBean);
                    if (dataBean.isHot() && getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).selectDiscoveryTab();
                    } else {
                        ((HomePresenter) presenter).openCategoryList(getContext(), String.valueOf(dataBean.getId()),
                                dataBean.isHot() ? "" : dataBean.getTitle(), dataBean.getBusinessType());
                    }
                }
            }
        });
        adapter.setItemViewClickListener(new HomeRecyclerViewAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view) {
                // Rows carry their RoomBean in the view tag, and other tags are ignored.
                if (view.getTag() instanceof RoomBean) {
                    RoomBean roomBean = (RoomBean) view.getTag();
                    if (!CommonViewUtil.isValidActivity(getActivity())) {
                        LivingRoomUtil.cacheCoverImage((ImageView) view.findViewById(R.id.cover));
                        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
                        Bundle bundle = new Bundle();
                        // The "from" extra tells the living room whether the room came from the
                        // hot recommendation list or from a category row.
                        if (roomBean.isHot()) {
                            bundle.putString("from", "home_recommend_lives");
                        } else {
                            bundle.putString("from", "home_category_lives");
                        }
                        bundle.putLong("roomId", roomBean.getId());
                        bundle.putLong("anchorId", roomBean.getAnchorId());
                        bundle.putLong("room_type_list", roomBean.getRoomType());
                        bundle.putInt("bussiness_type", roomBean.getBusinessType());
                        bundle.putInt("living_room_position", roomBean.getPosition());

                        // the screenshot with key 2 is used as the loading picture
                        List<HomeRoomScreenShotBean> screenshots = roomBean.getRoomScreenshots();
                        // The list may be null. The first screenshot with key 2 wins because of
                        // the break, and if none matches, no loading_pic_url extra is added.
                        if (screenshots != null) {
                            for (HomeRoomScreenShotBean screenshot : screenshots) {
                                if (screenshot.getKey() == 2) {
                                    bundle.putString("loading_pic_url", screenshot.getUrl());
                                    break;
                                }
                            }
                        }

                        intent.putExtras(bundle);
                        // The room bean is passed along with the intent, so the floating-video
                        // helper can use it when entering the room.
                        LivingFloatingVideoUtil.enterLivingRoom(HomeFragment.this.getActivity(), intent, roomBean);
                        HomeDataReport.reportRoomClick(CommonUtil.getAndroidId(getContext()), roomBean);
                    }
                }
            }
        });
        // Only reaching the start of the games row is reported. Reaching the end does nothing.
        adapter.setGameGridScrollListener(new HomeRecyclerViewAdapter.OnGameGridScrollListener() {
            @Override
            public void onReachStart() {
                HomeDataReport.reportGamesSlide();
            }

            @Override
            public void onReachEnd() {
            }
        });
        adapter.setTagViewClickListener(new HomeRecyclerViewAdapter.OnTagViewClickListener() {
            @Override
            public void onTagClick(RoomBean roomBean, AnchorLabelBean label) {
                // A tag click with no label is ignored. The room's type id and type name act as
                // the category to open.
                if (label != null) {
                    ((HomePresenter) presenter).openCategoryListWithLabel(getContext(),
                            String.valueOf(roomBean.getRoomType()), roomBean.getRoomTypeName(), roomBean.getBusinessType(), label);
                }
            }
        });
        // Two columns per row. How header and section rows span them is up to the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRecycleViewAdapter(adapter);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every change to a non-idle state is reported, so a drag followed by a fling can
                // report twice: once for dragging and once for settling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    HomeDataReport.reportHomeSlide();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement restarts the parent's broadcast slider, and only when the
                // parent is a HomePageFragment.
                if (dy != 0 && getParentFragment() instanceof HomePageFragment) {
                    ((HomePageFragment) getParentFragment()).startBroadcastSlider();
                }
            }
        });
        // Paints the refresh header for the current mode at setup. The day/night observer repaints
        // it later.
        updateRefreshBackground();
        registerDayNightObserver();

        HomeDataReport.reportCommentSwitch();
    }

    /**
     * Colors the parent of the refresh header, not the header itself. Both must be non-null,
     * otherwise nothing changes.
     */
    private void updateRefreshBackground() {
        if (mRecyclerView.getRefreshHeaderView() != null
                && mRecyclerView.getRefreshHeaderView().getParent() != null) {
            ((View) mRecyclerView.getRefreshHeaderView().getParent()).setBackgroundResource(
                    NightShiftManager.getInstance().isNightMode() ? R.drawable.bg_home_refresh_layout_night : R.drawable.bg_home_refresh_layout);
        }
    }

    private void registerDayNightObserver() {
        // The observer is tied to this fragment's lifecycle. It ignores the Boolean value and
        // rereads the mode from NightShiftManager, then rebinds every row so colors update.
        NiMoMessageBus.getInstance().getChannel("dayNightChange", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                HomeFragment.this.updateRefreshBackground();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void subscribeHomeTopic() {
        // Subscribes only while the config reports the topic as not enabled. It then writes true
        // under the same name, used as both file name and key.
        if (!TopSubscriptionConfig.isGameTypeThemeEnabled()) {
            FirebaseMessaging.getInstance().subscribeToTopic("android_push_theme_gametype");
            SharedPreferenceManager.WriteBooleanPreferences("android_push_theme_gametype", "android_push_theme_gametype", true);

        }
    }

    public HomePresenter newPresenter() {
        return new HomePresenter(this);
    }


    /**
     * Hands the games straight to the adapter. The adapter is built in initViewsAndEvents, so the
     * view must be set up first.
     */
    @Override
    public void showRecommendGames(List<RecommendGameBean> data) {
        adapter.setRecommendGames(data);
    }

    @Override
    public void showRecommendations(SparseArray<RecommendDataBean> data) {
        adapter.setRecommendData(data);
    }

    /**
     * A null list counts as zero banners. The first call builds the container, its listeners and
     * the header. Later calls only update visibility, data and autoplay.
     */
    @Override
    public void showBanners(final List<BannerBean> data) {
        final int bannerCount = countBanners(data);
        LogManager.d("dq-banner", "bannerSize=%s", bannerCount);
        bannerList = data;
        if (bannerContainer == null) {
            bannerContainer = new BannerViewContainer(getContext());
            bannerContainer.setOnBannerClickListener(new BannerViewContainer.OnBannerViewClickListener() {
                @Override
                public void onBannerClick(int position, BannerBean bannerBean) {
                    // Reports the clicked position together with the size of the current list, not
                    // the list this call received.
                    HomeDataReport.reportBannerClick(position, countBanners(bannerList), bannerBean);
                    ((HomePresenter) presenter).openBanner(getContext(), bannerBean);
                }
            });
            bannerContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Maps the pager index onto the list, e.g. 3 banners and position 7 give 1.
                    // The listeners are created only on the first call, so they read the latest
                    // list stored by showBanners.
                    int currentCount = countBanners(bannerList);
                    if (currentCount == 0) {
                        return;
                    }
                    int realPosition = position % currentCount;
                    LogManager.d("dq-banner", "realPosition=%s", realPosition);
                    HomeDataReport.reportBannerShow(realPosition, bannerList);
                }
            });
            // Full width, with height following the banner content.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer.setLayoutParams(layoutParams);
            bannerContainer.setIndicator(ContextCompat.getDrawable(getContext(), R.drawable.home_banner_indicator));
            bannerContainer.setIndicatorPosition(1);

            // Runs once, because it sits inside the null check on bannerContainer.
            mRecyclerView.addHeaderView(bannerContainer);
        }
        // With 0 banners the header is hidden and its old data is kept. With 1 banner it shows but
        // does not rotate. With 2 or more it autoplays.
        if (bannerCount > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.setBannerData(data);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        bannerContainer.setAutoPlay(bannerCount > 1);
    }

    /**
     * Null-safe size: null gives 0.
     */
    private int countBanners(final List<BannerBean> data) {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    /**
     * Stops the spinner. On the first completion it calls onRefresh while dataLoading is still
     * true, so the load is skipped unless isNeedRefresh is set. The call still refreshes the host,
     * reports the first refresh and clears firstLoad.
     */
    @Override
    public void showRefreshDone() {
        mRecyclerView.setRefreshing(false);
        if (firstLoad) {
            onRefresh();
        }
        // Cleared only after onRefresh, because onRefresh reads this flag to decide whether to
        // load again.
        dataLoading = false;
    }

    @Override
    public void showSchedule(EventsDataBean.Schedule data) {
    }

    @Override
    public void showTop3Rank(Top3RankDataBean dataBean) {
        // Dereferences the bean and its data with no null check, so the presenter must pass both
        // non-null.
        adapter.setTopRanks(dataBean.getData().getRanks());
    }

    /**
     * Called by a pull on the list, by showRefreshDone and by onNetworkConnected. The load is
     * skipped while a first-visibility load is running, unless a network error asked for a reload.
     */
    @Override
    public void onRefresh() {
        if (!dataLoading || isNeedRefresh) {
            ((HomePresenter) presenter).loadHomeData();
        }
        // The host's refresh and content-language updates run even when the load itself was
        // skipped.
        finishHomeActivityRefresh();
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).refreshContentLanguage();
        }

        // Only the first call after firstLoad was set reports true. Every other call reports
        // false.
        if (firstLoad) {
            HomeDataReport.reportRefresh(true);
            firstLoad = false;
        } else {
            HomeDataReport.reportRefresh(false);
        }

    }

    /**
     * Does nothing when the host is not a HomeActivity or the fragment is detached.
     */
    private void finishHomeActivityRefresh() {
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).refreshUpdate();
        }
    }

    @Override
    protected void onNetworkConnected(int type) {
        LogManager.d(TAG, "onNetworkConnected:" + type);
        // Reacts only after showNetError set isNeedRefresh. The flag is cleared after onRefresh,
        // so that call still sees it and loads even if dataLoading is set.
        if (isNeedRefresh) {
            mRecyclerView.setRefreshEnabled(true);
            hideNetWorkError();
            onRefresh();
            isNeedRefresh = false;
        }
    }

    @Override
    protected
    @Nullable
    View getLoadingTargetView() {
        return mHomeRootContainer;
    }

    @Override
    protected void onNetworkDisConnected() {
        LogManager.d(TAG, "onNetworkDisConnected");
    }

    /**
     * For "h5" or "push" sources the first load is skipped. The spinner appears only when there is
     * no cached data, so cached content is not covered. dataLoading is raised before the load so
     * onRefresh does not start a second one.
     */
    @Override
    protected void onFirstUserVisible() {
        if ("h5".equals(fromSource) || "push".equals(fromSource)) {
            fromExternalSource = true;
            return;
        }

        if (!((HomePresenter) presenter).hasCachedData()) {
            mRecyclerView.setRefreshing(true);
        }
        dataLoading = true;
        ((HomePresenter) presenter).loadHomeData();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter center) {
        if (CommonViewUtil.isValidActivity(getActivity()) || center == null) return;
        switch (center.getEventCode()) {
            // Expects the event data to be a rejoin packet. A wrong type makes the cast throw,
            // which the catch only prints. The user must be logged in and the task feature
            // enabled.
            case 35: {
                if (UserMgr.getInstance().isLoggedIn()) {
                    if (FragmentTaskManager.getInstance().isTaskEnabled()) {
                        try {
                            TransDownReJoinClubTipPacketRsp tipPacketRsp = (TransDownReJoinClubTipPacketRsp) center.getData();
                            if (tipPacketRsp != null) {
                                showReJoinClubTip(tipPacketRsp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            // Replays a packet that showReJoinClubTip saved earlier; an empty string means nothing
            // is pending. A parse failure is caught and printed, and this case falls through into
            // default, which just breaks.
            case 37: {
                if (UserMgr.getInstance().isLoggedIn()) {
                    if (FragmentTaskManager.getInstance().isTaskEnabled()) {
                        try {
                            String tipJson = SharedPreferenceManager.ReadStringPreferences("home_preference", "fragment_task_re_join_club", "");
                            if (!TextUtils.isEmpty(tipJson)) {
                                TransDownReJoinClubTipPacketRsp tipPacketRsp = new Gson().fromJson(tipJson, TransDownReJoinClubTipPacketRsp.class);
                                if (tipPacketRsp != null) {
                                    showReJoinClubTip(tipPacketRsp);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            default:
                break;
        }
    }

    /**
     * Sticky, so the event still arrives if it was posted before this fragment registered. It is
     * delivered on the main thread and handled once per instance.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void appFlyerInitEvent(AppFlyerInitFinishedEvent event) {
        if (appFlyerInitialized) {
            return;
        }
        // Whenever an activity is attached, the host is cast to HomeActivity, then EventCenter
        // code 19 is posted.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).showAnchorInviteTips();
            EventBusManager.post(new EventCenter(19));
        }

        appFlyerInitialized = true;
        isInvite = event.mIsInvite;

        // With no HomeInvite config the reward stays disabled.
        HomeInvite homeInvite = SwitchManager.getInstance().getConfig(HomeInvite.class);
        if (homeInvite != null) {
            activityRewardEnabled = homeInvite.isStatus();
            if (activityRewardEnabled) {
                HomeDataReport.reportInviteSwitchOpen();
            }
        }

        // Shown now only when visible. Otherwise setUserVisibleHint shows it the next time the
        // fragment becomes visible.
        if (getUserVisibleHint()) {
            showActivityRewardDialog();
        }
    }

    /**
     * The pager calls this on visibility changes. Fragments opened from an external source skip
     * both the pending refresh and the reward dialog until onStop.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fromExternalSource) {
            return;
        }
        if (isVisibleToUser) {
            refreshIfPending();
        }
        if (isVisibleToUser && appFlyerInitialized) {
            showActivityRewardDialog();
        }
    }

    private void refreshIfPending() {
        // Runs when the presenter reports an expired cache or a language change was deferred.
        // Setting firstLoad again makes the next showRefreshDone take the follow-up onRefresh
        // path. The presenter null check guards visibility calls made before it exists.
        if (this.presenter != null && (((HomePresenter) presenter).isCacheExpired() || pendingScrollToTop)) {
            scrollToTopAndRefresh();
            pendingScrollToTop = false;
            firstLoad = true;
        }
    }

    private void scrollToTopAndRefresh() {
        // Shows the spinner right away. The scroll to the top is posted 400 ms later, and the
        // field is checked again when the posted task runs.
        mRecyclerView.setRefreshing(true);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView != null) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        }, 400L);
    }

    /**
     * The stored dialog type acts as a small state machine. 0 means nothing shown yet: show the
     * intro dialog as 100 or 101 and store that value. 102 stops everything. Any other value needs
     * login, then loads the lottery if no reward is known yet, or else shows the tips.
     */
    private void showActivityRewardDialog() {
        if (activityRewardEnabled) {
            int dialogType = SharedPreferenceManager.ReadIntPreferences("home_preference",
                    "activity_reward_dialog_type", 0);

            if (dialogType == 0) {
                int type = isInvite ? 100 : 101;
                new ActivityRewardDialog(getContext(), type).show();
                SharedPreferenceManager.WriteIntPreferences("home_preference",
                        "activity_reward_dialog_type", type);
            } else if (dialogType == 102) {
                // do nothing.
            } else if (UserMgr.getInstance().isLoggedIn() && activityReward == null) {
                // 尝试加载一次数据重新判断
                ((HomePresenter) presenter).loadDailyLottery();
            } else if (UserMgr.getInstance().isLoggedIn() && activityReward != null) {
                // A logged-out user with a stored type other than 0 or 102 falls through every
                // branch and gets nothing.
                showRewardTips();
            }
        }
    }

    /**
     * Called by the presenter, for example after loadDailyLottery. A null reward is stored but
     * shows nothing.
     */
    @Override
    public void showActivityReward(ActivityRewardBean reward) {
        this.activityReward = reward;
        if (this.activityReward != null) {
            showRewardTips();
        }
    }

    /**
     * Requires activityReward to be non-null, which both callers check. Stage 1 gives a toast; the
     * other stages go through the dialog-type checks below.
     */
    private void showRewardTips() {
        final int awardStage = activityReward.awardStage;

        if (awardStage == 1) {

            // The stage-1 toast is shown at most once, tracked by activity_reward_has_show_tips.
            boolean hasShowTip = SharedPreferenceManager.ReadBooleanPreferences("home_preference", "activity_reward_has_show_tips", false);
            if (!hasShowTip) {
                ToastUtil.showShort(String.format(ResourceUtils.getString(R.string.home_invite_rewardtitle), "200") + ResourceUtils.getString(R.string.home_invite_point));
                SharedPreferenceManager.WriteBooleanPreferences("home_preference", "activity_reward_has_show_tips", true);
            }
        } else {
            int dialogType = SharedPreferenceManager.ReadIntPreferences("home_preference",
                    "activity_reward_dialog_type", 0);

            // Stored 100 with stage 0 gives the not-eligible dialog. Otherwise a non-zero stage
            // that differs from the stored type shows the reward dialog and stores that stage. For
            // example, stored 101 and stage 2 shows it once, and the next call with stage 2
            // matches and shows nothing.
            if (dialogType == 100 && awardStage == 0) {
                // not eligible dialog
                new CommonImageDialog(getActivity()).setImageRes(R.drawable.mine_not_elighible_pic).setCancelVisible(false)
                        .setConfirmText(ResourceUtils.getString(R.string.invitecode_enter_sure))
                        .setContentText(ResourceUtils.getString(R.string.me_invite_nojoin))
                        .setDialogButtonClickListener(
                                new BaseCommonDialog.DialogButtonClickListener() {
                                    @Override
                                    public void onCancelClick(BaseCommonDialog dialog, View view) {

                                    }

                                    @Override
                                    public void onConfirmClick(BaseCommonDialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                }
                        ).show();
                // Storing 102 ends all later reward dialogs, because this method and
                // showActivityRewardDialog both skip that value.
                SharedPreferenceManager.WriteIntPreferences("home_preference",
                        "activity_reward_dialog_type", 102);
            } else if (awardStage != 0
                    && awardStage != dialogType
                    && dialogType != 102) {

                new ActivityRewardDialog(getContext(), activityReward).show();
                SharedPreferenceManager.WriteIntPreferences("home_preference",
                        "activity_reward_dialog_type", awardStage);
            }
        }
    }

    /**
     * Shows only when active, resumed, visible, logged in, and the packet belongs to the current
     * user. Any other case saves the packet as JSON, so onResume or event code 37 can try again. A
     * packet for a different user is saved as well.
     */
    public void showReJoinClubTip(final TransDownReJoinClubTipPacketRsp packet) {
        if (isActive && isResumed() && getUserVisibleHint()
                && UserMgr.getInstance().isLoggedIn()
                && UserMgr.getInstance().getUserInfo().udbUserId == packet.getUdbUserId()) {
            // The saved copy is cleared before showing, so resume or event 37 does not show it a
            // second time.
            SharedPreferenceManager.WriteStringPreferences("home_preference", "fragment_task_re_join_club", "");
            HomeDataReport.reportFansRenewShow();
            new CommonTextDialog(getActivity())
                    .setTitleText(getResources().getString(R.string.segments_fan_reminder))
                    .setConfirmText(getResources().getString(R.string.segments_fan_reminder3))
                    .setCancelText(ResourceUtils.getString(R.string.cancel))
                    .setContentText(getResources().getString(R.string.segments_fan_reminder2)).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onCancelClick(BaseCommonDialog dialog, View view) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClick(BaseCommonDialog dialog, View view) {
                    // Confirm opens the living room with "re_join_club" as the source and the room
                    // and anchor ids from the packet. Cancel or a touch outside only dismisses.
                    dialog.dismiss();
                    HomeDataReport.reportFansRenewClick();
                    Intent intent = new Intent(dialog.getContext(), LivingRoomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "re_join_club");
                    bundle.putLong("roomId", packet.getRoomId());
                    bundle.putLong("anchorId", packet.getAnchorId());
                    intent.putExtras(bundle);
                    LivingFloatingVideoUtil.startLivingRoom(dialog.getContext(), intent);
                }
            }).setCanceledOnTouchOutside(true).show();
        } else {
            SharedPreferenceManager.WriteStringPreferences("home_preference", "fragment_task_re_join_club",
                    new Gson().toJson(packet));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be set before replaying the saved rejoin packet, because showReJoinClubTip requires
        // isActive.
        isActive = true;
        try {
            if (UserMgr.getInstance().isLoggedIn()) {
                if (FragmentTaskManager.getInstance().isTaskEnabled()) {
                    String tipJson = SharedPreferenceManager.ReadStringPreferences("home_preference", "fragment_task_re_join_club", "");
                    if (!TextUtils.isEmpty(tipJson)) {
                        TransDownReJoinClubTipPacketRsp tipPacketRsp = new Gson().fromJson(tipJson, TransDownReJoinClubTipPacketRsp.class);
                        if (tipPacketRsp != null) {
                            showReJoinClubTip(tipPacketRsp);
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // For external sources the rest of resume is skipped, including banner autoplay, the cheat
        // guide and the night-mode guide.
        if (fromExternalSource) {
            return;
        }
        if (getUserVisibleHint()) {
            refreshIfPending();
        }

        // Shows a cheat guide that the sticky event raised while the fragment was inactive.
        showCheatGuideDialog();

        if (bannerContainer != null) {
            bannerContainer.startAutoPlay();
        }

        // Once the night-mode guide has been shown, or the user is already in night mode, it never
        // shows again.
        boolean hasShowedGuide = SharedPreferenceManager.ReadBooleanPreferences("home_preference", "has_show_night_mode_guide", false);

        if (hasShowedGuide) {
            return;
        }
        if (NightShiftManager.getInstance().isNightMode()) {
            SharedPreferenceManager.WriteBooleanPreferences("home_preference", "has_show_night_mode_guide", true);
        } else {
            long lastGuideTime = SharedPreferenceManager.ReadLongPreferences("home_preference", "night_mode_guide_time", 0L);
            // The first eligible resume only records a timestamp. Later resumes show the guide
            // when the hour is 19 or later and TimeUtils.getDaysBetween from that timestamp is
            // positive. For example, a resume at 18:00 does nothing and leaves the stored time
            // unchanged.
            if (lastGuideTime == 0) {
                SharedPreferenceManager.WriteLongPreferences("home_preference", "night_mode_guide_time", System.currentTimeMillis());
            } else {
                Date current = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(current);
                if (calendar.get(Calendar.HOUR_OF_DAY) >= 19 && TimeUtils.getDaysBetween(new Date(lastGuideTime), new Date()) > 0) {
                    new NightModeGuideDialog(getContext()).show();
                    SharedPreferenceManager.WriteBooleanPreferences("home_preference", "has_show_night_mode_guide", true);
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Treats the message as a region value, saves it, then posts a language-change event with
        // code 4000.
        RegionHelper.saveRegion(message);
        EventBusManager.post(new ResourceLanguageChangeEvent(4000, false));
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so dialogs checking isActive stop showing from here on.
        // Banner autoplay stops too.
        isActive = false;
        if (bannerContainer != null) {
            bannerContainer.stopAutoPlay();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing this lets the next visibility or resume run the normal refresh paths.
        fromExternalSource = false;
        // A last load time below 1 is raised to 1. This is the only place this fragment sets it.
        if (((HomePresenter) this.presenter).getLastLoadTime() < 1L) {
            ((HomePresenter) this.presenter).setLastLoadTime(1L);
        }
    }

    @Override
    public void showError(String error) {
        // Pull refresh stays off while the error view is up. Retry hides the view, turns pull
        // refresh back on, reloads and refreshes the host.
        mRecyclerView.setRefreshEnabled(false);
        toggleShowError(true, error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideException();
                mRecyclerView.setRefreshEnabled(true);
                ((HomePresenter) presenter).loadHomeData();
                finishHomeActivityRefresh();
            }
        });
    }

    @Override
    public void showNetError() {
        mRecyclerView.setRefreshEnabled(false);
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNetWorkError();
                mRecyclerView.setRefreshEnabled(true);
                ((HomePresenter) presenter).loadHomeData();
                finishHomeActivityRefresh();
            }
        });
        // Marks a reload as needed, so onNetworkConnected reloads on reconnection and onRefresh
        // loads even while dataLoading is set.
        isNeedRefresh = true;
    }

    @Subscribe
    public void onContentLanguageChanged(ResourceLanguageChangeEvent event) {
        // Acts only on code 4000 with true data. Tabs are reset so the next showTopTabs is
        // forwarded. The scroll and refresh run now when the fragment is resumed and visible, and
        // otherwise wait in pendingScrollToTop.
        if (event != null && (event.getEventCode() == 4000) && event.getData()) {
            resetTopTabs();
            if (isResumed() && getUserVisibleHint()) {
                scrollToTopAndRefresh();
            } else {
                pendingScrollToTop = true;
            }
        }
    }

    /**
     * Sticky, so an event posted before registration still arrives. The guide shows now if the
     * fragment is active, or else on the next resume.
     */
    @Subscribe(sticky = true)
    public void onInvalidPackageErrorEvent(InvalidPackageErrorEvent event) {
        invalidPackageError = true;
        showCheatGuideDialog();
    }

    private void showCheatGuideDialog() {
        // Both flags flip before the dialog is shown, so it appears at most once per instance. It
        // cannot be dismissed by back press.
        if (invalidPackageError && !cheatGuideShown && isActive) {
            invalidPackageError = false;
            cheatGuideShown = true;
            new CommonTextDialog(getActivity())
                    .setContentText(ResourceUtils.getString(R.string.app_cheat_guide))
                    .setCancelVisible(false)
                    .setConfirmText(ResourceUtils.getString(R.string.confirm))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onCancelClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false).show();
        }
    }

    @Override
    public void showTopTabs(List<TopTabView> data) {
        // Forwards only the first non-null list after a reset. If the parent is not a
        // HomePageFragment, the flag stays set and a later call can still forward.
        if (topTabPending && data != null && getParentFragment() instanceof HomePageFragment) {
            topTabPending = false;
            ((HomePageFragment) getParentFragment()).updateTabs(data);
        }
    }

    private void resetTopTabs() {
        // Re-arms tab forwarding and turns off the parent's scan scroll.
        topTabPending = true;
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment()).setScanScrollEnabled(false);
        }
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void showNoData(String msg) {
        // Stops the spinner and turns pull refresh off. In this fragment it is turned back on only
        // by the error retry buttons or by a reconnection after showNetError.
        super.showNoData(msg);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setRefreshEnabled(false);
    }

}
