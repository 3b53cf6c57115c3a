/*
 * Hosts the red gem detail screen: a toolbar with a fixed title and a view pager whose pages come
 * from RedGemstoneDetailPagerAdapter, built with the from value. initData3 takes from out of the
 * saved state bundle, and initView passes it to the adapter and links the tab strip to the pager.
 * Selecting page 0 or page 1 sends its own tracking event.
 */
package com.dallevex.nimo.payments.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.payments.ui.adapter.RedGemstoneDetailPagerAdapter;
import com.dallevex.nimo.utils.LogUtil;

public class RedGemstoneDetailsActivity extends BaseActivityKt {
    private static final String TAG = "RedGemstoneDetailsActivity";

    @BindView(R2.id.accountPager)
    protected NiMoViewPager accountPager;
    @BindView(R2.id.accountTab)
    protected NiMoPagerSlidingTabStrip accountTab;
    private RedGemstoneDetailPagerAdapter pagerAdapter;

    private int from;

    /**
     * Sets the title to the red gem detail string and hides the more button; any failure, such as
     * a missing id, is printed and ignored.
     */
    private void initTitle() {
        try {
            if (toolbar != null) {
                TextView title = toolbar.findViewById(R.id.title);
                title.setText(getResources().getString(R.string.streamer_redgem_detail));
                toolbar.findViewById(R.id.iv_more).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_gem_detail;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.layout_with_back_new;
    }

    @Override
    protected void setBackClickListener(int back) {
        // The passed id is overwritten, so the back handler is always attached to tv_back.
        back = R.id.tv_back;
        super.setBackClickListener(back);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // from is taken only from a saved state that contains "from"; otherwise it stays 0 when
        // passed to the pager adapter.
        if (savedInstanceState != null && savedInstanceState.containsKey("from")) {
            from = savedInstanceState.getInt("from");
        }
    }

    @Override
    protected void initView() {
        initTitle();
        pagerAdapter = new RedGemstoneDetailPagerAdapter(getSupportFragmentManager(), this, from);
        accountPager.setAdapter(pagerAdapter);
        accountTab.setViewPager(accountPager);
        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.debugWithTag(TAG, "huehn MultiAccountDetailsActivity i : " + position);
                // Only the first two pages are tracked, and selecting any other position sends
                // nothing.
                if (position == 0) {
                    DataTrackerManager.getInstance().track("sys/show/statement/redgemdetail" , null);
                } else if (position == 1) {
                    DataTrackerManager.getInstance().track("sys/show/fronze/redgemdetail" , null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
