/*
 * Loads splash page configuration for a language and country, and reports a new user's AB test
 * data to the recommend service.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.homepage.data.bean.SplashBean;
import com.dallevex.nimo.homepage.data.request.AbTestNewUserReportRequest;
import com.dallevex.nimo.homepage.data.request.SplashRequest;
import com.dallevex.nimo.homepage.data.response.AbTestNewUserResponse;

import huya.com.network.base.annotation.BusinessLog;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Tag;

public interface SplashService {

    /**
     * The url argument is set as a String tag on the request, not inserted into the address.
     * language comes before countryCode in the path.
     */
    @BusinessLog(tagName = "flash_views")
    @POST("https://main.backend.example/oversea/app/api/v1" + "/flashPage/flashViews/{language}/{countryCode}")
    Observable<SplashBean> getSplashConfig(@Body SplashRequest data, @Path("language") String language,
                                           @Path("countryCode") String countryCode, @Tag String url);

    @POST("https://suggest.backend.example/oversea/app/api/v2" + "/recommend/abup")
    Observable<AbTestNewUserResponse> reportAbTestNewUser(@Body AbTestNewUserReportRequest request);

}
