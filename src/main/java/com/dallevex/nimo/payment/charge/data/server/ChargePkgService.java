/*
 * Retrofit interface for the charge-package list: loadChargePkg sends a form-encoded POST with
 * keyType and body fields, puts countryCode into the URL path, and returns an RxJava Observable of
 * BaseBean wrapping ChargePkgBean.
 */
package com.dallevex.nimo.payment.charge.data.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargePkgBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Description: <ChargePkgService> 获取支付套餐列表
 *
 */
public interface ChargePkgService {

    /**
     * The absolute URL makes Retrofit ignore the client's base URL for this call.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v2/payChannel/chargePkg/{countryCode}")
    Observable<BaseBean<ChargePkgBean>> loadChargePkg(@Field("keyType") int configType,
                                                      @Field("body") String body,
                                                      @Path("countryCode") String countryCode);
}
