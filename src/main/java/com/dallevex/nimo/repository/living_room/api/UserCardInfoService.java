/*
 * Declares five WUP calls on "nimoui" used around a user card: fetching the card,
 * lifBanUserMessage, voice-room ban and lift-ban, and fetching a user's room list. Each Java
 * method name equals its remote function name.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.LifBanUserMessageReq;
import com.calnorel.wup.nimobase.LifBanUserMessageRsp;
import com.dallevex.nimo.minebase.bean.VoiceRoomBanReq;
import com.calnorel.wup.nimobase.VoiceRoomBanRsp;
import com.calnorel.wup.nimobase.VoiceRoomLiftBanReq;
import com.calnorel.wup.nimobase.VoiceRoomLiftBanRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.calnorel.wup.voiceroomclub.GetUserRoomListReq;
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface UserCardInfoService {
    @WupFunc("getUserInfoCard")
    Observable<GetUserInfoCardRsp> getUserInfoCard(@Body GetUserInfoCardReq req);

    @WupFunc("lifBanUserMessage")
    Observable<LifBanUserMessageRsp> lifBanUserMessage(@Body LifBanUserMessageReq req);

    /**
     * VoiceRoomBanReq is imported from com.dallevex.nimo.minebase.bean, while its response and the
     * lift-ban pair come from com.calnorel.wup.nimobase.
     */
    @WupFunc("voiceRoomBan")
    Observable<VoiceRoomBanRsp> voiceRoomBan(@Body VoiceRoomBanReq req);

    @WupFunc("voiceRoomLiftBan")
    Observable<VoiceRoomLiftBanRsp> voiceRoomLiftBan(@Body VoiceRoomLiftBanReq req);

    /**
     * These types come from the voiceroomclub package, the same package as the voice-room manager
     * calls.
     */
    @WupFunc("getUserRoomList")
    Observable<GetUserRoomListRsp> getUserRoomList(@Body GetUserRoomListReq req);
}
