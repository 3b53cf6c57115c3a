/*
 * Retrofit service interface. Each method posts its request object as the body and returns an
 * RxJava Observable of the matching response class. The @POST values are absolute URLs, which
 * Retrofit uses as given instead of resolving them against a base URL. The five calls cover user
 * bind, device bind, switch status change, event topic lookup and user unbind.
 */
package com.dallevex.nimo.push.server;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushMessageBindService {

    @POST("https://offlinepush.example/oversea/app/api/v3/offlinepush/usermap/bind")
    Observable<PushBindResponse> pushMessageBind(@Body BindPushRequestPush request);

    @POST("https://offlinepush.example/oversea/app/api/v1/offlinepush/deviceMap/bind")
    Observable<DeviceBindResponse> pushDeviceBind(@Body DeviceBindRequest request);

    @POST("https://offlinepush.example/oversea/app/api/v1/offlinepush/officialPushSwitch/changeStatus")
    Observable<OfficialPushSwitchStateResponse> officialPushSwitchState(@Body OfficialSwitchStatusRequest request);

    @POST("https://offlinepush.example/oversea/app/api/v2/offlinepush/eventmap/getFirebaseExcludeEventTopic")
    Observable<EventTopicResponse> pushMessageEventTopic(@Body EventTopicRequest request);

    @POST("https://offlinepush.example/oversea/app/api/v3/offlinepush/usermap/unBind")
    Observable<PushUnBindResponse> pushMessageUnBind(@Body UnBindPushRequest request);

}
