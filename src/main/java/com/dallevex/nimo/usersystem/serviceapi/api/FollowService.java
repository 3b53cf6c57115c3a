/*
 * Declares Retrofit endpoints for following and fans. Calls cover follow and unfollow, follow
 * status and counts for one or many anchors, and the follow list with friends. Others cover an
 * anchor's fan list and relationship, filling live-room details for followed anchors, and
 * recommended anchors before and after login. Most calls post a request bean. refreshFollowList
 * and the two recommendation calls instead send form fields: the body as a String plus keyType and
 * languageId. followAnchor and refreshFollowList also carry a Retrofit Tag next to a BusinessLog
 * tag name.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.livingroom.serviceapi.request.BatchGetFollowStatusRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.BatchGetFollowStatusResponse;
import com.dallevex.nimo.usersystem.bean.FanListResponse;
import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean;
import com.dallevex.nimo.usersystem.bean.FollowActionResponse;
import com.dallevex.nimo.usersystem.bean.FollowOptionResponse;
import com.dallevex.nimo.usersystem.bean.RecommendAnchorBean;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.serviceapi.request.FollowListWithFriendReq;
import com.dallevex.nimo.usersystem.serviceapi.request.FollowOptionRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.GetAnchorFansRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.IsFollowRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.FollowListWithFriendRsp;

import huya.com.network.base.annotation.BusinessLog;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Tag;

/**
 * fillLoadMoreFollowList is the one call on the api host; every other call here uses the follow
 * host.
 */
public interface FollowService {

    /**
     * 关注主播
     *
     * @param requestBody
     * @param tag         业务日志标签
     * @return
     */
    @BusinessLog(tagName = "follow_subscribe")
    @POST("https://follow.liveapp.example/oversea/nimo/api/v3/follow/followAnchor")
    Observable<FollowActionResponse> followAnchor(@Body FollowOptionRequest requestBody,
                                                  @Tag String tag);

    /**
     * ids is a single path segment, so all anchor ids for the batch go in as one String the caller
     * has already joined, followed by the language segment.
     */
    @POST("https://api.liveapp.example/oversea/nimo/api/v1/liveRoom/batchLiveRoomInfoByAnchorId" + "/{ids}/{language}")
    Observable<FillLoadMoreFollowListBean> fillLoadMoreFollowList(@Body LoadMoreFollowListRequest requestBody, @Path("ids") String ids,
            @Path("language") String language);

    /**
     * The request bean travels already serialized in the body form field, beside keyType,
     * languageId and the int refreshCache. The tag String is attached to the request as a Retrofit
     * Tag and is not sent as a field.
     */
    @BusinessLog(tagName = "follow_list")
    @FormUrlEncoded
    @POST("https://follow.liveapp.example/oversea/nimo/api/v5/follow/fan/followList")
    Observable<RefreshFollowListBean> refreshFollowList(@Field("body") String requestBody, @Field("keyType") int keyType
    ,@Field("languageId") String languageId, @Field("refreshCache") int refreshCache, @Tag String tag);

    @POST("https://follow.liveapp.example/oversea/nimo/api/v1/friend/fan/followListWithFriend")
    Observable<FollowListWithFriendRsp> followListWithFriend(@Body FollowListWithFriendReq requestBody);

    /**
     * 取消关注
     *
     * @param requestBody
     * @return
     */
    @POST("https://follow.liveapp.example/oversea/nimo/api/v2/follow/unFollowAnchor")
    Observable<FollowOptionResponse> unFollowAnchor(@Body FollowOptionRequest requestBody);

    /**
     * isFollow posts the same IsFollowRequest as getFollowStatusAndCount and
     * getRelationShipAndFanCount. It also shares FollowOptionResponse with the status-and-count
     * call, so one request object can serve all three.
     */
    @POST("https://follow.liveapp.example/oversea/nimo/api/v1/follow/anchor/isFollow")
    Observable<FollowOptionResponse> isFollow(@Body IsFollowRequest requestBody);

    @POST("https://follow.liveapp.example/oversea/nimo/api/v1/follow/anchor/FollowStatusAndCount")
    Observable<FollowOptionResponse> getFollowStatusAndCount(@Body IsFollowRequest requestBody);


    /**
     * The request and response types for this call come from the livingroom package, unlike the
     * other follow calls.
     */
    @POST("https://follow.liveapp.example/oversea/nimo/api/v1/follow/anchor/batchGetFollowStatus")
    Observable<BatchGetFollowStatusResponse> GetBatchFollowStatus(@Body BatchGetFollowStatusRequest requestBody);

    /**
     * This call sits in the friend path group with followListWithFriend and
     * getRelationShipAndFanCount, and returns its result as FanListResponse.
     */
    @POST("https://follow.liveapp.example/oversea/nimo/api/v1/friend/anchor/fanListWithFriend")
    Observable<FanListResponse> getAnchorFasList(@Body GetAnchorFansRequest requestBody);

    @POST("https://follow.liveapp.example/oversea/nimo/api/v1/friend/anchor/relationShipAndFanCount")
    Observable<RelationOptionResponse> getRelationShipAndFanCount(@Body IsFollowRequest requestBody);




    /**
     * 获取推荐主播列表
     * @param requestBody
     * @return
     */
    @FormUrlEncoded
    @POST("https://follow.liveapp.example/oversea/nimo/api/v2/follow/anchor/recommend")
    Observable<RecommendAnchorBean> getRecommendAnchorList(@Field("body") String requestBody,
                                                           @Field("keyType") int keyType,
                                                           @Field("languageId")String languageId);

    /**
     * 登录成功 获取推荐主播列表
     * @param requestBody
     * @return
     */
    @FormUrlEncoded
    @POST("https://follow.liveapp.example/oversea/nimo/api/v2/follow/anchor/recommendAfterLogin")
    Observable<RecommendAnchorBean> getRecommendAnchorListAfterLogin(@Field("body") String requestBody,
                                                           @Field("keyType") int keyType,
                                                           @Field("languageId")String languageId);
}
