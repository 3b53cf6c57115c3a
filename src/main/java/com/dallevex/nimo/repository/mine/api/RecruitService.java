/*
 * Retrofit declarations for the recruit center: the activity list, the largest activity id and the
 * feature switch. Each call posts its request object as the body, fills three path segments from
 * string arguments and returns an Observable of the typed response. All three methods use the same
 * segment order, so callers must pass language, country code and lcid in that order.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.usersystem.bean.RecruitListResponse;
import com.dallevex.nimo.usersystem.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.usersystem.bean.RecruitSwitchResponse;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitListRequest;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RecruitService {

    /**
     * 获取青训营列表
     * @param request request
     * @return RecruitListResponse
     */
    @POST("https://api.live.example/oversea/live/api/v1/recruitCenter/recruitCenterActivityList/{language}/{countryCode}/{lcid}")
    Observable<RecruitListResponse> getRecruitList(@Body RecruitListRequest request,
                                                            @Path("language") String language,
                                                            @Path("countryCode") String countryCode,
                                                            @Path("lcid") String lcid);

    /**
     * 获取青训营最大ID
     * @param request request
     * @return RecruitMaxIdResponse
     */
    @POST("https://api.live.example/oversea/live/api/v1/recruitCenter/getRecruitCenterMaxId/{language}/{countryCode}/{lcid}")
    Observable<RecruitMaxIdResponse> getRecruitMaxId(@Body RecruitMaxIdRequest request,
                                                        @Path("language") String language,
                                                        @Path("countryCode") String countryCode,
                                                        @Path("lcid") String lcid);

    /**
     * 获取青训营开关
     * @param request request
     * @return RecruitSwitchResponse
     */
    @POST("https://api.live.example/oversea/live/api/v1/recruitCenter/recruitCenterSwitch/{language}/{countryCode}/{lcid}")
    Observable<RecruitSwitchResponse> getRecruitSwitchStatus(@Body RecruitSwitchRequest request,
                                                         @Path("language") String language,
                                                         @Path("countryCode") String countryCode,
                                                         @Path("lcid") String lcid);
}
