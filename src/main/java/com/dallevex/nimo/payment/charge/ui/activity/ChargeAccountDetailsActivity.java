/*
 * Screen that shows account-detail pages in a swipeable pager with a tab strip, opened on the page
 * picked by the accountType extra. start passes the type in the intent, getBundleExtras reads it
 * back, and initViewsAndEvents uses it as the first page index. A toolbar button opens a bottom
 * dialog of 1, 3 or 6 month ranges. The chosen range resets the visible page's fragment to page 0
 * and refreshes it, and each choice is logged as a tracking event.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;
import com.dallevex.nimo.payment.charge.ui.adapter.AccountDetailPagerAdapter;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 充值账户明细 Activity
 */
public class ChargeAccountDetailsActivity extends BaseActivity {


    @BindView(R.id.tab_account_detail)
    NiMoPagerSlidingTabStrip accountDetailTab;
    @BindView(R.id.pager_account_detail)
    NiMoViewPager accountDetailPager;

    private AccountDetailPagerAdapter pagerAdapter;

    /**
     * These type values also serve as pager indexes, since setCurrentItem receives accountType
     * directly: 0 user details, 1 income, 2 coin details.
     */
    public static final int TYPE_USER_DETAILS = 0; // 用户明细
    public static final int TYPE_INCOME = 1; // 收益账户
    public static final int TYPE_COIN_DETAILS = 2; // 充值币明细

    /**
     * Stays 0 (TYPE_USER_DETAILS) until getBundleExtras assigns it, and it is never changed when
     * the user swipes to another tab.
     */
    private int accountType;

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_details_layout;
    }

    public static void start(Context context, int accountType) {
        Intent intent = new Intent(context, ChargeAccountDetailsActivity.class);
        intent.putExtra("accountType", accountType);
        context.startActivity(intent);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TYPE_INCOME logs no event here; only the user-details and coin-details types are tracked
        // on open.
        if (accountType == TYPE_USER_DETAILS) {
            DataTrackerManager.getInstance().onEvent("userdetail_shown", null);
        } else if (accountType == TYPE_COIN_DETAILS) {
            DataTrackerManager.getInstance().onEvent("coin_details_click", null);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Reads the key written by start; an intent without it opens the user-details page,
        // because the default is 0.
        accountType = extras.getInt("accountType", 0);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        pagerAdapter = new AccountDetailPagerAdapter(getSupportFragmentManager(), this);
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        accountDetailPager.setOffscreenPageLimit(2);
        accountDetailPager.setAdapter(pagerAdapter);
        accountDetailPager.setCurrentItem(accountType);
        // A null typeface keeps the strip's current font family.
        accountDetailTab.setTypeface(null, Typeface.BOLD);
        // The tab strip is attached only after the adapter and first page are set, so it can read
        // the page list and mark the starting tab.
        accountDetailTab.setViewPager(accountDetailPager);
    }

    private void initToolbar() {

        // Without a custom toolbar no title is set and the filter button is never wired, so the
        // dialog cannot be opened.
        if(mToolbar != null){
            TextView titleTv = mToolbar.findViewById(R.id.title_text_view);
            titleTv.setText(R.string.look_at_the_details);

            ImageView rightBtn = mToolbar.findViewById(R.id.right_icon);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFilterDialog();
                }
            });
        }


    }


    @Override
    protected int getCustomToolBar() {
        return R.layout.account_toolbar_layout;
    }


    private void showFilterDialog() {
        // Only the user-details type logs a click on the filter button; other types log only their
        // range choice.
        if (accountType == TYPE_USER_DETAILS) {
            DataTrackerManager.getInstance().onEvent("userdetail_filter_click", null);
        }
        final CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle("");
        // Dialog rows come from a string array, and their click position arrives as type in
        // onItemClick.
        dialog.setItems(Arrays.asList(getResources().getStringArray(R.array.date_filter_text_array)));
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick(int type) {
                dialog.dismiss();
                // number of months to show
                int dateType = 1;
                if (type == 1) {
                    dateType = 3;
                    if (accountType == TYPE_USER_DETAILS) {
                        DataTrackerManager.getInstance().onEvent("userdetail_filter_3month_click", null);
                    } else {
                        // Both income and coin-detail pages report here as coin_details_choice,
                        // with the month count as the "type" value.
                        Map<String, String> params = new HashMap<>();
                        params.put("type", "3");
                        DataTrackerManager.getInstance().onEvent("coin_details_choice", params);
                    }
                } else if (type == 2) {
                    dateType = 6;
                    if (accountType == TYPE_USER_DETAILS) {
                        DataTrackerManager.getInstance().onEvent("userdetail_filter_6month_click", null);
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("type", "6");
                        DataTrackerManager.getInstance().onEvent("coin_details_choice", params);
                    }
                } else {
                    if (accountType == TYPE_USER_DETAILS) {
                        DataTrackerManager.getInstance().onEvent("userdetail_filter_1month_click", null);
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("type", "1");
                        DataTrackerManager.getInstance().onEvent("coin_details_choice", params);
                    }
                }
                // The fragment is found by the pager's current item, not by accountType, so the
                // range applies to whichever tab is visible. Resetting to page 0 before refresh
                // starts the new range from its first page instead of the old offset.
                if (pagerAdapter != null && pagerAdapter.getFragment(accountDetailPager.getCurrentItem()) != null) {
                    pagerAdapter.getFragment(accountDetailPager.getCurrentItem()).setPageNo(0);
                    pagerAdapter.getFragment(accountDetailPager.getCurrentItem()).setMonthRange(dateType);
                    pagerAdapter.getFragment(accountDetailPager.getCurrentItem()).refresh();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
