/*
 * Shows account detail pages in a view pager with a tab strip. The from value picks the starting
 * page, and a filter icon in the toolbar changes the month range for every page. initView builds
 * the adapter and the starting page from from. initData3 may restore from, so the restored value
 * applies only when initData3 runs first. Picking a dialog item sets monthRange to 1, 3 or 6, and
 * refreshPages passes it to each page through setMonth.
 */
package com.dallevex.nimo.payments.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.payments.ui.adapter.MultiAccountPageAdapter;
import com.dallevex.nimo.utils.LogUtil;

import java.util.Arrays;
import java.util.List;

public class MultiAccountDetailsActivity extends BaseActivityKt {

    @BindView(R2.id.account_pager)
    protected NiMoViewPager accountPager;

    @BindView(R2.id.account_tab)
    protected NiMoPagerSlidingTabStrip accountTab;

    private MultiAccountPageAdapter pageAdapter;
    /**
     * Page index passed to the adapter and used to choose the starting page. It stays 0 unless
     * restored from saved state.
     */
    private int from;
    private int monthRange=1;//显示的月份默认为一个月

    @Override
    protected int getLayoutId() {
        return R.layout.multi_account_detail_activity;
    }

    @Override
    protected void initView() {
        initToolbar();
        pageAdapter = new MultiAccountPageAdapter(getSupportFragmentManager(), this,from);
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // their views when the user switches tabs.
        accountPager.setOffscreenPageLimit(3);
        accountPager.setAdapter(pageAdapter);
        // Values 0, 1 and 2 select the page with the same index. Any other value leaves the pager
        // on its default item.
        if (from == 0) {
            accountPager.setCurrentItem(0);
        } else if (from == 1) {
            accountPager.setCurrentItem(1);
        } else if (from == 2) {
            accountPager.setCurrentItem(2);
        }
        accountTab.setViewPager(accountPager);

        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.debugWithTag("MultiAccountDetailsActivity","huehn MultiAccountDetailsActivity i : "+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Without saved state, or without the "from" key, from keeps its current value.
        if (savedInstanceState != null && savedInstanceState.containsKey("from")) {
            from = savedInstanceState.getInt("from");
        }
    }

    private void initToolbar(){
         // When toolbarView is null, the filter icon is never wired and the dialog cannot be
         // opened from the toolbar.
         if(toolbarView!=null){
            TextView tvCommissionDetailsTitle = toolbarView.findViewById(R.id.tv_commission_details_title);
             tvCommissionDetailsTitle.setText("");
            ImageView mToolbarRightIcon=toolbarView.findViewById(R.id.iv_commission_filter);
            mToolbarRightIcon.setVisibility(View.VISIBLE);
            mToolbarRightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterDialog();
                }
            });
        }
    }

    public void showFilterDialog() {
        DataTrackerManager.getInstance().track("commissiondetail_filter_click", null);

        final CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle("");
        // Dialog positions follow the order of this string array, and the click handler maps each
        // position to a month range.
        List<String> menuList = Arrays.asList(getResources().getStringArray(R.array.date_filter_text_array));
        dialog.setItems(menuList);

        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                // The dialog closes before the range changes, whichever item was picked.
                dialog.dismiss();
                // Position 1 gives 3 months and position 2 gives 6. Any other position, including
                // 0, gives 1 month. For example, tapping the third item (position 2) sets
                // monthRange to 6.
                if(position == 1) {
                    MultiAccountDetailsActivity.this.monthRange = 3 ;
                    DataTrackerManager.getInstance().track("commissiondetail_filter_3month_click", null);
                }
                else if(position == 2){
                    MultiAccountDetailsActivity.this.monthRange = 6;
                    DataTrackerManager.getInstance().track("commissiondetail_filter_6month_click", null);
                }
                else {
                    MultiAccountDetailsActivity.this.monthRange = 1;
                    DataTrackerManager.getInstance().track("commissiondetail_filter_1month_click", null);
                }
                // The new range is pushed to every page, not only the visible one.
                refreshPages();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Visits every adapter position and calls setMonth on each non-null page. Without the adapter,
     * the call does nothing.
     */
    private void refreshPages() {
        if (pageAdapter != null) {
            for (int i = 0; i < pageAdapter.getCount(); i++) {
                if (pageAdapter.getItem(i) != null) {
                    pageAdapter.getItem(i).setMonth(monthRange);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, once the base activity has finished its own
        // setup.
        setTitleText(getResources().getString(R.string.look_at_the_details));
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.commission_details_toolbar;
    }
}
