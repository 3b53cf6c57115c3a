/*
 * Declares Retrofit calls for a competition schedule. Two list queries and a refresh share the
 * countryCode, language and lcid path segments. Reserving and cancelling a reservation each post
 * the same request type, and every call returns an RxJava Observable.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionDateRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionRefreshRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.CompetitionScrollRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.ReserveCompetitionRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.CompetitionListResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.ReserveCompetitionResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CompetitionService {

    /**
     * Segments run countryCode, language, lcid, which is a different order from
     * getThirdPlatformList. Arguments copied from that call in order would land in the wrong
     * segments.
     */
    @POST("https://event.liveapp.example/oversea/nimo/api/v2/schedule/scheduleList" + "/{countryCode}/{language}/{lcid}")
    Observable<CompetitionListResponse> getCompetitionList(
            @Body CompetitionDateRequest requestBody,
            @Path("countryCode") String countryCode,
            @Path("language") String language,
            @Path("lcid") String lcid);

    /**
     * This posts to exactly the same URL as getCompetitionList. Only the body type differs,
     * CompetitionScrollRequest instead of CompetitionDateRequest, so the two requests are told
     * apart by their bodies alone.
     */
    @POST("https://event.liveapp.example/oversea/nimo/api/v2/schedule/scheduleList" + "/{countryCode}/{language}/{lcid}")
    Observable<CompetitionListResponse> getCompetitionListByScroll(
            @Body CompetitionScrollRequest requestBody,
            @Path("countryCode") String countryCode,
            @Path("language") String language,
            @Path("lcid") String lcid);

    /**
     * The refresh call uses its own path but the same segment order and the same
     * CompetitionListResponse as the two list calls.
     */
    @POST("https://event.liveapp.example/oversea/nimo/api/v2/schedule/refresh" + "/{countryCode}/{language}/{lcid}")
    Observable<CompetitionListResponse> refreshCompetitionList(
            @Body CompetitionRefreshRequest requestBody,
            @Path("countryCode") String countryCode,
            @Path("language") String language,
            @Path("lcid") String lcid);

    @POST("https://event.liveapp.example/oversea/nimo/api/v2/reservation/reserveEvent")
    Observable<ReserveCompetitionResponse> reserveCompetition(@Body ReserveCompetitionRequest requestBody);

    /**
     * This call shares ReserveCompetitionRequest and ReserveCompetitionResponse with
     * reserveCompetition, so one request object can be sent to either endpoint.
     */
    @POST("https://event.liveapp.example/oversea/nimo/api/v2/reservation/cancelReserveEvent")
    Observable<ReserveCompetitionResponse> cancelReserveCompetition(@Body ReserveCompetitionRequest requestBody);

}
