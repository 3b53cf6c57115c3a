/*
 * Retrofit interface for the HTTP POST calls behind the account screens. It covers commission
 * wallet history and its sum, bonus configuration, charge journal lists in two response versions,
 * account notices, and a whitelist check. Each method returns an RxJava Observable of the server's
 * BaseBean envelope. The commission calls send a map as query parameters and name a module through
 * ModuleParam. The payment calls post the form fields keyType and body, and all of them except
 * loadBlueWhite also put a country code into the URL path.
 */
package com.dallevex.nimo.payment.balance.data.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.payment.charge.data.bean.AccountNoticeDataBean;
import com.dallevex.nimo.payment.charge.data.bean.BlueWhiteDataBean;
import com.dallevex.nimo.payment.charge.data.bean.BonusListBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeDetailsV4DataBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionDetailsSumDataBean;

import huya.com.network.base.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface AccountDetailsService {

    /**
     * Each map entry becomes one query parameter on the POST. Retrofit rejects a null map.
     */
    @POST("https://api-commission.payment.example/commission/walletHistory")
    @ModuleParam(moduleName = "NIMO_COMMISSION")
    Observable<BaseBean<CommissionDetailsDataBean>> loadCommissionAccountDetails(@QueryMap Map<String, String> param);

    @POST("https://api-commission.payment.example/commission/walletHistorySum")
    @ModuleParam(moduleName = "NIMO_COMMISSION")
    Observable<BaseBean<CommissionDetailsSumDataBean>> loadCommissionAccountSumDetails(@QueryMap Map<String, String> param);

    /**
     * The countryCode argument is placed into the path segment of the same name.
     */
    @POST("https://pay.payment.example/oversea/app/api/v2/config/bonus/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<BonusListBean>> queryBonus(@Field("keyType") int keyType, @Field("body") String body, @Path(value = "countryCode") String countryCode);
    /**
     * The v3 and v4 journal calls take the same arguments and differ only in the path version and
     * the response bean type.
     */
    @POST("https://pay.payment.example/oversea/app/api/v3/account/queryJournalList/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<ChargeDetailsDataBean>> loadChargeAccountDetails(@Field("keyType") int keyType, @Field("body") String body, @Path(value = "countryCode") String countryCode);
    @POST("https://pay.payment.example/oversea/app/api/v4/account/queryJournalList/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<ChargeDetailsV4DataBean>> loadChargeAccountV4Details(@Field("keyType") int keyType, @Field("body") String body, @Path(value = "countryCode") String countryCode);
    @POST("https://pay.payment.example/oversea/app/api/v2/config/accountNotice/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<AccountNoticeDataBean>> getAccountNotice(@Field("keyType") int keyType, @Field("body") String body, @Path(value = "countryCode") String countryCode);
    /**
     * This is the only form post here without a country code path segment.
     */
    @POST("https://pay.payment.example/oversea/app/api/v1/bonus/isBonusWhileUser")
    @FormUrlEncoded
    Observable<BaseBean<BlueWhiteDataBean>> loadBlueWhite(@Field("keyType") int keyType, @Field("body") String body);
}
