/*
 * Loads the event column list for a country, language and lcid, posting an EventsRequest body. The
 * three strings fill the path segments in countryCode, language, lcid order, and Retrofit rejects
 * a null for any of them.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.homepage.data.request.EventsRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EventsListService {

    @POST("https://activity.backend.example/oversea/app/api/v2" + "/event/eventColumnsList/{countryCode}/{language}/{lcid}")
    Observable<EventsDataBean> loadEventList(
            @Path("countryCode") String countryCode,
            @Path("language") String language,
            @Path("lcid") String lcid,
            @Body EventsRequest request);
}
