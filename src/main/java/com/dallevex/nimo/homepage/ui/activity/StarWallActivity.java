/*
 * Hosts the star wall: a tab strip above a pager holding one StarWallFragment per country tab,
 * with the tabs fetched by StarWallTabPresenter. loadData shows the loading view and asks for the
 * tabs; showStarTabs fills the adapter and makes the first tab's country current, and a
 * LoadStarWallDataEvent from EventBus hides the loading view. Selecting a page makes its country
 * current, tells that fragment it is shown and asks the next fragment to load its first page ahead
 * of time. Background events change the blurred backdrop only when their jumpUrl matches the
 * current country code.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.StarTabBean;
import com.dallevex.nimo.homepage.data.event.LoadStarWallDataEvent;
import com.dallevex.nimo.homepage.data.event.StarWallBgEvent;
import com.dallevex.nimo.homepage.ui.adapter.StarWallTabAdapter;
import com.dallevex.nimo.homepage.ui.presenter.StarWallTabPresenter;
import com.dallevex.nimo.homepage.ui.view.StarWallTabView;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class StarWallActivity extends BaseActivity implements StarWallTabView {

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

    private StarWallTabAdapter adapter;

    private String from;

    /**
     * Country code of the tab on screen, set from the first tab on load and on each page
     * selection; background events for other countries are ignored against it.
     */
    private String currentCountryCode;

    /**
     * Request code whose RESULT_OK result refreshes the tab fragments in onActivityResult.
     */
    public static final int REQUEST_CODE = 110;

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_star_wall_layout;
    }

    @Override
    public int getStatusColor() {
        return -1;
    }

    /**
     * The from value is carried as an extra, read back in getBundleExtras and sent with the show
     * event in initViewsAndEvents.
     */
    public static void start(Context mActivity , String from) {
        Intent starter = new Intent(mActivity, StarWallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        starter.putExtras(bundle);

        mActivity.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏
        StatusBarUtil.setImmersionMode(this, true);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_1d1d1d), 45 ,1.0f);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The cast requires the presenter made by newPresenter. The loading view stays up until a
     * LoadStarWallDataEvent arrives or the tab list turns out empty.
     */
    @Override
    protected void loadData() {
        showLoading("");
        ((StarWallTabPresenter)presenter).loadCountryTabs();
    }

    public StarWallTabPresenter newPresenter() {
        return new StarWallTabPresenter();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        from = extras.getString("from");
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (CommonViewUtil.isValidActivity(this))
            return;

        // Only a RESULT_OK answer to REQUEST_CODE refreshes the fragments.
        if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_CODE) {
            if (adapter != null) {
                adapter.refreshFragments();
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return llt_root_container;
    }

    @Override
    protected void initViewsAndEvents() {
        // The show event is tracked first, with from being null if the extra was absent.
        Map<String, String> map = new HashMap<>();
        map.put("from", from);
        DataTrackerManager.getInstance().onEvent("app_starwall_show", map);

        // The toolbar is styled only when one is present: transparent background, white title and
        // white back arrow.
        if (mToolbar != null) {
            setToolBarTitle(R.string.app_starwall_title);
            setToolBarBackground(R.color.common_color_00000000);
            setToolBarTitleColor(getResources().getColor(R.color.common_color_ffffff));
            setBackBtnImg(getResources().getDrawable(R.drawable.common_ic_back_white_selector));
        }

        adapter = new StarWallTabAdapter(getSupportFragmentManager(), this);

        page_star_wall.setAdapter(adapter);
        page_star_wall.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The position is checked against the adapter count before getItem is called. With 4
            // tabs, selecting position 1 makes tab 1's country current and shown and preloads
            // position 2, while selecting position 3 preloads nothing because 4 is past the end.
            @Override
            public void onPageSelected(int position) {
                if( adapter != null && adapter.getCount() > position ){
                    Fragment fragment = adapter.getItem(position);
                    if(fragment != null && fragment instanceof StarWallFragment){
                        StarWallFragment starWallFragment = (StarWallFragment) fragment;
                        currentCountryCode = starWallFragment.getCountryCode();
                        starWallFragment.onCountryShown();
                    }

                    if( position + 1 < adapter.getCount() ){
                        Fragment nextFragment = adapter.getItem(position + 1);
                        if(nextFragment != null && nextFragment instanceof StarWallFragment){
                            StarWallFragment starWallFragment = (StarWallFragment) nextFragment;
                            starWallFragment.loadFirstPage();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip is attached after the pager has its adapter and listener, so it can read
        // the pages from it.
        tab_star_wall.setViewPager(page_star_wall);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Shows the error view with an empty message whatever msg holds; its retry calls loadData,
     * which shows loading again and requests the tabs again.
     */
    @Override
    public void showException(String msg) {
        toggleShowError(true, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Any load-finished event hides the loading view; its refresh flag is only logged.
     */
    @Subscribe
    public void loadFinished(LoadStarWallDataEvent event){
        LogManager.d("RxBaseActivity", "event:"+event.refresh);
        hideLoading();
    }

    @Subscribe
    public void changeStarWallBg(StarWallBgEvent event){
        LogManager.d("RxBaseActivity", "event:"+event.imageUrl);
        if (CommonViewUtil.isValidActivity(this))
            return;

        if( event.jumpUrl.equals(currentCountryCode) ){
            // An empty image url resets the backdrop to the transparent drawable; otherwise the
            // image is loaded blurred, with that same drawable as placeholder and error image.
            if(StringUtil.isEmpty((CharSequence) event.imageUrl)){
                imv_star_wall_bg.setImageDrawable(getResources().getDrawable(R.drawable.bg_trans));
            }else {
                ImageLoadManager.getInstance().with(this)
                        .placeHolder(R.drawable.bg_trans)
                        .scale(1)
                        .error(R.drawable.bg_trans)
                        .url(event.imageUrl)
                        .blur(10)
                        .into(imv_star_wall_bg);
            }
        }
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    /**
     * The list must be non-empty because the first entry's country code becomes current. The
     * offscreen page limit equals the tab count, so with 5 tabs all 5 country fragments are kept
     * once created.
     */
    @Override
    public void showStarTabs(List<StarTabBean> list) {
        hideException();
        currentCountryCode = list.get(0).countryCode;
        page_star_wall.setOffscreenPageLimit(list.size());
        adapter.setTabs(list);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Treats an empty tab list like an error: the loading view is hidden and the error view with
     * retry appears.
     */
    @Override
    public void showEmptyState() {
        hideLoading();
        showException("");
    }
}
