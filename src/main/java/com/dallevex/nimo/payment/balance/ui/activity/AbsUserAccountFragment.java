/*
 * Shows a grid of charge packages for the signed-in user and starts a purchase through the host
 * UserAccountActivity when a package is checked. The outcome is reported through a shared payment
 * dialog, toasts, an event bus post and tracking events. UserAccountPresenter loads and sorts the
 * packages, checks the white-list status, and decides whether the richer tip appears. When the
 * view is told setProgressVisible(true), the bottom area is replaced by a web charge child
 * fragment, and the balance is then reloaded on every later resume. Subclasses supply the charge
 * type and business id, which choose royal-level gating, tracking event names and arrow drawables.
 */
package com.dallevex.nimo.payment.balance.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.PaymentWhiteListBean;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.widget.dialog.PaymentDialog;
import com.dallevex.nimo.common.widget.dialog.VipADDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.ui.PurchaseView;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.event.PayChargeEvent;
import com.dallevex.nimo.payment.balance.ui.presenter.UserAccountPresenter;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgItemBean;
import com.dallevex.nimo.payment.charge.ui.activity.UserAccountActivity;
import com.dallevex.nimo.payment.charge.ui.activity.WebChargeFragment;
import com.dallevex.nimo.payment.charge.ui.view.UserAccountView;
import com.dallevex.nimo.payment.charge.ui.widget.ChargePkgGridView;
import com.dallevex.nimo.payment.charge.ui.widget.RoyalTipsDialog;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.HashMap;
import java.util.Locale;

/**
 * Charge type 3 turns on royal-level gating and the royal arrow drawables. Types 2 and 1 pick the
 * two sets of tracking event names, and any other type records no click, success or failure event.
 */
public abstract class AbsUserAccountFragment extends BaseFragment implements PurchaseView, UserAccountView {

    /**
     * These values of the "from" extra are reported unchanged as the purchase resource in
     * showSuccess; any other source falls back to the businessFrom mapping.
     */
    public static final String FROM_FIRST_A = "first_a";
    public static final String FROM_FIRST_B = "first_b";
    @BindView(R.id.pay_channel_arrow)
    protected ImageView mPayChannelArrow;
    @BindView(R.id.bottom_layout)
    protected FrameLayout mBottomLayout;
    @BindView(R.id.charge_risk_tips)
    protected View mChargeRiskTips;
    @BindView(R.id.coin_tips_layout)
    protected RelativeLayout mRlCoinTips;
    @BindView(R.id.diamond_tips_layout)
    protected RelativeLayout mRlDiamondTips;
    @BindView(R.id.tv_tips_refresh_time)
    protected TextView mTvTipsRefreshTime;
    @BindView(R.id.pay_channel_container)
    protected View mPayChannelContainer;
    @BindView(R.id.pay_channel_btn)
    protected ImageView mPayChannelImg;
    @BindView(R.id.pay_channel_name)
    protected TextView mPayChannelName;
    @BindView(R.id.charge_grid)
    ChargePkgGridView mChargeGrid;
    @BindView(R.id.charge_package_fail)
    TextView mChargePackageFail;
    /**
     * Lets loadWebCharge find and reuse an already attached web charge child fragment instead of
     * building a new URL each time.
     */
    private static final String WEB_FRAGMENT_TAG = "web_fragment";
    /**
     * Created on the first showPaymentDialog call and reused for the loading, success and failure
     * states.
     */
    private PaymentDialog paymentDialog;
    /**
     * Flipped after every arrow click: while true the next click hides the grid, while false the
     * next click shows it again.
     */
    private boolean chargeGridCollapsed = true;
    /**
     * Set from the "from" extra, defaulting to "user_account" when extras exist without that key,
     * and left empty when there are no extras.
     */
    private String fromSource = "";
    /**
     * Mapped in showSuccess as 2 to "show", 1 to "game" and anything else to "wallet".
     */
    private int businessFrom = 0;
    /**
     * Set once the web charge page is loaded and never cleared, so every later onResume reloads
     * the balance.
     */
    private boolean balanceRefreshNeeded;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_account_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false declines event bus binding for this fragment.
        return false;
    }

    @Override
    protected void onNetworkConnected(int networkState) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Read on each use rather than cached, so the grid, dialogs, drawables and tracking all follow
     * the subclass's value.
     */
    protected abstract int getChargeType();

    protected abstract String getBusinessId();

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Overridable factory; every presenter cast in this class assumes the result is a
     * UserAccountPresenter.
     */
    public UserAccountPresenter newPresenter() {
        return new UserAccountPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host or intent, fromSource stays "" and businessFrom stays 0, so a later
        // success reports resource "wallet".
        if (getActivity()==null||getActivity().getIntent()==null) {
            return;
        }
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle!=null){
            fromSource = bundle.getString("from", "user_account");
            businessFrom = bundle.getInt("businessFrom",0);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mBottomLayout.setVisibility(View.GONE);
        // A channel id of "300" selects the alternate pay icon and label; any other id, including
        // null, selects the default pair.
        boolean huaweiEnable = "300".equals(PurchaseManager.getChannelId());
        mPayChannelImg.setImageResource(huaweiEnable?R.drawable.icon_pay_huawei:R.drawable.icon_pay_googlepay);
        mPayChannelName.setText(huaweiEnable?"Huawei":"Google pay");
        mChargeGrid.setChargeType(getChargeType());
        mChargeGrid.setOnItemCheckedListener(new ChargePkgGridView.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View titleView, int position) {
                try {
                    // Purchasing needs the host's purchase controller, so in any other host a
                    // check does nothing, including no tracking.
                    if (!(getActivity() instanceof UserAccountActivity)) {
                        return;
                    }
                    // The package is read from the grid's current selection, not from the position
                    // argument.
                    int index = mChargeGrid.getCurrentSelected();
                    ChargePkgItemBean selected = (ChargePkgItemBean) mChargeGrid.getData().get(index);
                    // For type 3, a royal level of 0 or below shows the tips dialog with (0, 0). A
                    // level below the package's requirement shows it with both levels, e.g. level
                    // 2 picking a level-4 package gives (2, 4). Otherwise the purchase starts.
                    if (getChargeType() == 3 && UserRoyalMgr.getInstance().getRoyalLevel() <= 0) {
                        showRoyalTipsDialog(0, 0);
                    } else if (getChargeType() == 3 && UserRoyalMgr.getInstance().getRoyalLevel() < selected.getRoyalLevel()) {
                        showRoyalTipsDialog(UserRoyalMgr.getInstance().getRoyalLevel(), selected.getRoyalLevel());
                    } else {
                        ((UserAccountActivity) getActivity()).getPurchaseController().purchase(
                                PaymentParams.newBuilder().productId(selected.getProductId())
                                        .productType(0)
                                        .productName(selected.getProductName())
                                        .businessId(getBusinessId())
                                        .channelId(String.valueOf(selected.getChannelId()))
                                        .amount(String.valueOf(selected.getMoney()))
                                        .countryCode(RegionHelper.getInstance().getCurrentRegion().getRegionCode())
                                        .build()
                        );
                    }
                    // Tracking runs whether a purchase started or the royal dialog was shown;
                    // money is suffixed, e.g. 4.99 becomes "4.99USD".
                    HashMap<String, String> map = new HashMap<>();
                    if (getChargeType() == 2) {
                        map.put("coins", String.valueOf(selected.getDiamond()));
                        map.put("money", selected.getMoney() + "USD");
                        DataTrackerManager.getInstance().onEvent("usr/click/coin_recharge/recharge", map);
                    } else if (getChargeType() == 1) {
                        map.put("diamond_number", String.valueOf(selected.getDiamond()));
                        map.put("money_number", selected.getMoney() + "USD");
                        DataTrackerManager.getInstance().onEvent("charge_chargebtn_click", map);
                    }
                } catch (Exception e) {
                    LogManager.d("Charge", "exception:%s", e.getMessage());
                }
            }
        });

    }

    /**
     * The dialog is added with commitAllowingStateLoss so it can still be shown after state is
     * saved; any failure is printed and ignored.
     */
    private void showRoyalTipsDialog(int currentLevel, int mTargetLevel) {
        try {
            RoyalTipsDialog dialog = new RoyalTipsDialog();
            dialog.setRoyalInfo(currentLevel, mTargetLevel);
            FragmentManager manager = getCompatFragmentManager();
            if (manager != null) {
                manager.beginTransaction().add(dialog, RoyalTipsDialog.class.getName()).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance on return from the web charge page, since payments made there bypass
        // showSuccess.
        if (balanceRefreshNeeded) {
            BalanceManager.getInstance().loadBalance(UserMgr.getInstance().getUserInfo());
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Packages load here only if the fragment is visible; otherwise setUserVisibleHint loads
        // them later. White-list switch status 1 asks the presenter to check the user. Any other
        // status, or no config, calls setProgressVisible(false), which only reveals the bottom
        // area.
        if (presenter != null) {
            if (getUserVisibleHint()) {
                ((UserAccountPresenter) presenter).loadChargePackages(
                        UserMgr.getInstance().getUserInfo(),
                        PurchaseManager.getChannelId(),
                        getBusinessId());
            }

            PaymentWhiteListBean whiteListBean = SwitchManager.getInstance().getSwitchConfig(PaymentWhiteListBean.class);
            if (whiteListBean != null && whiteListBean.getStatus() == 1) {
                ((UserAccountPresenter) presenter).loadWhiteListStatus(UserMgr.getInstance().getUserInfo());
            } else {
                setProgressVisible(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it retries the package load, covering an earlier
        // skip or failure.
        if (isVisibleToUser) {
            refreshChargePackages();
        }
    }

    private void refreshChargePackages() {
        // Loads only when the grid is bound and holds no packages, so packages already shown are
        // not fetched again. A null presenter, or views not yet bound, skip the load.
        if (presenter != null && mChargeGrid != null &&
                (mChargeGrid.getData() == null || mChargeGrid.getData().isEmpty())) {

            ((UserAccountPresenter) presenter).loadChargePackages(
                    UserMgr.getInstance().getUserInfo(),
                    PurchaseManager.getChannelId(),
                    getBusinessId());
        }
    }

    @OnClick(R.id.pay_channel_arrow)
    public void onArrowViewClicked(View v) {
        // The icon is chosen from the current charge type, so royal pages get the royal fold and
        // expand arrows.
        if (chargeGridCollapsed) {
            mPayChannelArrow.setImageResource(getChargeType() == 3 ? R.drawable.ic_charge_arrow_fold_royal : R.drawable.ic_charge_arrow_fold);
            mChargeGrid.setVisibility(View.GONE);
        } else {
            mChargeGrid.setVisibility(View.VISIBLE);
            mPayChannelArrow.setImageResource(getChargeType() == 3 ? R.drawable.ic_charge_arrow_expand_royal : R.drawable.ic_charge_arrow_expand);
        }

        chargeGridCollapsed = !chargeGridCollapsed;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The bottom area is always revealed. Only when visible is true are its current children
        // and the risk tips hidden, the web page loaded and the balance refresh armed.
        mBottomLayout.setVisibility(View.VISIBLE);
        if (visible) {
            hideBottomViews();
            loadWebCharge(getChargeType());
            balanceRefreshNeeded = true;
        }
    }

    protected void loadWebCharge(int type) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // An attached fragment is reused as is; a new one gets a query built from app language,
        // region language, theme and type.
        WebChargeFragment chargeFragment = (WebChargeFragment) fragmentManager.findFragmentByTag(WEB_FRAGMENT_TAG);

        if (chargeFragment == null) {
            boolean nightTheme = NightShiftManager.getInstance().isNightMode();
            String appLanId = LanguageUtil.getAppLanguageId();
            String finalLan = RegionHelper.getInstance().getCurrentRegion().getFinalLan();
            StringBuilder params = new StringBuilder();
            // With app language L, region language C, day mode and type 2, the query is
            // "?_lang=L&_clang=C&_theme=1&type=2"; night mode makes _theme 2.
            params.append("?_lang=")
                    .append(appLanId)
                    .append("&_clang=")
                    .append(finalLan)
                    .append("&_theme=")
                    .append(nightTheme ? "2" : "1")
                    .append("&type=")
                    .append(type);
            String url = Constant.WEB_CHARGE_URL + params;
            chargeFragment = WebChargeFragment.newInstance(url);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace runs even for a found fragment, so bottom_layout holds just this fragment under
        // the same tag; state loss is allowed so late calls do not throw.
        transaction.replace(R.id.bottom_layout, chargeFragment, WEB_FRAGMENT_TAG);
        transaction.commitAllowingStateLoss();
    }

    private void hideBottomViews() {
        // Hides each child present now; the fragment view arrives after the transaction runs, so
        // it stays visible.
        for (int i = 0; i<mBottomLayout.getChildCount(); i++) {
            mBottomLayout.getChildAt(i).setVisibility(View.GONE);
        }
        mChargeRiskTips.setVisibility(View.GONE);
    }

    @Override
    public void showAccountPackage(@NonNull ChargePkgBean data) {
        // A null or empty list returns early, leaving the grid and failure text as they were.
        if (data.getChargePkgList() == null || data.getChargePkgList().size() <= 0) {
            return;
        }
        // The presenter orders the packages before the grid receives them.
        mChargeGrid.setData(((UserAccountPresenter) presenter).sortChargePackages(data.getChargePkgList()));
        mChargeGrid.setVisibility(View.VISIBLE);
        mChargePackageFail.setVisibility(View.GONE);
        // Only an INVISIBLE risk tip is shown. GONE, as set by hideBottomViews, stays hidden, so
        // web charge mode keeps it off.
        if (mChargeRiskTips.getVisibility() == View.INVISIBLE) {
            mChargeRiskTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAccountError(int code, String desc) {
        // Code 500 with desc "timeout" shows "[500] timeout"; the grid is hidden so only the error
        // shows.
        mChargePackageFail.setText(
                String.format(
                        Locale.getDefault(),
                        "[%d] %s", code, desc));
        mChargePackageFail.setVisibility(View.VISIBLE);
        mChargeGrid.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(boolean visible) {
        // Status 1 is the loading state; false dismisses the shared dialog.
        showPaymentDialog(visible, 1);
    }

    @Override
    public void showSuccess(PurchaseResult purchaseResult) {
        // Balances are refreshed before the dialog switches to status 2, which can finish the
        // activity for certain sources.
        if (getActivity() instanceof UserAccountActivity) {
            ((UserAccountActivity) getActivity()).refreshBalances();
        }
        showPaymentDialog(true, 2);
        // Subscribes to the recharge push topic only while the config reports it disabled, then
        // writes the preference flag it is read from.
        if (!TopSubscriptionConfig.isRechargeThemeEnabled()) {
            LogManager.d("subscribeToTopic", "android_push_theme_recharge");
            FirebaseMessaging.getInstance().subscribeToTopic("android_push_theme_recharge");
            SharedPreferenceManager.WriteBooleanPreferences("android_push_theme", "android_push_theme_recharge", true);
        }

        HashMap<String, String> map = new HashMap<>();
        // A null result still reports "0USD" and the text "null" as order id.
        map.put("money_number", purchaseResult != null ? purchaseResult.getAmount() + "USD" : 0 + "USD");
        map.put("orderId", purchaseResult != null ? purchaseResult.getBusinessOrderId() : "null");
        // The two first_a/first_b sources win over businessFrom; other sources map businessFrom 2,
        // 1 and anything else.
        if (FROM_FIRST_A.equals(fromSource) || FROM_FIRST_B.equals(fromSource)) {
            map.put("resource", fromSource);
        } else {
            if (businessFrom==2) {
                map.put("resource", "show");
            } else if (businessFrom==1) {
                map.put("resource", "game");
            } else {
                map.put("resource","wallet");
            }
        }
        // Posted with 2 for every charge type, unlike the tracking below, which only covers types
        // 2 and 1.
        EventBusManager.post(new PayChargeEvent(2));
        if (getChargeType() == 2) {
            DataTrackerManager.getInstance().onEvent("sys/shown/coin_recharge/success", map);
        } else if (getChargeType() == 1) {
            DataTrackerManager.getInstance().onEvent("charge_success_shown", map);
        }
    }

    @Override
    public void showRicher() {
        // The presenter decides whether the tip is due. Marking it shown right after showing keeps
        // that decision with the presenter.
        if (((UserAccountPresenter) presenter).shouldShowRicherTip()) {
            DataTrackerManager.getInstance().onEvent("bigR_shown", null);
            new VipADDialog(getActivity())
                    .setTitleText(ResourceUtils.getString(R.string.recharge_vip_dialog_title))
                    .setContentText(ResourceUtils.getString(R.string.recharge_vip_dialog_content))
                    .setNegativeText(ResourceUtils.getString(R.string.recharge_vip_dialog_unwanted))
                    .setPositiveText(ResourceUtils.getString(R.string.recharge_vip_dialog_bind_phone))
                    .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            DataTrackerManager.getInstance().onEvent("bigR_inneed", null);
                            dialog.dismissDialog();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            ((UserAccountPresenter) presenter).openBindPhone(getActivity());
                            DataTrackerManager.getInstance().onEvent("bigR_tiephone", null);
                            dialog.dismissDialog();
                        }
                    })
                    .showDialog();
            ((UserAccountPresenter) presenter).markRicherTipShown();
        }
    }

    @Override
    public void showFailure(PurchaseResult data) {
        // The raw reason code goes into the toast and tracking, while the parsed code picks the
        // message text.
        int error = data.getReasonCode();
        showPaymentDialog(true, 3);
        // If the reason code parses to 109, the toast reads "[response code]:" + code + "-----"
        // followed by the request-frequently text.
        ToastUtil.showLong("[response code]:" + error + "-----" + getErrorMessage(PaymentUtils.parsedResponseCode(error)));
        HashMap<String, String> map = new HashMap<>();
        map.put("reason", String.valueOf(error));
        map.put("orderId", data.getBusinessOrderId());
        if (getChargeType() == 2) {
            DataTrackerManager.getInstance().onEvent("sys/shown/fail/coin_recharge/fail", map);
        } else if (getChargeType() == 1) {
            DataTrackerManager.getInstance().onEvent("charge_fail_shown", map);
        }

    }

    /**
     * Maps parsed codes to messages: 101 and 102 share the blacklist text, and any unmapped code
     * gets the unknown-error text.
     */
    private String getErrorMessage(int errorCode) {
        String message;
        switch (errorCode) {
            case 101:
            case 102:
                message = ResourceUtils.getString(R.string.in_blacklist_tips_text);
                break;
            case 105:
                message = ResourceUtils.getString(R.string.server_error_tips_text);
                break;
            case 109:
                message = ResourceUtils.getString(R.string.request_frequently_tips_text);
                break;
            case 112:
                message = ResourceUtils.getString(R.string.charge_service_unavailable);
                break;
            case 113:
                message = ResourceUtils.getString(R.string.charge_cancel_text);
                break;
            default:
                message = ResourceUtils.getString(R.string.unknown_error_tips_text);
                break;
        }
        return message;
    }

    /**
     * Callers pass 1 for loading, 2 for success and 3 for failure. The dialog is built once, with
     * the charge type current at that first call.
     */
    private void showPaymentDialog(boolean visible, int message) {
        if (paymentDialog == null) {
            paymentDialog = new PaymentDialog(getActivity(),getChargeType()).setPayDialogListener(new PaymentDialog.PayDialogListener() {
                @Override
                public void onPayStatus(int message) {
                    // Only at status 2 and only for the gift, half-screen and full-screen charge
                    // sources is the host activity finished.
                    if ((fromSource.equals("give_gift_lack_of_money_charge") || fromSource.equals("half_screen_charge") || fromSource.equals("full_screen_charge")) && message == 2 && getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }

        if (visible) {
            // A dialog already showing just changes status, so showDialog is never called twice on
            // it.
            if (paymentDialog.isDialogShowing()) paymentDialog.setPayStatus(message);
            else paymentDialog.setPayStatus(message).showDialog();
        } else {
            paymentDialog.dismissDialog();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading indicators from the base fragment target the pay channel container.
        return mPayChannelContainer;
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        // The container is forced visible so the loading indicator placed on it can be seen.
        mPayChannelContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Abstract hook each subclass implements; nothing in this class calls it.
     */
    public abstract void refreshPaymentData();

}
