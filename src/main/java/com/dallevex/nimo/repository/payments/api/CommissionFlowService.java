/*
 * Queries commission flow for one country through a form-encoded POST.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.CommissionBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CommissionFlowService {
    /**
     * countryCode comes first here, unlike the account services where it is last, so callers must
     * match this argument order even though the request produced is the same.
     */
    @POST("https://pay.nimo.tv/oversea/nimo/api/v2/account/commissionFlow/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<CommissionBean>> queryCommissionFlow(@Path("countryCode") String countryCode,
                                                             @Field("keyType") int keyType,
                                                             @Field("body") String body);
}
