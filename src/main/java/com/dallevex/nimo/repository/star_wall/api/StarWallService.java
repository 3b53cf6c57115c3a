/*
 * Declares three Retrofit POST endpoints: the star wall home data, its country tab list and one
 * team's detail. Each sends a request bean as the body and returns an RxJava Observable. Each
 * @POST holds an absolute URL, which Retrofit uses instead of the base URL.
 */
package com.dallevex.nimo.repository.star_wall.api;

import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.repository.home.bean.StarWallResponse;
import com.dallevex.nimo.repository.home.bean.StarWallTabResponse;
import com.dallevex.nimo.repository.star_wall.request.StarWallDetailRequest;
import com.dallevex.nimo.repository.star_wall.request.StarWallRequest;
import com.dallevex.nimo.repository.star_wall.request.StarWallTabRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StarWallService{

    @POST("https://api.streaming-service.example/oversea/app/api/v2/starWall/starWallHome/{language}/{country}")
    Observable<StarWallResponse> getStarWallData(@Body StarWallRequest request, @Path("country") String region, @Path("language") String lan);

    @POST("https://api.streaming-service.example/oversea/app/api/v1/starWall/starWallCountryList/{language}/{countryCode}")
    Observable<StarWallTabResponse> getStarWallTabs(@Body StarWallTabRequest request, @Path("language") String lan, @Path("countryCode") String countryCode);

    /**
     * This path puts the country code before the language, the reverse of the two endpoints above.
     */
    @POST("https://api.streaming-service.example/oversea/app/api/v2/starWall/teamDetail/{countryCode}/{language}/{teamId}")
    Observable<StarWallDetailBean> loadStarWallDetailData(@Body StarWallDetailRequest request, @Path("countryCode") String countryCode, @Path("language") String lan, @Path("teamId") long teamId);

}
