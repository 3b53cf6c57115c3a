/*
 * Retrofit interface for the pay and commission endpoints that CommissionApi calls. Every path
 * starts with {prefix} marked encoded = true, so a base URL containing slashes is inserted as
 * written instead of being percent-escaped. Methods tagged @ModuleParam("YJ") post their
 * parameters as a query map with no request body. The @FormUrlEncoded methods post a keyType field
 * and a body field, and take a {countryCode} path segment that Retrofit does encode. Each method
 * returns an RxJava Observable of its response bean.
 */
package com.dallevex.nimogameassist.commission;

import com.dallevex.nimogameassist.bean.commission.CommissionBaseBean;
import com.dallevex.nimogameassist.bean.commission.charge.ChargeBalanceDataBean;
import com.dallevex.nimogameassist.bean.commission.charge.ChargeDetailsDataBean;
import com.dallevex.nimogameassist.bean.commission.commission.AccountNoticeResponse;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionAccountInfoBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBalanceDataBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBonusResponse;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionDetailsDataBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommitCommissionBean;
import com.dallevex.nimogameassist.bean.request.CommissionFlowResponse;
import com.dallevex.nimogameassist.core.http.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CommissionService {
    @ModuleParam("YJ")
    @POST("{prefix}/commission/wallet")
    Observable<CommissionBalanceDataBean> queryCommissionBalance(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @QueryMap Map<String, String> paramsMap
    );

    /**
     * keyType is sent as its decimal text, and body carries the already encoded request.
     * countryCode is not marked encoded, so reserved characters in it are escaped.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/account/balance/{countryCode}")
    Observable<ChargeBalanceDataBean> queryChargeBalance(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @Field("keyType") int keyType,
            @Field("body") String body,
            @Path("countryCode") String countryCode
    );

    /**
     * Same form shape as the balance call. Paging values such as startRow and endRow travel inside
     * body, not as separate fields.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/account/queryJournalList/{countryCode}")
    Observable<ChargeDetailsDataBean> loadChargeAccountDetails(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @Field("keyType") int keyType,
            @Field("body") String body,
            @Path("countryCode") String countryCode
    );
    /**
     * The paging values next_index and require_quantity reach this path through the query map, not
     * through a body.
     */
    @ModuleParam("YJ")
    @POST("{prefix}/commission/walletHistory")
    Observable<CommissionDetailsDataBean> loadCommissionAccountDetails(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @QueryMap Map<String, String> paramsMap
    );

    /**
     * Takes the same CommissionRequest map as the wallet query; only the path differs.
     */
    @ModuleParam("YJ")
    @POST("{prefix}/commission/getRealNameInfo")
    Observable<CommissionAccountInfoBean> getCommissionAccountInfo(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @QueryMap Map<String, String> paramsMap
    );

    /**
     * Query-map POST whose response wraps a String payload in CommissionBaseBean, the same type
     * returned by addBankInfo.
     */
    @ModuleParam("YJ")
    @POST("{prefix}/commission/sendSmsCode")
    Observable<CommissionBaseBean<String>> sendSmsVerificationCode(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @QueryMap Map<String, String> paramsMap
    );

    /**
     * The bank details from CommissionData and the bind status are carried as query parameters,
     * not in a form body.
     */
    @ModuleParam("YJ")
    @POST("{prefix}/commission/addBankInfo")
    Observable<CommissionBaseBean<String>> commitCommissionAccount(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @QueryMap Map<String, String> paramsMap
    );

    /**
     * Returns its own CommitCommissionBean rather than the generic CommissionBaseBean used by the
     * SMS and addBankInfo calls.
     */
    @ModuleParam("YJ")
    @POST("{prefix}/commission/apply")
    Observable<CommitCommissionBean> commitCommissionRequest(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @QueryMap Map<String, String> paramsMap
    );

    /**
     * Form shape with keyType and body fields; CommissionBonusRequest's encode() supplies the
     * body.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/config/bonus/{countryCode}")
    Observable<CommissionBonusResponse> getCommissionBonus(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @Field("keyType") int keyType,
            @Field("body") String body,
            @Path("countryCode") String countryCode
    );

    /**
     * The ruleId travels inside the encoded body field; only the country code appears in the path.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/config/accountNotice/{countryCode}")
    Observable<AccountNoticeResponse> getAccountNotice(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @Field("keyType") int keyType,
            @Field("body") String body,
            @Path("countryCode") String countryCode
    );

    /**
     * Unlike the other form calls, CommissionApi fills body here with AES output built inline
     * rather than the request's encode() result.
     */
    @FormUrlEncoded
    @POST("{prefix}/oversea/nimo/api/v2/account/commissionFlow/{countryCode}")
    Observable<CommissionFlowResponse> getCommissionFlow(
            @Path(value = "prefix", encoded = true) String urlPrefix,
            @Field("keyType") int keyType,
            @Field("body") String body,
            @Path("countryCode") String countryCode
    );
}
