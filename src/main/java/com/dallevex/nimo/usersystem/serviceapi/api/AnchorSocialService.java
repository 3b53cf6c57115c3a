/*
 * Declares Retrofit endpoints for an anchor's linked third-party accounts: binding, unbinding,
 * listing them and switching their display on the profile card. It also declares editing the
 * streamer description. Each call posts its own request bean and returns an RxJava Observable of a
 * matching response bean from the usersystem bean package.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.bean.AnchorBindThirdAccountResponse;
import com.dallevex.nimo.usersystem.bean.AnchorStreamerDescEditResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountSwitchResponse;
import com.dallevex.nimo.usersystem.bean.AnchorUnbindThirdAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorStreamerDescEditRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorUnbindThirdAccountRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnchorSocialService {
    @POST("https://user.liveapp.example/oversea/nimo/api/v1/user/connectAccount/bindThirdAccount")  //主播中心绑定第三方平台帐号
    Observable<AnchorBindThirdAccountResponse> bindThirdAccount(@Body AnchorBindThirdAccountRequest requestBody);

    @POST("https://user.liveapp.example/oversea/nimo/api/v1/user/connectAccount/unBindThirdAccount")//取消绑定第三方平台账号
    Observable<AnchorUnbindThirdAccountResponse> unBindThirdAccount(@Body AnchorUnbindThirdAccountRequest requestBody);

    @POST("https://user.liveapp.example/oversea/nimo/api/v1/user/connectAccount/getThirdAccountDetail")   //主播绑定的第三方平台帐号列表
    Observable<AnchorThirdAccountListResponse> getThirdAccountDetail(@Body AnchorThirdAccountListRequest requestBody);

    /**
     * The display switch sits under the same connectAccount path group and host as bind, unbind
     * and detail. These four therefore move together if that path group or host changes.
     */
    @POST("https://user.liveapp.example/oversea/nimo/api/v1/user/connectAccount/setDisplayProfileCardSwitch")
    Observable<AnchorThirdAccountSwitchResponse> setThirdAccountDisplaySwitch(@Body AnchorThirdAccountDisplaySwitchRequest requestBody);

    /**
     * Unlike the four calls above, this one goes to the api host under liveRoom rather than the
     * user host. A change to the account-binding paths leaves it untouched.
     */
    @POST("https://api.liveapp.example/oversea/nimo/api/v1/liveRoom/updateAnchorAnnouncement")  //变更主播描述信息
    Observable<AnchorStreamerDescEditResponse> editStreamerDesc(@Body AnchorStreamerDescEditRequest requestBody);
}
