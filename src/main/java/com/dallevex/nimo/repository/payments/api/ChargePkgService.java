/*
 * Loads charge packages for one country. keyType and body go as form fields, and countryCode
 * replaces the {countryCode} segment of the absolute URL, which Retrofit URL-encodes before
 * substituting it.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ChargePkgService {
    @POST("https://pay.nimo.tv/oversea/nimo/api/v2/payChannel/chargePkg/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<ChargePkgBean>> loadChargePkg(@Field("keyType") int keyType,
                                                      @Field("body") String body,
                                                      @Path("countryCode") String countryCode);
}
