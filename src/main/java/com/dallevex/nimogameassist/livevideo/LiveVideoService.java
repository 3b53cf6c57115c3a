/*
 * Retrofit declarations for the clip endpoints. Each method is a form-encoded POST whose first
 * segment {prefix} is filled from the caller, followed by a fixed /v1/liveVideo/... route. Each
 * carries exactly two form fields, keyType and the encrypted body. Every path parameter is marked
 * encoded, so values are inserted without URL escaping, and each method is tagged with ModuleParam
 * "COMMON". Calls return RxJava Observables, with threading left to the caller.
 */
package com.dallevex.nimogameassist.livevideo;

import com.dallevex.nimogameassist.bean.response.CutPointCountRsp;
import com.dallevex.nimogameassist.bean.response.CutPointListRsp;
import com.dallevex.nimogameassist.bean.response.CutPointLiveVideoRsp;
import com.dallevex.nimogameassist.bean.response.DelLiveVideoRsp;
import com.dallevex.nimogameassist.bean.response.UpdateStatusActivelyRsp;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LiveVideoService {

    /**
     *
     * 剪辑视频
     *
     */
    @FormUrlEncoded
    @POST("{prefix}/v1/liveVideo/cutPointLiveVideo/{countryCode}/{lcid}/{clientType}")
    @ModuleParam(value = "COMMON")
    Observable<CutPointLiveVideoRsp> cutPointLiveVideo(
            @Path(value = "prefix", encoded = true) String prefix,
            @Path(value = "countryCode", encoded = true) String countryCode,
            @Path(value = "lcid", encoded = true) String lcid,
            @Path(value = "clientType", encoded = true) String clientType,
            @Field("keyType") String keyType,
            @Field("body") String body);

    /**
     * Shares its route shape with the next overload; Java picks between them by the third
     * argument's type, long roomId here and String status below.
     */
    @FormUrlEncoded
    @POST("{prefix}/v1/liveVideo/cutPointCount/{authorId}/{roomId}")
    @ModuleParam(value = "COMMON")
    Observable<CutPointCountRsp> cutPointCount(
            @Path(value = "prefix", encoded = true) String prefix,
            @Path(value = "authorId", encoded = true) String authorId,
            @Path(value = "roomId", encoded = true) long roomId,
            @Field("keyType") String keyType,
            @Field("body") String body);

    /**
     * With status "x" the path becomes {prefix}/v1/liveVideo/cutPointCount/{authorId}/x.
     */
    @FormUrlEncoded
    @POST("{prefix}/v1/liveVideo/cutPointCount/{authorId}/{videoStreamStatus}")
    @ModuleParam(value = "COMMON")
    Observable<CutPointCountRsp> cutPointCount(
            @Path(value = "prefix", encoded = true) String prefix,
            @Path(value = "authorId", encoded = true) String authorId,
            @Path(value = "videoStreamStatus", encoded = true) String videoStreamStatus,
            @Field("keyType") String keyType,
            @Field("body") String body);

    /**
     * The filter is glued to "cutPointList-" in one segment. For example, pathFilter "abc" gives
     * {prefix}/v1/liveVideo/cutPointList-abc/{authorId}. Being unescaped, a slash in it would add
     * a path level.
     */
    @FormUrlEncoded
    @POST("{prefix}/v1/liveVideo/cutPointList-{pathFilter}/{authorId}")
    @ModuleParam(value = "COMMON")
    Observable<CutPointListRsp> cutPointList(
            @Path(value = "prefix", encoded = true) String prefix,
            @Path(value = "pathFilter", encoded = true) String pathFilter,
            @Path(value = "authorId", encoded = true) String authorId,
            @Field("keyType") String keyType,
            @Field("body") String body);

    /**
     * Identical to the previous route plus a trailing videoStreamStatus segment.
     */
    @FormUrlEncoded
    @POST("{prefix}/v1/liveVideo/cutPointList-{pathFilter}/{authorId}/{videoStreamStatus}")
    @ModuleParam(value = "COMMON")
    Observable<CutPointListRsp> cutPointList(
            @Path(value = "prefix", encoded = true) String prefix,
            @Path(value = "pathFilter", encoded = true) String pathFilter,
            @Path(value = "authorId", encoded = true) String authorId,
            @Path(value = "videoStreamStatus", encoded = true) String videoStreamStatus,
            @Field("keyType") String keyType,
            @Field("body") String body);


    /**
     * The resource id is the only identifier in the URL; any other data must be inside body.
     */
    @FormUrlEncoded
    @POST("{prefix}/v1/liveVideo/updateStatusActively/{resourceId}")
    @ModuleParam(value = "COMMON")
    Observable<UpdateStatusActivelyRsp> updateStatusActively(
            @Path(value = "prefix", encoded = true) String prefix,
            @Path(value = "resourceId", encoded = true) String resourceId,
            @Field("keyType") String keyType,
            @Field("body") String body);



    /**
     * Deletes by the id path segment; body and keyType are still required.
     */
    @FormUrlEncoded
    @POST("{prefix}/v1/liveVideo/delLiveVideo/{id}")
    @ModuleParam(value = "COMMON")
    Observable<DelLiveVideoRsp> delLiveVideo(
            @Path(value = "prefix", encoded = true) String prefix,
            @Path(value = "id", encoded = true) String id,
            @Field("keyType") String keyType,
            @Field("body") String body);


    /**
     * Unlike cutPointList, this route has no author id segment, only the filter joined to "list-".
     */
    @FormUrlEncoded
    @POST("{prefix}/v1/liveVideo/personal/list-{pathFilter}")
    @ModuleParam(value = "COMMON")
    Observable<CutPointListRsp> personalList(
            @Path(value = "prefix", encoded = true) String prefix,
            @Path(value = "pathFilter", encoded = true) String pathFilter,
            @Field("keyType") String keyType,
            @Field("body") String body);

}
