/*
 * Hosts the recharge screen in coin or diamond mode, chosen by businessId: "1003" means coins, and
 * any other value, including null, means diamonds. loadData asks the ChargePresenter for packages,
 * and showChargeSuccess fills the grid with them. The pay button builds PaymentParams from the
 * selected grid item and passes them to the purchase controller. Progress and results arrive
 * through showLoading, showSuccess and showFailure, which all drive one shared PaymentDialog and
 * send tracking events. The resource and businessFrom extras only label analytics and decide
 * whether a success closes the screen.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.widget.dialog.PaymentDialog;
import com.dallevex.nimo.common.widget.dialog.VipADDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.ui.BasePayActivity;
import com.dallevex.nimo.libpayment.ui.PurchaseController;
import com.dallevex.nimo.libpayment.ui.impl.PurchaseControllerImpl;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.event.PayChargeEvent;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgItemBean;
import com.dallevex.nimo.payment.charge.ui.presenter.ChargePresenter;
import com.dallevex.nimo.payment.charge.ui.view.ChargeView;
import com.dallevex.nimo.payment.charge.ui.widget.ChargePkgGridView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import java.util.HashMap;

public class ChargeActivity extends BasePayActivity implements ChargeView {

    @BindView(R.id.charge_grid)
    ChargePkgGridView mChargeGrid;

    @BindView(R.id.pay_btn)
    TextView mPayBtn;

    @BindView(R.id.charge_pkg_tips)
    TextView mPkgTips;

    @BindView(R.id.nickname)
    TextView nickname;

    @BindView(R.id.amount)
    TextView diamond_account;

    /**
     * Created lazily by showPaymentDialog and reused for the loading, success and failure states,
     * so only one dialog instance exists per activity.
     */
    private PaymentDialog paymentDialog;

    /**
     * Selects the mode through isCoinRecharge; it defaults to "1002" when the extras lack it, and
     * stays null when there are no extras at all.
     */
    private String businessId;

    /**
     * Launch sources passed through unchanged as the success event's resource; any other source is
     * replaced by a label derived from businessFrom.
     */
    public static final String FIRST_SOURCE_A = "first_a";
    public static final String FIRST_SOURCE_B = "first_b";
    /**
     * Launch source from the "from" extra, which becomes null if that key is missing; it is sent
     * with the shown event and decides whether the dialog button closes the screen.
     */
    private String resource = "";
    /**
     * From the "businessFrom" extra, 0 when missing; 2 labels the success event "show", 1 labels
     * it "game", and anything else "wallet".
     */
    private int businessFrom = 0;

    @NonNull
    @Override
    public AbsBasePresenter createPresenter() {
        return newChargePresenter();
    }

    /**
     * The productFrom argument is stored under "businessFrom", and from becomes resource.
     */
    public static void start(Context context, String businessId, String from, int productFrom) {
        Intent intent = new Intent(context, ChargeActivity.class);
        intent.putExtra("businessId", businessId);
        intent.putExtra("from", from);
        intent.putExtra("businessFrom", productFrom);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and tips text switch on isCoinRecharge, so this relies on businessId already
        // having been read from the extras.
        setToolBarTitle(isCoinRecharge() ? R.string.coin_recharge_ttitle : R.string.diamond_charge_text);

        mPkgTips.setText(isCoinRecharge() ? R.string.coin_recharge_mount_option : R.string.choose_charge_pkg_text_tips);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("resource",resource);

        // The shown event name differs per mode, and both carry the launch source.
        if (isCoinRecharge()) {
            DataTrackerManager.getInstance().onEvent("sys/shown/coin_recharge", map);
        } else {
            DataTrackerManager.getInstance().onEvent("charge_shown", map);
        }

        // PayChargeEvent(1) marks the screen opening; showSuccess later posts PayChargeEvent(2).
        EventBusManager.post(new PayChargeEvent(1));
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_charge_layout;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras, resource stays empty, businessFrom stays 0 and businessId stays null,
        // which means diamond mode.
        if (extras != null) {
            resource = extras.getString("from");
            businessFrom = extras.getInt("businessFrom");
            businessId = extras.getString("businessId", "1002");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Shows an empty nickname when UserMgr has no user info.
        nickname.setText(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : "");
        if (isCoinRecharge()) {
            diamond_account.setText(String.format(getString(R.string.coin_recharge_mount), String.valueOf(BalanceManager.getInstance().getCoin())));
        } else {
            diamond_account.setText(String.format(getString(R.string.diamond_account_balance), String.valueOf(BalanceManager.getInstance().getDiamond())));
        }

        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception before the purchase call, such as a selection index outside the
                // grid's data, skips both the purchase and the tracking event; anything thrown is
                // only logged.
                try {
                    int currentSelected = mChargeGrid.getCurrentSelected();
                    ChargePkgItemBean itemBean = mChargeGrid.getData().get(currentSelected);

                    // productType is fixed at 0, the money value is sent as a string, and the
                    // current region's code is the country.
                    getPurchaseController().purchase(PaymentParams.newBuilder()
                            .productId(itemBean.getProductId())
                            .productType(0)
                            .productName(itemBean.getProductName())
                            .businessId(businessId)
                            .channelId(String.valueOf(itemBean.getChannelId()))
                            .amount(String.valueOf(itemBean.getMoney()))
                            .countryCode(RegionHelper.getInstance().getCurrentRegion().getRegionCode())
                            .build());

                    HashMap<String, String> map = new HashMap<>();

                    // Tracked money gets a "USD" suffix; e.g. money 4.99 with diamond 500 sends
                    // "500" and "4.99USD". In coin mode the coin count still comes from
                    // getDiamond.
                    if (isCoinRecharge()) {
                        map.put("coins", String.valueOf(itemBean.getDiamond()));
                        map.put("money", itemBean.getMoney() + "USD");
                        DataTrackerManager.getInstance().onEvent("usr/click/coin_recharge/recharge", map);
                    } else {
                        map.put("diamond_number", String.valueOf(itemBean.getDiamond()));
                        map.put("money_number", itemBean.getMoney() + "USD");
                        DataTrackerManager.getInstance().onEvent("charge_chargebtn_click", map);
                    }
                } catch (Exception e) {
                    LogManager.d("ChargeActivity", "exception:%s", e.getMessage());
                }
            }
        });

        // 2 means coins and 1 means diamonds, the same values the account fragments return from
        // getChargeType.
        mChargeGrid.setChargeType(isCoinRecharge() ? 2 : 1);
        mChargeGrid.setOnItemCheckedListener(new ChargePkgGridView.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View view, int position) {
                // Prices the pay button from the grid's current selection rather than from the
                // callback's position.
                int currentSelected = mChargeGrid.getCurrentSelected();
                ChargePkgItemBean itemBean = mChargeGrid.getData().get(currentSelected);
                mPayBtn.setText(String.format(getString(R.string.immediate_pay_btn_text), String.valueOf(itemBean.getMoney())));

                // Package selection is tracked only in coin mode.
                if (isCoinRecharge()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("package", itemBean.getProductId());
                    DataTrackerManager.getInstance().onEvent("usr/click/coin_recharge/package", map);
                }
            }
        });

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void showChargeSuccess(@NonNull ChargePkgBean response) {
        // A null or empty list leaves the grid untouched; otherwise the presenter sorts the list
        // before display, and the third entry (index 2) is preselected.
        if (response.getChargePkgList() != null && response.getChargePkgList().size() > 0) {
            mChargeGrid.setData(((ChargePresenter) presenter).sortPackagesByDiamond(response.getChargePkgList()));
            mChargeGrid.setCurrentSelect(2);
            // With two or fewer packages, the button label is not set here and is first set when
            // an item is checked.
            if (response.getChargePkgList().size() > 2) {
                mPayBtn.setText(String.format(getString(R.string.immediate_pay_btn_text), String.valueOf(response.getChargePkgList().get(2).getMoney())));
            }
        }
    }

    @Override
    public void showChargeError(int errorCode, String errorMsg) {

    }

    @Override
    public PurchaseController createPurchaseController() {
        // Purchases run as the current user, with this activity passed to the controller.
        return new PurchaseControllerImpl(UserMgr.getInstance().getUserInfo(), this);
    }

    /**
     * Requests packages for the current user, the purchase channel and businessId.
     */
    @Override
    protected void loadData() {
        ((ChargePresenter) presenter).requestChargePackages(UserMgr.getInstance().getUserInfo(), PurchaseManager.getChannelId(), businessId);
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public ChargePresenter newChargePresenter() {
        return new ChargePresenter();
    }

    @Override
    public void showLoading(boolean show) {
        // Loading uses dialog status 1, while success and failure use 2 and 3 on the same dialog,
        // so hiding the loading state dismisses whichever status it shows.
        showPaymentDialog(show, 1);
    }

    @Override
    public void showSuccess(PurchaseResult result) {
        // The balance is re-read after a purchase in the same format initViewsAndEvents uses.
        if (isCoinRecharge()) {
            diamond_account.setText(String.format(getString(R.string.coin_recharge_mount), String.valueOf(BalanceManager.getInstance().getCoin())));
        } else {
            diamond_account.setText(String.format(getString(R.string.diamond_account_balance), String.valueOf(BalanceManager.getInstance().getDiamond())));
        }
        // Switches the shared dialog to status 2.
        showPaymentDialog(true, 2);
        //主题推送
        if (!TopSubscriptionConfig.isRechargeThemeEnabled()) {
            // Subscribes to the recharge push topic and writes a true flag under
            // "android_push_theme"; this runs only when TopSubscriptionConfig reports the theme as
            // not yet enabled.
            LogManager.d("subscribeToTopic", "android_push_theme_recharge");
            FirebaseMessaging.getInstance().subscribeToTopic("android_push_theme_recharge");
            SharedPreferenceManager.WriteBooleanPreferences("android_push_theme", "android_push_theme_recharge", true);
        }

        HashMap<String, String> map = new HashMap<String, String>();
        // A null result records "0USD" and the orderId "null".
        map.put("money_number",(result != null ? result.getAmount() : 0) + "USD");
        map.put("orderId",result != null ? result.getBusinessOrderId() : "null");

        // Priority: first_a or first_b wins, then businessFrom 2 gives "show", 1 gives "game", and
        // anything else gives "wallet"; e.g. resource "half_screen_charge" with businessFrom 1
        // yields "game".
        if (FIRST_SOURCE_A.equals(resource) || FIRST_SOURCE_B.equals(resource)) {
            map.put("resource", resource);
        } else if (businessFrom == 2) {
            map.put("resource", "show");
        } else if (businessFrom == 1) {
            map.put("resource", "game");
        } else {
            map.put("resource", "wallet");
        }
        EventBusManager.post(new PayChargeEvent(2));
        if (isCoinRecharge()) {
            DataTrackerManager.getInstance().onEvent("sys/shown/coin_recharge/success", map);
        } else {
            DataTrackerManager.getInstance().onEvent("charge_success_shown", map);
        }
    }

    @Override
    public void showRicher() {
        // The VIP hint appears only when the presenter allows it, and it is marked shown right
        // after display, whichever button is pressed later.
        if (((ChargePresenter) presenter).shouldShowRicherHint()) {
            DataTrackerManager.getInstance().onEvent("bigR_shown", null);
            new VipADDialog(this)
                    .setTitleText(ResourceUtils.getString(R.string.recharge_vip_dialog_title))
                    .setContentText(ResourceUtils.getString(R.string.recharge_vip_dialog_content))
                    .setNegativeButtonText(ResourceUtils.getString(R.string.recharge_vip_dialog_unwanted))
                    .setPositiveButtonText(ResourceUtils.getString(R.string.recharge_vip_dialog_bind_phone))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            DataTrackerManager.getInstance().onEvent("bigR_inneed", null);
                            dialog.dismissDialog();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            ((ChargePresenter) presenter).openBindPhone(ChargeActivity.this);
                            DataTrackerManager.getInstance().onEvent("bigR_tiephone", null);
                            dialog.dismissDialog();
                        }
                    })
                    .showDialog();
            ((ChargePresenter) presenter).markRicherHintShown();
        }
    }

    @Override
    public void showFailure(final PurchaseResult result) {
        // result is dereferenced directly, so it must be non-null. The parsed code picks the
        // message, while the raw code appears in the toast and is tracked.
        int code = result.getReasonCode();
        showPaymentDialog(true, 3);
        ToastUtil.showLong("[response code]:" + code + "-----" + getErrorMessage(PaymentUtils.parsedResponseCode(code)));
        HashMap<String, String> map = new HashMap<>();
        map.put("reason", String.valueOf(code));
        map.put("orderId", result.getBusinessOrderId());
        if (isCoinRecharge()) {
            DataTrackerManager.getInstance().onEvent("sys/shown/fail/coin_recharge/fail", map);
        } else {
            DataTrackerManager.getInstance().onEvent("charge_fail_shown", map);
        }
    }

    /**
     * Maps the parsed code to a string resource; unlisted codes such as 0 fall back to the
     * unknown-error text, and 101 and 102 share one message.
     */
    private String getErrorMessage(int code) {
        String msg = getString(R.string.unknown_error_tips_text);
        switch (code) {
            case 112:
                msg = getString(R.string.charge_service_unavailable);
                break;
            case 113:
                msg = getString(R.string.charge_cancel_text);
                break;
            case 101:
            case 102:
                msg = getString(R.string.in_blacklist_tips_text);
                break;
            case 109:
                msg = getString(R.string.request_frequently_tips_text);
                break;
            case 105:
                msg = getString(R.string.server_error_tips_text);
                break;
        }
        return msg;
    }

    /**
     * When show is false the dialog is dismissed. When it is true, a visible dialog only gets its
     * status changed, otherwise the status is set and the dialog shown; its mode (2 coins, 1
     * diamonds) is fixed at first creation.
     */
    private void showPaymentDialog(boolean show, int type) {
        if (paymentDialog == null) {
            paymentDialog = new PaymentDialog(this, isCoinRecharge() ? 2 : 1).setPayDialogListener(
                    new PaymentDialog.PayDialogListener() {
                        @Override
                        public void onButtonClick(int type) {

                            // The callback's type shadows the outer parameter; only gift-shortage,
                            // half-screen and full-screen launches finish the activity, and only
                            // when the click reports type 2.
                            if ("give_gift_lack_of_money_charge".equals(resource) || "half_screen_charge".equals(resource) || "full_screen_charge".equals(resource)) {
                                if (type == 2) {
                                    //充值成功返回观播界面
                                    finish();
                                }
                            }
                        }
                    }
            );
        }
        if (show) {
            if (paymentDialog.isDialogShowing()) {
                paymentDialog.setPayStatus(type);
            } else {
                paymentDialog.setPayStatus(type).showDialog();
            }
        } else {
            paymentDialog.dismissDialog();
        }
    }

    /**
     * True only for "1003"; null or any other businessId means diamond recharge.
     */
    private boolean isCoinRecharge() {
        return "1003".equals(businessId);
    }

}
