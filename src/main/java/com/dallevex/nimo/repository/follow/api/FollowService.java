/*
 * Declares Retrofit calls for the follow list: filling in anchors' live-room info for a load-more
 * page, refreshing the follow list as a form post, and fetching the follow list with friends. All
 * URLs are absolute, and results come back as RxJava Observables.
 */
package com.dallevex.nimo.repository.follow.api;

import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest;
import com.calnorel.wup.nimo_buss.FollowListWithFriendReq;
import com.calnorel.wup.nimo_buss.FollowListWithFriendRsp;

import huya.com.network.base.request.RequestTag;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Tag;

public interface FollowService {
    @POST("https://api.stream.example/oversea/stream/api/v1/liveRoom/batchLiveRoomInfoByAnchorId/{ids}/{language}")
    Observable<FillLoadMoreFollowListBean> fillLoadMoreFollowList(@Body LoadMoreFollowListRequest request, @Path("ids") String ids, @Path("language") String language);

    @FormUrlEncoded
    @POST("https://follow.stream.example/oversea/stream/api/v5/follow/fan/followList")
    Observable<RefreshFollowListBean> refreshFollowList(@Field("body") String body, @Field("keyType") int keyType, @Field("languageId")String lang, @Field("refreshCache")int refreshCache, @Tag RequestTag tag);

    @POST("https://follow.stream.example/oversea/stream/api/v1/friend/fan/followListWithFriend")
    Observable<FollowListWithFriendRsp> followListWithFriend(@Body FollowListWithFriendReq request);

}
