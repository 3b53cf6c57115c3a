/*
 * Retrofit declarations for an anchor's profile settings: editing the announcement text and
 * managing linked third-party accounts through bind, list, display-switch and unbind calls. Each
 * method posts one request object as the body to an absolute URL, which Retrofit uses in place of
 * any configured base URL. Each returns an Observable of the typed response.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.usersystem.bean.AnchorBindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorStreamerDescEditResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountSwitchResponse;
import com.dallevex.nimo.usersystem.bean.AnchorUnbindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.AnchorStreamerDescEditRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.repository.mine.request.AnchorUnbindThirdAccountRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * API
 */
public interface AnchorSocialService {

    /**
     * Unlike the account calls below, this one posts to the live-room API host rather than the
     * user host.
     */
    @POST("https://api.live.example/oversea/live/api/v1/liveRoom/updateAnchorAnnouncement")
    Observable<AnchorStreamerDescEditResponse> editStreamerDesc(@Body AnchorStreamerDescEditRequest request);

    /**
     * 绑定几方账号
     */
    @POST("https://user.live.example/oversea/live/api/v1/user/connectAccount/bindThirdAccount")
    Observable<AnchorBindThirdAccountResponse> bindThirdAccount(@Body AnchorBindThirdAccountRequest request);

    /**
     * UserPageService declares this same endpoint with a ThirdAccountRequest body, and both map
     * the reply to AnchorThirdAccountListResponse.
     */
    @POST("https://user.live.example/oversea/live/api/v1/user/connectAccount/getThirdAccountDetail")
    Observable<AnchorThirdAccountListResponse> getThirdAccountDetail(@Body AnchorThirdAccountListRequest request);

    /**
     * The response type comes from the user-system bean package, like the bind and unbind replies.
     */
    @POST("https://user.live.example/oversea/live/api/v1/user/connectAccount/setDisplayProfileCardSwitch")
    Observable<AnchorThirdAccountSwitchResponse> setThirdAccountDisplaySwitch(@Body AnchorThirdAccountDisplaySwitchRequest request);

    /**
     * 解绑几方账号
     */
    @POST("https://user.live.example/oversea/live/api/v1/user/connectAccount/unBindThirdAccount")
    Observable<AnchorUnbindThirdAccountResponse> unBindThirdAccount(@Body AnchorUnbindThirdAccountRequest request);
}
