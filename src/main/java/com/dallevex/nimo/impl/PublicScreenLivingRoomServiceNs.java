/*
 * Declares the remote calls used by the living-room public screen. Each method names a function on
 * the nimoui WUP servant through @WupFunc, takes a single request struct and returns an RxJava
 * Observable of the matching response struct. The interface keeps no state: each method is one
 * request and its response stream, sent over the protocol named in @NSApi.
 */
package com.dallevex.nimo.impl;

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
import com.duowan.NimoStreamer.ItemTallyReq;
import com.duowan.NimoStreamer.ItemTallyRsp;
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
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoReq;
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface PublicScreenLivingRoomServiceNs {

    /**
     * 获取PickMe面板
     * */
    @WupFunc("getPickMePanel")
    public Observable<GetPickMePanelRsp> getPickMePanel(@Body GetPickMePanelReq req);

    /**
     * 获取boss进场信息
     * */
    @WupFunc("getBossGameLeftTimeByRoom")
    public Observable<GetBossGameLeftTimeRsp> getBossComingInfo(@Body GetBossGameLeftTimeReq req);

    /**
     * 获取历史消息
     * */
    @WupFunc("getRoomHistoryMsg")
    public Observable<GetRoomHistoryMsgRsp> getRoomHistoryMsg(@Body GetRoomHistoryMsgReq req);

    /**
     * 获取时光倒流数据
     * */
    @WupFunc("getRealtimeReplay")
    Observable<GetRealtimeReplayRsp> getRealtimeReplay(GetRealtimeReplayReq req);

    /**
     * 禁言
     * */
    @WupFunc("forbidUserMessage")
    Observable<ForbidUserMessageRsp> forbidUserMessage(@Body ForbidUserMessageReq req);

    /**
     * 用户信息
     * */
    @WupFunc("getUserInfo")
    Observable<GetUserInfoRsp> getUserInfo(@Body GetUserInfoReq req);

    /**
     * 获取当前轮次信息
     * */
    @WupFunc("getCurrentRoundInfo")
    Observable<GetCurrentRoundInfoRsp> getCurrentRoundInfo(@Body GetCurrentRoundInfoReq req);

    /**
     * 获取发言模式
     * */
    @WupFunc("getMessageMode")
    Observable<GetMessageModeRsp> getMessageMode(GetMessageModeReq req);

    /**
     * 获取多节点抽奖信息
     * **/
    @WupFunc("queryMultiNodeLotteryFront")
    Observable<QueryMultiNodeLotteryRsp> getMultiNodeLottery(@Body QueryMultiNodeLotteryReq req);

    /**
     * 房间背景获取
     * */
    @WupFunc("getRoomBackground")
    Observable<GetRoomBackgroundRsp> getRoomBackground(GetRoomBackgroundReq req);

    /**
     * 获取空袭事件
     * */
    @WupFunc("getAirRaidEvent")
    Observable<GetAirRaidEventRsp> getAirRaidEvent(GetAirRaidEventReq req);

    /**获取全部道具统计**/
    @WupFunc("getAllItemTally")
    Observable<ItemTallyRsp> getAllItemTally(ItemTallyReq req);

    /**
     * Remote function getQuickChat on the nimoui servant: it takes a QuickChatReq, and the
     * QuickChatRsp arrives on the returned Observable.
     */
    @WupFunc("getQuickChat")
    Observable<QuickChatRsp> getQuickChat(QuickChatReq req);

    /**
     * Remote function getADWatchTogetherData, where the Java method keeps the remote name.
     * getScenarizedChat below also keeps its name but takes a GetByLanguageReq rather than a
     * request type named after the function.
     */
    @WupFunc("getADWatchTogetherData")
    Observable<ADWatchTogetherDataRsp> getADWatchTogetherData(ADWatchTogetherDataReq req);

    /**场景化语言**/
    @WupFunc("getScenarizedChat")
    Observable<ScenarizedChatRsp> getScenarizedChat(@Body GetByLanguageReq req);

    /**获取付费聊天列表**/
    @WupFunc("getPayChatList")
    Observable<GetPayChatListRsp> getPayChatList(@Body GetPayChatListReq req);
}
