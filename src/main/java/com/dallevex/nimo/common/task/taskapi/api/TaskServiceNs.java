/*
 * Declares the same httpProxy call as TaskService.receiveFrame through the NSApi, WupProtocol and
 * WupServant annotations. TaskModelImpl uses it when the gray-release switch equals 1.
 */
package com.dallevex.nimo.common.task.taskapi.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface TaskServiceNs {
    @WupFunc("httpProxy")
    Observable<HttpProxyRsp> receiveFrame(@Body HttpProxyReq body);
}
