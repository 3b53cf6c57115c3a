/*
 * Declares the Retrofit calls that fill live room lists: recommended anchors, rooms per label,
 * rooms for the home page, recommended rooms per game type and a batch lookup by room ids. Each
 * returns an Observable of BaseBean. The four room list calls all decode into RoomListBean, so
 * callers can treat their results the same way.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.homepage.data.bean.RecommendAnchorsBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.room_list.request.RoomListDataRequest;
import com.dallevex.nimo.libpayment.server.bean.BaseBean;
import com.dallevex.nimo.livingroom.serviceapi.request.BatchLiveRoomInfoRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RoomListService {

    /**
     * Sent as a form-encoded body rather than through the body converter. body, keyType and
     * languageId become form fields, and Retrofit leaves out any field whose String value is null.
     */
    @FormUrlEncoded
    @POST("https://social.backend.example/oversea/app/api/v1" + "/follow/anchor/recommendForNoRoom")
    Observable<BaseBean<RecommendAnchorsBean>> loadRecommendAnchor(
            @Field("body") String body,
            @Field("keyType") int keyType,
            @Field("languageId") String languageId);

    /**
     * The four leading values are hyphen-joined into one segment. For example, pageNum 1, pageSize
     * 20, onlineStatus "1" and gameType "2" give labelLiveRoomList-1-20-1-2. countryCode,
     * language, lcId, labelId and keyType then follow as separate segments.
     */
    @POST("https://main.backend.example/oversea/app/api/v2" +
            "/liveRoom/labelLiveRoomList-{pageNum}-{pageSize}-{onlineStatus}-{gameType}/{countryCode}/{language}/{lcId}/{labelId}/{keyType}")
    Observable<BaseBean<RoomListBean>> loadRoomList(
            @Body RoomListDataRequest data,
            @Path("pageNum") int pageNum,
            @Path("pageSize") int pageSize,
            @Path("onlineStatus") String onlineStatus,
            @Path("gameType") String gameType,
            @Path("countryCode") String countryCode,
            @Path("language") String language,
            @Path("lcId") String lcId,
            @Path("labelId") int labelId,
            @Path("keyType") int keyType);

    @POST("https://main.backend.example/oversea/app/api/v3" +
            "/liveRoom/liveRoomListForHome-{pageNum}-{pageSize}-{onlineStatus}-{gameType}/{countryCode}/{language}/{lcId}")
    Observable<BaseBean<RoomListBean>> loadRoomListForHome(
            @Body RoomListDataRequest data,
            @Path("pageNum") int pageNum,
            @Path("pageSize") int pageSize,
            @Path("onlineStatus") String onlineStatus,
            @Path("gameType") String gameType,
            @Path("countryCode") String countryCode,
            @Path("language") String language,
            @Path("lcId") String lcId);

    /**
     * Unlike the paged calls, this URL carries no page numbers. pathFilter follows
     * gameTypeLiveRoomList- in the same segment, and regionCode sits between labelId and keyType.
     */
    @POST("https://main.backend.example/oversea/app/api/v4" +
            "/liveRoom/gameTypeLiveRoomList-{pathFilter}/{countryCode}/{language}/{labelId}/{regionCode}/{keyType}")
    Observable<BaseBean<RoomListBean>> loadRoomListRecommend(
            @Body RoomListDataRequest data,
            @Path("pathFilter") String pathFilter,
            @Path("countryCode") String countryCode,
            @Path("language") String language,
            @Path("labelId") int labelId,
            @Path("regionCode") String regionCode,
            @Path("keyType") int keyType);

    /**
     * ids fills a single path segment between countryCode and language, so all the requested room
     * ids travel in that one string.
     */
    @POST("https://main.backend.example/oversea/app/api/v2" + "/liveRoom/batchLiveRoomInfo/{countryCode}/{ids}/{language}")
    Observable<BaseBean<RoomListBean>> batchRoomInfo(@Body BatchLiveRoomInfoRequest data,
                                                               @Path("countryCode") String countryCode,
                                                               @Path("ids") String ids,
                                                               @Path("language") String language);
}
