/*
 * Declares the Retrofit endpoints that LiveRoomApi calls. Every path starts with a {prefix}
 * placeholder filled with a base URL, and encoded = true keeps its slashes and colon from being
 * percent-escaped. The two nimoui methods post a request object as the body and carry UdbParam
 * tags. The watermark and royal-level methods are form-encoded: they take the already-encrypted
 * payload as the body field and its key type as keyType.
 */
package com.dallevex.nimogameassist.live.liveroom;

import com.dallevex.nimogameassist.bean.request.ForbidUserMessageReq;
import com.dallevex.nimogameassist.bean.request.GetUserInfoReq;
import com.dallevex.nimogameassist.bean.response.BaseRsp;
import com.dallevex.nimogameassist.bean.response.ForbidUserMessageRsp;
import com.dallevex.nimogameassist.bean.response.GetUserInfoRsp;
import com.dallevex.nimogameassist.bean.response.UserRoyalLevelRsp;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LiveRoomService {

    @UdbParam(key = "getUserInfo", value = "nimoui")
    @POST("{prefix}/nimoui/getUserInfo")
    Observable<GetUserInfoRsp> getUserInfo(@Path(value = "prefix", encoded = true) String prefix, @Body GetUserInfoReq getUserInfo);


    @UdbParam(key = "forbidUserMessage", value = "nimoui")
    @POST("{prefix}/nimoui/forbidUserMessage")
    Observable<ForbidUserMessageRsp> forbidUserMessage(@Path(value = "prefix", encoded = true) String prefix, @Body ForbidUserMessageReq req);

    @POST("{prefix}/oversea/nimo/api/v1/textReport/watermarkReport")
    @FormUrlEncoded
    Observable<BaseRsp> watermarkReport(@Path(value = "prefix", encoded = true) String prefix, @Field("body") String content, @Field("keyType") int keyType);

    /**
     * Within this interface, only this endpoint carries a ModuleParam tag, with the value COMMON.
     */
    @ModuleParam(value = "COMMON")
    @POST("{prefix}/oversea/nimo/api/v1/royal/getLevel")
    @FormUrlEncoded
    Observable<UserRoyalLevelRsp> getUserRoyalLevel(@Path(value = "prefix", encoded = true) String apiPrefix, @Field("body") String content, @Field("keyType") int keyType);

}
