/*
 * Retrofit declaration of a form-encoded POST where countryCode fills the path and keyType and
 * body go as form fields; the reply arrives as an RxJava Observable of BaseBean<CommissionBean>.
 */
package com.dallevex.nimo.payment.commission.data.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CommissionFlowService {

    /**
     * 获取流水状态
     */
    @POST("https://pay.nimo.tv/oversea/nimo/api/v2/account/commissionFlow/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<CommissionBean>> queryCommissionFlow(@Path("countryCode") String countryCode,@Field("keyType") int keyType,@Field("body") String body);
}
