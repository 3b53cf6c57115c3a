/*
 * Shows the diamond or coin recharge screen. It reads the entry source and business id from the
 * launch bundle, asks ChargePresenter for the packages, fills the grid, and starts a store
 * purchase for the selected package when the pay button is tapped. A businessId of "1003" switches
 * the title, tips, balance line, grid charge type, payment dialog type and the tracking events to
 * the coin variant; any other value, including the "1002" default, uses the diamond variant.
 * Package prices first come from each package's own money value. They are replaced in place once
 * store SKU prices arrive through DiamondRechargeViewModel. Purchase results arrive through the
 * ChargeView callbacks, which drive one shared PaymentDialog and the tracking events.
 */
package com.dallevex.nimo.payments.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.widget.dialog.PaymentDialog;
import com.dallevex.nimo.common.widget.dialog.VipADDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.PayChargeEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.QueryProductItem;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsListResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.pay.AccountReport;
import com.dallevex.nimo.payments.ui.base.BasePayActivity;
import com.dallevex.nimo.payments.ui.presenter.ChargePresenter;
import com.dallevex.nimo.payments.ui.view.ChargeView;
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChargeActivity extends BasePayActivity<ChargeView, ChargePresenter> implements ChargeView {

    @BindView(R2.id.charge_grid)
    ChargePkgGridView mChargeGrid;

    @BindView(R2.id.pay_btn)
    TextView mPayBtn;

    @BindView(R2.id.charge_pkg_tips)
    TextView mPkgTips;

    @BindView(R2.id.nickname)
    TextView nickname;

    @BindView(R2.id.diamond_account)
    TextView diamond_account;

    /**
     * Entry source from the launch bundle. It is reported as the "resource" of the shown event and
     * compared in onPurchaseFailure and the dialog listener. It becomes null when the bundle lacks
     * the key, and those comparisons tolerate null.
     */
    private String from = "";

    /**
     * Null until initData3 stores a value. isCoinRecharge compares the literal against it, so null
     * counts as the diamond variant.
     */
    private String businessId;

    /**
     * Created on the first showPaymentDialog call and reused for every later state, so its type
     * and listener are fixed at that moment.
     */
    private PaymentDialog paymentDialog;

    /**
     * Read from the bundle (0 when absent). onPurchaseFailure maps 2 to "show" and 1 to "game".
     */
    private int businessFrom = 0 ;

    /**
     * queryStorePrices dereferences this, so it must be set before a package list is handled.
     */
    private DiamondRechargeViewModel viewModel ;

    @Override
    public void onChargePackagesLoaded(ChargePkgBean pkgBean) {
        // A null or empty package list leaves the grid and pay button untouched.
        if (pkgBean.getChargePkgList() != null && pkgBean.getChargePkgList().size() > 0) {
            // The sorted list is also handed to queryStorePrices, whose callback mutates these
            // items and redraws them by index, so grid positions must match list positions.
            List<ChargePkgItemBean> pkg = ((ChargePresenter) presenter).sortChargePackages(pkgBean.getChargePkgList());
            mChargeGrid.setData(pkg);
            // Preselects the third package. The label is set only when that index exists; with two
            // packages the button keeps its layout text.
            mChargeGrid.setCurrentSelect(2);
            if (pkg.size() > 2) {
                mPayBtn.setText(formatPayButtonText(pkg.get(2)));
            }
            // 先用套餐自带的价格展示，商店价格查询到后异步刷新
            queryStorePrices(pkg);
        }
    }

    @Override
    protected void initData3(Bundle bundle) {
        // Without a bundle all three fields keep their initial values, leaving businessId null.
        if (bundle != null) {
            from = bundle.getString("from");
            businessFrom = bundle.getInt("businessFrom");
            // The two-argument getString falls back to "1002" when the key is missing or maps to
            // null; from has no fallback and can become null.
            businessId = bundle.getString("businessId", "1002");
        }
    }

    /**
     * Requests the packages for the purchase channel and business id. The answer comes back
     * through onChargePackagesLoaded or onChargePackagesFailed.
     */
    @Override
    protected void initView2() {
        ((ChargePresenter) presenter).loadChargePackages(PurchaseManager.getChannelId(),businessId);
    }

    @Override
    protected void initView() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(DiamondRechargeViewModel.class);
        // Shows an empty nickname when no user info is loaded.
        nickname.setText(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : "");
        if (isCoinRecharge()) {
            diamond_account.setText(String.format(getString(R.string.coin_recharge_mount), String.valueOf(BalanceManager.getInstance().getCoin())));
        } else {
            diamond_account.setText(String.format(getString(R.string.diamond_account_balance), String.valueOf(BalanceManager.getInstance().getDiamond())));
        }

        // On each press, records the raw screen coordinates with the time in Unix seconds through
        // AccountReport.
        mPayBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    AccountReport.INSTANCE.addPoint(event.getRawX(), event.getRawY(), System.currentTimeMillis() / 1000);
                }
                // Returning false leaves the event unconsumed, so the click listener below still
                // receives the tap.
                return false;
            }
        });

        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception in this block, such as no valid selection or an item of
                    // another type, is only logged. The tracking below is then skipped too.
                    int pos = mChargeGrid.getCurrentSelected();
                    final ChargePkgItemBean item = (ChargePkgItemBean) mChargeGrid.getData().get(pos);
                    // The amount sent is the package money value, not the store price, and the
                    // channel id comes from the package itself.
                    getPurchaseController().startPurchase(PaymentParams.newBuilder()
                            .productId(item.getProductId())
                            .productType(0)
                            .productName(item.getProductName())
                            .businessId(businessId)
                            .channelId(String.valueOf(item.getChannelId()))
                            .amount(String.valueOf(item.getMoney()))
                            .countryCode(RegionProvider.getLanguageCode())
                            .build()
                    );

                    // Money is reported with a fixed "USD" suffix; for example, money 4.99 gives
                    // "4.99USD". Only the diamond variant also calls trackAll.
                    Map<String, String> map = new HashMap<>();
                    if (isCoinRecharge()) {
                        map.put("coins", String.valueOf(item.getDiamond()));
                        map.put("money", item.getMoney() + "USD");
                        DataTrackerManager.getInstance().track("usr/click/coin_recharge/recharge", map);
                    } else {
                        map.put("diamond_number", String.valueOf(item.getDiamond()));
                        map.put("money_number", item.getMoney() + "USD");
                        DataTrackerManager.getInstance().track("charge_chargebtn_click", map);
                        DataTrackerManager.getInstance().trackAll("charge_chargebtn_click", map);
                    }
                } catch (Exception e) {
                    LogUtil.debugFormat("ChargeActivity", "exception:%s", e.getMessage());
                }
            }
        });

        // Charge type 2 marks the coin variant to the grid, and 1 marks the diamond variant.
        mChargeGrid.setChargeType(isCoinRecharge() ? 2 : 1);
        mChargeGrid.setOnItemCheckedListener(new ChargePkgGridView.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View view, int pos) {
                // Uses the grid's current selection rather than the pos argument, then relabels
                // the pay button. Only the coin variant tracks the chosen product id.
                int position = mChargeGrid.getCurrentSelected();
                final ChargePkgItemBean item = (ChargePkgItemBean) mChargeGrid.getData().get(position);
                mPayBtn.setText(formatPayButtonText(item));
                if (isCoinRecharge()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("package", item.getProductId());
                    DataTrackerManager.getInstance().track("usr/click/coin_recharge/package", map);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and tips depend on businessId, so they show the coin texts only if businessId is
        // already "1003" at this point.
        setTitleResource(isCoinRecharge() ? R.string.coin_recharge_ttitle : huya.com.libcommon.R.string.diamond_charge_text);
        mPkgTips.setText(isCoinRecharge() ? R.string.coin_recharge_mount_option : R.string.choose_charge_pkg_text_tips);
        Map<String, String> map = new HashMap<>();
        map.put("resource", from);
        if (isCoinRecharge()) {
            DataTrackerManager.getInstance().track("sys/shown/coin_recharge", map);
        } else {
            DataTrackerManager.getInstance().track("charge_shown", map);
        }
        // Posts PayChargeEvent(1) only when something is subscribed.
        EventBusManager.postIfHasSubscriber(new PayChargeEvent(1));
    }

    @Override
    public void onPurchaseSuccess(PurchaseResult purchaseResult) {
        // Result code 101 shows the dialog in state 4. Any other code shows state 3, toasts the
        // reason code with its message, and tracks a fail event with the reason and order id.
        if (purchaseResult.getResultCode() == 101) {
            showDefaultPaymentDialog(true);
        } else {
            int code = purchaseResult.getReasonCode();
            showPaymentDialog(true, 3);
            // The toast prints the raw reason code, but the text is looked up with the value
            // returned by PaymentUtils.parsedResponseCode.
            ToastUtil.showLongTextToast("[response code]:" + code + "-----" + getRechargeErrorText(PaymentUtils.parsedResponseCode(code)));
            Map<String, String> map = new HashMap<>();
            map.put("reason", String.valueOf(code));
            map.put("orderId", purchaseResult.getBusinessOrderId());
            if (isCoinRecharge()) {
                DataTrackerManager.getInstance().track("sys/shown/fail/coin_recharge/fail", map);
            } else {
                DataTrackerManager.getInstance().track("charge_fail_shown", map);
                DataTrackerManager.getInstance().trackAll("charge_fail_shown", map);
            }
        }
    }

    @Override
    public void onPurchaseFailure(PurchaseResult purchaseResult) {
        // Re-reads the balance from BalanceManager, shows dialog state 2 (which can close this
        // page, see showPaymentDialog), and subscribes to the recharge push topic.
        if (isCoinRecharge()) {
            diamond_account.setText(String.format(getString(R.string.coin_recharge_mount), String.valueOf(BalanceManager.getInstance().getCoin())));
        } else {
            diamond_account.setText(String.format(getString(R.string.diamond_account_balance), String.valueOf(BalanceManager.getInstance().getDiamond())));
        }
        showPaymentDialog(true, 2);
        TopicSubscribe.getInstance().subscribe("android_push_theme_recharge");
        Map<String, String> map = new HashMap<>();
        // A null result reports "0USD" and the literal "null" as the order id.
        map.put("money_number", (purchaseResult != null ? purchaseResult.getAmount() : 0) + "USD");
        map.put("orderId", (purchaseResult != null ? purchaseResult.getBusinessOrderId() : "null"));
        // Precedence runs from "first_a"/"first_b" to businessFrom 2, then 1, then "wallet". For
        // example, from "first_b" with businessFrom 2 gives "first_b", and from "shop" with
        // businessFrom 1 gives "game".
        String resource = "wallet";
        if (from != null && (from.equals("first_a") || from.equals("first_b"))) {
            resource = from;
        } else if (businessFrom == 2) {
            resource = "show";
        } else if (businessFrom == 1) {
            resource = "game";
        }
        map.put("resource", resource);
        EventBusManager.postIfHasSubscriber(new PayChargeEvent(2));
        if (isCoinRecharge()) {
            DataTrackerManager.getInstance().track("sys/shown/coin_recharge/success", map);
        } else {
            DataTrackerManager.getInstance().track("charge_success_shown", map);
            DataTrackerManager.getInstance().trackAll("charge_success_shown", map);
        }
        // A result flagged as richer leads to the bind-phone prompt, subject to the presenter's
        // check.
        if (purchaseResult != null && purchaseResult.isRicher()) {
            showBigRDialog();
        }
    }

    @Override
    public void onPurchaseStateChanged(boolean state, int deliverCode) {
        // true shows the dialog in state 1, or switches an open dialog to state 1; false dismisses
        // it.
        showPaymentDialog(state, 1);
    }

    @Override
    public void onChargePackagesFailed(int code, String msg) {

    }

    /**
     * Maps a parsed response code to a localized message. Codes not listed, including 0, get the
     * unknown-error text, and 113, 128 and 129 all get the cancel text.
     */
    private String getRechargeErrorText(int code) {
        String text = "";
        switch (code) {
            case 105:
                text = ResourceUtils.getString2(R.string.server_error_tips_text);
                break;
            case 112:
                text = ResourceUtils.getString2(R.string.recharge_networkfailed_tips);
                break;
            case 121:
                text = ResourceUtils.getString2(R.string.recharge_upgrade_tips);
                break;
            case 120:
                text = ResourceUtils.getString2(R.string.recharge_impossible_tips);
                break;
            case 115:
                text = ResourceUtils.getString2(R.string.recharge_failedrequest_tips);
                break;
            case 116:
                text = ResourceUtils.getString2(R.string.recharge_reregister_tips);
                break;
            case 114:
                text = ResourceUtils.getString2(R.string.recharge_exchangerate_tips);
                break;
            case 113:
                // fall through
            case 128:
                // fall through
            case 129:
                text = ResourceUtils.getString2(R.string.charge_cancel_text);
                break;
            case 122:
                text = ResourceUtils.getString2(R.string.recharge_failed_purchase_tips);
                break;
            case 118:
                text = ResourceUtils.getString2(R.string.recharge_playstore_tips2);
                break;
            case 119:
                text = ResourceUtils.getString2(R.string.recharge_playstore_tips);
                break;
            case 117:
                text = ResourceUtils.getString2(R.string.recharge_abnormal_tips);
                break;
            case 101:
                text = ResourceUtils.getString2(R.string.recharge_orderfailed_tips);
                break;
            case 102:
                text = ResourceUtils.getString2(R.string.recharge_blacklist_tips);
                break;
            case 123:
                text = ResourceUtils.getString2(R.string.stop_seller_topup_tips);
                break;
            case 130:
                text = ResourceUtils.getString2(R.string.payment_risk_tip);
                break;
            case 109:
                text = ResourceUtils.getString2(R.string.recharge_frequent_operation_tips);
                break;
            default:
                text = ResourceUtils.getString2(R.string.unknown_error_tips_text);
                break;
        }
        return text;
    }

    /**
     * A non-empty store price is used as is. Otherwise money is formatted to two decimals in the
     * default locale: money 5 gives "5.00", and a German locale gives "5,00".
     */
    private String getDisplayPrice(ChargePkgItemBean item) {
        if (!TextUtils.isEmpty(item.getStorePrice())) {
            return item.getStorePrice();
        }
        return String.format(Locale.getDefault(), "%.2f", Double.valueOf(item.getMoney()));
    }

    private String formatPayButtonText(ChargePkgItemBean item) {
        String rawTemplate = getString(R.string.immediate_pay_btn_text);
        // Strips the "$" and "ドル" markers from the localized template, so only the price string
        // carries a currency.
        rawTemplate = rawTemplate.replace("$", "").replace("ドル", "");
        String price = getDisplayPrice(item);
        try {
            // If formatting throws, for example because of a spec that rejects a String, the catch
            // falls back to the template, a space and the price.
            return String.format(rawTemplate, price);
        } catch (Exception ignore) {
            return rawTemplate + " " + price;
        }
    }

    // 有套餐缺少商店价格时，通过 viewModel.querySkuDetailsList 查询商店价格
    private void queryStorePrices(List<ChargePkgItemBean> pkg) {
        if (pkg.isEmpty()) {
            return;
        }
        List<QueryProductItem> items = new ArrayList<>();
        boolean hasMissing = false;
        // Every package with a product id is queried, not only those lacking a price, so one
        // missing price refreshes all prices.
        for (ChargePkgItemBean item : pkg) {
            if (item == null || TextUtils.isEmpty(item.getProductId())) {
                continue;
            }
            items.add(new QueryProductItem(item.getProductId(), 0));
            if (TextUtils.isEmpty(item.getStorePrice())) {
                hasMissing = true;
            }
        }
        // No query is sent when every package already has a store price or when no package has a
        // product id.
        if (!hasMissing || items.isEmpty()) {
            return;
        }
        // The callback receives the same list object the grid holds, so applyStorePrices updates
        // the items already on screen.
        viewModel.querySkuDetailsList(items, result -> applyStorePrices(pkg, result));
    }

    // 把查询回来的 SKU 价格刷到 charge_grid 与 pay_btn 上并重绘对应 item
    private void applyStorePrices(List<ChargePkgItemBean> pkg, SkuDetailsListResult result) {
        // Indexes SKU details by product id; for duplicate ids the last entry wins. Entries
        // without an id are dropped.
        Map<String, SkuDetailsData> priceMap = new HashMap<>();
        for (SkuDetailsData detail : result.getSkuDetailsDataList()) {
            if (detail == null || TextUtils.isEmpty(detail.getProductId())) {
                continue;
            }
            priceMap.put(detail.getProductId(), detail);
        }
        // Packages with no matching SKU keep their current store price, and getDisplayPrice keeps
        // using money for those still empty.
        for (ChargePkgItemBean item : pkg) {
            if (item == null || TextUtils.isEmpty(item.getProductId())) {
                continue;
            }
            SkuDetailsData detail = priceMap.get(item.getProductId());
            if (detail != null) {
                item.setStorePrice(detail.getPrice());
                item.setStoreCurrencyCode(detail.getCurrencyCode());
            }
        }
        // Redraws every index, because any item may have changed.
        for (int i = 0; i < pkg.size(); i++) {
            mChargeGrid.updateItem(i, pkg.get(i));
        }
        int currentSelected = mChargeGrid.getCurrentSelected();
        // Refreshes the label only when the selection lies inside the list; for example, selection
        // 2 in a two-item list leaves the label unchanged.
        if (currentSelected >= 0 && currentSelected < pkg.size()) {
            mPayBtn.setText(formatPayButtonText(pkg.get(currentSelected)));
        }
    }

    @Override
    public ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    private void showPaymentDialog(boolean showDialog, int state) {
        // Skips all work when CommonViewUtil.isInvalidActivity reports this activity as invalid,
        // so no dialog is created or shown then.
        if (CommonViewUtil.isInvalidActivity(this)) {
            LogUtil.info("ChargeActivity", "should open PaymentDialog, but activity is null.");
            return;
        }
        if (paymentDialog == null) {
            // Dialog type 2 is the coin variant and 1 the diamond variant, decided once at
            // creation.
            paymentDialog = new PaymentDialog(this, isCoinRecharge() ? 2 : 1).setListener(new PaymentDialog.PayDialogListener() {
                @Override
                public void onStateChanged(int state) {
                    // 从送礼余额不足或直播间充值入口进入时，支付成功后直接关闭当前页面
                    if ("give_gift_lack_of_money_charge".equals(from) || "half_screen_charge".equals(from) || "full_screen_charge".equals(from)) {
                        if (state == 2) {
                            finish();
                        }
                    }
                }
            });
        }
        if (showDialog) {
            // An open dialog only changes state; a closed one gets the state set first and is then
            // shown.
            if (paymentDialog.isShowing()) {
                paymentDialog.setState(state);
            } else {
                paymentDialog.setState(state).show();
            }
        } else {
            paymentDialog.dismiss();
        }
    }

    private void showDefaultPaymentDialog(boolean show){
        // State 4 is the dialog state for result code 101 in onPurchaseSuccess.
        showPaymentDialog(show, 4);
    }

    /**
     * 大R用户充值成功后，弹窗提示绑定手机。
     */
    private void showBigRDialog() {
        // The dialog appears only when the presenter allows it, and markRicherTipShown is called
        // right after show().
        if (((ChargePresenter) presenter).shouldShowRicherTip()) {
            DataTrackerManager.getInstance().track("bigR_shown", null);
            new VipADDialog(this)
                    .setTitle(ResourceUtils.getString2(R.string.recharge_vip_dialog_title))
                    .setItems(ResourceUtils.getString2(R.string.recharge_vip_dialog_content))
                    .setNegativeText(ResourceUtils.getString2(R.string.recharge_vip_dialog_unwanted))
                    .setPositiveText(ResourceUtils.getString2(R.string.recharge_vip_dialog_bind_phone))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog baseCommonDialog, View view) {
                            ((ChargePresenter) presenter).openBindPhone(ChargeActivity.this);
                            DataTrackerManager.getInstance().track("bigR_tiephone", null);
                            baseCommonDialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog baseCommonDialog, View view) {
                            DataTrackerManager.getInstance().track("bigR_inneed", null);
                            baseCommonDialog.dismiss();
                        }
                    })
                    .show();
            ((ChargePresenter) presenter).markRicherTipShown();
        }
    }

    private boolean isCoinRecharge() {
        // Putting the literal first makes a null businessId give false instead of throwing.
        return "1003".equals(businessId);
    }
}
