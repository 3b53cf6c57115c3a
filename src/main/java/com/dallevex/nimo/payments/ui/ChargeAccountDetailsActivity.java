/*
 * Shows an account detail screen made of a tab strip over a view pager, whose pages come from
 * AccountDetailPagerAdapter. The screen is opened through start with an account type that chooses
 * the first tab and which tracking events are sent. The toolbar's right icon opens a bottom dialog
 * of date filters. Picking a row turns it into a month count, logs an event and makes the visible
 * tab's fragment reload from its first page with that filter.
 */
package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailPagerAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeAccountDetailsActivity extends BaseActivityKt {
    @BindView(R.id.account_detail_tab)
    NiMoPagerSlidingTabStrip accountDetailTab;

    @BindView(R.id.account_detail_pager)
    NiMoViewPager accountDetailPager;

    /**
     * Serves as both the starting tab index and the tracking selector: 0 selects the per-period
     * user-detail events, and any other value selects the coin_details events.
     */
    private int accountType = 0;

    private  AccountDetailPagerAdapter pagerAdapter;

    private void setupTopBar() {
        // Runs only when the base class supplies a toolbar view; without one there is no filter
        // button and so no way to open the dialog.
        if (toolbarView != null) {
            ((TextView) toolbarView.findViewById(R.id.title_tv)).setText(R.string.look_at_the_details);
            ImageView filterBtn = toolbarView.findViewById(R.id.iv_right);
            filterBtn.setVisibility(View.VISIBLE);
            filterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterDialog();
                }
            });

        }

    }

    public static void start(Activity activity, int accountType) {
        // Does nothing for a null or finishing activity. The extra key must match the one read in
        // initData3.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, ChargeAccountDetailsActivity.class);
            intent.putExtra("accountType", accountType);
            activity.startActivity(intent);
        }

    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);

        // Falls back to the first tab (0) when the bundle holds no accountType.
        this.accountType = bundle.getInt("accountType", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_account_detail;
    }

    @Override
    protected void setBackClickListener(int titleRes) {
        // The passed titleRes is ignored; the back button id from the app-wide R class is always
        // used instead.
        super.setBackClickListener(com.dallevex.nimo.R.id.back_btn);
    }

    @Override
    protected void initView() {

        setupTopBar();

        this.pagerAdapter = new AccountDetailPagerAdapter(this.getSupportFragmentManager(), this);
        // Asks the pager to keep up to five pages beside the current one, rather than the default,
        // so switching tabs need not rebuild them.
        this.accountDetailPager.setOffscreenPageLimit(5);
        this.accountDetailPager.setAdapter(this.pagerAdapter);
        // accountType doubles as the starting page index, so start(activity, 2) opens the third
        // tab.
        this.accountDetailPager.setCurrentItem(this.accountType);
        this.accountDetailTab.setTypeface(null, Typeface.BOLD);
        this.accountDetailTab.setViewPager(this.accountDetailPager);

    }

    public void showFilterDialog() {

        // Only account type 0 logs the filter click itself.
        if (this.accountType == 0) {
            DataTrackerManager.getInstance().track("userdetail_filter_click", null);
        }

        final CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle("");

        // On the gift tab only the first two date filters are offered
        if (this.accountDetailPager != null && this.pagerAdapter != null && this.pagerAdapter.isGiftTab(this.accountDetailPager.getCurrentItem())) {
            List<String> options = Arrays.asList(getResources().getStringArray(R.array.date_filter_text_array));
            // With five entries, for example, the gift tab gets positions 0 and 1, which map below
            // to trade types 1 and 3. With fewer than three entries the full list is kept.
            dialog.setItems(options.size() >= 3 ? options.subList(0, 2) : options);
        } else {
            dialog.setItems(Arrays.asList(getResources().getStringArray(R.array.date_filter_text_array)));
        }

        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                dialog.dismiss();
                // Maps the row position to a month count: 1 gives 3, 2 gives 6, and 0 or any other
                // row gives 1.
                int tradeType = 1;
                if (position == 1) {
                    tradeType = 3;

                    // Type 0 logs a dedicated event for each period; other types log
                    // coin_details_choice with the period as its type parameter.
                    if (accountType == 0) {
                        DataTrackerManager.getInstance().track("userdetail_filter_3month_click", null);
                    } else {
                        Map<String, String> param = new HashMap<>();
                        param.put("type", "3");
                        DataTrackerManager.getInstance().track("coin_details_choice", param);
                    }

                } else if (position == 2) {
                    tradeType = 6;

                    if (accountType == 0) {
                        DataTrackerManager.getInstance().track("userdetail_filter_6month_click", null);
                    } else {
                        Map<String, String> param = new HashMap<>();
                        param.put("type", "6");
                        DataTrackerManager.getInstance().track("coin_details_choice", param);
                    }

                } else {
                    tradeType = 1;

                    if (accountType == 0) {
                        DataTrackerManager.getInstance().track("userdetail_filter_1month_click", null);
                    } else {
                        Map<String, String> param = new HashMap<>();
                        param.put("type", "1");
                        DataTrackerManager.getInstance().track("coin_details_choice", param);
                    }

                }

                // Only the fragment on the visible tab is refreshed, and fragments of any other
                // class are left untouched. The two kinds take the filter through different
                // setters, each resetting paging to the start (page index 0 or cursor 0) before
                // reloading.
                Fragment fragment = pagerAdapter.getItem(accountDetailPager.getCurrentItem());
                if (pagerAdapter != null) {
                    if (fragment instanceof AbsAccountDetailsFragment) {
                        ((AbsAccountDetailsFragment) fragment).setPageIndex(0);
                        ((AbsAccountDetailsFragment) fragment).setTradeType(tradeType);
                        ((AbsAccountDetailsFragment) fragment).showRefreshing();
                    } else if (fragment instanceof GiftDetailFragment) {
                        ((GiftDetailFragment) fragment).setPageCursor(0L);
                        ((GiftDetailFragment) fragment).setMonth(tradeType);
                        ((GiftDetailFragment) fragment).loadData4();
                    }
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 0 logs the user-detail view and type 2 logs the coin-details view; other types log
        // nothing.
        if (this.accountType == 0) {
            DataTrackerManager.getInstance().track("userdetail_shown", null);
        } else if (this.accountType == 2) {
            DataTrackerManager.getInstance().track("coin_details_click", null);
        }

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.include_toolbar_2;
    }

}
