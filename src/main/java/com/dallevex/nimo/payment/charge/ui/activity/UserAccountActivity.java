/*
 * Wallet screen that shows the user's avatar, nickname and diamond, R-diamond and coin balances
 * above a three-page pager built by AccountPagerAdapter. It creates and holds a PurchaseController
 * that fragments reach through getPurchaseController, and it passes activity results to that
 * controller. As the PurchaseView, it forwards loading, success, failure and richer callbacks to
 * the fragment on the current page. Balances are written from BalanceManager's stored values on
 * resume and kept current by a listener registered in onStart and removed in onStop. Page changes
 * recolor the tabs, hide the R-diamond red point once, and send tracking events.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.ui.PurchaseController;
import com.dallevex.nimo.libpayment.ui.PurchaseView;
import com.dallevex.nimo.libpayment.ui.impl.PurchaseControllerImpl;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;
import com.dallevex.nimo.payment.charge.ui.adapter.AccountPagerAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class UserAccountActivity extends BaseActivity implements PurchaseView {

    /**
     * Pager positions; they are also the values of the "currentPage" extra and of the positions
     * compared in onPageSelected.
     */
    public static final int PAGE_DIAMOND = 0;
    public static final int PAGE_R_DIAMOND = 1;
    public static final int PAGE_COIN = 2;

    @BindView(R.id.tab_account)
    NiMoPagerSlidingTabStrip accountTab;
    @BindView(R.id.pager_account)
    NiMoViewPager accountPager;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.balance_diamond)
    TextView tvBalanceDiamond;
    @BindView(R.id.balance_r_diamond)
    TextView tvBalanceRDiamond;
    @BindView(R.id.balance_coin)
    TextView tvBalanceCoin;

    /**
     * Created in onCreate with this activity as both context and attached view.
     */
    private PurchaseController purchaseController;
    /**
     * Built in initViewsAndEvents and registered with BalanceManager only between onStart and
     * onStop.
     */
    private BalanceUpdateListener balanceUpdateListener;
    private AccountPagerAdapter pagerAdapter;
    /**
     * Starting pager position, PAGE_DIAMOND until getBundleExtras reads the extra; page changes
     * never update it.
     */
    private int currentPage = 0;
    /**
     * Ensures coin_enter_all is tracked at most once per activity instance, either from the extras
     * or from the first switch to the coin tab.
     */
    private boolean coinTabEntered = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fires on every onCreate, including when the activity is recreated.
        DataTrackerManager.getInstance().onEvent("wallet_shown", null);

        purchaseController = new PurchaseControllerImpl(UserMgr.getInstance().getUserInfo(), this);
        purchaseController.attach(this);
        UserRoyalMgr.getInstance().requestRoyalInfo(UserMgr.getInstance().getUdbUserId(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the controller regardless of requestCode; the controller decides
        // which ones belong to it.
        if (purchaseController != null) {
            purchaseController.onPurchaseResult(requestCode, resultCode, data);
        }
    }

    public PurchaseController getPurchaseController() {
        return purchaseController;
    }

    /**
     * Opens the wallet on the given page without "from" or "businessFrom" extras.
     */
    public static void startAtPage(Context context, int page) {
        Intent intent = new Intent(context, UserAccountActivity.class);
        intent.putExtra("currentPage", page);
        context.startActivity(intent);
    }

    public static void startFromSource(Context context, String from, int businessFrom) {
        // The starting page depends on royal level: level 2 gives PAGE_R_DIAMOND (1), and level 0
        // gives PAGE_DIAMOND (0).
        int defaultPage = UserRoyalMgr.getInstance().getRoyalLevel() > 0 ? PAGE_R_DIAMOND : PAGE_DIAMOND;
        startWithFlow(context, from, businessFrom, defaultPage);
    }

    /**
     * The page is passed through without a range check; the pager gets it as is.
     */
    public static void startWithFlow(Context context, String from, int businessFrom, int page) {
        Intent intent = new Intent(context, UserAccountActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("businessFrom", businessFrom);
        intent.putExtra("currentPage", page);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A missing extra falls back to PAGE_DIAMOND. If the wallet opens on the coin page, the
        // entry is tracked as "live_gift" whatever the "from" extra says.
        currentPage = bundle.getInt("currentPage", PAGE_DIAMOND);
        if (currentPage == PAGE_COIN) {
            Map<String, String> param = new HashMap<>();
            param.put("from", "live_gift");
            DataTrackerManager.getInstance().onEvent("coin_enter_all", param);
            coinTabEntered = true;
        }
    }

    private void updateTabColors(int page) {
        // The R-diamond page gets its own indicator and text color; every other page shares the
        // default pair.
        accountTab.setIndicatorColorResource(page == PAGE_R_DIAMOND?R.color.color_e7bd88:R.color.common_text_color_dark_grey);
        accountTab.setTextColorResource(page == PAGE_R_DIAMOND? R.color.color_e7bd88:R.color.living_state_text_public_tab);
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        loadUserInfo();

        pagerAdapter =  new AccountPagerAdapter(getSupportFragmentManager(), this);
        // With three pages, a limit of 2 keeps the pages on both sides of any page alive, so no
        // page is torn down when the user switches tabs.
        accountPager.setOffscreenPageLimit(2);
        accountPager.setAdapter(pagerAdapter);
        // Set before the page listener is added below, so onPageSelected does not run for the
        // starting page.
        accountPager.setCurrentItem(currentPage);

        accountTab.setTypeface(null, Typeface.BOLD);
        accountTab.setViewPager(accountPager);
        // Tab colors for the starting page are set by hand because the listener won't run for it;
        // likewise, the red-point and tracking steps are skipped for that page.
        updateTabColors(currentPage);

        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);

                // hide the red point of the R-diamond tab the first time it is opened
                if ((position == PAGE_R_DIAMOND) && SharedPreferenceManager.ReadBooleanPreferences("account_charge_config", "account_pager_r_diamond_red_point", true)) {
                    SharedPreferenceManager.WriteBooleanPreferences("account_charge_config","account_pager_r_diamond_red_point",false);
                    // Each lookup can come back empty, so the red point is hidden only when the
                    // adapter, tab view and red point all exist.
                    if (pagerAdapter != null) {
                        View tabView = pagerAdapter.getTabView(position);
                        if (tabView != null) {
                            View redPoint = tabView.findViewById(R.id.red_point);
                            if (redPoint != null) {
                                redPoint.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // Tracked as "coin_tab" only when no earlier coin entry was recorded, including
                // one recorded from the extras.
                if (position == PAGE_COIN && !coinTabEntered) {
                    Map<String, String> params = new HashMap<>();
                    params.put("from", "coin_tab");
                    DataTrackerManager.getInstance().onEvent("coin_enter_all", params);
                    coinTabEntered = true;
                }

                // Sent on every selection; any position outside the three constants is reported as
                // "r_diamond".
                Map<String, String> params = new HashMap<>();
                String control;
                switch (position) {
                    case PAGE_DIAMOND:
                        control = "diamond";
                        break;
                    case PAGE_R_DIAMOND:
                        control = "r_diamond";
                        break;
                    case PAGE_COIN:
                        control = "coin";
                        break;
                    default:
                        control = "r_diamond";
                        break;
                }
                params.put("from", control);
                DataTrackerManager.getInstance().onEvent("wallet_tab_click", params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Writes each pushed balance straight into its TextView as a decimal string, for example
        // 1500 becomes "1500".
        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                tvBalanceDiamond.setText(String.valueOf(diamond));
            }

            @Override
            public void onRDiamondUpdated(long rd) {
                tvBalanceRDiamond.setText(String.valueOf(rd));
            }

            @Override
            public void onCoinUpdated(long coin) {
                tvBalanceCoin.setText(String.valueOf(coin));
            }
        };
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_account;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.account_user_toolbar_layout;
    }

    private void initToolbar() {
        // The title, help icon and right text all come from the toolbar layout named in
        // getCustomToolBar.
        if (mToolbar != null) {
            ((TextView) mToolbar.findViewById(R.id.title_text_view)).setText(R.string.account_toolbar_title);
            ((ImageView) mToolbar.findViewById(R.id.help_icon)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHelp();
                }
            });
            ((TextView) mToolbar.findViewById(R.id.right_text)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the current page fragment's refreshPaymentData; what it does depends on
                    // the fragment.
                    triggerCurrentPageAction();
                }
            });
        }
    }

    public void openHelp() {
        DataTrackerManager.getInstance().onEvent("useraccount_help_click", null);
        // Opens the deposit help article for the app language, at Constant.WEB_ARTICLE_STATIC_URL
        // + language id + "/deposit.html", with the help text as the title.
        new PageDispatcher.Builder()
                .context(this)
                .put("url", Constant.WEB_ARTICLE_STATIC_URL + LanguageUtil.getAppLanguageId() + "/deposit.html")
                .put("title", getString(R.string.account_toolbar_help_text))
                .build()
                .navigate(WebBrowserActivity.class);
    }

    private void triggerCurrentPageAction() {
        // getFragment can return null for a page the adapter has not created, so the action is
        // skipped then.
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).refreshPaymentData();
        }
    }

    private void loadUserInfo() {
        // An empty avatar URL or nickname leaves that view with its layout default.
        if (UserMgr.getInstance().getUserInfo() != null) {
            String avatarUrl = UserMgr.getInstance().getUserInfo().avatarUrl;
            if (!CommonUtil.isEmpty(avatarUrl)) {
                // Loads the avatar with the application context, cropped to a circle, with the
                // same placeholder while loading and on error.
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(avatarUrl).asCircle().placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle).into(ivAvatar);
            }

            if (!CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().nickName)) {
                tvNickName.setText(UserMgr.getInstance().getUserInfo().nickName);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered before loadBalance, so balances from that load reach the
        // TextViews.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
        BalanceManager.getInstance().loadBalance(UserMgr.getInstance().getUserInfo());
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows BalanceManager's current values right away, without waiting for a pushed update.
        refreshBalances();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the registration in onStart, so no balance updates reach this activity's views
        // while it is stopped.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    /**
     * Public, so callers outside the activity can also push the current stored balances into the
     * three TextViews.
     */
    public void refreshBalances() {
        tvBalanceCoin.setText(String.valueOf(BalanceManager.getInstance().getCoin()));
        tvBalanceDiamond.setText(String.valueOf(BalanceManager.getInstance().getDiamond()));
        tvBalanceRDiamond.setText(String.valueOf(BalanceManager.getInstance().getRDiamond()));
    }

    @Override
    public void showLoading(boolean isLoading) {
        // PurchaseView callbacks reach only the fragment on the page shown now; if that fragment
        // is missing, the callback is dropped.
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).showLoading(isLoading);
        }
    }

    @Override
    public void showSuccess(PurchaseResult result) {
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).showSuccess(result);
        }
    }

    @Override
    public void showFailure(PurchaseResult result) {
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).showFailure(result);
        }
    }

    @Override
    public void showRicher() {
        if (pagerAdapter != null && pagerAdapter.getFragment(accountPager.getCurrentItem()) != null) {
            pagerAdapter.getFragment(accountPager.getCurrentItem()).showRicher();
        }
    }
}
