/*
 * Declares the remote calls for mic pairing in a live room: picking up a pair, controlling pairing
 * progress and its switch, publishing pairing results and reading pairing room info. Each method
 * takes its request object as the body and returns an RxJava Observable of the matching response
 * type.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.pairingv2servant.ControlPairingProgressReq;
import com.calnorel.wup.pairingv2servant.ControlPairingSwitchReq;
import com.calnorel.wup.pairingv2servant.ControlPairingSwitchRsp;
import com.calnorel.wup.pairingv2servant.ControlPairingprogressRsp;
import com.calnorel.wup.pairingv2servant.GetPairingRoomInfoReq;
import com.calnorel.wup.pairingv2servant.GetPairingRoomInfoRsp;
import com.calnorel.wup.pairingv2servant.PickUpReq;
import com.calnorel.wup.pairingv2servant.PickUpRsp;
import com.calnorel.wup.pairingv2servant.PublishPairingResultsReq;
import com.calnorel.wup.pairingv2servant.PublishPairingResultsRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * These two annotations sit on the interface, so every method below shares the WUP protocol and
 * the "nimoui" servant, and only the function name differs per method.
 */
@NSApi(value = WupProtocol.class)
@WupServant("nimoui")
public interface VoicePickupService {
    /**
     * 直播间接麦
     */
    @WupFunc("pickUpPair")
    Observable<PickUpRsp> pickUpPair(@Body PickUpReq pickUpReq);

    @WupFunc("controlPairingProgress")
    Observable<ControlPairingprogressRsp> controlPairingProgress(@Body ControlPairingProgressReq controlPairingprogressReq);

    /**
     * 主播点开关
     */
    @WupFunc("controlPairingSwitch")
    Observable<ControlPairingSwitchRsp> controlPairingSwitch(@Body ControlPairingSwitchReq controlPairingSwitchReq);

    /**
     * The string in WupFunc, not the Java method name, names the remote function, so it must match
     * the server-side name exactly.
     */
    @WupFunc("publishPairingResults")
    Observable<PublishPairingResultsRsp> publishPairingResults(@Body PublishPairingResultsReq publishPairingResultsReq);

    /**
     * Like the other calls here, it returns an Observable, so the request goes out only when
     * something subscribes to it.
     */
    @WupFunc("getPairingRoomInfo")
    Observable<GetPairingRoomInfoRsp> getPairingRoomInfo(@Body GetPairingRoomInfoReq getPairingRoomInfoReq);
}
