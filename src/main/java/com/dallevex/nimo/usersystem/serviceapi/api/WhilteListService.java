/*
 * Retrofit endpoint that posts a CancelAccountCountryRequest and returns the account-cancellation
 * white list as an Observable.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.serviceapi.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WhilteListService {
    /**
     * The body carries only the common fields that BaseAccountRequest adds.
     */
    @POST("https://user.live.example/oversea/live/api/v1/cancelAccount/complianceWhiteList")
    Observable<AccountCancelWhileListResponse> getAccountWhilteList(@Body CancelAccountCountryRequest req);
}
