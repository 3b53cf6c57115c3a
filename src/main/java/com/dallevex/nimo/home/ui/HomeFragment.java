/*
 * Shows the home feed as a two-column, pull-to-refresh grid with a lazily created banner header,
 * and implements the HomeView callbacks that HomePresenter calls to fill it with banners,
 * sections, games, ranks and top tabs. Loading starts in onFirstUserVisible unless the fragment
 * was opened with source "h5" or "push", and later loads go through onRefresh; isFirstLoadHomeData
 * and refreshDataForRestore together stop the first load from running twice. Several one-off
 * dialogs (cheat guide, rejoin club, activity reward) are gated by the isResume flag, the
 * user-visible hint and values kept in the "home_preference" shared preferences, so a dialog that
 * cannot show yet is kept and retried later. Input also arrives through EventBus subscriptions,
 * EventCenter codes and a day/night message bus observer.
 */
package com.dallevex.nimo.home.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.duowan.Nimo.TopTabView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.utils.ShareDataTrack;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.event.AppFlyerInitFinishedEvent;
import com.dallevex.nimo.event.AppFlyerOpenAppEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.InvalidPackageErrorEvent;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.adapter.HomeRecyclerViewAdapter;
import com.dallevex.nimo.home.ui.presenter.HomePresenter;
import com.dallevex.nimo.home.ui.view.HomeView;
import com.dallevex.nimo.home.ui.widget.ActivityRewardDialog;
import com.dallevex.nimo.home.ui.widget.BannerViewContainer;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.common.bean.TransDownReJoinClubTipPacketRsp;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.repository.home.model.NimoMainNsService;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements OnRefreshListener, HomeView {
    /**
     * Used both as the log tag and as the page name returned by getPageName.
     */
    public static final String TAG = "HomeFragment";
    @BindView(R.id.main)
    SnapPlayRecyclerView mRecyclerView;
    @BindView(R.id.home_root_container)
    FrameLayout mHomeRootContainer;

    /**
     * Taken from the HomeInvite switch config in appFlyerInitEvent; while false,
     * showActivityRewardDialog does nothing.
     */
    private boolean isAwardTaskEnabled = false;
    /**
     * Copied from the AppFlyer init event; it picks the first reward dialog type, 100 for an
     * installer and 101 otherwise.
     */
    private boolean isInstaller = false;
    private HomeRecyclerViewAdapter recyclerAdapter;
    /**
     * Set once the AppFlyer init event has been handled. It makes that handler run at most once
     * per instance, because the event is sticky, and it lets a later visibility change show the
     * reward dialog.
     */
    private boolean hasInstalled = false;
    /**
     * A pending request for the cheat guide dialog, raised by the invalid-package event and
     * cleared when the dialog is actually shown.
     */
    private boolean isShowInvalidPackageErrorDialog = false;
    /**
     * Once true, the cheat guide never shows again for this fragment instance.
     */
    private boolean isShowCheatGuideDialog = false;
    /**
     * Mirrors onResume/onPause; dialogs check it so they are not shown while paused.
     */
    private boolean isResume = false;
    private String fromSource;
    /**
     * While true, the next onLoadFinished calls onRefresh and the next onRefresh reports a first
     * refresh; onRefresh clears it, and refreshCurrentFragmentDataIfNeeded sets it again.
     */
    private boolean isFirstLoadHomeData = true;
    /**
     * Reward state cached from the presenter; while null, a logged-in user's reward check requests
     * it again.
     */
    private ActivityRewardBean activityReward;
    private BannerViewContainer bannerContainer;
    /**
     * While true, the next non-null top-tab list is forwarded to the parent; it is cleared after
     * forwarding and set again on a content language change.
     */
    private boolean mHasNotifyTopTabData = true;
    /**
     * True from the initial load in onFirstUserVisible until onLoadFinished, so the onRefresh
     * triggered by that first finish does not start a second load.
     */
    private boolean refreshDataForRestore = false;
    /**
     * Set when the first visible load is skipped for "h5" or "push" sources. While set, onResume
     * and setUserVisibleHint do no refresh, cheat guide or banner playback; onStop clears it.
     */
    private boolean fromH5OrPush = false;
    // set when the content language changed while the page was not visible
    private boolean pendingLanguageRefresh;


    /**
     * The source is stored under "from" and read back in initViewsAndEvents; "h5" and "push" make
     * onFirstUserVisible skip the initial load.
     */
    public static HomeFragment newInstance(String source) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("from", source);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createHomePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments fromSource stays null, which onFirstUserVisible treats like any normal
        // source and loads data.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromSource = bundle.getString("from");
        }

        setHasOptionsMenu(true);
        recyclerAdapter = new HomeRecyclerViewAdapter(getActivity());
        recyclerAdapter.setOnTitleViewClickListener(new HomeRecyclerViewAdapter
                .OnTitleViewClickListener() {
            @Override
            public void onTitleClick(View v) {
                // Only title views tagged with a RecommendDataBean react; other tags are ignored.
                if (v.getTag() instanceof RecommendDataBean) {
                    RecommendDataBean bean = (RecommendDataBean) v.getTag();
                    TopicSubscribe.getInstance().subscribe("android_push_theme_gametype");
                    HomeDataReport.reportCategoryClick(CommonUtil.getLanguageCode(getContext()),bean);
                    // A hot section inside HomeActivity switches that activity to its hot tab; any
                    // other case opens the category list screen.
                    if (bean.isHot() && HomeFragment.this.getActivity()instanceof HomeActivity){
                        ((HomeActivity) getActivity()).showHotTab();
                    }else {
                        String gameName;
                        // A hot section gets an empty gameName, so "from" becomes 0; a non-hot
                        // section titled e.g. "Racing" passes that title and "from" 1.
                        if (bean.isHot()) {
                            gameName = "";
                        } else {
                            gameName = bean.getTitle();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", String.valueOf(bean.getId()));
                        bundle.putInt("from", !gameName.equals("") ? 1 : 0);
                        bundle.putString("gameName", gameName);
                        bundle.putInt("templateType", bean.getTemplateType());
                        bundle.putParcelableArrayList("subGameItemList", bean.getSubGameItemList());
                        PageFly.start(getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
                    }
                }
            }
        });

        recyclerAdapter.setOnItemViewClickListener(new HomeRecyclerViewAdapter
                .OnItemViewClickListener() {
            @Override
            public void onItemClick(View v) {
                // Items are matched by a RoomBean tag; the cover ImageView inside the clicked item
                // is handed to LivingRoomUtil before the room starts.
                if (v.getTag() instanceof RoomBean) {
                    RoomBean bean = (RoomBean) v.getTag();
                    if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                        LivingRoomUtil.setSharedCoverView((ImageView) v.findViewById(R.id.cover));
                        Intent intent = new Intent();
                        intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");

                        Bundle bundle = new Bundle();
                        // The "from" extra separates rooms listed in the hot section from rooms
                        // under a category.
                        if (bean.isHot()){
                            bundle.putString("from", "home_recommend_lives");
                        }else {
                            bundle.putString("from", "home_category_lives");
                        }
                        bundle.putLong("roomId", bean.getId());
                        bundle.putLong("anchorId", bean.getAnchorId());
                        bundle.putLong("room_type_list", bean.getRoomType());
                        bundle.putInt("templateType", bean.getTemplateType());
                        bundle.putInt("businessType", bean.getBusinessType());
                        bundle.putInt("living_room_position", bean.getPosition());

                        List<HomeRoomScreenShotBean> screenshotBeanList = bean
                                .getRoomScreenshots();
                        // Only the first screenshot whose key is 2 supplies loading_pic_url; with
                        // no match, or no screenshot list, the extra is left out.
                        if (screenshotBeanList != null) {
                            for (HomeRoomScreenShotBean homeRoomScreenShotBean : screenshotBeanList) {
                                if (homeRoomScreenShotBean.getKey() == 2){
                                    bundle.putString("loading_pic_url", homeRoomScreenShotBean.getUrl());
                                    break;
                                }
                            }
                        }
                        intent.putExtras(bundle);

                        LivingFloatingVideoUtil.startLivingRoomWithRoom(getActivity(),intent,bean);

                        HomeDataReport.reportRoomClick(CommonUtil.getLanguageCode(getContext()),bean);
                    }
                }
            }
        });

        // Only scrolling back to the start of the game grid is reported; reaching the end does
        // nothing.
        recyclerAdapter.setOnGameGridScrollListener(new HomeRecyclerViewAdapter.OnGameGridScrollListener() {
            @Override
            public void onScrollToStart() {
                HomeDataReport.reportGameGridScroll();
            }

            @Override
            public void onScrollToEnd() {

            }
        });

        recyclerAdapter.setOnTagViewClickListener(new HomeRecyclerViewAdapter.OnTagViewClickListener() {
            @Override
            public void onTagClick(RoomBean roomBean, AnchorLabelBean labelBean) {
                // A null label is ignored. Otherwise the category list opens for the room's own
                // room type, with the label passed along as a filter.
                if (null != labelBean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", String.valueOf(roomBean.getRoomType()));
                    bundle.putInt("from", 1);
                    bundle.putString("gameName", roomBean.getRoomTypeName());
                    bundle.putInt("templateType", roomBean.getTemplateType());
                    bundle.putSerializable("anchorLabel", labelBean);
                    PageFly.start(getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
                }
            }
        });

        // Two spans per row; the adapter's items decide how many spans each takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setRecycleViewAdapter(recyclerAdapter);
        mRecyclerView.setOnRefreshListener(this);
        // Each change into a non-idle state is reported, so a drag that turns into a fling reports
        // twice. Any vertical movement is also passed to a parent HomePageFragment.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    HomeDataReport.reportHomeScroll();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0 && getParentFragment() instanceof HomePageFragment) {
                    ((HomePageFragment) getParentFragment()).onChildListScrolled();
                }
            }
        });
        // Called after the adapter and refresh listener are set; updateRefreshBackground skips its
        // work if the refresh header is not yet attached to a parent.
        updateRefreshBackground();
        registerDayNightObserver();
        HomeDataReport.reportHomeShow();
    }

    /**
     * Paints the refresh header's parent with the day or night background, depending on
     * NightShiftManager's current mode.
     */
    private void updateRefreshBackground() {
        if (mRecyclerView.getRefreshHeaderView() != null && mRecyclerView.getRefreshHeaderView().getParent() != null) {
            ((View) mRecyclerView.getRefreshHeaderView().getParent()).setBackgroundResource(NightShiftManager.getInstance().isNightMode()? com.dallevex.nimo.R.drawable.bg_home_refresh_layout_night : com.dallevex.nimo.R.drawable.bg_home_refresh_layout);
        }
    }

    /**
     * The observer is tied to this fragment's lifecycle. Each change re-applies the refresh
     * background and rebinds every item so they pick up the new theme.
     */
    private void registerDayNightObserver() {
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNight) {
                updateRefreshBackground();
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showError(String errorMessage) {
        // Besides the base error view, this stops the refresh indicator and disables
        // pull-to-refresh.
        super.showError(errorMessage);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setRefreshEnabled(false);
    }

    @Override
    public void showDataError(String errorMessage) {
        mRecyclerView.setRefreshEnabled(false);
        // The retry handler hides the error, re-enables pulling, reloads through the presenter and
        // asks HomeActivity to update its activity tabs.
        toggleShowError(true, errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragment.this.hideError();
                mRecyclerView.setRefreshEnabled(true);
                ((HomePresenter) presenter).loadHomeData();
                updateActivityTabs();
            }
        });
    }

    @Override
    public void showNetworkError() {
        mRecyclerView.setRefreshEnabled(false);
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragment.this.hideNetworkError();
                mRecyclerView.setRefreshEnabled(true);
                ((HomePresenter) presenter).loadHomeData();
                updateActivityTabs();
            }
        });
        // onNetworkConnected uses this flag to recover on its own, and onRefresh uses it to force
        // a real load.
        networkErrorShown = true;
    }

    private void showCheatGuideDialog() {
        // Needs a pending request, must not have shown before, and needs the fragment resumed; a
        // request that arrives while paused stays pending, and onResume tries again.
        if (!isShowInvalidPackageErrorDialog || isShowCheatGuideDialog || !isResume) {
            return;
        }
        // Flags change before the dialog is built, so a second call during display cannot open a
        // second copy.
        isShowInvalidPackageErrorDialog = false;
        isShowCheatGuideDialog = true;
        new CommonTextDialog(getActivity())
                .setContent(ResourceUtils
                        .getString(com.dallevex.nimo.R.string.app_cheat_guide))
                .setCanceledOnTouchOutside(false)
                .setPositiveButtonText(ResourceUtils.getString(com.dallevex.nimo.R.string.confirm)).setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                dialog.dismiss();
            }
        }).setNegativeButtonVisible(false).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set first, because showRejoinClubDialog below checks isResume and would otherwise only
        // store the response again.
        isResume = true;

        try {
            if (UserMgr.getInstance().isLogin() && FragmentTaskManager.getInstance().isEnabled()) {
                // Replays a rejoin tip kept while the page could not show it; malformed stored
                // JSON is caught and skipped.
                String rejoinData = SharedPreferenceManager.getString("home_preference", "fragment_task_re_join_club", "");
                if (!TextUtils.isEmpty(rejoinData)) {
                    TransDownReJoinClubTipPacketRsp rsp = new Gson().fromJson(rejoinData, TransDownReJoinClubTipPacketRsp.class);
                    if (rsp != null) {
                        showRejoinClubDialog(rsp);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Opened from "h5" or "push", resume does no refresh, no cheat guide and no banner
        // playback until onStop clears the flag.
        if (!fromH5OrPush){
            // A refresh only happens while this page is the one the user sees.
            if (getUserVisibleHint()) {
                refreshCurrentFragmentDataIfNeeded();
            }
            showCheatGuideDialog();

            if (bannerContainer != null) {
                bannerContainer.startPlay();
            }
        }
    }

    public void showRejoinClubDialog(TransDownReJoinClubTipPacketRsp rsp) {
        // If the fragment is not resumed or visible, the user is logged out, or the tip belongs to
        // another user id, the response is saved as JSON for onResume or event code 37 to replay
        // later. Otherwise the stored copy is cleared before showing, so it is shown once.
        if (!isResume || !isResumed() || !getUserVisibleHint() ||  !UserMgr.getInstance().isLogin() || UserMgr.getInstance().getUserInfo().udbUserId.longValue() != rsp.getUdbUserId()) {
            SharedPreferenceManager.putString("home_preference", "fragment_task_re_join_club", new Gson().toJson(rsp));
            return;
        }
        SharedPreferenceManager.putString("home_preference", "fragment_task_re_join_club", "");
        HomeDataReport.reportRejoinClubDialogShow();
        new CommonTextDialog(getActivity())
                .setTitle(getResources().getString(com.dallevex.nimo.R.string.segments_fan_reminder))
                .setPositiveButtonText(getResources().getString(com.dallevex.nimo.R.string.segments_fan_reminder3))
                .setNegativeButtonText(ResourceUtils.getString(com.dallevex.nimo.R.string.cancel))
                .setContent(getResources().getString(com.dallevex.nimo.R.string.segments_fan_reminder2))
                .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                dialog.dismiss();
            }

            // Confirming opens the living room for the tip's room and anchor, tagged
            // "re_join_club".
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                dialog.dismiss();
                HomeDataReport.reportRejoinClubClick();
                Intent intent = new Intent();
                intent.setClassName(dialog.getActivityContext(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle bundle = new Bundle();
                bundle.putString("from", "re_join_club");
                bundle.putLong("roomId", rsp.getRoomId());
                bundle.putLong("anchorId", rsp.getAnchorId());
                intent.putExtras(bundle);
                LivingFloatingVideoUtil.startLivingRoom(dialog.getActivityContext(), intent);
            }
        }).setCancelable(true).show();
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so no dialog is started while the pause runs; banner
        // auto-play stops and resumes in onResume.
        isResume = false;

        if (bannerContainer != null) {
            bannerContainer.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the h5/push mode, so later resumes act normally.
        fromH5OrPush = false;
        // A refresh time below 1 is raised to 1; larger values are left as they are.
        if (((HomePresenter)presenter).getRefreshTime() <1){
            ((HomePresenter)presenter).setRefreshTime(1);
        }
    }

    /**
     * As a sticky subscriber this receives the last posted event even if it was posted before
     * registration; opening is tracked only for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void appFlyerEvent(AppFlyerOpenAppEvent event) {
        if (UserMgr.getInstance().isLogin()) {
            LogUtil.e("AppFlyer", "AppFlyerOpenAppEvent");
            ShareDataTrack.trackOpenApp(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void appFlyerInitEvent(AppFlyerInitFinishedEvent event) {
        // The hasInstalled guard makes the body run at most once per instance, even though the
        // sticky event is delivered again on each registration.
        if (hasInstalled) {
            return;
        }
        // EventCenter code 19 is posted only when the host is HomeActivity.
        if (getActivity() instanceof HomeActivity){
            ((HomeActivity)getActivity()).onAppFlyerInitFinished();
            EventBusManager.post(new EventCenter(19));
        }
        // Attribution is sent while "new_installer" is true, and missing counts as true; nothing
        // here sets it to false.
        if (SharedPreferenceManager.getBoolean("home_preference", "new_installer", true)) {
            NimoMainNsService.instance.reportAttribution(event.getChannel(), event.getCampaign(), event.getMediaSource());
        }
        hasInstalled = true;
        this.isInstaller = event.isInstaller;

        // A missing HomeInvite config leaves the award task disabled.
        HomeInvite homeInvite = SwitchManager.getInstance().getConfig(HomeInvite.class);
        if (homeInvite != null) {
            isAwardTaskEnabled = homeInvite.isStatus();
            if (isAwardTaskEnabled) {
                HomeDataReport.reportInviteEnabled();
            }
        }
        // If the page is hidden now, setUserVisibleHint shows the dialog later, because
        // hasInstalled is set by then.
        if (getUserVisibleHint()) {
            showActivityRewardDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same h5/push suppression as onResume: becoming visible only refreshes and shows the
        // reward dialog in normal mode.
        if (!fromH5OrPush){
            if (isVisibleToUser) {
                refreshCurrentFragmentDataIfNeeded();
            }
            if (isVisibleToUser && hasInstalled) {
                showActivityRewardDialog();
            }
        }
    }

    private void refreshCurrentFragmentDataIfNeeded() {
        // Runs when the presenter asks for a refresh or a language change arrived while hidden.
        // Setting isFirstLoadHomeData back to true makes the next onLoadFinished call onRefresh
        // and report a first refresh.
        if (presenter != null && (((HomePresenter) presenter).needRefresh() || pendingLanguageRefresh)) {
            scrollToTop();
            pendingLanguageRefresh = false;
            isFirstLoadHomeData = true;
        }
    }

    private void scrollToTop() {
        // The indicator turns on at once; the jump to position 0 waits 400 ms, and the runnable
        // checks that the view is still bound.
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

    /**
     * "activity_reward_dialog_type" keeps the reward flow's state: 0 means nothing shown yet, 102
     * means finished, and any other value is the last shown type or stage. For example, an
     * installer on first run sees type 100 and stores 100; a later visible call with a logged-in
     * user then requests the reward or shows the stage dialog.
     */
    private void showActivityRewardDialog() {
        if (isAwardTaskEnabled) {
            int preferencecValue = SharedPreferenceManager.getInt("home_preference",
                    "activity_reward_dialog_type", 0);
            if (preferencecValue == 0) {
                int displayType = isInstaller ? 100 : 101;
                new ActivityRewardDialog(getContext(), displayType).show();
                SharedPreferenceManager.putInt("home_preference", "activity_reward_dialog_type", displayType);
            } else if (preferencecValue != 102) {
                // Logged out, nothing happens; the presenter's answer comes back through
                // onActivityRewardLoaded.
                if (UserMgr.getInstance().isLogin() && activityReward == null) {
                    ((HomePresenter) presenter).requestActivityReward();
                } else if (UserMgr.getInstance().isLogin() && activityReward != null) {
                    showAwardStageDialog();
                }
            }
        }
    }

    @Override
    public void onActivityRewardLoaded(ActivityRewardBean bean) {
        // A null bean is cached as null, so the next showActivityRewardDialog requests again.
        this.activityReward = bean;
        if (activityReward != null) {
            showAwardStageDialog();
        }
    }

    /**
     * Both callers check that activityReward is non-null before calling this.
     */
    private void showAwardStageDialog() {
        int awardStage = activityReward.awardStage;
        // Stage 1 shows a toast only once, guarded by "activity_reward_has_show_tips".
        if (awardStage == 1) {
            boolean hasInvited = SharedPreferenceManager.getBoolean("home_preference", "activity_reward_has_show_tips", false);
            if (!hasInvited) {
                ToastUtil.showShort(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.home_invite_rewardtitle), "200") + ResourceUtils.getString(com.dallevex.nimo.R.string.home_invite_point));
                SharedPreferenceManager.putBoolean("home_preference", "activity_reward_has_show_tips", true);
            }
        } else {
            int preferencecValue = SharedPreferenceManager.getInt("home_preference", "activity_reward_dialog_type", 0);
            // An installer intro (100) followed by stage 0 shows the not-eligible dialog once and
            // stores 102, which ends the flow.
            if (preferencecValue == 100 && awardStage == 0) {
                new CommonImageDialog(getActivity())
                        .setImage(com.dallevex.nimo.R.drawable.mine_not_elighible_pic)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButtonText(ResourceUtils.getString(com.dallevex.nimo.R.string.invitecode_enter_sure))
                        .setContent(ResourceUtils.getString(com.dallevex.nimo.R.string.me_invite_nojoin))
                        .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {

                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).show();
                SharedPreferenceManager.putInt("home_preference", "activity_reward_dialog_type", 102);
            } else if (awardStage != 0 && (awardStage != preferencecValue) && preferencecValue != 102) {
                new ActivityRewardDialog(getContext(), activityReward).show();
                SharedPreferenceManager.putInt("home_preference", "activity_reward_dialog_type", awardStage);
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    public HomePresenter createHomePresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void showRecommendGames(List<RecommendGameBean> result) {
        recyclerAdapter.setGameList(result);
    }

    @Override
    public void showRecommendData(SparseArray<RecommendDataBean> sparseArray) {
        recyclerAdapter.setSectionData(sparseArray);
    }

    @Override
    public void showBanners(final List<BannerBean> data) {
        // A null list counts as zero banners.
        final int bannerSize = getBannerCount(data);
        LogUtil.debug("dq-banner", "bannerSize=%s", bannerSize);
        // The container is built and added as a header only on the first call; its listeners keep
        // the bannerSize and data captured in that call.
        if (bannerContainer == null) {
            bannerContainer = new BannerViewContainer(getContext());
            bannerContainer.setOnBannerClickListener(new BannerViewContainer.OnBannerViewClickListener() {
                @Override
                public void onBannerClick(int position, BannerBean bean) {
                    HomeDataReport.reportBannerClick(position, bannerSize, bean);
                    ((HomePresenter) presenter).handleBannerClick(getContext(), bean);
                }
            });
            bannerContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (bannerSize > 0) {
                        // Turns the pager page into a banner index: with 3 banners, page 7 reports
                        // banner 7 % 3 = 1.
                        position = position % bannerSize;
                        LogUtil.debug("dq-banner", "realPosition=%s", position);
                        HomeDataReport.reportBannerShow(position, data);
                    }
                }
            });

            final ViewGroup.LayoutParams containerParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer.setLayoutParams(containerParam);

            final Drawable indicator = ContextCompat.getDrawable(getContext(), com.dallevex.nimo.R.drawable.home_banner_indicator);
            bannerContainer.setIndicator(indicator);
            bannerContainer.setIndicatorPosition(1);

            mRecyclerView.addHeaderView(bannerContainer);
        }

        // With no banners the header stays attached but is hidden.
        if (bannerSize > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.setBannerData(data);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        // 如果只有一个banner项，那么无需自动提供banner滑动
        bannerContainer.setAutoPlay(bannerSize > 1);
    }

    private int getBannerCount(final List<BannerBean> data) {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onLoadFinished() {
        // Trace of the first load: onFirstUserVisible sets refreshDataForRestore, so the onRefresh
        // called here skips a new load but still updates tabs and reports the first refresh. Only
        // after that is refreshDataForRestore cleared, so later pulls load.
        mRecyclerView.setRefreshing(false);
        if (isFirstLoadHomeData) {
            onRefresh();
        }
        refreshDataForRestore = false;
    }

    @Override
    public void showTop3Rank(Top3RankDataBean bean) {
        recyclerAdapter.setTop3Ranks(bean.getData().getRanks());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Events are ignored once the activity is no longer valid.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || eventCenter == null){
            return;
        }
        int eventCode = eventCenter.getEventCode();
        switch (eventCode){
            // Code 35 carries a rejoin response in its data; a wrong type fails the cast and is
            // caught.
            case 35:{
                if (UserMgr.getInstance().isLogin() && FragmentTaskManager.getInstance().isEnabled()) {
                    try {
                        TransDownReJoinClubTipPacketRsp data = (TransDownReJoinClubTipPacketRsp) eventCenter.getData();
                        if(data != null) {
                            showRejoinClubDialog(data);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            break;
            // Code 37 carries no data and replays the rejoin response stored in preferences
            // instead.
            case 37:{
                if (UserMgr.getInstance().isLogin() && FragmentTaskManager.getInstance().isEnabled()) {
                    try {
                        String rejoinData = SharedPreferenceManager.getString("home_preference", "fragment_task_re_join_club", "");
                        if (!TextUtils.isEmpty(rejoinData)) {
                            TransDownReJoinClubTipPacketRsp rsp = new Gson().fromJson(rejoinData, TransDownReJoinClubTipPacketRsp.class);
                            if (rsp != null) {
                                showRejoinClubDialog(rsp);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        LogUtil.info(TAG, "onNetworkDisConnected");
    }

    @Override
    protected void onNetworkConnected(int connectionType) {
        LogUtil.info(TAG, "onNetworkConnected:" + connectionType);

        // Recovers without user action only if showNetworkError ran: it re-enables pulling, hides
        // the error and refreshes.
        if (networkErrorShown) {
            mRecyclerView.setRefreshEnabled(true);
            hideNetworkError();
            onRefresh();
            networkErrorShown = false;
        }
    }

    @Override
    protected void onFirstUserVisible() {

        // The refresh indicator is shown only when the presenter reports no cache. The h5/push
        // path loads nothing and turns on fromH5OrPush.
        if (!"h5".equals(fromSource) && !"push".equals(fromSource)) {
            if (!((HomePresenter) presenter).hasCache()) {
                mRecyclerView.setRefreshing(true);
            }
            refreshDataForRestore = true;
            ((HomePresenter) presenter).loadHomeData();
        }else {
            fromH5OrPush = true;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mHomeRootContainer;
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onRefresh() {
        // The empty branch skips the load while the initial load from onFirstUserVisible is still
        // running and no network error is shown; every other call loads through the presenter.
        if (refreshDataForRestore && !networkErrorShown) {
        } else {
            ((HomePresenter) presenter).loadHomeData();
        }
        updateActivityTabs();
        // Tab updates and the activity notice run on each call, including the one that skipped
        // loading.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).onHomeRefresh();
        }

        if (isFirstLoadHomeData) {
            HomeDataReport.reportRefresh(true);
            isFirstLoadHomeData = false;
        } else {
            HomeDataReport.reportRefresh(false);
        }
    }

    @Subscribe
    public void onContentLanguageChanged(ResourceLanguageChangeEvent event) {
        if (event == null){
            return;
        }
        // Only type 4000 with the changed flag set triggers a reset. A visible page refreshes at
        // once; a hidden one sets pendingLanguageRefresh, and refreshCurrentFragmentDataIfNeeded
        // uses it on the next resume or visibility.
        if (event.getType() == 4000
                && event.isChanged().booleanValue()) {
            // Lets the next showTopTabs forward fresh tabs to the parent.
            resetTopTabState();
            if (isResumed() && getUserVisibleHint()){
                scrollToTop();
            }else{
                pendingLanguageRefresh = true;
            }
        }
    }

    /**
     * Sticky, so an event posted before this fragment registered still arrives. If the fragment is
     * paused, the request stays pending until onResume.
     */
    @Subscribe(sticky = true)
    public void onInvalidPackageErrorEvent(InvalidPackageErrorEvent event) {
        isShowInvalidPackageErrorDialog = true;
        showCheatGuideDialog();
    }

    private void updateActivityTabs() {
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateActivityTabs();
        }
    }

    @Override
    public void showSchedule(EventsDataBean.Schedule scheduleBean) {

    }

    @Override
    public void showTopTabs(List<TopTabView> data) {
        // Forwards only the first non-null list after creation or after a language reset; later
        // lists are dropped.
        if (mHasNotifyTopTabData
                && data != null
                && getParentFragment() instanceof HomePageFragment) {
            mHasNotifyTopTabData = false;
            ((HomePageFragment) getParentFragment()).setTopTabs(data);
        }
    }

    /**
     * Also tells the parent HomePageFragment that its tabs are no longer loaded.
     */
    private void resetTopTabState() {
        mHasNotifyTopTabData = true;
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment()).setTopTabsLoaded(false);
        }
    }
}
