/*
 * Sends a gift from the current user in a live room and reacts to the outcome. The public entry
 * points all lead into sendGiftWithCallbacks. It first checks login and rejects one gift play
 * type. For pay type 0 it then checks the local coin or diamond balance before anything goes over
 * the network, and a diamond shortfall opens a recharge dialog instead of sending. Otherwise the
 * request goes through the IGiftModel module, and its success or error consumer deducts the local
 * balance, posts event-bus events, shows toasts and records tracking events. Each request's
 * Disposable is kept in one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.event.GiftCostFailEvent;
import com.dallevex.nimo.livingroom.event.GiftCostSuccessEvent;
import com.dallevex.nimo.event.GiftDialogShowEvent;
import com.dallevex.nimo.livingroom.event.GiftPayError;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.manager.chatGreetManager.ChatGreetRoomManager;
import com.dallevex.nimo.livingroom.model.IGiftModel;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.payment.charge.ui.activity.UserAccountActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.network.api.ErrorCode;
import huya.com.nimoarch.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GiftViewModel  extends BaseViewModel{
    /**
     * Holds every pending gift request; once onCleared has disposed it, RxJava disposes any
     * Disposable added afterwards at once, so a send started on a cleared view model gets no
     * callbacks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shortcut with an empty tag string, pay type 0 (so the local balance pre-check runs) and no
     * dialog callbacks.
     */
    public void sendGift(Context context, final RoomBean roomBean, final GiftItem item, final int itemCount, final boolean isQuickGift){
        sendGiftWithTag(context,roomBean,item,itemCount,"",0,isQuickGift);
    }

    /**
     * Passes both dialog callbacks as null, so confirming the recharge dialog falls back to
     * opening UserAccountActivity.
     */
    public void sendGiftWithTag(Context context, final RoomBean roomBean, final GiftItem item, final int itemCount, final String strParam, final int giftPayType, final boolean isQuickGift){
        sendGiftWithCallbacks(context,roomBean,item,itemCount,strParam,giftPayType,isQuickGift,null,null);
    }

    /**
     * A null room or gift returns with no feedback at all, while the other early exits post a
     * GiftPayError, show a toast, or both. Context must be an Activity whenever the diamond dialog
     * can appear.
     */
    public void sendGiftWithCallbacks(final Context context, final RoomBean roomBean, final GiftItem item, final int itemCount, final String strParam, final int giftPayType, final boolean isQuickGift, final Consumer<String> onCancelCallback, final Consumer<String> onRechargeCallback) {
        if (roomBean == null || item == null) {
            return;
        }
        // A failed login check posts GiftPayError(3) and stops before any balance check; the
        // boolean argument is true only for business type 1.
        if (!LivingRoomUtil.checkLogin(context,"live_gift",roomBean.getBusinessType() == 1,51)){
            EventBusManager.post(new GiftPayError(3));
            return;
        }
        boolean isUniversal = item.tGiftPlay != null && item.tGiftPlay.iPlay == 4;
        if (isUniversal){
            // gifts of play type 4 cannot be sent here
            ToastUtil.showShort(R.string.sportcar_fragment_tip3);
            return;
        }
        // Totals are unit price times count in int arithmetic, e.g. 30 diamonds per item with
        // itemCount 5 gives 150.
        final int diamondCost = item.iCostDiamond * itemCount;
        final int coinCost = item.iCostCoin * itemCount;
        // Only pay type 0 gets this client-side check; every other type goes straight to the
        // server. Coins are checked first, so a gift priced in both coins and diamonds only has
        // its coins checked.
        if (giftPayType == 0){
            if (coinCost > 0){
                if (BalanceManager.getInstance().getCoin() < coinCost) {
                    ToastUtil.showShort(R.string.live_coinsend_fail);
                    EventBusManager.post(new GiftPayError(1));
                    return;
                }
            }
            else if (diamondCost > 0){
                // The dialog opens only when both the diamond and the RDiamond balance are below
                // the cost; either one covering it lets the send go ahead.
                if (BalanceManager.getInstance().getDiamond() < diamondCost && BalanceManager.getInstance().getRDiamond() < diamondCost) {

                    EventBusManager.post(new GiftPayError(2));
                    // The shortfall shown counts only the diamond balance: a cost of 150 with 100
                    // diamonds and 40 RDiamonds shows 50.
                    String s = String.format(ResourceUtils.getString(R.string.gift_tips_dialog_charge_message),
                            String.valueOf(diamondCost - BalanceManager.getInstance().getDiamond()));

                    // Colors only the first run of digits found in the formatted message; if none
                    // is found, the text stays plain.
                    Pattern p = Pattern.compile("\\d+");
                    Matcher m = p.matcher(s);
                    SpannableString spannableString = new SpannableString(s);
                    if (m.find()) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffc000"));
                        spannableString.setSpan(colorSpan, m.start(), m.end(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The cast throws ClassCastException when context is not an Activity.
                    new CommonTextDialog((Activity)context)
                            .setConfirmText(ResourceUtils.getString(  R.string.recharge_now))
                            .setCancelText(ResourceUtils.getString(R.string.cancel))
                            .setContent(spannableString).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onCancelClick(BaseCommonDialog dialog, View v) {
                            if (onCancelCallback != null) {
                                // Callback exceptions are caught and printed, so the tracking,
                                // dismiss and GiftDialogShowEvent below still run.
                                try {
                                    onCancelCallback.accept("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (roomBean.getBusinessType() == 2) {
                                DataTrackerManager.getInstance().onEvent("show_giftshop_popup_cancle_click", null);
                            }
                            DataTrackerManager.getInstance().onEvent("giftshop_popup_cancle_click", null);
                            dialog.dismissDialog();
                            EventBusManager.post(new GiftDialogShowEvent(1));
                        }

                        @Override
                        public void onConfirmClick(BaseCommonDialog dialog, View v) {
                            // A recharge callback replaces the default UserAccountActivity launch,
                            // whereas the cancel callback only adds to the default handling.
                            if (onRechargeCallback != null) {
                                try {
                                    onRechargeCallback.accept("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                UserAccountActivity.startFromSource(context, "give_gift_lack_of_money_charge", roomBean.getBusinessType());
                            }
                            if (roomBean.getBusinessType() == 2) {
                                DataTrackerManager.getInstance().onEvent("show_giftshop_popup_charge_click", null);
                            }
                            DataTrackerManager.getInstance().onEvent("giftshop_popup_charge_click", null);
                            dialog.dismissDialog();
                            EventBusManager.post(new GiftDialogShowEvent(1));
                        }
                    }).setCancelable(true).showDialog();
                    if (roomBean.getBusinessType() == 2) {
                        DataTrackerManager.getInstance().onEvent("show_giftshop_popup_shown", null);
                    }
                    DataTrackerManager.getInstance().onEvent("giftshop_popup_shown", null);


                    // Pending tracking IDs are looked up by anchor ID. For each one found, an
                    // event is sent and then that whole map is cleared, not just this anchor's
                    // entry, so a pending ID is reported at most once.
                    String nimoId = LivingRoomManager.getInstance().getChargeEventIds().get(roomBean.getAnchorId());
                    String nrologId = LivingRoomManager.getInstance().getGiftResultEventIds().get(roomBean.getAnchorId());
                    String niupId = LivingRoomManager.getInstance().getExtraGiftResultEventIds().get(roomBean.getAnchorId());
                    if (nimoId != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("type", "charge");
                        DataTrackerManager.getInstance().onEvent(nimoId, map);
                        LivingRoomManager.getInstance().getChargeEventIds().clear();
                    }

                    if (nrologId != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("result", "fail");
                        DataTrackerManager.getInstance().onEvent(nrologId, map);
                        LivingRoomManager.getInstance().getGiftResultEventIds().clear();
                    }

                    if (niupId != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("result", "fail");
                        DataTrackerManager.getInstance().onEvent(niupId, map);
                        LivingRoomManager.getInstance().getExtraGiftResultEventIds().clear();
                    }

                    // Returns without sending; the dialog's buttons carry the rest of the flow.
                    return;
                }
            }
        }

        // Reached for pay type 0 when the balance suffices or the gift costs nothing, and always
        // for other pay types; the two consumers handle the server reply and a transport error
        // respectively.
        Disposable disposable = getModule(IGiftModel.class).sendGift(roomBean, UserMgr.getInstance().getUserInfo(), item, itemCount, strParam, giftPayType, new Consumer<GiftConsumeRsp>() {
            public void accept(GiftConsumeRsp rsp) throws Exception {
                // A null response ends silently, with no event, toast or tracking.
                if(rsp == null){
                    return;
                }
                int respCode = rsp.iPayRespCode;
                LogManager.d("GiftViewModel", "pay code : " + respCode);
                if (respCode == 0) {
                    String result = "";
                    // Local balances are deducted without reloading for every pay type except 1,
                    // which leaves result empty; a gift with neither coin nor diamond cost also
                    // leaves it empty.
                    if (giftPayType != 1){
                        if (coinCost > 0){
                            BalanceManager.getInstance().costCoin(coinCost);
                            result = "1";
                        }
                        else if (diamondCost > 0){
                            // RDiamond pays only when it covers the whole cost; otherwise the
                            // whole cost comes off diamonds, never a split. With a cost of 150,
                            // 200 RDiamonds are used, but with 100 RDiamonds the diamonds pay.
                            if (diamondCost <= BalanceManager.getInstance().getRDiamond()){
                                BalanceManager.getInstance().costRDiamond(diamondCost);
                            }
                            else {
                                BalanceManager.getInstance().costDiamond(diamondCost);
                            }

                            result = "2";
                        }
                        else if (giftPayType == 1){
                            result = "3";
                        }
                    }
                    EventBusManager.post(new GiftCostSuccessEvent(rsp, item.getIGiftId(), giftPayType));

                    // After a successful gift, if the gift push theme is off, subscribes to the
                    // Firebase topic and writes the matching preference flag.
                    if (!TopSubscriptionConfig.isGiftThemeEnabled()) {
                        FirebaseMessaging.getInstance().subscribeToTopic("android_push_theme_gift");
                        SharedPreferenceManager.WriteBooleanPreferences("android_push_theme", "android_push_theme_gift", true);
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("result", result);
                    map.put("gift_name", item.getSGiftName());
                    map.put("number", String.valueOf(rsp.iItemCount));
                    if (roomBean.getBusinessType() == 2) {
                        // Link status 0, 1 and 2 map to situation values; any other status leaves
                        // the key out of the map.
                        if (LivingShowLinkManager.getInstance().getLinkStatus() == 0) {
                            map.put("situation", "normal");
                        } else if (LivingShowLinkManager.getInstance().getLinkStatus() == 1) {
                            map.put("situation", "connect");
                        } else if (LivingShowLinkManager.getInstance().getLinkStatus() == 2) {
                            map.put("situation", "pk");
                        }

                        DataTrackerManager.getInstance().onEvent("show_giftshop_give_success", map);
                    }
                    map.put("type", roomBean.getBusinessType() == 2 ? "show" : "game");
                    DataTrackerManager.getInstance().onEvent("giftshop_give_success", map);

                    // isQuickGift only changes tracking; the send itself is the same.
                    if (isQuickGift){
                        Map<String, String> quick = new HashMap<>();
                        quick.put("type", "logined");
                        quick.put("status", "success");
                        DataTrackerManager.getInstance().onEvent("starshow_quickgift_click", quick);
                    }

                    if (roomBean.getBusinessType() == 2) {
                        Map<String, String> live = new HashMap<>();
                        live.put("giftid", String.valueOf(item.getIGiftId()));
                        DataTrackerManager.getInstance().onEvent("starshow_live_gift_success", live);
                    }

                    // Records in ChatGreetRoomManager that a gift was sent for this room ID.
                    ChatGreetRoomManager.setGiftSent(roomBean.getId(), true);
                } else if (respCode == 507) {
                    ToastUtil.showShort(String.format(ResourceUtils.getString(R.string.sportcar_fragment_tip4), String.valueOf(rsp.iMaxNum)));
                    return;
                } else {
                    // 503 reloads the balance for the current user; 524 and 525 also post
                    // GiftCostFailEvent carrying the tag string and pay type.
                    if (respCode == 503) {
                        BalanceManager.getInstance().loadBalance(UserMgr.getInstance().getUserInfo());
                    } else if (respCode == 524 || respCode == 525) {
                        EventBusManager.post(new GiftCostFailEvent(item.getIGiftId(), giftPayType, strParam));
                    }
                    // Every other non-zero code, 503, 524 and 525 included, posts GiftPayError(4)
                    // with the code as its reason, unlike the transport-error path, which sets no
                    // reason.
                    GiftPayError event = new GiftPayError(4);
                    event.setReason(respCode);
                    EventBusManager.post(event);

                    showPayErrorToast(respCode);

                    HashMap<String, String> map = new HashMap<>();
                    map.put("reason", String.valueOf(respCode));
                    if (roomBean.getBusinessType() == 2) {
                        DataTrackerManager.getInstance().onEvent("show_giftshop_give_fail", map);
                    }
                    DataTrackerManager.getInstance().onEvent("giftshop_give_fail", map);
                    if (isQuickGift){
                        Map<String, String> quick = new HashMap<>();
                        quick.put("type", "logined");
                        quick.put("status", String.valueOf(respCode));
                        DataTrackerManager.getInstance().onEvent("starshow_quickgift_click", quick);
                    }
                    if (roomBean.getBusinessType() == 2) {
                        Map<String, String> live = new HashMap<>();
                        live.put("reason", String.valueOf(respCode));
                        DataTrackerManager.getInstance().onEvent("starshow_live_gift_fail", live);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // ErrorCode.fromThrowable derives the code used in the log and the tracking
                // reason. The toast here is always the generic one, and no balance reload or
                // GiftCostFailEvent happens.
                LogManager.d("GiftViewModel", "pay error 1 code : " + ErrorCode.fromThrowable(throwable));
                EventBusManager.post(new GiftPayError(4));
                ToastUtil.showShort(R.string.gift_consume_failed);
                HashMap<String, String> map = new HashMap<>();
                map.put("reason", String.valueOf(ErrorCode.fromThrowable(throwable)));
                if (roomBean.getBusinessType() == 2) {
                    DataTrackerManager.getInstance().onEvent("show_giftshop_give_fail", map);
                }
                DataTrackerManager.getInstance().onEvent("giftshop_give_fail", map);
            }
        });
        if (disposables != null){
            disposables.add(disposable);
        }
    }

    /**
     * 503, 524 and 515 get specific messages, 512 and 525 get none, and every other code gets the
     * generic failure text; 507 never reaches here because the caller returns first.
     */
    private static void showPayErrorToast(int respCode) {
        if (respCode == 503) {
            ToastUtil.showShort(R.string.gift_payrespcode_notenoughmoney);
        } else if (respCode == 524) {
            ToastUtil.showShort(R.string.baggage_gift_expired);
        } else if (respCode == 515) {
            ToastUtil.showShort(R.string.gift_consume_black_list);
        } else if (respCode != 512 && respCode != 525) {
            // 512 and 525 show no toast
            ToastUtil.showShort(R.string.gift_consume_failed);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing drops pending gift callbacks, so no toast, event or balance change follows
        // once the view model is cleared.
        if (disposables != null){
            disposables.dispose();
        }
    }
}
