/*
 * Declares Retrofit endpoints for reading two balances. The charge balance is posted as a form
 * carrying a key type and an encoded body. The commission wallet balance sends its parameters in
 * the query string. Each call returns an Observable of BaseBean that wraps the typed result.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.server.bean.ChargeBalanceDataBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBalanceDataBean;

import huya.com.network.base.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface BalanceService {


    /**
     * The {countryCode} URL segment is filled from the countryCode argument.
     */
    @POST("https://pay.service.example/oversea/app/api/v3/account/balance/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<ChargeBalanceDataBean>> queryChargeBalance(@Field("keyType") int keyType, @Field("body") String body, @Path("countryCode") String countryCode);


    // 查询账户余额
    @ModuleParam(moduleName = "NIMO_COMMISSION")
    @POST("https://api-commission.service.example/commission/wallet")
    Observable<BaseBean<CommissionBalanceDataBean>> queryCommissionBalance(@QueryMap() Map<String,String> map);

}
