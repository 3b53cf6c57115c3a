/*
 * Base recharge screen that lists charge packages, turns a tapped package into a store purchase
 * and reacts to how that purchase ends. initViews wires the grid listener, the first-charge
 * observer and the agreement links. loadData then asks UserAccountPresenter for packages, and
 * either asks for the whitelist status or reports false directly. The presenter answers through
 * the UserAccountView callbacks; a true whitelist status swaps the native bottom area for a web
 * charge page. Purchases go to the hosting UserAccountActivity's purchase controller, and results
 * return through the PurchaseView callbacks, which pick a dialog, send tracking events and reload
 * packages.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.PaymentDialog;
import com.dallevex.nimo.common.widget.dialog.PaymentSuccessDialog;
import com.dallevex.nimo.common.widget.dialog.VipADDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.MarqueeView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.PayChargeEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.ProductDetailsListResultListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.QueryProductItem;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsListResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.pay.AccountReport;
import com.dallevex.nimo.payments.ui.adapter.BonusNotifyMarqueeAdapter;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.dialog.PaymentCanceledDialog;
import com.dallevex.nimo.payments.ui.dialog.PaymentFailureDialog;
import com.dallevex.nimo.payments.ui.presenter.UserAccountPresenter;
import com.dallevex.nimo.payments.ui.view.UserAccountView;
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel;
import com.dallevex.nimo.payments.ui.viewmodel.UserAccountViewModel;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
import com.dallevex.nimo.payments.ui.widget.RoyalTipsDialog;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.DiamondRechargeUrl;
import com.dallevex.nimo.switch_config.bean.PaymentWhiteListBean;
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.widget.NiMoFitScaleImageView;
import com.calnorel.wup.nimo_buss.ChargeRsp;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

/**
 * Subclasses pick the charge type: types 1 and 2 choose which tracking events fire, type 3 adds
 * royal-level checks and royal arrow icons, and the type is also passed to the grid and the web
 * charge URL.
 */
public abstract class AbsUserAccountFragment extends BaseFragment<UserAccountView, UserAccountPresenter> implements UserAccountView, PurchaseView {

    private static final String TAG = "AbsUserAccountFragment";
    @BindView(R.id.banner_layout)
    protected FrameLayout bannerLayout;

    @BindView(R.id.bottom_layout)
    protected FrameLayout mBottomLayout;

    @BindView(R.id.charge_grid)
    ChargePkgGridView mChargeGrid;

    @BindView(R.id.charge_guide_tv)
    protected TextView mSaleAgreementTips;

    @BindView(R.id.sale_tips)
    protected TextView mSaleTips;

    @BindView(R.id.charge_package_fail)
    TextView mChargePackageFail;

    @BindView(R.id.charge_risk_tips)
    protected View mChargeRiskTips;

    @BindView(R.id.iv_banner)
    protected NiMoFitScaleImageView mIvBanner;

    @BindView(R.id.banner_view)
    protected NiMoShapeView mBannerView;

    @BindView(R.id.ln_marquee)
    protected LinearLayout mLnMarquee;

    @BindView(R.id.marquee_tv)
    protected MarqueeView mMarqueeTextView;
    @BindView(R.id.iv_pay_channel_arrow)
    protected ImageView mPayChannelArrow;
    @BindView(R.id.pay_channel_container)
    protected View mPayChannelContainer;

    /**
     * Starts true because the grid is shown at first; only onArrowViewClicked flips it.
     */
    private boolean chargeGridExpanded = true;

    protected BonusNotifyMarqueeAdapter bonusNotifyAdapter;

    /**
     * Created lazily by showPaymentDialog and then reused; the success, canceled and failure
     * dialogs dismiss it first so two dialogs never stack.
     */
    private PaymentDialog paymentDialog;

    /**
     * Keeps the most recent confirm dialog so both purchase callbacks can dismiss it after a
     * result arrives.
     */
    private PayConfirmDialogFragment payConfirmDialog;

    /**
     * Written by onChargePackagesLoaded. While true, reloadChargePackages requests packages even
     * if the grid already has data, and the success path clears it after that reload.
     */
    private boolean hasPresentedDiamond;//有没有赠送钻石，购买成功后判断一下，重新请求礼包数据

    @BindView(R.id.tv_pay_channel)
    protected TextView mPayChannelName;

    @BindView(R.id.iv_pay_channel_img)
    protected ImageView mPayChannelImg;


    /**
     * Read from the switch config in initViews. An empty value hides the coupon button of the
     * success dialog, and the value is passed to CouponActivity.
     */
    protected String diamondRechargeUrl;

    private UserAccountViewModel userAccountViewModel;
    private DiamondRechargeViewModel diamondRechargeViewModel;

    //是否是首次充值，默认非首次
    private boolean isFirstCharge = false;
    /**
     * The next four fields are copied into PaymentParams or tracking maps. commercialGameId and
     * resource come from the intent extras; anchorId and orderType come from the setters.
     */
    protected String anchorId;
    protected String orderType;
    protected String commercialGameId;
    protected String resource;
    /**
     * Overwritten by each dispatchPurchase before startPurchase reads it, so it always belongs to
     * the package currently being bought.
     */
    protected String businessId;
    /**
     * Set once a true whitelist status switches to web charging. From then on, every onResume
     * reloads the balance; nothing in this class resets it.
     */
    private boolean balanceLoadPending;
    /**
     * Not assigned in this class. While it is false, each time the fragment becomes visible it
     * calls reloadChargePackages.
     */
    protected boolean dataLoaded;
    //来源分析
    private String fromSource = "";
    /**
     * Intent extra used only in success tracking: 2 gives resource "show", 1 gives "game",
     * anything else gives "wallet". This applies unless fromSource is "first_a" or "first_b".
     */
    private int businessFrom = 0;


    /**
     * Compared with 1, 2 and 3 throughout this class, and passed to the grid, the dialogs and the
     * web charge URL.
     */
    protected abstract int getChargeType();

    /**
     * Used as the business id when a grid item is tapped, and as the source for every
     * loadChargePackages call.
     */
    protected abstract String getPaymentSource();



    /**
     * The business id is stored before branching because startPurchase reads the field rather than
     * a parameter. A grid tap passes getPaymentSource(); a package from the view model passes
     * "1002".
     */
    private void dispatchPurchase(ChargePkgItemBean item, String businessId, String orderType, String anchorId) {
        this.businessId = businessId;
        //禮包有設置優惠券的時候彈窗提示
        if (!TextUtils.isEmpty(item.getCouponsId())) {
            // Action 1 marks the confirm dialog as opened from a package with a coupon; it is
            // tracked as "topuppackage".
            showPayConfirmDialog(item, businessId, 1, orderType, anchorId);
        } else {
            startPurchase(item);
        }
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Any action other than 1 is tracked as "couponuse". The dialog is shown on the activity's
     * fragment manager, not the child manager, and is skipped when the activity is already
     * destroyed.
     */
    protected void showPayConfirmDialog(ChargePkgItemBean item,
                                        String businessId, int action, String orderType, String anchorId) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) return;

        Map<String, String> params = new HashMap<>();
        params.put("from", action == 1 ? "topuppackage" : "couponuse");
        DataTrackerManager.getInstance().track("usr/click/wallet/popups", params);
        payConfirmDialog = new PayConfirmDialogFragment();
        payConfirmDialog.setChargePkgItem(item);
        payConfirmDialog.setOrderType(orderType);
        payConfirmDialog.setAnchorId(anchorId);
        payConfirmDialog.setBusinessId(businessId);
        payConfirmDialog.setSourceType(action);
        payConfirmDialog.show(getActivity().getSupportFragmentManager(),
                PayConfirmDialogFragment.class.getSimpleName());
    }

    /**
     * Reuses a fragment already tagged "web_fragment", so the URL is built only the first time.
     * Example: chargeType 1 in night mode gives
     * "?_lang=<language>&_clang=<region>&_theme=2&type=1&version=1" after WEB_CHARGE_URL.
     */
    protected void showWebChargeFragment(int chargeType) {
        //展示网页支付链接
        FragmentManager fragmentManager = getChildFragmentManager();
        WebChargeFragment webFragment = (WebChargeFragment) fragmentManager.findFragmentByTag("web_fragment");
        if (webFragment == null) {
            String theme = NightShiftManager.getInstance().isNightMode() ? "2" : "1";
            String language = LanguageUtil.getCurrentLanguage();
            String country = RegionProvider.getRegionCode();
            String urlParam = "?_lang=" + language + "&_clang=" + country + "&_theme=" + theme + "&type=" + chargeType;
            // type为1时追加version参数
            if (chargeType == 1) {
                urlParam = urlParam + "&version=1";
            }
            webFragment = WebChargeFragment.newInstance(Constant.WEB_CHARGE_URL + urlParam);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //填充上去WebFragment
        transaction.replace(R.id.bottom_layout, webFragment, "web_fragment");
        // Allowing state loss lets the switch still happen when the whitelist answer arrives after
        // the activity saved its state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_layout;
    }

    @Override
    protected void initViews() {
        diamondRechargeUrl = ((DiamondRechargeUrl) SwitchManager.getInstance().getConfig(DiamondRechargeUrl.class)).getUrl();
        // Scoped to this fragment, so each fragment instance gets its own UserAccountViewModel.
        userAccountViewModel = ViewModelProviders.of(this).get(UserAccountViewModel.class);
        // Scoped to the activity, so the selected package and whitelist status are shared with
        // other fragments of the same activity.
        diamondRechargeViewModel = ViewModelProviders.of(requireActivity()).get(DiamondRechargeViewModel.class);
        // Stays hidden until onWhiteListStatus runs, which happens on both the whitelisted and the
        // non-whitelisted path.
        mBottomLayout.setVisibility(View.GONE);

        // Channel id "300" selects the Huawei icon and label; any other channel shows Google Pay.
        boolean isHuawei = "300".equals(PurchaseManager.getChannelId());
        mPayChannelImg.setImageResource(isHuawei ? R.drawable.icon_pay_huawei : R.drawable.icon_pay_googlepay);
        mPayChannelName.setText(isHuawei ? "Huawei" : "Google pay");

        BlackCardManager blackCardManager = BlackCardManager.Companion.getInstance();
        // Applies a charge state already cached in the manager, so the grid has the right
        // first-charge flag before the fresh response arrives.
        if (blackCardManager.getChargeState().getValue() != null) {
            // 是否是首次充值，!0：非首次； 0：首次；
            isFirstCharge = blackCardManager.getChargeState().getValue().firstCharge == 0;
            mChargeGrid.setFirstCharge(isFirstCharge);
            LogUtil.info(TAG, "AbsUserAccountFragment : initViewsAndEvents isFirstCharge: " + isFirstCharge);
        }
        // The observer reads the flag from the LiveData's current value rather than from the
        // argument. requestCharge is called after the observer is registered so the new response
        // reaches it.
        blackCardManager.getChargeState().observe(this, new Observer<ChargeRsp>() {
            @Override
            public void onChanged(ChargeRsp chargeRsp) {
                if (chargeRsp != null) {
                    isFirstCharge = BlackCardManager.Companion.getInstance().getChargeState().getValue().firstCharge == 0;
                    LogUtil.info(TAG, "AbsUserAccountFragment : chargeRsp isFirstCharge: " + isFirstCharge);
                    mChargeGrid.setFirstCharge(isFirstCharge);
                }
            }
        });
        blackCardManager.requestCharge();
        mChargeGrid.setChargeType(getChargeType());
        // The item is read from the grid's current selection, not from the position argument. Only
        // UserAccountActivity hosts are handled, because startPurchase casts the activity to that
        // type.
        mChargeGrid.setOnItemCheckedListener(new ChargePkgGridView.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View itemView, int position) {
                try {
                    if (!(getActivity() instanceof UserAccountActivity)) {
                        return;
                    }
                    int selectPosition = mChargeGrid.getCurrentSelected();
                    ChargePkgItemBean clickedItem = (ChargePkgItemBean) mChargeGrid.getData().get(selectPosition);
                    // Royal packages (type 3) need a royal level. With no level, the tips are
                    // shown with levels 0 and 0; with a lower level, both levels are passed.
                    // Example: user level 2 and package level 4 gives showRoyalTips(2, 4, ...),
                    // and no purchase starts.
                    if (getChargeType() == 3 && UserRoyalMgr.getInstance().getRoyalLevel() <= 0) {
                        showRoyalTips(0, 0, clickedItem.getChannelId(), clickedItem.getProductId());
                    } else {
                        if (getChargeType() == 3 && UserRoyalMgr.getInstance().getRoyalLevel() < clickedItem.getRoyalLevel()) {
                            showRoyalTips(UserRoyalMgr.getInstance().getRoyalLevel(), clickedItem.getRoyalLevel(), clickedItem.getChannelId(), clickedItem.getProductId());

                        } else {
                            AbsUserAccountFragment.this.dispatchPurchase(clickedItem, getPaymentSource(), orderType, anchorId);
                        }
                    }

                    // Tracking runs even when the royal tips were shown instead of a purchase.
                    // Only charge types 2 and 1 send events, and type 1 sends its event to both
                    // trackers.
                    Map<String, String> map = new HashMap<>();
                    if (getChargeType() == 2) {
                        map.put("coins", String.valueOf(clickedItem.getDiamond()));
                        map.put("money", clickedItem.getMoney() + "USD");
                        DataTrackerManager.getInstance().track("usr/click/coin_recharge/recharge", map);
                    } else if (getChargeType() == 1) {
                        map.put("diamond_number", String.valueOf(clickedItem.getDiamond()));
                        map.put("money_number", clickedItem.getMoney() + "USD");
                        map.put("resource", resource);
                        map.put("game_baseid", commercialGameId);
                        map.put("content_list", AccountReport.INSTANCE.getPointsJson());
                        DataTrackerManager.getInstance().track("charge_chargebtn_click", map);
                        DataTrackerManager.getInstance().trackAll("charge_chargebtn_click", map);
                    }
                } catch (Exception e) {
                    // Any failure, such as an empty grid or a selection out of range, is only
                    // logged, so a bad tap never crashes the screen.
                    LogUtil.debugFormat("Charge", "exception:%s", e.getMessage());
                }
            }
        });
        userAccountViewModel.chargePkgItem.observe(this, new Observer<ChargePkgItemBean>() {
            @Override
            public void onChanged(ChargePkgItemBean chargePkgItemBean) {
                // A package posted to chargePkgItem is dispatched only when it is non-null and
                // Lock.tryAcquire() returns true; it then uses business id "1002".
                if (chargePkgItemBean != null && Lock.tryAcquire()) {
                    dispatchPurchase(chargePkgItemBean, "1002", orderType, anchorId);
                }
            }
        });
        setupAgreementTips();
    }

    @Override
    protected void loadData() {
        // Packages load here only while the user-visible hint is set; otherwise setUserVisibleHint
        // loads them later. The whitelist is queried only when the switch config status is 1.
        if (presenter != null) {
            if (getUserVisibleHint()) {
                ((UserAccountPresenter) presenter).loadChargePackages(PurchaseManager.getChannelId(), getPaymentSource());
            }

            PaymentWhiteListBean config = (PaymentWhiteListBean) SwitchManager.getInstance().getConfig(PaymentWhiteListBean.class);
            if (config != null && config.getStatus() == 1) {
                ((UserAccountPresenter) presenter).loadWhitelistStatus();
            } else {
                // Reporting false directly still makes the bottom layout visible and publishes the
                // status to the shared view model.
                onWhiteListStatus(false);
            }
        }
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        // Lazy loading is off, so loadData runs at setup and uses the visible-hint check above.
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // The pay-channel container is where the base class shows its loading state; showError
        // makes it visible again.
        return mPayChannelContainer;
    }

    @Override
    protected void onNetworkStateChanged(int type) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public void onPurchaseSuccess(PurchaseResult result) {
        // Result code 101 moves the progress dialog to state 4. Any other code is read as a
        // failure and split by reason.
        if (result.getResultCode() == 101) {
            showRechargeDialog(true);
        } else {
            int reason = result.getReasonCode();
            // Reasons 128 and 129 open the canceled dialog instead of the failure dialog; 128 also
            // sets its first-charge flag.
            if (reason == 128 || reason == 129) {
                showCanceledDialog(result);
            } else {
                //其他支付失败
                showFailureDialog("[response code]:" + reason, getErrorMessage(PaymentUtils.parsedResponseCode(reason)));
                // The failure event carries the raw reason and the business order id. Like the
                // other events, only charge types 2 and 1 send it.
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("reason", String.valueOf(reason));
                eventMap.put("orderId", result.getBusinessOrderId());
                if (getChargeType() == 2) {
                    DataTrackerManager.getInstance().track("sys/shown/fail/coin_recharge/fail", eventMap);
                } else if (getChargeType() == 1) {
                    DataTrackerManager.getInstance().track("charge_fail_shown", eventMap);
                    DataTrackerManager.getInstance().trackAll("charge_fail_shown", eventMap);
                }
                // Closing the confirm dialog is skipped when the activity is gone.
                if (payConfirmDialog != null && CommonViewUtil.isActivityAlive(getActivity())) {
                    payConfirmDialog.dismissAllowingStateLoss();
                }
                // Packages are reloaded after a failure so coupons or prices changed by the
                // attempt show up.
                if (presenter != null) {
                    ((UserAccountPresenter) presenter).loadChargePackages(PurchaseManager.getChannelId(), getPaymentSource());
                }
            }
        }
    }

    @Override
    public void onPurchaseFailure(PurchaseResult result) {
        // Handles a finished charge: refreshes balances in UserAccountActivity, shows the success
        // dialog when purchase data exists, subscribes to the recharge push topic, tracks success,
        // closes the confirm dialog and reloads packages.
        if (getActivity() instanceof UserAccountActivity) {
            UserAccountActivity testActivity = (UserAccountActivity) getActivity();
            testActivity.updateBalances();
        }

        if (result != null && result.getPurchaseData() != null) {
            showSuccessDialog(result.getPurchaseData());
        }
        TopicSubscribe.getInstance()
                .subscribe("android_push_theme_recharge");//充值成功，订阅充值主题相关推送

        HashMap<String, String> eventMap2 = new HashMap<>();
        // A null result is tolerated here: the amount becomes "0USD" and the order id becomes the
        // text "null".
        eventMap2.put("money_number", (result != null ? result.getAmount() : "0") + "USD");
        eventMap2.put("orderId", result != null ? result.getBusinessOrderId() : "null");

        // fromSource values "first_a" and "first_b" are reported as they are; any other value is
        // replaced by the businessFrom mapping.
        if (!"first_a".equals(fromSource) && !"first_b".equals(fromSource)) {
            String resource = businessFrom == 2 ? "show" : (businessFrom == 1 ? "game" : "wallet");
            eventMap2.put("resource", resource);
        } else {
            eventMap2.put("resource", fromSource);
        }
        // Posted only if some subscriber is registered; the value 2 is passed to PayChargeEvent as
        // it stands.
        EventBusManager.postIfHasSubscriber(new PayChargeEvent(2));
        if (getChargeType() == 2) {
            DataTrackerManager.getInstance().track("sys/shown/coin_recharge/success", eventMap2);
        } else if (getChargeType() == 1) {
            DataTrackerManager.getInstance().track("charge_success_shown", eventMap2);
            DataTrackerManager.getInstance().trackAll("charge_success_shown", eventMap2);
        }
        // reloadChargePackages reads hasPresentedDiamond, so the flag is cleared only after the
        // reload has been requested.
        if (hasPresentedDiamond) {
            reloadChargePackages();
            hasPresentedDiamond = false;
        }
        if (payConfirmDialog != null && CommonViewUtil.isActivityAlive(getActivity())) {
            payConfirmDialog.dismissAllowingStateLoss();
        }
        if (presenter != null) {
            ((UserAccountPresenter) presenter).loadChargePackages(PurchaseManager.getChannelId(), getPaymentSource());
        }

        // isRicher is only the first check; showVipAdDialog also asks the presenter whether the
        // tip may be shown.
        if (result != null && result.isRicher()) {
            showVipAdDialog();
        }
    }

    protected void openCouponActivity() {
        if (getActivity() != null) {
            // Started with this fragment and request code 12003, so any result comes back to this
            // fragment.
            CouponActivity.Companion.start(this, diamondRechargeUrl, 12003);
        }
    }


    /**
     * Returns Unit so that this::startPurchase can serve as the retry delegate of
     * PaymentCanceledDialog. It needs a non-null activity that is a UserAccountActivity, and it
     * uses the businessId, orderType and anchorId fields as they currently stand.
     */
    private Unit startPurchase(ChargePkgItemBean item) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        PaymentParams payParams = PaymentParams.newBuilder().productId(item.getProductId())
                .productType(0)
                .productName(item.getProductName())
                .businessId(businessId)
                .channelId(String.valueOf(item.getChannelId()))
                .amount(String.valueOf(item.getMoney()))
                .couponsId(item.getCouponsId())
                .orderType(orderType)
                .countryCode(RegionProvider.getLanguageCode())
                .anchorId(anchorId)
                .commercialGameId(commercialGameId)
                .build();
        ((UserAccountActivity) activity).getPurchaseController().startPurchase(payParams);
        // 保存最后选择的充值包
        final DiamondRechargeViewModel diamondRechargeViewModel = ViewModelProviders.of(requireActivity())
                .get(DiamondRechargeViewModel.class);
        // Saving the package in the activity-scoped view model makes the last choice visible to
        // other fragments of the same activity.
        diamondRechargeViewModel.setSelectedPackage(item);
        return Unit.INSTANCE;
    }

    /**
     * Dialog弹框显示支付成功
     *
     * @param data 数据
     */
    private void showSuccessDialog(PurchaseData data) {
        // The dialog helpers return early for a destroyed activity instead of showing a dialog on
        // it.
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            LogUtil.info(TAG, "should open PaymentDialog, but activity is null.");
            return;
        }

        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }

        // The coupon button shows only when a recharge URL is configured, because its click opens
        // CouponActivity with that URL.
        boolean isCouponVisible = !TextUtils.isEmpty(diamondRechargeUrl);

        new PaymentSuccessDialog(getActivity(), data, getChargeType())
                .setTitleText(ResourceUtils.getString2(R.string.dialog_recharge_success))
                .setNegativeText(ResourceUtils.getString2(R.string.topup_bonuscoupon_event))
                .setNegativeVisible(isCouponVisible)
                .setCloseVisible(true)
                .setCloseClickListener(new BaseCenterContentDialog.CloseButtonClickListener() {
                    @Override
                    public void onCloseClick(BaseCenterContentDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setButtonClickListener(new BaseCenterContentDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCenterContentDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCenterContentDialog dialog, View v) {
                        openCouponActivity();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * dialog 弹出取消充值提示
     */
    private void showCanceledDialog(PurchaseResult result) {
        // Same guard and progress-dialog dismissal as the other result dialogs.
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            LogUtil.info(TAG, "should open PaymentDialog, but activity is null.");
            return;
        }

        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
        PaymentCanceledDialog.Builder builder = new PaymentCanceledDialog.Builder();
        // Reason 128 marks the dialog as a first charge. Its retry button calls startPurchase
        // again with the package it receives from the dialog.
        builder.setFirstCharge(result.getReasonCode() == 128)
                .setDelegate(this::startPurchase)
                .build(getActivity())
                .show();
    }


    /**
     * dialog显示支付失败
     *
     * @param errorCode    返回支付失败的code
     * @param errorMessage 返回支付失败的message
     */
    private void showFailureDialog(String errorCode, String errorMessage) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            LogUtil.info(TAG, "should open PaymentDialog, but activity is null.");
            return;
        }

        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
        // Shows the code as "[response code]:<reason>", with the message chosen by
        // getErrorMessage.
        PaymentFailureDialog failureDialog = new PaymentFailureDialog(getActivity());
        failureDialog.setErrorCode(errorCode);
        failureDialog.setErrorInfo(errorMessage);
        failureDialog.show();
    }


    private void showRechargeDialog(boolean show) {
        // Always uses state 4 and is reached only from result code 101 in onPurchaseSuccess.
        showPaymentDialog(show, 4);
    }


    /**
     * @param show  是否显示dialog
     * @param state 当前显示dialog状态
     */
    private void showPaymentDialog(boolean show, int state) {
        // The dialog is built once, with the charge type in effect at that moment. When it reaches
        // state 2, its listener closes the activity, but only for the three in-room charge
        // sources.
        if (CommonViewUtil.isActivityDestroyed(getActivity())) {
            LogUtil.info(TAG, "should open PaymentDialog, but activity is null.");
            return;
        }
        if (paymentDialog == null) {
            paymentDialog = new PaymentDialog(getActivity(), getChargeType()).setListener(new PaymentDialog.PayDialogListener() {
                @Override
                public void onStateChanged(int state) {
                    if (fromSource.equals("give_gift_lack_of_money_charge") || fromSource.equals("half_screen_charge") || fromSource.equals("full_screen_charge")) {
                        if (state == 2) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                }
            });
        }

        // An already visible dialog only changes state. A hidden one gets its state set and is
        // then shown. show=false simply dismisses it.
        if (show) {
            if (paymentDialog.isShowing()) {
                paymentDialog.setState(state);
            } else {
                paymentDialog.setState(state).show();
            }

        } else {
            paymentDialog.dismiss();
        }

    }

    @OnClick(R.id.iv_pay_channel_arrow)
    public void onArrowViewClicked(View view) {
        // Collapsing hides the grid with GONE, so the layout below moves up; type 3 uses the royal
        // arrow icons.
        if (chargeGridExpanded) {
            mPayChannelArrow.setImageResource(getChargeType() == 3 ? R.drawable.ic_charge_arrow_fold_royal : R.drawable.ic_charge_arrow_fold);
            mChargeGrid.setVisibility(View.GONE);
        } else {
            mChargeGrid.setVisibility(View.VISIBLE);
            mPayChannelArrow.setImageResource(getChargeType() == 3 ? R.drawable.ic_charge_arrow_expand_royal : R.drawable.ic_charge_arrow_expand);
        }
        chargeGridExpanded = !chargeGridExpanded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read once at creation. If there are no extras, fromSource stays "" and
        // businessFrom stays 0; if the "from" key is missing, fromSource becomes "user_account".
        if (getActivity() != null && getActivity().getIntent() != null) {
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null) {
                fromSource = bundle.getString("from", "user_account");
                businessFrom = bundle.getInt("businessFrom", 0);
                commercialGameId = bundle.getString("commercialGameId", "");
                resource = bundle.getString("resource", "");
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance on each resume once web charging is active, such as after returning
        // from a web payment.
        if (balanceLoadPending) {
            BalanceManager.getInstance().loadBalance();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible before data is marked loaded, it reloads
        // packages; reloadChargePackages then skips the request if packages are already shown.
        if (isVisibleToUser && !dataLoaded) {
            reloadChargePackages();
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }


    private void reloadChargePackages() {
        if (presenter == null) {
            return;
        }
        // Requests packages only when the grid has no data, or when presented-diamond packages may
        // have changed. An unbound grid skips the request.
        if (mChargeGrid != null && ((mChargeGrid.getData() == null || mChargeGrid.getData().isEmpty())
                || hasPresentedDiamond)) {
            ((UserAccountPresenter) presenter).loadChargePackages(PurchaseManager.getChannelId(), getPaymentSource());
        }
    }

    private void showRoyalTips(int oldLevel, int newLevel, int productChannelId, String productId) {
        try {
            // The view model is told to convert the royal package first; the tips dialog then
            // shows the old and required levels.
            userAccountViewModel.convertRoyalToNormalPkg(productChannelId, productId, oldLevel, newLevel);
            RoyalTipsDialog royalTipsDialog = new RoyalTipsDialog();
            royalTipsDialog.setLevels(oldLevel, newLevel);
            FragmentManager fragmentManager = getCompatFragmentManager();
            // The dialog is added with commitAllowingStateLoss, and any exception is printed
            // rather than thrown.
            if (fragmentManager != null) {
                fragmentManager.beginTransaction()
                        .add(royalTipsDialog, RoyalTipsDialog.class.getName())
                        .commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public UserAccountPresenter createPresenter() {
        return new UserAccountPresenter();
    }

    private void showVipAdDialog() {
        // The presenter decides whether the tip may appear, and the tip is marked as shown right
        // after it is displayed.
        if (((UserAccountPresenter) presenter).shouldShowRicherTip()) {
            DataTrackerManager.getInstance().track("bigR_shown", null);
            new VipADDialog(getActivity())
                    .setTitle(ResourceUtils.getString2(R.string.recharge_vip_dialog_title))
                    .setItems(ResourceUtils.getString2(R.string.recharge_vip_dialog_content))
                    .setNegativeText(ResourceUtils.getString2(R.string.recharge_vip_dialog_unwanted))
                    .setPositiveText(ResourceUtils.getString2(R.string.recharge_vip_dialog_bind_phone))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            ((UserAccountPresenter) presenter).goToBindPhone(getActivity());
                            DataTrackerManager.getInstance().track("bigR_tiephone", null);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            DataTrackerManager.getInstance().track("bigR_inneed", null);
                            dialog.dismiss();
                        }
                    })
                    .show();
            ((UserAccountPresenter) presenter).markRicherTipShown();
        }
    }

    private void setupAgreementTips() {
        String nimoAgreement = ResourceUtils.getString2(R.string.logpage_agreement);
        String saleAgreement = ResourceUtils.getString2(R.string.sale_account_agreement);

        String text = ResourceUtils.getFormattedString(R.string.sale_account_remind, nimoAgreement, saleAgreement);

        // Each link is located by indexOf inside the formatted string. Example: text "Read A and
        // B" with link text "A" gives start 5 and end 6. Link text that is not found gives -1, and
        // addLinkSpan then skips it.
        int start = text.indexOf(nimoAgreement);
        int end = start + nimoAgreement.length();
        int saleAgreementStart = text.indexOf(saleAgreement);
        int saleAgreementEnd = saleAgreementStart + saleAgreement.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder = addLinkSpan(builder, start, end, Constant.WEB_ARTICLE_STATIC_URL + "default/userprotocol.html?_country=" + RegionProvider.getLanguageCode());
        // The sale agreement URL carries the language and a theme of "1" for day or "2" for night,
        // the same values the web charge page uses.
        builder = addLinkSpan(builder, saleAgreementStart, saleAgreementEnd, Constant.WEB_ARTICLE_SALE_URL + "?_lang=" + LanguageUtil.getCurrentLanguage() + "&_theme=" + (!NightShiftManager.getInstance().isNightMode() ? "1" : "2"));
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        mSaleAgreementTips.setMovementMethod(LinkMovementMethod.getInstance());
        mSaleAgreementTips.setText(builder);
    }

    private SpannableStringBuilder addLinkSpan(SpannableStringBuilder builder, int start, int end, final String url) {
        // Spans are added only for a non-empty URL and a range that lies inside the text, so a
        // missing link text leaves the plain string unchanged.
        if (builder != null && !TextUtils.isEmpty(url) && start >= 0 && end <= builder.length() && start <= end) {
            try {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The click opens WebBrowserActivity with the link URL and an empty title.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", "");
                        Intent intent = new Intent(getContext(), WebBrowserActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The color span covers the same range as the click span, so only the linked words
                // are tinted.
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_622DF7)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder;
    }

    /**
     * 根据返回错误码提示信息
     */
    private String getErrorMessage(int errorCode) {
        // Maps a parsed response code to a user-facing string. Codes 113, 128 and 129 share the
        // cancel text, and any code not listed falls back to the unknown-error text.
        String errorMessage = "";
        switch (errorCode) {
            case 101:
                errorMessage = ResourceUtils.getString2(R.string.recharge_orderfailed_tips);
                break;
            case 115:
                errorMessage = ResourceUtils.getString2(R.string.recharge_failedrequest_tips);
                break;
            case 120:
                errorMessage = ResourceUtils.getString2(R.string.recharge_impossible_tips);
                break;
            case 122:
                errorMessage = ResourceUtils.getString2(R.string.recharge_failed_purchase_tips);
                break;
            case 112:
                errorMessage = ResourceUtils.getString2(R.string.recharge_networkfailed_tips);
                break;
            case 123:
                errorMessage = ResourceUtils.getString2(R.string.stop_seller_topup_tips);
                break;
            case 124:
                errorMessage = ResourceUtils.getString2(R.string.bonus_coupons_notuse_toast1);
                break;
            case 102:
                errorMessage = ResourceUtils.getString2(R.string.recharge_blacklist_tips);
                break;
            case 109:
                errorMessage = ResourceUtils.getString2(R.string.recharge_frequent_operation_tips);
                break;
            case 121:
                errorMessage = ResourceUtils.getString2(R.string.recharge_upgrade_tips);
                break;
            case 116:
                errorMessage = ResourceUtils.getString2(R.string.recharge_reregister_tips);
                break;
            case 113:
            case 128:
            case 129:
                errorMessage = ResourceUtils.getString2(R.string.charge_cancel_text);
                break;
            case 119:
                errorMessage = ResourceUtils.getString2(R.string.recharge_playstore_tips);
                break;
            case 118:
                errorMessage = ResourceUtils.getString2(R.string.recharge_playstore_tips2);
                break;
            case 105:
                errorMessage = ResourceUtils.getString2(R.string.server_error_tips_text);
                break;
            case 130:
                errorMessage = ResourceUtils.getString2(R.string.payment_risk_tip);
                break;
            case 117:
                errorMessage = ResourceUtils.getString2(R.string.recharge_abnormal_tips);
                break;
            case 114:
                errorMessage = ResourceUtils.getString2(R.string.recharge_exchangerate_tips);
                break;
            default:
                errorMessage = ResourceUtils.getString2(R.string.unknown_error_tips_text);
                break;
        }
        return errorMessage;
    }

    /**
     * 网页充值，隐藏底部布局中原有的子view
     */
    private void hideBottomLayout() {
        // FragmentTransaction.replace only swaps fragments, so the bottom layout's own child views
        // are hidden here before the web page is added; the risk tips are hidden as well.
        int mBottomChildCount = mBottomLayout.getChildCount();
        for (int i = 0; i < mBottomChildCount; i++) {
            mBottomLayout.getChildAt(i).setVisibility(View.GONE);
        }
        mChargeRiskTips.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // The base error handling runs first, then the pay-channel container is made visible
        // again.
        mPayChannelContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPurchaseStateChanged(boolean show, int state) {
        // The state argument is not used; the progress dialog is always given state 1.
        showPaymentDialog(show, 1);
    }

    @Override
    public void onChargePackagesError(int status, String message) {
        // Example: status 404 with message "x" shows "[404] x" in place of the grid.
        mChargePackageFail.setText(String.format(Locale.getDefault(), "[%d] %s", status, message));
        mChargePackageFail.setVisibility(View.VISIBLE);
        mChargeGrid.setVisibility(View.GONE);
    }

    @Override
    public void onWhiteListStatus(boolean status) {
        // The layout is made visible for both statuses. Only true hides the native children, adds
        // the web charge page and turns on balance reloading at resume.
        mBottomLayout.setVisibility(View.VISIBLE);
        if (status) {
            hideBottomLayout();
            showWebChargeFragment(getChargeType());
            balanceLoadPending = true;
        }
        if (diamondRechargeViewModel != null) {
            // The status is published to the shared view model, so other fragments of the activity
            // can react to the same answer.
            diamondRechargeViewModel.whiteListStatus.setValue(status);
        }
    }

    @Override
    public void onChargePackagesLoaded(ChargePkgBean result) {
        // A null or empty list leaves the previous grid and error views as they were.
        if (result.getChargePkgList() != null && result.getChargePkgList().size() > 0) {
            List<ChargePkgItemBean> data = result.getChargePkgList();
            mChargeGrid.setFirstCharge(isFirstCharge);
            // The grid gets the presenter's sorted list, while the store price query below works
            // on the original list.
            mChargeGrid.setData(((UserAccountPresenter) presenter).sortChargePackages(data));
            queryStorePrices(data);
            // The loop stops at the first package with presented diamonds, leaving the flag true.
            // If no package has any, the last iteration leaves it false. Example: values [0, 0, 5]
            // end true; [0, 0] end false.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getPresentedDiamond() > 0) {
                    hasPresentedDiamond = true;
                    break;
                } else {
                    hasPresentedDiamond = false;
                }
            }
            mChargeGrid.setVisibility(View.VISIBLE);
            mChargePackageFail.setVisibility(View.GONE);
            // Risk tips are restored only from INVISIBLE; GONE, which hideBottomLayout sets on the
            // web path, stays hidden.
            if (mChargeRiskTips.getVisibility() == View.INVISIBLE) {
                mChargeRiskTips.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every package with a product id is queried, but only if at least one of them has no store
     * price yet. This avoids a store call when all prices are already filled in.
     */
    private void queryStorePrices(List<ChargePkgItemBean> chargePkgList) {
        if (chargePkgList.isEmpty()) {
            return;
        }

        List<QueryProductItem> skuList = new ArrayList<>();
        boolean needQuery = false;
        for (ChargePkgItemBean item : chargePkgList) {
            if (item != null && !TextUtils.isEmpty(item.getProductId())) {
                skuList.add(new QueryProductItem(item.getProductId(), 0));
                if (TextUtils.isEmpty(item.getStorePrice())) {
                    needQuery = true;
                }
            }
        }

        if (!needQuery || skuList.isEmpty()) {
            return;
        }

        diamondRechargeViewModel.querySkuDetailsList(skuList, new ProductDetailsListResultListener() {
            @Override
            public void onProductDetailsListResponse(SkuDetailsListResult skuDetailsListResult) {
                // Checked before building the map and again before touching views, because the
                // callback can arrive after the fragment is detached.
                if (!isAdded()) {
                    return;
                }

                Map<String, SkuDetailsData> storeItemMap = new HashMap<>();
                for (SkuDetailsData item : skuDetailsListResult.getSkuDetailsDataList()) {
                    if (item != null && !TextUtils.isEmpty(item.getProductId())) {
                        storeItemMap.put(item.getProductId(), item);
                    }
                }

                if (!isAdded() || CommonViewUtil.isActivityDestroyed(getActivity())) {
                    return;
                }

                // Store price and currency are written into the same package objects, and then
                // each grid position is refreshed by index from this list.
                for (ChargePkgItemBean item : chargePkgList) {
                    if (item != null && !TextUtils.isEmpty(item.getProductId())) {
                        SkuDetailsData skuDetailsData = storeItemMap.get(item.getProductId());
                        if (skuDetailsData != null) {
                            item.setStorePrice(skuDetailsData.getPrice());
                            item.setStoreCurrencyCode(skuDetailsData.getCurrencyCode());
                        }
                    }
                }
                for (int i = 0; i < chargePkgList.size(); i++) {
                    mChargeGrid.updateItem(i, chargePkgList.get(i));
                }
            }
        });
    }

    /**
     * Not called in this class; each subclass decides how the pay-channel views are set up.
     */
    public abstract void setupChannelView();

}
