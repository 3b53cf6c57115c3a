package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.serviceapi.request.BindPushRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.DeviceBindRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.EventTopicRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.OfficialSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UnBindPushRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.DeviceBindResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.EventTopicResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.OfficialPushSwitchStateResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.PushBindResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.PushUnBindResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 推送绑定接口
 */
public interface PushMessageBindService {

    /**
     * 修改官方推送开关状态
     */
    @POST("https://offlinepush.streaming.example/oversea/nimo/api/v1/offlinepush/officialPushSwitch/changeStatus")
    Observable<OfficialPushSwitchStateResponse> officialPushSwitchState(@Body OfficialSwitchStatusRequest request);

    /**
     * 设备绑定
     */
    @POST("https://offlinepush.streaming.example/oversea/nimo/api/v1/offlinepush/deviceMap/bind")
    Observable<DeviceBindResponse> pushDeviceBind(@Body DeviceBindRequest request);

    /**
     * 用户ID与推送token绑定接口
     */
    @POST("https://offlinepush.streaming.example/oversea/nimo/api/v3/offlinepush/usermap/bind")
    Observable<PushBindResponse> pushMessageBind(@Body BindPushRequest request);

    /**
     * 获取Firebase排除的事件主题
     */
    @POST("https://offlinepush.streaming.example/oversea/nimo/api/v2/offlinepush/eventmap/getFirebaseExcludeEventTopic")
    Observable<EventTopicResponse> pushMessageEventTopic(@Body EventTopicRequest request);

    /**
     * 用户ID与推送token解绑接口
     */
    @POST("https://offlinepush.streaming.example/oversea/nimo/api/v3/offlinepush/usermap/unBind")
    Observable<PushUnBindResponse> pushMessageUnBind(@Body UnBindPushRequest request);
}
