/*
 * Shows a bottom sheet that offers two recharge packages, using activity info held in a
 * RechargeOneDiamondViewModel shared across the activity. onCreate attaches a purchase child
 * fragment built by FragmentFactory and makes this dialog its view delegate. onCreateDialog
 * inflates the layout, and initView starts observing the activity info. When info arrives, the
 * first two channel packages fill the two cards. A click sends a tracking event and then either
 * starts an in-app purchase through the delegate or opens a web charge dialog, depending on the
 * package's channel id. Purchase results come back through the delegate callbacks, and EventBus
 * events refetch the info or close the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.event.OneDiamondSuccessEvent;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.ChannelPkg;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;

import huya.com.libcommon.R;
import huya.com.libcommon.manager.land.SensorManager;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PurchaseViewDelegate so the child purchase fragment can report loading, completion
 * and failure back to this dialog.
 */
public class OneDiamondRechargePackageFragment extends BaseDialogFragment implements View.OnClickListener , PurchaseViewDelegate {

    public static final String TAG = "OneDiamondRechargePackageFragment";

    private TextView tipsView;
    private ConstraintLayout firstPackageLayout;
    private TextView firstDiamondText;
    private TextView firstPresentedText;
    private TextView firstPriceText;
    private ConstraintLayout secondPackageLayout;
    private TextView secondDiamondText;
    private TextView secondPresentedText;
    private TextView secondPriceText;

    private TextView rechargeTipText;

    private RechargeOneDiamondViewModel viewModel;

    private PurchaseDelegate purchaseDelegate;

    /**
     * Data for the two cards; null until the observer receives a response with at least two
     * packages, so clicks made before then do nothing.
     */
    private ChannelPkg firstPackage;
    private ChannelPkg secondPackage;

    /**
     * Copied from the latest activity response and passed unchanged to both purchase paths;
     * roomType is only set when the host room has properties.
     */
    private String activityId;
    private String group;
    private String roomType;

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with a null parent because the dialog is built by hand; initView runs here, so
        // the views and the observer exist before the dialog is shown.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.layout_one_diamond_recharge_package_fragment, null, false);
        initView(root);
        Dialog dialog = new Dialog(getActivity(), R.style.RechargeRecommendDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity with full width turns the dialog into a sheet along the screen bottom;
        // its height comes from the layout.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;


        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so the purchase delegate is wired before any card click can
        // reach startCharge.
        initPurchaseFragment();
        // Paired with enableSensor in onDestroy, so sensor-driven orientation stays off for as
        // long as this dialog exists.
        SensorManager.getInstance().disableSensor();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any configuration change, such as a rotation, closes the dialog if it is cancelable and
        // the activity can still host it, instead of laying it out again.
        if (canShowDialog(getActivity()) && isCancelable()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected boolean shouldRegisterEventBus() {
        // Required for the two @Subscribe handlers at the end to receive events.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SensorManager.getInstance().enableSensor();
    }

    private void initPurchaseFragment() {
        FragmentManager manager = getChildFragmentManager();
        // Looking up by tag first reuses a purchase fragment that the child manager restored after
        // recreation, instead of adding a second one.
        Fragment fragment = manager.findFragmentByTag("com.dallevex.nimo.payments.ui.OneDiamondPurchaseFragment");
        if (fragment == null) {
            fragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.OneDiamondPurchaseFragment");
            if (fragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(fragment, "com.dallevex.nimo.payments.ui.OneDiamondPurchaseFragment");
                // Committed synchronously so the fragment is attached before the delegate is wired
                // below; state loss is allowed because it has no view to restore.
                transaction.commitNowAllowingStateLoss();
            }
        }
        // If the factory returns null or a fragment that is not a PurchaseDelegate,
        // purchaseDelegate stays null and startCharge does nothing.
        if (fragment instanceof PurchaseDelegate) {
            purchaseDelegate = (PurchaseDelegate) fragment;
            purchaseDelegate.setViewDelegate(this);
        }
    }

    private CharSequence buildTipsText() {
        // Fills the single template argument with "5-10" and colors that argument.
        return new SpannedStringBuilder()
                .setContext(getActivity())
                .setTemplate(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.first_recharge_tips1))
                .setArg1("5-10")
                .setColor1(R.color.color_fff973)
                .setArgCount(1)
                .buildSpannable();
    }

    private void startCharge(String anchorId, String productId, String productName, String amount, String group, String activityId, String roomType) {
        // Only the in-app channel path reaches here; without a delegate the click is dropped
        // without a log.
        if (purchaseDelegate != null) {
            LogUtil.info(TAG, "anchorId:" + anchorId + ",productId:" + productId + ",productName:" + productName + ",amount:" + amount);
            purchaseDelegate.reportPaymentInfo(anchorId,
                    productId,
                    productName,
                    amount,
                    group,
                    activityId,
                    roomType);
        }
    }

    private void initView(View view) {
        tipsView = view.findViewById(R.id.tip_view);
        firstPackageLayout = view.findViewById(R.id.first_package_layout);
        firstDiamondText = view.findViewById(R.id.first_package_diamond_text);
        firstPresentedText = view.findViewById(R.id.first_package_presented_text);
        firstPriceText = view.findViewById(R.id.first_package_price_text);
        secondPackageLayout = view.findViewById(R.id.second_package_layout);
        secondDiamondText = view.findViewById(R.id.second_package_diamond_text);
        secondPresentedText = view.findViewById(R.id.second_package_presented_text);
        secondPriceText = view.findViewById(R.id.second_package_price_text);
        rechargeTipText = view.findViewById(R.id.recharge_tip_text);
        tipsView.setText(buildTipsText());
        firstPackageLayout.setOnClickListener(this);
        secondPackageLayout.setOnClickListener(this);
        // Scoped to the activity, so activity info fetched elsewhere in the activity is seen here
        // too.
        viewModel = ViewModelProviders.of(getActivity()).get(RechargeOneDiamondViewModel.class);
        viewModel.getActivityInfo().observe(this, new Observer<OneDiamondActivityRsp>() {
            @Override
            public void onChanged(OneDiamondActivityRsp oneDiamondActivityRsp) {
                // The two cards need two packages: a null response, a null list or fewer than two
                // entries closes the dialog instead of showing empty cards; entries after the
                // second are ignored.
                if (null == oneDiamondActivityRsp ||
                        null == oneDiamondActivityRsp.channelPkgs ||
                        oneDiamondActivityRsp.channelPkgs.size() < 2) {
                    dismissAllowingStateLoss();
                    return;
                }
                firstPackage = oneDiamondActivityRsp.getChannelPkgs().get(0);
                secondPackage = oneDiamondActivityRsp.getChannelPkgs().get(1);
                activityId = String.valueOf(oneDiamondActivityRsp.activityId);
                group = oneDiamondActivityRsp.group;

                // Without host room properties, roomType is not updated and the tip text keeps its
                // layout default.
                if(LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() != null){
                    roomType =  String.valueOf(LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomType());
                    // Template type 2 selects a different tip string; every other type uses the
                    // fans tip.
                    if(LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getTemplateType() ==2){
                        rechargeTipText.setText(com.dallevex.nimo.libpayment.R.string.first_recharge_kiss_tips1);
                    } else {
                        rechargeTipText.setText(com.dallevex.nimo.libpayment.R.string.first_recharge_fans_tips2);
                    }
                }
                firstDiamondText.setText(String.valueOf(firstPackage.diamond));
                // The presented amount gets a leading plus, and the price reads currency then
                // money, e.g. currency "USD" and money "0.99" give "USD 0.99".
                firstPresentedText.setText(String.format("+%1$s", firstPackage.presentedDiamond));
                firstPriceText.setText(String.format("%1$s %2$s", firstPackage.currency, firstPackage.money));

                secondDiamondText.setText(String.valueOf(secondPackage.diamond));
                secondPresentedText.setText(String.format("+%1$s", secondPackage.presentedDiamond));
                secondPriceText.setText(String.format("%1$s %2$s", secondPackage.currency, secondPackage.money));

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_package_layout : {
                if (firstPackage != null) {

                    // 数据上报
                    HashMap<String, String> _params = new HashMap<>();
                    // The tracking value joins money and currency with no separator, e.g.
                    // "0.99USD".
                    _params.put("from", "" + firstPackage.money + firstPackage.currency);
                    DataTrackerManager.getInstance().track("user/click/firstrecharge/bonus/entrance", _params);

                    // Channel id 200 goes through the in-app purchase delegate; any other channel
                    // opens the web charge page instead.
                    if (firstPackage.channelId == 200) {
                        startCharge(
                                String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()),
                                firstPackage.produce,
                                firstPackage.name,
                                firstPackage.money,
                                group,
                                activityId,
                                roomType
                        );
                    } else {
                        openWebCharge(firstPackage);
                    }

                }
                break;
            }
            case R.id.second_package_layout : {
                if (secondPackage != null ) {

                    // 数据上报
                    HashMap<String, String> _params = new HashMap<>();
                    _params.put("from", "" + secondPackage.money + secondPackage.currency);
                    DataTrackerManager.getInstance().track("user/click/firstrecharge/bonus/entrance", _params);

                    // Same branching as the first card, applied to the second package.
                    if (secondPackage.channelId == 200) {
                        startCharge(
                                String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()),
                                secondPackage.produce,
                                secondPackage.name,
                                secondPackage.money,
                                group,
                                activityId,
                                roomType
                        );
                    } else {
                        openWebCharge(secondPackage);
                    }

                }
                break;
            }
            default:break;
        }
    }

    /**
     * Builds the web charge URL from the host room and the chosen package, then shows it in a
     * bottom web view under a fixed tag that oneDiamondSuccess later removes.
     */
    public void openWebCharge(ChannelPkg channelPkg) {
        if(CommonViewUtil.isActivityInvalid(getActivity())) return;



        // With no host room properties there is no anchor id or room type, so nothing opens.
        if (LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() == null) return;
        long anchorId = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getAnchorId();
        long roomType = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomType();

        boolean isNightMode = NightShiftManager.getInstance().isNightMode();

        String lang = LanguageUtil.getCurrentLanguage();

        // The theme is 2 in night mode and 1 otherwise; activityId and group are the values the
        // observer stored, and the channel id and product come from the clicked package.
        String params = "?type=1&_activityID=" + activityId +
                "&_lang=" + lang + "&_theme=" +
                (isNightMode ? "2" : "1") + "&_group=" +
                group + "&_anchorID=" +
                anchorId + "&_roomType=" +
                roomType + "&_payChannelId=" +
                channelPkg.channelId + "&_prodId=" +
                channelPkg.produce;


        String webUrl = Constant.WEB_CHARGE_URL_SPECIAL + params;

        LivingWebViewDialogManager.getInstance().showBottomWebView(getActivity().getSupportFragmentManager(), webUrl, "one_diamond_charge_fragment");
    }

    /**
     * This delegate callback is handled as a completed charge: it refreshes the balance for a
     * logged-in user, records the recharge in the view model, shows a success toast and closes the
     * dialog.
     */
    @Override
    public void showErrorMessage(String toast, int code) {
        LogUtil.info(TAG, "charge success");
        if (UserMgr.getInstance().hasUserInfo()) {
            BalanceManager.getInstance().loadBalance();
        }
        viewModel.markOneDiamondRecharged();

        // The success toast follows the same template-type-2 rule as the tip text.
        if (LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() != null && LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getTemplateType() ==2){
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.first_recharge_successful_toast2);
        } else {
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.first_recharge_successful_toast1);
        }

        // Dismissal is skipped once the activity is no longer valid.
        if (!CommonViewUtil.isActivityInvalid(getActivity()))
            dismissAllowingStateLoss();
    }

    @Override
    public void setLoading(boolean loading, int code) {
        LogUtil.info(TAG, "charge loading");
    }

    @Override
    public void showToast(int code, String toast) {
        LogUtil.info(TAG, "charge fail ：" + code);
        int realCode = PaymentUtils.parsedResponseCode(code);
        // Parsed codes 113, 128 and 129 get the cancel message; every other code, including
        // unknown ones, gets the generic failure message.
        if (realCode == 113 || realCode == 128 || realCode == 129) {
            ToastUtil.showLongResToast(com.dallevex.nimo.libpayment.R.string.charge_cancel_text);
            return;
        }
        ToastUtil.showLongResToast(com.dallevex.nimo.libpayment.R.string.dialog_recharge_fail);
    }

    /**
     * Refetches activity info for the current host room; the result reaches the observer set in
     * initView, which either refills the cards or closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneDiamondDialogEvent(OneDiamondDialogEvent event) {

        if (CommonViewUtil.isActivityInvalid(getActivity()))
            return;

        if (null == event) return;
        RoomBean roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (null == roomBean) return;
        // viewModel is null until onCreateDialog has run initView, so an event that arrives
        // earlier is dropped.
        if (viewModel == null) return;
        viewModel.fetchOneDiamondActivityInfo(roomBean.getAnchorId(), Long.parseLong(LanguageUtil.getCurrentLanguage()), (int) roomBean.getRoomType());
    }

    /**
     * On a success event, removes the web charge dialog opened by openWebCharge, if it is present,
     * and then closes this dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneDiamondSuccess(OneDiamondSuccessEvent event) {
        if (CommonViewUtil.isActivityInvalid(getActivity()))
            return;
        LivingWebViewDialogManager.getInstance().removeDialogFragment(getActivity().getSupportFragmentManager(), "one_diamond_charge_fragment");
        dismissAllowingStateLoss();
    }
}
