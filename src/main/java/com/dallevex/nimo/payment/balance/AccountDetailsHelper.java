/*
 * Runs the balance and commission queries against one AccountDetailsService obtained when the
 * helper is constructed. Two request shapes are used. The charge details, V4 charge details,
 * blue/white, notice and bonus queries send the request's key type plus its encoded payload. The
 * commission queries send a request body instead. Each call starts a new request and caches
 * nothing.
 */
package com.dallevex.nimo.payment.balance;

import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.PaymentObserver;
import com.dallevex.nimo.payment.balance.data.bean.DateSelectBean;
import com.dallevex.nimo.payment.balance.data.server.AccountDetailsService;
import com.dallevex.nimo.payment.charge.data.bean.AccountNoticeDataBean;
import com.dallevex.nimo.payment.charge.data.bean.BlueGemWhiteRequest;
import com.dallevex.nimo.payment.charge.data.bean.BlueWhiteDataBean;
import com.dallevex.nimo.payment.charge.data.bean.BonusListBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeAccountDetailsReqBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeDetailsDataBean;
import com.dallevex.nimo.payment.charge.data.bean.ChargeDetailsV4DataBean;
import com.dallevex.nimo.payment.charge.data.request.AccountNoticeRequest;
import com.dallevex.nimo.payment.charge.data.request.BonusRequest;
import com.dallevex.nimo.payment.charge.data.request.ChargeAccountDetailsRequest;
import com.dallevex.nimo.payment.charge.data.request.ChargeAccountV4DetailsRequest;
import com.dallevex.nimo.payment.commission.data.bean.CommissionDetailsDataBean;
import com.dallevex.nimo.payment.commission.data.bean.CommissionDetailsSumDataBean;
import com.dallevex.nimo.payment.commission.data.request.CommissionDetailsRequest;
import com.dallevex.nimo.payment.commission.data.request.CommissionDetailsV4Request;
import com.dallevex.nimo.payment.commission.data.request.CommissionSumRequest;

import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Payment account queries. Each method builds a request, subscribes on Schedulers.io(), delivers
 * the result on the main thread through PaymentObserver to the listener, and returns the observer
 * so the caller can dispose it to drop the callback.
 */
public class AccountDetailsHelper {

    /**
     * Shared by every query method of this instance.
     */
    private AccountDetailsService service;

    public AccountDetailsHelper() {
        // Resolved once here, so RetrofitManager must be ready before the helper is constructed.
        service = RetrofitManager.getInstance().get(AccountDetailsService.class);
    }

    /**
     * 账单明细
     */
    public DisposableObserver queryChargeDetails(@NonNull UserInfo userInfo, String businessId, int assetType, int status,
                                                 int pageNo, String language,
                                                 @NonNull ResponseListener<ChargeDetailsDataBean> listener) {
        // Arguments are passed by position; their order must match the ChargeAccountDetailsRequest
        // constructor.
        ChargeAccountDetailsRequest request = new ChargeAccountDetailsRequest(userInfo, businessId, assetType, status, pageNo, language);
        // The UdbUtil nationality value is passed as a third argument here and in the V4 charge,
        // notice and bonus queries, but not in the blue/white query.
        return service.loadChargeAccountDetails(request.getKeyType(), request.encode(), UdbUtil.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * 账单明细 V4接口
     */
    public DisposableObserver queryChargeDetailsV4(@NonNull UserInfo userInfo, ChargeAccountDetailsReqBean v4ReqBean,
                                                   @NonNull ResponseListener<ChargeDetailsV4DataBean> listener) {
        ChargeAccountV4DetailsRequest request = new ChargeAccountV4DetailsRequest(userInfo, v4ReqBean);
        return service.loadChargeAccountV4Details(request.getKeyType(), request.encode(), UdbUtil.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * 蓝宝石和白宝石
     */
    public DisposableObserver queryBlueWhite(@NonNull UserInfo userInfo, @NonNull ResponseListener<BlueWhiteDataBean> listener) {
        BlueGemWhiteRequest request = new BlueGemWhiteRequest(userInfo);
        // Unlike most key-type queries, this call sends only the key type and the encoded payload.
        return service.loadBlueWhite(request.getKeyType(), request.encode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    public DisposableObserver queryCommissionDetailsV4(@NonNull UserInfo userInfo, int pageNo, DateSelectBean type,
                                                       @NonNull ResponseListener<CommissionDetailsDataBean> listener) {
        CommissionDetailsV4Request request = new CommissionDetailsV4Request(userInfo, pageNo, type);
        // Uses the same endpoint as queryCommissionDetails; the two differ only in the request
        // body, which here carries a date selection instead of a page size.
        return service.loadCommissionAccountDetails(request.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    public DisposableObserver queryCommissionSum(@NonNull UserInfo userInfo, DateSelectBean type,
                                                 @NonNull ResponseListener<CommissionDetailsSumDataBean> listener) {
        CommissionSumRequest request = new CommissionSumRequest(userInfo, type);
        // Sent to a separate sum endpoint, whose result is parsed as CommissionDetailsSumDataBean
        // rather than as a details list.
        return service.loadCommissionAccountSumDetails(request.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * 佣金账单明细
     */
    public DisposableObserver queryCommissionDetails(@NonNull UserInfo userInfo, int pageNo, int pageSize,
                                                     @NonNull ResponseListener<CommissionDetailsDataBean> listener) {
        // Paged by an explicit page size; the V4 variant takes a date selection instead.
        CommissionDetailsRequest request = new CommissionDetailsRequest(userInfo, pageNo, pageSize);
        return service.loadCommissionAccountDetails(request.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * 账户提示语
     */
    public DisposableObserver queryAccountNotice(@NonNull UserInfo userInfo, String businessId, String language,
                                                 @NonNull ResponseListener<AccountNoticeDataBean> listener) {
        AccountNoticeRequest request = new AccountNoticeRequest(userInfo, businessId, language);
        return service.getAccountNotice(request.getKeyType(), request.encode(), UdbUtil.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * 额外赠送
     */
    public DisposableObserver queryBonus(@NonNull UserInfo userInfo, @NonNull ResponseListener<BonusListBean> listener){
        BonusRequest request = new BonusRequest(userInfo);
        // The service method here is named queryBonus, the same as this helper method, but it is
        // the service's endpoint that is called.
        return service.queryBonus(request.getKeyType(), request.encode(), UdbUtil.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

}
