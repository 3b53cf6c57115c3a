/*
 * Retrofit interface with two POST calls. One posts a CheckGameRegionRequest and returns a
 * GameRegionStatusResponse. The other posts a GameRegionRequest to a URL built from four path
 * values.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.nimo.repository.home.bean.GameRegionResponse;
import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;
import com.dallevex.nimo.repository.room_list.request.CheckGameRegionRequest;
import com.dallevex.nimo.repository.room_list.request.GameRegionRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GameRegionService {
    @POST("https://video.streaming.example/oversea/live/api/v1/gameregion/checkGameRegionStatus")
    Observable<GameRegionStatusResponse> checkGameRegionStatus(@Body CheckGameRegionRequest request);

    @POST("https://video.streaming.example/oversea/live/api/v1/article/gameRegionRecommendList-{pathFilter}/{gameType}/{language}/{lcid}")
    Observable<GameRegionResponse> getGameRegionData(@Body GameRegionRequest request, @Path("pathFilter") String pathFilter, @Path("gameType") int gameType, @Path("language") String language, @Path("lcid") Integer lcId);
}
