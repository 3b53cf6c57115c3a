/*
 * Runs the home screen: a tab strip (a MagicIndicator driven by a CommonNavigator) bound to a
 * ViewPager whose pages come from HomePageViewPagerAdapter, plus a toolbar with search, language,
 * go-live and a daily lottery entry. initViewsAndEvents wires the pager, the navigator, a
 * day/night observer and the lottery panel. updateTabs later swaps in a new tab list through a
 * task posted to the pager. The shared pageChangeListener preloads neighbouring tab pages after a
 * 300 ms delay and reports tab switches, using currentPage and tabClicked to tell taps from
 * swipes. The lottery panel follows the "luckydrawcoinbox" A/B group (1 reads the Coinbox switch
 * config, 0 observes an activity-scoped DiscoveryViewModel), and a click on it checks the same
 * group.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.Nimo.TopTabView;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.Coinbox;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.discovery.viewmodel.DiscoveryViewModel;
import com.dallevex.nimo.homepage.HomeDataReport;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.homepage.ui.adapter.HomePageViewPagerAdapter;
import com.dallevex.nimo.home.ui.widget.BroadCaseSlider;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.event.ChangeLanguageEvent;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.AnchorNimoGameAppResult;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import huya.com.libcommon.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomePageFragment extends BaseFragment {

    @BindView(R.id.language)
    ImageView mLanguage;
    @BindView(R.id.view_pager)
    NimoNoScrollViewPager mViewPager;
    @BindView(R.id.tab_home)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tv_home_search_hint)
    TextView mSearchHint;
    @BindView(R.id.toolbar_view)
    View mToolbar;
    @BindView(R.id.tab_container)
    View mTabContainer;
    @BindView(R.id.iv_broadcast)
    ImageView ivBroadcast;

    @BindView(R.id.view_more_mask)
    ImageView mMoreMask;
    @BindView(R.id.view_more_mask_rtl)
    ImageView mMoreMaskRtl;
    @BindView(R.id.rl_float_daily_lottery)
    FrameLayout rlDailyLotteryPanel;
    @BindView(R.id.lottie_daily_lottery)
    ImageView lottieDailyLottery;
    @BindView(R.id.search)
    View mSearch;
    @BindView(R.id.tv_lottery_count)
    TextView tvLotteryCount;

    /**
     * True only when the "from" argument is "h5" or "push"; refreshPage then skips preloading page
     * 1, and onStop resets it to false.
     */
    private boolean fromExternal = false;
    private HomePageViewPagerAdapter homePageAdapter;
    private BroadCaseSlider broadcastSlider;
    private String fromSource;
    private DiscoveryViewModel discoveryViewModel;
    /**
     * Last value emitted by the view model's lottery LiveData, set only for A/B group 0;
     * handleLotteryClick reads it, so it stays null until the first emission.
     */
    private DailyLotterySwitchDataBean lotterySwitchData;
    private CommonNavigator commonNavigator;

    /**
     * Position of the last reported tab switch; starting at 0 means a first selection of page 0
     * produces no click or slip event.
     */
    private int currentPage = 0;
    /**
     * Set by a tab tap just before the pager moves and cleared after the delayed report, so that
     * report is logged as "usr/click" rather than "usr/slip".
     */
    private boolean tabClicked = false;


    /**
     * The source string is stored under "from" and read back in initViewsAndEvents, where it also
     * goes to the pager adapter.
     */
    public static HomePageFragment newInstance(String from) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * No presenter is used; the fragment drives its views directly.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        CommonUtil.setTextViewRTL(mSearchHint);
        // setMarginEnd reserves 40dp at the end side of the search box, so the gap follows the
        // layout direction in RTL locales.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSearch.getLayoutParams();
        lp.setMarginEnd(DensityUtil.dip2px(getContext(), 40));
        mSearch.requestLayout();
        // The slider is only created on API 21+; below that the go-live icon is hidden and
        // startBroadcastSlider does nothing, because broadcastSlider stays null.
        if (Build.VERSION.SDK_INT >= 21) {
            broadcastSlider = new BroadCaseSlider(ivBroadcast);
        } else {
            ivBroadcast.setVisibility(View.GONE);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            fromSource = bundle.getString("from");
        }
        // A missing bundle or any other source value leaves fromExternal false.
        if ("h5".equals(fromSource) || "push".equals(fromSource)) {
            fromExternal = true;
        }

        homePageAdapter = new HomePageViewPagerAdapter(getChildFragmentManager(), fromSource);
        mViewPager.setAdapter(homePageAdapter);
        // The indicator follows the pager's scroll; the page listener is added separately for
        // preloading and reporting.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count and titles are read from the adapter on each rebuild, so
                // commonNavigator.notifyDataSetChanged after setTabs picks up the new tabs.
                return homePageAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(getActivity());
                simplePagerTitleView.setMaxWidth((int) ResourceUtils.getDimen(NiMoApplication.getContext(),R.dimen.dp160));
                // The view id is the tab index, so each title can be told apart by id.
                simplePagerTitleView.setId(index);
                simplePagerTitleView.setText(homePageAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinScale(0.4286f);
                simplePagerTitleView.setNormalColor(ResourceUtils.getColor(context,R.color.common_text_level2));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColor(context,R.color.common_text_level1));
                // The index is captured per title, so a tap selects exactly that page.
                simplePagerTitleView.setOnClickListener(v -> onTabClicked(index, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DensityUtil.dip2px(context, 4f));
                indicator.setLineWidth(DensityUtil.dip2px(context, 12f));
                indicator.setRoundRadius(DensityUtil.dip2px(context, 3f));
                indicator.setYOffset(DensityUtil.dip2px(context, 4f));
                indicator.setStartInterpolator(new LinearInterpolator());
                indicator.setEndInterpolator(new LinearInterpolator());
                indicator.setColors(ResourceUtils.getColor(context,R.color.common_text_level1));
                return indicator;
            }

            private void onTabClicked(int index, View v) {
                // Taps are ignored until setScanScrollEnabled(true), which updateTabs calls. The
                // jump is made without animation, and tabClicked marks it as a click for the
                // delayed report.
                if (scanScrollEnabled) {
                    tabClicked = true;
                    mViewPager.setCurrentItem(index, false);
                }
            }
        };
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);

        // Observed with this fragment as lifecycle owner. On a day/night switch the hint colour is
        // re-read, the titles are rebuilt so their colours resolve again, and the RTL masks are
        // refreshed.
        NiMoMessageBus.getInstance().with("dayNightChange",Boolean.class).observe(this,new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean dayNight) {
                mSearchHint.setHintTextColor(getResources().getColor(R.color.common_text_lighttext));
                commonNavigator.notifyDataSetChanged();
                updateMoreMask();
            }
        });


        // Applied here for the adapter's initial tabs and again after every tab change in
        // updateTabs.
        updateTabLayout();

        setupDailyLottery();

    }

    /**
     * With more than one tab, the strip is shown and the toolbar scrolls off, returning on any
     * downward scroll (SCROLL|ENTER_ALWAYS). With one or zero tabs, for example a single tab, the
     * strip is GONE, the toolbar stays fixed and its bottom margin is 0.
     */
    private void updateTabLayout() {
        AppBarLayout.LayoutParams appbarLayoutParams = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        if (homePageAdapter.getCount() > 1) {
            mTabContainer.setVisibility(View.VISIBLE);
            appbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            appbarLayoutParams.bottomMargin = (int) ResourceUtils.getDimen(NiMoApplication.getContext(),R.dimen.n_dp10);
            updateMoreMask();
        } else {
            mTabContainer.setVisibility(View.GONE);
            // no scroll flags: the toolbar stays fixed
            appbarLayoutParams.setScrollFlags(0);
            appbarLayoutParams.bottomMargin = 0;
        }
    }

    /**
     * Gates tab taps in the navigator and is also pushed to the pager's own scroll switch when the
     * pager exists.
     */
    private boolean scanScrollEnabled;

    public void setScanScrollEnabled(boolean enabled) {
        scanScrollEnabled = enabled;
        // The pager is null before binding and after unbind; the flag is still stored in that
        // case.
        if (mViewPager != null) {
            mViewPager.setScanScroll(enabled);
        }
    }

    /**
     * Tabs are compared by size and then pairwise with equals, so an identical list causes no
     * work. Any difference, in order or content, rebuilds the pager. Requires a non-null list and
     * must be called after initViewsAndEvents has created homePageAdapter.
     */
    public void updateTabs(final List<TopTabView> tabs) {
        setScanScrollEnabled(true);
        List<TopTabView> oldTabs = homePageAdapter.getTabs();
        boolean equals = oldTabs.size() == tabs.size();
        if (equals) {
            for (int i = 0; i < oldTabs.size(); i++) {
                if (!oldTabs.get(i).equals(tabs.get(i))) {
                    equals = false;
                    break;
                }
            }
        }
        if (!equals) {
            // Posted so the adapter swap runs after the pager's current pass; any failure inside
            // is printed and swallowed, leaving the old tabs in place.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        homePageAdapter.setTabs(tabs);
                        // The offscreen limit equals the tab count, so every tab page is kept
                        // alive once created; for example, 5 tabs keep 5 pages on each side.
                        mViewPager.setOffscreenPageLimit(tabs.size());
                        updateTabLayout();
                        commonNavigator.notifyDataSetChanged();
                        // Runs the listener for position 0 without moving the pager, so page 1 is
                        // preloaded after the delay. A switch event is reported only if
                        // currentPage was not already 0.
                        pageChangeListener.onPageSelected(0);
                        // One page-show event is sent for every tab in the new list, carrying its
                        // index, title and room type.
                        for (int i = 0; i < homePageAdapter.getCount(); i++) {
                            reportTabEvent("sys/pageshow/recommend_tab",i,
                                    homePageAdapter.getPageTitle(i),homePageAdapter.getRoomType2(i));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @OnClick({R.id.imv_more, R.id.iv_broadcast, R.id.search, R.id.lottie_daily_lottery, R.id.language})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.imv_more:
                DataTrackerManager.getInstance().onEvent("usr/click/all_category", null);
                AllGameListActivity.start(getActivity());
                break;
            case R.id.iv_broadcast: {
                // The jump result is taken first, then any floating player is stopped, and the
                // result's message is sent with the go-live report.
                final AnchorNimoGameAppResult anchorAppCategory = AnchorAppJumpUtil.jumpToAnchorApp(getActivity());
                if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
                    LivingFloatingMediaManager.getInstance().stopFloating(true);
                }
                HomeDataReport.reportGoLiveClick(anchorAppCategory.message);
                break;
            }
            case R.id.search: {
                // Search and language only act when the host is HomeActivity; under any other host
                // the click does nothing. The current hint text is passed as the search seed.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).openSearch(mSearchHint.getHint().toString());
                }
                break;
            }
            case R.id.language: {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).openResourceLanguageChoose();
                }
                break;
            }
            case R.id.lottie_daily_lottery: {
                // The A/B group is read at click time, so the click handling follows the group's
                // current value.
                int type = ABTestManager.getInstance().getTestGroup("luckydrawcoinbox");
                if (UserMgr.getInstance().isLoggedIn()) {
                    HomeDataReport.reportCoinboxClick(type, "login");
                    handleLotteryClick(type);
                } else {
                    // Logged-out users go to login tagged "daily_lottery", and handleLotteryClick
                    // is not reached.
                    HomeDataReport.reportCoinboxClick(type, "not_login");
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "daily_lottery");
                    LoginActivity.startFromContext(getActivity(), bundle);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Switches without animation and is ignored while the pager is not bound.
     */
    public void selectPage(int page) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(page, false);
        }
    }

    public void startBroadcastSlider() {
        if (broadcastSlider != null) {
            broadcastSlider.startSlide(true);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Hands the search hint and language flag views to HomeActivity the first time this
        // fragment becomes visible.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bindSearchHintAndFlag(mSearchHint, mLanguage);
        }
    }

    /**
     * Only groups 1 and 0 are handled; for any other group the panel keeps its layout visibility.
     */
    private void setupDailyLottery() {
        int type = ABTestManager.getInstance().getTestGroup("luckydrawcoinbox");
        if (type == 1) {
            Coinbox coinbox = SwitchManager.getInstance().getConfig(Coinbox.class);
            // Group 1 shows the panel with no count badge only when the Coinbox config exists and
            // its status is on, and reports the impression; otherwise the panel is hidden.
            if (coinbox != null
                    && coinbox.isStatus()
            ) {
                tvLotteryCount.setVisibility(View.GONE);
                rlDailyLotteryPanel.setVisibility(View.VISIBLE);
                ImageLoadManager.getInstance().with(getActivity()).url("file:///android_asset/anim/daily_lottery/daily_lottery.webp").dontAnimate().rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)).into(lottieDailyLottery);
                HomeDataReport.reportCoinboxShown();
            } else {
                rlDailyLotteryPanel.setVisibility(View.GONE);
            }

        } else if (type == 0) {
            // Scoped to the activity, so the value is shared with other screens of that activity.
            // Observed with this fragment's view lifecycle.
            discoveryViewModel = ViewModelProviders.of(getActivity()).get(DiscoveryViewModel.class);
            discoveryViewModel.dailyLotterySwitchLiveData.observe(getViewLifecycleOwner(), new Observer<DailyLotterySwitchDataBean>() {
                @Override
                public void onChanged(@Nullable DailyLotterySwitchDataBean dailyLotterySwitchDataBean) {
                    // The value is stored before the checks so a later click sees it even when the
                    // panel ends up hidden.
                    lotterySwitchData = dailyLotterySwitchDataBean;
                    // Either flag shows the panel and both branches do the same thing;
                    // updateDailyLottery can still hide it when the status is 0. A null value
                    // leaves the panel visible with its previous content.
                    if (discoveryViewModel.isRefreshEnabled) {
                        rlDailyLotteryPanel.setVisibility(View.VISIBLE);
                        updateDailyLottery(dailyLotterySwitchDataBean);
                    } else if (discoveryViewModel.isLoadingEnabled) {
                        rlDailyLotteryPanel.setVisibility(View.VISIBLE);
                        updateDailyLottery(dailyLotterySwitchDataBean);
                    } else {
                        rlDailyLotteryPanel.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Status 0 hides the panel and a null bean changes nothing. Otherwise, a logged-in user with 3
     * draws sees "3" over the animated asset; 0 draws hides the badge and shows the default
     * drawable. A logged-out user always sees "1".
     */
    private void updateDailyLottery(DailyLotterySwitchDataBean dailyLotterySwitchDataBean) {
        if (dailyLotterySwitchDataBean != null) {
            if (dailyLotterySwitchDataBean.getStatus() == 0) {
                rlDailyLotteryPanel.setVisibility(View.GONE);
            } else {
                rlDailyLotteryPanel.setVisibility(View.VISIBLE);
                if (UserMgr.getInstance().isLoggedIn()) {
                    if (dailyLotterySwitchDataBean.getLotteryTimes() > 0) {
                        tvLotteryCount.setVisibility(View.VISIBLE);
                        tvLotteryCount.setText(String.valueOf(dailyLotterySwitchDataBean.getLotteryTimes()));
                        ImageLoadManager.getInstance().with(getActivity()).url("file:///android_asset/anim/daily_lottery/daily_lottery.webp").dontAnimate().rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)).into(lottieDailyLottery);
                    }else{
                        tvLotteryCount.setVisibility(View.GONE);
                        ImageLoadManager.getInstance().with(getActivity()).res(R.drawable.lottery_default).dontAnimate().rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)).into(lottieDailyLottery);
                    }
                } else {
                    tvLotteryCount.setVisibility(View.VISIBLE);
                    tvLotteryCount.setText("1");
                    ImageLoadManager.getInstance().with(getActivity()).url("file:///android_asset/anim/daily_lottery/daily_lottery.webp").dontAnimate().rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4)).into(lottieDailyLottery);
                }

            }
        }
    }

    /**
     * Nothing happens without an attached activity. Group 1 needs the Coinbox config on; group 0
     * needs stored data with status exactly 1 and a non-empty URL. Any other combination ignores
     * the click.
     */
    private void handleLotteryClick(int abGroup) {
        if (getActivity() != null) {
            Coinbox coinbox = SwitchManager.getInstance().getConfig(Coinbox.class);
            if (abGroup == 1 && coinbox != null && coinbox.isStatus()) {
                WebBrowserActivity.start(getActivity(), Constant.COIN_BOX_URL, "");
            } else if (abGroup == 0 && lotterySwitchData != null && lotterySwitchData.getStatus() == 1 && !CommonUtil.isEmpty(lotterySwitchData.getDirectUrl())) {
                // The click time is stored under a key that includes the user id, so each account
                // on the device keeps its own time. The "direct_lottery" message is posted before
                // the page opens.
                SharedPreferenceManager.WriteLongPreferences("home_preference", "daily_lottery_click_time" + UserMgr.getInstance().getUdbUserId(), System.currentTimeMillis());
                NiMoMessageBus.getInstance().with("direct_lottery",Boolean.class).post(true);
                WebBrowserActivity.start(getActivity(), lotterySwitchData.getDirectUrl(), "");
            }
        }
    }

    /**
     * Shared by the pager and by updateTabs, which calls it directly for page 0 after a tab
     * change.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(final int position) {
            if (mViewPager != null) {
                // let the page settle, then preload the neighbouring tabs and report the switch
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (homePageAdapter != null) {
                            // The left neighbour must be above 0, so page 0 is never preloaded
                            // this way. For example, position 2 refreshes pages 1 and 3, while
                            // position 1 refreshes only page 2.
                            if (position - 1 > 0) {
                                refreshPage(position - 1);
                            }
                            if (position + 1 < homePageAdapter.getCount()) {
                                refreshPage(position + 1);
                            }

                            // The position is checked after the delay, so a repeated selection of
                            // the same page is not reported twice.
                            if(currentPage != position){
                                if(tabClicked){
                                    reportTabEvent("usr/click/recommend_tab",position,
                                            homePageAdapter.getPageTitle(position),homePageAdapter.getRoomType2(position));
                                }else{
                                    reportTabEvent("usr/slip/recommend_tab",position,
                                            homePageAdapter.getPageTitle(position),homePageAdapter.getRoomType2(position));
                                }
                                currentPage = position;
                                tabClicked = false;
                            }

                        }
                    }
                }, 300);
            }
        }

        // Only HomeTabFragment pages are asked to load, and only if they are empty. Page 1 is
        // skipped while fromExternal is true.
        private void refreshPage(int position) {
            if (homePageAdapter.getItem(position) instanceof HomeTabFragment) {
                // page 1 is skipped while the fragment was opened from h5 or push
                if (position != 1 || !fromExternal) {
                    ((HomeTabFragment) homePageAdapter.getItem(position)).loadIfEmpty();
                }
            }
        }
    };



    /**
     * Every value goes through String.valueOf, so a null title is sent as "null"; the room type is
     * sent under "id".
     */
    private void reportTabEvent(String path,int position ,CharSequence pageTitle,int roomType){
        HashMap<String,String> datas = new HashMap<String,String>();
        datas.put("position",String.valueOf(position));
        datas.put("name",String.valueOf(pageTitle));
        datas.put("id",String.valueOf(roomType));
        DataTrackerManager.getInstance().onEvent(path,datas);
    }

    /**
     * Received through EventBus, which this fragment enables in isBindEventBusHere.
     */
    @Subscribe
    public void onLanguageChange(ChangeLanguageEvent event) {
        updateMoreMask();
    }

    /**
     * Exactly one of the two masks is visible, chosen by the current layout direction.
     */
    private void updateMoreMask() {
        mMoreMask.setVisibility(CommonUtil.isLayoutRTL() ? View.GONE : View.VISIBLE);
        mMoreMaskRtl.setVisibility(CommonUtil.isLayoutRTL() ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards the hint to the current page's fragment. It is skipped while the adapter or pager
     * is not ready, or when the current index is past the adapter's count.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (homePageAdapter != null && mViewPager != null
                && mViewPager.getCurrentItem() < homePageAdapter.getCount()) {
            homePageAdapter.getItem(mViewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The page-1 preload skip for h5 or push entries lasts only until the first stop.
        fromExternal = false;
    }


    /**
     * These base-class hooks are left as no-ops, and no loading target view is supplied.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(int i) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
