/*
 * Declares two Retrofit POST calls: one loads event columns for a country, language and lcid, and
 * one subscribes the account to an activity. Path values are put into the URL template, and the
 * body holds the remaining parameters.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.account.bean.ActivitySubRsp;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.request.EventsRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EventsListService {

    /**
     * The three values fill the placeholders by name and are URL-encoded by Retrofit, since
     * encoded is left false. For example, US, en and 1033 give .../eventColumnsList/US/en/1033.
     */
    @POST("https://event.nimo.tv/oversea/nimo/api/v2/event/eventColumnsList/{countryCode}/{language}/{lcid}")
    Observable<EventsDataBean> loadEventList(@Path("countryCode") String countryCode,
                                             @Path("language") String language,
                                             @Path("lcid") String lcid,
                                             @Body EventsRequest request);

    /**
     * activityId becomes the last path segment, so 42 gives .../subscribe/42. The body is a plain
     * AccountBaseRequest with no extra fields.
     */
    @POST("https://offlinepush.nimo.tv/oversea/nimo/api/v1/offlinepush/activity/subscribe/{activityId}")
    Observable<ActivitySubRsp> subscribeEvent(@Body AccountBaseRequest request,
                                              @Path("activityId") long activityId);

}
