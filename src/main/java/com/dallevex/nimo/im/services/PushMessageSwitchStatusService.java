/*
 * Retrofit interface that reads and changes the IM push switch by posting request bodies to two
 * absolute URLs. The read call emits a plain Object, so its result arrives untyped and the caller
 * must interpret it. The set call emits a typed SetImNotifiSwitchRsp.
 */
package com.dallevex.nimo.im.services;

import com.dallevex.nimo.repository.mine.request.GetImNotifiSwitchReq;
import com.dallevex.nimo.repository.mine.request.SetImNotifiSwitchReq;
import com.dallevex.nimo.repository.account.bean.SetImNotifiSwitchRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushMessageSwitchStatusService {

    /**
     * 获取im推送状态
     */
    @POST("https://offlinepush.liveapp.example/oversea/liveapp/api/v2/offlinepush/pushmessageswitch/obtainIMPushSwitch")
    Observable<Object> getImNotifiSwitch(@Body GetImNotifiSwitchReq req);

    /**
     * 设置im推送状态
     */
    @POST("https://offlinepush.liveapp.example/oversea/liveapp/api/v2/offlinepush/pushmessageswitch/changeIMPushSwitchStatus")
    Observable<SetImNotifiSwitchRsp> setImNotifiSwitchReq(@Body SetImNotifiSwitchReq req);

}
