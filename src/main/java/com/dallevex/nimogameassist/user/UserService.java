/*
 * Declares the Retrofit HTTP calls for user profile edits, avatar and cover image uploads,
 * streamer languages, show screenshots, user lookup, recruit-center data and promotions, each
 * returned as an RxJava Observable. Every method except putImageToS3 POSTs a URL-encoded form with
 * two fields: a caller-prepared "body" string and an int "keyType". The request path starts with
 * the caller's host string, which is substituted into "{prefix}". putImageToS3 is the only call
 * that takes a complete URL instead of that prefix. Six methods also carry the COMMON ModuleParam
 * tag.
 */
package com.dallevex.nimogameassist.user;

import com.dallevex.nimogameassist.bean.response.PromotionResponse;
import com.dallevex.nimogameassist.bean.response.recruit.RecruitCenterListResponse;
import com.dallevex.nimogameassist.bean.response.recruit.RecruitMaxIdResponse;
import com.dallevex.nimogameassist.bean.response.recruit.RecruitSwitchResponse;
import com.dallevex.nimogameassist.bean.response.user.GetShowCoverResponse;
import com.dallevex.nimogameassist.bean.response.user.GetSomeOneUserInfoRsp;
import com.dallevex.nimogameassist.bean.response.user.S3PresignedResponse;
import com.dallevex.nimogameassist.bean.response.user.ShowCoverUpLoadResponse;
import com.dallevex.nimogameassist.bean.response.user.StreamerLanguageResponse;
import com.dallevex.nimogameassist.bean.response.user.UpdateUserInfoResponse;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface UserService {

    /**
     * Because encoded = true, the host is inserted into "{prefix}" without URL-escaping. Slashes
     * in a host prefix therefore stay path separators instead of becoming %2F; this applies to
     * every prefix parameter below.
     */
    @FormUrlEncoded
    @POST("{prefix}/updateFaceUrl")
    Observable<UpdateUserInfoResponse> updateAvatar(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType);

    @FormUrlEncoded
    @POST("{prefix}/updateNickName")
    Observable<UpdateUserInfoResponse> updateNickName(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType);

    @FormUrlEncoded
    @POST("{prefix}/updateSex")
    Observable<UpdateUserInfoResponse> updateSex(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType);

    /**
     * Avatar variant of the presigned-upload request; getShowS3Url below sends the same form to
     * the cover endpoint.
     */
    @FormUrlEncoded
    @POST("{prefix}/gentS3PreSignedUrlForAvatar")
    Observable<S3PresignedResponse> getS3Url(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType);

    @FormUrlEncoded
    @POST("{prefix}/gentS3PreSignedUrlForCover")
    Observable<S3PresignedResponse> getShowS3Url(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType);

    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/live/liveLangList")
    Observable<StreamerLanguageResponse> getStreamerLanguage(@Path(value = "prefix", encoded = true) String host,@Field("body") String msg, @Field("keyType") int keyType);

    @Headers({"Content-Type: application/octet-stream"})
    @PUT()
    Observable<ResponseBody> putImageToS3(@Url String url, @Body RequestBody body);

    /**
     * The screenshot upload and fetch share the same form shape and differ only in endpoint and
     * response type.
     */
    @ModuleParam(value = "COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/liveShow/uploadShowScreenshots")
    Observable<ShowCoverUpLoadResponse> upLoadShowScreenShots(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType);

    @ModuleParam(value = "COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/liveShow/getShowScreenshots")
    Observable<GetShowCoverResponse> getShowScreenShots(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType);

    @ModuleParam(value = "COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/manager/userInfoUnAes")
    Observable<GetSomeOneUserInfoRsp> getSomeOneUserInfo(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType);

    /**
     * language, countryCode and lcid use default path encoding, so unlike the prefix they are
     * percent-escaped. Retrofit matches them to the URL placeholders by name, not by argument
     * position.
     */
    @ModuleParam(value = "COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/recruitCenter/recruitCenterActivityList/{language}/{countryCode}/{lcid}")
    Observable<RecruitCenterListResponse> getRecruitCenterList(@Path(value = "prefix", encoded = true) String host,
                                                               @Field("body") String msg, @Field("keyType") int keyType,
                                                               @Path("language")String language, @Path("countryCode") String countryCode,
                                                               @Path("lcid") String lcid);

    @ModuleParam(value = "COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/recruitCenter/getRecruitCenterMaxId/{language}/{countryCode}/{lcid}")
    Observable<RecruitMaxIdResponse> getRecruitMaxId(@Path(value = "prefix", encoded = true) String host,
                                                               @Field("body") String msg, @Field("keyType") int keyType,
                                                               @Path("language")String language, @Path("countryCode") String countryCode,
                                                               @Path("lcid") String lcid);

    @ModuleParam(value = "COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/recruitCenter/recruitCenterSwitch/{language}/{countryCode}/{lcid}")
    Observable<RecruitSwitchResponse> getRecruitSwitchState(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType,
                                                           @Path("language")String language, @Path("countryCode") String countryCode,
                                                           @Path("lcid") String lcid);

    /**
     * Uses the same language/countryCode/lcid path shape as the recruit calls but has no COMMON
     * ModuleParam tag.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/activity/activityConfigList/{language}/{countryCode}/{lcid}")
    Observable<PromotionResponse> getPromotionList(@Path(value = "prefix", encoded = true) String host, @Field("body") String msg, @Field("keyType") int keyType,
                                                            @Path("language")String language, @Path("countryCode") String countryCode,
                                                            @Path("lcid") String lcid);
}
