/*
 * Bottom bar of the gift dialog: it shows diamond, rDiamond and coin balances, a give button for
 * the selected gift and a separate give button for bag items. Balances come from BalanceManager,
 * and the selected gift and count come from the GiftSelected singleton. Clicks on the give buttons
 * go to the registered listeners and are then reported to tracking. A click on a balance label
 * opens the account page, or the login page when the user is signed out. businessType and
 * isFullScreen, set from outside, choose the event names and the "type" and "place" values sent
 * with them.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.payment.charge.ui.activity.UserAccountActivity;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.ToastUtil;

import java.util.HashMap;

public class GiveGiftButtonView extends FrameLayout implements View.OnClickListener {
    private TextView diamondText;
    private TextView rDiamondText;
    private TextView coinText;
    private TextView giveButton;
    private TextView givePackageButton;
    private OnGiveClickListener giveClickListener;
    private OnPackageGiveClickListener packageGiveClickListener;
    private LinearLayout rightPanel;
    /**
     * Set only through the overridden setClickable below, which does not call the framework
     * version; it gates the give button's click, not this view's own touch handling.
     */
    private boolean clickable;
    /**
     * A value of 2 is reported as type "show" and adds show_ events; any other value, including
     * this default of 1, is reported as "game".
     */
    private int businessType = 1;
    private boolean isFullScreen;

    public GiveGiftButtonView(@NonNull Context context) {
        this(context, null);
    }

    public GiveGiftButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setClickable(false) must run after giveButton is found, because the override changes that
     * button's background.
     */
    public GiveGiftButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.gift_dialog_bottom_layout, this, true);
        giveButton = view.findViewById(R.id.tv_give);
        givePackageButton = view.findViewById(R.id.tv_give_package);
        diamondText = view.findViewById(R.id.tv_diamond);
        rDiamondText = view.findViewById(R.id.tv_r_diamond);
        coinText = view.findViewById(R.id.tv_coin);
        rightPanel = view.findViewById(R.id.ll_right_panel);
        setClickable(false);
        giveButton.setOnClickListener(this);
        givePackageButton.setOnClickListener(this);
        diamondText.setOnClickListener(this);
        rDiamondText.setOnClickListener(this);
        coinText.setOnClickListener(this);
    }

    /**
     * Only the background changes here; onClick forwards package-button clicks whatever this state
     * is.
     */
    public void setPackageButtonEnabled(@Nullable boolean enabled) {
        if (enabled) {
            givePackageButton.setBackgroundResource(R.drawable.btn_ff7000ff_radius4);
        } else {
            givePackageButton.setBackgroundResource(R.drawable.btn_c8c8c8_radius4);
        }
    }

    /**
     * Reloads the three balance labels, then picks coin or diamond display from the selected gift;
     * with no selection, diamond mode is used.
     */
    public void refreshBalance() {
        diamondText.setText(NumberConvertUtil.formatDiamond(BalanceManager.getInstance().getDiamond()));
        rDiamondText.setText(NumberConvertUtil.formatDiamond(BalanceManager.getInstance().getRDiamond()));
        coinText.setText(NumberConvertUtil.formatCoin(BalanceManager.getInstance().getCoin()));
        GiftItem giftItem = GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue();
        if (giftItem != null) {
            updatePriceVisibility(giftItem.iCostCoin > 0);
        } else {
            updatePriceVisibility(false);
        }
    }

    /**
     * The stored flag picks the "place" value used in tracking and when opening the account page.
     */
    public void setOrientation(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (!this.isFullScreen) {
        }
    }

    /**
     * Coin mode shows only the coin label. Diamond mode shows the diamond label and shows rDiamond
     * only when that balance is above zero; for example, an rDiamond balance of 0 hides it even in
     * diamond mode.
     */
    public void updatePriceVisibility(boolean isPayByCoin) {
        diamondText.setVisibility(isPayByCoin ? GONE : VISIBLE);
        rDiamondText.setVisibility(!isPayByCoin && BalanceManager.getInstance().getRDiamond() > 0 ? VISIBLE : GONE);
        coinText.setVisibility(isPayByCoin ? VISIBLE : GONE);
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setOnGiveClickListener(OnGiveClickListener onGiveClickListener) {
        this.giveClickListener = onGiveClickListener;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        if (clickable) {
            giveButton.setBackgroundResource(R.drawable.bg_give_gift_send_endble);
        } else {
            giveButton.setBackgroundResource(R.drawable.bg_give_gift_send_unenble);
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout, and its weight drops to 0.5 when the
     * parent is a LinearLayout. The visibility check makes repeated calls do nothing;
     * showGiveButton restores a weight of 1.
     */
    public void hideGiveButton() {
        if (giveButton != null && giveButton.getVisibility() == VISIBLE) {
            giveButton.setVisibility(INVISIBLE);
            if (giveButton.getLayoutParams() != null && giveButton.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) giveButton.getLayoutParams();
                layoutParams.weight = 0.5f;
                giveButton.setLayoutParams(layoutParams);
            }
        }
    }

    public void showGiveButton() {
        if (giveButton != null && giveButton.getVisibility() != VISIBLE) {
            giveButton.setVisibility(VISIBLE);
            if (giveButton.getLayoutParams() != null && giveButton.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) giveButton.getLayoutParams();
                layoutParams.weight = 1f;
                giveButton.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before any tracking, and nothing happens at all when no listener is
        // set or the bar is not clickable.
        if (v == giveButton) {
            if (giveClickListener != null && clickable) {
                giveClickListener.onGive();
                String place;
                HashMap<String, String> give_gift_map = new HashMap<>();
                if (businessType == 2) {
                    DataTrackerManager.getInstance().onEventAd("send_gift_liveshow", null);
                } else {
                    DataTrackerManager.getInstance().onEventAd("market_send_gift", null);
                }
                if (UserMgr.getInstance().isLoggedIn()) {
                    give_gift_map.put("Login", "login");
                } else {
                    give_gift_map.put("Login", "not_login");
                }
                if (isFullScreen) {
                    place = "mobile_fullscreen";
                } else {
                    place = "mobile_halfscreen";
                }
                give_gift_map.put("place", place);
                // The "result" key is "1" when coin cost × count is positive and "2" when diamond
                // cost × count is; when both are zero the key is left out. "enough" always
                // compares the diamond balance with the diamond cost, so a coin-only gift with
                // diamond cost 0 reports "enough". Example: diamond cost 10 × count 5 = 50 against
                // a balance of 40 gives "not_enough".
                GiftItem curGiftItem = GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue();
                if (curGiftItem != null) {
                    // userDiamond holds the selected gift count, not a balance.
                    int userDiamond = GiftSelected.getInstance().getSelectedCount();
                    if (curGiftItem.iCostCoin * userDiamond > 0) {
                        give_gift_map.put("result", "1");
                    } else if (curGiftItem.iCostDiamond * userDiamond > 0) {
                        give_gift_map.put("result", "2");
                    }
                    if (BalanceManager.getInstance().getDiamond() >= curGiftItem.iCostDiamond * userDiamond) {
                        give_gift_map.put("enough", "enough");
                    } else {
                        give_gift_map.put("enough", "not_enough");
                    }
                }
                if (businessType == 2) {
                    // Link status 0, 1 and 2 map to normal, connect and pk; any other value adds
                    // no "situation" key.
                    if (LivingShowLinkManager.getInstance().getLinkStatus() == 0) {
                        give_gift_map.put("situation", "normal");
                    } else if (LivingShowLinkManager.getInstance().getLinkStatus() == 1) {
                        give_gift_map.put("situation", "connect");
                    } else if (LivingShowLinkManager.getInstance().getLinkStatus() == 2) {
                        give_gift_map.put("situation", "pk");
                    }
                    DataTrackerManager.getInstance().onEvent("show_giftshop_give_click", give_gift_map);
                }
                // "type" is added only after the show event has been sent, so
                // show_giftshop_give_click goes out without it and giftshop_give_click carries it.
                if (businessType == 2) {
                    give_gift_map.put("type", "show");
                } else {
                    give_gift_map.put("type", "game");
                }
                DataTrackerManager.getInstance().onEvent("giftshop_give_click", give_gift_map);
            }
        } else if (v == diamondText || v == rDiamondText) {
            // A signed-out user gets a toast and is sent to login with -1 as the request code and
            // the source and business type in the bundle; getContext() must be an Activity. The
            // return means no account page opens and no event is sent.
            if (!UserMgr.getInstance().isLoggedIn()) {
                ToastUtil.showShort(R.string.login_first);
                Bundle state = new Bundle();
                state.putString("from", "live_charge");
                state.putInt("bussiness_type", businessType);
                LoginActivity.startFromActivity((Activity) getContext(), -1, state);
                return;
            }
            String place;
            if (isFullScreen) {
                place = "full_screen_charge";
            } else {
                place = "half_screen_charge";
            }
            UserAccountActivity.startFromSource(getContext(), place, businessType);
            HashMap<String, String> map = new HashMap<>();
            // The signed-out case has already returned above, so this always records "login".
            if (UserMgr.getInstance().isLoggedIn()) {
                map.put("Login", "login");
            } else {
                map.put("Login", "not_login");
            }
            map.put("place", place);
            if (businessType == 2) {
                DataTrackerManager.getInstance().onEvent("show_giftshop_account_click", map);
            }
            DataTrackerManager.getInstance().onEvent("giftshop_account_click", map);
        } else if (v == coinText) {
            if (!UserMgr.getInstance().isLoggedIn()) {
                ToastUtil.showShort(R.string.login_first);
                Bundle state = new Bundle();
                state.putString("from", "live_charge");
                state.putInt("bussiness_type", businessType);
                LoginActivity.startFromActivity((Activity) getContext(), -1, state);
                return;
            }
            String place;
            if (isFullScreen) {
                place = "full_screen_charge";
            } else {
                place = "half_screen_charge";
            }
            // Unlike the diamond labels, the coin label sends no tracking event.
            UserAccountActivity.startWithFlow(getContext(), place, businessType, 2);
        } else if (v == givePackageButton) {
            // The package event is reported only when a listener is set, and always after that
            // listener runs.
            if (packageGiveClickListener != null) {
                packageGiveClickListener.onPackageGive();
                reportPackageGive();
            }
        }
    }

    private boolean isLiveShow() {
        return businessType == 2;
    }

    /**
     * "result" is fixed at "3", next to the "1" and "2" the give button uses for coin and diamond
     * gifts. Here "type" is set before the show event, so both events carry it.
     */
    private void reportPackageGive() {
        HashMap<String, String> reportMap = new HashMap<>();
        reportMap.put("Login", UserMgr.getInstance().isLoggedIn() ? "login" : "not_login");
        reportMap.put("place", isFullScreen ? "mobile_fullscreen" : "mobile_halfscreen");
        reportMap.put("result", "3");
        if (businessType == 2) {
            reportMap.put("type", "show");
            DataTrackerManager.getInstance().onEvent("show_giftshop_give_click", reportMap);
        } else {
            reportMap.put("type", "game");
        }
        DataTrackerManager.getInstance().onEvent("giftshop_give_click", reportMap);
    }

    public void setOnPackageGiveClickListener(OnPackageGiveClickListener listener) {
        this.packageGiveClickListener = listener;
    }

    /**
     * When isPackageTab is true the right panel is shown and the package button hidden; otherwise
     * the reverse, and the package button's background follows packageButtonEnabled.
     */
    public void setPackageMode(boolean isPackageTab, boolean packageButtonEnabled) {
        if (isPackageTab) {
            givePackageButton.setVisibility(GONE);
            rightPanel.setVisibility(VISIBLE);
        } else {
            givePackageButton.setVisibility(VISIBLE);
            rightPanel.setVisibility(GONE);
            setPackageButtonEnabled(packageButtonEnabled);
        }
    }

    public interface OnPackageGiveClickListener {
        void onPackageGive();
    }

    public interface OnGiveClickListener {
        void onGive();

        void onGiveSecondary();
    }
}
