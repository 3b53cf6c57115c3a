/*
 * Retrofit declarations of four POST endpoints on one host, each tagged with the same module name
 * through ModuleParam and answered as an RxJava Observable of BaseBean. Each takes a string map of
 * the kind buildParams returns.
 */
package com.dallevex.nimo.payment.commission.data.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionAccountInfoBean;
import com.dallevex.nimo.payment.commission.data.bean.CommitCommissionBean;

import huya.com.network.base.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommissionService {

    @ModuleParam(moduleName = "NIMO_COMMISSION")
    @POST("https://api-commission.nimo.tv/commission/getRealNameInfo")
    Observable<BaseBean<CommissionAccountInfoBean>> getCommissionAccountInfo(@QueryMap Map<String,String> body);

    @ModuleParam(moduleName = "NIMO_COMMISSION")
    @POST("https://api-commission.nimo.tv/commission/sendSmsCode")
    Observable<BaseBean<String>> sendSmsVerificationCode(@QueryMap Map<String,String> body);

    @ModuleParam(moduleName = "NIMO_COMMISSION")
    @POST("https://api-commission.nimo.tv/commission/addBankInfo")
    Observable<BaseBean<String>> commitCommissionAccount(@QueryMap Map<String,String> body);

    @ModuleParam(moduleName = "NIMO_COMMISSION")
    @POST("https://api-commission.nimo.tv/commission/apply")
    Observable<BaseBean<CommitCommissionBean>> commitCommissionRequest(@QueryMap Map<String,String> body);

}
