/*
 * Retrofit declarations for two account-cancellation compliance lookups. Both post the same
 * CancelAccountCountryRequest body and map the reply to the same AccountCancelWhileListResponse
 * type, so callers can tell the results apart only by which method they called.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GdprWhiteListService {

    /**
     *  含有某些国家的GDPR白名单
     */
    @POST("https://user.live.example/oversea/live/api/v1/cancelAccount/complianceWhiteList")
    Observable<AccountCancelWhileListResponse> getAccountWhiteList(@Body CancelAccountCountryRequest countryCodeRequest);

    /**
     * 全量的GDPR国家
     */
    @POST("https://user.live.example/oversea/live/api/v1/cancelAccount/compliantCountries")
    Observable<AccountCancelWhileListResponse> getGDPRList(@Body CancelAccountCountryRequest countryCodeRequest);
}
