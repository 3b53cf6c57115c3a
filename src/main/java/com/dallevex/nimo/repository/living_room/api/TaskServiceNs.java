/*
 * Declares three WUP calls. The first is the httpProxy call also found in TaskService, routed here
 * through NSApi on "nimoui"; the other two are sent to a different servant.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.GetExchangeStatusReq;
import com.calnorel.wup.nimo_buss.GetExchangeStatusRsp;
import com.calnorel.wup.nimo_buss.PopupRenewWindowsReq;
import com.calnorel.wup.nimo_buss.PopupRenewWindowsRsp;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface TaskServiceNs {
    @WupFunc(value = "httpProxy")
    Observable<HttpProxyRsp> receiveFrame(@Body HttpProxyReq req);


    @WupFunc(servant = "xyzui", value = "popupRenewWindowsIfNecessary")
    Observable<PopupRenewWindowsRsp> popupRenewWindowsIfNecessary(PopupRenewWindowsReq req);


    @WupFunc(servant = "xyzui", value = "getExchangeStatus")
    Observable<GetExchangeStatusRsp> getExchangeStatus(GetExchangeStatusReq req);
}
