package com.dallevex.nimo.im.services;

import com.dallevex.nimo.im.bean.FollowListWithFriendReq;
import com.dallevex.nimo.im.bean.FollowListWithFriendRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ImFollowService {
    //关注列表
    @POST("https://follow.liveapp.example/oversea/liveapp/api/v1/friend/fan/followListWithFriend")
    Observable<FollowListWithFriendRsp> followListWithFriend(@Body FollowListWithFriendReq req);

}
