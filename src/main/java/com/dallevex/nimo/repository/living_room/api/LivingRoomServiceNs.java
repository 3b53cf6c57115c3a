/*
 * Declares live-room feature calls as remote functions on the nimoui servant: user info, room
 * background, muting and message modes, replay, battle timers, betting, chat prompts, paid chat,
 * panels, lotteries and message history. Each call returns an RxJava Observable of its response
 * type. Every call names its remote function in @WupFunc, and only queryRoomBet also overrides the
 * servant, to xyzui. The request and response classes come from many separate packages, so each
 * method's types must match the function it names. The interface keeps no state and sets no order
 * of calls.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherDataReq;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherDataRsp;
import com.calnorel.wup.airraidbase.GetAirRaidEventReq;
import com.calnorel.wup.airraidbase.GetAirRaidEventRsp;
import com.calnorel.wup.bossgameservant.GetBossGameLeftTimeReq;
import com.calnorel.wup.bossgameservant.GetBossGameLeftTimeRsp;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayReq;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgReq;
import com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetByLanguageReq;
import com.calnorel.wup.nimobase.GetMessageModeReq;
import com.calnorel.wup.nimobase.GetMessageModeRsp;
import com.calnorel.wup.nimobase.GetRoomBackgroundReq;
import com.calnorel.wup.nimobase.GetRoomBackgroundRsp;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.QuickChatReq;
import com.calnorel.wup.nimobase.QuickChatRsp;
import com.calnorel.wup.nimobase.ScenarizedChatRsp;
import com.calnorel.wup.paychat.GetPayChatListReq;
import com.calnorel.wup.paychat.GetPayChatListRsp;
import com.duowan.Nimo.GetPickMePanelReq;
import com.duowan.Nimo.GetPickMePanelRsp;
import com.calnorel.wup.roombetservant.QueryRoomBetReq;
import com.calnorel.wup.roombetservant.QueryRoomBetRsp;
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoReq;
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoRsp;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface LivingRoomServiceNs {

    /**
     * Here the function and the method share the name getUserInfo. Where they differ below, the
     * annotation string is what must match the server: getBossComingInfo calls
     * getBossGameLeftTimeByRoom, getMultiNodeLottery calls queryMultiNodeLotteryFront, and
     * getScenarizedChat sends a generic GetByLanguageReq.
     */
    @WupFunc("getUserInfo")
    Observable<GetUserInfoRsp> getUserInfo(@retrofit2.http.Body GetUserInfoReq getUserInfoReq);

    //获取魔法兔子实时数据
    @WupFunc("getCurrentRoundInfo")
    Observable<GetCurrentRoundInfoRsp> getCurrentRoundInfo(@retrofit2.http.Body GetCurrentRoundInfoReq getCurrentRoundInfoReq);

    //获取直播间背景
    @WupFunc("getRoomBackground")
    Observable<GetRoomBackgroundRsp> getRoomBackground(GetRoomBackgroundReq getRoomBackgroundReq);

    //禁言
    @WupFunc("forbidUserMessage")
    Observable<ForbidUserMessageRsp> forbidUserMessage(@retrofit2.http.Body ForbidUserMessageReq forbidUserMessageReq);

    //实时回放
    @WupFunc("getRealtimeReplay")
    Observable<GetRealtimeReplayRsp> getRealtimeReplay(GetRealtimeReplayReq getRealtimeReplayReq);


    //直播间对战开始倒计时
    @WupFunc("getBossGameLeftTimeByRoom")
    Observable<GetBossGameLeftTimeRsp> getBossComingInfo(@retrofit2.http.Body GetBossGameLeftTimeReq getBossGameLeftTimeReq);

    //直播间对战结束空袭
    @WupFunc("getAirRaidEvent")
    Observable<GetAirRaidEventRsp> getAirRaidEvent(GetAirRaidEventReq request);

    //禁言模式通知
    @WupFunc("getMessageMode")
    Observable<GetMessageModeRsp> getMessageMode(GetMessageModeReq getMessageModeReq);

    //积分竞猜
    @WupFunc(servant = "xyzui",value = "queryRoomBet")
    Observable<QueryRoomBetRsp> queryRoomBet(QueryRoomBetReq req);

    //题词墙
    @WupFunc("getScenarizedChat")
    Observable<ScenarizedChatRsp> getScenarizedChat(@retrofit2.http.Body GetByLanguageReq getByLanguageReq);

    //ADWatchTogetherData
    @WupFunc("getADWatchTogetherData")
    Observable<ADWatchTogetherDataRsp> getADWatchTogetherData(ADWatchTogetherDataReq req);

    //快捷聊天
    @WupFunc("getQuickChat")
    Observable<QuickChatRsp> getQuickChat(QuickChatReq quickChatReq);

    //充值消息列表
    @WupFunc("getPayChatList")
    Observable<GetPayChatListRsp> getPayChatList(@retrofit2.http.Body GetPayChatListReq getPayChatListReq);

    //PickMe贡献榜 和 请求列表
    @WupFunc("getPickMePanel")
    Observable<GetPickMePanelRsp> getPickMePanel(@retrofit2.http.Body GetPickMePanelReq getPickMePanelReq);

    //多节点抽奖查询
    @WupFunc("queryMultiNodeLotteryFront")
    Observable<QueryMultiNodeLotteryRsp> getMultiNodeLottery(@retrofit2.http.Body QueryMultiNodeLotteryReq queryMultiNodeLotteryReq);

    //直播间消息历史
    @WupFunc("getRoomHistoryMsg")
    Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg(@retrofit2.http.Body GetRoomHistoryMsgReq getRoomHistoryMsgReq);

}
