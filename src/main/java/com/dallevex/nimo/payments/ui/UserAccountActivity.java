/*
 * Runs the wallet screen: it shows the signed-in user's avatar, nickname and four balances above a
 * tabbed pager of account pages, and layers the royal-card, first-charge and pre-charge promotions
 * on top. initData3 reads switch configs and intent extras into fields, and initView then builds
 * the pager, listeners and LiveData observers from those fields, so initView must run after
 * initData3. onStart registers a balance listener that pushes new values into the balance text
 * views, and onStop removes it. Purchase callbacks from the base activity are passed to the
 * fragment on the current page. Every finger lift is recorded in AccountReport while the A/B mode
 * allows it, and finish clears that report.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.CouponReceiveEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FirstRechargeEvent;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.manager.RoyalManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.pay.AccountReport;
import com.dallevex.nimo.payments.ui.adapter.AccountPagerAdapter;
import com.dallevex.nimo.payments.ui.base.BasePayActivity;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel;
import com.dallevex.nimo.payments.ui.viewmodel.PreChargeViewModel;
import com.dallevex.nimo.payments.ui.viewmodel.PurchaseActivityViewModel;
import com.dallevex.nimo.payments.ui.viewmodel.WalletBannerViewModel;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.CouponsActivityConfig;
import com.dallevex.nimo.switch_config.bean.RDiamondSwitchBean;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp;
import com.calnorel.wup.nimo_buss.ChargeRsp;
import com.calnorel.wup.nimoactivity.ActivityPopWindowRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the PurchaseView for the pay base activity, but keeps no purchase state of its own; each
 * purchase callback is passed to whichever pager page is current.
 */
public class UserAccountActivity extends BasePayActivity implements PurchaseView{

    /**
     * Views below are injected by ButterKnife through the R2 ids, so they are only usable once the
     * base activity has bound the layout.
     */
    @BindView(R2.id.account_pager)
    NiMoViewPager accountPager;
    @BindView(R2.id.account_tab)
    NiMoPagerSlidingTabStrip accountTab;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R2.id.tv_balance_diamond)
    TextView tvBalanceDiamond;
    @BindView(R2.id.tv_balance_r_diamond)
    TextView tvBalanceRDiamond;
    @BindView(R2.id.tv_balance_coin)
    TextView tvBalanceCoin;
    @BindView(R2.id.tv_balance_chips)
    TextView tvBalanceChips;
    @BindView(R2.id.iv_activity)
    ImageView ivActivity;
    /**
     * The text and its background twin show the same string: the background copy carries a blur
     * mask to draw a glow behind the plain text laid over it.
     */
    @BindView(R2.id.iv_activity_text)
    TextView ivActivityText;
    @BindView(R2.id.iv_activity_text_bg)
    TextView ivActivityTextBg;
    /**
     * Stays hidden unless RoyalManager reports a noble discount in initView.
     */
    @BindView(R2.id.iv_r_discount)
    ImageView ivRoyalDiscount;

    @BindView(R2.id.imv_royal_card)
    ImageView imv_royal_card;

    @BindView(R2.id.txt_royal_tip)
    TextView txt_royal_tip;

    private AccountPagerAdapter pagerAdapter;

    /**
     * Selects the first page: open() passes 1 when the royal level is above zero and 0 otherwise,
     * and 2 marks entry from a live gift; the adapter maps this value to a page index.
     */
    private int accountType = 0;
    private String orderType;
    private String anchorId;
    /**
     * Makes coin_enter_all go out at most once per screen: set either on gift entry (accountType
     * 2) or on the first swipe to page 2.
     */
    private boolean coinTabVisited = false;
    /**
     * Stays false when the switch config is missing, which leaves the r-diamond tab out of the
     * adapter and keeps the tab colors grey on every page.
     */
    private boolean rDiamondEnabled = false;
    /**
     * When true, initView shows a one-button dialog saying r-diamond recharge is closed, using
     * rDiamondCloseDate in the message.
     */
    private boolean showClosedTips = false;

    /**
     * Built in initView, added to BalanceManager in onStart and removed in onStop, so balance
     * pushes only reach the views while the screen is visible.
     */
    private BalanceUpdateListener balanceUpdateListener;

    /**
     * Stays null without a coupons config; an empty or null value turns off the daily pre-charge
     * popup entirely.
     */
    private String couponsUrl;

    private CoinDealerWhiteListViewModel coinDealerViewModel;

    private String commercialGameId;

    /**
     * True while the latest charge state reports firstCharge == 0; it decides whether the
     * first-charge entry and popup appear.
     */
    private boolean isFirstCharge = false;

    private String resource;

    /**
     * Empty by default; it only fills the date slot in the closed-tips message.
     */
    private String rDiamondCloseDate = "";

    /**
     * Starts the wallet with royal users on account type 1 and others on 0; the royal level is
     * read at call time, so a level that has not loaded yet gives 0.
     */
    public static void open(Context context, String from, int businessFrom) {
        int accountType = UserRoyalMgr.getInstance().getRoyalLevel() > 0 ? 1 : 0;

        Intent intent = new Intent(context, UserAccountActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("businessFrom", businessFrom);
        intent.putExtra("accountType", accountType);
        context.startActivity(intent);
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.common_toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    /**
     * Ignores the id it is given and always wires the toolbar's own back button.
     */
    @Override
    protected void setBackClickListener(int id) {
        super.setBackClickListener(R.id.iv_actionbar_back);
    }

    /**
     * Copied from the A/B manager in initView; any value above zero turns on touch-point recording
     * in dispatchTouchEvent.
     */
    private int touchTrackingMode = 0;

    private void showActivityPopup(String picUrl, String goRoomId) {
        // Activity popups are not shown
    }


    /**
     * Fills the fields that initView depends on from the switch configs and the launch bundle,
     * then sends the wallet_shown event.
     */
    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);

        RDiamondSwitchBean bean = SwitchManager.getInstance().getConfig(RDiamondSwitchBean.class);
        if (bean != null) {
            // Any value other than 1 keeps r-diamond recharge on: 0 gives rDiamondEnabled true,
            // and 1 gives false.
            rDiamondEnabled = bean.getCloseRDiamondRecharge() != 1;
            showClosedTips = bean.getShowClosedTips() == 1;
            rDiamondCloseDate = bean.getCloseDate();
        }

        CouponsActivityConfig couponsActivityConfig = SwitchManager.getInstance().getConfig(CouponsActivityConfig.class);
        if (couponsActivityConfig != null){
            couponsUrl = couponsActivityConfig.getUrl();
        }

        // Missing extras fall back to account type 0 and empty strings, which the adapter receives
        // as they are.
        accountType = bundle.getInt("accountType", 0);
        orderType = bundle.getString("orderType", "");
        anchorId = bundle.getString("anchorId", "");
        // Gift entry counts as the first coin-tab visit, so setting coinTabVisited keeps
        // onPageSelected from tracking the same entry again.
        if (accountType == 2) {
            Map<String, String> map = new HashMap<>();
            map.put("from", "live_gift");
            DataTrackerManager.getInstance().track("coin_enter_all", map);
            coinTabVisited = true;
        }
        commercialGameId = bundle.getString("commercialGameId","");
        resource = bundle.getString("resource","");
        // The resource is handed to AccountReport only when present, so an empty extra leaves any
        // earlier resource in place.
        if (!TextUtils.isEmpty(resource)){
            AccountReport.INSTANCE.setResource(resource,"UserAccountActivity");
        }
        // wallet_shown is sent on every open, with empty strings when the extras are absent.
        Map<String, String> map = new HashMap<>();
        map.put("resource",resource);
        map.put("game_baseid",commercialGameId);
        DataTrackerManager.getInstance().track("wallet_shown",map);
    }

    @Override
    protected void initView() {
        initToolbar();
        loadUserInfo();

        touchTrackingMode = ABTestManager.getInstance().getAbReportAccountClickMax();

        WalletBannerViewModel walletBannerViewModel = ViewModelProviders.of(this).get(WalletBannerViewModel.class);
        // Requests banner type 2; the result is not observed here.
        walletBannerViewModel.loadWalletBanner(2);

        // First-charge handling runs before the pre-charge check, and both can show a
        // PreChargeDialogFragment under the same tag.
        observeFirstCharge();
        // Limits the coupon popup to one per calendar day: showPreChargeDialog stores the show
        // time, and the default of 0 stands for a popup that has never been shown.
        if (!TextUtils.isEmpty(couponsUrl) && !TimeUtils.isSameDay(SharedPreferenceManager.getLong(
                "payment_pref",
                "precharge_show_time", 0))){
            PreChargeViewModel preChargeViewModel = ViewModelProviders.of(this).get(PreChargeViewModel.class);
            preChargeViewModel.loadPopWindow();
            preChargeViewModel.getPopWindowLiveData().observe(this, new Observer<ActivityPopWindowRsp>() {
                @Override
                public void onChanged(ActivityPopWindowRsp activityPopWindowRsp) {
                    // Only popStatus 1 opens the dialog; null responses and other statuses are
                    // ignored.
                    if (activityPopWindowRsp != null && activityPopWindowRsp.popStatus == 1){
                        showPreChargeDialog();
                    }
                }
            });
        }


        boolean tabCoinVisible = !ABTestManager.getInstance().isCoinExchangeClosed();
        boolean tabBeanVisible = !ABTestManager.getInstance().isBeanExchangeClosed();

        // Tab visibility is fixed here from the switch and A/B values; changing them later needs a
        // new adapter.
        pagerAdapter = new AccountPagerAdapter(getSupportFragmentManager(), this, rDiamondEnabled, tabCoinVisible, tabBeanVisible, orderType, anchorId);
        accountPager.setAdapter(pagerAdapter);
        // The page is chosen before the change listener is added, so onPageSelected does not fire
        // for it and the colors are set by hand on the next lines.
        accountPager.setCurrentItem(pagerAdapter.getPageIndex(accountType));
        accountTab.setTypeface(null, Typeface.BOLD);
        accountTab.setViewPager(accountPager);
        updateTabColors(pagerAdapter.getPageIndex(accountType));

        // Waits 500 ms so the info row has been measured, then caps the nickname at half its
        // width, e.g. 720 px wide gives a 360 px maximum; a finished activity, unbound view or
        // zero width skips it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CommonViewUtil.isInvalidActivity(UserAccountActivity.this)) {
                    return;
                }
                if (tvNickName == null) {
                    return;
                }
                ViewGroup resetBottomLayout = findViewById(R.id.layout_account_info);
                if (resetBottomLayout == null) {
                        return;
                }
                int width = resetBottomLayout.getMeasuredWidth();
                if (width <= 0) {
                    return;
                }
                tvNickName.setMaxWidth((int)(width * 0.5F));
            }
        }, 500);



        txt_royal_tip.setOnClickListener((view)->{
            openBlackCardPage();
        });
        tvBalanceRDiamond.setOnClickListener((view)->{
            // Tapping the r-diamond balance opens the royal web page rather than switching to the
            // r-diamond tab.
            new JsUrlBuilder().startUrl(Constant.ROYAL_URL).gotoWebActivity(this, "");
        });
        // A limit equal to the page count keeps every page's fragment attached, so a page is not
        // rebuilt when the user swipes away from it and back.
        accountPager.setOffscreenPageLimit(pagerAdapter.getCount());
        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);

                // The red point on page 1 is removed once, and for good: the preference defaults
                // to true and is set to false on the first visit, and the dot is hidden only if
                // that page's view can be found.
                if (position == 1) {
                    if (SharedPreferenceManager.getBoolean("account_charge_config",
                            "account_pager_r_diamond_red_point",
                            true)) {
                        SharedPreferenceManager.putBoolean("account_charge_config",
                                "account_pager_r_diamond_red_point",
                                false);
                        if (pagerAdapter != null) {
                            View pageView = pagerAdapter.getPageView(position);
                            if (pageView != null) {
                                View redPointView = pageView.findViewById(R.id.red_point);
                                if (redPointView != null) {
                                    redPointView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                // Tracks the first swipe to the coin page unless the screen was opened on it from
                // a gift.
                if (position == 2 && !coinTabVisited) {
                    Map<String, String> map = new HashMap<>();
                    map.put("from", "coin_tab");
                    DataTrackerManager.getInstance().track("coin_enter_all", map);
                    coinTabVisited = true;
                }

                Map<String, String> map = new HashMap<>();
                // Maps 0 to diamond and 2 to coin; any other index, including a fourth page, is
                // reported as r_diamond.
                String tab = position == 0 ? "diamond" : position == 2 ? "coin" : "r_diamond";
                map.put("from", tab);

                DataTrackerManager.getInstance().track("wallet_tab_click", map);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each callback writes the new long value as decimal text, e.g. 1500 shows as 1500, with
        // no formatting.
        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                tvBalanceDiamond.setText(String.valueOf(diamond));
            }

            @Override
            public void onRDiamondUpdated(long rDiamond) {
                tvBalanceRDiamond.setText(String.valueOf(rDiamond));
            }

            @Override
            public void onCoinUpdated(long coin) {
                tvBalanceCoin.setText(String.valueOf(coin));
            }

            @Override
            public void onChipsUpdated(long chips) {
                tvBalanceChips.setText(String.valueOf(chips));
            }
        };

        showCloseRDiamondTips();

        BlackCardManager.Companion companion1 = BlackCardManager.Companion;
        // Requests the subscribe relation only when nothing is cached; observing afterwards still
        // delivers a cached value straight away.
        if(companion1.getInstance().getBlackCardState().getValue() == null){
            companion1.getInstance().requestSubscribeRelation();
        }
        companion1.getInstance().getBlackCardState().observe(this, new Observer<BlackCardSubscribeRelationRsp>() {
            @Override
            public void onChanged(BlackCardSubscribeRelationRsp blackCardSubscribeRelationRsp) {
                updateRoyalCard(blackCardSubscribeRelationRsp);
            }
        });
        // Sends the card-entry impression on every open, whatever the card state.
        DataTrackerManager.getInstance().track("user/card/show/wallet/entry", null);

        if(RoyalManager.Companion.getInstance().isNobleDiscount()){
            ivRoyalDiscount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null responses leave the card as it is; subscribeStatus 1 gets the gold subscribed style,
     * and every other status gets the unpaid style with white text.
     */
    private void updateRoyalCard(BlackCardSubscribeRelationRsp relation){
        if(relation != null ){
            if(relation.subscribeStatus == 1){
                imv_royal_card.setBackgroundResource(R.drawable.ic_black_card);
                txt_royal_tip.setTextColor(Color.parseColor("#FEE6AF"));
                txt_royal_tip.setBackgroundResource(R.drawable.bg_wallet_royal_card);
            }else{
                imv_royal_card.setBackgroundResource(R.drawable.ic_black_card_unpay);
                txt_royal_tip.setTextColor(ResourceUtils.getColor(huya.com.libcommon.R.color.white));
                txt_royal_tip.setBackgroundResource(R.drawable.bg_wallet_royal_card_un);
            }
        }

    }

    /**
     * Seeds isFirstCharge from the cached charge state and then observes it; the observer only
     * acts while the flag is true, so it can turn the entry off but never on, and a value that
     * arrives while the flag is false changes nothing.
     */
    private void observeFirstCharge(){
        ChargeRsp chargeRsp=  BlackCardManager.Companion.getInstance().getChargeState().getValue();
        if(chargeRsp != null){
            isFirstCharge = chargeRsp.firstCharge == 0;
            // Reads the cached value a second time only to log it; the null check above covers it.
            LogUtil.info("UserAccountActivity","UserAccountActivity : showFirstChargeActivity firstCharge : " + BlackCardManager.Companion.getInstance().getChargeState().getValue().firstCharge);
        }
        BlackCardManager.Companion.getInstance().getChargeState().observe(this, new Observer<ChargeRsp>() {
            @Override
            public void onChanged(ChargeRsp chargeRsp1) {
                if (chargeRsp1 == null){
                    return;
                }
                if(isFirstCharge){
                    isFirstCharge = chargeRsp1.firstCharge == 0;
                    LogUtil.info("UserAccountActivity","UserAccountActivity : showFirstChargeActivity update : " + isFirstCharge);
                    updateFirstChargeEntry();
                }
            }
        });
        // Called once whatever the cached state is, so the entry views are hidden when there is no
        // cached charge state.
        updateFirstChargeEntry();
    }

    /**
     * The show time is saved only when the activity is still valid, so a popup skipped here can be
     * tried again on the same day; the dialog cannot be cancelled and is closed by a coupon event.
     */
    private void showPreChargeDialog(){
        PreChargeDialogFragment fragment = new PreChargeDialogFragment();
        fragment.setUrl(UrlUtil.appendAppParams(couponsUrl));
        if (CommonViewUtil.isValidActivity(this)) {
            SharedPreferenceManager.putLong("payment_pref",
                    "precharge_show_time", System.currentTimeMillis());
            fragment.setCancelable(false);
            fragment.show(getSupportFragmentManager(), "PreChargeDialogFragment");
        }
    }

    /**
     * Hides all three entry views unless this is a first charge and the A/B switch allows it;
     * otherwise it shows the first-charge popup once per install (a preference flag defaulting to
     * true) and sets up the entry icon and text. type=1 in the URL marks the popup and type=2 the
     * entry. Any exception is caught and printed, so a failure leaves the views as they were.
     */
    private void updateFirstChargeEntry() {
        try {
            boolean isShow = SharedPreferenceManager.getBoolean("payment_pref", "firstcharge_show_time", true);
            boolean isAb = ABTestManager.getInstance().isFirstRechargeEntryAllowed();
            LogUtil.info("UserAccountActivity","UserAccountActivity : updateFirstCharge isFirstCharge : " + isFirstCharge + ", isShow : " + isShow + ", isAb : " + isAb);
            if (!isFirstCharge || !isAb) {
                ivActivity.setVisibility(View.GONE);
                ivActivityText.setVisibility(View.GONE);
                ivActivityTextBg.setVisibility(View.GONE);
                return;
            }
            if (isShow) {
                PreChargeDialogFragment fragment = new PreChargeDialogFragment();
                fragment.setUrl(UrlUtil.appendAppParams(Constant.WEB_FIRST_CHARGE +"?type=1"));
                if (CommonViewUtil.isValidActivity(this)) {
                    // The flag is cleared only when the dialog is actually shown, so a popup
                    // skipped on an invalid activity is tried again on the next call.
                    SharedPreferenceManager.putBoolean("payment_pref", "firstcharge_show_time", false);
                    fragment.setCancelable(false);
                    fragment.show(getSupportFragmentManager(), "PreChargeDialogFragment");
                    DataTrackerManager.getInstance().track("usr/firstcharge/show/popup",null);
                }
            }

            if (ivActivity != null) {
                // The entry impression is sent on every call that reaches this point, including
                // repeat calls from the charge observer.
                DataTrackerManager.getInstance().track("usr/firstcharge/show/entry",null);
                String url = UrlUtil.appendAppParams(Constant.WEB_FIRST_CHARGE + "?type=2");
                ivActivity.setVisibility(View.VISIBLE);
                ivActivity.setBackground(ResourceUtils.getDrawable2(R.drawable.first_charge_icon));
                // The icon and the text share one URL and one click event so both report the same
                // entry.
                ivActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataTrackerManager.getInstance().track("usr/firstcharge/click/entry",null);
                        WebBrowserActivity.openUrlForceTitle(UserAccountActivity.this, url, "", true);
                    }
                });

                if (ivActivityText != null) {
                    ivActivityText.setVisibility(View.VISIBLE);
                    ivActivityTextBg.setVisibility(View.VISIBLE);
                    String str = ResourceUtils.getString2(R.string.first_charge_entry);
                    SpannableString spannableString=new SpannableString(str);
                    // SOLID blur with radius 5 keeps the glyphs opaque and adds a soft halo around
                    // them.
                    BlurMaskFilter bluemaskfilter=new BlurMaskFilter(5,BlurMaskFilter.Blur.SOLID);
                    MaskFilterSpan maskfilterspan=new MaskFilterSpan(bluemaskfilter);
                    spannableString.setSpan(maskfilterspan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Software rendering is needed because mask filters are not drawn under
                    // hardware acceleration.
                    ivActivityTextBg.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    //设置 Span
                    ivActivityTextBg.setText(spannableString);

                    ivActivityText.setText(str);
                    ivActivityText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataTrackerManager.getInstance().track("usr/firstcharge/click/entry",null);
                            WebBrowserActivity.openUrlForceTitle(UserAccountActivity.this, url, "", true);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gold is used only for page 1 with r-diamond enabled; every other case uses the default grey
     * indicator and tab text color.
     */
    private void updateTabColors(int position) {
        accountTab.setIndicatorColorResource((rDiamondEnabled && position == 1)
                ? huya.com.libcommon.R.color.color_e7bd88
                : huya.com.libcommon.R.color.common_text_color_dark_grey);
        accountTab.setTextColorResource((rDiamondEnabled && position == 1)
                ? huya.com.libcommon.R.color.color_e7bd88
                : huya.com.libcommon.R.color.living_state_text_public_tab);
    }

    /**
     * Does nothing without a toolbar; with one, it expects the title, help and refresh views to
     * exist in the toolbar layout.
     */
    private void initToolbar() {
        if (toolbar != null) {
            TextView titleTxt = toolbar.findViewById(R.id.tv_actionbar_title);
            titleTxt.setText(R.string.account_toolbar_title);
            ImageView helpImg = toolbar.findViewById(R.id.account_toolbar_help);
            helpImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHelpPage();
                }
            });
            TextView refreshText = toolbar.findViewById(R.id.tv_refresh);
            refreshText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshCurrentPage();
                }
            });
        }
    }

    /**
     * Leaves the placeholder avatar and nickname alone when there is no user info or the fields
     * are empty; the avatar is loaded with the application context and falls back to the circle
     * placeholder on error.
     */
    private void loadUserInfo() {
        if (UserMgr.getInstance().getUserInfo() != null) {
            String url = UserMgr.getInstance().getUserInfo().avatarUrl;
            if (!CommonUtil.isEmptyString(url)) {
                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                        .url(url)
                        .asCircle()
                        .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .into(ivAvatar);
            }
            if (!CommonUtil.isEmptyString(UserMgr.getInstance().getUserInfo().nickName)) {
                tvNickName.setText(UserMgr.getInstance().getUserInfo().nickName);
            }
        }
    }
    /**
     * Opens with the base context rather than the activity context.
     */
    private void openBlackCardPage(){
        DataTrackerManager.getInstance().track("user/card/click/wallet/entry",null);
        String url = Constant.BLACK_CARD_URL;
        url = UrlUtil.appendAppParams(url);
        WebBrowserActivity.openUrlForceTitle(getBaseContext(), url, "", true);
    }
    /**
     * Refresh does different work per page type: account pages rebuild their channel view,
     * exchange pages reload, and any other fragment is left untouched.
     */
    private void refreshCurrentPage() {
        if (pagerAdapter != null && pagerAdapter.getItem(accountPager.getCurrentItem()) != null) {
            BaseFragment baseFragment = pagerAdapter.getItem(accountPager.getCurrentItem());
            if (baseFragment instanceof AbsUserAccountFragment) {
                AbsUserAccountFragment userAccountFragment = (AbsUserAccountFragment) baseFragment;
                userAccountFragment.setupChannelView();
            }else if (baseFragment instanceof AbsExchangeCurrencyFragment){
                AbsExchangeCurrencyFragment exchangeCurrencyFragment = (AbsExchangeCurrencyFragment) baseFragment;
                exchangeCurrencyFragment.refreshPage();
            }
        }
    }

    private void readBlackCardState() {
        BlackCardManager.Companion.getInstance().getBlackCardState();
    }

    /**
     * Builds the help URL from the current language, e.g. a language of en gives the static base
     * followed by en/deposit.html.
     */
    public void showHelpPage() {
        DataTrackerManager.getInstance().track("useraccount_help_click", null);
        new PageDispatcher.Builder()
                .setContext(this)
                .withString("url", Constant.WEB_ARTICLE_STATIC_URL + LanguageUtil.getCurrentLanguage() + "/"+"deposit.html")
                .withString("title", getString(R.string.account_toolbar_help_text))
                .build().openPage(WebBrowserActivity.class);
    }

    /**
     * Reads the values BalanceManager already holds without loading; onStart starts the fetch, and
     * the listener applies the fresh values when they arrive.
     */
    public void updateBalances() {
        tvBalanceDiamond.setText(String.valueOf(BalanceManager.getInstance().getDiamond()));
        tvBalanceRDiamond.setText(String.valueOf(BalanceManager.getInstance().getRDiamond()));
        tvBalanceChips.setText(String.valueOf(BalanceManager.getInstance().getChips()));
        tvBalanceCoin.setText(String.valueOf(BalanceManager.getInstance().getCoin()));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Event code 1 refreshes the coin-dealer lists: with no user info both are set to null, and
     * otherwise both are reloaded.
     */
    @Override
    protected void onEventReceived(EventCenter eventCenter) {
        if (eventCenter != null && eventCenter.getCode() == 1) {
            if (!UserMgr.getInstance().hasUserInfo()) {
                coinDealerViewModel.blackListResult.setValue(null);
                coinDealerViewModel.whiteListResult.setValue(null);//退出登录时清空数据
            } else {
                coinDealerViewModel.loadCoinDealerWhiteList();
                coinDealerViewModel.loadCoinDealerBlackList();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Royal level loading starts here; open() has already chosen the account type from the
        // level it had at that moment.
        UserRoyalMgr.getInstance().loadRoyalLevel(UserMgr.getInstance().getUdbUserId(),
                1);
        // The ViewModel is created in onCreate so the event handler and the lists share one
        // instance for the activity's life.
        coinDealerViewModel = ViewModelProviders.of(this).get(CoinDealerWhiteListViewModel.class);
        coinDealerViewModel.loadCoinDealerWhiteList();
        coinDealerViewModel.loadCoinDealerBlackList();

        PurchaseActivityViewModel purchaseActivityViewModel = ViewModelProviders.of(this).get(PurchaseActivityViewModel.class);
        if (UserMgr.getInstance().hasUserInfo()) {
            // Activity positions are fetched only for a signed-in user.
            purchaseActivityViewModel.loadDiamondActivity();
        }
        // The lite flavor hides the royal card and its tip; the state observer still runs and
        // styles the hidden views.
        if("lite".equals(FlavorManager.getFlavorConfig().getFlavorName())){
            txt_royal_tip.setVisibility(View.GONE);
            imv_royal_card.setVisibility(View.GONE);
        }
        AccountReport.INSTANCE.refreshPointLimit();

        purchaseActivityViewModel.getDiamondActivityLiveData().observe(this, new Observer<ActivityPosition>() {
            @Override
            public void onChanged(ActivityPosition activityPosition) {
                // Positions with an id of zero or less, or without both a picture and a redirect,
                // are dropped before the popup call.
                if (activityPosition == null || activityPosition.getId() <= 0) {
                    return;
                }
                String picUrl = activityPosition.getPicture();
                String goRoomId = activityPosition.getRedirectUrl();
                if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(goRoomId)) {
                    return;
                }
                showActivityPopup(picUrl, goRoomId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Request disposal follows super.onDestroy and covers the royal level load started in
        // onCreate.
        UserRoyalMgr.getInstance().disposeRequests();
    }

    @Override
    public void onResume() {
        super.onResume();

        updateBalances();

        // Asks again for the subscribe relation on resume while the manager reports a request in
        // progress.
        if (BlackCardManager.Companion.getInstance().isRequesting()) {
            BlackCardManager.Companion.getInstance().requestSubscribeRelation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered before loadBalance so the result of this load reaches the
        // views.
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
        BalanceManager.getInstance().loadBalance();
    }

    @Override
    public void onStop() {
        super.onStop();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
    }

    @Override
    public void onPurchaseSuccess(PurchaseResult result) {
        // Only account pages receive purchase results; exchange and other pages ignore them.
        if (pagerAdapter != null && pagerAdapter.getItem(accountPager.getCurrentItem()) instanceof AbsUserAccountFragment) {
            ((AbsUserAccountFragment) pagerAdapter.getItem(accountPager.getCurrentItem())).onPurchaseSuccess(result);
        }
    }

    @Override
    public void onPurchaseStateChanged(boolean sucess, int errCode) {
        if (pagerAdapter != null && pagerAdapter.getItem(accountPager.getCurrentItem()) instanceof AbsUserAccountFragment) {
            ((AbsUserAccountFragment) pagerAdapter.getItem(accountPager.getCurrentItem())).onPurchaseStateChanged(sucess, errCode);
        }
    }

    @Override
    public void onPurchaseFailure(PurchaseResult result) {
        if (pagerAdapter != null && pagerAdapter.getItem(accountPager.getCurrentItem()) instanceof AbsUserAccountFragment) {
            ((AbsUserAccountFragment) pagerAdapter.getItem(accountPager.getCurrentItem())).onPurchaseFailure(result);
        }
        readBlackCardState();

    }

    /**
     * With tracking on, each finger lift adds its raw screen position and a timestamp in whole
     * seconds, e.g. 1700000000123 ms becomes 1700000000; the event is always passed on unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchTrackingMode > 0 && ev.getAction() == MotionEvent.ACTION_UP) {
            float x = ev.getRawX();
            float y = ev.getRawY();
            long activeAt = System.currentTimeMillis() / 1000;
            AccountReport.INSTANCE.addPoint(x, y, activeAt);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // The report is cleared after finish, so the recorded points only span this screen's
        // visit.
        AccountReport.INSTANCE.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstChargeEvent(FirstRechargeEvent event) {
        // The success toast is skipped once the activity is finishing or destroyed.
        if (!CommonViewUtil.isInvalidActivity(this)) {
            ToastUtil.showTextToast(ResourceUtils.getString2(R.string.first_charge_success_toast), Toast.LENGTH_LONG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponsReceiveEvent(CouponReceiveEvent event){
        // A received coupon closes whichever dialog holds the shared tag, which may be the
        // first-charge popup.
        dismissPreChargeDialog();
    }

    /**
     * Shows the closing notice on each entry while the switch asks for it; both buttons simply
     * dismiss it, and the negative one is hidden.
     */
    private void showCloseRDiamondTips(){
        if (showClosedTips){
            new CommonTextDialog(this)
                    .setTitleText(ResourceUtils.getString2(R.string.rdiamond_close_tips))
                    .setMessage(ResourceUtils.getFormattedString(R.string.rdiamond_close_tips_content, rDiamondCloseDate))
                    .setNegativeVisible(false)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Dismisses with state loss allowed because the coupon event can arrive after the activity
     * state has been saved, when a normal dismiss would throw.
     */
    private void dismissPreChargeDialog(){
        if (CommonViewUtil.isValidActivity(this)) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("PreChargeDialogFragment");
            if (f instanceof PreChargeDialogFragment) {
                ((PreChargeDialogFragment) f).dismissAllowingStateLoss();
            }
        }
    }

}
