/*
 * Shows the star wall as a tab strip over a ViewPager, with one page per tab from
 * StarWallTabPresenter and a blurred backdrop that follows the visible tab. initView reports the
 * from value that initData3 stores, so initData3 must run first, and loadData starts the fetch
 * that ends in showTabs or showError. EventBus events then hide the loading view
 * (LoadStarWallDataEvent) and swap the backdrop (StarWallBgEvent). countryCode is the shared
 * state: showTabs seeds it, page selection updates it, and backdrop events for any other country
 * are dropped.
 */
package com.dallevex.nimo.star_wall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LoadStarWallDataEvent;
import com.dallevex.nimo.event.StarWallBgEvent;
import com.dallevex.nimo.repository.home.bean.StarTabBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallTabAdapter;
import com.dallevex.nimo.star_wall.ui.presenter.StarWallTabPresenter;
import com.dallevex.nimo.star_wall.ui.view.StarWallTabView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class StarWallActivity extends BaseActivity implements StarWallTabView {
    /**
     * A screen started with this request code that finishes with RESULT_OK makes onActivityResult
     * refresh the tab fragments.
     */
    public static final int REQUEST_CODE = 0x6e;
    @BindView(R.id.llt_root_container)
    LinearLayout llt_root_container;
    @BindView(R.id.tab_star_wall)
    NiMoPagerSlidingTabStrip tab_star_wall;
    @BindView(R.id.page_star_wall)
    NiMoViewPager page_star_wall;
    @BindView(R.id.imv_star_wall_bg)
    ImageView imv_star_wall_bg;
    @BindView(R.id.flt_star_wall)
    FrameLayout flt_star_wall;


    /**
     * Stays null until initView, which is why the page listener and onActivityResult check it.
     */
    private StarWallTabAdapter adapter;
    private String from;
    /**
     * Country of the page on screen; changeStarWallBg compares incoming backdrop events against
     * it.
     */
    private String countryCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_wall_layout;
    }

    @Override
    protected void initView2() {
        loadData();
    }

    /**
     * Each call builds a fresh presenter via createPresenter; the cast in loadData holds only
     * while the inherited presenter field came from here.
     */
    public AbsBasePresenter providePresenter() {
        return createPresenter();
    }

    /**
     * Generic events and network changes trigger no reload; a failed load is retried only through
     * the click handler in showNetError.
     */
    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int netState) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    public void showError() {
        hideLoading();
        // Loading is hidden first, so the retry view replaces the spinner rather than sitting
        // beside it.
        showNetError("");
    }

    /**
     * The "from" key must match the one read in initData3. It feeds the from property of the
     * app_starwall_show event.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, StarWallActivity.class);
        Bundle bundle = new Bundle();
        // A null from is stored as it is, and initView then tracks a null from property.
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.dallevex.nimogameassist.core.util.StatusBarUtil.setStatusBarMode(this, true);
        // Two StatusBarUtil classes from different packages are used: one sets the status bar
        // mode, the other tints the bar with color_1d1d1d.
        huya.com.libcommon.utils.StatusBarUtil.setColor(this, ContextCompat.getColor(this, com.dallevex.nimo.R.color.color_1d1d1d), 45);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void loadData() {
        // The loading view goes up before the request, so that showTabs, showError or
        // LoadStarWallDataEvent has something to hide.
        showLoading("");
        ((StarWallTabPresenter) presenter).loadTabs();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error views cover the root container, and with it the tabs and pager.
        return llt_root_container;
    }

    public StarWallTabPresenter createPresenter() {
        return new StarWallTabPresenter();
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        from = savedInstanceState.getString("from");
    }


    @Override
    protected void initView() {
        Map<String, String> prop = new HashMap<>();
        prop.put("from", from);
        DataTrackerManager.getInstance().trackEvent("app_starwall_show", prop);

        if (toolbar != null) {
            setTitleResource(com.dallevex.nimo.R.string.app_starwall_title);
            toolbar.setBackgroundResource(com.dallevex.nimo.R.color.common_color_00000000);
            setTitleTextColor(getResources().getColor(com.dallevex.nimo.R.color.common_color_ffffff));
            // Toolbar styling applies only when the base class provides a toolbar: transparent
            // background, white title and white back icon.
            setBackIcon(getResources().getDrawable(com.dallevex.nimo.R.drawable.common_ic_back_white_selector));
        }

        adapter = new StarWallTabAdapter(getSupportFragmentManager(), this);
        page_star_wall.setAdapter(adapter);
        page_star_wall.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position must be below getCount; with 3 tabs, positions 0 to 2 pass.
                if (adapter != null && adapter.getCount() > position) {
                    Fragment fragment = adapter.getItem(position);
                    if (fragment != null && fragment instanceof StarWallFragment) {
                        StarWallFragment starWallFragment = (StarWallFragment) fragment;
                        countryCode = starWallFragment.getCountryCode();
                        starWallFragment.trackCountryShow();
                    }
                    // preload the next page
                    if (position + 1 < adapter.getCount()) {
                        Fragment nextFragment = adapter.getItem(position + 1);
                        if (nextFragment != null && nextFragment instanceof StarWallFragment) {
                            StarWallFragment starWallFragment = (StarWallFragment) nextFragment;
                            starWallFragment.loadInitialData();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The strip is attached only after the pager already has its adapter.
        tab_star_wall.setViewPager(page_star_wall);
    }

    public void showNetError(String content) {
        toggleLoadingWithAction(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the full loadData path: the loading view, then presenter.loadTabs.
                loadData();
            }
        });
    }

    @Subscribe
    public void loadFinished(LoadStarWallDataEvent event) {
        LogUtil.log("RxBaseActivity", "event:" + event.data);
        hideLoading();
    }

    @Subscribe
    public void changeStarWallBg(StarWallBgEvent event) {
        LogUtil.log("RxBaseActivity", "event:" + event.url);
        // Events can arrive after destroy; returning early avoids touching views or starting an
        // image load.
        if (CommonViewUtil.isActivityDestroyed(this)) {
            return;
        }
        // Stale events are dropped: if the user has moved from tab ID to TH, a late event for ID
        // leaves the backdrop alone.
        if (!event.countryCode.equals(countryCode)) {
            return;
        }
        // An empty URL clears to bg_trans; otherwise a blurred image loads, with bg_trans as both
        // placeholder and error image, so a failed load looks the same as no URL.
        if (StringUtil.isEmpty(event.url)) {
            imv_star_wall_bg.setImageDrawable(getResources().getDrawable(com.dallevex.nimo.R.drawable.bg_trans));
        } else {
            ImageLoadManager.getInstance().with(this)
                    .placeHolder(com.dallevex.nimo.R.drawable.bg_trans)
                    .scale(1)
                    .error(com.dallevex.nimo.R.drawable.bg_trans)
                    .url(event.url)
                    .blur(10)
                    .into(imv_star_wall_bg);
        }
    }

    protected void onScreenOrientationChanged(int screenOrientation) {

    }


    @Override
    public void showTabs(List<StarTabBean> starTabBeans) {
        hideLoading();
        // Expects at least one tab, since get(0) throws on an empty list; the first tab is seeded
        // here because ViewPager fires no onPageSelected for the page shown first.
        countryCode = starTabBeans.get(0).countryCode;
        // The limit equals the tab count, so with 5 tabs every page stays created while the user
        // swipes.
        page_star_wall.setOffscreenPageLimit(starTabBeans.size());
        adapter.setTabs(starTabBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The destroyed check comes after super, so the base class still sees the result.
        if (CommonViewUtil.isActivityDestroyed(this)) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (adapter != null) {
                adapter.refreshFragments();
            }

        }
    }

    public int getScreenOrientation() {
        return -1;
    }


    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts the activity into EventBus delivery, which the two @Subscribe handlers depend on.
        return true;
    }
}
