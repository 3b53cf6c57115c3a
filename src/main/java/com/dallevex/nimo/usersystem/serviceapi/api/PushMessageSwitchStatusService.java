/*
 * Retrofit POSTs to the offline-push service for reading and changing push switches. One call
 * changes the live-on push switch, one reads the general push switch status, and a get/set pair
 * handles the IM notification switch.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.serviceapi.request.ChangePushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.GetImNotifiSwitchReq;
import com.dallevex.nimo.usersystem.serviceapi.request.ObtainPushSwitchStatusRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.SetImNotifiSwitchReq;
import com.dallevex.nimo.usersystem.serviceapi.response.ChangePushSwitchStatusResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.GetImNotifiSwitchRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.ObtainPushSwitchResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.SetImNotifiSwitchRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushMessageSwitchStatusService {

    /**
     * 操作推送消息开关
     *
     * @param request 参数
     * @return 结果
     */
    @POST("https://offlinepush.streaming.example/oversea/nimo/api/v2/offlinepush/pushmessageswitch/changeLiveOnPushSwitch")
    Observable<ChangePushSwitchStatusResponse> anchorPushChangeSwitchStatus(@Body ChangePushSwitchStatusRequest request);


    /**
     * Reads the IM notification switch from a v2 path. This is a separate endpoint from the v1
     * obtainPushMessageSwitchStatus call below, so the two states come from different requests.
     */
    @POST("https://offlinepush.streaming.example/oversea/nimo/api/v2/offlinepush/pushmessageswitch/obtainIMPushSwitch")
    Observable<GetImNotifiSwitchRsp> getImNotifiSwitch(@Body GetImNotifiSwitchReq request);

    /**
     * 获取推送消息开关
     */

    @POST("https://offlinepush.streaming.example/oversea/nimo/api/v1/offlinepush/pushmessageswitch/obtainPushMessageSwitchStatus")
    Observable<ObtainPushSwitchResponse> obtainPushSwitchStatus(@Body ObtainPushSwitchStatusRequest request);


    /**
     * Write side of getImNotifiSwitch, through the changeIMPushSwitchStatus path; it emits
     * SetImNotifiSwitchRsp.
     */
    @POST("https://offlinepush.streaming.example/oversea/nimo/api/v2/offlinepush/pushmessageswitch/changeIMPushSwitchStatus")
    Observable<SetImNotifiSwitchRsp> setImNotifiSwitchReq(@Body SetImNotifiSwitchReq request);
}
