/*
 * Declares Retrofit calls for account journals, commission wallet history, bonus configuration,
 * account notices and the bonus user check, each returning an RxJava Observable of a
 * BaseBean-wrapped response. The payment calls post two form fields, an int keyType and a String
 * body, and most of them substitute countryCode into the path. The commission calls instead send a
 * caller-built map as query parameters. Every @POST carries an absolute URL, so Retrofit ignores
 * its configured base URL for these methods.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeDataBean;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;
import com.dallevex.nimo.repository.payments.bean.BonusListBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.ChargeDetailsV4DataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.repository.payments.bean.CommissionDetailsSumDataBean;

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
     * The v3 and v4 journal queries send identical form fields and path and differ only in
     * endpoint version and response bean, so a caller switching versions must also switch the type
     * it reads.
     */
    @POST("https://pay.nimo.tv/oversea/nimo/api/v3/account/queryJournalList/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<ChargeDetailsDataBean>> loadChargeAccountDetails(@Field("keyType") int keyType,
                                                                         @Field("body") String body,
                                                                         @Path("countryCode") String countryCode);

    @POST("https://pay.nimo.tv/oversea/nimo/api/v4/account/queryJournalList/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<ChargeDetailsV4DataBean>> loadChargeAccountV4Details(@Field("keyType") int keyType,
                                                                  @Field("body") String body,
                                                                  @Path("countryCode") String countryCode);

    @POST("https://api-commission.nimo.tv/commission/walletHistory")
    @ModuleParam(moduleName = "NIMO_COMMISSION")
    Observable<BaseBean<CommissionDetailsDataBean>> loadCommissionAccountDetails(@QueryMap Map<String, String> userMap);

    @POST("https://api-commission.nimo.tv/commission/walletHistorySum")
    @ModuleParam(moduleName = "NIMO_COMMISSION")
    Observable<BaseBean<CommissionDetailsSumDataBean>> loadCommissionAccountSumDetails(@QueryMap Map<String, String> userMap);

    @POST("https://pay.nimo.tv/oversea/nimo/api/v2/config/bonus/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<BonusListBean>> queryBonus(@Field("keyType") int keyType,
                                                   @Field("body") String body,
                                                   @Path("countryCode") String countryCode);

    @POST("https://pay.nimo.tv/oversea/nimo/api/v2/config/accountNotice/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<AccountNoticeDataBean>> getAccountNotice(@Field("keyType") int keyType,
                                                                 @Field("body") String body,
                                                                 @Path("countryCode") String countryCode);

    /**
     * Unlike the other payment calls this one takes no countryCode, so the URL has no path
     * placeholder.
     */
    @POST("https://pay.nimo.tv/oversea/nimo/api/v1/bonus/isBonusWhileUser")
    @FormUrlEncoded
    Observable<BaseBean<BlueWhiteDataBean>> loadBlueWhite(@Field("keyType") int keyType,
                                                          @Field("body") String body);
}
