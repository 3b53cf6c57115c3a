/*
 * Shows the blue-gemstone detail screen. start() puts a source type in the extras, and
 * getBundleExtras reads it into fromType. loadData shows a loading state and asks the
 * BlueGemstonePresenter to load data for the current user. When showBlueWhiteData is called, the
 * loading state is hidden and a tabbed pager is built with two pages, or three when the data marks
 * a white user. Each tab selection is reported to DataTrackerManager as an event chosen by
 * position.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;
import com.dallevex.nimo.payment.balance.ui.adapter.BlueGemstoneDetailPagerAdapter;
import com.dallevex.nimo.payment.charge.data.bean.BlueWhiteDataBean;
import com.dallevex.nimo.payment.commission.ui.presenter.BlueGemstonePresenter;
import com.dallevex.nimo.payment.commission.ui.view.BlueGemstoneView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

/**
 * Function:蓝宝石详情
 */
public class BlueGemstoneDetailsActivity extends BaseActivity implements BlueGemstoneView {
    public static final String TAG = "BlueGemstoneDetailsActivity";
    public static final String EXTRA_FROM = "from";

    @BindView(R.id.ln_root)
    protected View parentLayout;

    @BindView(R.id.tab_account)
    protected NiMoPagerSlidingTabStrip accountTab;
    @BindView(R.id.pager_account)
    protected NiMoViewPager accountPager;

    private BlueGemstoneDetailPagerAdapter pagerAdapter;

    /**
     * Stays 0 when the extra is missing, and is passed to the pager adapter.
     */
    private int fromType;


    /**
     * loadData casts presenter to BlueGemstonePresenter, so newPresenter has to keep returning
     * that type or a subclass.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BlueGemstoneDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FROM, type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.account_toolbar_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
    }

    /**
     * Any failure while setting up the toolbar, such as a missing view, is caught and printed, so
     * the screen still opens with the default toolbar.
     */
    private void initToolbar() {
        try {
            if(mToolbar != null){
                TextView terr_title = (TextView) mToolbar.findViewById(R.id.title_text_view);
                terr_title.setText(getResources().getString(R.string.streamer_rbluegem_detail));

                ImageView right_icon = (ImageView) mToolbar.findViewById(R.id.right_icon);
                right_icon.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.blue_account_detail_activity_layout;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(int netType) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing bundle or key leaves fromType unchanged.
        if (extras != null) {
            if (extras.containsKey(EXTRA_FROM)) {
                fromType = extras.getInt(EXTRA_FROM);
            }
        }
    }

    @Override
    protected void loadData() {
        // The loading state is hidden only in showBlueWhiteData, which is also the only caller of
        // setupPager.
        showLoading("");
        ((BlueGemstonePresenter)presenter).loadBlueGemstone(UserMgr.getInstance().getUserInfo());
    }

    /**
     * 绑定fragment
     */
    private void setupPager(boolean isShowOperation) {
        // Lists the page modes for the adapter in tab order: {1, 2, 3} with the extra page, {1, 2}
        // without it.
        int[] orderMode;

        if (isShowOperation) {
            orderMode = new int[]{1, 2, 3};
        } else {
            orderMode = new int[]{1, 2};
        }
        pagerAdapter = new BlueGemstoneDetailPagerAdapter(getSupportFragmentManager(), this, orderMode, fromType);
        accountPager.setAdapter(pagerAdapter);

        // The limit is at least the page count minus one, so every page stays created once loaded
        // instead of being rebuilt on swipes.
        accountPager.setOffscreenPageLimit(orderMode.length);

        accountTab.setViewPager(accountPager);

        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int position) {
                LogManager.d(TAG, "jdoe MultiAccountDetailsActivity i : " + position);
                // Maps tab positions to fixed events: 0 is operation, 1 is subscribe and 2 is
                // share; with only two tabs, position 2 never occurs.
                if (position == 0) {
                    DataTrackerManager.getInstance().onEvent("sys/show/operation/bluegemdetail", null);
                } else if (position == 1) {
                    DataTrackerManager.getInstance().onEvent("sys/show/subscribe/bluegemdetail", null);
                } else if (position == 2) {
                    DataTrackerManager.getInstance().onEvent("sys/show/share/bluegemdetail", null);
                }
            }
        });

    }

    @Override
    public void showBlueWhiteData(BlueWhiteDataBean data) {
        hideLoading();
        if (data != null) {
            // Only a value of exactly 1 adds the third page; any other value, or null data, gives
            // two pages.
            setupPager(data.getIsWhileUser() == 1);
        } else {
            setupPager(false);
        }
    }

    public BlueGemstonePresenter newPresenter() {
        return new BlueGemstonePresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading state started in loadData is shown over this root layout.
        return parentLayout;
    }
}
