/*
 * Remote calls for fan groups and emoticons: badge wearing and badge lists, relationship and fan
 * counts, the fan activity switch, emoticon lists, effect and rain emoticons, voice-room emojis
 * and the follow fan rank. Each returns an RxJava Observable of its response type. The interface
 * sets a default servant, but five methods name their own servant in @WupFunc, so calls made
 * through this one interface reach different servants.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListReq;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimo_buss.GetFanActivitySwitchReq;
import com.calnorel.wup.nimo_buss.GetFanActivitySwitchRsp;
import com.calnorel.wup.nimo_buss.GetFanRankListReq;
import com.calnorel.wup.nimo_buss.GetFanRankListRsp;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountReq;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;
import com.calnorel.wup.nimo_buss.WearBadgeReq;
import com.calnorel.wup.nimo_buss.WearBadgeRsp;
import com.calnorel.wup.nimobase.GetEmoticonListReq;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomReq;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;
import com.calnorel.wup.useremoticon.GetEmoticonByTypeReq;
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListReq;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListRsp;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiReq;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface FansGroupServiceNs {
    @WupFunc(value = "wearBadge", servant = "xyzui")
    Observable<WearBadgeRsp> wearBadge(WearBadgeReq request);

    @WupFunc(value = "getBadgeInfoList", servant = "xyzui")
    Observable<GetBadgeInfoListRsp> getBadgeInfoList(GetBadgeInfoListReq request);

    @WupFunc(value = "getRelationShipAndFanCount", servant = "xyzui")
    Observable<GetRelationShipAndFanCountRsp> getRelationShipAndFanCount(GetRelationShipAndFanCountReq request);

    @WupFunc(value = "getFanActivitySwitch", servant = "xyzui")
    Observable<GetFanActivitySwitchRsp> getFanActivitySwitch(GetFanActivitySwitchReq req);

    @WupFunc("getUserEmoticonList")
    Observable<GetEmoticonListRsp> getUserEmoticonList(@Body GetEmoticonListReq req);

    /**
     * 动效
     */
    @WupFunc("getEmoticonByType")
    Observable<GetEmoticonByTypeRsp> getEmoticonByType(@Body GetEmoticonByTypeReq req);

    /**
     * 表情雨
     */
    @WupFunc("getEmoticonByRoom")
    Observable<GetEmoticonByRoomRsp> getEmoticonByRoom(@Body GetEmoticonByRoomReq req);

    /**
     * 房间表情
     */
    @WupFunc("getVoiceRoomEmojiList")
    Observable<GetVoiceRoomEmojiListRsp> getVoiceRoomEmojiList(@Body GetVoiceRoomEmojiListReq req);

    /**
     * 房间表情
     */
    @WupFunc("sendVoiceRoomEmoji")
    Observable<SendVoiceRoomEmojiRsp> sendVoiceRoomEmoji(@Body SendVoiceRoomEmojiReq req);


    @WupFunc(value = "getFollowFansRank",servant = "nimojavaui")
    Observable<GetFanRankListRsp> getFollowFansRank(GetFanRankListReq req);


}
