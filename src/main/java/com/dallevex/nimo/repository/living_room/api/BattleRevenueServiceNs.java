/*
 * One remote call that sends an HttpProxyReq and returns an Observable of HttpProxyRsp from the
 * servant named on the interface.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant(value = "nimoui")
public interface BattleRevenueServiceNs {
    /**
     * The Java name getPanelswitch differs from the generic httpProxy function it is bound to.
     */
    @WupFunc("httpProxy")
    Observable<HttpProxyRsp> getPanelswitch(@Body HttpProxyReq req);
}
