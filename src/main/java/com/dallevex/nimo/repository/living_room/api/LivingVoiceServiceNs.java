/*
 * Declares the remote calls behind voice rooms and co-hosting seats, and each returns an RxJava
 * Observable. The seat calls cover heartbeat, invite, response, begin, leave, mute, seat swap,
 * meeting info and waiting list. Further calls cover room, channel, language, title, SDK token,
 * charm value and mini-games. The default servant is nimoui, but six calls go elsewhere:
 * getLiveRoomInfoById and liveLanguageList to nimojavaui; liveChannelSetting, liveLanguageSetting
 * and getLivePageEntrance to xyzui; and checkSignAnchor to nimosailui. The interface sets no order
 * of calls, so any sequence such as invite, response, begin and heartbeat is up to the caller.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueReq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueRsp;
import com.calnorel.wup.charmvalueservant.GetCharmValueReq;
import com.calnorel.wup.entranceconfigservant.GetLivePageEntranceReq;
import com.calnorel.wup.entranceconfigservant.GetLivePageEntranceRsp;
import com.duowan.Nimo.ApplyMeetingDownReq;
import com.duowan.Nimo.ApplyMeetingDownRsp;
import com.duowan.Nimo.ApplyMeetingUpReq;
import com.duowan.NimoStreamer.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingReq;
import com.calnorel.wup.livemeetingserverbase.BeginMeetingRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatReq;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListReq;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatReq;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.duowan.Nimo.MuteMeetingUserReq;
import com.duowan.Nimo.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpReq;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.calnorel.wup.nimo_buss.AnchorLiveLanguageSettingReq;
import com.calnorel.wup.nimo_buss.AnchorLiveLanguageSettingRsp;
import com.calnorel.wup.nimo_buss.LiveChannelSettingReq;
import com.calnorel.wup.nimo_buss.LiveLanguageReq;
import com.duowan.NimoStreamer.LiveRoomParam;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.WorldLangListView;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenReq;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp;
import com.calnorel.wup.nimobase.UpdateLiveTitleReq;
import com.calnorel.wup.nimobase.UpdateLiveTitleRsp;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorReq;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorRsp;
import com.calnorel.wup.sundryserverbase.DiceGameReq;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameReq;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface LivingVoiceServiceNs {
    // 连接心跳
    @WupFunc("doMeetingUserHeartBeat")
    Observable<MeetingHeartBeatRsp> doMeetingUserHeartBeat(@retrofit2.http.Body MeetingHeartBeatReq request);

    /**
     * 主播申请邀请用户上麦
     */
    @WupFunc("applyMeetingUp")
    Observable<ApplyMeetingUpRsp> applyMeetingUp(@Body ApplyMeetingUpReq applyMeetingUpReq);

    /**
     * 开始上麦
     */
    @WupFunc("beginMeeting")
    Observable<BeginMeetingRsp> beginMeeting(@Body BeginMeetingReq beginMeetingReq);

    /**
     * 响应主播邀请上麦
     */
    @WupFunc("responseInviteMeetingUp")
    Observable<ResponseInviteMeetingUpRsp> responseInviteMeetingUp(@Body ResponseInviteMeetingUpReq responseInviteMeetingUpReq);

    /**
     * 下麦
     */
    @WupFunc("applyMeetingDown")
    Observable<ApplyMeetingDownRsp> applyMeetingDown(@Body ApplyMeetingDownReq applyMeetingDownReq);

    /**
     * 关闭麦
     */
    @WupFunc("muteMeetingUser")
    Observable<MuteMeetingUserRsp> muteMeetingUser(@Body MuteMeetingUserReq muteMeetingUserReq);

    /**
     * 交换麦位
     */
    @WupFunc("exchangeMeetingSeat")
    Observable<ExchangeMeetingSeatRsp> exchangeMeetingSeat(@Body ExchangeMeetingSeatReq exchangeMeetingSeatReq);

    /**
     * 获取连麦信息
     */
    @WupFunc("getMeetingInfo")
    Observable<GetMeetingInfoRsp> getMeetingInfo(@Body GetMeetingInfoReq getMeetingInfoReq);

    /**
     * 获取连麦等待队列
     */
    @WupFunc("getMeetingWaitingList")
    Observable<GetMeetingWaitingListRsp> getMeetingWaitingList(@Body GetMeetingWaitingListReq getMeetingWaitingListReq);

    /**
     * 按主播获取直播间信息
     */
    @WupFunc(servant = "nimojavaui", value = "getLiveRoomInfoByAnchorId")
    Observable<LiveRoomView> getLiveRoomInfoById(LiveRoomParam liveRoomParam);

    /**
     * 直播间频道设置
     */
    @WupFunc(servant = "xyzui", value = "liveChannelSettingToC")
    Observable<LiveRoomView> liveChannelSetting(LiveChannelSettingReq liveChannelSettingReq);

    /*获取直播语言*/
    @WupFunc(servant = "nimojavaui",value = "liveLanguageList")
    Observable<WorldLangListView> liveLanguageList(LiveLanguageReq req);
    
    /**
     * 主播直播语言设置
     */
    @WupFunc(servant = "xyzui", value = "anchorLiveLanguageSetting")
    Observable<AnchorLiveLanguageSettingRsp> liveLanguageSetting(AnchorLiveLanguageSettingReq req);

    /**
     * 更新直播标题
     */
    @WupFunc("updateLiveTitle")
    Observable<UpdateLiveTitleRsp> updateLiveTitle(@Body UpdateLiveTitleReq updateLiveTitleReq);
 
    /*获取SDK token*/
    @WupFunc("getHuyaSdkToken") 
    Observable<GetHuyaSdkTokenRsp> getHuyaSdkToken(@Body GetHuyaSdkTokenReq req);

    /*投注游戏*/
    @WupFunc("fingerGuessingGame") 
    Observable<FingerGuessingGameRsp> fingerGuessingGame(@Body FingerGuessingGameReq req); 

    /**
     * Sends a ControlCharmValueReq to controlCharmValue. getCharmValue below reads the value with
     * its own request type and returns CharmValueRsq, so the control and read calls share no
     * request or response class.
     */
    @WupFunc("controlCharmValue")
    Observable<ControlCharmValueRsp> controlCharmValue(@Body ControlCharmValueReq request);

    /**
     * The response type is spelled CharmValueRsq, not with the Rsp suffix the other responses use,
     * and it must be imported under that name.
     */
    @WupFunc("getCharmValue")
    Observable<CharmValueRsq> getCharmValue(@Body GetCharmValueReq request);

    /**
     * Returns a GetLivePageEntranceRsp from servant xyzui. This is a different call from
     * LivingShowTopServiceNs.getEntranceConfig, which uses nimoui and the entrance-setting types.
     */
    @WupFunc(servant = "xyzui", value = "getLivePageEntrance")
    Observable<GetLivePageEntranceRsp> getLivePageEntrance(GetLivePageEntranceReq req);

    /**
     * The dice game and the finger-guessing game are separate functions with separate request and
     * response types, and both use the default servant.
     */
    @WupFunc("diceGame")
    Observable<DiceGameRsp> diceGame(@Body DiceGameReq req);


    /**
     * The only call here on servant nimosailui. Its types come from the nimoomsapi package, unlike
     * the rest of this interface.
     */
    @WupFunc(servant = "nimosailui", value = "checkSignAnchor")
    Observable<CheckSignAnchorRsp> checkSignAnchor(@Body CheckSignAnchorReq signAnchorStatusReq);
}
