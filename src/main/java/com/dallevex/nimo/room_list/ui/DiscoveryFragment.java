/*
 * Runs the discovery screen: a view pager of live, community and entertainment tabs under a
 * scrolling title indicator, plus a post-detail overlay added as a child fragment. initViews reads
 * three A/B config flags, wires the pager, the navigator and the page listener, then observes the
 * community tab config, whose result adds or removes the community tab and picks the starting tab.
 * Activity-scoped view models carry requests to jump to a tab or to open a pushed post or topic
 * page, and the fragment clears those values once it has used them. Page changes drive title
 * colors, status-bar mode and bottom-bar refresh events, and EventBus events open and close the
 * overlay.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.app_main.DiscoveryTracker;
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.FitWidthScaleTransitionPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dallevex.nimo.event.ClosePostDetailEvent;
import com.dallevex.nimo.event.CommunityTabEvent;
import com.dallevex.nimo.event.DiscoverRecommendPageSelectEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.OpenPostDetailEvent;
import com.dallevex.nimo.event.RefreshHomeBottomTabEvent;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.home.ui.viewmodel.DiscoveryTab;
import com.dallevex.nimo.home.ui.viewmodel.HomeBottomTabViewModel;
import com.dallevex.nimo.homepage.ITabDarkNight;
import com.dallevex.nimo.homepage.homestyle.HomeDynamicStyleViewModel;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.livingroom.viewmodel.CommunityViewModel;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.room_list.ui.adapter.DiscoveryTabAdapter;
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter;
import com.dallevex.nimo.switch_config.bean.HomeDynamicStyleBean;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：tab 星聚
 */
public class DiscoveryFragment extends BaseFragment implements ITabDarkNight {


    /**
     * 是否显示直播tab
     * 1：显示
     * 0：不显示
     */
    private int showLiveTabFlag;
    /**
     * 是否显示娱乐tab
     * 1：显示
     * 0：不显示
     */
    private int entertainmentTabFlag;
    /**
     * 默认是否显示社区
     * 1：显示
     * 0：不显示
     */
    private int defaultCommunityFlag;
    /**
     * Set by onContentLanguageChanged and consumed by getUserVisibleHint, which reloads the tab
     * config once while visible and then clears this flag.
     */
    private boolean needRefreshOnVisible = false;
    //社区
    private CommunityViewModel communityViewModel;
    /**
     * Bound views; methods that can run outside initViews check vp_discover for null before using
     * it.
     */
    @BindView(R.id.vp_discover)
    NiMoViewPager vp_discover;
    @BindView(R.id.tab_discover)
    MagicIndicator tab_discover;
    @BindView(R.id.imv_search)
    ImageView imv_search;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.llt_discovery_root)
    ConstraintLayout llt_discovery_root;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    private HomeMainViewModel homeMainViewModel;
    private HomeBottomTabViewModel bottomTabViewModel;
    /**
     * One adapter backs both the pager and the title navigator, so every add or remove of a tab is
     * followed by commonNavigator.notifyDataSetChanged to rebuild the titles.
     */
    private DiscoveryTabAdapter tabAdapter;
    private CommonNavigator commonNavigator;


    @Override
    protected boolean isNetworkListenerEnabled() {
        return true;
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int connectType) {

    }

    /**
     * True only when the pager exists, its adapter is a DiscoveryTabAdapter and the current item
     * is the entertainment page; any other case returns false.
     */
    public boolean isEntertainmentTabSelected() {
        if (vp_discover != null) {
            if (vp_discover.getAdapter() instanceof DiscoveryTabAdapter)
            return ((DiscoveryTabAdapter) vp_discover.getAdapter()).isEntertainmentTab(vp_discover.getCurrentItem());
        }
        return false;
    }

    /**
     * The overlay counts as shown when a child fragment carries CommunityDetailFragment's simple
     * name as its tag, the same tag that showPostDetail adds under and removePostDetailFragment
     * looks up; a fragment that is not added answers false without touching the child manager.
     */
    public boolean isPostDetailShowed() {
        if (!isAdded()) {
            return false;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(CommunityDetailFragment.class.getSimpleName());
        return fragment != null;
    }

    /**
     * Logs both conditions, then evaluates them again for the result: a dark bottom bar is needed
     * on the entertainment page or while the post overlay is present.
     */
    public boolean isDarkBottomBarNeeded() {
        boolean isSelectedEntertainmentFragment = isEntertainmentTabSelected();
        boolean isPostDetailShowed = isPostDetailShowed();
        LogUtil.infoFormat("DiscoveryFragment", "needDarkBottomBar: isSelectedEntertainmentFragment=%s, isPostDetailShowed=%s", isSelectedEntertainmentFragment, isPostDetailShowed);
        return isEntertainmentTabSelected() || isPostDetailShowed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected View getLoadingTargetView() {
        return llt_discovery_root;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Flags are read before the observers are registered because the tab-config observer and
     * handleEntertainmentTabRequest read entertainmentTabFlag and defaultCommunityFlag.
     */
    @Override
    protected void initViews() {
        //通过读取打点配置，获取项目配置，是否显示直播，默认显示
        showLiveTabFlag = ABTestManager.getInstance().getConfigIntWithDefault("showLiveTabInDiscovery", 1);
        // A default of 1 means each tab or behaviour is on when the config has no value for it.
        entertainmentTabFlag = ABTestManager.getInstance().getConfigIntWithDefault("home_entertainment_tab", 1);
        defaultCommunityFlag = ABTestManager.getInstance().getConfigIntWithDefault("discoveryDefaultShowCommunity", 1);
        homeMainViewModel = ViewModelProviders.of(requireActivity()).get(HomeMainViewModel.class);
        // The community view model is scoped to this fragment, while the home, bottom-tab and
        // style models are shared with the activity, so requests set elsewhere in the activity
        // reach this screen.
        communityViewModel = ViewModelProviders.of(this).get(CommunityViewModel.class);
        bottomTabViewModel = ViewModelProviders.of(requireActivity()).get(HomeBottomTabViewModel.class);
        communityViewModel.loadTabConfig();
        // Initial visibility of the filter icon follows the live flag; onPageSelected later sets
        // it per page.
        imv_filter.setVisibility(showLiveTabFlag == 1 ? View.VISIBLE : View.GONE);
        // Keeps three pages on each side alive, so with at most three tabs no tab page is
        // destroyed when switching.
        vp_discover.setOffscreenPageLimit(3);

        //TAB
        tabAdapter = new DiscoveryTabAdapter(getChildFragmentManager(), getContext());
        vp_discover.setAdapter(tabAdapter);
        vp_discover.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.error("DiscoveryFragment", "onPageSelected---" + position);
                // The filter icon appears only on the live page; every other page hides it.
                if (tabAdapter.isLiveTab(position)) {
                    imv_filter.setVisibility(View.VISIBLE);
                } else {
                    imv_filter.setVisibility(View.GONE);
                }
                // 通知外部tab的变化
                if (tabAdapter.isLiveTab(position)) {
                    // 直播
                    bottomTabViewModel.updateDiscoverySelectTab(DiscoveryTab.LIVE);
                } else if (tabAdapter.isCommunityTab(position)) {
                    // 发现
                    bottomTabViewModel.updateDiscoverySelectTab(DiscoveryTab.POST);
                } else if (tabAdapter.isEntertainmentTab(position)) {
                    // 推荐
                    bottomTabViewModel.updateDiscoverySelectTab(DiscoveryTab.RECOMMEND);
                } else {
                    // 未知
                    bottomTabViewModel.updateDiscoverySelectTab(DiscoveryTab.UN_KNOW);
                }
                // Colors and status bar are updated after the selected tab is published to the
                // bottom-tab model.
                updateTabColors(position);

                // Both the refresh event and the click report run on every page change, whether it
                // came from a swipe, a title tap or code.
                EventBusManager.postIfHasSubscriber(new RefreshHomeBottomTabEvent());
                EntertainmentDataReporter.Companion.reportExploreTabClick(tabAdapter.getTabType(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Binds the indicator to the pager so scrolling and page changes move the indicator.
        ViewPagerHelper.bind(tab_discover, vp_discover);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count mirrors the pager adapter, so titles and pages stay
                // index-aligned.
                return tabAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // Each title view takes its index as view id and its text from the pager adapter's
                // title for that index.
                FitWidthScaleTransitionPagerTitleView simplePagerTitleView = new FitWidthScaleTransitionPagerTitleView(getActivity());
                simplePagerTitleView.setId(index);
                simplePagerTitleView.setText(tabAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.12f);
                simplePagerTitleView.setNormalColor(ResourceUtils.getColorOrDefault(context, com.dallevex.nimo.libpayment.R.color.common_text_level1_70));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_level1));
                // A title tap jumps to the page without smooth scrolling; the pager listener still
                // runs onPageSelected for it.
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Indicator dimensions come from dimension resources, so they scale with screen
                // density.
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp4));
                indicator.setLineWidth(getResources().getDimension(R.dimen.dp12));
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dp3));
                indicator.setYOffset(getResources().getDimension(R.dimen.dp4));
                indicator.setStartInterpolator(new LinearInterpolator());
                indicator.setEndInterpolator(new LinearInterpolator());
                indicator.setColors(ResourceUtils.getColorOrDefault(context, R.color.common_text_level1));
                return indicator;
            }

            private void selectPage(int index, View v) {
                vp_discover.setCurrentItem(index, false);
            }
        };
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSkimOver(false);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setItemPadding(16, 4);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        tab_discover.setNavigator(commonNavigator);

        // Must run after the navigator is set on tab_discover, because it edits that view's layout
        // params.
        adjustTabTopMargin();

        // Runs on each config result: an empty or missing category list drops the community tab, a
        // non-empty one adds it and chooses which tab to show first.
        communityViewModel.getTabConfig().observe(this, communityTabConfigRsp -> {
            if (communityTabConfigRsp == null || communityTabConfigRsp.communityCategoryList == null || communityTabConfigRsp.communityCategoryList.size() <= 0) {
                // Removal happens only when the community fragment is present, so repeated empty
                // results do nothing to the tabs.
                if (tabAdapter.indexOfFragment(CommunityFragment.class.getCanonicalName()) >= 0) {
                    tabAdapter.removeCommunityTab();
                    commonNavigator.notifyDataSetChanged();
                }
                // 无论是否展示社区，都需要检测内存缓存的外部拉起Post详情页的数据
                openPushPostDetail();
                // openPushPostDetail clears the post id only when it opened a page; this clears it
                // in every path of the empty-config branch.
                clearPushPostId();
                // With entertainment enabled, that tab is selected; otherwise a live tab is added
                // only when the adapter has no tabs at all.
                if (entertainmentTabFlag == 1) {
                    showEntertainmentTab();
                } else {
                    // 可能出现内存杀死，直接打开discovery的场景下，需要添加Live分类。
                    if (tabAdapter.getCount() == 0) {
                        tabAdapter.addLiveTab();
                        commonNavigator.notifyDataSetChanged();
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // 最多只有3个tab
                if (tabAdapter.getCount() < 3) {
                    // Guarded by the three-tab cap, so a repeated config result cannot add a tab
                    // once three exist.
                    tabAdapter.addCommunityTab();
                    commonNavigator.notifyDataSetChanged();
                    // Colors are reapplied because adding a tab can change which page sits at the
                    // current index.
                    updateTabColors(vp_discover.getCurrentItem());
                    // Priority for the first tab: visible and either a pending community request
                    // or entertainment disabled picks community; otherwise no pending
                    // entertainment request, no recent first install and defaultCommunityFlag
                    // nonzero picks community; else entertainment. Example: flags all 1, no
                    // requests, installed long ago gives community via the second branch; a recent
                    // first install gives entertainment.
                    if (getUserVisibleHint() && (Boolean.TRUE.equals(homeMainViewModel.toCommunityTabData.getValue())
                            || entertainmentTabFlag != 1)) {
                        selectCommunityTab();
                    } else if (!Boolean.TRUE.equals(homeMainViewModel.toEntertainmentTabData.getValue())
                            && !ScoreUtils.isFirstInstallRecent() && defaultCommunityFlag != 0) {
                        selectCommunityTab();
                    } else {
                        showEntertainmentTab();
                    }
                }
            }
        });

        // Each request observer receives the current value when the fragment starts observing, so
        // requests set before this screen existed still apply.
        homeMainViewModel.toCommunityTabData.observe(this, this::handleCommunityTabRequest);

        homeMainViewModel.toEntertainmentTabData.observe(this, this::handleEntertainmentTabRequest);

        homeMainViewModel.topicPostIdData.observe(this, this::handleTopPostsRequest);

        observeHomeStyle();
    }

    /**
     * 刷新顶部背景
     */
    private void observeHomeStyle() {
        // The style model is shared with the activity, so the top background changes whenever its
        // skin config is updated.
        HomeDynamicStyleViewModel homeDynamicStyleViewModel = ViewModelProviders.of(requireActivity()).get(HomeDynamicStyleViewModel.class);
        homeDynamicStyleViewModel.getSkinConfigLiveData().observe(this, homeDynamicStyleBean -> {
            applyHomeStyle(homeDynamicStyleBean);
        });
    }

    @Override
    public boolean getUserVisibleHint() {
        // Any reader of the hint while visible triggers the pending tab-config reload; clearing
        // the flag limits it to one reload per language change.
        if (super.getUserVisibleHint() && needRefreshOnVisible) {
            if (communityViewModel != null) {
                communityViewModel.loadTabConfig();
            }
            needRefreshOnVisible = false;
        }
        return super.getUserVisibleHint();
    }

    private void handleCommunityTabRequest(Boolean isOpenCommunityTab) {
        // This request is not reset here, so a true value stays and also steers the tab-config
        // observer toward community.
        if (isOpenCommunityTab) {
            selectCommunityTab();
        }
    }

    private void handleEntertainmentTabRequest(Boolean isOpenEntertainmentTab) {
        // The request is acted on only when entertainment is enabled, and is reset to false so it
        // is used once; the false value that re-enters this observer does nothing.
        if (isOpenEntertainmentTab && entertainmentTabFlag == 1) {
            showEntertainmentTab();
            homeMainViewModel.toEntertainmentTabData.setValue(false);
        }
    }

    private void handleTopPostsRequest(String topPostIds) {
        // An empty value means no request; openTopPostsPage sets it back to "", which comes back
        // here and is ignored.
        if (!TextUtils.isEmpty(topPostIds)) {
            openTopPostsPage(topPostIds);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePostDetail(ClosePostDetailEvent event) {
        removePostDetailFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentLanguageChanged(ResourceLanguageChangeEvent logonEvent) {
        // Only events whose code equals 4000 mark the tab config for reload; the reload waits
        // until the fragment is visible.
        if (logonEvent != null && logonEvent.getCode() == 4000) {
            needRefreshOnVisible = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscoverTabEvent(CommunityTabEvent event) {
        // Jumps to the fixed index 1 when there are at least two tabs, without looking up which
        // tab sits there.
        if (tabAdapter.getCount() > 1) {
            vp_discover.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPostDetail(OpenPostDetailEvent event) {
        // Copies the event's game id, sort type, content id and image index straight into the
        // overlay arguments.
        showPostDetail(event.getGameId(), event.getSortType(), event.getContentId(), event.getImageIndex());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick({R.id.imv_search, R.id.imv_filter})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.imv_search:
                openSearch();
                break;
            case R.id.imv_filter:
                // The filter action runs only when Lock.tryAcquireForKey grants key 222; the
                // tracker gets the stored setting value, or -1 when none is stored.
                if (Lock.tryAcquireForKey(222)) {
                    homeMainViewModel.getLiveSettingShow().setValue(1);
                    DiscoveryTracker.trackLiveSettingShow(SharedPreferenceManager.getInt("home_dis_show_setting_table"
                            , "home_dis_show_setting_key", -1));
                }
                break;
        }
    }

    private void openSearch() {
        // Search is requested by posting an EventCenter with code 63 rather than starting a screen
        // here; nothing is posted without a subscriber.
        EventBusManager.postIfHasSubscriber(new EventCenter<>(63));
    }

    /**
     * Opens a web page for a post pushed in from outside, but only when both the post id and the
     * post type are non-empty; both are then cleared so the page opens once.
     */
    private void openPushPostDetail() {
        String postId = "";
        String postType = "";
        if (this.homeMainViewModel != null) {
            postId = homeMainViewModel.postId;
            postType = homeMainViewModel.communityPostTypeData.getValue();
        }
        LogUtil.info("DiscoveryFragment", "DiscoveryFragment : openPushPost postId: " + postId + ", postType: "
                + postType + ", is null: " + (this.homeMainViewModel == null));
        if (this.homeMainViewModel != null && !TextUtils.isEmpty(postId) && !TextUtils.isEmpty(postType)) {

            // Builds the post URL as POST_DETAIL_LINK, a slash, the post id and a source
            // parameter, then appends the app's common parameters.
            String url = UrlUtil.appendAppParams(Constant.POST_DETAIL_LINK + "/" + this.homeMainViewModel.postId +
                    "?from=discover_comunities");
            WebBrowserActivity.start(getContext(), url, "");
            HomeMainViewModel homeMainViewModel = this.homeMainViewModel;
            if (homeMainViewModel != null) {
                homeMainViewModel.postId = "";
                homeMainViewModel.communityPostTypeData.setValue("");
            }
        }
    }

    private void openTopPostsPage(String topPostIds) {
        // Reads the hashtag id and name from the shared model; title and post ids are URL-encoded,
        // the tag id is inserted as is, and tag type and layout flags are fixed values.
        String tagId = homeMainViewModel.hashtagId;
        String title = homeMainViewModel.hashtagName;
        String url = UrlUtil.appendAppParams(
                Constant.TAG_VIDEO_URL + "?" +
                        "_tagId=" + tagId + "&" +
                        "_tagType=" + 12 + "&" +
                        "_title=" + UrlUtil.encodeUrl(title)
                        + "&_topPostIds=" + UrlUtil.encodeUrl(topPostIds)
                        + "&_layout=1&_isImgPost=1");

        WebBrowserActivity.start(getActivity(), url, "");
        // 点击进入之后马上清除数据
        HomeMainViewModel homeMainViewModel = this.homeMainViewModel;
        // All three values are cleared right after the page starts, so the request is used once.
        homeMainViewModel.hashtagId = "";
        homeMainViewModel.hashtagName = "";
        homeMainViewModel.topicPostIdData.setValue("");
    }

    private void clearPushPostId() {
        HomeMainViewModel homeMainViewModel = this.homeMainViewModel;
        if (homeMainViewModel != null) {
            homeMainViewModel.postId = "";
        }
    }

    private void applyHomeStyle(HomeDynamicStyleBean styleConfigBean) {
        // Without a style bean or a top-background entry, the current background stays unchanged.
        if (styleConfigBean == null || styleConfigBean.getHomeTopBackground() == null)
            return;
        String imgUrl;
        // The URL picked depends on whether night mode is on; an empty URL falls back to the
        // bundled drawable, which also serves as placeholder and error image.
        imgUrl = styleConfigBean.getHomeTopBackground().getResDistNight_2(NightShiftManager.getInstance().isNightMode());
        // 星聚
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoadManager.getInstance().with(AppProvider.getAppContext()).placeHolder(R.drawable.home_bg_main_new)
                    .error(R.drawable.home_bg_main_new).url(imgUrl).into(ivBg);
        } else {
            ivBg.setImageResource(R.drawable.home_bg_main_new);
        }
    }

    /**
     * 展示帖子详情
     *
     * @param gameId
     * @param sortType 帖子排序类型（热门/最新）
     * @param postId
     */
    private void showPostDetail(int gameId, int sortType, String postId, int index) {
        // Arguments are built before the existing-overlay check, so while an overlay is shown a
        // second open request builds a fragment that is never added.
        Fragment fragment = new CommunityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        bundle.putString("postId", postId);
        bundle.putInt("sortType", sortType);
        bundle.putInt("imageIndex", index);
        fragment.setArguments(bundle);
        Fragment findFragment = getChildFragmentManager().findFragmentByTag(CommunityDetailFragment.class.getSimpleName());
        if (findFragment == null) {
            // Commits with state loss allowed, so the add still goes through after state is saved,
            // though the overlay may not survive a restore.
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.common_fade_in, R.anim.common_fade_out)
                    .add(R.id.v_container, fragment, CommunityDetailFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    private void removePostDetailFragment() {
        // The status bar is reset to follow night mode before the overlay goes, whether or not one
        // is found.
        StatusBarUtil.setStatusBarDarkModeIfSupported(getActivity(), !NightShiftManager.getInstance().isNightMode());

        Fragment findFragment = getChildFragmentManager().findFragmentByTag(CommunityDetailFragment.class.getSimpleName());
        if (findFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(findFragment).commitAllowingStateLoss();
        }
    }

    private void selectCommunityTab() {
        // Changes the page only when the community tab exists and is not already current, so
        // repeated requests leave the pager alone.
        if (tabAdapter != null && vp_discover != null && vp_discover.getCurrentItem() < tabAdapter.getCount()) {
            int communityIndex = tabAdapter.indexOfFragment(CommunityFragment.class.getCanonicalName());
            // 未选中星聚时，选中星聚；已选中时，不改变
            if (communityIndex > -1 && !tabAdapter.isCommunityTab(vp_discover.getCurrentItem())) {
                vp_discover.setCurrentItem(communityIndex);
            }
        }
    }

    private void showEntertainmentTab() {
        // While isVisibleToUser is false the call only logs, so a hidden fragment keeps its
        // current tab.
        if (!isVisibleToUser) {
            LogUtil.warn("DiscoveryFragment", "showEntertainmentTab but not isVisibleToUser");
            return;
        }
        if (tabAdapter != null && vp_discover != null && vp_discover.getCurrentItem() < tabAdapter.getCount()) {
            // Looks up the entertainment fragment's index in the adapter, and returns without
            // changing anything if it is absent.
            int communityIndex = tabAdapter.indexOfFragment(EntertainmentFragment.class.getCanonicalName());
            // 未选中娱乐时，选中娱乐；已选中时，不改变
            if (communityIndex > -1 && !isEntertainmentTabSelected()) {
                vp_discover.setCurrentItem(communityIndex);
            }
        }
    }

    private void updateTabColors(int position) {
        if (commonNavigator != null) {
            // The entertainment page uses white titles and indicator with status-bar dark mode
            // off; other pages use theme text colors and set dark mode only outside night mode.
            // Both post which case applies.
            if (tabAdapter.isEntertainmentTab(position)) {
                commonNavigator.setTitleColors(ResourceUtils.getColorOrDefault(getContext(), R.color.white_transparency_70_percent), ResourceUtils.getColorOrDefault(getContext(), R.color.white));
                commonNavigator.setIndicatorColor(ResourceUtils.getColorOrDefault(getContext(), R.color.white));
                StatusBarUtil.setStatusBarDarkModeIfSupported(getActivity(), false);
                EventBusManager.postIfHasSubscriber(new DiscoverRecommendPageSelectEvent(true));
            } else {
                commonNavigator.setTitleColors(ResourceUtils.getColorOrDefault(getContext(), com.dallevex.nimo.libpayment.R.color.common_text_level1_70), ResourceUtils.getColorOrDefault(getContext(), R.color.common_text_level1));
                commonNavigator.setIndicatorColor(ResourceUtils.getColorOrDefault(getContext(), R.color.common_text_level1));
                StatusBarUtil.setStatusBarDarkModeIfSupported(getActivity(), !NightShiftManager.getInstance().isNightMode());
                EventBusManager.postIfHasSubscriber(new DiscoverRecommendPageSelectEvent(false));
            }
        }
    }

    private void adjustTabTopMargin() {
        // The tab bar's top margin is set to the status-bar height so the titles sit below the
        // status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab_discover.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

        tab_discover.setLayoutParams(layoutParams);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On show, colors are reapplied for the current page; on hide, the status bar returns to
        // the night-mode default.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (vp_discover != null) {
                updateTabColors(vp_discover.getCurrentItem());
            }
        } else {
            if (getActivity() != null) {
                StatusBarUtil.setStatusBarDarkModeIfSupported(getActivity(), !NightShiftManager.getInstance().isNightMode());
            }
        }

        if (getCompatFragmentManager() != null) {
            // The post-detail fragment found by its tag gets the same menu and visibility state as
            // this fragment.
            Fragment findFragment = getCompatFragmentManager().findFragmentByTag(CommunityDetailFragment.class.getSimpleName());

            if (findFragment != null) {
                findFragment.setMenuVisibility(isVisibleToUser);
                findFragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public boolean isDarkNightEnabled() {
        return isDarkBottomBarNeeded();
    }
}
