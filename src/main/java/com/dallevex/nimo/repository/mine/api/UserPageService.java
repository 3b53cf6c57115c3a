/*
 * Retrofit declarations for the user page: basic user info, recommended anchors and game tags for
 * one anchor, and the linked third-party account list. Every call posts a request body, and the
 * two anchor calls also take the anchor id and locale as path segments.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.AnchorRecommendRsp;
import com.dallevex.nimo.repository.account.bean.GameTagListRsp;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.repository.mine.request.CommonRequest;
import com.dallevex.nimo.repository.mine.request.ThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.UserInfoUnAesRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getUserInfo repeats the endpoint, request type and response type of
 * LivingShowAnchorDetailService.getUserInfo.
 */
public interface UserPageService {


    //  针对 userId, 安全：无加解密
    @POST("https://userinfo.live.example/oversea/live/api/v1/manager/userInfoUnAes")
    Observable<UserPageUserInfoRsp> getUserInfo(@Body UserInfoUnAesRequest request);



    /**
     * Retrofit converts the anchorId long to its decimal string for the path, so anchor 123 with
     * en and US requests .../anchorRecommendList/123/en/US. anchorGameTagList below builds its
     * path the same way.
     */
    @POST("https://api.live.example/oversea/live/api/v1/liveRoom/anchorRecommendList/{anchorId}/{language}/{countryCode}")
    Observable<AnchorRecommendRsp> anchorRecommendList(@Body CommonRequest request,
                                                       @Path("anchorId") long anchorId,
                                                       @Path("language") String language,
                                                       @Path("countryCode") String countryCode);

    //大神页面获取主播游戏标签接口
    @POST("https://api.live.example/oversea/live/api/v1/liveRoom/anchorGameTagList/{anchorId}/{language}/{countryCode}")
    Observable<GameTagListRsp> anchorGameTagList(@Body CommonRequest request,
                                                 @Path("anchorId") long anchorId,
                                                 @Path("language") String language,
                                                 @Path("countryCode") String countryCode);

    /**
     * 获取三方账号信息列表
     */
    @POST("https://user.live.example/oversea/live/api/v1/user/connectAccount/getThirdAccountDetail")
    Observable<AnchorThirdAccountListResponse> getThirdAccountDetail(@Body ThirdAccountRequest request);
}
