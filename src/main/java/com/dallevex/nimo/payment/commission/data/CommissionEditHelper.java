/*
 * Sends the commission account requests: query the account, send an SMS code, save account details
 * and submit a withdrawal. Each method builds a request object from the user info, turns it into
 * parameters and calls the matching service method. The call runs on the IO scheduler and its
 * result is delivered on the Android main thread. The caller's listener is wrapped in a
 * PaymentObserver, and the returned DisposableObserver is the handle the caller disposes to drop
 * the pending callback.
 */
package com.dallevex.nimo.payment.commission.data;

import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.PaymentObserver;
import com.dallevex.nimo.payment.commission.data.bean.CommissionAccountInfoBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionData;
import com.dallevex.nimo.payment.commission.data.bean.CommitCommissionBean;
import com.dallevex.nimo.payment.commission.data.request.CommissionAccountInfoRequest;
import com.dallevex.nimo.payment.commission.data.request.CommissionRequest;
import com.dallevex.nimo.payment.commission.data.request.CommitCommissionRequest;
import com.dallevex.nimo.payment.commission.data.request.SmsVerificationRequest;
import com.dallevex.nimo.payment.commission.data.server.CommissionService;

import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 佣金账户信息编辑请求
 *
 */
public class CommissionEditHelper {
    /**
     * Fetched once per helper instance, so every call made through this helper shares the same
     * service object.
     */
    private CommissionService commissionService = RetrofitManager.getInstance().get(CommissionService.class);

    /**
     * 查询账户信息
     * @param userInfo
     * @param userCallback
     * @return
     */
    public DisposableObserver queryAccountInfo(@NonNull UserInfo userInfo, @NonNull ResponseListener<CommissionAccountInfoBean> userCallback) {
        return commissionService.getCommissionAccountInfo(new CommissionRequest(userInfo).buildParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new PaymentObserver<>(userCallback));
    }

    /**
     * 发送验证码
     * @param userInfo
     * @param phoneNo
     * @param areaCode
     * @param userCallback
     * @return
     */
    public DisposableObserver sendVerificationCode(@NonNull UserInfo userInfo, String phoneNo, String areaCode, @NonNull ResponseListener<String> userCallback) {
        // Phone number and area code go straight into the request without any checks here.
        return commissionService.sendSmsVerificationCode(new SmsVerificationRequest(userInfo,phoneNo,areaCode).buildParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new PaymentObserver<>(userCallback));
    }
    /**
     * 提交账户信息
     * @param userInfo
     * @param commissionData
     * @param userCallback
     * @return
     */
    public DisposableObserver commitAccount(@NonNull UserInfo userInfo, @NonNull CommissionData commissionData, @NonNull ResponseListener<String> userCallback) {
        // Saves account details. It takes the same CommissionData as commitCommission, but builds
        // a different request type and returns a plain string result.
        return commissionService.commitCommissionAccount(new CommissionAccountInfoRequest(userInfo,commissionData).buildParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new PaymentObserver<>(userCallback));
    }
    /**
     * 提交佣金提现信息
     * @param userInfo
     * @param commissionData
     * @param userCallback
     * @return
     */
    public DisposableObserver commitCommission(@NonNull UserInfo userInfo, @NonNull CommissionData commissionData, @NonNull ResponseListener<CommitCommissionBean> userCallback) {
        // Submits the withdrawal; its result type is CommitCommissionBean.
        return commissionService.commitCommissionRequest(new CommitCommissionRequest(userInfo,commissionData).buildParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new PaymentObserver<>(userCallback));
    }
}
