/*
 * Posts keyType and body as form fields to a country-specific whitelist endpoint and returns a
 * BaseBean-wrapped WhiteListUserBean.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.WhiteListUserBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserAccountService {

    /**
     * As in CommissionFlowService, countryCode is the first argument, so callers must not reuse
     * the argument order of the account detail calls.
     */
    @POST("https://pay.nimo.tv/oversea/nimo/api/v2/config/whitelist/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<WhiteListUserBean>> checkWhiteListUser(@Path("countryCode") String countryCode,
                                                               @Field("keyType") int keyType,
                                                               @Field("body") String body);

}
