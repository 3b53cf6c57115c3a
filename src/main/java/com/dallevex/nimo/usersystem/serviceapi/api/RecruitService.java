/*
 * Retrofit POSTs for the recruit center: its activity list, its highest id, and its on/off switch.
 * All three put the same three values into the path after the endpoint name, in the order
 * language, country code, lcid, and each also sends a request body.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.bean.RecruitListResponse;
import com.dallevex.nimo.usersystem.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.usersystem.bean.RecruitSwitchResponse;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The area parameter fills the {countryCode} segment. Path values are percent-encoded: with
 * language "en", area "ID" and lcid "x", the list URL ends in recruitCenterActivityList/en/ID/x. A
 * "/" inside a value is sent as %2F and stays within one segment, and a null value makes Retrofit
 * fail the call with IllegalArgumentException.
 */
public interface RecruitService {

    /**
     * RecruitCenterActivityList
     */
    @POST("https://api.streaming.example/oversea/nimo/api/v1/recruitCenter/recruitCenterActivityList/{language}/{countryCode}/{lcid}")
    Observable<RecruitListResponse> getRecruitList(@Body RecruitListRequest request,
                                                   @Path("language") String language,
                                                   @Path("countryCode") String area,
                                                   @Path("lcid") String lcid);

    /**
     * getRecruitMaxId
     */
    @POST("https://api.streaming.example/oversea/nimo/api/v1/recruitCenter/getRecruitCenterMaxId/{language}/{countryCode}/{lcid}")
    Observable<RecruitMaxIdResponse> getRecruitMaxId(@Body RecruitMaxIdRequest request,
                                                     @Path("language") String language,
                                                     @Path("countryCode") String area,
                                                     @Path("lcid") String lcid);


    /**
     * 招主管开关
     */
    @POST("https://api.streaming.example/oversea/nimo/api/v1/recruitCenter/recruitCenterSwitch/{language}/{countryCode}/{lcid}")
    Observable<RecruitSwitchResponse> getRecruitSwitchStatus(@Body RecruitSwitchRequest request,
                                                             @Path("language") String language,
                                                             @Path("countryCode") String area,
                                                             @Path("lcid") String lcid);

}
