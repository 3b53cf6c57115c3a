/*
 * Declares two Retrofit POST calls on one host: one sends a GetImNotifiSwitchReq to the
 * obtainIMPushSwitch path and the other sends a SetImNotifiSwitchReq to the
 * changeIMPushSwitchStatus path. Each reply is emitted through an RxJava Observable.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.GetImNotifiSwitchRsp;
import com.dallevex.nimo.repository.account.bean.SetImNotifiSwitchRsp;
import com.dallevex.nimo.repository.mine.request.GetImNotifiSwitchReq;
import com.dallevex.nimo.repository.mine.request.SetImNotifiSwitchReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushMessageSwitchStatusService {

    @POST("https://offlinepush.app.example/oversea/app/api/v2/offlinepush/pushmessageswitch/obtainIMPushSwitch")
    Observable<GetImNotifiSwitchRsp> getImNotifiSwitch(
            @Body GetImNotifiSwitchReq getImNotifiSwitchRequest
    );

    @POST("https://offlinepush.app.example/oversea/app/api/v2/offlinepush/pushmessageswitch/changeIMPushSwitchStatus")
    Observable<SetImNotifiSwitchRsp> setImNotifiSwitchReq(
            @Body SetImNotifiSwitchReq setImNotifiSwitchRequest
    );
}
