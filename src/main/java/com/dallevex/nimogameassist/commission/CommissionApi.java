/*
 * Wraps each CommissionService endpoint in a static method that builds a request object, calls the
 * service, and composes RxSchedulers.applySchedulers onto the returned Observable. Two request
 * shapes run through it. Pay-side calls go to PAY_BASE_URL and send the request's keyType plus an
 * encoded body as form fields, with the country code from UserMgr as a path segment.
 * Commission-side calls go to COMMISSION_API_URL and send the request's toMap() result as query
 * parameters. No state is kept between calls, and nothing is sent until the caller subscribes.
 */
package com.dallevex.nimogameassist.commission;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.bean.commission.CommissionBaseBean;
import com.dallevex.nimogameassist.bean.commission.charge.ChargeAccountDetailsRequest;
import com.dallevex.nimogameassist.bean.commission.charge.ChargeBalanceDataBean;
import com.dallevex.nimogameassist.bean.commission.charge.ChargeDetailsDataBean;
import com.dallevex.nimogameassist.bean.commission.commission.AccountNoticeResponse;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionAccountInfoBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBalanceDataBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBonusResponse;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionData;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionDetailsDataBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommitCommissionBean;
import com.dallevex.nimogameassist.bean.request.CommissionFlowResponse;
import com.dallevex.nimogameassist.bean.request.pay.BalanceRequest;
import com.dallevex.nimogameassist.bean.request.pay.CommissionAccountInfoRequest;
import com.dallevex.nimogameassist.bean.request.pay.CommissionBonusRequest;
import com.dallevex.nimogameassist.bean.request.pay.CommissionDetailsRequest;
import com.dallevex.nimogameassist.bean.request.pay.CommissionFlowRequest;
import com.dallevex.nimogameassist.bean.request.pay.CommissionRequest;
import com.dallevex.nimogameassist.bean.request.pay.CommitCommissionRequest;
import com.dallevex.nimogameassist.bean.request.pay.SmsVerificationRequest;
import com.dallevex.nimogameassist.bean.response.AccountNoticeRequest;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.HttpManager;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.RxSchedulers;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.Observable;

public class CommissionApi {

    /**
     * Asks the HttpManager singleton for a CommissionService on every call instead of holding one
     * in a field.
     */
    private static CommissionService getService() {
        return HttpManager.getInstance().create2(CommissionService.class);
    }

    public static Observable<ChargeBalanceDataBean> getChargeBalance(UserInfo userInfo
    ) {

        BalanceRequest balanceRequest = new BalanceRequest(userInfo);
        // The {countryCode} path segment comes from UserMgr, not from userInfo. Retrofit rejects a
        // null @Path value, so a null country code makes the request fail when it is built.
        return getService().queryChargeBalance(
                BaseConstant.PAY_BASE_URL,
                balanceRequest.getKeyType(),
                balanceRequest.encode(),
                UserMgr.getInstance().getCountryCodeOrNull()

        )
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<CommissionBalanceDataBean> getCommissionBalance(UserInfo userInfo
    ) {

        // Commission-side calls put every parameter in the query string through @QueryMap.
        // CommissionRequest(userInfo) is the same request that getCommissionAccountInfo2 sends to
        // a different path.
        return getService().queryCommissionBalance(
                BaseConstant.COMMISSION_API_URL,
                new CommissionRequest(userInfo).toMap()
        )
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<ChargeDetailsDataBean> getChargeAccountDetails(UserInfo userInfo,
                                                                            String time, int startRow, int endRow, int transType, String countryCode) {


        // The countryCode argument goes inside the encoded body, while the path segment still
        // comes from UserMgr. The two can differ if a caller passes another code.
        ChargeAccountDetailsRequest chargeAccountDetailsRequest = new ChargeAccountDetailsRequest(userInfo, time, startRow, endRow, transType, countryCode);
        // Logs the request object before encode(), so the log shows its fields rather than the
        // encoded body.
        LogUtils.b(chargeAccountDetailsRequest);
        return getService().loadChargeAccountDetails(
                BaseConstant.PAY_BASE_URL,
                chargeAccountDetailsRequest.getKeyType(),
                chargeAccountDetailsRequest.encode(),
                UserMgr.getInstance().getCountryCodeOrNull()
        )
                .compose(RxSchedulers.applySchedulers());
    }

    public static Observable<CommissionDetailsDataBean> getCommissionAccountDetails(UserInfo userInfo,
                                                                                    int next_index, int require_quantity) {

        // next_index and require_quantity are passed unchanged. Paging across calls is left to the
        // caller, for example by passing an index that an earlier response reported.
        CommissionDetailsRequest commissionDetailsRequest = new CommissionDetailsRequest(userInfo, next_index, require_quantity);
        return getService().loadCommissionAccountDetails(
                BaseConstant.COMMISSION_API_URL,
                commissionDetailsRequest.toMap()
        ).compose(RxSchedulers.applySchedulers());
    }

    public static Observable<CommissionAccountInfoBean> getCommissionAccountInfo2(UserInfo userInfo) {

        return getService().getCommissionAccountInfo(
                BaseConstant.COMMISSION_API_URL,
                new CommissionRequest(userInfo).toMap()
        ).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Posts nimoId, countryId and formatNumber with the user's request fields. The response wraps
     * a String payload in CommissionBaseBean.
     */
    public static Observable<CommissionBaseBean<String>> sendSmsVerificationCode2(UserInfo userInfo,
                                                                                  String nimoId, String countryId, String formatNumber) {
        return getService().sendSmsVerificationCode(
                BaseConstant.COMMISSION_API_URL,
                new SmsVerificationRequest(userInfo, nimoId, countryId, formatNumber).toMap()
        ).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends bindStatus and the form's CommissionData to the addBankInfo path declared in
     * CommissionService.
     */
    public static Observable<CommissionBaseBean<String>> commitCommissionAccount2(UserInfo userInfo,
                                                                                  String bindStatus, CommissionData commissionData) {
        return getService().commitCommissionAccount(
                BaseConstant.COMMISSION_API_URL,
                new CommissionAccountInfoRequest(userInfo, bindStatus, commissionData).toMap()
        ).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends smsCode alongside the CommissionData to the apply path. The phone number travels
     * inside commissionData, not as its own argument.
     */
    public static Observable<CommitCommissionBean> commitCommissionRequest2(UserInfo userInfo,
                                                                            String smsCode, CommissionData commissionData) {
        return getService().commitCommissionRequest(
                BaseConstant.COMMISSION_API_URL,
                new CommitCommissionRequest(userInfo, smsCode, commissionData).toMap()
        ).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same pay-side shape as getChargeBalance: keyType, encoded body, and the UserMgr country code
     * in the path.
     */
    public static Observable<CommissionBonusResponse> getCommissionBonus2(UserInfo userInfo) {

        CommissionBonusRequest commissionBonusRequest = new CommissionBonusRequest(userInfo);
        return getService().getCommissionBonus(
                BaseConstant.PAY_BASE_URL,
                commissionBonusRequest.getKeyType(),
                commissionBonusRequest.encode(),
                UserMgr.getInstance().getCountryCodeOrNull()
        ).compose(RxSchedulers.applySchedulers());
    }

    /**
     * ruleId is carried inside the encoded body, not as a separate field or path segment.
     */
    public static Observable<AccountNoticeResponse> getAccountNotice2(UserInfo userInfo, String ruleId) {

        AccountNoticeRequest accountNoticeRequest = new AccountNoticeRequest(userInfo, ruleId);
        return getService().getAccountNotice(
                BaseConstant.PAY_BASE_URL,
                accountNoticeRequest.getKeyType(),
                accountNoticeRequest.encode(),
                UserMgr.getInstance().getCountryCodeOrNull()
        ).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Takes a bare token instead of UserInfo and encrypts inline instead of calling encode(). It
     * AES-encrypts the request's toString() with the key CommonUtil returns for its keyType. That
     * same keyType is also sent in the keyType field.
     */
    public static Observable<CommissionFlowResponse> getCommissionFlow2(String token) {

        CommissionFlowRequest commissionFlowRequest = new CommissionFlowRequest(token);
        return getService().getCommissionFlow(
                BaseConstant.PAY_BASE_URL,
                commissionFlowRequest.getKeyType(),
                AESUtil.encrypt(CommonUtil.getKeyForType(commissionFlowRequest.getKeyType()), commissionFlowRequest.toString()),
                UserMgr.getInstance().getCountryCodeOrNull()
        ).compose(RxSchedulers.applySchedulers());
    }
}
