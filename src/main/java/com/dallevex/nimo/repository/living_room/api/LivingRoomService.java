/*
 * Declares two Retrofit calls for live-room data: a room-info lookup that sends a request object
 * as the body, and a web-config lookup sent as a form. Each @POST holds a full URL, which Retrofit
 * uses in place of any base URL, with the path values filled in.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.dallevex.nimo.repository.living_room.request.RoomInfoRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Description:获取直播间相关
 */
public interface LivingRoomService {

    /**
     * The three path values share one segment, joined by hyphens: roomId 5, anchorId 7 and
     * language "en" give liveRoomInfo-5-7-en.
     */
    @POST("https://api.streaming.example/oversea/nimo/api/v1/liveRoom/liveRoomInfo-{roomId}-{anchorId}-{language}")
    Observable<CommonResponseBean<RoomBean>> getRoomInfo(@Body() RoomInfoRequest request,
                                                         @Path("roomId") long roomId,
                                                         @Path("anchorId") long anchorId,
                                                         @Path("language")String language);

    @FormUrlEncoded
    @POST("https://event.streaming.example/oversea/nimo/api/v1/eventModule/matchModuleSwitch/{countryCode}/{language}/{lcid}")
    Observable<LivingWebRsp> getLivingWebConfig(@Field("body") String jsonStr,  @Field("keyType") int encryption,
                                                @Path("countryCode") String countryCode,
                                                @Path("language") String language,
                                                @Path("lcid") String lcid);
}
