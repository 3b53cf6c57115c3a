/*
 * Declares Retrofit POST endpoints for a user page: third-party account details, recommended
 * anchors, user info, game tags and follower counts. Each returns an Observable that runs when
 * subscribed. Two of the endpoints also take path values that Retrofit substitutes into the URL.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.usersystem.serviceapi.request.AnchorCountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CommonRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ThirdAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UserInfoUnAesRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorCountRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorRecommendRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.GameTagListRsp;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The absolute URLs span several hosts, so none of these calls depend on the Retrofit base URL.
 */
public interface UserPageService {
	/**
	 *获取第三方账号详细信息
	 */
	@POST("https://user.live.example/oversea/live/api/v1/user/connectAccount/getThirdAccountDetail")
	Observable<AnchorThirdAccountListResponse> getThirdAccountDetail(@Body ThirdAccountRequest req);

	/**
	 * Retrofit fills the anchorId, language and countryCode placeholders by name and URL-encodes
	 * the two strings. A null string makes Retrofit throw before anything is sent.
	 */
	@POST("https://api.live.example/oversea/live/api/v1/liveRoom/anchorRecommendList/{anchorId}/{language}/{countryCode}")
	Observable<AnchorRecommendRsp> anchorRecommendList(@Body CommonRequest req, @Path("anchorId") long anchorId, @Path("language") String language, @Path("countryCode") String countryCode);

	/**
	 * Posts a UserInfoUnAesRequest to its own host.
	 */
	@POST("https://userinfo.live.example/oversea/live/api/v1/manager/userInfoUnAes")
	Observable<UserPageUserInfoRsp> getUserInfo(@Body UserInfoUnAesRequest req);

	/**
	 * Uses the same path substitution as anchorRecommendList, so both calls can be fed the same
	 * anchor, language and country values.
	 */
	@POST("https://api.live.example/oversea/live/api/v1/liveRoom/anchorGameTagList/{anchorId}/{language}/{countryCode}")
	Observable<GameTagListRsp> anchorGameTagList(@Body CommonRequest req, @Path("anchorId") long anchorId, @Path("language") String language, @Path("countryCode") String countryCode);

	/**
	 * Fetches the fan count for anchors.
	 */
	@POST("https://follow.live.example/oversea/live/api/v1/follow/fan/anchorCount")
	Observable<AnchorCountRsp> anchorCount(@Body AnchorCountRequest req);
}
