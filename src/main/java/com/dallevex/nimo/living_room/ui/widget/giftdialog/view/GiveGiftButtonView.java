/*
 * Drives the bottom bar of the gift panel: the send button, a package send button, balance labels
 * for diamonds, an r-diamond balance, coins and chips, and an optional activity icon. Which
 * balance labels appear follows the selected gift's currency, read from the GiftSelected singleton
 * shared with the rest of the panel. A tap on send first tries to pay from the user's package
 * through PackageViewModel and otherwise calls the paid-give listener. A tap on a balance opens
 * the account page, or login when signed out, and most taps log tracking events. Callers set the
 * listeners, template type and orientation; setClickable decides whether send reacts at all.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.ThirdChargeMgr;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class GiveGiftButtonView extends FrameLayout implements View.OnClickListener {
    /**
     * These values are passed to onPackageGive: GIFT_GIVE_TYPE when the send button is covered by
     * the package, PACKAGE_GIVE_TYPE when the package button is tapped.
     */
    public static final int GIFT_GIVE_TYPE = 1; //礼物赠送标识
    public static final int PACKAGE_GIVE_TYPE = -1; //背包礼物赠送标识
    /**
     * Defaults to 1. Tracking code treats 2 and 3 as show templates and all other values as game.
     */
    private int templateType = 1;
    private TextView giveView, givePackageView;
    private TextView diamondView;
    private TextView rDiamondView;
    private TextView coinView;
    private TextView chipsView;
    private LinearLayout rightPanel;
    private ImageView diamondMoreIcon;
    private ImageView activityIcon;

    /**
     * Set only through the overridden setClickable. It gates the send-button branch of onClick and
     * nothing else.
     */
    private boolean clickable;

    private OnGiveClickListener onGiveClickListener;
    private OnPackageGiveClickListener onPackageGiveClickListener;
    private OnActivityEntranceClickListener onActivityEntranceClickListener;

    private GiftCountDialog giftCountDialog;

    private boolean fullScreen;

    public GiveGiftButtonView(Context context) {
        this(context, null);
    }

    public GiveGiftButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiveGiftButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.gift_dialog_bottom_layout, this, true);
        giveView = view.findViewById(R.id.tv_give);
        givePackageView = view.findViewById(R.id.tv_give_package);
        diamondView = view.findViewById(R.id.tv_diamond);
        rDiamondView = view.findViewById(R.id.tv_r_diamond);
        coinView = view.findViewById(R.id.tv_coin);
        chipsView = view.findViewById(R.id.tv_chips);
        rightPanel = view.findViewById(R.id.ll_right_panel);
        diamondMoreIcon = view.findViewById(R.id.iv_diamond_more);
        activityIcon = view.findViewById(R.id.iv_charge_activity);

        // This must follow the view lookups, because the overridden setClickable sets giveView's
        // background. Starting with false leaves send inactive until a caller enables it.
        setClickable(false);
        giveView.setOnClickListener(this);
        givePackageView.setOnClickListener(this);
        diamondView.setOnClickListener(this);
        rDiamondView.setOnClickListener(this);
        coinView.setOnClickListener(this);
        chipsView.setOnClickListener(this);
        activityIcon.setOnClickListener(this);
    }


    public enum ConsumeType{
        COIN,DIAMOND,CHIPS
    }


    /**
     * Writes all four balances from BalanceManager, then reapplies the currency layout for the
     * selected gift, since the r-diamond label depends on the current r-diamond balance.
     */
    public void updateBalance(){
        diamondView.setText(NumberConvertUtil.formatDiamond(BalanceManager.getInstance().getDiamond()));
        rDiamondView.setText(NumberConvertUtil.formatDiamond(BalanceManager.getInstance().getRDiamond()));
        coinView.setText(NumberConvertUtil.formatCount(BalanceManager.getInstance().getCoin()));
        chipsView.setText(NumberConvertUtil.formatCount(BalanceManager.getInstance().getChips()));
        GiftItem giftItem = (GiftItem) GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue();
        updateConsumeType(giftItem);
    }

    public void showActivityIcon(boolean isShow, String iconUrl) {
        // In full screen the icon is always hidden whatever isShow says, so setOrientation has to
        // be called before this for the right result.
        if ( this.fullScreen ) {
            activityIcon.setVisibility(GONE);
            return;
        }
        if ( isShow ) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .url(iconUrl)
                    .into(this.activityIcon);
            activityIcon.setVisibility(VISIBLE);
        }else {
            activityIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置屏幕方向
     * @param fullScreen
     */
    public void setOrientation(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Makes only the labels for one currency visible. Any type other than the three listed leaves
     * visibility unchanged.
     */
    private void updateConsumeViews(ConsumeType type ) {
       if(type == ConsumeType.COIN){
           coinView.setVisibility(VISIBLE);
           diamondView.setVisibility(GONE);
           rDiamondView.setVisibility(GONE);
           diamondMoreIcon.setVisibility(GONE);
           chipsView.setVisibility(GONE);
       }else if (type== ConsumeType.CHIPS){
           chipsView.setVisibility(VISIBLE);
           coinView.setVisibility(GONE);
           diamondView.setVisibility(GONE);
           rDiamondView.setVisibility(GONE);
           diamondMoreIcon.setVisibility(GONE);
       }else if (type == ConsumeType.DIAMOND){
           coinView.setVisibility(GONE);
           chipsView.setVisibility(GONE);
           diamondView.setVisibility(VISIBLE);
           // With no r-diamonds (zero or less), the r-diamond label gives way to the "more" icon.
           // Otherwise the label shows and the icon hides.
           if(BalanceManager.getInstance().getRDiamond()<=0L){
               rDiamondView.setVisibility(GONE);
               diamondMoreIcon.setVisibility(VISIBLE);
           }else{
               rDiamondView.setVisibility(VISIBLE);
               diamondMoreIcon.setVisibility(GONE);
           }
       }
    }


    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setOnGiveClickListener(OnGiveClickListener onGiveClickListener) {
        this.onGiveClickListener = onGiveClickListener;
    }

    /**
     * This overrides View.setClickable without calling super. It only stores the flag and swaps
     * the send-button background between the enabled and disabled drawables.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        if (clickable) {
            giveView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_give_gift_send_endble);
        } else {
            giveView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_give_gift_send_unenble);
        }
    }

    /*
    @Description 设置背包赠送按钮状态
     */
    public void updatePackageButton(boolean isClickable) {
        if (isClickable) {
            givePackageView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_give_gift_send_endble);
        } else {
            givePackageView.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_give_gift_send_unenble);
        }
    }

    public interface OnGiveClickListener {
        void onGive();

        void onGiveCharge();
    }

    /**
     * Does nothing unless the button is currently VISIBLE, so the weight changes only on a real
     * transition. INVISIBLE keeps the button's slot, and the weight drops to 0.5 when the parent
     * is a LinearLayout.
     */
    public void hideGiveButton() {
        if (giveView == null
                || giveView.getVisibility() != VISIBLE) {
            return;
        }
        giveView.setVisibility(INVISIBLE);
        if (giveView.getLayoutParams() == null
                || !(giveView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) giveView.getLayoutParams();
        layoutParams.weight = 0.5f;
        giveView.setLayoutParams(layoutParams);
    }

    /**
     * This mirrors hideGiveButton. It acts only when the button is not VISIBLE and puts the
     * LinearLayout weight back to 1.
     */
    public void showGiveButton() {
        if (giveView == null ||
                giveView.getVisibility() == VISIBLE) {
            return;
        }
        giveView.setVisibility(VISIBLE);
        if (giveView.getLayoutParams() == null
                || !(giveView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) giveView.getLayoutParams();
        layoutParams.weight = 1;
        giveView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v == giveView) {
            // Both a give listener and the clickable flag are required. Without either, a tap on
            // send does nothing.
            if (onGiveClickListener != null && clickable) {
                // The package is tried first. If it holds enough of the selected gift, that stock
                // is consumed and the package listener is called with GIFT_GIVE_TYPE. The branch
                // returns either way, so onGive is skipped even when no package listener is set.
                if (consumePackageGift()) {
                    if ( onPackageGiveClickListener != null ) {
                        onPackageGiveClickListener.onPackageGive(GIFT_GIVE_TYPE);
                        reportPackageGive();
                    }
                    return;
                }

                onGiveClickListener.onGive();

                HashMap<String, String> map = new HashMap<>();
                if (templateType == 2||templateType == 3) {
                    DataTrackerManager.getInstance().trackEvent("send_gift_liveshow", null);
                } else {
                    DataTrackerManager.getInstance().trackEvent("market_send_gift", null);
                }
                if ( UserMgr.getInstance().isLogin() ) {
                    map.put("Login", "login");
                }else {
                    map.put("Login", "not_login");
                }
                if (fullScreen) {
                    map.put("place", "mobile_fullscreen");
                } else {
                    map.put("place", "mobile_halfscreen");
                }
                // The tracking result is "1" for a coin gift and "2" for a diamond gift, and is
                // left out when both costs are zero. For example, iCostDiamond 10 and a count of 5
                // need 50 diamonds; a balance of 40 gives "not_enough".
                GiftItem giftItem = (GiftItem) GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue();
                if(giftItem!=null){
                    int num = GiftSelected.getInstance().getSelectedNum();
                    int needDiamond = giftItem.iCostDiamond *num;
                    int coin = giftItem.iCostCoin * num;
                    if(coin>0){
                        map.put("result", "1");
                    }else if(needDiamond>0){
                        map.put("result", "2");
                    }
                    // Only diamonds are compared, so a coin-only gift needs 0 diamonds and is
                    // always reported as "enough".
                    if(BalanceManager.getInstance().getDiamond()>=needDiamond){
                        map.put("enough", "enough");
                    }else{
                        map.put("enough", "not_enough");
                    }
                }
                // Link modes 0, 1 and 2 map to normal, connect and pk. Any other mode leaves
                // "situation" out of the map.
                if (templateType == 2||templateType == 3) {
                    if (LivingShowLinkManager.getInstance().getLinkMode() == 0) {
                        map.put("situation", "normal");
                    } else if (LivingShowLinkManager.getInstance().getLinkMode() == 1) {
                        map.put("situation", "connect");
                    } else if (LivingShowLinkManager.getInstance().getLinkMode() == 2) {
                        map.put("situation", "pk");
                    }
                    // The show event is sent before "type" is added. Only the general
                    // giftshop_give_click event carries the type key.
                    DataTrackerManager.getInstance().onEvent("show_giftshop_give_click", map);
                }
                if (templateType == 2||templateType == 3) {
                    map.put("type", "show");
                } else {
                    map.put("type", "game");
                }
                DataTrackerManager.getInstance().onEvent("giftshop_give_click", map);
            }
        } else if (v == diamondView || v == rDiamondView) {
            // When signed out, the user gets a toast and the login flow, tagged "live_charge", and
            // the account page is not opened.
            if ( !UserMgr.getInstance().isLogin() ) {
                ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
                Bundle bundle = new Bundle();
                bundle.putString("from", "live_charge");
                bundle.putInt("templateType", templateType);
                LoginUtil.login((Activity) getContext(), -1, bundle);
                return;
            }
            // The "from" value tells the account page which layout the tap came from. It is reused
            // as the tracking "place".
            String from = fullScreen ? "full_screen_charge" : "half_screen_charge";
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putInt("templateType", templateType);
            PageFly.open(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);

            HashMap<String, String> map = new HashMap<>();
            if ( UserMgr.getInstance().isLogin() ) {
                map.put("Login", "login");
            }else {
                map.put("Login", "not_login");
            }
            map.put("place", from);
            if (templateType == 2||templateType == 3) {
                DataTrackerManager.getInstance().onEvent("show_giftshop_account_click", map);
            }
            DataTrackerManager.getInstance().onEvent("giftshop_account_click", map);

        }else if (  v == coinView) {
            if ( !UserMgr.getInstance().isLogin() ) {
                ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
                Bundle bundle = new Bundle();
                bundle.putString("from", "live_charge");
                bundle.putInt("templateType", templateType);
                LoginUtil.login((Activity) getContext(), -1, bundle);
                return;
            }
            String from = fullScreen ? "full_screen_charge" : "half_screen_charge";
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putInt("templateType", templateType);
            // The coin label opens the account page at page index 2. The diamond labels pass no
            // page index.
            bundle.putInt("currentPage", 2);
            PageFly.open(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity",bundle);
        }else if(  v == chipsView){
            if ( !UserMgr.getInstance().isLogin() ) {
                ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
                Bundle bundle = new Bundle();
                bundle.putString("from", "live_charge");
                bundle.putInt("templateType", templateType);
                LoginUtil.login((Activity) getContext(), -1, bundle);
                return;
            }
            String from = fullScreen ? "full_screen_charge" : "half_screen_charge";
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putInt("templateType", templateType);
            // The chips label opens page 3 when third-party charging is enabled and page 0
            // otherwise.
            bundle.putInt("currentPage",  ThirdChargeMgr.getInstance().isThirdChargeOpen()?3:0);
            PageFly.open(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity",bundle);
        }else if (v == givePackageView) {
            // The package button only calls the listener with PACKAGE_GIVE_TYPE. Unlike the
            // send-button path, it consumes nothing locally.
            if (onPackageGiveClickListener != null) {
                onPackageGiveClickListener.onPackageGive(PACKAGE_GIVE_TYPE);
                reportPackageGive();
            }
        } else if ( v == activityIcon ) {
            if ( onActivityEntranceClickListener != null ) {
                onActivityEntranceClickListener.onEntranceClick();
            }
        }
    }
    /*
    @Description 背包礼物扣减
     */
    private boolean consumePackageGift() {
        // Returns true only after consuming stock. With no selected gift, no count map or no entry
        // for the gift id, the package count is taken as 0 and the paid path follows.
        GiftItem giftItem = (GiftItem) GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue();
        if (giftItem == null) {
            return false;
        }
        int selectNum = GiftSelected.getInstance().getSelectedNum();

        HashMap<Integer, Integer> packages = PackageViewModel.getInstance().getPackageGiftCounts();
        int packageNum = 0;
        if (packages != null && packages.get(giftItem.getIGiftId()) != null) {
            packageNum = packages.get(giftItem.getIGiftId());
        }
        // For example, a package holding 5 covers a selection of 3 and consumes 3. A selection of
        // 10 is not covered, nothing is consumed and the gift is paid for.
        if (packageNum != 0 && selectNum <= packageNum) {
            PackageViewModel.getInstance().consumeGift(selectNum);
            return true;
        }
        return false;
    }

    private boolean isTemplateShow() {
        return templateType == 2;
    }


    /**
     * Logs a package send with result "3". Template 2 also logs the show event; type 3 falls into
     * "game" here.
     */
    private void reportPackageGive() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Login", UserMgr.getInstance().isLogin() ? "login" : "not_login");
        map.put("place", fullScreen ? "mobile_fullscreen" : "mobile_halfscreen");
        map.put("result", "3");

        if (templateType == 2) {
            map.put("type", "show");
            DataTrackerManager.getInstance().onEvent("show_giftshop_give_click", map);
        } else {
            map.put("type", "game");
        }
        DataTrackerManager.getInstance().onEvent("giftshop_give_click", map);
    }

    public void setOnPackageGiveClickListener(OnPackageGiveClickListener onPackageGiveClickListener) {
        this.onPackageGiveClickListener = onPackageGiveClickListener;
    }

    public interface OnPackageGiveClickListener {
        void onPackageGive(int type);
    }

    /**
     * Diamond cost wins over coin cost, and coin cost over bean cost, which maps to the chips
     * label. A gift with all three at zero leaves the labels as they were. A null gift falls back
     * to the diamond layout.
     */
    public void updateConsumeType(GiftItem giftItem){
        if(giftItem!=null){
            if(giftItem.iCostDiamond>0){
                updateConsumeViews(ConsumeType.DIAMOND);
            }else if(giftItem.iCostCoin>0){
                updateConsumeViews(ConsumeType.COIN);
            }else if(giftItem.iCostBean>0){
                updateConsumeViews(ConsumeType.CHIPS);
            }
        }else{
            updateConsumeViews(ConsumeType.DIAMOND);
        }
    }

    public void setOnActivityEntranceClickListener(OnActivityEntranceClickListener onActivityEntranceClickListener) {
        this.onActivityEntranceClickListener = onActivityEntranceClickListener;
    }

    /**
     * The balance panel and the package send button are never shown together. The package button's
     * state is refreshed only when it is the one shown.
     */
    public void updatePackageVisibility(boolean isShowRightPanel,boolean isClickable) {
        if (isShowRightPanel) {
            givePackageView.setVisibility(GONE);
            rightPanel.setVisibility(VISIBLE);
        } else {
            givePackageView.setVisibility(VISIBLE);
            rightPanel.setVisibility(GONE);
            updatePackageButton(isClickable);
        }
    }
    public interface OnActivityEntranceClickListener {
        void onEntranceClick();
    }
}
