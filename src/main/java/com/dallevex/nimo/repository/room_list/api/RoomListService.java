/*
 * Retrofit interface with one POST call that returns live-room list data wrapped in BaseBean, as
 * an RxJava Observable.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.home.bean.RoomListBean;
import com.dallevex.nimo.repository.room_list.request.RoomListDataRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RoomListService {

    /**
     * Six path values fill the URL in the order pathFilter, countryCode, language, labelId,
     * regionCode, keyType. Retrofit throws IllegalArgumentException if any String among them is
     * null.
     */
    @POST("https://api.streaming.example/oversea/live/api/v4/liveRoom/gameTypeLiveRoomList-{pathFilter}/{countryCode}/{language}/{labelId}/{regionCode}/{keyType}")
    Observable<BaseBean<RoomListBean>> loadRoomListRecommend(
            @Body RoomListDataRequest bodyRequest, @Path("pathFilter") String pathFilter, @Path("countryCode") String countryCode, @Path("language") String language, @Path("labelId") int labelId,@Path("regionCode") String regionCode,@Path("keyType") int keyType
    );
}
