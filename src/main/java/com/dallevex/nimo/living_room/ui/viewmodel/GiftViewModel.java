/*
 * Sends gifts from a live room and reflects each outcome in local balances, EventBus events,
 * toasts and tracking. The overloads sendGift, sendGiftWithSource and sendGiftWithType all funnel
 * into sendGiftInternal, and backpack items go through sendPackageGift. Both paths check the room,
 * login and self-gifting, work out the recipient count and run a balance check unless the user is
 * on a whitelist. They then call consumeGift once per recipient, or once with uid 0 and an
 * optional linked-user list. consumeGift subscribes to giftModel.sendGift, and its subscriptions
 * are collected in disposables, which onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.gift.GiftAnchorPkHelper;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.event.GiftCostFailEvent;
import com.dallevex.nimo.gift.event.GiftCostSuccessEvent;
import com.dallevex.nimo.gift.event.GiftPayError;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.GiftBalanceTipHelper;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.IGiftModel;
import com.dallevex.nimo.repository.living_room.model.impl.GiftModelImpl;
import com.dallevex.nimo.usersystem.manager.ThirdChargeMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.entity.jce.GiftPlay;

import huya.com.network.api.ErrorCode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class GiftViewModel extends ViewModel {

    /**
     * Every request subscription from consumeGift lands here, so that clearing the ViewModel stops
     * pending responses from reaching the callbacks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private IGiftModel giftModel = new GiftModelImpl();

    /**
     * Static, package-visible entry to the failure toasts. costChips only matters for code 503
     * with payType 0.
     */
    static void handleConsumeError(int errCode, int payType, int costChips) {
        showConsumeFailToast(errCode, payType, costChips);
    }

    /**
     * Picks one balance check from payType and the per-send totals. Under payType 0 the order is
     * coin, then diamond, then chips, so a gift priced in both coin and diamond is only checked
     * against coin. Only the diamond checks receive the success and fail callbacks. Any case that
     * matches no branch passes, for example payType 2, or payType 0 with every cost at 0.
     */
    private boolean checkBalanceTip(Context context, RoomBean roomBean, GiftItem giftItem, int payType, int costDiamond, int costCoin, int costBean, int costFCoin, int fixedCount, Consumer success, Consumer fail) {
        if (payType == 1) {
            // fixedCount is the number of items across all recipients, not a currency amount.
            return GiftBalanceTipHelper.checkBackpackEnough(giftItem.iGiftId, fixedCount);
        } else if (payType == 0) {
            if (costCoin > 0) {
                return GiftBalanceTipHelper.checkCoinEnough(costCoin);
            } else if (costDiamond > 0) {
                return GiftBalanceTipHelper.checkDiamondEnough(context, roomBean, costDiamond, success, fail);
            } else if (costBean > 0) {
                return GiftBalanceTipHelper.checkChipsEnough(context, roomBean, costBean);
            }
        } else if (payType == 3) {
            if (costBean > 0) {
                return GiftBalanceTipHelper.checkChipsEnough(context, roomBean, costBean);
            }
        } else if (payType == 6) {
            if (costFCoin > 0) {
                // giftSource here is the public field, not the giftSource argument of the send
                // methods. It must be set on the ViewModel before sending for this check to see
                // it.
                return GiftBalanceTipHelper.checkFCoinEnough(context, costFCoin, giftSource);
            }
        } else if (payType == 8 || payType == 11) {
            if (costDiamond > 0) {
                return GiftBalanceTipHelper.checkDiamondEnough(context, roomBean, costDiamond, success, fail);
            }
        }

        // Reaching this line means no check applied, so the send goes ahead.
        return true;
    }

    /**
     * Compares the intended recipient against the live room state and files a "send_gift_error"
     * feedback on a mismatch; it never blocks the send. A uid of 0 never triggers the recipient
     * checks, because every inner condition requires uid != 0.
     */
    private void reportGiftFeedback(long uid, RoomBean roomBean, int giftId, String giftName) {
        long currentRoomAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
        RoomBean currentRoomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        int roomType = currentRoomBean.getTemplateType();
        String detail = "送礼对象：" + uid + ",送礼房间主播id：" + roomBean.getAnchorId() + ",当前房间主播id："
                + currentRoomAnchorId + ",当前房间类型:" + roomType + ",礼物id：" + giftId + ",礼物名称：" + giftName
                + ",时间点：" + TimeUtils.formatDefaultDate(System.currentTimeMillis());

        // If the gift's room differs from the current room, the report is sent whatever the uid
        // is, and the recipient checks are skipped.
        if (currentRoomAnchorId != roomBean.anchorId) {
            FeedbackManager.getInstance().sendFeedback("send_gift_error", "送礼房间与当前的房间不一致。" + detail, "log", null, 0, false, null);
        } else {
            // For template type 2 with link mode on, the recipient must be the anchor or a linked
            // user. With link mode off, only the anchor is accepted.
            if (roomType == 2) {
                if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() != 0) { //开启连麦
                    if (uid != 0 && !AudienceLinkManager.Companion.getInstance().hasLinkUser(uid) && uid != currentRoomAnchorId) {
                        FeedbackManager.getInstance().sendFeedback("send_gift_error", "秀场主播开启连麦，收礼用户不是主播也不在麦位上。" + detail, "log", null, 0, false, null);
                    }
                } else {
                    if (uid != 0 && uid != LivingRoomManager.getInstance().getCurrentAnchorId()) {
                        FeedbackManager.getInstance().sendFeedback("send_gift_error", "秀场主播未开启连麦，收礼用户不是主播。" + detail, "log", null, 0, false, null);
                    }
                }
            } else if (roomType == 3) {
                // For template type 3, the recipient must be the anchor or a seated user.
                if (uid != 0 && !LivingAudioManager.getInstance().isUserSeated(uid) && uid != currentRoomAnchorId) {
                    FeedbackManager.getInstance().sendFeedback("send_gift_error", "语音房，收礼用户不是主播也不在麦位上。" + detail, "log", null, 0, false, null);
                }
            } else {
                // Every other template type accepts only the anchor.
                if (uid != 0 && uid != currentRoomAnchorId) {
                    FeedbackManager.getInstance().sendFeedback("send_gift_error", "游戏直播间，收礼用户不是主播。" + detail, "log", null, 0, false, null);
                }
            }
        }
    }

    /**
     * Makes one server request for one recipient, or one for the linked list when touid is 0. The
     * giftSource parameter shadows the field of the same name. The cost values are per recipient,
     * while sTime is shared by every request of one send.
     */
    private void consumeGift(long touid, ArrayList<Long> touidList, RoomBean roomBean, final int giftId, String giftSource, final String giftName, final int count, final String packageId, final int payType, final boolean isQuick, final int costDiamond, final int costCoin, final int costBean, final int costFCoin, final long sTime, final int businessId, boolean useDiamond, boolean useChips, boolean useFCoin, Map extParam) {

        // test comes from an AB flag read once when the ViewModel is built.
        if (test) {
            reportGiftFeedback(touid, roomBean, giftId, giftName);
        }
        LogUtil.infoFormat("GiftViewModel", "giftConsume start roomId=%s anchorUid=%s roomType=%s businessType=%s giftId=%s giftName=%s count=%s channelType=%s payType=%s recipientId=%s recipientList=%s payId=%s quickGift=%s costDiamond=%s costCoin=%s costBean=%s costFCoin=%s extParam=%s",
                roomBean.getId(),
                roomBean.getAnchorId(),
                roomBean.getRoomType(),
                roomBean.getBusinessType(),
                giftId,
                giftName,
                count,
                payType,
                businessId,
                touid,
                touidList,
                packageId,
                isQuick,
                costDiamond,
                costCoin,
                costBean,
                costFCoin,
                extParam);
        Disposable disposable = giftModel.sendGift(roomBean, giftId, giftSource, count, packageId, payType, businessId, touid, touidList, extParam)
                .subscribe(new Consumer<GiftConsumeRsp>() {
                               @Override
                               public void accept(GiftConsumeRsp rsp) {
                                   // A null response is only logged. No balance change, event,
                                   // toast or tracking follows.
                                   if (rsp == null) {
                                       LogUtil.infoFormat("GiftViewModel",
                                               "giftConsume rsp null roomId=%s anchorUid=%s giftId=%s recipientId=%s payId=%s",
                                               roomBean.getId(),
                                               roomBean.getAnchorId(),
                                               giftId,
                                               touid,
                                               packageId);
                                       return;
                                   }
                                  // A code of 0 means success; every other value takes the failure
                                  // branch.
                                  int code = rsp.iPayRespCode;
                                   LogUtil.infoFormat("GiftViewModel",
                                           "giftConsume rsp roomId=%s anchorUid=%s giftId=%s recipientId=%s payId=%s code=%s tips=%s itemCount=%s payType=%s comboScore=%s remainCount=%s maxNum=%s",
                                           roomBean.getId(),
                                           roomBean.getAnchorId(),
                                           giftId,
                                           touid,
                                           packageId,
                                           code,
                                           rsp.sTips,
                                           rsp.iItemCount,
                                           rsp.iPayType,
                                           rsp.iComboScore,
                                           rsp.iBPGiftRemainCount,
                                           rsp.iMaxNum);
                                   if (code == 0) {
                                       int totalCost = 0;
                                       String paytype = "";
                                       // Only one local balance is deducted, chosen in this order:
                                       // backpack (nothing deducted), coin, diamond, chips, FCoin.
                                       // Each success deducts one recipient's share, because
                                       // consumeGift runs once per recipient; for example, 3 items
                                       // at 10 diamonds deduct 30 per request.
                                       if (payType == 1) {
                                           paytype = "3";//背包支付
                                       } else if (costCoin > 0) {
                                           BalanceManager.getInstance().costCoin(costCoin);
                                           totalCost = costCoin;
                                           paytype = "1";
                                       } else if (useDiamond) {
                                           paytype = "2";
                                           totalCost = costDiamond;
                                           // There is no split between the two diamond balances.
                                           // With an R-diamond balance of 20 and a cost of 30, all
                                           // 30 go through costDiamond.
                                           if (costDiamond <= BalanceManager.getInstance().getRDiamond()) {
                                               BalanceManager.getInstance().costRDiamond(costDiamond);
                                           } else {
                                               BalanceManager.getInstance().costDiamond(costDiamond);
                                           }
                                       } else if (useChips) {
                                           paytype = "4";
                                           totalCost = costBean;
                                           BalanceManager.getInstance().costChips(costBean);
                                       } else if (useFCoin) {
                                           paytype = "5";
                                           totalCost = costFCoin;
                                           BalanceManager.getInstance().costFCoin(costFCoin);
                                       }
                                       // 礼物付费余额变动
                                       EventBusManager. postIfHasSubscriber(new GiftCostSuccessEvent(rsp, giftId, payType,  sTime));
                                       // The push topic subscription is repeated after each
                                       // successful request.
                                       TopicSubscribe.getInstance().subscribe("android_push_theme_gift");

                                       // One map feeds several events. The show event below is
                                       // tracked before the later keys are added, and "from" is
                                       // written twice, so the general events carry the current
                                       // page tag, not the normalized one.
                                       HashMap<String, String > param = new HashMap<>();
                                       param.put("result",paytype);
                                       param.put("gift_name",giftName);
                                       param.put("number",String.valueOf(rsp.iItemCount));
                                       if (roomBean.getBusinessType() == 2){
                                           // Only status values 0, 1 and 2 set "situation"; any
                                           // other status leaves the key absent.
                                           if (  AnchorLinkManager.getInstance().getRoomStatus() == 0){
                                               param.put("situation","normal");
                                           }else  if (  AnchorLinkManager.getInstance().getRoomStatus() == 1){
                                               param.put("situation","connect");
                                           }else  if (  AnchorLinkManager.getInstance().getRoomStatus() == 2){
                                               param.put("situation","pk");
                                           }
                                           DataTrackerManager.getInstance().track("show_giftshop_give_success",param);
                                       }
                                       param.put("from" ,LivingRoomManager.getInstance().getNormalizedPageTag());
                                       param.put("datasource" ,LivingRoomManager.getInstance().getRoomTag());
                                       param.put("category_id",String.valueOf(roomBean.getRoomType()));
                                       param.put("stream_id",String.valueOf(roomBean.getId()));
                                       param.put("stream_uid",String.valueOf(roomBean.getAnchorId()));
                                       param.put("gift_id",String.valueOf(giftId));
                                       // Integer division, e.g. totalCost 30 over 3 items gives
                                       // 10. Backpack sends leave totalCost at 0, so price and sum
                                       // are both 0.
                                       param.put("price",String.valueOf((totalCost/rsp.iItemCount)));
                                       param.put("sum",String.valueOf(totalCost));
                                       param.put("type",(roomBean.getBusinessType()==2 ? "show" : "game") );
                                       // The source is target_highvalue_guide for payType 8 and
                                       // liveroom_pat_send for payType 11. Otherwise it is
                                       // sticket_popup when extParam's anchorStickerId equals the
                                       // gift id, and other in the remaining cases. A non-numeric
                                       // sticker id is caught and leaves "source" unset.
                                       if (payType == 8) {
                                           param.put("source" , "target_highvalue_guide" );
                                       } else if (payType == 11) {
                                           param.put("source" , "liveroom_pat_send" );
                                       }else if (extParam != null && extParam.containsKey("anchorStickerId")) {
                                           String stickId = (String) extParam.get("anchorStickerId");
                                           try {
                                               if (Integer.parseInt(stickId) == giftId) {
                                                   param.put("source" , "sticket_popup");
                                               }else {
                                                   param.put("source" , "other");
                                               }
                                           }catch (Exception e){
                                               e.printStackTrace();
                                           }
                                       }else {
                                               param.put("source" , "other");
                                       }
                                       param.put("from" , LivingRoomManager.getInstance().getCurrentPageTag());
                                       param.put("send_id" , String.valueOf(AppProvider.getUserId()) );

                                       // giftshop_give_success is always tracked. trackAll then
                                       // sends a second event named by the business type.
                                       DataTrackerManager.getInstance().track("giftshop_give_success" , param);
                                       if (roomBean.getBusinessType() == 2) {
                                           DataTrackerManager.getInstance().trackAll("send_gift_liveshow",param);
                                       }else {
                                           DataTrackerManager.getInstance().trackAll("market_send_gift",param);
                                       }
                                       // Quick-gift clicks are tracked only for sends flagged
                                       // isQuick.
                                       if (isQuick) {
                                           Map<String, String> map = new HashMap<>();
                                           map.put("type", "logined");
                                           map.put("status", "success");
                                           DataTrackerManager.getInstance().track("starshow_quickgift_click", map);
                                       }

                                       // This check uses the template type, while the other show
                                       // events above use the business type.
                                       if (roomBean.getTemplateType() == 2) {
                                           HashMap<String, String> liveParams = new HashMap<>();
                                           liveParams.put("giftid", String.valueOf(giftId));
                                           DataTrackerManager.getInstance().track("starshow_live_gift_success", liveParams);
                                       }

                                   } else {
                                       // Server tips are shown first, so a failure can produce two
                                       // toasts: the server text plus the one chosen by
                                       // showConsumeFailToast.
                                       if (!TextUtils.isEmpty(rsp.sTips)) {
                                           ToastUtil.showShortText(rsp.sTips);
                                       }

                                       // Code 507 shows the max-count message built from iMaxNum
                                       // and returns at once. It skips GiftPayError,
                                       // showConsumeFailToast and all failure tracking.
                                       if (code == 507) {
                                           ToastUtil.showShortText(String.format(ResourceUtils.getString2(R.string.sportcar_fragment_tip4), String.valueOf(rsp.iMaxNum)));
                                           return;
                                       } else {
                                           // For code 503 the balance is reloaded from the server
                                           // to resync the local copy. Codes 524 and 525 post a
                                           // GiftCostFailEvent without a code, while 529, 531 and
                                           // 537 pass their code along.
                                           if (code == 503) {
                                               BalanceManager.getInstance().loadBalance();
                                           } else if (code == 524 || code == 525) {
                                               EventBusManager. postIfHasSubscriber(new GiftCostFailEvent(giftId, payType, packageId));
                                           } else if (code == 529) {
                                               EventBusManager. postIfHasSubscriber(new GiftCostFailEvent(giftId, payType, packageId, 529));
                                           } else if (code == 531) {
                                               EventBusManager. postIfHasSubscriber(new GiftCostFailEvent(giftId, payType, packageId, 531));
                                           } else if (code == 537) {
                                               EventBusManager. postIfHasSubscriber(new GiftCostFailEvent(giftId, payType, packageId, 537));
                                           }
                                           // Every failure other than 507 reaches this point, and
                                           // subscribers receive GiftPayError(4) with the server
                                           // code attached.
                                           GiftPayError error = new GiftPayError(4);
                                           error.setExtraCode(code);
                                           EventBusManager. postIfHasSubscriber(error);
                                       }

                                       // costBean is passed as costChips, so the chips-specific
                                       // message for 503 depends on the chips cost of one
                                       // recipient.
                                       handleConsumeError(code, payType, costBean);

                                       Map<String, String> param = new HashMap<>();
                                       param.put("reason",String.valueOf(code));
                                       // This business-type check is repeated below, so a
                                       // show-room failure is tracked under three event names with
                                       // the same reason.
                                       if (roomBean.getBusinessType() == 2) {
                                           DataTrackerManager.getInstance().track("show_giftshop_give_fail", param);
                                       }
                                       DataTrackerManager.getInstance().track("giftshop_give_fail", param);
                                       if (isQuick) {
                                           Map<String, String> map = new HashMap<>();
                                           map.put("type", "logined");
                                           map.put("status", String.valueOf(code));
                                           DataTrackerManager.getInstance().track("starshow_quickgift_click", map);
                                       }
                                       if (roomBean.getBusinessType() == 2) {
                                           HashMap<String, String> paramstarshow = new HashMap<>();
                                           paramstarshow.put("reason", String.valueOf(code));
                                           DataTrackerManager.getInstance().track("starshow_live_gift_fail", paramstarshow);
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Transport errors log, show the generic toast and post
                                // GiftPayError(4). The balance is not reloaded, and no tracking is
                                // sent.
                                int code = ErrorCode.fromThrowable(throwable);
                                LogUtil.errorFormat("GiftViewModel",
                                        "giftConsume error roomId=%s anchorUid=%s giftId=%s recipientId=%s payId=%s code=%s message=%s",
                                        roomBean.getId(),
                                        roomBean.getAnchorId(),
                                        giftId,
                                        touid,
                                        packageId,
                                        code,
                                        throwable != null ? throwable.getMessage() : "null");
                                ToastUtil.showShortResource(R.string.gift_consume_failed);
                                EventBusManager. postIfHasSubscriber(new GiftPayError(4));
                            }
                        });

        // The subscription is added after the call, so a response that arrives synchronously has
        // already run by then.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Read once when the ViewModel is built. isTestUser matches the current user id against these
     * entries.
     */
    private final String[] testUids = ABTestManager.getInstance().getLivingSendGiftUidWhiteList();
    /**
     * When the flag is true, every consumeGift call first runs reportGiftFeedback.
     */
    private boolean test = ABTestManager.getInstance().isGiftRecipientCheckEnabled();

    /**
     * Compares the user id, as a string, against each whitelist entry. Any exception, such as a
     * null array throwing a NullPointerException in the loop, is caught and gives false.
     */
    private boolean isTestUser() {
        try {
            String userId = String.valueOf(AppProvider.getUserId());
            for (String testUid : testUids) {
                if (testUid.equals(userId)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps a failure code to a toast. Codes 101, 103, 104, 105 and 107 also log the account out.
     * Codes 512, 529 and 537 show nothing, and any unlisted code gets the generic failure text.
     */
    private static void showConsumeFailToast(int errCode, int payType, int costChips) {
        if (errCode == 101 || errCode == 107
                || errCode == 103 || errCode == 104 || errCode == 105) {
            ToastUtil.showShortText("Token expired");
            AccountMgr.getInstance().logout();

        } else if (errCode == 503) {
            // For 503, payType 0 shows the chips message only when chips were spent and
            // ThirdChargeMgr does not whitelist the user, and the generic not-enough message
            // otherwise. payType 1 shows the backpack message, and any other payType shows no
            // toast.
            if (payType == 0) {
                if (costChips > 0 && !ThirdChargeMgr.getInstance().isWhitelisted()) {
                    ToastUtil.showShortResource(R.string.beangift_notenough);
                } else {
                    ToastUtil.showShortResource(R.string.gift_payrespcode_notenoughmoney);
                }

            } else if (payType == 1) {
                ToastUtil.showShortResource(R.string.backpack_notenough_tip);
            }
        } else if (errCode == 512) {
            // 无需提示
        } else if (errCode == 515) {
            ToastUtil.showShortResource(R.string.gift_consume_black_list);
        } else if (errCode == 529) {
            // 无需提示
        } else if (errCode == 531) {
            ToastUtil.showShortResource(R.string.gift_fail_currentroom);
        } else if (errCode == 537) {
            // 无需提示
        } else if (errCode == 524) {
            ToastUtil.showShortResource(R.string.baggage_gift_expired);
        } else if (errCode == 525) {
            ToastUtil.showShortResource(R.string.backpack_notenough_tip);
        } else if (errCode == 533) {
            ToastUtil.showShortResource(R.string.wealth_family_3553);
        } else if (errCode == 534) {
            //封禁代币代送送礼的用户
            ToastUtil.showShortResource(R.string.bans_currencyagents_donate);
        } else {
            ToastUtil.showShortResource(R.string.gift_consume_failed);
        }
    }

    /**
     * Sends with payType 0, an empty gift source and an empty package id.
     */
    public void sendGift(Context context, RoomBean roomBean, GiftItem giftItem, int count, boolean isQuick, HashSet<Long> touidList, Map extParam) {
        sendGiftWithType(context, roomBean, giftItem, "", count, "", 0, isQuick, touidList, extParam);
    }

    /**
     * Sends with a payType chosen by the caller and an empty package id.
     */
    public void sendGiftWithSource(Context context, RoomBean roomBean, GiftItem giftItem, String giftSource, int count, int payType, boolean isQuick, HashSet<Long> touidList, Map extParam) {
        sendGiftWithType(context, roomBean, giftItem, giftSource,count, "", payType, isQuick, touidList, extParam);
    }

    /**
     * Sends with no success or fail callbacks; those only ever reach the diamond balance check.
     */
    public void sendGiftWithType(Context context, RoomBean roomBean, GiftItem giftItem, String giftSource, final int count, String packageId, int payType, boolean isQuick, HashSet<Long> touidList, Map extParam) {
        sendGiftInternal(context, roomBean, giftItem, giftSource, count, packageId, payType, isQuick, touidList, extParam, null, null);
    }

    /**
     * Validates in this order: nulls, login, play type and self-gifting. It then computes costs,
     * checks the balance and sends. Every early return sends nothing, and only a failed login
     * posts an event.
     */
    public void sendGiftInternal(Context context, RoomBean roomBean, GiftItem giftItem, String giftSource, final int count, String packageId, int payType, boolean isQuick, HashSet<Long> touidList, Map extParam, Consumer success, Consumer fail) {
        //判空检查
        if (roomBean == null || giftItem == null) {
            return;
        }
        // A failed login posts GiftPayError(3). The last argument is passed to the login helper
        // unchanged.
        if (!LivingRoomUtil.ensureLoggedIn(context, "live_gift", roomBean.getBusinessType() == 1, 0x00000fa5)) {
            EventBusManager. postIfHasSubscriber(new GiftPayError(3));
            return;
        }
        GiftPlay plays = giftItem.tGiftPlay;
        // Gifts whose play type is 4 are refused here with a toast and never reach the server.
        if (plays != null && plays.iPlay == 4) {
            ToastUtil.showShortResource(R.string.sportcar_fragment_tip3);
            return;
        }
        if (!GiftBalanceTipHelper.checkSelfGift(roomBean, touidList)) {
            return;
        }

        // For a gift that isPkGift accepts, the recipient count is forced to 1 and a single
        // request goes out with the linked user ids, whatever touidList holds.
        boolean isNobleGift = GiftAnchorPkHelper.INSTANCE.isPkGift(giftItem.iGiftId);
        int touidListSize = 1;
        if (touidList == null || isNobleGift) {
            touidListSize = 1;
        } else {
            touidListSize = touidList.size();
        }

        // Costs here are per recipient (unit price × count). The checks below multiply them by the
        // recipient count; for example, 10 diamonds × 3 items is 30, and with 2 recipients the
        // check sees 60.
        int costDiamond = giftItem.iCostDiamond * count;
        int costCoin = giftItem.iCostCoin * count;
        int costChips = giftItem.iCostBean * count;
        int costFCoin = giftItem.iFCoin * count;
        //检查余额是否足够
        boolean checkDiamond = false;
        boolean checkChips = false;
        boolean checkFCoin = false;
        // Diamonds count unless the send is pay type 3 or 6. Chips and FCoin count when they cost
        // anything or when payType is 3 or 6 respectively. These flags become useDiamond, useChips
        // and useFCoin in consumeGift, although a coin cost still takes precedence there.
        checkDiamond = costDiamond * touidListSize > 0 && payType != 3 && payType != 6;
        checkChips = (costChips * touidListSize > 0) || (payType == 3);
        checkFCoin = (costFCoin * touidListSize > 0) || (payType == 6);
        boolean useDiamond = false;
        // When the FCoin balance covers the full total, the use_diamond_instead preference is
        // reset to false. Otherwise the stored preference decides; for example, a balance of 50
        // against 20 × 3 = 60 reads the preference.
        if (checkFCoin) {
            // 余额足够时不使用钻石代替
            if (costFCoin * touidListSize > 0 && BalanceManager.getInstance().getFCoin() >= costFCoin * touidListSize) {
                SharedPreferenceManager.putBoolean("living_preference", "use_diamond_instead", false);
            } else {
                useDiamond = SharedPreferenceManager.getBoolean("living_preference", "use_diamond_instead", false);
            }

        }


        // 白名单用户跳过余额检查
        if (!isTestUser() && !checkBalanceTip(context, roomBean, giftItem, useDiamond ? 0 : payType, touidListSize * costDiamond, touidListSize * costCoin, touidListSize * costChips, touidListSize * costFCoin, count * touidListSize, success, fail)) {
            return;
        }
        long sTime = System.currentTimeMillis();
        // 1003 when the gift has a coin price, 1073 when it has an FCoin price and diamonds are
        // not substituted, and 1002 otherwise.
        int businessId = giftItem.getICostCoin() > 0 ? 1003 : (giftItem.getIFCoin() > 0 && !useDiamond ? 1073 : 1002);
        // Sends one request per recipient, skipping null ids and the sender's own id. An empty or
        // null list, or a gift that isPkGift accepts, falls through to the single request below.
        if ((touidList != null && touidList.size() > 0) && !isNobleGift) {
            for (Long touidart : touidList) {
                if (touidart == null || touidart == UserMgr.getInstance().getUdbUserId()) {
                    continue;
                }
                consumeGift(touidart, null, roomBean,  giftItem.iGiftId, giftSource, giftItem.sGiftName,  count, packageId, useDiamond ? 0 : payType,isQuick,  costDiamond, costCoin, costChips, costFCoin, sTime, businessId, useDiamond || checkDiamond, checkChips, checkFCoin,extParam);
            }
        } else {
            // touid is 0 here; the list is the linked user ids for a gift that isPkGift accepts,
            // and null otherwise.
            consumeGift(0, isNobleGift ? GiftAnchorPkHelper.INSTANCE.getLinkedUserIds() : null, roomBean,  giftItem.iGiftId, giftSource, giftItem.sGiftName,  count, packageId, useDiamond ? 0 : payType,isQuick,  costDiamond, costCoin, costChips, costFCoin, sTime, businessId, useDiamond || checkDiamond, checkChips, checkFCoin,extParam);
        }



    }

    /**
     * Backpack path: it always uses payType 1 with zero costs, passes bsgId as the package id and
     * takes the business id from the item. Unlike sendGiftInternal, it has no play-type check and
     * no giftItem null check.
     */
    public void sendPackageGift(Context context, RoomBean roomBean, PackageBean.DataBean.PackageGiftInfosViewsBean giftItem, int count, String bsgId, HashSet<Long> touidList, Map extParam) {
        if (roomBean == null) {
            return;
        }
        if (!LivingRoomUtil.ensureLoggedIn(context, "live_gift", roomBean.getBusinessType() == 1, 0x00000fa5)) {
            EventBusManager. postIfHasSubscriber(new GiftPayError(3));
            return;
        }

        //不能给自己送礼
        if (!GiftBalanceTipHelper.checkSelfGift(roomBean, touidList)) {
            return;
        }

        boolean isNobleGift = GiftAnchorPkHelper.INSTANCE.isPkGift(giftItem.getGiftId());
        int touidListSize = 1;
        if (touidList != null) {
            // The list size is used only for gifts that isPkGift rejects; otherwise the count
            // stays 1.
            touidListSize = isNobleGift ? touidListSize : touidList.size();
        }

        //检查背包礼物余额是否足够，白名单用户跳过
        if (!isTestUser() && !GiftBalanceTipHelper.checkBackpackEnough(giftItem.getGiftId(), touidListSize * count)) {
            return;
        }
        long sTime = System.currentTimeMillis();
        int businessId = giftItem.getBusinessId();

        if ((touidList != null && touidList.size() > 0) && !isNobleGift) {
            for (Long touidart : touidList) {
                if (touidart == null || touidart == UserMgr.getInstance().getUdbUserId()) {
                    continue;
                }
                // All costs and currency flags are zero or false, so a success takes the backpack
                // branch and deducts no local balance.
                consumeGift(touidart, null, roomBean, giftItem.getGiftId(), "", giftItem.getGiftName(), count, bsgId, 1,false,  0, 0, 0, 0, sTime, businessId, false, false, false,extParam);
            }
        } else {
            consumeGift(0, isNobleGift ? GiftAnchorPkHelper.INSTANCE.getLinkedUserIds() : null, roomBean, giftItem.getGiftId(), "", giftItem.getGiftName(), count, bsgId, 1,false,  0, 0, 0, 0, sTime, businessId, false, false, false,extParam);
        }



    }


    /**
     * Disposes every pending gift request. After this, responses trigger no toasts, events or
     * balance changes.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Read only by the FCoin balance check. The giftSource arguments of the send methods go to
     * consumeGift instead.
     */
    public String giftSource ="";
}
