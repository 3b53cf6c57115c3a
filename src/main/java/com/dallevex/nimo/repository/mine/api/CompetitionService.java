package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.mine.request.CompetitionDateRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionRefreshRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionScrollRequest;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Description: The app competition service
 */
public interface CompetitionService {
    /**
     * Get all competition list
     * @param request Request param
     * @param countryCode Country code
     * @param language Language
     * @return Rsp
     */
    @POST("https://event.live.example/oversea/live/api/v2/schedule/scheduleList/{countryCode}/{language}/{lcid}")
    Observable<CompetitionListResponse> getCompetitionList(@Body CompetitionDateRequest request,
                                                           @Path("countryCode") String countryCode,
                                                           @Path("language") String language,
                                                           @Path("lcid") String lcid);

    /**
     * Get all competition list for scroll loading
     * @param request Request param
     * @param countryCode Country code
     * @param language Language
     * @return Rsp
     */
    @POST("https://event.live.example/oversea/live/api/v2/schedule/scheduleList/{countryCode}/{language}/{lcid}")
    Observable<CompetitionListResponse> getCompetitionListByScroll(@Body CompetitionScrollRequest request,
                                                           @Path("countryCode") String countryCode,
                                                           @Path("language") String language,
                                                           @Path("lcid") String lcid);

    /**
     * Refresh all competition list
     * @param request Request param
     * @param countryCode Country code
     * @param language Language
     * @return Rsp
     */
    @POST("https://event.live.example/oversea/live/api/v2/schedule/refresh/{countryCode}/{language}/{lcid}")
    Observable<CompetitionListResponse> refreshCompetitionList(@Body CompetitionRefreshRequest request,
                                                           @Path("countryCode") String countryCode,
                                                           @Path("language") String language,
                                                           @Path("lcid") String lcid);

    /**
     * Reserver competition
     * @param request Request param
     * @return Rsp
     */
    @POST("https://event.live.example/oversea/live/api/v2/reservation/reserveEvent")
    Observable<ReserveCompetitionResponse> reserveCompetition(@Body ReserveCompetitionRequest request);

    /**
     * Cancel reserved competition
     * @param request Request param
     * @return Rsp
     */
    @POST("https://event.live.example/oversea/live/api/v2/reservation/cancelReserveEvent")
    Observable<ReserveCompetitionResponse> cancelReserveCompetition(@Body ReserveCompetitionRequest request);
}
