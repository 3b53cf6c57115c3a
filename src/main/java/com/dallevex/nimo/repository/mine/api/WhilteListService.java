/*
 * Declares a single Retrofit POST that sends a CancelAccountCountryRequest as the body and
 * delivers the parsed AccountCancelWhileListResponse through an RxJava Observable. Its URL is
 * absolute, so any Retrofit base URL is ignored.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 白名单
 */

public interface WhilteListService {

    @POST("https://user.app.example/oversea/app/api/v1/cancelAccount/complianceWhiteList")
    Observable<AccountCancelWhileListResponse> getAccountWhilteList(@Body
                                                        CancelAccountCountryRequest accountCancelWhilteListRequest);
}
