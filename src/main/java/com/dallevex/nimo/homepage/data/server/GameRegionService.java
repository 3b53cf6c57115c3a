/*
 * Fetches recommended game region articles from the media backend and checks a game region's
 * status there. Each call posts its own request type and returns a typed Observable.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.homepage.data.request.GameRegionRequest;
import com.dallevex.nimo.homepage.data.request.checkGameRegionRequest;
import com.dallevex.nimo.repository.home.bean.GameRegionResponse;
import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GameRegionService {

    /**
     * pathFilter is joined to the segment by a hyphen, so a value of abc yields
     * gameRegionRecommendList-abc. lcid is a boxed Integer, and Retrofit rejects it when null,
     * unlike the primitive gameType.
     */
    @POST("https://media.backend.example/oversea/app/api/v1" + "/article/gameRegionRecommendList-{pathFilter}/{gameType}/{language}/{lcid}")
    Observable<GameRegionResponse> getGameRegionData(@Body GameRegionRequest request,
                                                     @Path("pathFilter") String pathFIlter,
                                                     @Path("gameType") int gameType,
                                                     @Path("language") String language,
                                                     @Path("lcid") Integer lcid);

    @POST("https://media.backend.example/oversea/app/api/v1" + "/gameregion/checkGameRegionStatus")
    Observable<GameRegionStatusResponse> checkGameRegionStatus(@Body checkGameRegionRequest request);
}
