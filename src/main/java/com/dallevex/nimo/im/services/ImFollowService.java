/*
 * Retrofit interface with one follow-list call. It posts the request as the body to an absolute
 * URL, so the client's base URL is not used, and emits the typed response.
 */
package com.dallevex.nimo.im.services;

import com.calnorel.wup.nimo_buss.FollowListWithFriendReq;
import com.calnorel.wup.nimo_buss.FollowListWithFriendRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ImFollowService {
    //关注列表
    @POST("https://follow.liveapp.example/oversea/liveapp/api/v1/friend/fan/followListWithFriend")
    Observable<FollowListWithFriendRsp> followListWithFriend(@Body FollowListWithFriendReq req);

}
