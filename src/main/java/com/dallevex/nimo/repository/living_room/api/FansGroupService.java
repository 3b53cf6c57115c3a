/*
 * Declares Retrofit calls for fan groups, badges, ranks, discounts and barrage colors, which
 * encode their requests in three ways. Most are form posts to fixed paths that send two fields, a
 * body string and an int keyType. getUserEmoticonList instead goes through the shared endpoint by
 * function name, and the two barrage-color calls post a typed request object as the body. The rank
 * calls use a different host from the badge and fan-group calls, and giftReminder puts a country
 * code into its path.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.GetEmoticonListReq;
import com.duowan.Nimo.GetEmoticonListRsp;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.entity.common.BadgeListRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.BarrageColorsRsp;
import com.dallevex.nimo.repository.living_room.bean.FanActivitySwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.FanDiscountRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupAnchorRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupUserRankRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.FansDailyGiftRsp;
import com.dallevex.nimo.repository.living_room.bean.FollowBadgeInfoForDiscountRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;
import com.dallevex.nimo.repository.living_room.request.BarrageColorsReq;
import com.dallevex.nimo.repository.living_room.request.UpdateBarrageColorsReq;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FansGroupService {
    /**
     * Form-encoded, so body and keyType travel as fields in the request body, not in the URL.
     * Retrofit skips a field whose value is null, so a null body string is sent as keyType alone.
     */
    @FormUrlEncoded
    @POST("https://follow.live.example/oversea/app/api/inner/v1/badge/wearBadge")
    Observable<CommonResponseBean> wearBadge(@Field("body") String body, @Field("keyType") int key);

    @FormUrlEncoded
    @POST("https://follow.live.example/oversea/app/api/v1/fanGroup/getBadgeInfoList")
    Observable<BadgeListRsp> getBadgeList(@Field("body") String body, @Field("keyType") int key);

    @FormUrlEncoded
    @POST("https://follow.live.example/oversea/app/api/inner/v1/badge/getUserBadgeInfo")
    Observable<UserBadgeInfoRsp> getUserBadgeInfo(@Field("body") String body, @Field("keyType") int key);

    @FormUrlEncoded
    @POST("https://follow.live.example/oversea/app/api/v1/fanGroup/getFanActivitySwitch")
    Observable<FanActivitySwitchRsp> getFanActivitySwitch(@Field("body") String body, @Field("keyType") int key);

    @FormUrlEncoded
    @POST("https://follow.live.example/oversea/app/api/v1/fanGroup/getFanGroupRank")
    Observable<FanGroupRankRsp> getFanGroupRank(@Field("body") String body, @Field("keyType") int key);

    /**
     * Unlike getFanGroupRank above, this call and the next one go to a different host's weekly and
     * panel rank paths, still with the same two form fields.
     */
    @FormUrlEncoded
    @POST("https://rank.live.example/rank/fans/week/rank")
    Observable<FanGroupAnchorRankRsp> getFanGroupTaskAnchorRank(@Field("body") String body, @Field("keyType") int key);

    @FormUrlEncoded
    @POST("https://rank.live.example/rank/fans/panel/rank")
    Observable<FanGroupUserRankRsp> getFanGroupTaskUserRank(@Field("body") String body, @Field("keyType") int key);

    @FormUrlEncoded
    @POST("https://follow.live.example/oversea/app/api/v1/fanGroup/getFansDiscount")
    Observable<FanDiscountRsp> getFansDiscount(@Field("body") String body, @Field("keyType") int key);

    @FormUrlEncoded
    @POST("https://follow.live.example/oversea/app/api/v1/fanGroup/getFollowBadgeInfoForDiscount")
    Observable<FollowBadgeInfoForDiscountRsp> getFollowBadgeInfoForDiscount(@Field("body") String body, @Field("keyType") int key);

    @UdbParam(functionName = "getUserEmoticonList")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.live.example")
    Observable<GetEmoticonListRsp> getUserEmoticonList(@Body GetEmoticonListReq req);

    /**
     * countryCode fills the {countryCode} path segment. Retrofit URL-encodes it, and throws
     * IllegalArgumentException before any request is made if it is null.
     */
    @FormUrlEncoded
    @POST("https://pay.live.example/oversea/app/api/v2/config/giftReminder/{countryCode}")
    Observable<FansDailyGiftRsp> giftReminder(@Field("body") String body, @Field("keyType") int key, @Path("countryCode") String countryCode);

    /**
     * Not form-encoded: the configured converter serializes the whole BarrageColorsReq object as
     * the POST body.
     */
    @POST("https://follow.live.example/oversea/app/api/v1/fanGroup/getBarrageList")
    Observable<BarrageColorsRsp> getBarrageColors(@Body BarrageColorsReq req);

    @POST("https://follow.live.example/oversea/app/api/v1/fanGroup/updateFanBarrage")
    Observable<CommonResponseBean> updateBarrageColor(@Body UpdateBarrageColorsReq req);
}
