/*
 * Posts a StarWallHomeRequest to the starWall secondFloor endpoint, with language and then country
 * as path segments, and decodes the reply as a TeamBean.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.homepage.data.bean.TeamBean;
import com.dallevex.nimo.homepage.data.request.StarWallHomeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TeamService {

    @POST("https://main.backend.example/oversea/app/api/v1" + "/starWall/secondFloor/{language}/{country}")
    Observable<TeamBean> team(@Body StarWallHomeRequest request,
                              @Path("language") String language,
                              @Path("country") String country);
}
