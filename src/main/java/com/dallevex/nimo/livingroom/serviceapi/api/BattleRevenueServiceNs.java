/*
 * Mirrors BattleRevenueService's one call through the @NSApi WupProtocol interface with servant
 * nimoui.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@WupServant("nimoui")
@NSApi(WupProtocol.class)
public interface BattleRevenueServiceNs {

    /**
     * The function is httpProxy, the same as in the Retrofit interface, even though the method is
     * named getPanelswitch.
     */
    @WupFunc("httpProxy")
    Observable<HttpProxyRsp> getPanelswitch(@Body HttpProxyReq httpProxyReq);
}
