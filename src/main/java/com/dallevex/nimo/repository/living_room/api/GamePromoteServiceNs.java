/*
 * Two remote calls for game promotion: fetching promotion info and accepting a promotion. Each
 * sends its request as the body and returns an Observable of the response from the interface's
 * servant.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.gamepromoteservant.AcceptGamePromoteReq;
import com.calnorel.wup.gamepromoteservant.AcceptGamePromoteRsp;
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoReq;
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface GamePromoteServiceNs {
    @WupFunc("getGamePromoteInfo")
    Observable<GetGamePromoteInfoRsp> getGamePromoteInfo(@Body GetGamePromoteInfoReq req);

    /**
     * Accepting takes its own AcceptGamePromoteReq; no state in this interface ties it to the info
     * call.
     */
    @WupFunc("acceptGamePromote")
    Observable<AcceptGamePromoteRsp> acceptGamePromote(@Body AcceptGamePromoteReq req);
}
