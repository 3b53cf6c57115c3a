/*
 * Declares the remote calls used by follow features: following and unfollowing anchors, follow
 * status and counts, badges, recommendations, follow lists, post feeds, online and recent live
 * rooms, fan ranks and fan lists, topic likes, voice rooms and friends. The interface-level
 * @WupServant names nimojavaui, and only followListWithFriend names a different servant in its own
 * annotation. Each method passes one request bean and returns an RxJava Observable of the response
 * type in its signature. In several methods the @WupFunc string differs from the Java method name,
 * so search by that string.
 */
package com.dallevex.nimo.repository.follow.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListReq;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp;
import com.duowan.NimoBuss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateReq;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowAllListParam;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.duowan.NimoBuss.FollowBadgeParam;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.FollowListWithFriendReq;
import com.calnorel.wup.nimo_buss.FollowListWithFriendRsp;
import com.calnorel.wup.nimo_buss.FollowPageRecommendParam;
import com.calnorel.wup.nimo_buss.FollowPageRecommendReq;
import com.calnorel.wup.nimo_buss.FollowParam;
import com.calnorel.wup.nimo_buss.FollowRequestView;
import com.calnorel.wup.nimo_buss.FollowStatusReq;
import com.calnorel.wup.nimo_buss.FollowStatusRsp;
import com.calnorel.wup.nimo_buss.GetAnchorFanListReq;
import com.calnorel.wup.nimo_buss.GetAnchorFanListRsp;
import com.calnorel.wup.nimo_buss.GetFanRankListReq;
import com.calnorel.wup.nimo_buss.GetFanRankListRsp;
import com.calnorel.wup.nimo_buss.GetFolloListRecommedReq;
import com.calnorel.wup.nimo_buss.GetFollowListRecommendRsp;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedReq;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp;
import com.calnorel.wup.nimo_buss.GetFriendListReq;
import com.calnorel.wup.nimo_buss.GetFriendListRsp;
import com.calnorel.wup.nimo_buss.GetOnLineFollowLiveRoomRsp;
import com.calnorel.wup.nimo_buss.GetOnlineFollowLiveRoomReq;
import com.calnorel.wup.nimo_buss.GetRecent50LiveRoomReq;
import com.calnorel.wup.nimo_buss.LikeTopicReq;
import com.calnorel.wup.nimo_buss.LikeTopicRsp;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.UnLikeTopicReq;
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomReq;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface FollowServiceNs {
    /**
     * The result is typed only as Object, so callers get no typed fields back. followAnchorNs
     * below takes the same FollowParam but returns a FollowRequestView.
     */
    @WupFunc("unFollowAnchor")
    Observable<Object> unFollowAnchorNs(@Body FollowParam request);

    @WupFunc("followAnchor")
    Observable<FollowRequestView> followAnchorNs(@Body FollowParam request);

    @WupFunc("getFollowListRecommed")
    Observable<GetFollowListRecommendRsp> getFollowListRecommed(GetFolloListRecommedReq request);

    @WupFunc("batchGetFollowStatusAndCount")
    Observable<FollowStatusRsp> batchGetFollowStatusAndCount(FollowStatusReq followStatusReq);

    /**
     * followBadgeInfo and badgeBaseInfo take the same FollowBadgeParam but name different
     * functions and return different views.
     */
    @WupFunc("followBadgeInfo")
    Observable<FollowBadgeView> followBadgeInfo(@Body FollowBadgeParam request);

    @WupFunc("followPageRecommend")
    Observable<FollowAllListView> followPageRecommend(@Body FollowPageRecommendParam request);

    /**
     * The annotation names followPageRecommendListV2, while the Java name drops the V2 suffix. The
     * result is a LiveVideoListView, unlike the FollowAllListView of followPageRecommend above.
     */
    @WupFunc("followPageRecommendListV2")
    Observable<LiveVideoListView> followPageRecommendList(@Body FollowPageRecommendReq request);

    @WupFunc("badgeBaseInfo")
    Observable<BadgeBaseInfoView> badgeBaseInfo(@Body FollowBadgeParam request);

    @WupFunc("fanFollowListForMobile")
    Observable<FollowAllListView> fanFollowListForMobile(@Body FollowAllListParam request);

    @WupFunc("getFollowPostFeed")
    Observable<GetFollowPostFeedRsp> getFollowPostFeed(@Body GetFollowPostFeedReq request);

    @WupFunc("getOnLineFollowLiveRoom")
    Observable<GetOnLineFollowLiveRoomRsp> getOnLineFollowLiveRoom(GetOnlineFollowLiveRoomReq request);

    @WupFunc("getRecent50LiveRoom")
    Observable<LiveRoomListView> getRecent50LiveRoom(@Body GetRecent50LiveRoomReq request);

    @WupFunc("fansDayIntimate")
    Observable<FansDayIntimateRsp> fansDayIntimate(@Body FansDayIntimateReq request);

    @WupFunc("activitySubscribeList")
    Observable<ActivitySubscribeListRsp> activitySubscribeList(@Body ActivitySubscribeListReq request);

    @WupFunc("getFollowFansRank")
    Observable<GetFanRankListRsp> getFollowFansRank(@Body GetFanRankListReq request);

    @WupFunc("getAnchorFanlListForApp")
    Observable<GetAnchorFanListRsp> getAnchorFanlListForApp(@Body GetAnchorFanListReq request);

    /**
     * likeTopic and unLikeTopic form a pair, with separate request and response types for each
     * direction.
     */
    @WupFunc("likeTopic")
    Observable<LikeTopicRsp> likeTopic(@Body LikeTopicReq request);

    @WupFunc("unLikeTopic")
    Observable<UnLikeTopicRsp> unLikeTopic(@Body UnLikeTopicReq request);

    /**
     * The function name here is myVoiceRoomList, and its request and response types come from a
     * different bean package than the other calls.
     */
    @WupFunc("myVoiceRoomList")
    Observable<MyVoiceRoomRsp> getMyVoiceRoomList(@Body MyVoiceRoomReq request);

    @WupFunc("getFriendList")
    Observable<GetFriendListRsp> getFriendList(@Body GetFriendListReq request);

    /**
     * This call overrides the interface servant with xyzui. FollowService also declares
     * followListWithFriend, with the same request and response types, as an HTTP POST.
     */
    @WupFunc(servant = "xyzui", value = "followListWithFriend")
    Observable<FollowListWithFriendRsp> followListWithFriend(FollowListWithFriendReq request);
}
