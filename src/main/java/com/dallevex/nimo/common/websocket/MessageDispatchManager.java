/*
 * Receives long-link signal messages, queues them, and decodes each one on a dedicated worker
 * thread into a DOWN_PACKET that is republished as bus events. onSignalMessage offers the message
 * to messageQueue and sends a what==2 message to workerHandler. For each such message the handler
 * takes one queued object and runs handlePushMessage, sendToH5 and then the
 * AudiencePublicMessageParse hooks, in that order. handlePushMessage picks a branch by the
 * packet's URI, parses the body with ProtoParser, applies room, user or A/B filters, and hands the
 * result to postEvent, postEventDelayed or the gift effect and banner builders. postEvent delivers
 * either on the worker thread or on the main looper, as chosen by a config value read once when
 * getInstance lazily builds the single instance, while postEventDelayed always waits 300 ms on the
 * main looper. Some branches also write shared state in LivingRoomManager, QuickChatManager,
 * SharedPreferenceManager and RechargeOneDiamondViewModel.
 */
package com.dallevex.nimo.common.websocket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.nimo.BusinessExtensionsKt;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.GiftUtil;
import com.dallevex.nimo.common.websocket.bean.FirstPayGift;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.component.rank.event.LivingVipCountEvent;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;
import com.dallevex.nimo.entity.transdown.TransDownFansRankChangeRsp;
import com.dallevex.nimo.entity.transdown.TransDownGuessRecordPacketRsp;
import com.dallevex.nimo.entity.transdown.TransDownGuessTopPacketRsp;
import com.dallevex.nimo.event.BoxGiftEvent;
import com.dallevex.nimo.event.BoxInfoEvent;
import com.dallevex.nimo.event.DailyCheckInEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FanExpressionPaySuccessEvent;
import com.dallevex.nimo.event.FanIntimacyInfoEvent;
import com.dallevex.nimo.event.FansFirstChargeSuccessEvent;
import com.dallevex.nimo.event.FirstRechargeEvent;
import com.dallevex.nimo.event.FirstRechargeOneDiamondLotteryEvent;
import com.dallevex.nimo.event.GiftBarrageEvent;
import com.dallevex.nimo.event.GuardianListChangeNoticeEvent;
import com.dallevex.nimo.event.GuardianOptionListUpdateEvent;
import com.dallevex.nimo.event.GuardianSelfChangeNoticeEvent;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.LivingNotFilterGiftEvent;
import com.dallevex.nimo.event.LivingShowLinkEvent;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.event.LivingUpgradeGiftProgressEvent;
import com.dallevex.nimo.event.LotteryStartEvent;
import com.dallevex.nimo.event.LotteryWinnerEvent;
import com.dallevex.nimo.event.NobleVipLevelChangeEvent;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.event.OneDiamondSuccessEvent;
import com.dallevex.nimo.event.PunishmentEvent;
import com.dallevex.nimo.event.QuickChatEvent;
import com.dallevex.nimo.event.RealTimePopularityEvent;
import com.dallevex.nimo.event.RoomVoteEvent;
import com.dallevex.nimo.event.SendAnchorHeartCountNotifyEvent;
import com.dallevex.nimo.event.SendHeartNotifyEvent;
import com.dallevex.nimo.common.websocket.bean.SpecialBoxEvent;
import com.dallevex.nimo.event.StreamTranslateEvent;
import com.dallevex.nimo.event.UserBoxTimeResetEvent;
import com.dallevex.nimo.event.VipRankChangeEvent;
import com.dallevex.nimo.event.WealthSeatNotifyEvent;
import com.dallevex.nimo.event.WishNotifyEvent;
import com.dallevex.nimo.event.WsMultiNodeLotteryEvent;
import com.dallevex.nimo.event.YearDoorCheckinEvent;
import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent;
import com.dallevex.nimo.gift.event.UserLevelExpChangeEvent;
import com.dallevex.nimo.gifteffect.BigAnimation;
import com.dallevex.nimo.gifteffect.event.AnimationEvent;
import com.dallevex.nimo.gifteffect.event.PublicGiftEffectEvent;
import com.dallevex.nimo.gifteffect.event.SubUpgradeEffectEvent;
import com.dallevex.nimo.entity.common.UpgradeInfoBean;
import com.dallevex.nimo.im.event.MsgItemRecallEvent;
import com.dallevex.nimo.im.event.MsgMarkReadNotifyNewEvent;
import com.dallevex.nimo.im.event.MsgSessionDelEvent;
import com.dallevex.nimo.im.event.MsgSessionNewEvent;
import com.dallevex.nimo.impl.event.EnterRoomMessageEvent;
import com.dallevex.nimo.impl.event.FanRankChangeEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.impl.util.LotteryFilter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.chat.QuickChatManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mystery.MysteryStatusEvent;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import com.calnorel.wup.adwallbase.PointWallRewardNotice;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherData;
import com.calnorel.wup.airraidbase.AirRaidEvent;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoData;
import com.calnorel.wup.bossgameservant.BossGameTaskNotice;
import com.calnorel.wup.bossgameservant.BossRewardPopupNotice;
import com.calnorel.wup.bossgameservant.RewardGiftInfo;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.checkroombase.CheckRooomStatusNotify;
import com.calnorel.wup.dailycheckinbase.DailyCheckInNotice;
import com.calnorel.wup.familyclumpservant.ClumpActivityWinnerNotify;
import com.calnorel.wup.familyclumpservant.RoomClumpListUpdateNotify;
import com.calnorel.wup.fortunegiftstruct.FortuneGiftStreamerEffectPacket;
import com.calnorel.wup.fortunegiftstruct.SuperFortunePoolInfo;
import com.calnorel.wup.gamehallbase.GameHallInviteNotice;
import com.calnorel.wup.gamehallbase.GameHallStatus;
import com.calnorel.wup.giftboxstruct.GiftBoxPieceAwardNotice;
import com.calnorel.wup.giftboxstruct.LuckyAwardNotice;
import com.calnorel.wup.giftboxstruct.LuckyGiftSuperScoreChangeNotice;
import com.calnorel.wup.giftlist.CustomizeGiftNotice;
import com.calnorel.wup.giftlist.UpgradeGiftNotice;
import com.calnorel.wup.giftlist.UpgradeGiftProgressNotice;
import com.calnorel.wup.giftluckybagservant.GiftLuckyBagStatusUpdateNotice;
import com.calnorel.wup.giftluckybagservant.GiftLuckyBagWinnerNotice;
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice;
import com.calnorel.wup.guardianbase.GuardianListChangeNotice;
import com.calnorel.wup.guardianbase.GuardianSelfInfoChangeNotice;
import com.calnorel.wup.interactivegiftservant.IGWinnerNotice;
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData;
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;
import com.duowan.NimoStreamer.ItemTallyMessage;
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicResultNotice;
import com.calnorel.wup.linkmicserverbase.LinkMicClientDataChange;
import com.calnorel.wup.linkmicserverbase.LinkMicListInfo;
import com.calnorel.wup.linkmicserverbase.LinkMicStatusChange;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfoChange;
import com.calnorel.wup.linkmicserverbase.LinkMicVirtualPropChangeNotify;
import com.calnorel.wup.liveconfigbase.AnchorInteractiveStickerNotify;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingInvite;
import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.calnorel.wup.livemeetingserverbase.MeetingKick;
import com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo;
import com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify;
import com.duowan.NimoStreamer.MsgSession;
import com.calnorel.wup.msgcenterstruct.PictureMsgIllegalRecallNotice;
import com.calnorel.wup.msgcenterstruct.SessionDelNotify;
import com.calnorel.wup.mysterorservant.MysterorStatusNotice;
import com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg;
import com.calnorel.wup.nimo_buss.FansLevelUpPopup;
import com.calnorel.wup.nimo_buss.FansUpgradeAwardMsg;
import com.calnorel.wup.nimo_buss.GuessPanelBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessResultBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg;
import com.calnorel.wup.nimo_buss.OnlinePushReq;
import com.dallevex.nimo.repository.living_room.bean.RedDotNoticeInfoForWeb;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimo_buss.TransDownFanJoinClubPacketRspV2;
import com.calnorel.wup.nimo_buss.TransDownFanUpgradeClubPacketRspV2;
import com.calnorel.wup.nimo_buss.UserRecordSwitchChange;
import com.calnorel.wup.nimobase.BGBoardcastData;
import com.calnorel.wup.nimobase.BGWinnerNotice;
import com.calnorel.wup.nimobase.BSLotteryPopularityBoardcast;
import com.calnorel.wup.nimobase.BSLotteryStartBoardcast;
import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;
import com.calnorel.wup.nimobase.BigAnimEffect;
import com.calnorel.wup.nimobase.BoxTaskResetBroadcast;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.duowan.NimoStreamer.BulletMsgEffect;
import com.calnorel.wup.nimobase.CancelFreeEnterRoomNotice;
import com.duowan.Nimo.ChatModeChangeNotice;
import com.calnorel.wup.nimobase.CheckinNotice;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.calnorel.wup.nimobase.ExtendRoomMsgBannerNotice;
import com.calnorel.wup.nimobase.ExtendRoomMsgBannerNoticeItem;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.ForceUserLogoutNotice;
import com.calnorel.wup.nimobase.GiftEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.LiveTypeChange;
import com.calnorel.wup.nimobase.MNLBoardcastData;
import com.calnorel.wup.nimobase.MainAnimEffect;
import com.calnorel.wup.nimobase.MarqueeNotice;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice;
import com.duowan.NimoStreamer.NoticePresenterLinkChange;
import com.duowan.Nimo.NoticePresenterLinkNetworkQua;
import com.duowan.Nimo.NoticeShowMicBoxChange;
import com.duowan.Nimo.NoticeUserEvent;
import com.duowan.Nimo.NoticeVideoList;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;
import com.calnorel.wup.nimobase.QuickChatItem;
import com.calnorel.wup.nimobase.QuickChatNotice;
import com.calnorel.wup.nimobase.RedBagGiftEffect;
import com.calnorel.wup.nimobase.RoomAnimationNotice;
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.calnorel.wup.nimobase.SendGiftEffectBroadcastPacket;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.duowan.NimoStreamer.SpecialBoxNotice;
import com.calnorel.wup.nimobase.UserRoomBackgroundInfoChangeNotify;
import com.duowan.Nimo.VIPLevelChangeNotice;
import com.duowan.NimoStreamer.VipBarListRsp;
import com.calnorel.wup.nimobase.VoiceRoomBanNotice;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.WS_JServerPacket;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.nimobase.WorldBannerEffect;
import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp;
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;
import com.calnorel.wup.nimotransdown.ActivityCommonPanelNotice;
import com.calnorel.wup.nimotransdown.AuditPunishMaskNotice;
import com.calnorel.wup.nimotransdown.AuditPunishMuteNotice;
import com.duowan.Nimo.EmperorSceptreRsp;
import com.duowan.Nimo.FanIntimacyRsp;
import com.calnorel.wup.nimotransdown.GiftRankChange;
import com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPopupNoticeRsp;
import com.calnorel.wup.nimotransdown.ShareRewardNotice;
import com.dallevex.nimo.entity.jce.TDFirstPayGuideSGiftRsp;
import com.calnorel.wup.noble.NobleInfo;
import com.calnorel.wup.pairingv2servant.PairingRoomInfo;
import com.calnorel.wup.pairingv2servant.PairingSuccessNotice;
import com.calnorel.wup.paychat.PayChatOptionNotify;
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.duowan.Nimo.PickMeStartBroadcast;
import com.calnorel.wup.pickmestruct.PickMeTaskBroadcast;
import com.calnorel.wup.pkbase.PKClientDataChange;
import com.calnorel.wup.pkbase.PKEraseItemNotify;
import com.calnorel.wup.pkbase.PKOver;
import com.calnorel.wup.pkbase.PKOverCountDown;
import com.calnorel.wup.pkbase.PKRidiculeNotify;
import com.calnorel.wup.pkbase.PKShowResultOver;
import com.calnorel.wup.pkbase.PKStart;
import com.calnorel.wup.pkbase.PKTips;
import com.calnorel.wup.pkbase.SyncPKGifts;
import com.calnorel.wup.pkbase.SyncPKTop3Fans;
import com.calnorel.wup.pkbase.SyncTeamPKGifts;
import com.calnorel.wup.pkbase.SyncTeamPKTop3Fans;
import com.calnorel.wup.pkbase.TeamPKOver;
import com.calnorel.wup.pkbase.TeamPKShowResultOver;
import com.calnorel.wup.pkbase.TeamPKStart;
import com.calnorel.wup.questionnaireservant.ContentQuestionnaireNotice;
import com.calnorel.wup.randomgamesservant.RandomGamesRsp;
import com.calnorel.wup.roomlevelservant.RoomLevelUpNotice;
import com.calnorel.wup.roomvoteservant.GetRoomVotePanelRsp;
import com.calnorel.wup.sendheartbase.SendHeartAnchorStatusNotify;
import com.calnorel.wup.sendheartbase.SendHeartStatusNotify;
import com.calnorel.wup.sendkiss.SendKissNotice;
import com.calnorel.wup.sendpat.SendPatNotify;
import com.calnorel.wup.showlevelservant.GetShowLevelPanelRsp;
import com.calnorel.wup.starlevelbase.SeniorStarTaskChgNotice;
import com.calnorel.wup.starlevelbase.StarLevelTaskChgNotice;
import com.calnorel.wup.starlevelbase.StarLevelUpNotice;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;
import com.calnorel.wup.supertreasureservant.GiftEventNotice;
import com.calnorel.wup.translateservant.MpsTextDeliverNotice;
import com.calnorel.wup.turntableservant.TurntableBroadcastNotify;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;
import com.calnorel.wup.turntableservant.TurntableStartBroadcast;
import com.calnorel.wup.useremoticon.EmoticonGroupUnLockNotice;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiNotice;
import com.calnorel.wup.useremoticon.VoiceRoomRandomEmojiNotice;
import com.calnorel.wup.userlevelgrowthservant.UpdateUserGrowthTask;
import com.calnorel.wup.userlevelservant.UserLevelUpdateNotice;
import com.calnorel.wup.userlevelservant.UserLevetExpAddReq;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;
import com.calnorel.wup.voiceroomclub.VoiceRoomMemCountChg;
import com.calnorel.wup.wealthseatservant.WealthSeatUpdateNotify;
import com.calnorel.wup.weekrank.RobGiftPanelRsp;
import com.calnorel.wup.weekrank.WeekGiftNotice;
import com.calnorel.wup.yellowcartservant.ShelfGoodsUpdateNotice;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageDispatchManager {
    /**
     * Written once by getInstance while holding the class lock; volatile makes the fully
     * constructed instance visible to threads that read the field without taking the lock.
     */
    private static volatile MessageDispatchManager instance;
    /**
     * Shared by the JServer decoding in handlePushMessage and the JSON built in sendToH5, both of
     * which run on the worker thread; several other branches create a fresh Gson per call instead.
     */
    private final Gson gson;
    /**
     * Bound to the main looper. It carries every postEventDelayed runnable and, when
     * dispatchInMainThread is set, every postEvent runnable as well.
     */
    private final Handler mainHandler;
    /**
     * Runs on handlerThread's looper; each what==2 message it handles consumes one object from
     * messageQueue, so the count of messages and queued objects must stay equal.
     */
    private final Handler workerHandler;
    /**
     * Raw-typed, unbounded deque. In the shown code it only ever receives HySignalMessage objects
     * from enqueueMessage, and takeFirst consumes them in arrival order.
     */
    private final LinkedBlockingDeque messageQueue;
    /**
     * Started in the constructor; its looper drives workerHandler, so all packet parsing, and any
     * postEvent call not redirected to the main thread, happens on this thread.
     */
    private final HandlerThread handlerThread;
    /**
     * Read once while the singleton is built: a config value of 1 routes postEvent through
     * mainHandler, and any other value (the default here is 0) posts on the calling thread. A
     * later change of the config value does not affect this instance.
     */
    private final boolean dispatchInMainThread = DynamicConfigManager.getInstance().getInt("dispatchInMainThread", 0) == 1;
    /**
     * Sees every packet the worker takes, through onPushMessage and onDownPacket, even URIs that
     * handlePushMessage rejects; the JServer branch also hands it each decoded
     * BaseTransDownPacketRsp through dispatchMessage.
     */
    private AudiencePublicMessageParse audiencePublicMessageParse = new AudiencePublicMessageParse();

    /**
     * The thread is started before workerHandler is created because getLooper only yields a looper
     * for a started thread; it blocks until that thread has prepared its looper, so the handler is
     * bound to the worker from the start.
     */
    private MessageDispatchManager() {
        handlerThread = new HandlerThread("MessageDispatchManager");
        handlerThread.start();
        gson = new Gson();
        messageQueue = new LinkedBlockingDeque();
        mainHandler = new Handler(Looper.getMainLooper());
        workerHandler = new Handler(handlerThread.getLooper()) {
            // Handles only what value 2, the one message type enqueueMessage sends. Objects that
            // are not HySignalMessage are taken and dropped. Any exception is caught and printed
            // so one bad packet does not stop the worker, but an exception thrown inside
            // handlePushMessage also skips sendToH5 and both parser hooks for that packet.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 2){
                    try {
                        // takeFirst blocks while the deque is empty; because enqueueMessage offers
                        // before it sends, an object is already waiting whenever a what==2 message
                        // arrives.
                        Object takeFirst = messageQueue.takeFirst();
                        if (takeFirst instanceof NSLongLinkApi.HySignalMessage) {
                            NSLongLinkApi.HySignalMessage message = (NSLongLinkApi.HySignalMessage) takeFirst;
                            // Wraps the URI and the raw message bytes into the packet type that
                            // ProtoMapper and ProtoParser work on, and that sendToH5
                            // Base64-encodes.
                            DOWN_PACKET downPacket = new DOWN_PACKET(message.iUri, message.sMsg);
                            // A return inside handlePushMessage ends only that method; sendToH5
                            // and the parser hooks below still run for the same packet.
                            handlePushMessage(downPacket);
                            sendToH5(downPacket);
                            // Runs after the bus events for this packet have been posted; with
                            // worker-thread posting, their subscribers have already been called by
                            // this point.
                            if (audiencePublicMessageParse != null) {
                                audiencePublicMessageParse.onPushMessage(downPacket);
                                audiencePublicMessageParse.onDownPacket(downPacket);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Posts the delayed enter-room effect for a ranked new user. The A/B value enter_room_notice
     * defaults to 1 and only 0 disables it. The notice needs a nonzero rank type and rank and an
     * effect type of 1 or 2: rank type 2, rank 5, effect 1 passes, while effect 3 or rank 0 posts
     * nothing. The vertical resource download starts first, and the EnterRoomMessageEvent of type
     * 101 reaches subscribers 300 ms later on the main thread.
     */
    private void handleNewUserEnterRoom(NewUserEnterRoomNotice notice) {
        int configIntWithDefault = ABTestManager.getInstance().getConfigIntWithDefault("enter_room_notice", 1);
        if (configIntWithDefault == 0) {
            return;
        }
        int iRank = notice.getIRank();
        int iRankType = notice.getIRankType();
        int iEffectType = notice.iEffectType;
        if ((iRankType != 0) && (iRank != 0) && ((iEffectType == 1) || (iEffectType == 2))) {
            GiftEffectResourceMgr.getInstance().downloadResource(notice.getSVerticalUrlApp());
            postEventDelayed(new EnterRoomMessageEvent(101, notice));
        }
    }

    /**
     * Walks the red-dot list in order and posts one event for each entry whose moduleType is 2, 3,
     * 4, 7, 8 or 9. Null entries and any other type are skipped, and a null or empty list posts
     * nothing. Duplicates are not merged: a list holding two entries of type 2 posts two
     * OneDiamondDialogEvents.
     */
    private void handleRedDotNotice(RedDotNoticeRspForWeb rsp) {
        if (rsp.redDotNoticeInfoList != null && rsp.redDotNoticeInfoList.size() > 0) {
            Iterator iterator = rsp.redDotNoticeInfoList.iterator();
            while (iterator.hasNext()) {
                RedDotNoticeInfoForWeb redDotNoticeInfoForWeb = (RedDotNoticeInfoForWeb) iterator.next();
                if (redDotNoticeInfoForWeb == null) {
                    continue;
                }
                if (redDotNoticeInfoForWeb.moduleType == 2) {
                    LogUtil.info("MessageDispatchManager", "_ONE_DIAMOND_DIALOG");
                    postEvent(new OneDiamondDialogEvent());
                } else if (redDotNoticeInfoForWeb.moduleType == 3) {
                    LogUtil.info("MessageDispatchManager", "_ONE_DIAMOND_SUCCESS");
                    // Stored before OneDiamondSuccessEvent is posted, so the value is already set
                    // when any subscriber of that event runs, including the synchronous case where
                    // subscribers run inside postEvent.
                    RechargeOneDiamondViewModel.setPendingRedDotInfo(redDotNoticeInfoForWeb);
                    postEvent(new OneDiamondSuccessEvent());
                } else if (redDotNoticeInfoForWeb.moduleType == 4) {
                    LogUtil.info("MessageDispatchManager", "_FAN_EXPRESSION_PAY_SUCCESS : " + redDotNoticeInfoForWeb.moduleType);
                    // The event receives moduleType, which is always 4 in this branch, plus the
                    // flags true and false; the 1520 URI branch builds the same event type with 0
                    // and true instead.
                    postEvent(new FanExpressionPaySuccessEvent(true, redDotNoticeInfoForWeb.moduleType, false));
                } else if (redDotNoticeInfoForWeb.moduleType == 7) {
                    LogUtil.info("MessageDispatchManager", "_COMMON_FIRST_CHARGE_SUCCESS");
                    postEvent(new FirstRechargeEvent());
                }else if (redDotNoticeInfoForWeb.moduleType == 8) {
                    LogUtil.info("MessageDispatchManager", "_FANS_FIRST_CHARGE_SUCCESS");
                    postEvent(new FansFirstChargeSuccessEvent(redDotNoticeInfoForWeb));
                }else if (redDotNoticeInfoForWeb.moduleType == 9) {
                    LogUtil.info("MessageDispatchManager", "_LOTTERY_FIRST_CHARGE_SUCCESS");
                    postEvent(new FirstRechargeOneDiamondLotteryEvent());
                }
            }
        }
    }

    /**
     * Offers the object and then sends one what==2 message, which keeps queued objects and worker
     * messages in one-to-one pairs. offer on this unbounded deque does not block, and
     * Message.obtain takes a message from the global pool rather than allocating one.
     */
    private void enqueueMessage(Object obj) {
        if (workerHandler != null){
            messageQueue.offer(obj);
            Message message = Message.obtain();
            message.what = 2;
            workerHandler.sendMessage(message);
        }
    }

    /**
     * Entry point for long-link signals, callable from any thread. It only logs the URI and queues
     * the message, so decoding and dispatch happen later on the worker thread, in the order the
     * signals arrived.
     */
    public void onSignalMessage(NSLongLinkApi.HySignalMessage message) {
        LogUtil.debugWithTag("MessageDispatchManager", "Received command type:" + message.iUri);
        enqueueMessage(message);
    }

    /**
     * Routes one packet through a single if/else chain on its URI, so each URI reaches at most one
     * branch; a URI that passes both guards but matches no branch is dropped without a log. Most
     * branches parse with ProtoParser.parsePacket and cast the result to the class that branch
     * expects, so ProtoMapper must register that same class for the URI, or the ClassCastException
     * ends up in the worker's catch.
     */
    private void handlePushMessage(DOWN_PACKET downPacket) {
        long iUri = downPacket.getIUri();
        // First guard: the URI needs a registered packet class or must be a JServer URI; anything
        // else is logged as a warning and ignored here.
        if (!ProtoMapper.hasPacketClass(iUri) && !ProtoMapper.isJServerPacket(iUri)) {
            Log.w("MessageDispatchManager", "onPushMessage: no class registered for uri "
                    + iUri);
            return;
        }
        // Second guard: the class registered for the URI has to extend JceStruct, the form
        // ProtoParser decodes; any other registered class ends handling at this point.
        if (!(JceStruct.class.isAssignableFrom(ProtoMapper
                .getPacketClass(iUri)))) {
            return;
        }

        if (9000L == iUri) {// 赠送道具播报返回
            // The item-sub broadcast goes through handleItemSubBroadcast, which runs its own room
            // check and gift lookup before posting gift events, banners and animations.
            SendItemSubBroadcastPacket sendItemSubBroadcastPacket = (SendItemSubBroadcastPacket) ProtoParser.parsePacket(downPacket);
            if (null != sendItemSubBroadcastPacket) {
                handleItemSubBroadcast(sendItemSubBroadcastPacket);
            }
        } else if (9001L == iUri) {
            // handleGiftEffectBroadcast turns this packet into world banner events; it needs both
            // a current room and a host room bean.
            SendGiftEffectBroadcastPacket sendGiftEffectBroadcastPacket = (SendGiftEffectBroadcastPacket) ProtoParser.parsePacket(downPacket);
            if (null != sendGiftEffectBroadcastPacket) {
                handleGiftEffectBroadcast(sendGiftEffectBroadcastPacket);
            }
        } else if (12940L == iUri) {
            // Gift red bag awards are posted as the parsed notice itself, with no EventCenter
            // wrapper.
            GiftRedBagAwardNotice giftRedBagAwardNotice = (GiftRedBagAwardNotice) ProtoParser.parsePacket(downPacket);
            if (null != giftRedBagAwardNotice) {
                postEvent(giftRedBagAwardNotice);
            }
        } else if (10703L == iUri) {
            // Fortune gift effects become a PublicGiftBannerEvent only when the gift id is known
            // to GiftDataListManager.
            FortuneGiftStreamerEffectPacket fortuneGiftStreamerEffectPacket = (FortuneGiftStreamerEffectPacket) ProtoParser.parsePacket(downPacket);
            if (null != fortuneGiftStreamerEffectPacket) {
                handleFortuneGiftEffect(fortuneGiftStreamerEffectPacket);
            }
        } else if (10604L == iUri) {
            // The tally message is wrapped in a WishNotifyEvent rather than posted raw.
            ItemTallyMessage itemTallyMessage = (ItemTallyMessage) ProtoParser.parsePacket(downPacket);
            if (null != itemTallyMessage) {
                WishNotifyEvent wishNotifyEvent = new WishNotifyEvent(itemTallyMessage);
                postEvent(wishNotifyEvent);
            }
        } else if (10102L == iUri) {
            LogUtil.warn("MessageDispatchManager", "push msg url: 10102");
            LuckyAwardNotice notice = (LuckyAwardNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // EventCenter wraps the payload with an integer code, 42 here; many branches below
                // post EventCenter with other codes, so the code and the payload type together
                // identify the notice.
                postEvent(new EventCenter(42, notice));
            }
        } else if (10103L == iUri) {
            LuckyGiftSuperScoreChangeNotice notice = (LuckyGiftSuperScoreChangeNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new EventCenter(43, notice));
            }

        } else if (10104L == iUri) {
            GiftBoxPieceAwardNotice notice = (GiftBoxPieceAwardNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // For this URI only the new_package_gift flag in living_preference is set to true;
                // no event is posted and nothing in the notice is read beyond the null check.
                SharedPreferenceManager.putBoolean("living_preference",
                        "new_package_gift", Boolean.TRUE);
            }

        } else if (10702L == iUri) {
            SuperFortunePoolInfo fortunePoolInfo = (SuperFortunePoolInfo) ProtoParser.parsePacket(downPacket);
            if (null != fortunePoolInfo) {
                // Super fortune pool info goes out with EventCenter code 52.
                postEvent(new EventCenter(52, fortunePoolInfo));
            }
        } else if (8003L == iUri) {
            WS_RoomAttendeeChange wsRoomAttendeeChange = (WS_RoomAttendeeChange) ProtoParser.parsePacket(downPacket);
            if (null != wsRoomAttendeeChange) {
                // LivingRoomStreamNotice uses type 4 for attendee changes here, and types 5, 6 and
                // 7 below for live end, live begin and the video list.
                LivingRoomStreamNotice roomAttendeeChangeEvent = new LivingRoomStreamNotice<>(4, wsRoomAttendeeChange);
                postEvent(roomAttendeeChangeEvent);
                // After the event is posted, the attendee value iAttendee is also passed to
                // setMinRankLevel on the room manager.
                LivingRoomManager.getInstance().setMinRankLevel(wsRoomAttendeeChange.iAttendee);

            }
        } else if (1460L == iUri) {
            ContentQuestionnaireNotice contentQuestionnaireNotice = (ContentQuestionnaireNotice) ProtoParser
                    .parsePacket(downPacket);
            if (null != contentQuestionnaireNotice) {
                // Questionnaire notices are posted as the parsed object, with no wrapper.
                postEvent(contentQuestionnaireNotice);
            }
        } else if (8007L == iUri) {
            LiveEndNotice liveEndNotice = (LiveEndNotice) ProtoParser.parsePacket(downPacket);
            if (null != liveEndNotice) {
                postEvent(new LivingRoomStreamNotice<>(5, liveEndNotice));
            }
        } else if (8006L == iUri) {
            LiveBeginNotice liveBeginNotice = (LiveBeginNotice) ProtoParser.parsePacket(downPacket);
            if (null != liveBeginNotice) {
                postEvent(new LivingRoomStreamNotice<>(6, liveBeginNotice));
            }
        } else if (9801L == iUri) {
            NoticeVideoList noticeVideoList = (NoticeVideoList) ProtoParser.parsePacket(downPacket);
            if (null != noticeVideoList) {
                postEvent(new LivingRoomStreamNotice<>(7, noticeVideoList));
            }
        } else if (ProtoMapper.isJServerPacket(iUri)) {// JServer协议
            WS_JServerPacket jserverPacket = (WS_JServerPacket) ProtoParser.parsePacket(downPacket);
            if (null != jserverPacket) {
                try {
                    String transDownClassName = jserverPacket.getSProtocolName();
                    int nameCode = ProtoMapper.getNameCode(transDownClassName);
                    if (nameCode != -1) {
                        // The class is loaded by name through the application class loader; an
                        // unknown name throws ClassNotFoundException into the catch below and
                        // drops the packet.
                        Class transDownClazz = CommonApplication.getContext().getClassLoader().loadClass("com.dallevex.nimo.entity.transdown." + transDownClassName);
                        Class baseTransDownPacketRspClass = BaseTransDownPacketRsp.class;
                        if (baseTransDownPacketRspClass.isAssignableFrom(transDownClazz)) {

                            String json = jserverPacket.getSData();
                            // Gson fills the loaded subclass from the JSON text; malformed JSON
                            // throws into the catch below, and JSON null makes fromJson return
                            // null, so setTransType then throws NullPointerException into the same
                            // catch.
                            BaseTransDownPacketRsp baseTransDownPacketRsp = (BaseTransDownPacketRsp) gson.fromJson(json, transDownClazz);
                            // The protocol name is recorded on the decoded object before any
                            // subscriber receives it.
                            baseTransDownPacketRsp.setTransType(transDownClassName);

                            // Order matters: the generic EventCenter goes out first, then the
                            // room-filtered events, then the parser hook; an exception in an
                            // earlier step skips the later ones.
                            postEvent(new EventCenter(nameCode, baseTransDownPacketRsp));
                            handleTransDownPacket(nameCode, baseTransDownPacketRsp);
                            audiencePublicMessageParse.dispatchMessage(iUri,baseTransDownPacketRsp);
                        }
                    } else {
                        LogUtil.debugWithTag("MessageDispatchManager", "can not support the protocol !");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (1805L == iUri) {
            MNLBoardcastData mnl = (MNLBoardcastData) ProtoParser.parsePacket(downPacket);
            if (mnl != null) {
                WsMultiNodeLotteryEvent lotteryEvent = new WsMultiNodeLotteryEvent();
                // The multi-node lottery event carries the broadcast data as its only field.
                lotteryEvent.broadcastData = mnl;
                postEvent(lotteryEvent);
            }
        } else if (1702L == iUri || 1701L == iUri) {
            // URIs 1701 and 1702 share this branch and both produce MsgSessionNewEvent.
            MsgSession msgSession = (MsgSession) ProtoParser.parsePacket(downPacket);
            if (msgSession != null) {
                MsgSessionNewEvent sessionNewEvent = new MsgSessionNewEvent();
                sessionNewEvent.session = msgSession;
                postEvent(sessionNewEvent);
            }
        } else if (1704L == iUri) {
            PictureMsgIllegalRecallNotice notice = (PictureMsgIllegalRecallNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Recalled picture messages reach subscribers wrapped in MsgItemRecallEvent.
                MsgItemRecallEvent recallEvent = new MsgItemRecallEvent();
                recallEvent.notice = notice;
                postEvent(recallEvent);
            }
        } else if (1510L == iUri) {
            BoxTaskResetBroadcast resetBroadcast = (BoxTaskResetBroadcast) ProtoParser.parsePacket(downPacket);
            if (resetBroadcast != null) {
                UserBoxTimeResetEvent resetEvent = new UserBoxTimeResetEvent();
                // Only the countdown is carried into the reset event, which is itself wrapped in
                // EventCenter code 5000.
                resetEvent.resetTime = resetBroadcast.iCountdown;
                postEvent(new EventCenter(5000, resetEvent));
            }
        } else if (1512L == iUri) {
            SpecialBoxNotice specialBoxNotice = (SpecialBoxNotice) ProtoParser.parsePacket(downPacket);
            if (specialBoxNotice != null) {
                // Six fields of the notice are copied into a new SpecialBoxEvent rather than
                // forwarding the notice, and the event goes out under code 5004.
                SpecialBoxEvent specialBoxEvent = new SpecialBoxEvent(specialBoxNotice.iStatus, specialBoxNotice.iBoxId, specialBoxNotice.sIcon, specialBoxNotice.sName, specialBoxNotice.lRoomId, specialBoxNotice.iType);
                postEvent(new EventCenter(5004, specialBoxEvent));
            }
        } else if (1700L == iUri) {
            MsgMarkReadNotify markReadNotify = (MsgMarkReadNotify) ProtoParser.parsePacket(downPacket);
            if (markReadNotify != null) {
                // Mark-read notifications are wrapped in MsgMarkReadNotifyNewEvent.
                MsgMarkReadNotifyNewEvent event = new MsgMarkReadNotifyNewEvent();
                event.markReadNotify = markReadNotify;
                postEvent(event);
            }
        } else if (1705L == iUri) {

            SessionDelNotify sessionDelNotify = (SessionDelNotify) ProtoParser.parsePacket(downPacket);
            if (sessionDelNotify != null) {

                // Session deletions are wrapped in MsgSessionDelEvent.
                MsgSessionDelEvent msgSessionDelEvent = new MsgSessionDelEvent();
                msgSessionDelEvent.sessionDelNotify = sessionDelNotify;
                postEvent(msgSessionDelEvent);

            }

        } else if (1814L == iUri) {

            BSLotteryStartBoardcast startBroadcast = (BSLotteryStartBoardcast) ProtoParser.parsePacket(downPacket);

            // A start broadcast is forwarded only when LotteryFilter accepts its event type and
            // award type pair; the winner notice under 1817 uses the same filter.
            if (startBroadcast != null && LotteryFilter.isValidLotteryPair(startBroadcast.iEventType, startBroadcast.iAwardType)) {

                LotteryStartEvent startEvent = new LotteryStartEvent();

                startEvent.roomId = startBroadcast.lRoomId;
                startEvent.popularityCount = startBroadcast.iPeopleCount;
                startEvent.countDown = startBroadcast.lDuration;
                startEvent.eventType = startBroadcast.iEventType;
                startEvent.anchorUid = startBroadcast.lAnchorUid;
                startEvent.createrType = startBroadcast.iCreaterType;
                startEvent.bulletContent = startBroadcast.sBulletContent;
                startEvent.giftId = startBroadcast.iGiftId;
                // The event's status field receives iIsMatchLive.
                startEvent.status = startBroadcast.iIsMatchLive;

                postEvent(startEvent);
            }
        } else if (1815L == iUri) {

            BSLotteryPopularityBoardcast startBroadcast = (BSLotteryPopularityBoardcast) ProtoParser.parsePacket(downPacket);

            // The popularity broadcast bypasses LotteryFilter: only event types 1 to 4 pass, and
            // its award type is not checked.
            if (startBroadcast != null && (startBroadcast.iEventType == 1 ||startBroadcast.iEventType == 2
                    ||startBroadcast.iEventType == 3||startBroadcast.iEventType == 4
            )) {
                RealTimePopularityEvent popularityEvent = new RealTimePopularityEvent();
                popularityEvent.roomId = startBroadcast.lRoomId;
                popularityEvent.countDown = startBroadcast.lCountDown;
                popularityEvent.popularity = startBroadcast.iPopularity;

                postEvent(popularityEvent);
            }
        } else if (1817L == iUri) {

            BSLotteryWinnerNotice winnerNotice = (BSLotteryWinnerNotice) ProtoParser.parsePacket(downPacket);

            if (winnerNotice != null && LotteryFilter.isValidLotteryPair(winnerNotice.iEventType, winnerNotice.iAwardType)) {

                LotteryWinnerEvent winnerEvent = new LotteryWinnerEvent();

                winnerEvent.winnerNotice = winnerNotice;

                postEvent(winnerEvent);
            }
        } else if (10400L == iUri) {
            PickMeStartBroadcast startBroadcast = (PickMeStartBroadcast) ProtoParser.parsePacket(downPacket);
            if (startBroadcast != null) {
                // Pick-me start, end and task broadcasts map to EventCenter codes 3003, 3004 and
                // 3005. URI 10403 matches an empty branch below, so it passes the guards and is
                // then ignored.
                postEvent(new EventCenter(3003, startBroadcast));
            }

        } else if (10401L == iUri) {
            PickMeEndBroadcast endBroadcast = (PickMeEndBroadcast) ProtoParser.parsePacket(downPacket);
            if (endBroadcast != null) {
                postEvent(new EventCenter(3004, endBroadcast));
            }
        } else if (10403 == iUri) {
            // not handled
        } else if (10404 == iUri) {

            PickMeTaskBroadcast taskBroadcast = (PickMeTaskBroadcast) ProtoParser.parsePacket(downPacket);
            if (taskBroadcast != null) {
                postEvent(new EventCenter(3005, taskBroadcast));
            }

        } else if (1413 == iUri) {
            ChatModeChangeNotice chatModeChangeNotice = (ChatModeChangeNotice) ProtoParser.parsePacket(downPacket);
            // The whole branch requires the notice to name the current room; a notice for any
            // other room posts nothing either.
            if (chatModeChangeNotice != null
                    && chatModeChangeNotice.lRoomId == LivingRoomManager.getInstance().getCurrentRoomId()) {
                LogUtil.debugFormat("dq-chat", "chatModeChangeNotice=%s", chatModeChangeNotice);
                // The mode is derived with later steps winning: slow-mode seconds above 0 give 2,
                // then switch 1, 2 or 3 overrides that with 1, 3 or 4. Example: 5 s slow mode with
                // switch 0 gives 2, 5 s with switch 2 gives 3, and switch 0 without slow mode
                // leaves 0.
                int mode = 0; // 不开启
                // The notice is applied only when it names the current room. The pending count is
                // then reset to 0 and the mode is derived below. A notice for another room is
                // ignored and writes no properties.
                if (chatModeChangeNotice.lRoomId == LivingRoomManager.getInstance().getCurrentRoomId()) {
                    LivingRoomManager.getInstance().getPendingCountProperty()
                            .setPropertiesValue(0);
                    if (chatModeChangeNotice.iSlowModeTimeS > 0) {
                        mode = 2; // 开启延迟
                    }
                    if (chatModeChangeNotice.iChatModeSwitch == 1) {
                        mode = 1;
                    } else if (chatModeChangeNotice.iChatModeSwitch == 2) {
                        mode = 3;
                    } else if (chatModeChangeNotice.iChatModeSwitch == 3) {
                        LivingRoomManager.getInstance().getPendingCountProperty()
                                .setPropertiesValue(chatModeChangeNotice.iModeLimitValue);
                        mode = 4;
                    }
                }
                // The derived mode goes into the viewer-count property and iSlowModeTimeS into the
                // rank property, so readers of those two properties receive chat-mode values here,
                // not viewer counts or ranks.
                LivingRoomManager.getInstance().getViewerCountProperty().setPropertiesValue(mode);
                LivingRoomManager.getInstance().getRankProperty()
                        .setPropertiesValue(chatModeChangeNotice.iSlowModeTimeS);
                // 模式2时，coin为限制数
                if (chatModeChangeNotice.iChatModeSwitch == 2) {
                    LivingRoomManager.getInstance().getCoinProperty()
                            .setPropertiesValue((long) chatModeChangeNotice.iModeLimitValue);
                } else {
                    // Every switch value other than 2 clears the coin property to 0, so no earlier
                    // limit stays in it; for switch 3 the limit is stored in the pending count
                    // instead.
                    LivingRoomManager.getInstance().getCoinProperty().setPropertiesValue(0L);
                }
                // The mode is boxed into an Integer payload for code 3006.
                postEvent(new EventCenter(3006, mode));
            }
        } else if (2102 == iUri) {
            MeetingInviteResponse invitationResponse = (MeetingInviteResponse) ProtoParser.parsePacket(downPacket);
            if (invitationResponse != null) {
                // Both outcomes only show a toast, with the participant nickname placed into a
                // localized format string; no event is posted.
                if (invitationResponse.bApprove) {
                    ToastUtil.showShortText(String.format(ResourceUtils.getString(R.string.voice_admin_accepted_invitation), invitationResponse.sParticipantNickname));
                } else {
                    ToastUtil.showShortText(String.format(ResourceUtils.getString(R.string.voice_admin_refused_invitation), invitationResponse.sParticipantNickname));
                }
            }
        } else if (9600 == iUri) {
            // Vote broadcasts 9600, 9601 and 9602 all parse VoteBroadData and differ only in the
            // EventCenter code, 7000, 7001 and 7002; none checks the parse result for null before
            // posting.
            VoteBroadData broadData = (VoteBroadData) ProtoParser.parsePacket(downPacket);
            postEvent(new EventCenter(7000, broadData));
        } else if (9601 == iUri) {
            VoteBroadData broadData = (VoteBroadData) ProtoParser.parsePacket(downPacket);
            postEvent(new EventCenter(7001, broadData));
        } else if (2104 == iUri) {
            CharmValueRsq charmValueRsq = (CharmValueRsq) ProtoParser.parsePacket(downPacket);
            if (charmValueRsq != null) {
                // Voice-room events use the URI as their code: 2104 here and 2108, 2101, 2100,
                // 2103 and 12401 further down.
                postEvent(new LivingVoiceFragmentEvent<>(2104, charmValueRsq));
            }
        } else if (1522 == iUri) {
            NobleInfo nobleInfo = (NobleInfo) ProtoParser.parsePacket(downPacket);
            if (nobleInfo != null) {
                // Noble info goes out with EventCenter code 9100.
                postEvent(new EventCenter(9100, nobleInfo));
            }
        } else if (2108 == iUri) {
            MeetingThemeInfo meetingThemeInfo = (MeetingThemeInfo) ProtoParser.parsePacket(downPacket);
            if (meetingThemeInfo != null) {
                postEvent(new LivingVoiceFragmentEvent<>(2108, meetingThemeInfo));
            }
        } else if (9602 == iUri) {
            VoteBroadData broadData = (VoteBroadData) ProtoParser.parsePacket(downPacket);
            postEvent(new EventCenter(7002, broadData));
        } else if (1406 == iUri) {
            FavorResChg favorResChg = (FavorResChg) ProtoParser.parsePacket(downPacket);
            if (favorResChg != null) {
                // Favor resource changes go out with EventCenter code 1046.
                postEvent(new EventCenter(1046, favorResChg));
            }
        } else if (1403 == iUri) {
            RoomMsgBannerNotice notice = (RoomMsgBannerNotice) ProtoParser.parsePacket(downPacket);
            // A notice without mBannerContent is dropped. Example: a type 1 banner triggered by
            // room 7 while room 7 is current is dropped, while the same banner triggered by room 8
            // is posted as message type 30.
            if (notice != null && notice.mBannerContent != null) {
                // 跳过当前房间触发的类型1、2横幅
                if ((notice.iBannerType == 1 || notice.iBannerType == 2)
                        && notice.lTriggerRoomId == LivingRoomManager.getInstance().getCurrentRoomId()) {
                    return;
                }
                postEvent(new LivingRoomMessageEvent(30, notice));
            }
        } else if (9742 == iUri) {
            ExtendRoomMsgBannerNotice notice = (ExtendRoomMsgBannerNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // A null or empty item list posts nothing.
                ArrayList<ExtendRoomMsgBannerNoticeItem> list = notice.vNotices;
                if (list != null && list.size() > 0) {
                    // 优先当前房间，否则按权重随机选取
                    int index = -1;
                    for (int i = 0; i < list.size(); i++) {
                        ExtendRoomMsgBannerNoticeItem item = list.get(i);
                        // The current room wins over the weights: the first item whose notice
                        // names the current room is chosen and the weighted draw is skipped.
                        if (LivingRoomManager.getInstance().getCurrentRoomId() == item.tNotice.lRoomId) {
                            index = i;
                            break;
                        }
                    }
                    if (index < 0) {
                        Random ra = new Random();
                        // w is uniform in 0..99, and the first item whose running weight sum
                        // exceeds w wins. Example: weights 30 and 70 pick the first item for w
                        // 0..29 (30 of 100 draws) and the second for 30..99. If the weights sum
                        // to w or less, index stays -1.
                        int w = ra.nextInt(100);
                        int ws = 0;
                        for (int i = 0; i<list.size(); i++) {
                            ExtendRoomMsgBannerNoticeItem item = list.get(i);
                            ws += item.iJumpProb;
                            if (w < ws) {
                                index = i;
                                break;
                            }
                        }
                    }

                    // With no room match and no weighted pick the first item is used; the clamp
                    // holds pos inside the list.
                    int pos = index >= 0 ? index : 0;
                    if (pos >= list.size()) {
                        pos = list.size() - 1;
                    }

                    // A null item or notice at the chosen position drops the banner; no other item
                    // is tried.
                    if (list.get(pos) == null || list.get(pos).getTNotice() == null) {
                        return;
                    }

                    // Posted as message type 33 with the inner notice, not the list item.
                    postEvent(new LivingRoomMessageEvent(33, list.get(pos).getTNotice()));
                }
            }
        } else if (1516 == iUri) {
            NewUserEnterRoomNotice notice = (NewUserEnterRoomNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Display value 1 posts the content event 1037 at once; handleNewUserEnterRoom
                // then decides about the effect on its own, so one notice can produce both events,
                // one or neither. With worker-thread posting the 1037 event reaches subscribers at
                // least 300 ms before the delayed enter-room event.
                if (notice.bIsShowContent == 1) {
                    postEvent(new EventCenter(1037, notice));
                }
                handleNewUserEnterRoom(notice);
            }
        } else if (2306 == iUri) {
            RandomGamesRsp randomGamesRsp = (RandomGamesRsp) ProtoParser.parsePacket(downPacket);
            // Random game results, turntable start and turntable exit go through postEventDelayed
            // as the raw parsed objects, so they reach subscribers 300 ms later on the main
            // thread.
            postEventDelayed(randomGamesRsp);
        } else if (11500 == iUri) {
            TurntableStartBroadcast startBroadcast = (TurntableStartBroadcast) ProtoParser.parsePacket(downPacket);
            postEventDelayed(startBroadcast);
        } else if (11502 == iUri) {
            TurntableExitBroadcast exitBroadcast = (TurntableExitBroadcast) ProtoParser.parsePacket(downPacket);
            postEventDelayed(exitBroadcast);
        } else if (11505 == iUri) {
            TurntableBroadcastNotify broadcastNotify = (TurntableBroadcastNotify) ProtoParser.parsePacket(downPacket);
            // Turntable notifies, unlike start and exit, are posted immediately under EventCenter
            // code 1079.
            postEvent(new EventCenter(1079, broadcastNotify));
        } else if (20020 == iUri) {
            ActivityCommonPanelNotice commonPanelNotice = (ActivityCommonPanelNotice) ProtoParser.parsePacket(downPacket);
            // Only panel type 21 is decoded here: its json string becomes the lottery list posted
            // with code 1081, and other panel types are ignored. URI 20033 carries the same notice
            // class with a different payload.
            if (commonPanelNotice.panelType == 21) {
                GetAnchorLotteryListRsp lotteryListRsp = new Gson().fromJson(commonPanelNotice.json, GetAnchorLotteryListRsp.class);
                if (lotteryListRsp != null) {
                    postEvent(new EventCenter(1081, lotteryListRsp));
                }
            }
        } else if (1518 == iUri) {
            // Same A/B switch as handleNewUserEnterRoom; 0 skips the packet before it is even
            // parsed.
            int configIntWithDefault = ABTestManager.getInstance().getConfigIntWithDefault("enter_room_notice", 1);
            if (configIntWithDefault == 0) {
                return;
            }
            NoRankUserEnterRoomNotice notice = (NoRankUserEnterRoomNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Level type 2 with a screen effect uses that effect's MP4 resource, and anything
                // else uses sAdrMP4Url. Example: level type 2 with tScreenEffect null falls back
                // to sAdrMP4Url. Both downloads start before the event, which then waits 300 ms.
                String mp4 = (notice.iLevelType == 2 && notice.tScreenEffect != null) ? notice.tScreenEffect.sMP4Resource : notice.sAdrMP4Url;
                GiftEffectResourceMgr.getInstance().downloadResource(mp4);
                GiftEffectResourceMgr.getInstance().downloadResource(notice.sVerticalUrlApp);
                postEventDelayed(new EnterRoomMessageEvent(103, notice));
            }
        } else if (1532 == iUri) {
            NoRankUserEnterRoomNotice notice = (NoRankUserEnterRoomNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // URI 1532 posts type 105 without the A/B switch and without starting any resource
                // download.
                postEventDelayed(new EnterRoomMessageEvent(105, notice));
            }
        } else if (20015 == iUri) {
            GiftRankChange giftRankChange = (GiftRankChange) ProtoParser.parsePacket(downPacket);
            if (giftRankChange != null) {
                // Gift rank changes are posted as the parsed object.
                postEvent(giftRankChange);
            }
        } else if (40040 == iUri) {
            FansLevelUpPopup levelUpPopup = (FansLevelUpPopup) ProtoParser.parsePacket(downPacket);
            if (levelUpPopup != null) {
                // Fan club notices use EventCenter codes 73, 25, 24 and 81 in this and the next
                // three branches.
                postEvent(new EventCenter(73, levelUpPopup));
            }
        } else if (40041 == iUri) {
            TransDownFanUpgradeClubPacketRspV2 upgradeClubPacketRsp = (TransDownFanUpgradeClubPacketRspV2) ProtoParser.parsePacket(downPacket);
            if (upgradeClubPacketRsp != null) {
                postEvent(new EventCenter(25, upgradeClubPacketRsp));
            }
        } else if (40042 == iUri) {
            TransDownFanJoinClubPacketRspV2 joinClubPacketRsp = (TransDownFanJoinClubPacketRspV2) ProtoParser.parsePacket(downPacket);
            if (joinClubPacketRsp != null) {
                postEvent(new EventCenter(24, joinClubPacketRsp));
            }
        } else if (40049 == iUri) {
            FansUpgradeAwardMsg fansUpgradeAwardMsg = (FansUpgradeAwardMsg) ProtoParser.parsePacket(downPacket);
            if (fansUpgradeAwardMsg != null) {
                postEvent(new EventCenter(81, fansUpgradeAwardMsg));
            }
        } else if (20028 == iUri) {
            GiftWallGiftUnlockPopupNoticeRsp popupNoticeRsp = (GiftWallGiftUnlockPopupNoticeRsp)ProtoParser.parsePacket(downPacket);
            if (popupNoticeRsp != null) {
                // Gift wall unlock popups go out with EventCenter code 83.
                postEvent(new EventCenter(83, popupNoticeRsp));
            }
        } else if (1517 == iUri) {
            VIPLevelChangeNotice notice = (VIPLevelChangeNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // VIP level changes go out with EventCenter code 38.
                postEvent( new EventCenter(38, notice));
            }
        }else if (1407 == iUri) {
            RoomAnimationNotice notice = (RoomAnimationNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Event fields carry other data than their names: count gets the notice type,
                // userId the room id, and from the JSON below icon gets the nickname, description
                // the avatar URL and expireTime the udbId. The 1408 type 3 branch fills them the
                // same way for code 44.
                NobleVipLevelChangeEvent levelChangeEvent = new NobleVipLevelChangeEvent();
                levelChangeEvent.count = notice.iType;
                levelChangeEvent.userId = notice.lRoomId;
                levelChangeEvent.animationContent = notice.tAdrAnimContent;
                LogUtil.info("MessageDispatchManager", "RoomAnimationNotice json data: " + notice.sData);

                try {
                    // sData must be JSON holding all five keys with the right types; a missing key
                    // or wrong type throws JSONException, which is printed, and no event is
                    // posted.
                    JSONObject jsonObject = new JSONObject(notice.sData);
                    int level = jsonObject.getInt("level");
                    String levelName = jsonObject.getString("levelName");
                    String nickname = jsonObject.getString("nickname");
                    String avatarUrl = jsonObject.getString("avatarUrl");
                    long udbId = jsonObject.getLong("udbId");
                    levelChangeEvent.level = level;
                    levelChangeEvent.name = levelName;
                    levelChangeEvent.icon = nickname;
                    levelChangeEvent.description = avatarUrl;
                    levelChangeEvent.expireTime = udbId;

                    postEvent(new EventCenter(44, levelChangeEvent));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (1408 == iUri) {
            //升级动画相关
            NewRoomAnimationNotice notice = (NewRoomAnimationNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                LogUtil.info("MessageDispatchManager", "EUriNewRoomAnimation:" + notice);
                // Dispatch on iType: 2 needs animation content and non-empty sData, 3 and 4 build
                // events from the notice, and 5, 6 and 8 forward the raw notice under codes 53, 54
                // and 85. Every other type, including 2 without content or data, posts nothing.
                if (notice.iType == 2 && notice.tAdrAnimContent != null && !TextUtils.isEmpty(notice.sData)) {
                    SubUpgradeEffectEvent upgradeEffectNoticeEvent = new SubUpgradeEffectEvent();
                    upgradeEffectNoticeEvent.animationContent = notice.tAdrAnimContent;
                    // level receives the notice type, so it is always 2 in this branch, and uid
                    // receives the room id.
                    upgradeEffectNoticeEvent.level = notice.iType;
                    upgradeEffectNoticeEvent.uid = notice.lRoomId;
                    UpgradeInfoBean upgradeInfo = new Gson().fromJson(notice.sData, UpgradeInfoBean.class);
                    // senderUid comes from the udbId in the decoded JSON, and the decoded bean is
                    // also attached as a whole.
                    upgradeEffectNoticeEvent.senderUid = upgradeInfo.getUdbId();
                    upgradeEffectNoticeEvent.upgradeInfo = upgradeInfo;
                    upgradeEffectNoticeEvent.imgTags = notice.mAnimImageData;
                    upgradeEffectNoticeEvent.textTags = notice.mAnimTextData;
                    postEvent(upgradeEffectNoticeEvent);
                } else if(notice.iType == 3 ) {
                    NobleVipLevelChangeEvent levelChangeEvent = new NobleVipLevelChangeEvent();
                    levelChangeEvent.count = notice.iType;
                    levelChangeEvent.userId = notice.lRoomId;
                    levelChangeEvent.animationContent = notice.tAdrAnimContent;
                    UpgradeInfoBean upgradeInfo = new Gson().fromJson(notice.sData, UpgradeInfoBean.class);
                    // Same field mapping as the 1407 branch, but read from UpgradeInfoBean instead
                    // of raw JSON; status gets the day value, and the image and text maps go into
                    // extraMap and dataMap.
                    levelChangeEvent.level = upgradeInfo.getLevel();
                    levelChangeEvent.name = upgradeInfo.getLevelName();
                    levelChangeEvent.icon = upgradeInfo.getNickname();
                    levelChangeEvent.description = upgradeInfo.getAvatarUrl();
                    levelChangeEvent.expireTime = upgradeInfo.getUdbId();
                    levelChangeEvent.status = upgradeInfo.getDay();
                    levelChangeEvent.extraMap = notice.mAnimImageData;
                    levelChangeEvent.dataMap = notice.mAnimTextData;
                    postEvent(new EventCenter(44, levelChangeEvent));
                } else if(notice.iType == 4){
                    AnimationEvent animationEvent = new AnimationEvent();
                    // animationId receives the type, always 4 here, and startTime receives the
                    // room id.
                    animationEvent.animationId = notice.iType;
                    animationEvent.startTime = notice.lRoomId;
                    animationEvent.animationContent = notice.tAdrAnimContent;
                    animationEvent.imgTags = notice.mAnimImageData;
                    animationEvent.textTags = notice.mAnimTextData;
                    postEvent(new EventCenter(51, animationEvent));
                } else if (notice.iType == 5) {
                    postEvent(new EventCenter(53, notice));
                } else if (notice.iType == 6) {
                    postEvent(new EventCenter(54, notice));
                } else if (notice.iType == 8) {
                    postEvent(new EventCenter(85, notice));
                }
            }
        } else if (1409 == iUri) {
            //快捷聊天的通知(配置)
            QuickChatNotice notice = (QuickChatNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                LogUtil.info("MessageDispatchManager","QuickChatNotice:" + notice);

                ArrayList<QuickChatItem> quickChatItems = notice.getVQuickChatItem();
                if (quickChatItems != null && !quickChatItems.isEmpty()) {
                    // Items are checked in list order and at most one is applied: the first with a
                    // positive CD, a non-empty chat list and a weight at least equal to the stored
                    // position. Example: stored position 3 and items weighted 2 and 5, the weight
                    // 5 item wins and becomes the new position; a later notice weighted 4 changes
                    // nothing.
                    for (QuickChatItem quickChatItem : quickChatItems) {
                        //判断当CD不为0的话
                        if (quickChatItem.getICD() > 0 && quickChatItem.getVQuickChat() != null && !quickChatItem.getVQuickChat().isEmpty()) {
                            //权重的比较，只有 现在的权重 不小于 原有权重 的时候才会发送通知去更改
                            if (quickChatItem.getIWeight() >= QuickChatManager.getInstance().getPosition()) {
                                //记录当前 权重，方便下次进行权重判断
                                QuickChatManager.getInstance().setPosition(quickChatItem.getIWeight());

                                QuickChatEvent quickChatEvent = new QuickChatEvent();
                                // userId carries the item's CD value, not a user id.
                                quickChatEvent.userId = quickChatItem.getICD();
                                quickChatEvent.messages = quickChatItem.getVQuickChat();

                                postEvent(new EventCenter(47, quickChatEvent));

                                break;
                            }
                        }
                    }

                }
            }
        } else if (1410 == iUri) {
            VipBarListRsp notice = (VipBarListRsp) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Each notice produces two events: the full bar list first, then the total count
                // on its own.
                VipRankChangeEvent eventCenter = new VipRankChangeEvent();
                eventCenter.setVipBarList(notice);
                postEvent(eventCenter);
                postEvent(new LivingVipCountEvent(notice.iTotal));
            }
        } else if (40012 == iUri) {
            LogUtil.debugWithTag("_EUriSystemMessage", "EVENT_CODE_GIFT_RED_POINT:1111111111111111 ");
            EmperorSceptreRsp emperorSceptreRsp = (EmperorSceptreRsp)ProtoParser.parsePacket(downPacket);
            // Emperor sceptre responses go out with EventCenter code 45 without a null check.
            postEvent(new EventCenter(45, emperorSceptreRsp));
        } else if (2204 == iUri) {
            LinkMicClientDataChange notice = (LinkMicClientDataChange) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Link-mic and show-link events use the URI as their code: 2204 here and 2205,
                // 2206, 2207, 2008, 2013, 2015, 2016, 2201 and 2208 elsewhere in this method.
                postEvent(new LivingShowLinkEvent<>(2204,notice));
            }
        } else if (2205 == iUri) {
            LinkMicStatusChange notice = (LinkMicStatusChange) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowLinkEvent<>(2205,notice));
            }
        } else if (2206 == iUri) {
            AudienceLinkMicResultNotice notice = (AudienceLinkMicResultNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowLinkEvent<>(2206,notice));
            }
        } else if (2207 == iUri) {
            LinkMicUserInfoChange notice = (LinkMicUserInfoChange) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowLinkEvent<>(2207,notice));
            }
        } else if (1519 == iUri) {
            VoiceRoomBanNotice notice = (VoiceRoomBanNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Value 1 in iIsAnchor marks the operator as the anchor; the banned uid and room
                // are set after construction.
                ChatForbidBean forbidBean = new ChatForbidBean(notice.lTimeS, notice.sBannedNick, notice.sOperatorNick, notice.iIsAnchor == 1);
                forbidBean.forbidUid = notice.lBannedUid;
                forbidBean.bannedRoomId = notice.lRoomId;
                LivingRoomMessageEvent event = new LivingRoomMessageEvent(9, forbidBean);
                // Added to the muted-room history first and posted second; the history only
                // records anything while the room is muted.
                addToRoomMessageHistory(event);
                postEvent(event);
            }
        } else if (2008 == iUri) {
            NoticeUserEvent noticeUserEvent = (NoticeUserEvent) ProtoParser.parsePacket(downPacket);
            if (noticeUserEvent != null) {
                postEvent(new LivingShowLinkEvent<>(2008,noticeUserEvent));
            }
        } else if (2009 == iUri) {
            RoomOnlineUsersChgNotice notice = (RoomOnlineUsersChgNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Online user changes are posted as the parsed object.
                postEvent(notice);
            }
        } else if (2013 == iUri) {
            NoticePresenterLinkChange notice = (NoticePresenterLinkChange) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowLinkEvent<>(2013,notice));
            }
        } else if (2015 == iUri) {
            NoticePresenterLinkNetworkQua notice = (NoticePresenterLinkNetworkQua) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowLinkEvent<>(2015,notice));
            }
        } else if (9733 == iUri) {
            SyncPKGifts notice = (SyncPKGifts) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // PK events use the URI as their code. 9736 and 9756 both parse PKOverCountDown,
                // so subscribers tell the single and team count-downs apart only by that code.
                postEvent(new LivingShowPkEvent<>(9733,notice));
            }
        } else if (9743 == iUri) {
            PKTips notice = (PKTips) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowPkEvent<>(9743,notice));
            }
        }else if (9734 == iUri) {
            SyncPKTop3Fans notice = (SyncPKTop3Fans) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowPkEvent<>(9734,notice));
            }
        } else if (9735 == iUri) {
            PKStart notice = (PKStart) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowPkEvent<>(9735,notice));
            }
        } else if (9736 == iUri) {
            PKOverCountDown notice = (PKOverCountDown) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowPkEvent<>(9736,notice));
            }
        } else if (9737 == iUri) {
            PKOver notice = (PKOver) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowPkEvent<>(9737,notice));
            }
        } else if (9738 == iUri) {
            PKShowResultOver notice = (PKShowResultOver) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowPkEvent<>(9738,notice));
            }
        } else if (9744 == iUri) {
            PKClientDataChange notice = (PKClientDataChange) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowPkEvent<>(9744,notice));
            }
        }  else if (9745 == iUri) {
            PKRidiculeNotify notify = (PKRidiculeNotify) ProtoParser.parsePacket(downPacket);
            if (notify != null) {
                postEvent(new LivingShowPkEvent<>(9745,notify));
            }
        } else if (9747 == iUri) {
            PKEraseItemNotify notice = (PKEraseItemNotify) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowPkEvent<>(9747,notice));
            }
        } else if (20001 == iUri) {
            TDFirstPayGuideSGiftRsp notice = (TDFirstPayGuideSGiftRsp) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                LogUtil.debugWithTag("MessageDispatchManager", "TDFirstPayGuideSGiftRsp");
                // First-pay guide gifts are wrapped in FirstPayGift with the URI 20001 as its
                // code.
                postEvent(new FirstPayGift<TDFirstPayGuideSGiftRsp>(20001, notice));
            }
        } else if (9900 == iUri) {
            BGBoardcastData notice = (BGBoardcastData) ProtoParser.parsePacket(downPacket);
            // Box, interactive gift and clump notices share BoxGiftEvent with the URI as its code,
            // 9900 through 11802 in these six branches, and none of them checks the parse result
            // for null.
            postEvent(new BoxGiftEvent<BGBoardcastData>(9900, notice));
        } else if (9901 == iUri) {
            BGWinnerNotice notice = (BGWinnerNotice) ProtoParser.parsePacket(downPacket);
            postEvent(new BoxGiftEvent<BGWinnerNotice>(9901, notice));
        } else if (11100 == iUri) {
            InteractiveGiftData notice = (InteractiveGiftData) ProtoParser.parsePacket(downPacket);
            postEvent(new BoxGiftEvent<InteractiveGiftData>(11100, notice));
        } else if (11101 == iUri) {
            IGWinnerNotice notice = (IGWinnerNotice) ProtoParser.parsePacket(downPacket);
            postEvent(new BoxGiftEvent<IGWinnerNotice>(11101, notice));
        } else if (11801 == iUri) {
            RoomClumpListUpdateNotify notice = (RoomClumpListUpdateNotify) ProtoParser.parsePacket(downPacket);
            postEvent(new BoxGiftEvent<RoomClumpListUpdateNotify>(11801, notice));
        } else if (11802 == iUri) {
            ClumpActivityWinnerNotify notice = (ClumpActivityWinnerNotify) ProtoParser.parsePacket(downPacket);
            postEvent(new BoxGiftEvent<ClumpActivityWinnerNotify>(11802, notice));
        } else if (11400 == iUri) {
            ADWatchTogetherData adWatchTogether = (ADWatchTogetherData) ProtoParser.parsePacket(downPacket);
            // Watch-together data goes out with EventCenter code 69 without a null check.
            postEvent(new EventCenter<ADWatchTogetherData>(69, adWatchTogether));
        } else if (10000L == iUri) {
            CheckinNotice notice = (CheckinNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null){
                // Check-in notices are wrapped in YearDoorCheckinEvent with code 10000.
                postEvent(new YearDoorCheckinEvent<CheckinNotice>(10000, notice));
            }
        } else if (11601L == iUri) {
            UpdateUserGrowthTask updateUserGrowthTask = (UpdateUserGrowthTask) ProtoParser.parsePacket(downPacket);
            if (updateUserGrowthTask != null && !TextUtils.isEmpty(updateUserGrowthTask.sMsg)){
                // Only a non-empty message is handled; the toast call gets a 1600 ms delay
                // argument and the event 3015 is posted at once.
                ToastUtil.showShortTextDelayed(updateUserGrowthTask.sMsg, 1600L);
                postEvent(new EventCenter<UpdateUserGrowthTask>(3015, updateUserGrowthTask));
            }
        } else if (11602L == iUri) {
            UserLevelUpdateNotice userLevelUpdateNotice = (UserLevelUpdateNotice)ProtoParser.parsePacket(downPacket);
            if (userLevelUpdateNotice != null){
                // User level updates go out with EventCenter code 3009.
                postEvent(new EventCenter<UserLevelUpdateNotice>(3009, userLevelUpdateNotice));
            }
        } else if (2016 == iUri) {
            NoticeShowMicBoxChange notice = (NoticeShowMicBoxChange) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowLinkEvent<>(2016,notice));
            }
        } else if (2201 == iUri) {
            LinkMicListInfo notice = (LinkMicListInfo) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new LivingShowLinkEvent<>(2201,notice));
            }
        } else if (10300 == iUri) {
            LogUtil.info("MessageDispatchManager", "_EUriForceUserLogout-call");
            ForceUserLogoutNotice notice = (ForceUserLogoutNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Logs out only when a user is logged in and the notice names that user's udb id;
                // a notice for another uid is ignored.
                if (UserMgr.getInstance().isLogin()) {
                    long userId = UserMgr.getInstance().getUdbUserId();
                    if (notice.lUid == userId) {
                        LogUtil.info("MessageDispatchManager", "_EUriForceUserLogout-call logout");
                        AccountMgr.getInstance().logout();
                    }
                }
            }
        } else if (40021 == iUri) {
            // not handled
        } else if (11600 == iUri) {
            UserLevetExpAddReq userLevetExpAddReq = (UserLevetExpAddReq) ProtoParser.parsePacket(downPacket);
            // Experience gains are wrapped in UserLevelExpChangeEvent, with no null check on the
            // parsed request.
            postEvent(new UserLevelExpChangeEvent(userLevetExpAddReq));
        } else if (1412 == iUri) {
            MarqueeNotice marqueeNotice = (MarqueeNotice) ProtoParser.parsePacket(downPacket);
            if (marqueeNotice != null) {
                // Marquee notices become room message type 28.
                postEvent(new LivingRoomMessageEvent(28, marqueeNotice));
            }
        } else if (2101 == iUri) {
            MeetingInvite meetingInvite = (MeetingInvite) ProtoParser.parsePacket(downPacket);
            if (meetingInvite != null) {
                postEvent(new LivingVoiceFragmentEvent<>(2101,meetingInvite));
            }
        } else if (20016 == iUri) {
            CurrentLiveRankRsp currentLiveRankRsp = (CurrentLiveRankRsp) ProtoParser.parsePacket(downPacket);
            if (currentLiveRankRsp != null) {
                // Current live rank responses go out with EventCenter code 1078.
                postEvent(new EventCenter(1078, currentLiveRankRsp));
            }
        } else if (2100 == iUri) {
            MeetingInfo meetingInfo = (MeetingInfo) ProtoParser.parsePacket(downPacket);
            if (meetingInfo != null) {
                postEvent(new LivingVoiceFragmentEvent<>(2100,meetingInfo));
            }
        } else if (2103 == iUri) {
            MeetingKick meetingKick = (MeetingKick) ProtoParser.parsePacket(downPacket);
            if (meetingKick != null) {
                postEvent(new LivingVoiceFragmentEvent<>(2103,meetingKick));
            }
        }else if (2300 == iUri) {
            DiceGameRsp diceGameRsp = (DiceGameRsp) ProtoParser.parsePacket(downPacket);
            if (diceGameRsp != null) {
                // Dice and finger-guessing results use EventCenter codes 1052 and 1053.
                postEvent(new EventCenter(1052, diceGameRsp));
            }
        } else if (2301 == iUri) {
            FingerGuessingGameRsp fingerGuessingGameRsp = (FingerGuessingGameRsp) ProtoParser.parsePacket(downPacket);
            if (fingerGuessingGameRsp != null) {
                postEvent(new EventCenter(1053, fingerGuessingGameRsp));
            }
        } else if (1420 == iUri) {
            //表情特效动画相关
            VoiceRoomEmojiNotice notice = (VoiceRoomEmojiNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Voice-room emoji notices use code 1065 and the random emoji notices below use
                // 1077.
                postEvent(new EventCenter(1065, notice));
            }
        } else if (1426 == iUri) {
            // 广播房间表情
            VoiceRoomRandomEmojiNotice notice = (VoiceRoomRandomEmojiNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                postEvent(new EventCenter(1077, notice));
            }
        } else if (40023 == iUri) {
            FanIntimacyRsp fanIntimacyRsp = (FanIntimacyRsp) ProtoParser.parsePacket(downPacket);
            // Fan intimacy responses are wrapped in FanIntimacyInfoEvent without a null check.
            postEvent(new FanIntimacyInfoEvent(fanIntimacyRsp));
        } else if (40024 == iUri) {
            RedDotNoticeRspForWeb rsp = (RedDotNoticeRspForWeb) ProtoParser.parsePacket(downPacket);
            if (rsp != null) {
                // All further checks on this response, including the list checks, happen in
                // handleRedDotNotice.
                handleRedDotNotice(rsp);
            }
        } else if (40025 == iUri || 40027 == iUri || 40032 == iUri) {
            // not handled
        } else if (40031 == iUri) {
            GuessPanelBrocastMsg rsp = (GuessPanelBrocastMsg) ProtoParser.parsePacket(downPacket);
            if (rsp != null) {
                // Guess broadcasts for URIs 40031, 40028, 40029 and 40030 use EventCenter codes
                // 31, 27, 26 and 28; URIs 40025, 40027 and 40032 fall into the empty branch above
                // and post nothing.
                postEvent(new EventCenter<GuessPanelBrocastMsg>(31, rsp));
            }
        } else if (40028 == iUri) {
            GuessRadioBrocastMsg rsp = (GuessRadioBrocastMsg) ProtoParser.parsePacket(downPacket);
            if(rsp != null){
                postEvent(new EventCenter<GuessRadioBrocastMsg>(27, rsp));
            }
        } else if (40029 == iUri) {
            GuessStatusBrocastMsg rsp = (GuessStatusBrocastMsg) ProtoParser.parsePacket(downPacket);
            if(rsp != null){
                postEvent(new EventCenter<GuessStatusBrocastMsg>(26, rsp));
            }
        } else if (40030 == iUri) {
            GuessResultBrocastMsg rsp = (GuessResultBrocastMsg) ProtoParser.parsePacket(downPacket);
            if(rsp != null){
                postEvent(new EventCenter<GuessResultBrocastMsg>(28, rsp));
            }
        } else if (2305 == iUri) {
            AirRaidEvent event = (AirRaidEvent) ProtoParser.parsePacket(downPacket);
            if (event != null) {
                // Air raid events go out with EventCenter code 58.
                postEvent(new EventCenter(58, event));
            }
        } else if (1423 == iUri) {
            StarLevelUpNotice starLevelUpNotice = (StarLevelUpNotice) ProtoParser.parsePacket(downPacket);
            if (starLevelUpNotice != null) {
                // Star level notices from 1423, 1424 and 1454 are posted as the parsed objects.
                postEvent(starLevelUpNotice);
            }
        } else if (1424 == iUri) {
            SeniorStarTaskChgNotice seniorStarTaskChgNotice = (SeniorStarTaskChgNotice) ProtoParser.parsePacket(downPacket);
            if (seniorStarTaskChgNotice != null) {
                postEvent(seniorStarTaskChgNotice);
            }
        } else if (1454 == iUri) {
            StarLevelTaskChgNotice starLevelTaskChgNotice = (StarLevelTaskChgNotice) ProtoParser.parsePacket(downPacket);
            if (starLevelTaskChgNotice != null) {
                postEvent(starLevelTaskChgNotice);
            }
        } else if (20012 == iUri) {
            QueryShareRewardRsp queryShareRewardRsp = (QueryShareRewardRsp) ProtoParser.parsePacket(downPacket);
            // URIs 20012 and 20014 both parse QueryShareRewardRsp and differ only in EventCenter
            // code, 61 and 62.
            postEvent(new EventCenter(61, queryShareRewardRsp));
        } else if (20013 == iUri) {
            ShareRewardNotice shareRewardNotice = (ShareRewardNotice) ProtoParser.parsePacket(downPacket);
            // Share reward notices become room message type 35.
            postEvent(new LivingRoomMessageEvent(35, shareRewardNotice));
        } else if (1520 == iUri) {
            FanExpressionPaySuccessEvent fanExpressionPaySuccessEvent= new FanExpressionPaySuccessEvent(true,0,true);
            EmoticonGroupUnLockNotice unLockNotice = (EmoticonGroupUnLockNotice) ProtoParser.parsePacket(downPacket);
            // The expression id is taken from the notice's lRoomId; the event was created with
            // flags true, 0 and true before the packet was parsed.
            fanExpressionPaySuccessEvent.setExpressionId(unLockNotice.lRoomId);
            LogUtil.debugWithTag("MessageDispatchManager", "jdoe MessageDispatchManager : doDownPacket fanExpressionPaySuccessEvent");
            postEvent(fanExpressionPaySuccessEvent);
        } else if (20014 == iUri) {
            QueryShareRewardRsp queryShareBaseRewardRsp = (QueryShareRewardRsp) ProtoParser.parsePacket(downPacket);
            postEvent(new EventCenter(62, queryShareBaseRewardRsp));
        } else if (11000 == iUri) {
            OpenLotteryRecordRsp notice = (OpenLotteryRecordRsp) ProtoParser.parsePacket(downPacket);
            // Lottery record responses go out with EventCenter code 60.
            postEvent(new EventCenter(60, notice));
        } else if (40037 == iUri){
            DeliverAnchorAnnouncementByRoomMsg rsp = (DeliverAnchorAnnouncementByRoomMsg) ProtoParser.parsePacket(downPacket);
            if(rsp != null){
                // Anchor announcements go out with EventCenter code 70.
                postEvent(new EventCenter<DeliverAnchorAnnouncementByRoomMsg>(70, rsp));
            }
        } else if (11700 == iUri){
            WealthSeatUpdateNotify rsp = (WealthSeatUpdateNotify) ProtoParser.parsePacket(downPacket);
            if(rsp != null){
                postEvent(new WealthSeatNotifyEvent(rsp));
            }
        } else if (12100 == iUri){
            GiftEventNotice notice = (GiftEventNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null){
                // Gift event notices go out with EventCenter code 3010.
                postEvent(new EventCenter(3010, notice));
            }
        } else if (10602 == iUri) {
            ItemTallyInfoNotify notify = (ItemTallyInfoNotify) ProtoParser.parsePacket(downPacket);
            // Posted only when the extension function reports an audience system message in the
            // notify.
            if (BusinessExtensionsKt.hasAudienceSystemMessage(notify)){
                postEvent(new EventCenter(3011, notify));
            }
        } else if (12202 == iUri) {
            BossGameTaskNotice notice = (BossGameTaskNotice) ProtoParser.parsePacket(downPacket);
            // Boss game task notices are forwarded only for the current room.
            if (notice != null && notice.lRoomId == LivingRoomManager.getInstance().getCurrentRoomId()) {
                LogUtil.debugWithTag("BossComingViewModel", "_EUriBossGameTaskNotice: "+notice);
                postEvent(new EventCenter(3013, notice));
            }
        } else if (12201 == iUri) {
            BossRewardPopupNotice notice = (BossRewardPopupNotice) ProtoParser.parsePacket(downPacket);
            // Reward popups are forwarded only for the current user and only when the reward gift
            // type is 17.
            if (notice != null && notice.tGiftInfo != null && notice.lUid == UserMgr.getInstance().getUdbUserId()) {
                RewardGiftInfo giftInfo = notice.tGiftInfo;
                if (giftInfo.iType == 17) {
                    postEvent(new EventCenter(3014, giftInfo));
                }
            }
        } else if (20017 == iUri) {
            LiveHouseShowItemInfo info = (LiveHouseShowItemInfo)ProtoParser.parsePacket(downPacket);
            if (info != null) {
                // Live house show items go out with EventCenter code 1080.
                postEvent(new EventCenter(1080, info));
            }
        } else if (40044 == iUri) {
            UserRecordSwitchChange notice = (UserRecordSwitchChange) ProtoParser.parsePacket(downPacket);
            // Record switch, week gift and rob gift panel updates use codes 3016, 3017 and 3018,
            // none with a null check.
            postEvent(new EventCenter(3016, notice));
        } else if (20018 == iUri) {
            WeekGiftNotice notice = (WeekGiftNotice) ProtoParser.parsePacket(downPacket);
            postEvent(new EventCenter(3017, notice));
        } else if (20019 == iUri) {
            RobGiftPanelRsp robGiftPanelRsp = (RobGiftPanelRsp) ProtoParser.parsePacket(downPacket);
            postEvent(new EventCenter(3018, robGiftPanelRsp));
        } else if (12400 == iUri ){
            PairingRoomInfo pairingRoomInfo = (PairingRoomInfo) ProtoParser.parsePacket(downPacket);
            // Pairing room info goes out with EventCenter code 74.
            postEvent(new EventCenter<PairingRoomInfo>(74, pairingRoomInfo));
        } else if (12401 == iUri ) {
            PairingSuccessNotice pairingSuccessNotice =(PairingSuccessNotice) ProtoParser.parsePacket(downPacket);
            if (pairingSuccessNotice != null){
                postEvent(new LivingVoiceFragmentEvent<>(12401,pairingSuccessNotice));
            }
        } else if (1450 == iUri) {
            CheckRooomStatusNotify notify = (CheckRooomStatusNotify) ProtoParser.parsePacket(downPacket);
            // Room status checks go out with EventCenter code 79.
            postEvent(new EventCenter(79, notify));
        } else if (1523 == iUri) {
            NoRankUserEnterRoomNotice notice = (NoRankUserEnterRoomNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Same MP4 choice and downloads as URI 1518, but without the A/B switch; the
                // delayed event has type 104.
                String mp4 = (notice.iLevelType == 2 && notice.tScreenEffect != null) ? notice.tScreenEffect.sMP4Resource : notice.sAdrMP4Url;
                GiftEffectResourceMgr.getInstance().downloadResource(mp4);
                GiftEffectResourceMgr.getInstance().downloadResource(notice.sVerticalUrlApp);
                postEventDelayed(new EnterRoomMessageEvent(104, notice));
            }
        } else if (1525 == iUri) {
            BoxTaskUserInfo boxTaskUserInfo = (BoxTaskUserInfo) ProtoParser.parsePacket(downPacket);
            if (boxTaskUserInfo != null) {
                // Box task user info is wrapped in BoxInfoEvent.
                postEvent(new BoxInfoEvent(boxTaskUserInfo));
            }
        } else if (1524 == iUri) {
            UserBlockNotify notify = (UserBlockNotify) ProtoParser.parsePacket(downPacket);
            // Only block status 1 is forwarded, under code 11001.
            if (notify != null && notify.iBlockStatus == 1) {
                postEvent(new EventCenter(11001, notify));
            }
        } else if (1526 == iUri) {
            SendKissNotice notice = (SendKissNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Kiss, pat and room background notices are posted as the parsed objects.
                postEvent(notice);
            }
        } else if (1538 == iUri) {
            SendPatNotify notify = (SendPatNotify) ProtoParser.parsePacket(downPacket);
            if (notify != null) {
                postEvent(notify);
            }
        } else if (1539 == iUri){
            UserRoomBackgroundInfoChangeNotify notify =
                    (UserRoomBackgroundInfoChangeNotify) ProtoParser.parsePacket(downPacket);
            if (notify != null) {
                postEvent(notify);
            }
        } else if (8010 == iUri) {
            LiveTypeChange change = (LiveTypeChange) ProtoParser.parsePacket(downPacket);
            // Live type changes and free entry cancellations use codes 1082 and 1083 without a
            // null check.
            postEvent(new EventCenter(1082, change));
        } else if (8102 == iUri) {
            CancelFreeEnterRoomNotice change = (CancelFreeEnterRoomNotice) ProtoParser.parsePacket(downPacket);
            postEvent(new EventCenter(1083, change));
        } else if (12700 == iUri) {
            // Game hall status and invites are parsed inline and use codes 1085 and 1086.
            postEvent(new EventCenter(1085, (GameHallStatus) ProtoParser.parsePacket(downPacket)));
        } else if (12701 == iUri) {
            postEvent(new EventCenter(1086, (GameHallInviteNotice) ProtoParser.parsePacket(downPacket)));
        } else if (2110 == iUri) {
            RoomLevelUpNotice notice = (RoomLevelUpNotice) ProtoParser.parsePacket(downPacket);
            // Room level-ups and member count changes use EventCenter codes 12000 and 12001.
            postEvent(new EventCenter<RoomLevelUpNotice>(12000, notice));
        } else if (2109 == iUri) {
            VoiceRoomMemCountChg notice = (VoiceRoomMemCountChg) ProtoParser.parsePacket(downPacket);
            postEvent(new EventCenter<VoiceRoomMemCountChg>(12001, notice));
        } else if (40050 == iUri) {
            AuditPunishMuteNotice notice = (AuditPunishMuteNotice) ProtoParser.parsePacket(downPacket);
            // Mute and mask punishments share PunishmentEvent, which receives the notice object of
            // either type.
            postEvent(new PunishmentEvent(notice));
        } else if (40051 == iUri) {
            AuditPunishMaskNotice notice = (AuditPunishMaskNotice) ProtoParser.parsePacket(downPacket);
            postEvent(new PunishmentEvent(notice));
        }  else if (1452 == iUri) {
            MpsTextDeliverNotice message = (MpsTextDeliverNotice) ProtoParser.parsePacket(downPacket);
            // Translated text is wrapped in StreamTranslateEvent.
            postEvent(new StreamTranslateEvent(message));
        } else if (1529 == iUri) {
            GuardianListChangeNotice message = (GuardianListChangeNotice) ProtoParser.parsePacket(downPacket);
            // Guardian list, self info and pay chat option notices each get their own event
            // wrapper.
            postEvent(new GuardianListChangeNoticeEvent(message));

        } else if (1530 == iUri) {
            GuardianSelfInfoChangeNotice message = (GuardianSelfInfoChangeNotice) ProtoParser.parsePacket(downPacket);
            postEvent(new GuardianSelfChangeNoticeEvent(message));

        } else if (1456 == iUri) {
            PayChatOptionNotify message = (PayChatOptionNotify) ProtoParser.parsePacket(downPacket);
            postEvent(new GuardianOptionListUpdateEvent(message));

        } else if (9003 == iUri) {
            UpgradeGiftNotice notice = (UpgradeGiftNotice) ProtoParser.parsePacket(downPacket);
            // Gift upgrades update GiftDataListManager directly; no event is posted for this URI.
            GiftDataListManager.getInstance().onGiftUpgrade(notice);

        } else if (9004 == iUri) {
            UpgradeGiftProgressNotice notice = (UpgradeGiftProgressNotice) ProtoParser.parsePacket(downPacket);
            // Upgrade progress is wrapped in LivingUpgradeGiftProgressEvent, while customized gift
            // notices below are posted raw.
            postEvent(new LivingUpgradeGiftProgressEvent(notice));

        } else if (9005 == iUri) {
            CustomizeGiftNotice notice = (CustomizeGiftNotice) ProtoParser.parsePacket(downPacket);
            postEvent(notice);

        } else if (1535 == iUri) {
            SendHeartStatusNotify notify = (SendHeartStatusNotify) ProtoParser.parsePacket(downPacket);
            // Heart status notifications for users and anchors get separate event wrappers.
            postEvent(new SendHeartNotifyEvent(notify));
        } else if (1536 == iUri) {
            SendHeartAnchorStatusNotify notify = (SendHeartAnchorStatusNotify) ProtoParser.parsePacket(downPacket);
            postEvent(new SendAnchorHeartCountNotifyEvent(notify));
        } else if (20029 == iUri){
            // Vote panel responses are wrapped in RoomVoteEvent straight from the parse result.
            postEvent(new RoomVoteEvent((GetRoomVotePanelRsp) ProtoParser.parsePacket(downPacket)));
        } else if (9750 == iUri) {
            TeamPKStart start = (TeamPKStart)ProtoParser.parsePacket(downPacket);
            if (start != null) {
                postEvent(new LivingShowPkEvent<>(9750,start));
            }

        } else if (9754 == iUri) {
            SyncTeamPKGifts pkGifts = (SyncTeamPKGifts)ProtoParser.parsePacket(downPacket);
            if (pkGifts != null ) {
                postEvent(new LivingShowPkEvent<>(9754,pkGifts));
            }

        } else if (9755 == iUri) {
            SyncTeamPKTop3Fans top3Fans = (SyncTeamPKTop3Fans) ProtoParser.parsePacket(downPacket);
            if (top3Fans != null) {
                postEvent(new LivingShowPkEvent<>(9755,top3Fans));
            }

        } else if (9751 == iUri) {
            TeamPKOver teamPKOver = (TeamPKOver)ProtoParser.parsePacket(downPacket);
            if (teamPKOver != null) {
                postEvent(new LivingShowPkEvent<>(9751,teamPKOver));
            }
        } else if (9753 == iUri) {
            TeamPKShowResultOver pkShowResultOver = (TeamPKShowResultOver)ProtoParser.parsePacket(downPacket);
            if (pkShowResultOver != null) {
                postEvent(new LivingShowPkEvent<>(9753,pkShowResultOver));
            }
        } else if (9756 == iUri) {
            PKOverCountDown overCountDown = (PKOverCountDown)ProtoParser.parsePacket(downPacket);
            if (overCountDown != null) {
                // Team PK events use the URI as their code like the single PK events above.
                postEvent(new LivingShowPkEvent<>(9756,overCountDown));
            }
        } else if (2208 == iUri) {
            LinkMicVirtualPropChangeNotify notify = (LinkMicVirtualPropChangeNotify) ProtoParser.parsePacket(downPacket);
            if (notify != null) {
                postEvent(new LivingShowLinkEvent<>(2208,notify));
            }
        } else if (1458 == iUri) {
            LogUtil.info("MessageDispatchManager", "MysterorStatusNotice received.");
            MysterorStatusNotice mysterorStatusNotice = (MysterorStatusNotice) ProtoParser.parsePacket(downPacket);
            // Only the current user's status is forwarded; the comparison reads the user info's
            // udbUserId as a long.
            if (mysterorStatusNotice != null && mysterorStatusNotice.lUid == UserMgr.getInstance().getUserInfo().udbUserId.longValue()) {
                postEvent(new MysteryStatusEvent(mysterorStatusNotice.lUid, mysterorStatusNotice.tResult));
            }

        } else if (20033 == iUri) {
            ActivityCommonPanelNotice notice = (ActivityCommonPanelNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Unlike 20020, this URI decodes every panel type into
                // BirthdayActivityPanelInfoData and checks the notice for null first; the result
                // goes out with code 1090.
                BirthdayActivityPanelInfoData lotteryListRsp = new Gson().fromJson(notice.json, BirthdayActivityPanelInfoData.class);
                if (lotteryListRsp != null) {
                    postEvent(new EventCenter(1090, lotteryListRsp));
                }
            }
        } else if (1459 == iUri) {
            AnchorInteractiveStickerNotify stickerNotify = (AnchorInteractiveStickerNotify) ProtoParser.parsePacket(downPacket);
            if (stickerNotify != null) {
                // This and the later EventBusManager calls in this method bypass postEvent, so
                // they post on the worker thread whatever dispatchInMainThread says.
                EventBusManager.postIfHasSubscriber(stickerNotify);
            }
        } else if (11401 == iUri) {
            PointWallRewardNotice pointWallRewardNotice = (PointWallRewardNotice) ProtoParser.parsePacket(downPacket);
            LogUtil.info("MessageDispatchManager", "MessageDispatchManager : doDownPacket pointWallRewardNotice");
            String taskName = "";
            if (pointWallRewardNotice != null) {
                if (pointWallRewardNotice.mRewardDesc != null) {
                    // Text lookup order: the region code key first, then the key 1033 when that
                    // text is empty, then an empty string when the value is still null.
                    taskName = pointWallRewardNotice.mRewardDesc.get(RegionProvider.getRegionCode());
                    if (TextUtils.isEmpty(taskName)) {
                        taskName = pointWallRewardNotice.mRewardDesc.get("1033");
                    }
                    if (taskName == null) {
                        taskName = "";
                    }
                    LogUtil.info("MessageDispatchManager", "MessageDispatchManager : doDownPacket pointWallRewardNotice name: " + taskName);
                }
                // The count is appended even when no text was found. Example: text "Gold" with
                // lRewardCount 3 gives "Gold*3", and a null mRewardDesc gives "*3", which is not
                // empty, so the toast still appears.
                taskName = taskName + "*" + pointWallRewardNotice.lRewardCount;
                Map map = new HashMap<>();
                // The tracking event carries the reward unique id joined with the count, not the
                // display text.
                map.put("content", pointWallRewardNotice.sRewardUniqID+"*"+pointWallRewardNotice.lRewardCount);
                DataTrackerManager.getInstance().track("state/task_receive_rewards", map);
            }
            // A null notice leaves taskName empty, so no toast is shown and nothing is tracked.
            if (!TextUtils.isEmpty(taskName)) {
                ToastUtil.showTextToast(taskName, Toast.LENGTH_LONG);
            }

        } else if (10001 == iUri) {
            DailyCheckInNotice notice = (DailyCheckInNotice) ProtoParser.parsePacket(downPacket);
            if (notice != null) {
                // Daily check-in notices are wrapped in DailyCheckInEvent.
                postEvent(new DailyCheckInEvent(notice));
            }

        } else if (12901 == iUri) {
            GiftLuckyBagStatusUpdateNotice bagStatusUpdateNotice = (GiftLuckyBagStatusUpdateNotice) ProtoParser.parsePacket(downPacket);
            if (bagStatusUpdateNotice != null) {
                // Lucky bag status and winner notices are posted as the parsed objects.
                EventBusManager.postIfHasSubscriber(bagStatusUpdateNotice);
            }

        } else if (12902 == iUri) {
            GiftLuckyBagWinnerNotice bagWinnerNotice = (GiftLuckyBagWinnerNotice) ProtoParser.parsePacket(downPacket);
            if (bagWinnerNotice != null) {
                EventBusManager.postIfHasSubscriber(bagWinnerNotice);
            }

        } else if (2312 == iUri) {
            OnlinePushReq onlinePushReq = (OnlinePushReq) ProtoParser.parsePacket(downPacket);
            // Online push requests and shelf goods updates are posted without a null check.
            EventBusManager.postIfHasSubscriber(onlinePushReq);

        } else if (12910 == iUri) {
            ShelfGoodsUpdateNotice shelfGoodsUpdateNotice = (ShelfGoodsUpdateNotice) ProtoParser.parsePacket(downPacket);
            EventBusManager.postIfHasSubscriber(shelfGoodsUpdateNotice);

        } else if (20038 == iUri) {
            GetShowLevelPanelRsp showLevelRsp = (GetShowLevelPanelRsp) ProtoParser.parsePacket(downPacket);

            if (showLevelRsp != null) {
                EventBusManager.postIfHasSubscriber(showLevelRsp);
            }
        }
    }

    /**
     * Adds room-scoped events on top of the generic EventCenter already posted for a JServer
     * payload. Codes 32, 29 and 30 cast to their transdown types and post only when the room id
     * equals the current room; other codes add nothing. The class loaded for each code must match
     * its cast, otherwise ClassCastException reaches the catch in handlePushMessage and skips the
     * parser hook.
     */
    private void handleTransDownPacket(int pointCode, BaseTransDownPacketRsp baseTransDownPacketRsp) {
        switch (pointCode) {
            case 32://榜单消息
                TransDownFansRankChangeRsp transDownFansRankChangeRsp = (TransDownFansRankChangeRsp) baseTransDownPacketRsp;
                if (transDownFansRankChangeRsp.getRoomId() == LivingRoomManager.getInstance().getCurrentRoomId()){
                    postEvent(new FanRankChangeEvent<>(102, transDownFansRankChangeRsp));
                }
                break;
            case 29:// 竞猜战绩消息
                TransDownGuessRecordPacketRsp transDownGuessRecordPacketRsp= (TransDownGuessRecordPacketRsp) baseTransDownPacketRsp;
                if (transDownGuessRecordPacketRsp.getRoomId() == LivingRoomManager.getInstance().getCurrentRoomId()){
                    postEvent(new LivingRoomMessageEvent<>(22, transDownGuessRecordPacketRsp));
                }
                break;
            case 30:
                TransDownGuessTopPacketRsp transDownGuessTopPacketRsp = (TransDownGuessTopPacketRsp) baseTransDownPacketRsp;
                if (transDownGuessTopPacketRsp.getRoomId() == LivingRoomManager.getInstance().getCurrentRoomId()){
                    postEvent(new LivingRoomMessageEvent<>(23, transDownGuessTopPacketRsp));
                }
                break;

            default:
                break;
        }

    }

    /**
     * Double-checked locking: the unlocked read covers the common case, and the second check under
     * the class lock keeps two threads from both constructing. The first call starts the worker
     * thread and reads dispatchInMainThread.
     */
    public static MessageDispatchManager getInstance() {
        if (instance == null) {
            synchronized (MessageDispatchManager.class) {
                if (instance == null) {
                    instance = new MessageDispatchManager();
                }
            }
        }
        return instance;
    }

    /**
     * Turns a gift-sent broadcast into a not-filtered gift event, a public banner, bullet barrages
     * and at most one family of big animations. The gift must be known to GiftDataListManager.
     * Animations follow a priority order: main animations when the current user sent the gift,
     * else the new big animation matched by the first effect id, else every legacy big animation.
     */
    private void handleItemSubBroadcast(SendItemSubBroadcastPacket notice) {
        final long roomId = LivingRoomManager.getInstance().getCurrentRoomId();
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty()
                .getPropertiesValue();
        // Dropped when no room is current, or when the host room bean is missing and the broadcast
        // is for another room. Example: current room 10 without a room bean drops a broadcast for
        // room 11 and keeps one for room 10; with a room bean present both pass.
        if ((roomId == 0) || (roomBean == null && roomId != notice.lRoomId)) {
            return;
        }

        GiftItem gift = GiftDataListManager.getInstance().getGiftItem(notice.iItemType);
        if (gift == null) {
            return;
        }
        LogUtil.infoFormat("MessageDispatchManager", "doGiftBroadcast,id=%s", gift.iGiftId);
        LivingNotFilterGiftEvent mLivingFilMessageEvent = new LivingNotFilterGiftEvent(136,
                gift, notice.getLRecipientId());
        postEvent(mLivingFilMessageEvent);

        // 公屏广播
        postPublicGiftBanner(notice, gift);

        // The banner call above ignores its boolean result, so a rejected banner does not stop
        // anything here. Without a gift resource or gift effect, nothing beyond the gift event and
        // banner is posted.
        if (null == gift.getTGiftResource() || gift.getTGiftResource().getTGiftEffect() == null) {
            return;
        }
        GiftEffect giftEffect = gift.getTGiftResource().getTGiftEffect();
        if (giftEffect.getVBulletMsgEffect() != null && giftEffect.getVBulletMsgEffect().size() > 0) {
            for (int i = 0; i < giftEffect.getVBulletMsgEffect().size(); i++) {
                BulletMsgEffect buletMsgEffect = (BulletMsgEffect) giftEffect.getVBulletMsgEffect().get(i);
                // Each bullet effect whose trigger condition matches the broadcast's upgrade entry
                // under key 115 posts its own barrage event, so several matches post several
                // barrages.
                if (GiftUtil.isEntryEqual(notice.mUpgradeEffect, 115, buletMsgEffect
                        .getLTriggerCondition())) {
                    GiftBarrageEvent giftBarrageEvent = new GiftBarrageEvent();
                    giftBarrageEvent.giftItem = gift;
                    giftBarrageEvent.uid = notice.getLSenderUid();
                    giftBarrageEvent.count = notice.getIItemCount();
                    giftBarrageEvent.text = notice.getSSenderNick();
                    giftBarrageEvent.comboScore = notice.getIComboScore();
                    postEvent(giftBarrageEvent);
                }
            }
        }

        //全屏动画
        if (giftEffect.getVMainAnimEffect() != null && giftEffect.getVMainAnimEffect().size() > 0
                && notice.getLSenderUid() == UserMgr.getInstance().getUdbUserId()) {

            // Reached only when the gift has main animations and the current user sent it. Every
            // main animation with a resource posts an event, and the method then returns, so the
            // big animation paths below do not run for these broadcasts even if some main
            // animation lacked a resource.
            ArrayList<MainAnimEffect> vMainAnimEffect = giftEffect.getVMainAnimEffect();
            for (int i = 0; i < vMainAnimEffect.size(); i++) {
                MainAnimEffect mainAnimEffect = vMainAnimEffect.get(i);
                if (!TextUtils.isEmpty(mainAnimEffect.sResource)) {
                    //动效，上层显示
                    BigAnimation bigAnimation = new BigAnimation();
                    bigAnimation.resource = mainAnimEffect.sResource;
                    GiftEffectResourceMgr.getInstance().downloadResource(mainAnimEffect.sResource);
                    PublicGiftEffectEvent publicGiftEffectEvent = buildPublicGiftEffectEvent(notice, gift,
                            bigAnimation);
                    // Play type 28 marks the event as able to jump and copies iBussType; only
                    // bussType 1 decodes vBussData into a RedBagGiftEffect. If decoding throws,
                    // the effect object is still attached, holding whatever was read before the
                    // failure. Any other play gets isJump false and bussType 0.
                    if (gift.tGiftPlay != null && gift.tGiftPlay.iPlay == 28) {
                        //红包
                        publicGiftEffectEvent.isJump = true;
                        publicGiftEffectEvent.bussType = notice.iBussType;
                        if (notice.iBussType == 1) {
                            RedBagGiftEffect redBagGiftEffect = new RedBagGiftEffect();
                            JceInputStream inputStream = new JceInputStream(notice.vBussData);
                            try {
                                redBagGiftEffect.readFrom(inputStream);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            publicGiftEffectEvent.redBagGiftEffect = redBagGiftEffect;
                        }
                    } else {
                        publicGiftEffectEvent.isJump = false;
                        publicGiftEffectEvent.bussType = 0;
                    }
                    postEvent(publicGiftEffectEvent);
                } else {
                    LogUtil.error("MessageDispatchManager", "MainAnimEffect " + notice.iItemType + " sResource is " +
                            "empty");
                }
            }
            return;
        }

        // 只取第一个ID
        String bigAnimEffectID = "";
        // A missing tEffectID or a null or empty id list leaves the id empty, which selects the
        // legacy path at the end of this method.
        if (notice.tEffectID != null && notice.tEffectID.vBigAnimEffectIDs != null &&
                notice.tEffectID.vBigAnimEffectIDs.size() > 0) {
            bigAnimEffectID = notice.tEffectID.vBigAnimEffectIDs.get(0);
        }
        if (!TextUtils.isEmpty(bigAnimEffectID)) {
            // With an id present, only vNewBigAnimEffect is searched; the first entry with a
            // matching id ends the search whether or not it has a resource. If nothing matches or
            // the new list is empty, no big animation is posted, and the legacy list is not used
            // as a fallback.
            if (giftEffect.getVNewBigAnimEffect() != null && giftEffect.getVNewBigAnimEffect().size() > 0) {
                for (int i = 0; i < giftEffect.getVNewBigAnimEffect().size(); i++) {
                    BigAnimEffect bigAnimEffect = (BigAnimEffect) giftEffect.getVNewBigAnimEffect().get(i);
                    if (bigAnimEffectID.equals(bigAnimEffect.sAnimEffectID)) {
                        // Either resource is enough; both downloads are then started, even when
                        // one of the two strings is empty.
                        if (!TextUtils.isEmpty(bigAnimEffect.sResource) || !TextUtils.isEmpty(bigAnimEffect
                                .sMP4Resource)) {
                            BigAnimation bigAnimation = new BigAnimation();
                            bigAnimation.resource = bigAnimEffect.sResource;
                            bigAnimation.roomStatus = bigAnimEffect.iRoomStatus;
                            bigAnimation.mp4Height = bigAnimEffect.iMP4Height;
                            bigAnimation.mp4Width = bigAnimEffect.iMP4Width;
                            bigAnimation.mp4Resource = bigAnimEffect.sMP4Resource;
                            GiftEffectResourceMgr.getInstance().downloadResource(bigAnimEffect.sResource);
                            GiftEffectResourceMgr.getInstance().downloadResource(bigAnimEffect.sMP4Resource);
                            PublicGiftEffectEvent publicGiftEffectEvent = buildPublicGiftEffectEvent(notice, gift,
                                    bigAnimation);
                            if (gift.tGiftPlay != null && gift.tGiftPlay.iPlay == 28) {
                                //红包
                                publicGiftEffectEvent.isJump = true;
                                publicGiftEffectEvent.bussType = notice.iBussType;
                                if (notice.iBussType == 1) {
                                    RedBagGiftEffect redBagGiftEffect = new RedBagGiftEffect();
                                    JceInputStream inputStream = new JceInputStream(notice.vBussData);
                                    try {
                                        redBagGiftEffect.readFrom(inputStream);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    publicGiftEffectEvent.redBagGiftEffect = redBagGiftEffect;
                                }
                            } else {
                                publicGiftEffectEvent.isJump = false;
                                publicGiftEffectEvent.bussType = 0;
                            }

                            postEvent(publicGiftEffectEvent);
                        } else {
                            LogUtil.error("MessageDispatchManager", "BigAnimEffect " + notice.iItemType +
                                    " sResource is empty");
                        }
                        break;
                    }
                }
            }
        } else if (giftEffect.getVBigAnimEffect() != null && giftEffect.getVBigAnimEffect().size() > 0) {
            //大型动效礼物
            ArrayList<BigAnimEffect> vBigAnimEffect = giftEffect.getVBigAnimEffect();
            // Legacy path: every entry with a resource or MP4 resource posts its own event, and no
            // red bag handling is applied here.
            for (int i = 0; i < vBigAnimEffect.size(); i++) {
                BigAnimEffect bigAnimEffect = (BigAnimEffect) vBigAnimEffect.get(i);
                if (!TextUtils.isEmpty(bigAnimEffect.sResource) || !TextUtils.isEmpty(bigAnimEffect
                        .sMP4Resource)) {
                    //动效，上层显示
                    BigAnimation bigAnimation = new BigAnimation();
                    bigAnimation.resource = bigAnimEffect.sResource;
                    bigAnimation.roomStatus = bigAnimEffect.iRoomStatus;
                    bigAnimation.mp4Height = bigAnimEffect.iMP4Height;
                    bigAnimation.mp4Width = bigAnimEffect.iMP4Width;
                    bigAnimation.mp4Resource = bigAnimEffect.sMP4Resource;
                    GiftEffectResourceMgr.getInstance().downloadResource(bigAnimEffect.sResource);
                    GiftEffectResourceMgr.getInstance().downloadResource(bigAnimEffect.sMP4Resource);
                    PublicGiftEffectEvent publicGiftEffectEvent = buildPublicGiftEffectEvent(notice, gift, bigAnimation);
                    postEvent(publicGiftEffectEvent);
                } else {
                    LogUtil.error("MessageDispatchManager", "BigAnimEffect " + notice.iItemType + " sResource is " +
                            "empty");
                }
            }
        }
    }

    /**
     * Builds world banner events for a gift-effect broadcast. Unlike handleItemSubBroadcast, it
     * needs both a current room and a host room bean, and it does not compare the broadcast's room
     * id. An unknown gift, or a gift without resource or effect, posts nothing.
     */
    private void handleGiftEffectBroadcast(SendGiftEffectBroadcastPacket notice) {
        final long roomId = LivingRoomManager.getInstance().getCurrentRoomId();
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty()
                .getPropertiesValue();
        if ((roomId == 0) || roomBean == null) {
            return;
        }
        GiftItem item = GiftDataListManager.getInstance().getGiftItem(notice.iItemType);
        if (item == null) {
            return;
        }

        // 如果tEffectID不为空且vWorldBannerEffectIDs有值，取第一个ID
        String worldBannerEffectID = "";
        // Only the first id in vWorldBannerEffectIDs is used; a missing or empty list leaves it
        // empty.
        if (notice.tEffectID != null && null != notice.tEffectID.vWorldBannerEffectIDs && notice.tEffectID
                .vWorldBannerEffectIDs.size() > 0) {
            worldBannerEffectID = notice.tEffectID.vWorldBannerEffectIDs.get(0);
        }

        if (item.getTGiftResource() != null && item.getTGiftResource().getTGiftEffect() != null) {
            // 携带worldBannerEffectID时按ID匹配新的横幅动效，否则使用原横幅动效
            if (notice.tEffectID != null && TextUtils.isEmpty(worldBannerEffectID) == false && notice
                    .getIGiftEffectSource() > 0) {
                // The new list is used only when an id is present and iGiftEffectSource is above
                // 0; an id with source 0 falls to the legacy list. Every entry with the matching
                // id, a trigger matching entry 116 and a nonzero OpenBannerTestEnable value posts
                // an event, so several matches post several events.
                GiftEffect giftEffect = item.getTGiftResource().getTGiftEffect();
                if (giftEffect.getVNewWorldBannerEffect() != null && giftEffect.getVNewWorldBannerEffect().size() >
                        0) {
                    ArrayList<WorldBannerEffect> worldBannerEffects = giftEffect.getVNewWorldBannerEffect();
                    for (int i = 0; i < worldBannerEffects.size(); i++) {
                        WorldBannerEffect worldBannerEffect = worldBannerEffects.get(i);
                        if (!TextUtils.isEmpty(worldBannerEffectID)) {
                            if (worldBannerEffectID.equals(worldBannerEffect.sBannerEffectID)) {
                                if (GiftUtil.isEntryEqual(notice.mUpgradeEffect, 116,
                                        worldBannerEffect.lTriggerCondition) && ABTestManager.getInstance()
                                        .getIntOrOne("OpenBannerTestEnable") != 0) {
                                    postEvent(buildWorldGiftBannerEvent(notice, item, worldBannerEffect));
                                }
                            }
                        }
                    }
                }
            } else {
                // Legacy list: every entry whose trigger matches entry 116 posts an event, under
                // the same config check, which is read again for each entry.
                GiftEffect giftEffect = item.getTGiftResource().getTGiftEffect();
                if (giftEffect.getVWorldBannerEffect() != null && giftEffect.getVWorldBannerEffect().size() > 0) {
                    ArrayList<WorldBannerEffect> worldBannerEffects = giftEffect.getVWorldBannerEffect();
                    for (int i = 0; i < worldBannerEffects.size(); i++) {
                        WorldBannerEffect worldBannerEffect = worldBannerEffects.get(i);
                        if (GiftUtil.isEntryEqual(notice.mUpgradeEffect, 116,
                                worldBannerEffect.lTriggerCondition) && ABTestManager.getInstance()
                                .getIntOrOne("OpenBannerTestEnable") != 0) {
                            postEvent(buildWorldGiftBannerEvent(notice, item, worldBannerEffect));
                        }
                    }
                }
            }

        }
    }

    /**
     * Mirrors raw packets to web pages, but only while JsNativeCallManager reports pending calls,
     * and URI 1401 is never mirrored. The content is the raw packet bytes, not the decoded object,
     * so the page receives every URI, including those handlePushMessage ignored.
     */
    private void sendToH5(DOWN_PACKET packet) {
        if (!JsNativeCallManager.getInstance().hasPendingCalls()) {
            return;
        }

        long iUri = packet.getIUri();
        if (iUri == 1401L) {
            return;
        }
        try {
            H5SocketMsgBean h5SocketMsgBean = new H5SocketMsgBean();
            h5SocketMsgBean.setMessageType(1);
            h5SocketMsgBean.setId(iUri);
            // Base64.DEFAULT wraps its output into lines, so the encoded content can contain
            // newline characters.
            h5SocketMsgBean.setContent(Base64.encodeToString(packet.getSMsg(), Base64.DEFAULT));
            // jsonStr is set last: Gson serializes the bean while jsonStr is still null, and Gson
            // leaves out null fields by default, so the string holds only the fields already set.
            h5SocketMsgBean.setJsonStr(gson.toJson(h5SocketMsgBean));
            // Sent through postEvent, so it follows dispatchInMainThread like the decoded events.
            postEvent(h5SocketMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies broadcast fields onto a new effect event. Several fields carry data other than their
     * names say: showLevel gets the combo score, giftName the sender avatar URL, expireTime the
     * recipient id and priority the user level. Callers set isJump, bussType and redBagGiftEffect
     * afterwards when they need them.
     */
    private PublicGiftEffectEvent buildPublicGiftEffectEvent(SendItemSubBroadcastPacket notice, GiftItem item,
                                                             BigAnimation bigAnimation) {
        PublicGiftEffectEvent publicGiftEffectEvent = new PublicGiftEffectEvent();
        publicGiftEffectEvent.giftItem = item;
        publicGiftEffectEvent.bigAnimation = bigAnimation;
        publicGiftEffectEvent.senderNick = notice.sSenderNick;
        publicGiftEffectEvent.sendCount = notice.iItemCount;
        publicGiftEffectEvent.senderUid = notice.lSenderUid;
        publicGiftEffectEvent.showLevel = notice.iComboScore;
        publicGiftEffectEvent.giftName = notice.sSenderAvatarUrl;
        publicGiftEffectEvent.extras = notice.mStreamerEffect;
        publicGiftEffectEvent.expireTime = notice.lRecipientId;
        publicGiftEffectEvent.roomId = notice.lRoomId;
        publicGiftEffectEvent.priority = notice.iUserLevel;
        publicGiftEffectEvent.imgTags = notice.mBigAnimEffectImage;
        publicGiftEffectEvent.textTags = notice.mBigAnimEffectText;
        return publicGiftEffectEvent;
    }

    //世界广播区域
    private WorldGiftBannerEvent buildWorldGiftBannerEvent(SendGiftEffectBroadcastPacket notice, GiftItem propsItem,
                                                           WorldBannerEffect worldBannerEffect) {
        WorldGiftBannerEvent worldGiftBannerEvent = new WorldGiftBannerEvent();
        worldGiftBannerEvent.propsItem = propsItem;
        worldGiftBannerEvent.senderName = notice.sSenderNick;
        worldGiftBannerEvent.count = notice.iItemCount;
        worldGiftBannerEvent.senderUid = notice.lSenderUid;
        worldGiftBannerEvent.anchorName = notice.sPresenterNick;
        // animationResource is the only value taken from the chosen banner effect; all others come
        // from the broadcast, so several matching effects give events that differ only in this
        // field.
        worldGiftBannerEvent.animationResource = worldBannerEffect.sResource;
        worldGiftBannerEvent.roomId = notice.lRoomId;
        worldGiftBannerEvent.anchorId = notice.lPresenterUid;
        worldGiftBannerEvent.combo = notice.iComboScore;
        worldGiftBannerEvent.isPlay = notice.iPlay;
        worldGiftBannerEvent.jumpType = notice.iJumpType;
        worldGiftBannerEvent.jumpUrl = notice.sJumpUrl;
        worldGiftBannerEvent.senderAvatarUrl = notice.sSenderAvatarUrl;
        worldGiftBannerEvent.mUpgradeEffect = notice.mUpgradeEffect;
        worldGiftBannerEvent.imgTags = notice.mBigAnimEffectImage;
        worldGiftBannerEvent.textTags = notice.mBigAnimEffectText;
        worldGiftBannerEvent.giftEffectSource = notice.iGiftEffectSource;
        worldGiftBannerEvent.effectID = notice.tEffectID;
        worldGiftBannerEvent.avatarList = notice.vAvatarUrls;
        worldGiftBannerEvent.richText = notice.tRichText;
        return worldGiftBannerEvent;
    }

    /**
     * Returns false without posting when setStreamerEffectMap rejects the streamer map or no gift
     * is given; the map is tried first, so it is set even for a null gift. Otherwise one banner is
     * posted and true is returned.
     */
    private boolean postPublicGiftBanner(SendItemSubBroadcastPacket notice, GiftItem propsItem) {
        PublicGiftBannerEvent bannerEvent = new PublicGiftBannerEvent();
        if (!bannerEvent.setStreamerEffectMap(notice.mStreamerEffect) || propsItem == null) {
            return false;
        }
        bannerEvent.senderName = notice.sSenderNick;
        bannerEvent.count = notice.iItemCount;
        bannerEvent.senderUid = notice.lSenderUid;
        bannerEvent.senderAvatar = notice.sSenderAvatarUrl;

        int comboScore = notice.iComboScore;
        // The combo score is capped at 9999 for this banner only: 12000 becomes 9999, and 9999
        // stays. The other events built from the same broadcast carry the uncapped score.
        if (comboScore > 9999) {
            comboScore = 9999;
        }

        bannerEvent.comboScore = comboScore;
        bannerEvent.propsItem = propsItem;
        bannerEvent.recipientNick = notice.sRecipientNick;
        bannerEvent.recipientId = notice.lRecipientId;
        bannerEvent.roomId = notice.lRoomId;
        bannerEvent.userLevel = notice.iUserLevel;
        // Only the value 1 counts as a contributing user; 0, 2 or any other value gives false.
        bannerEvent.isContributeUser = notice.iIsContributeUser == 1 ? true : false;
        postEvent(bannerEvent);
        return true;
    }

    /**
     * Posts a fortune banner when the gift is known locally and the streamer map is accepted, and
     * nothing otherwise. It sets effectType 1, effectLevel 0 and the prize fields, which
     * postPublicGiftBanner leaves unset, and omits the combo, recipient and room fields that
     * postPublicGiftBanner fills.
     */
    private void handleFortuneGiftEffect(FortuneGiftStreamerEffectPacket notice) {
        GiftItem propsItem = GiftDataListManager.getInstance().getGiftItem(notice.iItemType);
        if (propsItem != null) {
            PublicGiftBannerEvent bannerEvent = new PublicGiftBannerEvent();
            if (bannerEvent.setStreamerEffectMap(notice.mStreamerEffect)) {
                bannerEvent.senderName = notice.sSenderNick;
                bannerEvent.count = notice.iItemCount;
                bannerEvent.senderUid = notice.lSenderUid;
                bannerEvent.senderAvatar = notice.sSenderAvatarUrl;
                bannerEvent.effectLevel = 0;
                bannerEvent.propsItem = propsItem;
                bannerEvent.effectType = 1;
                bannerEvent.prizeCount = notice.lPrizeCount;
                bannerEvent.fortuneRatio = notice.iPrizeRatio;
                postEvent(bannerEvent);
            }
        }
    }

    /**
     * Keeps room messages only while the room is muted; when the room is not muted nothing is
     * recorded. The list is created on first use and stored back on LivingRoomManager, so later
     * calls append to the same list.
     */
    public void addToRoomMessageHistory(LivingRoomMessageEvent messageEvent) {
        // add to messageList
        if (LivingRoomManager.getInstance().isMuted()) {
            List<LivingRoomMessageEvent> msgList = LivingRoomManager.getInstance().getMultiLineList();
            if (msgList == null) {
                msgList = new ArrayList<>();
                LivingRoomManager.getInstance().setMultiLineList(msgList);
            }
            // The list holds at most 300 entries: at 300 the oldest is removed before adding. The
            // removal comes before the type check, so a type 41 event arriving at a full list
            // shrinks it to 299 without being added.
            if (msgList.size() >= 300) {
                msgList.remove(0);
            }
            if (messageEvent.msgType != 41) {
                msgList.add(messageEvent);
            }
        }
    }
    /**
     * With dispatchInMainThread the post is wrapped in a runnable on the main looper, so it runs
     * after this call returns and in the order the posts were made. Otherwise subscribers are
     * called on the current thread, which on the dispatch path is the worker thread.
     */
    public void postEvent(final Object event) {
        if (dispatchInMainThread) {
            if (mainHandler != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EventBusManager.postIfHasSubscriber(event);
                    }
                });
            }
        }else {
            EventBusManager.postIfHasSubscriber(event);
        }
    }

    /**
     * Always uses the main looper with a 300 ms delay, whatever dispatchInMainThread says, so
     * events sent here arrive after those that the same packet posted immediately.
     */
    public void postEventDelayed(final Object event) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusManager.postIfHasSubscriber(event);
            }
        }, 300);
    }

    /**
     * Removes pending main-thread posts, including 300 ms delayed events that have not fired, and
     * pending worker messages. Objects already in messageQueue are removed as well, so each later
     * message still handles the object its own signal queued.
     */
    public void clearCallbacks() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (workerHandler != null){
            workerHandler.removeCallbacksAndMessages(null);
            // Messages are removed before the deque is cleared; a what==2 message left over with
            // an empty deque would make takeFirst block the worker thread until another object is
            // offered.
            messageQueue.clear();
        }
    }

}
