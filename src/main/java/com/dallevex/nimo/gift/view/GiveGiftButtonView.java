/*
 * Draws the bottom bar of a gift panel: the action button for the current tab, the wallet balance
 * that matches the selected gift's cost, and a horizontal strip of quantity choices. A host calls
 * setCurrentPage, refreshButtons and refreshBalances, and each one reads the current selection
 * from shared singletons: GiftSelected, PackageViewModel, PropsSelected and CustomGiftSelected.
 * CountChoiceAdapter writes the chosen quantity back into whichever of those stores its sourceType
 * names. onClick routes each tap either to a host listener or to login, account and web-page
 * navigation, and then sends analytics events. showExchangeGuide and dismissTooltip manage a
 * one-time tooltip over the exchange icon.
 */
package com.dallevex.nimo.gift.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.gift.api.info.BalanceType;
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo;
import com.dallevex.nimo.gift.bean.MultiUserSelectedSet;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.constant.GiftConstant;
import com.dallevex.nimo.gift.giftFragment.GiftCountEditDialog;
import com.dallevex.nimo.gift.giftFragment.PropsSelected;
import com.dallevex.nimo.gift.manager.CustomGiftSelected;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.giftlist.CustomizeGiftInfo;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.entity.jce.GiftPlay;
import com.calnorel.wup.virtualprops.VirtualPropsInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 礼物面板底标-赠送和购买按钮
 *
 */

public class GiveGiftButtonView extends LinearLayout implements View.OnClickListener {

    /**
     * 送礼是否全屏按钮
     */
    private boolean fullScreen;

    /**
     * 当前显示面板页签
     */
    private int currentPage = 1;

    /**
     * Panel template. The value 3 shows the exchange icon and enables showExchangeGuide. Values 2
     * and 3 mark reports as the "show" type and add the show_giftshop_* events.
     */
    private int templateType = 1;

    // 面板控件
    private final TextView giveButton;
    private final TextView givePackageButton;
    private final TextView givePropsButton;
    private final TextView activateCustomButton;
    private final TextView pkRidiculeButton;
    private final TextView diamondText;
    private final TextView rDiamondText;
    private final View diamondDivider;
    private final TextView coinText;
    private final TextView chipsText;
    private final RecyclerView countRecycler;

    private final LinearLayout diamondLayout;
    private final LinearLayout coinLayout;
    private final LinearLayout chipsLayout;

    private final ImageView chargeActivityImage;
    private final ImageView exchangeImage;
    /**
     * The single adapter behind countRecycler, refilled by every
     * setNormal/Package/CustomCountChoices call. Its selection is remembered both here and in the
     * store that matches its sourceType.
     */
    private final CountChoiceAdapter countAdapter;
    /**
     * Holds the exchange tooltip so that dismissTooltip can close it. It is null before
     * showExchangeGuide has displayed one and after it has been dismissed.
     */
    private ViewTooltip.TooltipView tooltipView;

    // 监听器
    private OnGiveClickListener giveClickListener;
    /**
     * Receives package, props, custom-activation and PK taps. The give button's package path also
     * needs giveClickListener to be non-null before it reaches this listener.
     */
    private OnPackageGiveClickListener packageGiveClickListener;
    /**
     * When set, this replaces the default diamond-account navigation for taps on diamondText.
     * rDiamondText taps always open the royal page instead.
     */
    private OnDiamondEntranceClickListener diamondEntranceClickListener;

    /**
     * Selects which balance group showConsumeType makes visible.
     */
    public enum ConsumeType {
        COIN, DIAMOND, CHIPS
    }

    public GiveGiftButtonView(@NonNull Context context) {
        this(context, null);
    }

    public GiveGiftButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets up the horizontal bar with fixed paddings, inflates the layout into this view, then
     * looks up each child by id. Because every field is final, a missing id in
     * gift_dialog_bottom_layout leaves a null that fails at first use.
     */
    public GiveGiftButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls LinearLayout's int overload. The boolean setOrientation declared below is a
        // separate method that changes the panel style, not the layout direction.
        setOrientation(HORIZONTAL);
        setPadding(
                ResourceUtils.getDimensionPixelSizeFrom(getContext(), R.dimen.dp12),
                ResourceUtils.getDimensionPixelSizeFrom(getContext(), R.dimen.dp2),
                ResourceUtils.getDimensionPixelSizeFrom(getContext(), R.dimen.dp12),
                ResourceUtils.getDimensionPixelSizeFrom(getContext(), R.dimen.dp16));
        inflate(context, R.layout.gift_dialog_bottom_layout, this);

        giveButton = findViewById(R.id.tv_give);
        givePackageButton = findViewById(R.id.tv_give_package);
        givePropsButton = findViewById(R.id.tv_give_props);
        activateCustomButton = findViewById(R.id.tv_active_custom);
        pkRidiculeButton = findViewById(R.id.tv_pk_ridicule);
        diamondLayout = findViewById(R.id.ln_diamond);
        diamondDivider = findViewById(R.id.view_diamond_div);
        diamondText = findViewById(R.id.tv_diamond);
        rDiamondText = findViewById(R.id.tv_r_diamond);
        coinText = findViewById(R.id.tv_coin);
        coinLayout = findViewById(R.id.ln_coin);
        chipsText = findViewById(R.id.tv_chips);
        chipsLayout = findViewById(R.id.ln_chips);
        chargeActivityImage = findViewById(R.id.iv_charge_activity);
        exchangeImage = findViewById(R.id.iv_exchange);
        countRecycler = findViewById(R.id.rcv_send_count);
        // The layout manager takes the RTL flag so that the quantity strip scrolls in the reading
        // direction of the locale.
        RecyclerView.LayoutManager layoutManager = new ScrollCenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, CommonUtil.isRtlLocale(getContext()));
        countRecycler.setLayoutManager(layoutManager);
        countAdapter = new CountChoiceAdapter();
        countRecycler.setAdapter(countAdapter);
        // After any quantity is picked, selectCount reports its adapter position here, and the
        // strip smooth-scrolls to that item.
        countAdapter.itemClickListener = countRecycler::smoothScrollToPosition;

        // Only the child views handle taps, so the container itself is not clickable.
        // chargeActivityImage is registered as well, but onClick has no branch for it.
        this.setClickable(false);
        giveButton.setOnClickListener(this);
        givePackageButton.setOnClickListener(this);
        givePropsButton.setOnClickListener(this);
        activateCustomButton.setOnClickListener(this);
        pkRidiculeButton.setOnClickListener(this);
        diamondText.setOnClickListener(this);
        rDiamondText.setOnClickListener(this);
        coinText.setOnClickListener(this);
        chipsText.setOnClickListener(this);
        chargeActivityImage.setOnClickListener(this);
        exchangeImage.setOnClickListener(this);
    }

    /**
     * Rebuilds button visibility, enabled state and quantity choices from the selection store of
     * currentPage. Each branch first hides the buttons of the other tabs, so only one action
     * button stays visible. A page outside 1 to 4 changes nothing here except the device-type-3
     * block at the end.
     */
    public void refreshButtons() {
        if (currentPage == 1) {
            // 送礼按钮
            givePackageButton.setVisibility(GONE);
            givePropsButton.setVisibility(GONE);
            activateCustomButton.setVisibility(GONE);
            // On tab 1 the selected GiftItem comes from GiftSelected. A null value means no gift
            // is selected, so the give button is shown but greyed out and unclickable.
            GiftItem value = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
            if (value != null) {
                // A gift whose primary play is 27 replaces the give button with pkRidiculeButton
                // and hides the quantity strip.
                if (value.tGiftPlay != null && value.tGiftPlay.iPlay == 27) {
                    // PK 嘲讽礼物
                    pkRidiculeButton.setVisibility(VISIBLE);
                    pkRidiculeButton.setBackgroundResource(R.drawable.bg_give_gift_send_endble);
                    giveButton.setVisibility(GONE);
                    countRecycler.setVisibility(GONE);
                    giveButton.setClickable(false);
                } else {
                    pkRidiculeButton.setVisibility(GONE);
                    giveButton.setVisibility(VISIBLE);
                    countRecycler.setVisibility(VISIBLE);
                    giveButton.setClickable(true);
                    giveButton.setBackgroundResource(R.drawable.bg_give_gift_send_endble);
                    // The balance group is switched before the quantity choices are rebuilt.
                    // hasPlay6 supplies the flag that colours the choices by tier.
                    updateConsumeType(value);
                    setNormalCountChoices(value.vSelectNum, value.iGiftId, hasPlay6(value));
                }
            } else {
                pkRidiculeButton.setVisibility(GONE);
                giveButton.setVisibility(VISIBLE);
                countRecycler.setVisibility(GONE);
                giveButton.setClickable(false);
                giveButton.setBackgroundResource(R.drawable.bg_give_gift_send_unenble);
            }
        } else if (currentPage == 2) {
            // 背包礼物
            giveButton.setVisibility(GONE);
            givePackageButton.setVisibility(VISIBLE);
            givePropsButton.setVisibility(GONE);
            activateCustomButton.setVisibility(GONE);
            pkRidiculeButton.setVisibility(GONE);

            // 选中礼物不为null
            PackageBean.DataBean.PackageGiftInfosViewsBean value = PackageViewModel.getPackageModel().getSelectedPackageGift();
            if (value != null) {
                countRecycler.setVisibility(VISIBLE);
                givePackageButton.setClickable(true);
                givePackageButton.setBackgroundResource(R.drawable.bg_give_gift_send_endble);
                GiftItem item = GiftManager.Companion.getInstance().getGiftItem(value.getGiftId());
                setPackageCountChoices(item != null ? item.vSelectNum : null, value.getGiftId(), value.getAmount());
            } else {
                countRecycler.setVisibility(GONE);
                givePackageButton.setClickable(false);
                givePackageButton.setBackgroundResource(R.drawable.bg_give_gift_send_unenble);
            }
        } else if (currentPage == 3) {
            // 道具
            giveButton.setVisibility(GONE);
            givePackageButton.setVisibility(GONE);
            givePropsButton.setVisibility(VISIBLE);
            activateCustomButton.setVisibility(GONE);
            pkRidiculeButton.setVisibility(GONE);
            // Props have no quantity, so the strip stays hidden. The button label toggles between
            // cancel and use depending on whether the selected prop's iIsUsing equals 1.
            countRecycler.setVisibility(GONE);

            // 选中道具不为null，置灰、使用道具功能
            VirtualPropsInfo selectedItem = PropsSelected.Companion.getInstance().getSelectedItem();
            if (null != selectedItem) {
                givePropsButton.setClickable(true);
                givePropsButton.setBackgroundResource(R.drawable.bg_give_gift_send_endble);
                if (selectedItem.iIsUsing == 1) {
                    givePropsButton.setText(R.string.mybag_cancel);
                } else {
                    givePropsButton.setText(R.string.mybag_use);
                }
            } else {
                givePropsButton.setClickable(false);
                givePropsButton.setText(R.string.mybag_use);
                givePropsButton.setBackgroundResource(R.drawable.bg_give_gift_send_unenble);
            }

        } else if (currentPage == 4) {
            // 定制
            giveButton.setVisibility(GONE);
            givePackageButton.setVisibility(GONE);
            givePropsButton.setVisibility(GONE);
            activateCustomButton.setVisibility(VISIBLE);
            pkRidiculeButton.setVisibility(GONE);
            countRecycler.setVisibility(GONE);

            // On tab 4 the consume type and quantity choices are updated only when the catalogue
            // resolves the customized gift's id. Otherwise the previous strip contents remain.
            CustomizeGiftInfo selectedItem = CustomGiftSelected.Companion.getInstance().getSelectedGift();
            if (null != selectedItem) {
                GiftItem item = GiftManager.Companion.getInstance().getGiftItem(selectedItem.iGiftID);
                if (null != item) {
                    // 更新 consume type
                    updateConsumeType(item);
                    // 设置选择数量
                    setCustomCountChoices(item.vSelectNum, item.iGiftId, hasPlay6(item));
                }
                activateCustomButton.setClickable(true);
                activateCustomButton.setBackgroundResource(R.drawable.bg_give_gift_send_endble);
                // iStatus 0 shows the activate label and keeps the strip hidden. Any other status
                // shows the strip and the give label, so quantities can be chosen only for gifts
                // that are already active.
                if (selectedItem.iStatus == 0) {
                    activateCustomButton.setText(ResourceUtils.getStringFrom(getContext(), R.string.gift_customized_activate));
                } else {
                    countRecycler.setVisibility(VISIBLE);
                    activateCustomButton.setText(ResourceUtils.getStringFrom(getContext(), R.string.liveroom_giftbar_gift));
                }
            } else {
                activateCustomButton.setClickable(false);
                activateCustomButton.setBackgroundResource(R.drawable.bg_give_gift_send_unenble);
            }
        }

        // With device type 3, every give, package, custom and PK button is hidden regardless of
        // the tab. The props button is not affected. onClick also returns early for balance taps
        // on this device type.
        if (NiMoAppApi.getDeviceType() == 3) {
            giveButton.setVisibility(GONE);
            givePackageButton.setVisibility(GONE);
            activateCustomButton.setVisibility(GONE);
            pkRidiculeButton.setVisibility(GONE);
        }
    }

    /**
     * Returns true when play 6 appears either as the primary tGiftPlay or anywhere in the
     * vGiftPlay list. A null gift returns false. The result becomes the adapter's enabled flag,
     * which picks tiered colours over plain grey.
     */
    private boolean hasPlay6(GiftItem select) {
        if (select == null) {
            return false;
        }

        if (select.tGiftPlay != null && select.tGiftPlay.iPlay == 6) {
            return true;
        }
        if (select.vGiftPlay != null && select.vGiftPlay.size() > 0) {
            for (GiftPlay play : select.vGiftPlay) {
                if (play.iPlay == 6) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks the initial choice for an ordinary gift from the number remembered in GiftSelected. If
     * it equals the adapter's last custom value, the -1024 custom entry is selected instead. If it
     * is not among the preset counts, the first preset is selected and saved back. Example: counts
     * [1, 10, 99], a stored 5 and customCount 7 give a choice of 1, and GiftSelected now holds 1
     * for that gift. With null or empty counts, the stored number is kept as is.
     */
    public void setNormalCountChoices(ArrayList<Integer> counts, int giftId, boolean gamePlay) {
        int choice = GiftSelected.getInstance().getNumberForGift(giftId);
        // 1. 相等，表示上次自定义输入
        if (choice == countAdapter.customCount) {
            choice = -1024;
        } else if (counts != null && counts.size() > 0 && !counts.contains(choice)) {
            // 2. 变更礼物，恢复默认选择
            choice = counts.get(0);
            GiftSelected.getInstance().setGiftNumber(giftId, choice);
        }
        countAdapter.setCounts(counts, giftId, gamePlay, choice, 1);
    }

    /**
     * Follows the same selection rules as setNormalCountChoices, but reads and writes the count
     * through CustomGiftSelected and tags the adapter with source 4, so later picks go back to
     * that store.
     */
    public void setCustomCountChoices(ArrayList<Integer> counts, int giftId, boolean gamePlay) {
        CustomGiftSelected instance = CustomGiftSelected.Companion.getInstance();
        int choice = instance.getGiftCount(giftId);
        // 1. 相等，表示上次自定义输入
        if (choice == countAdapter.customCount) {
            choice = -1024;
        } else if (counts != null && counts.size() > 0 && !counts.contains(choice)) {
            // 2. 变更礼物，恢复默认选择
            choice = counts.get(0);
            instance.setGiftCount(giftId, choice);
        }
        countAdapter.setCounts(counts, giftId, gamePlay, choice, 4);
    }

    /**
     * 刷新余额显示
     */
    public void refreshBalances() {
        // Diamond and royal diamond balances use the decimal M/K formatter, while coin and chips
        // use the suffix formatter. All four are refreshed even though showConsumeType shows only
        // one group.
        diamondText.setText(NumberConvertUtil.formatCountMKDecimal(GiftManager.Companion.getInstance().getBalance(BalanceType.Diamond)));
        rDiamondText.setText(NumberConvertUtil.formatCountMKDecimal(GiftManager.Companion.getInstance().getBalance(BalanceType.RDiamond)));
        coinText.setText(NumberConvertUtil.formatCountMKSuffix(GiftManager.Companion.getInstance().getBalance(BalanceType.Coin)));
        chipsText.setText(NumberConvertUtil.formatCountMKSuffix(GiftManager.Companion.getInstance().getBalance(BalanceType.Chips)));

        // After the text update, the visible balance group is re-derived from the current tab's
        // selection. Tab 3 falls into the last branch and uses the ordinary gift selection from
        // GiftSelected.
        if (currentPage == 2) {
            PackageBean.DataBean.PackageGiftInfosViewsBean value = PackageViewModel.getPackageModel().getSelectedPackageGift();
            if (value != null) {
                // getGiftItem may return null here, and updateConsumeType then defaults to the
                // diamond group.
                updateConsumeType(GiftManager.Companion.getInstance().getGiftItem(value.getGiftId()));
            }
        } else if (currentPage == 4) {
            CustomizeGiftInfo selectedGift = CustomGiftSelected.Companion.getInstance().getSelectedGift();
            if (null != selectedGift) {
                updateConsumeType(GiftManager.Companion.getInstance().getGiftItem(selectedGift.iGiftID));
            }
        } else {
            updateConsumeType((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue());
        }
    }

    /**
     * Builds package quantity choices limited to the owned amount. It also resets
     * PackageViewModel's send amount to the first choice, so the amount always matches the
     * highlighted item. Custom input is never enabled here, because the play flag is false.
     * Example: presets [1, 10, 66] with 50 owned give choices [1, 10] and a send amount of 1.
     */
    public void setPackageCountChoices(ArrayList<Integer> counts, int giftId, int count) {
        ArrayList<Integer> giftCount = new ArrayList<>();
        // 礼物数量列表为空，或礼物为单个时，默认数量只能是1
        if (null == counts || counts.size() == 0 || count <= 1) {
            giftCount.add(1);
            PackageViewModel.getPackageModel().setSendAmount(1);
            countAdapter.setCounts(giftCount, giftId, false, 1, 2);
        } else {
            // 过滤掉大于礼物个数的数量
            for (Integer item : counts) {
                if (item <= count) {
                    giftCount.add(item);
                }
            }

            // If every preset is larger than the owned amount (for example presets [10, 66] with 5
            // owned), the filter leaves nothing, so 1 is added back to keep the list non-empty.
            if (giftCount.size() < 1) {
                giftCount.add(1);
            }

            PackageViewModel.getPackageModel().setSendAmount(giftCount.get(0));
            countAdapter.setCounts(giftCount, giftId, false, giftCount.get(0), 2);
        }
    }

    /**
     * Chooses the balance group from the gift's costs in this order: diamond cost while
     * GiftSelected's selected index is 3 maps to chips, then diamond, then coin, then bean maps to
     * chips. A null gift shows diamonds. A gift with every cost at zero leaves the current group
     * unchanged.
     */
    public void updateConsumeType(GiftItem giftItem) {
        if (giftItem != null) {
            if (GiftSelected.getInstance().getSelectedIndex() == 3 && giftItem.iCostDiamond > 0) {
                showConsumeType(ConsumeType.CHIPS);
            } else if (giftItem.iCostDiamond > 0) {
                showConsumeType(ConsumeType.DIAMOND);
            } else if (giftItem.iCostCoin > 0) {
                showConsumeType(ConsumeType.COIN);
            } else if (giftItem.iCostBean > 0) {
                showConsumeType(ConsumeType.CHIPS);
            }
        } else {
            showConsumeType(ConsumeType.DIAMOND);
        }
    }

    @Override
    public void onClick(View v) {
        // The give button first tries the backpack. usePackageGift also sets PackageViewModel's
        // send amount when it succeeds. Both routes require giveClickListener to be set, even the
        // package route, which calls packageGiveClickListener with source 1.
        if (v == giveButton) {
            if (giveClickListener != null) {
                if (usePackageGift()) {
                    if (packageGiveClickListener != null) {
                        packageGiveClickListener.onPackageGive(1);
                        reportPackageGive();
                    }
                } else {
                    giveClickListener.onGive();
                    // The report uses the gift and number read at tap time, after the listener has
                    // run, so it reflects any selection change the listener makes.
                    reportGiveClick((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedNumber());
                }
            }
        } else if (v == diamondText || v == rDiamondText) {

            if (NiMoAppApi.getDeviceType() == 3) {
                return;
            }

            // Logged-out users get a toast and a login launch tagged "live_charge", and then the
            // method returns. The cast requires the view's context to be an Activity, otherwise a
            // ClassCastException is thrown.
            String from = fullScreen ? "full_screen_charge" : "half_screen_charge";
            if (!UserMgr.getInstance().hasUserInfo()) {
                ToastUtil.showShortResource(R.string.login_first);

                Bundle bundle = new Bundle();
                bundle.putString("from", "live_charge");
                bundle.putInt("templateType", templateType);
                GiftManager.Companion.getInstance().launchLoginFromActivity((Activity) getContext(), -1, bundle);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putInt("templateType", templateType);

            // 跳转
            if (v == rDiamondText) {
                // The royal page needs a FragmentActivity context for its fragment manager. The
                // cornerType flag is set before the page is shown.
                GiftWebPageInfo webPageInfo = new GiftWebPageInfo(((FragmentActivity) getContext()).getSupportFragmentManager(),
                        GiftConstant.royalUrl, "ROYAL");
                webPageInfo.cornerType = true;
                GiftManager.Companion.getInstance().showWebPage(
                        webPageInfo
                );
            } else if (diamondEntranceClickListener != null) {
                diamondEntranceClickListener.onEntranceClick();
            } else {
                // accountType 0 marks the diamond account. Coin uses 2 and chips uses 3 in the
                // branches below. Navigation is skipped silently when GiftManager has no
                // IGiftEvent.
                bundle.putInt("accountType", 0);
                bundle.putString("resource", "charge");
                IGiftEvent event = GiftManager.Companion.getInstance().getGiftEvent();
                if (event != null) {
                    event.gotoUserAccount(getContext(), bundle);
                }
            }

            // Both diamond and royal-diamond taps are reported with the same "place" value. Show
            // templates (2 and 3) add the show_giftshop_account_click event before the general
            // one.
            HashMap<String, String> map = new HashMap<>();
            if (UserMgr.getInstance().hasUserInfo()) {
                map.put("Login", "login");
            } else {
                map.put("Login", "not_login");
            }

            map.put("place", from);

            if (templateType == 2 || templateType == 3) {
                DataReportManager.getInstance().reportEvent("show_giftshop_account_click", map);
            }

            DataReportManager.getInstance().reportEvent("giftshop_account_click", map);
        } else if (v == coinText) {
            if (NiMoAppApi.getDeviceType() == 3) {
                return;
            }

            if (!UserMgr.getInstance().hasUserInfo()) {
                ToastUtil.showShortResource(R.string.login_first);

                Bundle bundle = new Bundle();
                bundle.putString("from", "live_charge");
                bundle.putInt("templateType", templateType);
                GiftManager.Companion.getInstance().launchLoginFromActivity((Activity) getContext(), -1, bundle);
                return;
            }
            String from = fullScreen ? "full_screen_charge" : "half_screen_charge";
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putInt("templateType", templateType);
            bundle.putInt("accountType", 2);
            bundle.putString("resource", "charge");
            IGiftEvent event = GiftManager.Companion.getInstance().getGiftEvent();
            if (event != null) {
                event.gotoUserAccount(getContext(), bundle);
            }

        }else if (v == chipsText) {
            if (NiMoAppApi.getDeviceType() == 3) {
                return;
            }

            if (!UserMgr.getInstance().hasUserInfo()) {
                ToastUtil.showShortResource(R.string.login_first);

                Bundle bundle = new Bundle();
                bundle.putString("from", "live_charge");
                bundle.putInt("templateType", templateType);
                GiftManager.Companion.getInstance().launchLoginFromActivity((Activity) getContext(), -1, bundle);
                return;
            }
            String from = fullScreen ? "full_screen_charge" : "half_screen_charge";
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            bundle.putInt("templateType", templateType);
            bundle.putInt("accountType", 3);
            bundle.putString("resource", "charge");
            IGiftEvent event = GiftManager.Companion.getInstance().getGiftEvent();
            if (event != null) {
                event.gotoUserAccount(getContext(), bundle);
            }

        } else if (v == givePackageButton) {
            // Source 0 marks a send from the package tab's own button. From 1 and 2 come from the
            // give and custom buttons falling back to package stock.
            if (packageGiveClickListener != null) {
                packageGiveClickListener.onPackageGive(0);
                reportPackageGive();
            }
        } else if (v == givePropsButton) {
            if (packageGiveClickListener != null) {
                packageGiveClickListener.onPropsGive();
                reportPackageGive();
            }
        } else if (v == activateCustomButton) {
            // A tap with no selected customized gift does nothing. An inactive gift (iStatus 0)
            // only asks the host to activate it.
            CustomizeGiftInfo item = CustomGiftSelected.Companion.getInstance().getSelectedGift();
            if (item != null) {
                // 0: 未激活
                if (item.iStatus == 0) {
                    // 激活礼物
                    if (packageGiveClickListener != null) {
                        packageGiveClickListener.onActivateCustomGift();
                    }
                } else {
                    // 背包中定制礼物数量足够时，先使用背包礼物
                    if (usePackageCustomGift()) {
                        // 使用成功
                        if (packageGiveClickListener != null) {
                            packageGiveClickListener.onPackageGive(2);
                            reportPackageGive();
                        }
                    } else {
                        // 定制礼物
                        if (giveClickListener != null) {
                            giveClickListener.onGiveCustom();
                            reportGiveClick(GiftManager.Companion.getInstance().getGiftItem(item.iGiftID),
                                    CustomGiftSelected.Companion.getInstance().getGiftCount(item.iGiftID));
                        }
                    }
                }
            }
        } else if (v == pkRidiculeButton) {
            if (packageGiveClickListener != null) {
                packageGiveClickListener.onPkRidicule();
            }
        } else if (v == exchangeImage) {
            if (!UserMgr.getInstance().hasUserInfo()) {
                ToastUtil.showShortResource(R.string.login_first);

                Bundle bundle = new Bundle();
                bundle.putString("from", "live_charge");
                bundle.putInt("templateType", templateType);
                GiftManager.Companion.getInstance().launchLoginFromActivity((Activity) getContext(), -1, bundle);
                return;
            }
            IGiftEvent event = GiftManager.Companion.getInstance().getGiftEvent();

            if (event != null) {
                event.gotoOperativeAccount(getContext());
            }
        }
    }

    /**
     * Builds two event maps from one give. map feeds the giftshop events, and voiceArgs feeds the
     * voice-room send event. Both share Login, result and enough, and voiceArgs also gets gift_id,
     * amount and sendtype.
     */
    private void reportGiveClick(GiftItem selectedItem, int num) {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> voiceArgs = new HashMap<>();

        if (UserMgr.getInstance().hasUserInfo()) {
            map.put("Login", "login");
            voiceArgs.put("Login", "login");
        } else {
            map.put("Login", "not_login");
            voiceArgs.put("Login", "not_login");
        }

        if (fullScreen) {
            map.put("place", "mobile_fullscreen");
        } else {
            map.put("place", "mobile_halfscreen");
        }

        if (selectedItem != null) {
            // Costs are multiplied by the number sent. The result code follows coin ("1"), then
            // diamond ("2"), then bean ("3"). A gift with no positive cost gets no result key.
            int costDiamond = selectedItem.iCostDiamond * num;
            int coin = selectedItem.iCostCoin * num;
            int bean = selectedItem.iCostBean * num;

            if (coin > 0) {
                map.put("result", "1");
                voiceArgs.put("result", "1");
            } else if (costDiamond > 0) {
                map.put("result", "2");
                voiceArgs.put("result", "2");
            } else if (bean > 0) {
                map.put("result", "3");
                voiceArgs.put("result", "3");
            }
            // "enough" compares only the diamond balance with costDiamond, whatever the currency.
            // Example: 10 diamonds × 5 = 50 against a balance of 40 gives not_enough. A coin-only
            // gift has a costDiamond of 0, so it is always reported as enough when the balance is
            // zero or more.
            if (GiftManager.Companion.getInstance().getBalance(BalanceType.Diamond) >= costDiamond) {
                map.put("enough", "enough");
                voiceArgs.put("enough", "enough");
            } else {
                map.put("enough", "not_enough");
                voiceArgs.put("enough", "not_enough");
            }

            voiceArgs.put("gift_id", selectedItem.iGiftId + "");
        }

        if (templateType == 2 || templateType == 3) {
            // Anchor link status 0, 1 and 2 map to normal, connect and pk. Any other status leaves
            // "situation" unset. The map with the situation is then reused for the general event
            // below.
            if (GiftManager.Companion.getInstance().getAnchorLinkStatus() == 0) {
                map.put("situation", "normal");
            } else if (GiftManager.Companion.getInstance().getAnchorLinkStatus() == 1) {
                map.put("situation", "connect");
            } else if (GiftManager.Companion.getInstance().getAnchorLinkStatus() == 2) {
                map.put("situation", "pk");
            }

            DataReportManager.getInstance().reportEvent("show_giftshop_give_click", map);
        }

        if (templateType == 2 || templateType == 3) {
            map.put("type", "show");
        } else {
            map.put("type", "game");
        }

        DataReportManager.getInstance().reportEvent("giftshop_give_click", map);


        // The recipient count comes from GiftSelected's selected user ids, so a single recipient,
        // or none, is reported as "single".
        int selected = GiftSelected.getInstance().getSelectedUserIds().size();
        voiceArgs.put("amount", selected + "");
        voiceArgs.put("sendtype", selected > 1 ? "Multi" : "single");
        DataReportManager.getInstance().reportEvent("usr/click/voiceroom/giftshop/send", voiceArgs);
    }

    /**
     * Package sends always report result "3". Only template 2 adds the show_giftshop_give_click
     * event here, while reportGiveClick adds it for templates 2 and 3.
     */
    private void reportPackageGive() {
        HashMap<String, String> map = new HashMap<>();
        if (UserMgr.getInstance().hasUserInfo()) {
            map.put("Login", "login");
        } else {
            map.put("Login", "not_login");
        }
        if (fullScreen) {
            map.put("place", "mobile_fullscreen");
        } else {
            map.put("place", "mobile_halfscreen");
        }
        map.put("result", "3");
        if (templateType == 2) {
            map.put("type", "show");
            DataReportManager.getInstance().reportEvent("show_giftshop_give_click", map);
        } else {
            map.put("type", "game");
        }

        DataReportManager.getInstance().reportEvent("giftshop_give_click", map);
    }

    /**
     * 判断背包礼物是否足够，使用
     */
    private boolean usePackageGift() {
        GiftItem giftItem = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
        if (null != giftItem) {
            int selectNumberValue = GiftSelected.getInstance().getSelectedNumber();
            int giftIdCount = PackageViewModel.getPackageModel().getAmountByGiftId(giftItem.iGiftId);
            // giftId数量为0时，表示返回的礼物列表里没有该礼物Id
            if (giftIdCount != 0 && selectNumberValue <= giftIdCount) {
                PackageViewModel.getPackageModel().setSendAmount(selectNumberValue);
                return true;
            }
        }
        return false;
    }

    /**
     * 判断背包定制礼物是否足够，使用
     */
    private boolean usePackageCustomGift() {
        CustomGiftSelected sel = CustomGiftSelected.Companion.getInstance();
        CustomizeGiftInfo item = sel.getSelectedGift();
        if (item != null) {
            int selectNumberValue = sel.getGiftCount(item.iGiftID);
            int giftIdCount = PackageViewModel.getPackageModel().getAmountByGiftId(item.iGiftID);
            // giftId数量为0时，表示返回的礼物列表里没有该礼物Id
            if (giftIdCount != 0 && selectNumberValue <= giftIdCount) {
                PackageViewModel.getPackageModel().setSendAmount(selectNumberValue);
                return true;
            }
        }
        return false;
    }

    /**
     * 展示消费类型布局
     *
     */
    private void showConsumeType(ConsumeType consumeType) {
        if (consumeType == ConsumeType.COIN) {
            coinLayout.setVisibility(VISIBLE);
            diamondLayout.setVisibility(GONE);
            rDiamondText.setVisibility(GONE);
            chipsLayout.setVisibility(GONE);
        } else if (consumeType == ConsumeType.CHIPS) {
            chipsLayout.setVisibility(VISIBLE);
            coinLayout.setVisibility(GONE);
            diamondLayout.setVisibility(GONE);
            rDiamondText.setVisibility(GONE);
        } else if (consumeType == ConsumeType.DIAMOND) {
            coinLayout.setVisibility(GONE);
            chipsLayout.setVisibility(GONE);
            diamondLayout.setVisibility(VISIBLE);

            if (GiftManager.Companion.getInstance().getBalance(BalanceType.RDiamond) <= 0) {
                rDiamondText.setVisibility(GONE);
                diamondDivider.setVisibility(GONE);
            } else {
                rDiamondText.setVisibility(VISIBLE);
                diamondDivider.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 接收面板模式
     */
    public void setOrientation(boolean fullScreen) {
        this.fullScreen = fullScreen;
        countAdapter.fullScreen = fullScreen;
        if (fullScreen) {
            diamondLayout.setBackgroundResource(R.drawable.bg_giftpanel_bottom_diamond_dark);
            coinLayout.setBackgroundResource(R.drawable.bg_giftpanel_bottom_diamond_dark);
            chipsLayout.setBackgroundResource(R.drawable.bg_giftpanel_bottom_diamond_dark);
            exchangeImage.setBackgroundResource(R.drawable.bg_giftpanel_bottom_diamond_dark);
        }
    }

    /**
     * Stores the template used by reports and guides. Only template 3 shows the exchange icon, and
     * every other value hides it.
     */
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
        if (this.templateType == 3) {
            exchangeImage.setVisibility(VISIBLE);
        } else {
            exchangeImage.setVisibility(GONE);
        }

    }

    /**
     * 设置送礼监听器
     */
    public void setOnGiveClickListener(OnGiveClickListener onGiveClickListener) {
        this.giveClickListener = onGiveClickListener;
    }

    /**
     * 设置钻石充值监听器
     */
    public void setOnDiamondEntranceClickListener(OnDiamondEntranceClickListener onGiveClickListener) {
        this.diamondEntranceClickListener = onGiveClickListener;
    }

    /**
     * 设置背包礼物送礼监听器
     */
    public void setOnPackageGiveClickListener(OnPackageGiveClickListener onPackageGiveClickListener) {
        this.packageGiveClickListener = onPackageGiveClickListener;
    }

    /**
     * Clears MultiUserSelectedSet's count callback under key "kb" before detaching, so no callback
     * is held for that key once the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        MultiUserSelectedSet.setCountCallback("kb", null);
        super.onDetachedFromWindow();
    }

    /**
     * Setting the page always triggers refreshButtons. Balances are not refreshed here, so a
     * caller that needs the matching balance group also calls refreshBalances.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        refreshButtons();
    }

    /**
     * Shows the exchange tooltip only on template 3, and only when the need-show flag or the
     * never-guided flag is true. It then clears both flags. Example: on a first run the defaults
     * are false and true, so the tip shows and the never-guided flag becomes false. Later calls
     * return early until something sets need-show to true again.
     */
    public void showExchangeGuide() {
        if (templateType != 3) {
            return;
        }
        boolean needGuide = SharedPreferenceManager.getBoolean("living_preference",
                "pref_key_voice_gift_panel_exchange_guide_need_show", false);
        boolean neverGuide = SharedPreferenceManager.getBoolean("living_preference",
                "pref_key_voice_gift_panel_exchange_never_guide", true);
        if (!needGuide && !neverGuide) {
            return;
        }
        String text = ResourceUtils.getString2(R.string.voiceroom_exchange_diamond_tip2);
        // 末尾占位字符替换为钻石图标
        SpannableStringBuilder ssb = new SpannableStringBuilder(text + "d");
        Drawable drawable = ResourceUtils.getDrawable2(R.drawable.ic_account_unit_diamond);
        int size = (int) ComponentFeatureManager.getContext().getResources().getDimension(R.dimen.dp14);
        int paddingHorizontal = (int) ComponentFeatureManager.getContext().getResources().getDimension(R.dimen.dp12);
        int paddingTop = (int) ComponentFeatureManager.getContext().getResources().getDimension(R.dimen.dp8);
        int paddingBottom = (int) ComponentFeatureManager.getContext().getResources().getDimension(R.dimen.dp10);
        // ImageSpan draws with the drawable's bounds, so the bounds are set to a square dp14
        // before the span is built.
        drawable.setBounds(0, 0, size, size);
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        ssb.setSpan(span, text.length(), text.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The tooltip is anchored above the exchange icon. It hides itself after 3000 ms and
        // ignores taps, so dismissTooltip is the only way to close it earlier.
        tooltipView = ViewTooltip.on(exchangeImage)
                .color(ResourceUtils.getColor2(R.color.color_d9000000))
                .textColor(ResourceUtils.getColor2(R.color.color_ffffff))
                .textSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                .clickToHide(false)
                .autoHide(true, 3000L)
                .align(ViewTooltip.ALIGN.START)
                .padding(paddingHorizontal,
                        paddingTop,
                        paddingHorizontal,
                        paddingBottom)
                .position(ViewTooltip.Position.TOP)
                .text(ssb)
                .corner((int) ComponentFeatureManager.getContext().getResources().getDimension(R.dimen.dp12))
                .arrowHeight((int) ComponentFeatureManager.getContext().getResources().getDimension(R.dimen.dp4))
                .maxWidth((int) ComponentFeatureManager.getContext().getResources().getDimension(R.dimen.dp200))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View tv) {
                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View tv) {
                        LogUtil.debugWithTag("GiveGiftButtonView", "Tooltip onDisplay");
                    }
                })
                .withShadow(false)
                .show();

        // Each flag is written only if it was true, so a false flag is never written again.
        if (needGuide) {
            SharedPreferenceManager.putBoolean("living_preference",
                    "pref_key_voice_gift_panel_exchange_guide_need_show", false);
        }
        if (neverGuide) {
            SharedPreferenceManager.putBoolean("living_preference",
                    "pref_key_voice_gift_panel_exchange_never_guide", false);
        }

    }

    /**
     * Nulls the reference after closing, so repeated calls, or calls before any tooltip was shown,
     * do nothing.
     */
    public void dismissTooltip() {
        if (tooltipView != null) {
            tooltipView.close();
            tooltipView = null;
        }
    }

    /**
     * Displays the quantity choices and remembers the selected value (not its position). When the
     * gift allows custom input, the last entry is the sentinel -1024, whose label and value come
     * from customCount.
     */
    class CountChoiceAdapter extends RecyclerView.Adapter<CountItemViewHolder> {
        private ArrayList<Integer> counts = new ArrayList<>();
        public ClickListener itemClickListener = null;
        private int giftId;
        /**
         * Set from the play-6 flag passed to setCounts. It picks tiered colours by position when
         * true and plain grey when false. The selected item is always drawn purple either way.
         */
        private boolean enabled;
        private int selectedCount;
        //自定义输入的值。
        private int customCount;
        private boolean hasCustomOption;
        public boolean fullScreen = false;
        /**
         * Decides which store selectCount writes to. Any value outside 1, 2 and 4 updates only the
         * highlight.
         */
        private int sourceType = 1;

        @Override
        public int getItemCount() {
            return counts.size();
        }

        @Override
        public void onBindViewHolder(final CountItemViewHolder holder, final int position) {
            // Guards against stale positions after the list has been replaced.
            if (position >= counts.size()) {
                return;
            }

            final Integer count = counts.get(position);

            // The selected style wins over both the fullscreen and night-mode styles. Fullscreen
            // always uses the dark tiers, while half-screen follows NightShiftManager.
            if (count == selectedCount) {
                holder.textView.setBackgroundResource(R.drawable.bg_giftpanel_count_choose);
                holder.textView.setTextColor(ResourceUtils.getColor2(R.color.common_text_purple));
            } else if (fullScreen) {
                if (enabled) {
                    holder.textView.setTextColor(ResourceUtils.getColor2(getItemTextColorRes(position, true)));
                    holder.textView.setBackgroundResource(getItemBackgroundRes(position, true));
                } else {
                    // 全屏灰色背景
                    holder.textView.setTextColor(ResourceUtils.getColor2(R.color.color_999999));
                    holder.textView.setBackgroundResource(R.drawable.bg_giftpanel_bottom_diamond_dark);
                }
            } else {
                if (enabled) {
                    holder.textView.setTextColor(ResourceUtils.getColor2(getItemTextColorRes(position, NightShiftManager.getInstance().isNightMode())));
                    holder.textView.setBackgroundResource(getItemBackgroundRes(position, NightShiftManager.getInstance().isNightMode()));
                } else {
                    holder.textView.setTextColor(ResourceUtils.getColor2(R.color.common_text_level2));
                    holder.textView.setBackgroundResource(R.drawable.bg_giftpanel_bottom_diamond);
                }
            }

            // The sentinel entry shows the last custom number with the selected edit icon while it
            // is chosen. Otherwise it shows the customize label.
            if (count == -1024) {
                if (count == selectedCount) {
                    // 已选中，显示编辑后的值
                    holder.textView.setText(String.valueOf(customCount));
                    holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gift_count_edit_selected, 0, 0, 0);
                } else {
                    holder.textView.setText(R.string.gift__num_customize);
                    holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gift_count_edit, 0, 0, 0);
                }
            } else {
                holder.textView.setText(String.valueOf(count));
                holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            holder.textView.setOnClickListener(v -> {
                // A tap on the last item opens the number dialog whenever custom input is enabled,
                // even if that item is already selected. Zero or negative input is ignored and
                // leaves customCount unchanged.
                if (hasCustomOption && position == counts.size() - 1) {
                    showCountEditDialog(number -> {
                        if (number > 0) {
                            customCount = number;
                            selectCount(count, position);
                        }
                    });
                } else if (position < counts.size() && count != selectedCount) {
                    selectCount(count, position);
                }
            });
        }

        /**
         * Positions 0 to 3 each have their own background tier, and position 4 onward shares the
         * fifth. Colours follow the position, not the count value.
         */
        private int getItemBackgroundRes(final int position, boolean bNightMode) {
            int res;
            if (position == 0) {
                res = bNightMode ? R.drawable.bg_giftpanel_bottom_diamond_dark
                        : R.drawable.bg_giftpanel_bottom_diamond;
            } else if (position == 1) { // 2
                res = bNightMode ? R.drawable.bg_giftpanel_bottom_diamond_fortune_2_dark
                        : R.drawable.bg_giftpanel_bottom_diamond_fortune_2;
            } else if (position == 2) { // 3
                res = bNightMode ? R.drawable.bg_giftpanel_bottom_diamond_fortune_3_dark
                        : R.drawable.bg_giftpanel_bottom_diamond_fortune_3;
            } else if (position == 3) { // 4
                res = bNightMode ? R.drawable.bg_giftpanel_bottom_diamond_fortune_4_dark
                        : R.drawable.bg_giftpanel_bottom_diamond_fortune_4;
            } else {
                // >= 5
                res = bNightMode ? R.drawable.bg_giftpanel_bottom_diamond_fortune_5_dark
                        : R.drawable.bg_giftpanel_bottom_diamond_fortune_5;
            }

            return res;
        }

        /**
         * Text colour uses the same position tiers as getItemBackgroundRes, with a day and a night
         * colour for each tier.
         */
        private int getItemTextColorRes(final int position, boolean bNightMode) {
            int res;
            if (position == 0) {
                res = bNightMode ? R.color.color_ffffff : R.color.color_999999;
            } else if (position == 1) { // 2
                res = bNightMode ? R.color.color_2AD9C9 : R.color.color_139E91;
            } else if (position == 2) { // 3
                res = bNightMode ? R.color.color_5BC8FB : R.color.color_2782AD;
            } else if (position == 3) { // 4
                res = bNightMode ? R.color.color_FC6C6E : R.color.color_B62F31;
            } else {
                // >= 5
                res = bNightMode ? R.color.color_ECBD55 : R.color.color_86610F;
            }

            return res;
        }

        @Override
        public CountItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gift_count_choice_item, parent, false);

            return new CountItemViewHolder(view);
        }

        /**
         * @param counts  礼物数量列表
         * @param giftId  礼物Id
         * @param game    是否带玩法 6 的礼物
         * @param count   默认选择数
         * @param srcType 1 普通礼物，2 背包礼物，4 定制礼物
         */
        public void setCounts(ArrayList<Integer> counts, int giftId, boolean game, int count, int srcType) {
            // The custom option is recomputed on every call from the catalogue's iCustomNum. An
            // unknown gift id therefore never gets the -1024 entry.
            hasCustomOption = false;
            GiftItem giftItem = GiftManager.Companion.getInstance().getGiftItem(giftId);
            if (null != giftItem) {
                if (giftItem.iCustomNum == 1) {
                    hasCustomOption = true;
                }
            }
            this.giftId = giftId;
            this.enabled = game;
            // The selected count is stored as given, even when it is not in the list. In that case
            // no item is highlighted until the user picks one.
            this.selectedCount = count;
            this.counts.clear();
            if (counts != null) {
                this.counts.addAll(counts);
            }
            if (hasCustomOption) {
                this.counts.add(-1024);
            }
            this.sourceType = srcType;
            notifyDataSetChanged();
        }

        private void selectCount(Integer count, int position) {

            // Finds the old highlighted position so that only the two affected rows are rebound.
            // If the old value is no longer listed, position 0 is refreshed instead.
            int prevSelected = 0;
            for (int i = 0; i < counts.size(); i++) {
                if (counts.get(i) == selectedCount) {
                    prevSelected = i;
                    break;
                }
            }
            selectedCount = count;
            // The sentinel translates to customCount before storing, so the stores never receive
            // -1024.
            int giftCount = count == -1024 ? customCount : count;
            if (sourceType == 1) {
                GiftSelected.getInstance().setGiftNumber(giftId, giftCount);
                // Only ordinary gifts post the "gift_count_select" message-bus event after saving
                // the number.
                NiMoMessageBus.getInstance().getOrCreateObservable("gift_count_select", Boolean.class).setValue(true);
            } else if (sourceType == 2) {
                PackageViewModel.getPackageModel().setSendAmount(giftCount);
            } else if (sourceType == 4) {
                CustomGiftSelected.Companion.getInstance().setGiftCount(giftId, giftCount);
            }

            notifyItemChanged(prevSelected);
            notifyItemChanged(position);

            if (itemClickListener != null) {
                itemClickListener.onItemSelected(position);
            }
        }
    }

    /**
     * The item layout's root view must itself be a TextView, because the constructor casts the
     * view directly.
     */
    public static class CountItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public CountItemViewHolder(View v) {
            super(v);
            textView = (TextView) v;
        }
    }

    /**
     * Receives the adapter position of each new selection. The constructor wires it to
     * smoothScrollToPosition.
     */
    public interface ClickListener {
        void onItemSelected(int position);
    }

    public interface OnGiveClickListener {
        void onGive();

        void onGiveCustom();
    }

    public interface OnDiamondEntranceClickListener {
        void onEntranceClick();
    }

    /**
     * Source-retention marker for the from argument of onPackageGive. It declares no allowed
     * values, so nothing is checked at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PackageGiveFrom {

    }

    public interface OnPackageGiveClickListener {
        /**
         * @param from 0 背包礼物，1 送礼按钮使用背包，2 定制礼物使用背包
         */
        void onPackageGive(@PackageGiveFrom int from);

        void onPropsGive();

        void onActivateCustomGift();

        void onPkRidicule();
    }

    /**
     * Reuses a dialog already added under the tag, otherwise adds a new GiftCountEditDialog with
     * commitAllowingStateLoss. Both cases receive the confirm listener. A newly added fragment has
     * no Dialog yet, so it is not shown directly here. Nothing happens when the context is not a
     * FragmentActivity.
     */
    private void showCountEditDialog(GiftCountEditDialog.ConfirmListener confirmListener) {
        if (getContext() instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) getContext();
            FragmentManager fm = activity.getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag("gift_count_edit_dialog");
            if (fragment instanceof GiftCountEditDialog == false) {
                fragment = new GiftCountEditDialog();
                fm.beginTransaction().add(fragment, "gift_count_edit_dialog").commitAllowingStateLoss();
            }
            final GiftCountEditDialog dialog = (GiftCountEditDialog) fragment;
            dialog.setConfirmListener(confirmListener);
            if (dialog.getDialog() != null) {
                dialog.getDialog().show();
            }
        }
    }
}
