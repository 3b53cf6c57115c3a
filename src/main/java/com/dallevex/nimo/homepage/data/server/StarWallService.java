/*
 * Reads star wall data from the main backend: the home view, the country tab list and one team's
 * detail. Each call posts its own request body. Language and country values go in the path, in an
 * order that differs between endpoints.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.homepage.data.request.StarWallDetailRequest;
import com.dallevex.nimo.homepage.data.request.StarWallRequest;
import com.dallevex.nimo.homepage.data.request.StarWallTabRequest;
import com.dallevex.nimo.homepage.data.response.StarWallResponse;
import com.dallevex.nimo.homepage.data.response.StarWallTabResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StarWallService {

    /**
     * Arguments are matched to placeholders by name, not by position. So although country is
     * passed before language, the URL is still /starWallHome/{language}/{country}.
     */
    @POST("https://main.backend.example/oversea/app/api/v2" + "/starWall/starWallHome/{language}/{country}")
    Observable<StarWallResponse> getStarWallData(@Body StarWallRequest request,
                                                 @Path("country") String country,
                                                 @Path("language") String language);

    @POST("https://main.backend.example/oversea/app/api/v1" + "/starWall/starWallCountryList/{language}/{countryCode}")
    Observable<StarWallTabResponse> getStarWallTabs(@Body StarWallTabRequest request,
                                                    @Path("language") String language,
                                                    @Path("countryCode") String countryCode);

    /**
     * teamId is a primitive long, so it cannot be null and is written in decimal. For example,
     * 1001 gives /teamDetail/{countryCode}/{language}/1001.
     */
    @POST("https://main.backend.example/oversea/app/api/v2" + "/starWall/teamDetail/{countryCode}/{language}/{teamId}")
    Observable<StarWallDetailBean> loadStarWallDetailData(@Body StarWallDetailRequest request,
                                                          @Path("countryCode") String countryCode,
                                                          @Path("language") String language,
                                                          @Path("teamId") long teamId);
}
