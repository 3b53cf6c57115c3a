/*
 * Retrofit interface with one POST that asks about whitelist status. It sends keyType and body as
 * form fields and puts the country code in the path.
 */
package com.dallevex.nimo.payment.balance.data.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.payment.balance.data.bean.WhiteListUserBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserAccountService {
    @POST("https://pay.payment.example/oversea/app/api/v2/config/whitelist/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<WhiteListUserBean>> checkWhiteListUser(@Path(value = "countryCode") String countryCode, @Field("keyType") int keyType, @Field("body") String body);
}
