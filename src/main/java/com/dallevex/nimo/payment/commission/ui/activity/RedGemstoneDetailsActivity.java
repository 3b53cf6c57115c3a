/*
 * Shows red gem details as a tabbed pager whose pages come from RedGemstoneDetailPagerAdapter. It
 * uses a custom toolbar with a fixed title and a hidden right icon. The launch value from is
 * passed through the intent extras to the adapter, but it is not used here to pick the first tab.
 * Selecting the first or second tab reports a page-view event, and the activity runs without a
 * presenter.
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
import com.dallevex.nimo.payment.balance.ui.adapter.RedGemstoneDetailPagerAdapter;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

/**
 * 红钻详情
 */

public class RedGemstoneDetailsActivity extends BaseActivity {

    public static final String TAG = "RedGemstoneDetailsActivity";
    public static final String EXTRA_FROM = "from";

    @BindView(R.id.tab_account)
    protected NiMoPagerSlidingTabStrip accountTab;
    @BindView(R.id.pager_account)
    protected NiMoViewPager accountPager;

    private RedGemstoneDetailPagerAdapter pagerAdapter;
    /**
     * Launch value read from EXTRA_FROM and handed to the pager adapter; it is 0 when the extra is
     * absent.
     */
    private int from;

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, RedGemstoneDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FROM, from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.red_account_detail_activity_layout;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.account_toolbar_layout;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void initViewsAndEvents() {
        setupToolbar();
        // Built in initViewsAndEvents, so getBundleExtras must already have read from by this
        // point.
        pagerAdapter = new RedGemstoneDetailPagerAdapter(getSupportFragmentManager(), this, from);
        accountPager.setAdapter(pagerAdapter);
        accountTab.setViewPager(accountPager);
        // The listener is added after the adapter is set, so the page shown at start fires no
        // event; only later selections are tracked.
        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogManager.d(TAG, "trace MultiAccountDetailsActivity i : " + position);
                // Only tabs 0 and 1 are tracked; selecting any later tab logs the position and
                // sends nothing.
                if (position == 0){
                    DataTrackerManager.getInstance().onEvent("sys/show/statement/redgemdetail", null);
                } else if (position == 1){
                    DataTrackerManager.getInstance().onEvent("sys/show/fronze/redgemdetail", null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupToolbar() {
        // Any exception from looking up or casting the toolbar views is printed and swallowed, and
        // the toolbar is left as it was.
        try {
            if (mToolbar != null) {
                ((TextView) mToolbar.findViewById(R.id.title_text_view)).setText(getResources().getString(R.string.streamer_redgem_detail));
                ImageView rightView = (ImageView) mToolbar.findViewById(R.id.right_icon);
                // Hidden, so the shared toolbar layout shows no right-hand action on this screen.
                rightView.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // If the extras or the key are missing, from stays at 0.
        if (extras != null && extras.containsKey(EXTRA_FROM))
            from = extras.getInt(EXTRA_FROM);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Returns null, so this screen creates no presenter.
        return null;
    }

    @Override
    protected void onNetworkConnected(int currentNetworkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
