/*
 * Hosts the home screen's tabbed pager of child fragments, with a title strip, a skinnable top
 * background, a search button, a go-live button and an optional lottery or coin-box float view.
 * initViews builds the pager adapter, binds the title navigator and registers pageChangeListener,
 * then waits for the first pre-draw plus a post before setting up the header views. New tab lists
 * arrive through showTopTabs, directly or from the short-play config event, and replace the
 * adapter's tabs only when they differ. pageChangeListener records the category at once and sends
 * a click or slip report 300 ms later; title taps set userSwitching to choose between the two. A
 * pending tab jump is stored in homeMainViewModel.jumpRoomType by HomeTabForwardEvent and used up
 * in onResume. EventBus handlers react to language, content-language and streamer-module install
 * events.
 */
package com.dallevex.nimo.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.viewmodel.DailyLotteryViewModel;
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel;
import com.dallevex.nimo.common.FeatureModule;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.webview.HomeWebView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.DataManager;
import com.dallevex.nimo.commons.base.DataManagerOwner;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.HomeScaleTransitionPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.ChangeLanguageEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FeatureInstallStateEvent;
import com.dallevex.nimo.event.HomeTabForwardEvent;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.event.ShortPlayTabConfigRefreshEvent;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.home.ui.adapter.HomePageViewPagerAdapter;
import com.dallevex.nimo.home.ui.shortplay.ShortPlayTabHelper;
import com.dallevex.nimo.home.ui.viewmodel.HomeDataManager;
import com.dallevex.nimo.home.ui.widget.HomeDailyLotteryFloatView;
import com.dallevex.nimo.home.ui.widget.OpenLiveBtnLayout;
import com.dallevex.nimo.homepage.homestyle.HomeDynamicStyleViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.Coinbox;
import com.dallevex.nimo.switch_config.bean.HomeDynamicStyleBean;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.TopTabView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;
import huya.com.libmonitor.cover.HomeCoverLoadUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onFling is empty, and getDataManager creates a single HomeDataManager lazily for
 * DataManagerOwner callers.
 */
public class HomePageFragment extends BaseFragment implements HomeWebView.OnFlingListener, DataManagerOwner {
    @BindView(R2.id.nimo_home_iv_search)
    ImageView ivSearch;
    @BindView(R2.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.view_pager)
    NimoNoScrollViewPager mViewPager;
    @BindView(R2.id.appbar)
    FrameLayout mAppbar;
    @BindView(R2.id.top_bar_bg)
    ImageView topBarBg;
    /**
     * The stub is inflated at most once, in setupSearchAndLiveButton, and openLiveBtnLayout stays
     * null until then, which is why the install-event handler checks it for null.
     */
    @BindView(R2.id.open_live_btn_stub)
    ViewStub mOpenLiveBtnStub;
    OpenLiveBtnLayout openLiveBtnLayout;
    /**
     * Created lazily by ensureLotteryFloatView and null until one of the lottery paths needs it.
     */
    HomeDailyLotteryFloatView dailyLotteryFloatView;
    /**
     * Last value delivered by the daily lottery switch LiveData, stored even while the float view
     * is not updated; handleLotteryClick reads it.
     */
    private DailyLotterySwitchDataBean dailyLotterySwitchData;
    @BindView(R2.id.lottery_view_stub)
    ViewStub mLotteryViewStub;

    private HomePageViewPagerAdapter pagerAdapter;
    private CommonNavigator commonNavigator;
    private HomeMainViewModel homeMainViewModel;
    private DailyLotteryViewModel dailyLotteryViewModel;
    /**
     * Taken from the "from" argument and passed to the adapter; stays null when the fragment has
     * no arguments.
     */
    private String fromSource;
    private HomeDynamicStyleViewModel dynamicStyleViewModel;
    /**
     * Created on first getDataManager call; its holders are cleared when the content language
     * changes.
     */
    private DataManager dataManager;

    /**
     * Gates both pager swiping (through setScanScroll) and title taps in onTabClick; starts false
     * and becomes true only through setScrollEnabled, which showTopTabs calls.
     */
    private boolean scanScrollEnabled;
    /**
     * Position of the last tab that was reported; starting at 0 means selecting page 0 first sends
     * no click or slip report.
     */
    private int currentPage = 0;
    /**
     * Set by a title tap and cleared only when the delayed report in pageChangeListener sends, so
     * the next report after a tap uses the click path.
     */
    private boolean userSwitching = false;

    /**
     * Pushes the app bar below the status bar; assumes the bar's layout params are
     * MarginLayoutParams. Called in initViews and again after the tabs are replaced.
     */
    private void applyStatusBarMargin() {
        int statusHeight = StatusBarUtil.getStatusBarHeight(getContext());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mAppbar.getLayoutParams();
        lp.topMargin = statusHeight;
        mAppbar.setLayoutParams(lp);
    }

    /**
     * A jumpRoomType of null or -1 means no jump is pending. The pager is moved to the position
     * found and the request is cleared to -1. onPageSelected is still called, so recording and
     * reporting run for whichever position was found.
     */
    private void autoJumpToTab() {
        // homeMainViewModel is assigned only in setupLottery's coinbox 0 branch, so with any other
        // switch value a pending jump is never consumed here.
        if (homeMainViewModel != null) {
            if (homeMainViewModel.jumpRoomType.getValue() == null || homeMainViewModel.jumpRoomType.getValue() == -1) {
                return;
            }
            int roomType = homeMainViewModel.jumpRoomType.getValue();
            int position = pagerAdapter.findPositionByRoomType(roomType);
            mViewPager.setCurrentItem(position, false);
            homeMainViewModel.jumpRoomType.setValue(-1);
            LogUtil.info("dq-push","autoJumpTab "+position);
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * Each call builds a new CommonNavigator and installs it on mMagicIndicator, replacing the
     * previous one, because the colors are fixed into each title view and indicator when they are
     * created. Called from initViews, on day/night change, and from updateTitleColors.
     */
    private void initTitleNavigator(int selectedTextColor, int normalTextColor) {
        final CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the adapter, so commonNavigator.notifyDataSetChanged after
                // setTabs rebuilds the titles for the new tab list.
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                HomeScaleTransitionPagerTitleView pagerTitleView = new HomeScaleTransitionPagerTitleView(getActivity());

                pagerTitleView.setMaxWidth((int) ResourceUtils.getDimension(CommonApplication.getContext(), R.dimen.dp160));
                // The view id is the tab position, and the lambda below captures that same
                // position.
                pagerTitleView.setId(position);
                pagerTitleView.setText(pagerAdapter.getPageTitle(position));
                pagerTitleView.setTextSize(16);
                pagerTitleView.setMinScale(0.12f);
                pagerTitleView.setNormalColor(normalTextColor);
                pagerTitleView.setSelectedColor(selectedTextColor);
                pagerTitleView.setOnClickListener(v -> onTabClick(position, v));
                return pagerTitleView;
            }

            // Taps do nothing while scanScrollEnabled is false, for example before showTopTabs
            // first runs or after a content-language change.
            private void onTabClick(int position, View v) {
                if (scanScrollEnabled) {
                    userSwitching = true;
                    mViewPager.setCurrentItem(position, false);
                }
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DensityUtil.dip2px(context, 4F));
                indicator.setLineWidth(DensityUtil.dip2px(context, 12f));
                indicator.setRoundRadius(DensityUtil.dip2px(context, 3));
                indicator.setYOffset(DensityUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new LinearInterpolator());
                indicator.setEndInterpolator(new LinearInterpolator());
                // The indicator line is drawn in the selected title color, so a skin color change
                // also recolors it.
                indicator.setColors(selectedTextColor);
                return indicator;
            }
        };
        commonNavigator = new CommonNavigator(getActivity());

        commonNavigator.setSkimOver(false);
        commonNavigator.setItemPadding(16, 4);
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // The new navigator starts on the first title; it is put back on the page shown.
        commonNavigator.onPageSelected(mViewPager.getCurrentItem());
    }

    /**
     * Runs once from setupHeaderViews; the null check matters because a ViewStub cannot be
     * inflated a second time after it has replaced itself.
     */
    private void setupSearchAndLiveButton() {
        ivSearch.setImageResource(com.dallevex.nimo.libpayment.R.drawable.home_ic_search);
        ivSearch.setVisibility(View.VISIBLE);

        if (openLiveBtnLayout == null) {
            openLiveBtnLayout = (OpenLiveBtnLayout) mOpenLiveBtnStub.inflate();
            openLiveBtnLayout.setOnClickListener(this::onOpenLiveClick);
        }

        // In the lite flavor the search icon gets a 16dp end margin and the go-live button is
        // hidden.
        if ("lite".equals(FlavorManager.getFlavorConfig().getFlavorName())) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ivSearch.getLayoutParams();
            lp.setMarginEnd((int) ResourceUtils.getDimension(CommonApplication.getContext(), R.dimen.dp16));
            ivSearch.setLayoutParams(lp);
            openLiveBtnLayout.setVisibility(View.GONE);
        } else {
            openLiveBtnLayout.setVisibility(View.VISIBLE);
        }

        // The icon reflects whether the streamer_assist module is installed now;
        // onBroadcastInstallEvent switches it to the default icon when install status 5 arrives.
        if (FeatureManager.getInstance().isModuleAvailable(FeatureModule.streamer_assist.name())) {
            openLiveBtnLayout.showDefaultIcon();
        } else {
            openLiveBtnLayout.showDownloadIcon();
        }
    }

    private void onOpenLiveClick(View view) {
        showBroadcastMenu();
    }

    /**
     * Search opens only when the host activity is a HomeActivity, and always with an empty query.
     */
    @OnClick({R2.id.nimo_home_iv_search})
    public void onViewClick(View v) {
        if (v.getId() == R.id.nimo_home_iv_search) {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).jumpToSearch("");
            }
        }

    }

    @Override
    public void onFling(float velocityX, float velocityY) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_recommend_fragment_layout;
    }

    public void reloadContent() {

    }

    /**
     * The adapter is set before initTitleNavigator because the navigator's getCount and titles
     * read pagerAdapter.
     */
    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments fromSource stays null and is passed to the adapter as null.
            fromSource = arguments.getString("from");
        }
        pagerAdapter = new HomePageViewPagerAdapter(getChildFragmentManager(), fromSource);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.setPageMargin(DensityUtil.dip2px(getContext(), 11));
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setPageMargin(DensityUtil.dip2px(requireContext(), 11));

        initTitleNavigator(ResourceUtils.getColorOrDefault(getContext(), R.color.common_text_level1),
                ResourceUtils.getColorOrDefault(getContext(), com.dallevex.nimo.libpayment.R.color.common_text_level1_70));
        // Tied to the fragment's lifecycle. The Boolean value is ignored: the navigator is rebuilt
        // with theme colors, then any current skin is reapplied, and that skin may override the
        // colors again through updateTitleColors.
        NiMoMessageBus.getInstance().getOrCreateObservable("dayNightChange", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean v) {
                initTitleNavigator(ResourceUtils.getColorOrDefault(getContext(), R.color.common_text_level1),
                        ResourceUtils.getColorOrDefault(getContext(), com.dallevex.nimo.libpayment.R.color.common_text_level1_70));
                if (dynamicStyleViewModel != null && dynamicStyleViewModel.getSkinConfigLiveData().getValue() != null) {
                    applyTopBackground(dynamicStyleViewModel.getSkinConfigLiveData().getValue());
                }
                refreshLanguage();
            }
        });

        applyStatusBarMargin();

        // Header setup waits for the first pre-draw and then a post, so it runs after the first
        // frame. If there is no view at this point, setupHeaderViews never runs and
        // dynamicStyleViewModel and homeMainViewModel stay null.
        if (getView() != null) {
            OneShotPreDrawListener.add(getView(), new Runnable() {
                @Override
                public void run() {
                    LogUtil.warn("HomePageFragment", "doOnPreDraw, reportFullyDrawn");
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            setupHeaderViews();
                        }
                    });
                }
            });
        }
    }

    /**
     * Order: search and live button, then skin observation, then the lottery path.
     */
    private void setupHeaderViews() {
        setupSearchAndLiveButton();
        observeDynamicStyle();
        setupLottery();
    }

    /**
     * The view model is scoped to the activity, so the skin value is shared with other fragments
     * of the same activity. Each new value goes through applyTopBackground.
     */
    private void observeDynamicStyle() {
        dynamicStyleViewModel = ViewModelProviders.of(requireActivity()).get(HomeDynamicStyleViewModel.class);
        dynamicStyleViewModel.getSkinConfigLiveData().observe(this, new Observer<HomeDynamicStyleBean>() {
            @Override
            public void onChanged(HomeDynamicStyleBean bean) {
                applyTopBackground(bean);
            }
        });
        // If a value already exists, observe delivers it to the observer above; only when there is
        // none yet does the default background get set here.
        if (dynamicStyleViewModel.getSkinConfigLiveData().getValue() == null) {
            topBarBg.setImageResource(R.drawable.home_bg_main_new);
        }
    }

    /**
     * Switch value 1 takes the coin-box path: the float view is created and reset once, but only
     * if the Coinbox config is enabled. Value 0 observes the daily lottery switch. Any other value
     * shows no lottery view.
     */
    private void setupLottery() {
        int coinbox = ABTestManager.getInstance().getSwitchValue("luckydrawcoinbox");
        if (coinbox == 1) {
            Coinbox coinboxSwitch = (Coinbox) SwitchManager.getInstance().getConfig(Coinbox.class);
            if (coinboxSwitch != null && coinboxSwitch.isStatus()) {
                ensureLotteryFloatView();
                dailyLotteryFloatView.resetLottery();
            }
        } else if (coinbox == 0) {
            homeMainViewModel = ViewModelProviders.of(requireActivity()).get(HomeMainViewModel.class);
            dailyLotteryViewModel = ViewModelProviders.of(requireActivity()).get(DailyLotteryViewModel.class);
            // Observed with the view lifecycle owner. The view is updated only while
            // homeMainViewModel reports home or lottery as visible; a null value or status 0 hides
            // an existing float view.
            dailyLotteryViewModel.getLotterySwitch().observe(getViewLifecycleOwner(), new Observer<DailyLotterySwitchDataBean>() {
                @Override
                public void onChanged(DailyLotterySwitchDataBean switchData) {
                    dailyLotterySwitchData = switchData;
                    if (homeMainViewModel.isHomeVisible || homeMainViewModel.isLotteryVisible) {
                        if (switchData != null && switchData.getStatus() != 0) {
                            ensureLotteryFloatView();
                            dailyLotteryFloatView.updateSwitchData(switchData);
                        } else {
                            if (dailyLotteryFloatView != null) {
                                dailyLotteryFloatView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Runs for logged-in users only. With status 1 and an enabled Coinbox config it opens
     * COIN_BOX_URL. With status 0 it needs stored switch data with status 1 and a non-empty direct
     * URL; for example, status 1 with an empty URL does nothing. Any other status does nothing.
     */
    private void handleLotteryClick(int coinBoxStatus) {
        if (getActivity() != null) {
            Coinbox coinbox = (Coinbox) SwitchManager.getInstance().getConfig(Coinbox.class);
            if (coinBoxStatus == 1 && coinbox != null && coinbox.isStatus()) {
                WebBrowserActivity.openUrl(getActivity(), Constant.COIN_BOX_URL, "");
            } else if (coinBoxStatus == 0) {
                DailyLotterySwitchDataBean switchDataBean = dailyLotterySwitchData;
                if (switchDataBean != null && switchDataBean.getStatus() == 1 && !CommonUtil.isEmptyString(switchDataBean.getDirectUrl())) {
                    // Records the click time under a per-user key ("daily_lottery_click_time" plus
                    // the user id) in "home_preference", asks for a lottery refresh, then opens
                    // the URL.
                    SharedPreferenceManager.putLong("home_preference", "daily_lottery_click_time" + UserMgr.getInstance().getUdbUserId(), System.currentTimeMillis());
                    dailyLotteryViewModel.requestRefresh();
                    WebBrowserActivity.openUrl(getActivity(), switchDataBean.getDirectUrl(), "");
                }
            }
        }
    }

    /**
     * The category is recorded immediately, but the report is delayed 300 ms. Each posted runnable
     * checks currentPage when it runs. For example, with currentPage 0, a swipe to 2 reports
     * "usr/slip/recommend_tab" for position 2 and sets currentPage to 2.
     */
    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            recordCategoryPage(position);
            if (mViewPager != null) {
               mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pagerAdapter != null) {
                            // When the position equals currentPage, nothing is sent and
                            // userSwitching keeps its value.
                            if (currentPage != position) {
                                if(userSwitching){
                                    trackTabReport("usr/click/recommend_tab", position);
                                }else {
                                    trackTabReport("usr/slip/recommend_tab", position);
                                }
                                currentPage = position;
                                userSwitching = false;
                            }
                        }
                    }
                }, 300);
            }

        }
    };

    /**
     * Position 0 is recorded as -1L; other positions are recorded with the adapter's room type for
     * that index.
     */
    private void recordCategoryPage(int index) {
        if (index == 0) {
            HomeCoverLoadUtil.INSTANCE.recordCategoryPage(-1L);
        } else {
            if (pagerAdapter != null) {
                HomeCoverLoadUtil.INSTANCE.recordCategoryPage(pagerAdapter.getRoomTypeAt(index));
            }
        }
    }

    /**
     * When the fragment becomes visible, the current tab's category is recorded again. The
     * visibility flag is also forwarded to the adapter for its primary child.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mViewPager != null) {
                recordCategoryPage(mViewPager.getCurrentItem());
            }
        }
        if (pagerAdapter != null) {
            pagerAdapter.setPrimaryUserVisible(isVisibleToUser);
        }
    }


    private void refreshLanguage() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChange(ChangeLanguageEvent event) {
        refreshLanguage();
    }

    /**
     * Acts only on code 4000 with data true. Scrolling and title taps are switched off until
     * showTopTabs runs again, the pager returns to page 0, the event is passed to the adapter's
     * home fragment, and the shared data holders are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentLanguageChanged(ResourceLanguageChangeEvent event) {
        if (event != null && event.getCode() == 4000 && (Boolean) event.getData()) {
            setScrollEnabled(false);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0, false);
            }
            if (pagerAdapter != null && pagerAdapter.getHomeNewFragment() != null) {
                pagerAdapter.getHomeNewFragment().onContentLanguageChanged(event);
            }
            if (dataManager != null) {
                dataManager.clearHolders();
            }
        }
    }

    /**
     * Handles only streamer_assist events. Status 1 shows a short toast, 2 shows install progress
     * on the live button, and 5 restores the default icon and shows a long toast; other statuses
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastInstallEvent(FeatureInstallStateEvent event) {
        if (event == null || !FeatureModule.streamer_assist.name().equals(event.moduleName)) {
            return;
        }

        if (event.status == 1) {
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.stream_tool3);
        } else if (event.status == 2) {
            if (openLiveBtnLayout != null) {
                openLiveBtnLayout.setInstallingStatus(event.progress);
            }
        } else if (event.status == 5) {
            if (openLiveBtnLayout != null) {
                openLiveBtnLayout.showDefaultIcon();
            }
            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.stream_tool5), Toast.LENGTH_LONG);
        }
    }

    /**
     * The image is picked for the current night mode and loaded with the default drawable as both
     * placeholder and error image. Title colors change only when an image URL is present; a
     * missing background or URL falls back to the default drawable and leaves the colors as they
     * are.
     */
    private void applyTopBackground(HomeDynamicStyleBean bean) {
        if (bean != null && bean.getRecommendTopBackground() != null) {
            String nightImg = bean.getRecommendTopBackground().getResDistNight_2(NightShiftManager.getInstance().isNightMode());
            if (!TextUtils.isEmpty(nightImg)) {
                ImageLoadManager.getInstance().with(AppProvider.getContext())
                        .placeHolder(R.drawable.home_bg_main_new)
                        .error(R.drawable.home_bg_main_new)
                        .url(nightImg)
                        .into(topBarBg);
                updateTitleColors(bean);
            } else {
                topBarBg.setImageResource(R.drawable.home_bg_main_new);
            }
        } else {
            topBarBg.setImageResource(R.drawable.home_bg_main_new);
        }
    }

    /**
     * Color.parseColor throws on a malformed string. That error, or a null in the bean, is caught
     * and logged, and the navigator keeps its previous colors.
     */
    private void updateTitleColors(HomeDynamicStyleBean bean) {
        try {
            if (bean.getRecommendTitleColor() != null) {
                int selectTextColor = Color.parseColor(bean.getRecommendTitleColor().getResDistNight(NightShiftManager.getInstance().isNightMode()).getSelectColor());
                int unSelectTextColor = Color.parseColor(bean.getRecommendTitleColor().getResDistNight(NightShiftManager.getInstance().isNightMode()).getUnSelectColor());
                initTitleNavigator(selectTextColor, unSelectTextColor);
            }
        } catch (Exception e) {
            LogUtil.warn("HomePageFragment", "updateTitleColor error: e=" + e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Consumes any tab jump stored while the fragment was not resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        autoJumpToTab();
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * The stored flag gates title taps, and setScanScroll gates swiping, so both are switched on
     * or off together.
     */
    public void setScrollEnabled(boolean isScroll) {
        scanScrollEnabled = isScroll;
        if (mViewPager != null) {
            mViewPager.setScanScroll(isScroll);
        }
    }

    /**
     * Code 11002 stores the event's room-type tab as a pending jump, which is consumed on the next
     * onResume. The request is dropped while homeMainViewModel is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabForward(HomeTabForwardEvent event) {
        if (event == null)
            return;
        if (event.getCode() == 11002) {
            if (homeMainViewModel != null) {
                homeMainViewModel.jumpRoomType.setValue(event.getRoomTypeTab());
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns early if the activity is not alive. The tag lookup keeps a second menu from being
     * added while one exists. commitAllowingStateLoss lets the add go through after state is
     * saved, and any exception is only logged.
     */
    private void showBroadcastMenu() {
        if (!CommonViewUtil.isActivityAlive(getActivity())) {
            return;
        }
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                if (findFragment(BroadcastMenuDialogFragment.class.getSimpleName()) == null) {
                    BroadcastMenuDialogFragment dialogFragment = new BroadcastMenuDialogFragment();
                    fragmentManager.beginTransaction()
                            .add(dialogFragment, BroadcastMenuDialogFragment.class.getSimpleName())
                            .commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            LogUtil.error("HomePageFragment", "add BroadcastMenuDialogFragment failure");
        }
    }

    /**
     * Inflates the stub once and leaves the view hidden. On each click the switch value is read
     * again, the click is reported with the login state, and logged-out users are sent to login
     * with "from" set to "daily_lottery" instead of reaching handleLotteryClick.
     */
    private void ensureLotteryFloatView() {
        if (dailyLotteryFloatView == null) {
            dailyLotteryFloatView = (HomeDailyLotteryFloatView) mLotteryViewStub.inflate();
            dailyLotteryFloatView.setVisibility(View.GONE);
            dailyLotteryFloatView.setOnDailyLotteryListener(new HomeDailyLotteryFloatView.OnDailyLotteryListener() {
                @Override
                public void onClick() {
                    int coinboxStatus = ABTestManager.getInstance().getSwitchValue("luckydrawcoinbox");
                    if (UserMgr.getInstance().hasUserInfo()) {
                        HomeDataReport.reportCoinBoxClick(coinboxStatus,"login");
                        handleLotteryClick(coinboxStatus);
                    } else {
                        HomeDataReport.reportCoinBoxClick(coinboxStatus,"not_login");
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "daily_lottery");
                        LoginUtil.openLoginFromContext(getActivity(), bundle);
                    }
                }
            });
        }
    }

    /**
     * The first call creates a HomeDataManager, and later calls return that same instance until
     * the fragment is gone.
     */
    @Override
    public DataManager getDataManager() {
        if (dataManager == null) {
            dataManager = new HomeDataManager();
        }
        return dataManager;
    }

    public void onDataRefresh() {

    }

    /**
     * curCount is -1 in the log when there is no adapter. The current tabs go through
     * ShortPlayTabHelper, and the result goes to showTopTabs, which replaces tabs only if the list
     * differs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortPlayTabConfigRefresh(ShortPlayTabConfigRefreshEvent event) {
        int curCount = pagerAdapter == null ? -1 : pagerAdapter.getTabs().size();
        LogUtil.info("ShortPlayTab", "onShortPlayTabConfigRefresh received, adapterNull=" + (pagerAdapter == null) + " curTabs=" + curCount);

        if (pagerAdapter != null && mViewPager != null) {
            List<TopTabView> injected = ShortPlayTabHelper.injectMockShortPlayTab(pagerAdapter.getTabs());
            LogUtil.info("ShortPlayTab", "onShortPlayTabConfigRefresh reInjected=" + injected.size() + " -> showTopTabs");
            showTopTabs(injected);
        }
    }

    /**
     * Scrolling is enabled even when the lists match. Tabs are compared element by element with
     * equals; for example, 5 current and 6 incoming tabs are unequal without any element check.
     * Requires pagerAdapter, which initViews creates.
     */
    public void showTopTabs(List<TopTabView> tabs) {
        setScrollEnabled(true);
        List<TopTabView> list = pagerAdapter.getTabs();
        boolean equal = list.size() == tabs.size();
        if (equal) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).equals(tabs.get(i))) {
                    equal = false;
                    break;
                }
            }
        }
        LogUtil.info("ShortPlayTab", "showTopTabs current=" + list.size() + " incoming=" + tabs.size() + " equal=" + equal);
        if (!equal) {
            // The replacement is posted to the pager's queue. Any Throwable there is printed and
            // swallowed, so a partial update can leave the navigator showing the old titles.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        pagerAdapter.setTabs(tabs, HomePageFragment.this);
                        applyStatusBarMargin();
                        // Records page 0 and schedules a report, but the pager's current item is
                        // not moved here; with currentPage at 0 no click or slip report is sent.
                        pageChangeListener.onPageSelected(0);
                        commonNavigator.notifyDataSetChanged();
                        // After a replacement, a "sys/pageshow/recommend_tab" report is sent for
                        // every tab.
                        for(int i=0;i<pagerAdapter.getCount();i++){
                            trackTabReport("sys/pageshow/recommend_tab",i);
                        }
                    }catch (Throwable exception){
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Every value passes through String.valueOf, so a null title or H5 URL is sent as the text
     * "null". The state value depends only on whether the region's country code equals "ABC".
     */
    private void trackTabReport(String url, int position) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("position", String.valueOf(position));
        extra.put("name", String.valueOf(pagerAdapter.getPageTitle(position)));
        extra.put("id", String.valueOf(pagerAdapter.getRoomTypeAt(position)));
        extra.put("state",RegionProvider.getCountryCode().equals("ABC")?"world_language_recommend":"local_language_recommend");
        extra.put("type", String.valueOf(pagerAdapter.getTabTypeAt(position)));
        extra.put("url", String.valueOf(pagerAdapter.getH5UrlAt(position)));
        DataTrackerManager.getInstance().track(url, extra);
    }
}
