/*
 * Routes each pushed message by its numeric uri to a branch that casts the payload and filters it
 * by current room, anchor uid, anchor or viewer side, or role. The branch then wraps it in a
 * LivingRoomMessageEvent, or another event, with a numeric message type. Subclasses choose where
 * events go through sendLivingRoomEvent and sendEvent, and they supply the side, anchor uid, room
 * id and role type; a few branches post straight to EventBusManager instead. Gift broadcasts go
 * through handleGiftBroadcast, which emits one event for each chat effect of the gift. System chat
 * notices are posted at once when their images are cached, and otherwise go through runTaskAsync.
 */
package com.dallevex.nimo.impl.parse;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.transdown.TransDownAnchorPacketRsp;
import com.dallevex.nimo.entity.transdown.TransDownResRankUpRsp;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShareTipsShowEvent;
import com.dallevex.nimo.gift.api.IGiftApi;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.event.PayChatBarrageEvent;
import com.dallevex.nimo.impl.manager.PublicScreenABTestManager;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.impl.notice.ChatGiftBean;
import com.dallevex.nimo.impl.util.LotteryFilter;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.impl.worldmarquee.SystemNoticeReadyTask;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;
import com.calnorel.wup.hotspotservant.SpotLightClipNotice;
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;
import com.calnorel.wup.nimobase.AnchorLevelUp;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.ChatMsgEffect;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.ForbidUserMessageNotice;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.calnorel.wup.nimobase.PayViewerNotice;
import com.duowan.NimoStreamer.RoomManagerNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.ShareRoomNotice;
import com.calnorel.wup.nimobase.SystemChatMessageNotice;
import com.dallevex.nimo.entity.jce.SystemMessageNotice;
import com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPublicScreenNoticeRsp;
import com.calnorel.wup.paychat.PayChatRichTextNotice;
import com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice;

import java.util.ArrayList;
import java.util.Objects;

public abstract class PublicMessageParse {

    /**
     * on message dispatch
     *
     * @param uri     response uri
     * @param message
     */
    public void dispatchMessage(long uri, Object message) {
        // An unknown uri falls through every branch and does nothing beyond this log line.
        LogUtil.debugWithTag("PublicMessageParse", "doMessage: uri=" + uri + " isAnchor=" + isAnchor() + " hashCode=" + this.hashCode());
        if (1428L == uri) {
            PayChatRichTextNotice payChatRichTextNotice = (PayChatRichTextNotice) message;
            int messageType;
            // The anchor side forwards only sources 0 and 3, as type 100, with no anchor or room
            // match.
            if (isAnchor()) {
                int iSource = payChatRichTextNotice.iSource;
                if (iSource == 0 || iSource == 3) {
                    messageType = 100;
                    sendLivingRoomEvent(new LivingRoomMessageEvent(messageType, payChatRichTextNotice));
                }
            } else {
                long anchorId = getAnchorUid();

                boolean isCurrentAnchor = payChatRichTextNotice != null && payChatRichTextNotice.lAnchorId == anchorId;
                boolean isUserFirstOrSecond = isRoleOne() || isRoleTwo();
                boolean isGuardOrRoyal = payChatRichTextNotice != null && (payChatRichTextNotice.iSource == 2 || payChatRichTextNotice.iSource == 3);
                // Viewer side example: a role-0 viewer gets a notice for the current anchor with
                // source 2 and rule type 1, so isShowVeteran and isVideoRecordChat are both true
                // and it becomes type 44. The same notice with rule type 0 is dropped.
                boolean isShowVeteran = isCurrentAnchor && (isUserFirstOrSecond || isGuardOrRoyal);

                boolean isVideoRecordChat = false;
                if (payChatRichTextNotice != null && (payChatRichTextNotice.iSource == 0 || payChatRichTextNotice.iSource == 1 || payChatRichTextNotice.iSource == 2 || payChatRichTextNotice.iSource == 3)
                        && (payChatRichTextNotice.iRuleType == 1 || payChatRichTextNotice.iRuleType == 2)) {
                    isVideoRecordChat = true;
                }

                if (isShowVeteran && isVideoRecordChat) {
                    messageType = 44;
                    sendLivingRoomEvent(new LivingRoomMessageEvent(messageType, payChatRichTextNotice));
                }
            }
        } else if (1400L == uri) {
            MessageNotice messageNotice = (MessageNotice) message;
            long roomId = getRoomId2();
            // Only role type 1 counts here, while the 1428 branch also accepts role 2.
            boolean isUserFirstOrSecond = isRoleOne();
            boolean isPayMessage = messageNotice != null && messageNotice.tMessageBussInfo != null && messageNotice.tMessageBussInfo.iIsPayChat == 1;
            boolean isGuardianPayMessage = messageNotice != null && messageNotice.mExtraData != null && messageNotice.mExtraData.containsKey("iIsGuardianPayChat") && Objects.equals(messageNotice.mExtraData.get("iIsGuardianPayChat"), "1");
            // For role-1 viewers, paid or guardian-paid messages go to the privilege barrage and
            // are then kept off the public screen below.
            boolean canShownInPrivilege = (isPayMessage || isGuardianPayMessage) && isUserFirstOrSecond;
            if (canShownInPrivilege) {
                PayChatBarrageEvent payChatBarrageEvent = new PayChatBarrageEvent(messageNotice);
                EventBusManager.postIfHasSubscriber(payChatBarrageEvent);
            }
            // On the viewer side every chat message is reported when the feature exists, before
            // the room check and whatever its result.
            if (!isAnchor()) {
                IPublicScreenApi publicScreenApi = (IPublicScreenApi)FeatureManager.getFeature(IPublicScreenApi.class);
                if (publicScreenApi != null) {
                    publicScreenApi.reportSayHi(messageNotice);
                }
            }
            if ((messageNotice != null && messageNotice.lRoomId == roomId) && !canShownInPrivilege) {
                // The type follows the sender uid: negative gives 1, zero gives 0, and positive
                // keeps 2 unless one of these applies: a voice emoji 1-4 (41), a say-hello from
                // the anchor (52), or an auto say-hi from the anchor seen by a viewer (57). For
                // example, uid 5 with iIsVoiceEmoji 7 returns without any event.
                int messageType = 2;
                if (messageNotice.tUserInfo.lUid < 0) {
                    messageType = 1;
                } else if (messageNotice.tUserInfo.lUid > 0) {
                    if (messageNotice.tMessageBussInfo != null && messageNotice.tMessageBussInfo.iIsVoiceEmoji > 0) {
                        switch (messageNotice.tMessageBussInfo.iIsVoiceEmoji) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                messageType = 41;
                                break;
                            default:
                                // unknown voice emoji types are not shown
                                return;
                        }
                    } else if (messageNotice.tMessageBussInfo != null && messageNotice.tMessageBussInfo.iIsSayHello == 1 && messageNotice.tUserInfo.lUid == getAnchorUid()) {
                        // 打招呼
                        messageType = 52;
                    } else if (messageNotice.tMessageBussInfo != null && messageNotice.tMessageBussInfo.iIsAutoSayHi == 1 && messageNotice.tUserInfo.lUid == getAnchorUid() && !isAnchor()) {
                        // 自动打招呼
                        messageType = 57;
                    }
                } else {
                    messageType = 0;
                }

                // Clamps the notice object itself, so every later reader of this notice sees a
                // level of at most 5.
                if (messageNotice.iRoyalLevel > 5) {
                    messageNotice.iRoyalLevel = 5;
                }

                sendLivingRoomEvent(new LivingRoomMessageEvent(messageType, messageNotice));
            } else {
                LogUtil.debugWithTag("dq-chat", "_EUriMessageNotice,dif roomId=" + roomId);
            }
        } else if (9002L == uri) {
            // Null packets are dropped here, so handleGiftBroadcast always gets a packet.
            SendItemSubBroadcastPacket giftPacket = (SendItemSubBroadcastPacket) message;
            if (giftPacket != null) {
                handleGiftBroadcast(giftPacket);
            }
        } else if (1405L == uri) {
            SystemMessageNotice systemMessageNotice = (SystemMessageNotice) message;
            // Sent with no filter, through sendEvent rather than sendLivingRoomEvent.
            LivingRoomMessageEvent eventCenter = new LivingRoomMessageEvent(27, systemMessageNotice);
            sendEvent(eventCenter);
        } else if (1417L == uri) {
            ChatBotMessageNotice chatBotMessageNotice = (ChatBotMessageNotice) message;
            long roomId = getRoomId2();
            // Only for the current room, and posted straight to EventBusManager instead of through
            // the subclass senders.
            if (chatBotMessageNotice.lRoomId == roomId) {
                int messageType = 36;
                EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent(messageType, chatBotMessageNotice));
            }
        } else if (1500L == uri) {
            ForbidUserMessageNotice messageNotice = (ForbidUserMessageNotice) message;
            if (messageNotice != null) {
                ChatForbidBean chatForbidBean = new ChatForbidBean(messageNotice.lTimeS, messageNotice.sForbidNick, messageNotice.sOperateNick, messageNotice.bPrsentner);
                // The forbidden uid is not a constructor argument, so it is set afterwards.
                chatForbidBean.forbidUid = messageNotice.lForbidUid;
                sendLivingRoomEvent(new LivingRoomMessageEvent(8, chatForbidBean));
            }
        } else if (1516L == uri) {
            NewUserEnterRoomNotice newUserEnterRoomNotice = (NewUserEnterRoomNotice) message;
            // 1516 needs bIsShowContent == 1 and becomes type 16; 1531 carries the same notice
            // class with no content check and becomes type 56.
            if (newUserEnterRoomNotice != null && newUserEnterRoomNotice.bIsShowContent == 1) {
                sendEvent(new LivingRoomMessageEvent(16, newUserEnterRoomNotice));
            }
        } else if (1531L == uri) {
            NewUserEnterRoomNotice newUserEnterRoomNotice = (NewUserEnterRoomNotice) message;
            if (newUserEnterRoomNotice != null) {
                sendEvent(new LivingRoomMessageEvent(56, newUserEnterRoomNotice));
            }
        } else if (9701L == uri) {//主播升级
            AnchorLevelUp anchorLevelUp = (AnchorLevelUp) message;
            // Level-ups of other anchors are ignored.
            if (anchorLevelUp != null && anchorLevelUp.lUid == getAnchorUid()) {
                LogUtil.debugWithTag("PublicMessageParse", "anchorLevelUp-CALL-RECEIVE");
                sendEvent(new LivingRoomMessageEvent(20, anchorLevelUp));
            }
        } else if (9705L == uri) {
            SpotLightClipNotice spotLightClipNotice = (SpotLightClipNotice) message;
            if (spotLightClipNotice != null && spotLightClipNotice.anchorUid == getAnchorUid()) {
                // Sends a share-tips event, not a public-screen message.
                sendEvent(new LivingShareTipsShowEvent());
            }
        } else if (1404L == uri) {
            ShareRoomNotice shareRoomNotice = (ShareRoomNotice) message;
            // The anchor side takes share types 1 and 3 without a room check; the viewer side
            // needs the current room and a type from 1 to 3.
            if (isAnchor()){//主播端
                if (shareRoomNotice.iShareType == 1 || shareRoomNotice .iShareType == 3) {
                    sendEvent(new LivingRoomMessageEvent(32, shareRoomNotice));
                }
            }else{//观众端
                if (shareRoomNotice != null && shareRoomNotice.lRoomId == getRoomId2()
                        && shareRoomNotice.iShareType > 0 && shareRoomNotice.iShareType <= 3) {
                    sendEvent(new LivingRoomMessageEvent(32, shareRoomNotice));
                }
            }
        } else if (12500L == uri) {
            ConfessionMessageNotice confessionMessageNotice = (ConfessionMessageNotice) message;
            // Checking message is the same as checking the cast value, since casting null gives
            // null.
            if (message != null) {
                sendLivingRoomEvent(new LivingRoomMessageEvent(50, confessionMessageNotice));
            }
        } else if (8103L == uri) {
            PayViewerNotice payViewerNotice = (PayViewerNotice) message;
            // This branch and the 20027 branch forward without any filter.
            sendEvent(new LivingRoomMessageEvent(53, payViewerNotice));
        } else if (uri == 20027L) {
            GiftWallGiftUnlockPublicScreenNoticeRsp rsp = (GiftWallGiftUnlockPublicScreenNoticeRsp) message;
            sendEvent(new LivingRoomMessageEvent(54, rsp));
        }  else if (1511L == uri) {
            RoomManagerNotice roomManagerNotice = (RoomManagerNotice) message;
            // Only for the current room, and posted straight to EventBusManager.
            if(roomManagerNotice.lRoomId == getRoomId2()){
                EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent(13, roomManagerNotice));
            }
        } else if (1816L == uri) {
            BSLotteryEndBoardcast bsLLotteryEndBoardcast = (BSLotteryEndBoardcast) message;
            // A valid lottery pair produces two events: EventCenter 17 through sendEvent, and type
            // 12 on EventBusManager.
            if (bsLLotteryEndBoardcast != null && LotteryFilter.isValidLotteryPair(bsLLotteryEndBoardcast.iEventType, bsLLotteryEndBoardcast.iAwardType)) {
                EventCenter eventCenter = new EventCenter(17, bsLLotteryEndBoardcast);
                sendEvent(eventCenter);
                EventBusManager.postIfHasSubscriber(new LivingRoomMessageEvent(12, bsLLotteryEndBoardcast));
            }
        } else if (40015L == uri) {
            TransDownAnchorPacketRsp rspGiftFeedback = (TransDownAnchorPacketRsp) message;
            // Forwarded without any filter as type 7.
            sendEvent(new LivingRoomMessageEvent(7, rspGiftFeedback));
        } else if (20009L == uri) {
            TransDownResRankUpRsp rspResRank = (TransDownResRankUpRsp) message;
            // Rank-ups for other rooms are ignored.
            if (rspResRank.roomId == getRoomId2()) {
                sendEvent(new LivingRoomMessageEvent(25, rspResRank));
            }
        } else if (10603L == uri) {
            ItemTallyInfoNotify itemTallyInfoNotify = (ItemTallyInfoNotify) message;
            // Shown as type 40 only when the audience system message has content.
            if (itemTallyInfoNotify != null && itemTallyInfoNotify.tAudienceSystemMessage != null && itemTallyInfoNotify.tAudienceSystemMessage.mContent != null) {
                sendLivingRoomEvent(new LivingRoomMessageEvent<>(40, itemTallyInfoNotify));
            }
        } else if (1402L == uri) {
            FavorLiveNotice notice = (FavorLiveNotice) message;
            if (notice != null) {
                // Every non-null notice sends EventCenter 1036; only show mode 1 also adds
                // public-screen type 15.
                sendEvent(new EventCenter(1036, notice));
                boolean showText = notice.getIShowMode() == 1;
                if (showText) {
                    sendEvent(new LivingRoomMessageEvent(15, notice));
                }
            }
        } else if (1418L == uri) {
            SystemChatMessageNotice publicSystemNotice = (SystemChatMessageNotice) message;
            if (publicSystemNotice != null) {
                // The counter goes up for every non-null notice before the cache check, whichever
                // path then posts it.
                PushRichTextUtil.pendingCount++;

                // With images cached the event is posted now; otherwise a SystemNoticeReadyTask,
                // given 16dp converted to pixels, is handed to runTaskAsync.
                if (PushRichTextUtil.getInstance().hasCachedImages(publicSystemNotice.tSystemMessage)) {
                    PushRichTextUtil.getInstance().postSystemNoticeChatEvent(publicSystemNotice);
                } else {
                    PushRichTextUtil.getInstance().runTaskAsync(
                            new SystemNoticeReadyTask(
                                    publicSystemNotice,
                                    DensityUtil.dip2px(NiMoAppApi.getApplication(), 16.0F))
                    );
                }
            }
        } else if (1425L == uri) {
            SystemChatMessageNotice newSystemNotice = (SystemChatMessageNotice) message;
            if (newSystemNotice != null) {
                // The counter goes up before the switch check, so notices dropped while the new
                // system chat is off are counted too.
                PushRichTextUtil.pendingCount++;

                if (!PublicScreenABTestManager.getInstance().isShowNewSystemChat()) {
                    return; // 关闭了新版的系统频道，不做任何事情
                }


                if (PushRichTextUtil.getInstance().hasCachedImages(newSystemNotice.tSystemMessage)) {
                    // Differs from 1418 in two ways: it uses postSystemNoticeChatEventSafe, and on
                    // the uncached path it marks the task to send as a room message.
                    PushRichTextUtil.getInstance().postSystemNoticeChatEventSafe(newSystemNotice);
                } else {
                    SystemNoticeReadyTask task = new SystemNoticeReadyTask(newSystemNotice, DensityUtil.dip2px(NiMoAppApi.getApplication(), 16.0F));
                    task.setSendAsRoomMessage(true);
                    PushRichTextUtil.getInstance().runTaskAsync(task);
                }
            }
        }
    }

    /**
     * 处理大礼物广播
     *
     * @param giftPacket
     */
    private void handleGiftBroadcast(SendItemSubBroadcastPacket giftPacket) {

        // A room id of 0 stops all gift events.
        if (getRoomId2() == 0) {
            return;
        }

        // Without the gift feature the packet is dropped with no log.
        IGiftApi giftApi = (IGiftApi) FeatureManager.getFeature(IGiftApi.class);
        if (giftApi != null) {
            GiftItem giftItem = giftApi.getGiftById(giftPacket.iItemType);

            // only packets whose upgrade effects contain 112 are shown
            if (giftPacket.mUpgradeEffect != null
                    && (giftPacket.mUpgradeEffect == null || giftPacket.mUpgradeEffect.containsKey(112))) {
                // The gift must be known locally, with a resource and a chat effect list.
                if (giftItem != null && giftItem.getTGiftResource() != null
                        && giftItem.getTGiftResource().getTGiftEffect().getVChatMsgEffect() != null) {
                    ArrayList<ChatMsgEffect> chatMsgEffectList = giftItem.getTGiftResource().getTGiftEffect().getVChatMsgEffect();
                    ChatGiftBean eventItem;
                    // Sends one type-3 event per chat effect; for example, two effects send two
                    // beans that share the same packet and icon but each have their own resource.
                    for (int i = 0; i < chatMsgEffectList.size(); i++) {
                        ChatMsgEffect chatMsgEffect = chatMsgEffectList.get(i);
                        // The icon is passed unless it equals the empty string; the three-argument
                        // constructor leaves icon null.
                        if (giftItem.getTGiftResource() != null && !"".equals(giftItem.getTGiftResource().getSIcon())) {
                            eventItem = new ChatGiftBean(giftPacket, chatMsgEffect.sResource, giftItem.getTGiftResource().getSIcon(), giftItem.getICostCoin());
                        } else {
                            eventItem = new ChatGiftBean(giftPacket, chatMsgEffect.sResource, giftItem.getICostCoin());
                        }
                        sendLivingRoomEvent(new LivingRoomMessageEvent(3, eventItem));
                    }
                }
            } else {
                // Reached when mUpgradeEffect is null or lacks key 112.
                LogUtil.info("MessageDispatchManager", "MessageDispatchManager : doGiftChatBroadcast 112");
            }
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onDownPacket(DOWN_PACKET downPacket) {

    }

    /**
     * Receives most public-screen events; sendEvent carries the rest, and each subclass picks the
     * target.
     */
    protected abstract void sendLivingRoomEvent(Object obj);

    protected abstract void sendEvent(Object obj);

    /**
     * Picks the anchor-side rules in the 1428, 1400 and 1404 branches.
     */
    protected abstract boolean isAnchor();

    /**
     * Notices are matched against this uid in the 1428, 1400, 9701 and 9705 branches.
     */
    protected abstract long getAnchorUid();

    /**
     * Compared with each notice's lRoomId; a value of 0 makes handleGiftBroadcast return early.
     */
    protected abstract long getRoomId2();

    /**
     * Both role checks read getRoleType; the 1428 branch uses both of them, and the 1400 branch
     * uses only isRoleOne.
     */
    protected boolean isRoleOne() {
        return getRoleType() == 1;
    }

    protected boolean isRoleTwo() {
        return getRoleType() == 2;
    }

    protected abstract int getRoleType();
}
