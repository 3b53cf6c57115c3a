/*
 * Static pre-send checks for gifting; each returns true when the condition is met, or false after
 * showing feedback to the user. Chip and diamond shortages open a recharge dialog, coin and
 * backpack shortages show a toast, an F-coin shortage opens a custom three-button dialog, and
 * checkSelfGift rejects gifts to oneself or to nobody. The chip, diamond, coin and F-coin checks
 * also post GiftPayError on the event bus, with 2 for the chip and diamond checks and 1 for the
 * coin and F-coin checks. Dialog checks cast their Context to Activity, so callers must pass one.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.GiftDialogShowEvent;
import com.dallevex.nimo.gift.event.GiftPayError;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GiftBalanceTipHelper {

    /**
     * 检查余额够不够 如果不够 弹出对话框充值
     */
    public static boolean checkChipsEnough(Context context, final RoomBean roomBean, int price) {
        // A price of 0 or less always passes. For example, a price of 100 with 40 chips fails, and
        // the dialog reports 60.
        if (price > 0 && BalanceManager.getInstance().getChips() < price) {
            EventBusManager.postIfHasSubscriber(new GiftPayError(2));
            //展示充值提醒
            SpannableString message = buildHighlightedMessage(price, R.string.gift_beans_notenough, BalanceManager.getInstance().getChips());
            // The Activity cast is a precondition; any other Context type fails here.
            CommonTextDialog commonTextDialog = new CommonTextDialog((Activity) context);
            commonTextDialog.setPositiveText(ResourceUtils.getString2(R.string.recharge_now))
                    .setNegativeText(ResourceUtils.getString2(R.string.cancel))
                    .setMessage(message)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            // Only the cancel path posts GiftDialogShowEvent(1); the recharge path
                            // opens the account page without posting it.
                            dialog.dismiss();
                            // 礼物弹框被Dismiss后的事件
                            EventBusManager.postIfHasSubscriber(new GiftDialogShowEvent(1));
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            // The chip flow opens the account page with accountType 3, while the
                            // diamond flow uses 0.
                            bundle.putInt("accountType", 3);
                            bundle.putString("from", "give_gift_lack_of_money_charge");
                            bundle.putInt("businessFrom", roomBean.getBusinessType());
                            bundle.putString("resource", "charge");
                            PageFly.startPageWithExtras(context, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                        }
                    }).setCancelable(true).show();
            // Returns at once; the user's choice in the dialog is handled later by the listener
            // and does not change this result.
            return false;
        }
        return true;
    }

    public static boolean checkCoinEnough(int coin) {
        // A coin cost of 0 or less passes; a shortage shows a toast and posts GiftPayError(1),
        // with no dialog.
        if (coin > 0 && BalanceManager.getInstance().getCoin() < coin) {
            ToastUtil.showShortResource(R.string.live_coinsend_fail);
            EventBusManager.postIfHasSubscriber(new GiftPayError(1));
            return false;
        }
        return true;
    }

    public static boolean checkDiamondEnough(Context context, final RoomBean roomBean, int diamond, final Consumer cancelCallBack, final Consumer rechargeCallBack) {
        // Fails only when each balance, diamond and RDiamond, is below the cost on its own; the
        // two are not summed. For example, a cost of 50 with 30 diamonds and 60 RDiamonds passes.
        // The shortfall shown uses the diamond balance only, so 50 - 30 = 20.
        if (diamond > 0 && BalanceManager.getInstance().getDiamond() < diamond && BalanceManager.getInstance().getRDiamond() < diamond) {
            EventBusManager.postIfHasSubscriber(new GiftPayError(2));
            SpannableString message = buildHighlightedMessage(diamond, R.string.gift_tips_dialog_charge_message
                    , BalanceManager.getInstance().getDiamond());
            CommonTextDialog commonTextDialog = new CommonTextDialog((Activity) context);
            commonTextDialog.setPositiveText(ResourceUtils.getString2(R.string.recharge_now))
                    .setNegativeText(ResourceUtils.getString2(R.string.cancel))
                    .setMessage(message)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            // Both callbacks are optional; an exception from one is printed and
                            // swallowed, so tracking, dismiss and the event still run.
                            if (null != cancelCallBack) {
                                try {
                                    cancelCallBack.accept("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Business type 2 gets an extra tracking event on top of the generic
                            // one, and the same pattern repeats for charge clicks and for the
                            // popup being shown.
                            if (roomBean.getBusinessType() == 2) {
                                DataTrackerManager.getInstance().track("show_giftshop_popup_cancle_click", null);
                            }
                            DataTrackerManager.getInstance().track("giftshop_popup_cancle_click", null);
                            dialog.dismiss();
                            // 礼物弹框被Dismiss后的事件
                            EventBusManager.postIfHasSubscriber(new GiftDialogShowEvent(1));
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            // A supplied rechargeCallBack replaces the default navigation to the
                            // account page.
                            if (null != rechargeCallBack) {
                                try {

                                    rechargeCallBack.accept("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("accountType", 0);
                                bundle.putString("from", "give_gift_lack_of_money_charge");
                                bundle.putInt("businessFrom", roomBean.getBusinessType());
                                bundle.putString("resource", "charge");
                                PageFly.startPageWithExtras(context, "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
                            }
                            if (roomBean.getBusinessType() == 2) {
                                DataTrackerManager.getInstance().track("show_giftshop_popup_charge_click", null);
                            }

                            DataTrackerManager.getInstance().track("giftshop_popup_charge_click", null);
                            dialog.dismiss();

                            // 礼物弹框被Dismiss后的事件
                            EventBusManager.postIfHasSubscriber(new GiftDialogShowEvent(1));
                        }
                    }).setCancelable(true).show();
            if (roomBean.getBusinessType() == 2) {
                DataTrackerManager.getInstance().track("show_giftshop_popup_shown", null);
            }

            DataTrackerManager.getInstance().track("giftshop_popup_shown", null);
            // Each of the three LivingRoomManager maps can hold an event name keyed by anchor id;
            // each one found is tracked once with its own parameters.
            String showBalanceEvent = (String) LivingRoomManager.getInstance().getRoomTagMap().get(roomBean.getAnchorId());
            String showUserEvent = (String) LivingRoomManager.getInstance().getUserMap().get(roomBean.getAnchorId());
            String showSessionEvent = (String) LivingRoomManager.getInstance().getSessionMap().get(roomBean.getAnchorId());
            if (showBalanceEvent != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", "charge");
                // Business type 1 is reported as "game", and every other type as "show".
                hashMap.put("from", roomBean.getBusinessType() == 1 ? "game" : "show");
                hashMap.put("udbid", String.valueOf(roomBean.getAnchorId()));
                DataTrackerManager.getInstance().track(showBalanceEvent, hashMap);
                // Clearing empties the whole map, not only this anchor's entry, so the event fires
                // at most once until the map is filled again.
                LivingRoomManager.getInstance().getRoomTagMap().clear();
            }
            if (showUserEvent != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("result", "fail");
                DataTrackerManager.getInstance().track(showUserEvent, hashMap);
                LivingRoomManager.getInstance().getUserMap().clear();
            }
            if (showSessionEvent != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("result", "fail");
                DataTrackerManager.getInstance().track(showSessionEvent, hashMap);
                LivingRoomManager.getInstance().getSessionMap().clear();
            }

            return false;
        }
        return true;
    }

    /**
     * An F-coin cost of 0 or less passes. On a shortage the dialog is shown, GiftPayError(1) is
     * posted, and false is returned whatever button is pressed later.
     */
    public static boolean checkFCoinEnough(Context context, int fCoin, String fCoinUrl) {
        if (fCoin > 0 && BalanceManager.getInstance().getFCoin() < fCoin) {
            // fCoin 不足时弹出提示框（关闭、获取、使用钻石代替）

            final BaseDialog dialog = new BaseDialog((Activity) context) {

                private void onCloseClick(View view) {
                    dismiss();
                }

                private void onUseDiamondClick(View view) {
                    // Saves the preference and closes the dialog; the current send has already
                    // returned false, so the preference applies only to later checks.
                    SharedPreferenceManager.putBoolean("living_preference", "use_diamond_instead", Boolean.TRUE);
                    dismiss();
                }

                private void onObtainClick(String fCoinUrl, Activity activity, View view) {
                    // Adds the current anchor id, room id and anchor country code to fCoinUrl as
                    // query values, each turned into a string by concatenating it with "".
                    String jumpUrl = new JsUrlBuilder().startUrl(fCoinUrl).append("_anchorId", LivingRoomManager.getInstance().getCurrentAnchorId() + "")
                            .append("_roomId", LivingRoomManager.getInstance().getCurrentRoomId() + "")
                            .append("_anchorCountryCode", LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().anchorCountryCode + "")
                            .build();

                    // Needs the activity to be a FragmentActivity, because the web view is shown
                    // through its support fragment manager.
                    LivingWebViewDialogManager.getInstance().showBottomWebView(
                            ((FragmentActivity) activity).getSupportFragmentManager(), jumpUrl, "f_coin_obtain_tag");
                    dismiss();
                }

                @Override
                protected View createView(Activity activity, LayoutInflater inflater) {
                    BaseDialog alertDialog = this;
                    int layoutId = R.layout.f_coin_dialog_not_enough;
                    // Inflated with no parent, so the root's layout params from the XML are not
                    // applied.
                    View view = inflater.inflate(layoutId, null);
                    ImageView imageView = view.findViewById(R.id.dialog_clock);
                    imageView.setOnClickListener(view1 -> onCloseClick(view1));
                    TextView obtainBtn = view.findViewById(R.id.btn_obtain);
                    obtainBtn.setOnClickListener(view12 -> onObtainClick(fCoinUrl, activity, view12));
                    TextView btnUseDiamondInstead = view.findViewById(R.id.btn_use_diamond_instead);
                    btnUseDiamondInstead.setOnClickListener(view13 -> onUseDiamondClick(view13));
                    return view;
                }
            };
            dialog.show();
            EventBusManager.postIfHasSubscriber(new GiftPayError(1));
            return false;
        }
        return true;
    }

    /**
     * 检查背包道具是否够
     */
    public static boolean checkBackpackEnough(int giftId, int num) {
        // Fails only when the requested count is above the held amount; an equal count passes. For
        // example, asking for 5 when holding 5 succeeds.
        int backpackGiftNum = PackageViewModel.getPackageModel().getAmountByGiftId(giftId);
        if (num > backpackGiftNum) {
            ToastUtil.showShortResource(R.string.backpack_notenough_tip);
            return false;
        }
        return true;

    }

    public static boolean checkSelfGift(RoomBean roomBean, HashSet giftUserSet) {
        // Rejects the send when exactly one recipient is selected and it is the current user, or
        // when the room's anchor is the current user and templateType is not 3. A null set skips
        // both recipient-set checks.
        if ((giftUserSet != null && giftUserSet.size() == 1 && GiftSelected.getInstance().isUserSelected(UserMgr.getInstance().getUdbUserId()))
                || (roomBean.getAnchorId() == UserMgr.getInstance().getUdbUserId() && roomBean.templateType != 3)) {//选中或者给主播送
            ToastUtil.showShortResource(R.string.voice_send_himself);
            return false;
        } else if (giftUserSet != null && giftUserSet.size() == 0) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.voiceroom_gift_sent_fail_no_user));
            return false;
        }
        return true;
    }

    private static SpannableString buildHighlightedMessage(int price, int middleMessageRes, long chips) {
        // The shortfall is price minus balance, as a long, formatted into the string resource. For
        // example, a price of 100 with 40 chips inserts "60".
        String msg = String.format(ResourceUtils.getString2(middleMessageRes), String.valueOf(price - chips));
        Pattern numPattern = Pattern.compile("\\d+");
        Matcher matcher = numPattern.matcher(msg);
        SpannableString message = new SpannableString(msg);
        // Colors the first run of digits in the final text; this is the shortfall only when the
        // template puts no digits before it.
        if (matcher.find()) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffc000"));
            message.setSpan(foregroundColorSpan, matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }
}
