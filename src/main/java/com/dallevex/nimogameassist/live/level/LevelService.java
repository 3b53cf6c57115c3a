/*
 * Retrofit service interface declaring the HTTP calls for streamer level, task and privilege data
 * and for room cover screenshots, each returning an RxJava Observable. Most calls take a prefix
 * that is put into the URL path with encoded = true, so Retrofit inserts it as given without
 * percent-encoding, slashes included. The level and task calls POST a request object as the body
 * and carry a UdbParam key equal to the endpoint name. The screenshot calls send form fields and
 * are tagged ModuleParam COMMON. The last call PUTs raw bytes to a full URL.
 */
package com.dallevex.nimogameassist.live.level;

import com.duowan.NimoStreamer.AnchorLevelConfigReq;
import com.duowan.NimoStreamer.AnchorLevelConfigRsp;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.duowan.NimoStreamer.AnchorLevelDetailRsp;
import com.duowan.NimoStreamer.AnchorLevelUpMsgReadReq;
import com.duowan.NimoStreamer.AnchorLevelUpMsgReadRsp;
import com.duowan.NimoStreamer.AnchorLevelUpMsgReq;
import com.duowan.NimoStreamer.AnchorLevelUpMsgRsp;
import com.duowan.NimoStreamer.AnchorPrivilegeConfigReq;
import com.duowan.NimoStreamer.AnchorPrivilegeConfigRsp;
import com.duowan.NimoStreamer.AnchorTaskConfigReq;
import com.duowan.NimoStreamer.AnchorTaskConfigRsp;
import com.duowan.NimoStreamer.AnchorTaskDetailReq;
import com.duowan.NimoStreamer.AnchorTaskDetailRsp;
import com.dallevex.nimogameassist.bean.response.user.GetLevelCoverResponse;
import com.dallevex.nimo.repository.living_room.bean.RoomCoverUpLoadResponse;
import com.dallevex.nimogameassist.bean.response.user.S3PresignedResponse;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;
import com.dallevex.nimogameassist.core.http.annotation.UdbParam;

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

public interface LevelService {
    /**
     * Returns the detail whose iLevel and lUid LevelManager stores in its level state.
     */
    @UdbParam(key = "getAnchorLevelDetail", value = "nimoui")
    @POST("{prefix}/nimoui/getAnchorLevelDetail")
    Observable<AnchorLevelDetailRsp> getLevelDetail(@Path(value = "prefix", encoded = true) String prefix,
                                                    @Body AnchorLevelDetailReq body);

/**
 * Returns the AnchorLevelConfig list (vConfig) from which LevelManager takes medal names by level.
 */
@UdbParam(key = "getAnchorLevelConfig", value = "nimoui")
    @POST("{prefix}/nimoui/getAnchorLevelConfig")
    Observable<AnchorLevelConfigRsp> getLevelConfig(@Path(value = "prefix", encoded = true) String prefix,
                                                    @Body AnchorLevelConfigReq body);

/**
 * Fetches level-up messages; the request and response types are the only contract stated here.
 */
@UdbParam(key = "getAnchorLevelUpMsg", value = "nimoui")
    @POST("{prefix}/nimoui/getAnchorLevelUpMsg")
    Observable<AnchorLevelUpMsgRsp> getAnchorLevelUpMsg(@Path(value = "prefix", encoded = true) String prefix,
                                                    @Body AnchorLevelUpMsgReq body);

/**
 * Marks level-up messages as read; it shares the nimoui path and UdbParam pattern with the calls
 * above.
 */
@UdbParam(key = "setAnchorLevelUpMsgRead", value = "nimoui")
    @POST("{prefix}/nimoui/setAnchorLevelUpMsgRead")
    Observable<AnchorLevelUpMsgReadRsp> setAnchorLevelUpMsgRead(@Path(value = "prefix", encoded = true) String prefix,
                                                        @Body AnchorLevelUpMsgReadReq body);

/**
 * Returns the vPrivileges list that LevelManager searches by iType to find an enable level.
 */
@UdbParam(key = "getAnchorPrivilegeConfig", value = "nimoui")
    @POST("{prefix}/nimoui/getAnchorPrivilegeConfig")
    Observable<AnchorPrivilegeConfigRsp> getPrivilegeConfig(@Path(value = "prefix", encoded = true) String prefix,
                                           @Body AnchorPrivilegeConfigReq body);

/**
 * Task detail call, posted the same way as the level calls under the nimoui path.
 */
@UdbParam(key = "getAnchorTaskDetail", value = "nimoui")
    @POST("{prefix}/nimoui/getAnchorTaskDetail")
    Observable<AnchorTaskDetailRsp> getTaskDetail(@Path(value = "prefix", encoded = true) String prefix,
                                                @Body AnchorTaskDetailReq body);

/**
 * Task config call; like every UdbParam call here, its key repeats the last path segment.
 */
@UdbParam(key = "getAnchorTaskConfig", value = "nimoui")
    @POST("{prefix}/nimoui/getAnchorTaskConfig")
    Observable<AnchorTaskConfigRsp> getTaskConfig(@Path(value = "prefix", encoded = true) String prefix,
                                                   @Body AnchorTaskConfigReq body);


    /**
     * FormUrlEncoded sends body and keyType as form fields rather than a serialized object. This
     * call is tagged ModuleParam instead of UdbParam.
     */
    @ModuleParam(value = "COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/roomCover/uploadRoomScreenshots")
    Observable<RoomCoverUpLoadResponse> upLoadRoomScreenShots(@Path(value = "prefix", encoded = true) String prefix,
                                                              @Field("body") String body,
                                                              @Field("keyType") int keyType);


    /**
     * Same form fields and module tag as the upload call, but returns GetLevelCoverResponse.
     */
    @ModuleParam(value = "COMMON")
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v1/roomCover/getRoomScreenshots")
    Observable<GetLevelCoverResponse> getRoomScreenShots(@Path(value = "prefix", encoded = true) String prefix,
                                                         @Field("body") String body,
                                                         @Field("keyType") int keyType);

    /**
     * Form-encoded like the screenshot calls but has neither a ModuleParam nor a UdbParam
     * annotation; it returns S3PresignedResponse.
     */
    @FormUrlEncoded
    @POST("{prefix}/gentS3PreSignedUrlForCover")
    Observable<S3PresignedResponse> getShowS3Url(@Path(value = "prefix", encoded = true) String prefix,
                                                 @Field("body") String body,
                                                 @Field("keyType") int keyType);

    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<ResponseBody> putImageToS3(@Url String path,
                                          @Body RequestBody body);

}
