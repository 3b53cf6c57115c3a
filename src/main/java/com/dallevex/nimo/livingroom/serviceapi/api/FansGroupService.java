/*
 * Declares the fan group calls in three styles. Badge and gift-reminder calls are form posts that
 * put a caller-built string in field body beside an int keyType. Barrage colour calls post typed
 * JSON bodies. The emoticon list call goes through the gateway under module NIMO_TAF.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.calnorel.wup.nimobase.GetEmoticonListReq;
import com.duowan.Nimo.GetEmoticonListRsp;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageColorsReq;
import com.dallevex.nimo.livingroom.serviceapi.request.UpdateBarrageColorsReq;
import com.dallevex.nimo.livingroom.serviceapi.response.BadgeListRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.BarrageColorsRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.FansDailyGiftRsp;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;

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
     * Form-encoded: param becomes field body and keyType becomes field keyType. The field names,
     * not the Java parameter order, decide the keys that are sent.
     */
    @FormUrlEncoded
    @POST("https://follow.live-app.example/oversea/app/api/inner/v1/badge/getBadgeInfoForClient")
    Observable<UserBadgeInfoRsp> getUserBadgeInfo(@Field("body") String param,@Field("keyType") int keyType);

    /**
     * Uses the same two-field form layout as getUserBadgeInfo, but the Java parameters are listed
     * body first.
     */
    @FormUrlEncoded
    @POST("https://follow.live-app.example/oversea/app/api/inner/v1/badge/wearBadge")
    Observable<CommonResponseBean> wearBadge(@Field("body") String param, @Field("keyType") int keyType);

    /**
     * Form post that returns BadgeListRsp. Like its neighbours, it needs the body string already
     * serialized by the caller.
     */
    @FormUrlEncoded
    @POST("https://follow.live-app.example/oversea/app/api/v1/fanGroup/getBadgeList")
    Observable<BadgeListRsp> getBadgeList(@Field("body") String param, @Field("keyType") int keyType);

    /**
     * Takes a typed request serialized by the converter, unlike the form calls above. The response
     * is the generic CommonResponseBean.
     */
    @POST("https://follow.live-app.example/oversea/app/api/v1/fanGroup/updateFanBarrage")
    Observable<CommonResponseBean> updateBarrageColor(@Body UpdateBarrageColorsReq updateBarrageColorsReq);

    /**
     * JSON-body call. It pairs with updateBarrageColor: this reads the colour list that the update
     * call changes.
     */
    @POST("https://follow.live-app.example/oversea/app/api/v1/fanGroup/getBarrageList")
    Observable<BarrageColorsRsp> getBarrageColors(@Body BarrageColorsReq barrageColorsReq);

    /**
     * Mixes a path segment with form fields. countryCode replaces the last path segment, so "ID"
     * makes the URL end in /giftReminder/ID, while param and keyType travel in the form body. It
     * posts to a different host from the badge calls.
     */
    @FormUrlEncoded
    @POST("https://pay.live-app.example/oversea/app/api/v2/config/giftReminder/{countryCode}")
    Observable<FansDailyGiftRsp> giftReminder(@Field("body") String param, @Field("keyType") int keyType, @Path("countryCode") String countryCode);

    /**
     * The only gateway call in this interface, with function getUserEmoticonList.
     * FansGroupServiceNs declares the same call.
     */
    @POST("https://wup.live-app.example")
    @UdbParam(functionName = "getUserEmoticonList")
    @ModuleParam(moduleName = "NIMO_TAF")
    Observable<GetEmoticonListRsp> getUserEmoticonList(@Body GetEmoticonListReq getEmoticonListReq);
}
