/*
 * Shows account details as a tabbed pager whose pages come from MultiAccountPageAdapter. A toolbar
 * filter narrows every page to the last 1, 3 or 6 months. The launch value from travels through
 * the intent extras into the field from, which is passed to the adapter and also picks the first
 * page shown. Tapping the toolbar's right icon opens a bottom dialog; the chosen item sets
 * monthRange, and refreshPages pushes it to each page fragment that exists.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;
import com.dallevex.nimo.payment.balance.ui.adapter.MultiAccountPageAdapter;
import com.dallevex.nimo.payment.balance.ui.presenter.MultiAccountDetailsPresenter;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.Arrays;

public class MultiAccountDetailsActivity extends BaseActivity {

    public static final String TAG = "MultiAccountDetailsActivity";
    public static final String EXTRA_FROM = "from";

    @BindView(R.id.tab_account)
    protected NiMoPagerSlidingTabStrip accountTab;
    @BindView(R.id.pager_account)
    protected NiMoViewPager accountPager;

    private MultiAccountPageAdapter pagerAdapter;
    /**
     * Launch value read from EXTRA_FROM; it stays 0 when the extra is absent.
     */
    private int from;
    /**
     * Month range applied to all pages; it starts at 1 and the filter dialog only ever sets it to
     * 1, 3 or 6.
     */
    private int monthRange = 1; // 筛选月份范围

    @Override
    public AbsBasePresenter createPresenter() {
        // Delegates to newPresenter, which returns null in this class, so the activity runs
        // without a presenter unless a subclass overrides newPresenter.
        return newPresenter();
    }

    /**
     * The from value goes into the extras under EXTRA_FROM, where getBundleExtras reads it back.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, MultiAccountDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FROM, from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.look_at_the_details));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.multi_account_detail_activity_layout;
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
        // This method reads from, so it relies on getBundleExtras having already stored the launch
        // value.
        setupToolbar();
        pagerAdapter = new MultiAccountPageAdapter(getSupportFragmentManager(), this, from);
        // Keeps up to three pages on each side of the current one alive, so more page fragments
        // stay created and can be reached by refreshPages.
        accountPager.setOffscreenPageLimit(3);
        accountPager.setAdapter(pagerAdapter);
        // A from of 0, 1 or 2 opens the matching page; any other value leaves the pager on its
        // default first page.
        if (from == 0){
            accountPager.setCurrentItem(0);
        } else if (from == 1){
            accountPager.setCurrentItem(1);
        } else if (from == 2){
            accountPager.setCurrentItem(2);
        }
        accountTab.setViewPager(accountPager);
        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogManager.d(TAG, "trace MultiAccountDetailsActivity i : " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupToolbar() {
        // Without a custom toolbar nothing is wired, and the filter dialog can't be opened from
        // here.
        if (mToolbar != null) {
            ((TextView) mToolbar.findViewById(R.id.title_text_view)).setText("");
            ImageView rightView = (ImageView) mToolbar.findViewById(R.id.right_icon);
            rightView.setVisibility(View.VISIBLE);
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterDialog();
                }
            });

        }
    }

    /**
     * Sets the range of one page and skips out-of-range indices; for example, with 3 pages an
     * index of 3 is ignored.
     */
    private void setPageMonth(int index, int month){
        if (pagerAdapter == null || index >= pagerAdapter.getCount()) return;

        pagerAdapter.getFragment(index).setMonthRange(month);
    }

    // 更新属于此Activity下所有页面
    private void refreshPages(){
        if (pagerAdapter == null) return;

        for (int index = 0; index < pagerAdapter.getCount(); index++){
            // getFragment can return null for a page that has not been created yet, and such a
            // page is skipped here.
            if (pagerAdapter.getFragment(index) != null){
                pagerAdapter.getFragment(index).setMonthRange(monthRange);
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // If the extras or the key are missing, from keeps its default of 0, which opens the first
        // page.
        if (extras != null && extras.containsKey(EXTRA_FROM))
            from = extras.getInt(EXTRA_FROM);
    }

    // 显示日期筛选框
    public void showFilterDialog() {
        DataTrackerManager.getInstance().onEvent("commissiondetail_filter_click", null);
        CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle("");
        // Item order follows date_filter_text_array. onItemClick maps index 1 to 3 months, index 2
        // to 6 months, and every other index to 1 month.
        dialog.setItems(Arrays.asList(getResources().getStringArray(R.array.date_filter_text_array)));
        dialog.setOnItemClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick(int position) {
                dialog.dismissDialog();
                if (position == 1) {
                    monthRange = 3;
                    DataTrackerManager.getInstance().onEvent("commissiondetail_filter_3month_click", null);
                } else if (position == 2) {
                    monthRange = 6;
                    DataTrackerManager.getInstance().onEvent("commissiondetail_filter_6month_click", null);
                } else {
                    monthRange = 1;
                    DataTrackerManager.getInstance().onEvent("commissiondetail_filter_1month_click", null);
                }
                // Example: choosing position 2 sets monthRange to 6, and each existing fragment
                // then receives setMonthRange(6), even if 6 was already the range.
                refreshPages();
            }

            @Override
            public void onCancel() {
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }

    public MultiAccountDetailsPresenter newPresenter(){
        return null;
    }

    @Override
    protected void onNetworkConnected(int currentNetworkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
