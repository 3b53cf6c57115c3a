/*
 * Declares two WUP calls on "nimoui": one starts a turntable draw, and one fetches a random-games
 * result. Their types come from two separate server packages, and getStartTurntable is sent as
 * startTurntable.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.randomgamesservant.GetRandomGamesResultReq;
import com.calnorel.wup.randomgamesservant.GetRandomGamesResultRsp;
import com.calnorel.wup.turntableservant.StartTurntableReq;
import com.calnorel.wup.turntableservant.StartTurntableRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Neither method overrides the servant, so this class-level one applies to both.
 */
@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface TurnServiceNs {


    /**
     * 开始抽奖
     */
    @WupFunc("startTurntable")
    Observable<StartTurntableRsp> getStartTurntable(@Body StartTurntableReq req);

    /**
     * 获取抽奖的结果
     */
    @WupFunc("getRandomGamesResult")
    Observable<GetRandomGamesResultRsp> getRandomGamesResult(@Body GetRandomGamesResultReq req);
}
