/*
 * Shows blue gemstone details as a tabbed ViewPager. initView sets the toolbar title and hides the
 * helper icon. initView2 puts up the error state and asks the presenter for blue/white data.
 * showBlueWhiteData clears the error and builds the pager: three tabs when the bean's isWhileUser
 * is 1, two tabs otherwise or when the bean is null. The launch bundle's "from" value, read in
 * initData3, goes to the pager adapter. Selecting a tab sends a tracking event for its position.
 */
package com.dallevex.nimo.payments.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.payments.ui.adapter.BlueGemstoneDetailPagerAdapter;
import com.dallevex.nimo.payments.ui.presenter.BlueGemstonePresenter;
import com.dallevex.nimo.payments.ui.view.BlueGemstoneView;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;
import com.dallevex.nimo.utils.LogUtil;

public class BlueGemstoneDetailsActivity extends BaseActivity<BlueGemstoneView, BlueGemstonePresenter> implements BlueGemstoneView {
    @BindView(R2.id.blue_account_viewpage)
    protected NiMoViewPager accountPager;
    @BindView(R2.id.blue_account_tabstrip)
    protected NiMoPagerSlidingTabStrip accountTab;
    @BindView(R2.id.top_content)
    protected View parentLayout;
    private BlueGemstoneDetailPagerAdapter pagerAdapter;
    /**
     * Taken from the bundle key "from" and left at 0 when the key is absent. It is passed to each
     * adapter that setupPager builds.
     */
    private int from;

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    public BlueGemstonePresenter createPresenter() {
        return new BlueGemstonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blue_account_detail_activity_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return parentLayout;
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }

    @Override
    protected void setBackClickListener(int backResId) {
        super.setBackClickListener(R.id.toolbar_back_btn);
    }

    @Override
    protected void initView() {
        setupTitle();
    }

    private void setupTitle() {
        // Any exception from the lookups, such as a missing view id, is caught and printed, so
        // title setup cannot abort startup.
        try {
            if (toolbar != null) {
                TextView title = toolbar.findViewById(R.id.toolbar_center_title_text);
                title.setText(getResources().getString(R.string.streamer_rbluegem_detail));
                ImageView helpButton = toolbar.findViewById(R.id.toolbar_button_for_helper);
                helpButton.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void initView2() {
        // hideError in showBlueWhiteData reverses this once data arrives.
        showError("");
        mPresenter.loadBlueWhiteData();
    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        // Leaves from unchanged when the bundle is null or has no "from" key.
        if (bundle != null && bundle.containsKey("from")) {
            from = bundle.getInt("from");
        }
    }

    @Override
    public void showBlueWhiteData(BlueWhiteDataBean blueWhiteDataBean) {
        hideError();
        if (blueWhiteDataBean != null) {
            boolean hasShareTab = false;
            // Only the exact value 1 adds the share tab. Any other value gives two tabs.
            if (blueWhiteDataBean.getIsWhileUser() == 1) {
                hasShareTab = true;
            }
            setupPager(hasShareTab);
        } else{
            setupPager(false);
        }
    }

    private void setupPager(boolean hasShareTab) {
        int[] tabResId;
        if (hasShareTab) {
            // Handed to the adapter as tab ids. The third id is present only together with the
            // share tab.
            tabResId = new int[] { 1, 2, 3 };
        } else {
            tabResId = new int[] { 1, 2 };
        }
        pagerAdapter = new BlueGemstoneDetailPagerAdapter(getSupportFragmentManager(), this, tabResId, from);
        accountPager.setAdapter(pagerAdapter);
        // The off-screen limit equals the tab count, so pages are kept rather than destroyed when
        // the user moves between tabs. For example, three tabs give a limit of 3.
        accountPager.setOffscreenPageLimit(tabResId.length);
        accountTab.setViewPager(accountPager);
        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.debugWithTag("BlueGemstoneDetailsActivity","jdoe MultiAccountDetailsActivity i : "+position);
                // Positions 0, 1 and 2 map to the operation, subscribe and share tracking events.
                // Position 2 exists only when the share tab was added.
                if (position == 0) {
                    DataTrackerManager.getInstance().track("sys/show/operation/bluegemdetail", null);
                } else if (position == 1) {
                    DataTrackerManager.getInstance().track("sys/show/subscribe/bluegemdetail", null);
                } else if (position == 2) {
                    DataTrackerManager.getInstance().track("sys/show/share/bluegemdetail", null);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
