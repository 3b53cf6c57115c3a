/*
 * Maps numeric packet ids and class names to the message classes or integer type codes a websocket
 * decoder needs. A static initializer fills five lookup tables once, when the class is loaded.
 * They hold session command codes to classes and back, long packet ids to notice classes, a set of
 * ids that all resolve to one generic server packet class, and class names to type codes.
 * getPacketClass checks the id-to-class table first and the shared-class set second, returning
 * null when neither knows the id; getNameCode turns a class name into its code or -1. Only private
 * helpers called from the initializer write to the tables, so callers see a fixed mapping.
 */
package com.dallevex.nimo.common.websocket;

import com.calnorel.wup.adwallbase.PointWallRewardNotice;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherData;
import com.calnorel.wup.airraidbase.AirRaidEvent;
import com.calnorel.wup.bossgameservant.BossGameTaskNotice;
import com.calnorel.wup.bossgameservant.BossRewardPopupNotice;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;
import com.calnorel.wup.checkroombase.CheckRooomStatusNotify;
import com.calnorel.wup.dailycheckinbase.DailyCheckInNotice;
import com.calnorel.wup.familyclumpservant.ClumpActivityWinnerNotify;
import com.calnorel.wup.familyclumpservant.RoomClumpListUpdateNotify;
import com.calnorel.wup.fortunegiftstruct.FortuneGiftStreamerEffectPacket;
import com.calnorel.wup.fortunegiftstruct.SuperFortunePoolInfo;
import com.calnorel.wup.front.THeartBeatReq;
import com.calnorel.wup.front.THeartBeatRsp;
import com.calnorel.wup.front.TLoginReq;
import com.calnorel.wup.front.TLoginRsp;
import com.calnorel.wup.front.TLogoutReq;
import com.calnorel.wup.front.TLogoutRsp;
import com.calnorel.wup.front.TSubReq;
import com.calnorel.wup.front.TSubRsp;
import com.calnorel.wup.front.TUnsubReq;
import com.calnorel.wup.front.TUnsubRsp;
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
import com.calnorel.wup.hotspotservant.SpotLightClipNotice;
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
import com.calnorel.wup.newuseractivityservant.NewUserRewardNotice;
import com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg;
import com.calnorel.wup.nimo_buss.FansLevelUpPopup;
import com.calnorel.wup.nimo_buss.FansUpgradeAwardMsg;
import com.calnorel.wup.nimo_buss.GuessPanelBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessResultBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg;
import com.duowan.NimoBuss.GuildRecommendLiveRoomViewList;
import com.calnorel.wup.nimo_buss.OfflineRecommendMsg;
import com.calnorel.wup.nimo_buss.OnlinePushReq;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimo_buss.TransDownFanJoinClubPacketRspV2;
import com.calnorel.wup.nimo_buss.TransDownFanUpgradeClubPacketRspV2;
import com.calnorel.wup.nimo_buss.TransDownUserFollow;
import com.calnorel.wup.nimo_buss.UserRecordSwitchChange;
import com.calnorel.wup.nimobase.AnchorLevelUp;
import com.calnorel.wup.nimobase.BGBoardcastData;
import com.calnorel.wup.nimobase.BGWinnerNotice;
import com.calnorel.wup.nimobase.BSLotteryEndBoardcast;
import com.calnorel.wup.nimobase.BSLotteryPopularityBoardcast;
import com.calnorel.wup.nimobase.BSLotteryStartBoardcast;
import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;
import com.calnorel.wup.nimobase.BoxTaskResetBroadcast;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.CancelFreeEnterRoomNotice;
import com.duowan.Nimo.ChatModeChangeNotice;
import com.calnorel.wup.nimobase.CheckinNotice;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.calnorel.wup.nimobase.ExtendRoomMsgBannerNotice;
import com.calnorel.wup.nimobase.FansLevelUpNotice;
import com.calnorel.wup.nimobase.FavorLiveNotice;
import com.calnorel.wup.nimobase.FavorResChg;
import com.calnorel.wup.nimobase.ForbidUserMessageNotice;
import com.calnorel.wup.nimobase.ForceUserLogoutNotice;
import com.calnorel.wup.nimobase.LiveBeginNotice;
import com.calnorel.wup.nimobase.LiveEndNotice;
import com.calnorel.wup.nimobase.LiveTypeChange;
import com.calnorel.wup.nimobase.MNLBoardcastData;
import com.calnorel.wup.nimobase.MarqueeNotice;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice;
import com.duowan.NimoStreamer.NoticePresenterLinkChange;
import com.duowan.Nimo.NoticePresenterLinkNetworkQua;
import com.duowan.Nimo.NoticeShowMicBoxChange;
import com.duowan.Nimo.NoticeUserEvent;
import com.duowan.Nimo.NoticeVideoList;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;
import com.calnorel.wup.nimobase.PayViewerNotice;
import com.calnorel.wup.nimobase.QuickChatNotice;
import com.calnorel.wup.nimobase.RoomAnimationNotice;
import com.duowan.NimoStreamer.RoomManagerNotice;
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;
import com.duowan.NimoStreamer.RoomOnlineUsersChgNotice;
import com.calnorel.wup.nimobase.SendGiftEffectBroadcastPacket;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.ShareRoomNotice;
import com.calnorel.wup.nimobase.SystemChatMessageNotice;
import com.dallevex.nimo.entity.jce.SystemMessageNotice;
import com.calnorel.wup.nimobase.UserRoomBackgroundInfoChangeNotify;
import com.duowan.Nimo.VIPLevelChangeNotice;
import com.duowan.NimoStreamer.VipBarListRsp;
import com.calnorel.wup.nimobase.VoiceRoomBanNotice;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.WS_JServerPacket;
import com.calnorel.wup.nimobase.WS_RoomAttendeeChange;
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo;
import com.calnorel.wup.nimorank.CurrentLiveRankRsp;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;
import com.calnorel.wup.nimotransdown.ActivityCommonPanelNotice;
import com.dallevex.nimo.entity.jce.ActivitySignNotice;
import com.calnorel.wup.nimotransdown.AuditPunishMaskNotice;
import com.calnorel.wup.nimotransdown.AuditPunishMuteNotice;
import com.duowan.Nimo.EmperorSceptreRsp;
import com.duowan.Nimo.FanIntimacyRsp;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.calnorel.wup.nimotransdown.GiftRankChange;
import com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPopupNoticeRsp;
import com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPublicScreenNoticeRsp;
import com.dallevex.nimo.entity.jce.RoyalWealthInfoRsp;
import com.calnorel.wup.nimotransdown.ShareRewardNotice;
import com.dallevex.nimo.entity.jce.TDFirstPayGuideSGiftRsp;
import com.calnorel.wup.noble.NobleInfo;
import com.calnorel.wup.pairingv2servant.PairingRoomInfo;
import com.calnorel.wup.pairingv2servant.PairingSuccessNotice;
import com.calnorel.wup.paychat.PayChatOptionNotify;
import com.calnorel.wup.paychat.PayChatRichTextNotice;
import com.calnorel.wup.pickmestruct.PickMeEndBroadcast;
import com.duowan.Nimo.PickMeStartBroadcast;
import com.calnorel.wup.pickmestruct.PickMeTaskBroadcast;
import com.duowan.NimoStreamer.PickMeWinnersBroadcast;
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
import com.calnorel.wup.turntableservant.TurntableBroadcastSysMsg;
import com.calnorel.wup.turntableservant.TurntableExitBroadcast;
import com.calnorel.wup.turntableservant.TurntableStartBroadcast;
import com.calnorel.wup.useremoticon.EmoticonGroupUnLockNotice;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiNotice;
import com.calnorel.wup.useremoticon.VoiceRoomRandomEmojiNotice;
import com.duowan.Nimo.RoomWelcomeNotice;
import com.calnorel.wup.userlevelgrowthservant.UpdateUserGrowthTask;
import com.calnorel.wup.userlevelservant.UserLevelUpdateNotice;
import com.calnorel.wup.userlevelservant.UserLevetExpAddReq;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;
import com.calnorel.wup.vindicatewallservant.ConfessionMessageNotice;
import com.calnorel.wup.voiceroomclub.JoinRoomClubNotice;
import com.calnorel.wup.voiceroomclub.VoiceRoomMemCountChg;
import com.calnorel.wup.wealthseatservant.WealthSeatUpdateNotify;
import com.calnorel.wup.weekrank.RobGiftPanelRsp;
import com.calnorel.wup.weekrank.WeekGiftNotice;
import com.calnorel.wup.yellowcartservant.ShelfGoodsUpdateNotice;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static state and static methods, and being abstract it cannot be instantiated
 * directly; all use goes through the static lookups once class initialization has run.
 */
public abstract class ProtoMapper {
    /**
     * Command code (boxed as Integer) to class for the session-level requests and responses;
     * written together with classToCmd so the two stay inverse views of the same registrations.
     */
    private static final HashMap cmdToClass = new HashMap();
    /**
     * Reverse of cmdToClass, keyed by Class with Integer values; if a class were registered under
     * two commands, the later registration would replace the earlier one here.
     */
    private static final HashMap classToCmd = new HashMap();
    /**
     * Class simple name to integer type code; read by getNameCode, where an absent name becomes
     * -1.
     */
    private static final Map nameToCode = new HashMap();
    /**
     * Packet ids stored as Integer that all decode as WS_JServerPacket; lookups must therefore
     * pass an Integer, not a Long, or contains would never match.
     */
    private static final Set jServerPacketIds = new HashSet();
    /**
     * Packet id stored as Long to concrete notice class; several ids may point at the same class,
     * but each id keeps only its first registration.
     */
    private static final HashMap longIdToClass = new HashMap();

    static {
        // These fields are declared above the static block, so they are already initialized when
        // it runs; moving the block above the declarations would make every register call below
        // hit a null map.
        registerPacketClass(100, TLoginReq.class);
        registerPacketClass(101, TLoginRsp.class);
        registerPacketClass(102, TLogoutReq.class);
        registerPacketClass(103, TLogoutRsp.class);
        registerPacketClass(108, THeartBeatReq.class);
        registerPacketClass(109, THeartBeatRsp.class);
        // Registration order does not matter for cmdToClass and classToCmd, since
        // registerPacketClass has no first-wins guard and each command and class here appears
        // once.
        registerPacketClass(104, TSubReq.class);
        registerPacketClass(105, TSubRsp.class);
        registerPacketClass(106, TUnsubReq.class);
        registerPacketClass(107, TUnsubRsp.class);
        // This command lives only in cmdToClass, so getPacketClass(301) does not find it and
        // returns null, because that method consults longIdToClass and the shared-class id set
        // only.
        registerPacketClass(301, DOWN_PACKET.class);
        // From here on the ids go into longIdToClass, a table separate from the command codes
        // above; for example getPacketClass(1400) returns MessageNotice.class, while
        // getPacketClass(101) returns null even though 101 is a registered command.
        putLongIdClass(1400, MessageNotice.class);
        // The same class may serve several ids, as with 9000 and 9002 here; decoding either id
        // yields a SendItemSubBroadcastPacket, so any difference between them must come from the
        // id itself, not the class.
        putLongIdClass(9000, SendItemSubBroadcastPacket.class);
        putLongIdClass(9002, SendItemSubBroadcastPacket.class);
        putLongIdClass(8003, WS_RoomAttendeeChange.class);
        putLongIdClass(8007, LiveEndNotice.class);
        putLongIdClass(8006, LiveBeginNotice.class);
        putLongIdClass(9801, NoticeVideoList.class);
        putLongIdClass(1500, ForbidUserMessageNotice.class);
        putLongIdClass(1428, PayChatRichTextNotice.class);
        putLongIdClass(1405, SystemMessageNotice.class);
        putLongIdClass(11601, UpdateUserGrowthTask.class);
        putLongIdClass(11602, UserLevelUpdateNotice.class);
        putLongIdClass(20011, ActivitySignNotice.class);
        putLongIdClass(2018, JoinRoomClubNotice.class);
        putLongIdClass(2306, RandomGamesRsp.class);
        putLongIdClass(2104, CharmValueRsq.class);
        putLongIdClass(40037, DeliverAnchorAnnouncementByRoomMsg.class);
        putLongIdClass(11500, TurntableStartBroadcast.class);
        putLongIdClass(11502, TurntableExitBroadcast.class);
        putLongIdClass(11505, TurntableBroadcastNotify.class);
        putLongIdClass(11506, TurntableBroadcastSysMsg.class);
        putLongIdClass(1510, BoxTaskResetBroadcast.class);
        // 1701 and 1702 both decode into MsgSession, so a handler that must tell them apart has to
        // keep the original id alongside the decoded object.
        putLongIdClass(1701, MsgSession.class);
        putLongIdClass(1702, MsgSession.class);
        putLongIdClass(1704, PictureMsgIllegalRecallNotice.class);
        putLongIdClass(1700, MsgMarkReadNotify.class);
        putLongIdClass(1705, SessionDelNotify.class);
        putLongIdClass(1817, BSLotteryWinnerNotice.class);
        putLongIdClass(1816, BSLotteryEndBoardcast.class);
        putLongIdClass(1815, BSLotteryPopularityBoardcast.class);
        putLongIdClass(1814, BSLotteryStartBoardcast.class);
        putLongIdClass(1511, RoomManagerNotice.class);
        // Three consecutive ids, 9600 to 9602, share VoteBroadData; each is a separate key, so
        // removing one line drops only that id from decoding.
        putLongIdClass(9600, VoteBroadData.class);
        putLongIdClass(9601, VoteBroadData.class);
        putLongIdClass(9602, VoteBroadData.class);
        putLongIdClass(1805, MNLBoardcastData.class);
        putLongIdClass(9701, AnchorLevelUp.class);
        putLongIdClass(9705, SpotLightClipNotice.class);
        putLongIdClass(9900, BGBoardcastData.class);
        putLongIdClass(9901, BGWinnerNotice.class);
        putLongIdClass(11100, InteractiveGiftData.class);
        putLongIdClass(11101, IGWinnerNotice.class);
        putLongIdClass(11801, RoomClumpListUpdateNotify.class);
        putLongIdClass(11802, ClumpActivityWinnerNotify.class);
        putLongIdClass(9001, SendGiftEffectBroadcastPacket.class);
        putLongIdClass(11400, ADWatchTogetherData.class);
        putLongIdClass(10400, PickMeStartBroadcast.class);
        putLongIdClass(10401, PickMeEndBroadcast.class);
        putLongIdClass(10403, PickMeWinnersBroadcast.class);
        putLongIdClass(10404, PickMeTaskBroadcast.class);
        putLongIdClass(2102, MeetingInviteResponse.class);
        putLongIdClass(2204, LinkMicClientDataChange.class);
        putLongIdClass(2205, LinkMicStatusChange.class);
        putLongIdClass(2206, AudienceLinkMicResultNotice.class);
        putLongIdClass(2207, LinkMicUserInfoChange.class);
        putLongIdClass(2008, NoticeUserEvent.class);
        putLongIdClass(2009, RoomOnlineUsersChgNotice.class);
        // 10602 and 10603 both map to ItemTallyInfoNotify, while the nearby 10604 maps to
        // ItemTallyMessage, so adjacent ids are not guaranteed to share a class.
        putLongIdClass(10602, ItemTallyInfoNotify.class);
        putLongIdClass(10603, ItemTallyInfoNotify.class);
        putLongIdClass(2208, LinkMicVirtualPropChangeNotify.class);
        putLongIdClass(11401, PointWallRewardNotice.class);
        putLongIdClass(1526, SendKissNotice.class);
        putLongIdClass(1538, SendPatNotify.class);
        putLongIdClass(1460, ContentQuestionnaireNotice.class);
        putLongIdClass(1539, UserRoomBackgroundInfoChangeNotify.class);
        putLongIdClass(2013, NoticePresenterLinkChange.class);
        putLongIdClass(2015, NoticePresenterLinkNetworkQua.class);
        putLongIdClass(9733, SyncPKGifts.class);
        putLongIdClass(9734, SyncPKTop3Fans.class);
        putLongIdClass(9735, PKStart.class);
        putLongIdClass(9736, PKOverCountDown.class);
        putLongIdClass(9737, PKOver.class);
        putLongIdClass(9738, PKShowResultOver.class);
        putLongIdClass(9742, ExtendRoomMsgBannerNotice.class);
        putLongIdClass(9743, PKTips.class);
        putLongIdClass(9744, PKClientDataChange.class);
        putLongIdClass(9745, PKRidiculeNotify.class);
        putLongIdClass(9747, PKEraseItemNotify.class);
        putLongIdClass(1402, FavorLiveNotice.class);
        putLongIdClass(1406, FavorResChg.class);
        putLongIdClass(1403, RoomMsgBannerNotice.class);
        // 1516 and 1531 share NewUserEnterRoomNotice, and the next three lines give 1518, 1532 and
        // 1523 to NoRankUserEnterRoomNotice; ids for one class need not be contiguous.
        putLongIdClass(1516, NewUserEnterRoomNotice.class);
        putLongIdClass(1531, NewUserEnterRoomNotice.class);
        putLongIdClass(1518, NoRankUserEnterRoomNotice.class);
        putLongIdClass(1532, NoRankUserEnterRoomNotice.class);
        putLongIdClass(1523, NoRankUserEnterRoomNotice.class);
        // 1418 and 1425 both resolve to SystemChatMessageNotice.
        putLongIdClass(1418, SystemChatMessageNotice.class);
        putLongIdClass(1425, SystemChatMessageNotice.class);
        putLongIdClass(20027, GiftWallGiftUnlockPublicScreenNoticeRsp.class);
        putLongIdClass(20028, GiftWallGiftUnlockPopupNoticeRsp.class);
        putLongIdClass(1515, FansLevelUpNotice.class);
        putLongIdClass(40040, FansLevelUpPopup.class);
        putLongIdClass(40041, TransDownFanUpgradeClubPacketRspV2.class);
        putLongIdClass(40042, TransDownFanJoinClubPacketRspV2.class);
        putLongIdClass(40049, FansUpgradeAwardMsg.class);
        putLongIdClass(10102, LuckyAwardNotice.class);
        putLongIdClass(10103, LuckyGiftSuperScoreChangeNotice.class);
        putLongIdClass(10104, GiftBoxPieceAwardNotice.class);
        putLongIdClass(10702, SuperFortunePoolInfo.class);
        putLongIdClass(10703, FortuneGiftStreamerEffectPacket.class);
        putLongIdClass(10604, ItemTallyMessage.class);
        putLongIdClass(11700, WealthSeatUpdateNotify.class);
        putLongIdClass(12100, GiftEventNotice.class);
        putLongIdClass(20018, WeekGiftNotice.class);
        putLongIdClass(20019, RobGiftPanelRsp.class);
        putLongIdClass(12940, GiftRedBagAwardNotice.class);
        putLongIdClass(20015, GiftRankChange.class);
        putLongIdClass(1517, VIPLevelChangeNotice.class);
        putLongIdClass(10000, CheckinNotice.class);
        putLongIdClass(10300, ForceUserLogoutNotice.class);
        putLongIdClass(40021, RoyalWealthInfoRsp.class);
        putLongIdClass(40023, FanIntimacyRsp.class);
        putLongIdClass(2016, NoticeShowMicBoxChange.class);
        putLongIdClass(2201, LinkMicListInfo.class);
        putLongIdClass(20001, TDFirstPayGuideSGiftRsp.class);
        putLongIdClass(1407, RoomAnimationNotice.class);
        putLongIdClass(40012, EmperorSceptreRsp.class);
        putLongIdClass(1408, NewRoomAnimationNotice.class);
        putLongIdClass(1409, QuickChatNotice.class);
        putLongIdClass(1410, VipBarListRsp.class);
        putLongIdClass(1412, MarqueeNotice.class);
        putLongIdClass(1413, ChatModeChangeNotice.class);
        putLongIdClass(20016, CurrentLiveRankRsp.class);
        putLongIdClass(20017, LiveHouseShowItemInfo.class);
        putLongIdClass(2100, MeetingInfo.class);
        putLongIdClass(2101, MeetingInvite.class);
        putLongIdClass(2103, MeetingKick.class);
        putLongIdClass(2300, DiceGameRsp.class);
        putLongIdClass(2301, FingerGuessingGameRsp.class);
        putLongIdClass(1420, VoiceRoomEmojiNotice.class);
        putLongIdClass(1426, VoiceRoomRandomEmojiNotice.class);
        putLongIdClass(12400, PairingRoomInfo.class);
        putLongIdClass(12401, PairingSuccessNotice.class);
        putLongIdClass(12500, ConfessionMessageNotice.class);
        putLongIdClass(40024, RedDotNoticeRspForWeb.class);
        putLongIdClass(1519, VoiceRoomBanNotice.class);
        putLongIdClass(2108, MeetingThemeInfo.class);
        putLongIdClass(1415, RoomWelcomeNotice.class);
        putLongIdClass(1404, ShareRoomNotice.class);
        putLongIdClass(40025, GetIntimacyProgressBarResponse.class);
        putLongIdClass(40027, GuildRecommendLiveRoomViewList.class);
        putLongIdClass(40032, OfflineRecommendMsg.class);
        putLongIdClass(1522, NobleInfo.class);
        putLongIdClass(40031, GuessPanelBrocastMsg.class);
        putLongIdClass(40028, GuessRadioBrocastMsg.class);
        putLongIdClass(40029, GuessStatusBrocastMsg.class);
        putLongIdClass(40030, GuessResultBrocastMsg.class);
        putLongIdClass(2305, AirRaidEvent.class);
        putLongIdClass(20012, QueryShareRewardRsp.class);
        putLongIdClass(20013, ShareRewardNotice.class);
        // 20014 reuses the class already bound to 20012, with 20013 between them mapped to
        // ShareRewardNotice.
        putLongIdClass(20014, QueryShareRewardRsp.class);
        putLongIdClass(11000, OpenLotteryRecordRsp.class);
        putLongIdClass(1520, EmoticonGroupUnLockNotice.class);
        putLongIdClass(1417, ChatBotMessageNotice.class);
        putLongIdClass(11600, UserLevetExpAddReq.class);
        putLongIdClass(1423, StarLevelUpNotice.class);
        putLongIdClass(1424, SeniorStarTaskChgNotice.class);
        putLongIdClass(1454, StarLevelTaskChgNotice.class);
        putLongIdClass(40044, UserRecordSwitchChange.class);
        putLongIdClass(12202, BossGameTaskNotice.class);
        putLongIdClass(12201, BossRewardPopupNotice.class);
        // ActivityCommonPanelNotice is registered again further down under 20033; both ids stay
        // valid because the first-wins guard compares ids, not classes.
        putLongIdClass(20020, ActivityCommonPanelNotice.class);
        putLongIdClass(1450, CheckRooomStatusNotify.class);
        putLongIdClass(40045, TransDownUserFollow.class);
        putLongIdClass(1525, BoxTaskUserInfo.class);
        putLongIdClass(1524, UserBlockNotify.class);
        putLongIdClass(8010, LiveTypeChange.class);
        putLongIdClass(8102, CancelFreeEnterRoomNotice.class);
        putLongIdClass(8103, PayViewerNotice.class);
        putLongIdClass(12700, GameHallStatus.class);
        putLongIdClass(12701, GameHallInviteNotice.class);
        putLongIdClass(40050, AuditPunishMuteNotice.class);
        putLongIdClass(40051, AuditPunishMaskNotice.class);
        putLongIdClass(2109, VoiceRoomMemCountChg.class);
        putLongIdClass(2110, RoomLevelUpNotice.class);
        putLongIdClass(1452, MpsTextDeliverNotice.class);
        putLongIdClass(1455, NewUserRewardNotice.class);
        putLongIdClass(1529, GuardianListChangeNotice.class);
        putLongIdClass(1530, GuardianSelfInfoChangeNotice.class);
        putLongIdClass(1456, PayChatOptionNotify.class);
        putLongIdClass(1458, MysterorStatusNotice.class);
        putLongIdClass(12901, GiftLuckyBagStatusUpdateNotice.class);
        putLongIdClass(12902, GiftLuckyBagWinnerNotice.class);
        putLongIdClass(10001, DailyCheckInNotice.class);
        putLongIdClass(1459, AnchorInteractiveStickerNotify.class);
        putLongIdClass(20038, GetShowLevelPanelRsp.class);
        putLongIdClass(9003, UpgradeGiftNotice.class);
        putLongIdClass(9004, UpgradeGiftProgressNotice.class);
        putLongIdClass(9005, CustomizeGiftNotice.class);
        putLongIdClass(1535, SendHeartStatusNotify.class);
        putLongIdClass(1536, SendHeartAnchorStatusNotify.class);
        putLongIdClass(20029, GetRoomVotePanelRsp.class);
        putLongIdClass(9750, TeamPKStart.class);
        putLongIdClass(9754, SyncTeamPKGifts.class);
        putLongIdClass(9755, SyncTeamPKTop3Fans.class);
        putLongIdClass(9751, TeamPKOver.class);
        putLongIdClass(9753, TeamPKShowResultOver.class);
        // PKOverCountDown is also bound to 9736 above; this second id, 9756, sits among the team
        // variants but decodes into the same class.
        putLongIdClass(9756, PKOverCountDown.class);
        putLongIdClass(20033, ActivityCommonPanelNotice.class);
        putLongIdClass(2312, OnlinePushReq.class);
        putLongIdClass(12910, ShelfGoodsUpdateNotice.class);
        // Ids in this set have no entry of their own in longIdToClass; getPacketClass returns
        // WS_JServerPacket.class for each, e.g. 40010 yields WS_JServerPacket.class. If one of
        // these ids were also given a class above, that class would win, because the class table
        // is checked first.
        addJServerPacketId(40010);
        addJServerPacketId(40015);
        addJServerPacketId(40016);
        addJServerPacketId(40019);
        addJServerPacketId(40020);
        addJServerPacketId(20002);
        addJServerPacketId(20003);
        addJServerPacketId(20005);
        addJServerPacketId(20006);
        addJServerPacketId(20007);
        addJServerPacketId(20008);
        addJServerPacketId(20009);
        addJServerPacketId(20010);
        // Codes are looked up by exact simple name; the entries are not in numeric order (29 and
        // 30 follow 36), and since putNameCode keeps the first code for a repeated name,
        // reordering lines could change results only if a name appeared twice.
        putNameCode("TransDownPacketRsp", 6);
        putNameCode("TransDownAnchorPacketRsp", 8);
        putNameCode("TransDownRankUpRsp", 12);
        putNameCode("TransDownRankChangeRsp", 13);
        putNameCode("LogCollectTransDownPacketRsp", 21);
        putNameCode("TransDownGiftsChangeRsp", 22);
        putNameCode("TransDownReJoinClubTipPacketRsp", 35);
        putNameCode("ActivityTaskBean", 36);
        putNameCode("TransDownGuessRecordPacketRsp", 29);
        putNameCode("TransDownGuessTopPacketRsp", 30);
        putNameCode("TransDownFansRankChangeRsp", 32);
        putNameCode("TransDownResRankUpRsp", 33);
    }

    /**
     * Resolution order is fixed: a known id returns its registered class, a shared-class id
     * returns WS_JServerPacket.class, and anything else returns null, so callers must handle null
     * for unknown ids such as 5.
     */
    public static Class getPacketClass(long iCmd) {
        if (hasPacketClass(iCmd)) {
            // The raw map returns Object, so the cast is needed; the long argument autoboxes to
            // Long, matching how putLongIdClass stored the keys.
            return (Class) longIdToClass.get(iCmd);
        } else if (isJServerPacket(iCmd)) {
            // Reached only when the id has no entry in longIdToClass, so a specific class always
            // takes precedence over the generic one.
            return WS_JServerPacket.class;
        } else {
            // Null is the only signal for an unknown id; no exception is thrown, so a caller that
            // passes the result straight to reflection or a decoder must check it first.
            return null;
        }
    }

    /**
     * The long parameter boxes to Long, which equals the stored Long keys; e.g.
     * hasPacketClass(8003) is true and hasPacketClass(40010) is false, since 40010 only appears in
     * the shared-class set.
     */
    public static boolean hasPacketClass(long longId) {
        return longIdToClass.containsKey(longId);
    }

    /**
     * Returns true for the ids registered through addJServerPacketId, such as 20005, and false for
     * every id placed in longIdToClass.
     */
    public static boolean isJServerPacket(long iPackId) {
        // The cast makes the lookup key an Integer, which is required because a Long never equals
        // an Integer in the set. A value outside the int range is narrowed to its low 32 bits
        // first, so 4294967296 + 40010 also tests as 40010.
        return jServerPacketIds.contains((int) iPackId);
    }

    /**
     * Keeps an existing mapping instead of overwriting it, so if an id were listed twice in the
     * initializer the earlier class would be the one getPacketClass returns.
     */
    private static void putLongIdClass(long longId, Class<?> cls) {
        // the first registration for an id wins
        if (!longIdToClass.containsKey(longId)) {
            // The key is autoboxed to Long here, and every reader of this map passes a long, so
            // the key types line up.
            longIdToClass.put(longId, cls);
        }
    }

    /**
     * Same first-wins rule as putLongIdClass: a name registered twice keeps its first code. The
     * Integer parameter is stored as given, so getNameCode can return it directly.
     */
    private static void putNameCode(String className, Integer jceTypeId) {
        if (!nameToCode.containsKey(className)) {
            nameToCode.put(className, jceTypeId);
        }
    }

    /**
     * A set ignores duplicates, so adding the same id twice has no effect; the Integer type here
     * is what forces isJServerPacket to cast its long argument.
     */
    private static void addJServerPacketId(Integer id) {
        jServerPacketIds.add(id);
    }

    /**
     * Writes both directions without a duplicate check; a repeated command would replace its
     * class, and a repeated class would replace its command, leaving the two maps out of step.
     */
    private static void registerPacketClass(int iCmd, Class cls) {
        cmdToClass.put(iCmd, cls);
        classToCmd.put(cls, iCmd);
    }

    /**
     * Returns the stored code for an exact name match, e.g. "TransDownRankUpRsp" gives 12. A name
     * that was never registered, including null, gives -1, since HashMap.get then returns null.
     */
    public static int getNameCode(String className) {
        Integer jceTypeId = (Integer) nameToCode.get(className);
        // The null check must come before unboxing; unboxing a missing entry directly would throw
        // a NullPointerException instead of yielding -1.
        return jceTypeId == null ? -1 : jceTypeId;
    }
}
