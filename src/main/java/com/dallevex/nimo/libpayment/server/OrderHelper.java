/*
 * Runs payment order calls off the main thread and hands their results back on it. Charge-info and
 * cancel calls use a ChargeInfoService obtained through NS and return the Observable for the
 * caller to subscribe to. The order id, token, status and order calls send a request's key type
 * and encoded body, plus the nationality string as the country segment, through OrderService. A
 * PaymentObserver turns the reply into a listener callback, and the returned DisposableObserver
 * lets the caller cancel.
 */
package com.dallevex.nimo.libpayment.server;

import androidx.annotation.NonNull;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.bean.OrderResponseBean;
import com.dallevex.nimo.libpayment.server.bean.OrderStatusBean;
import com.dallevex.nimo.libpayment.server.bean.TokenResponseBean;
import com.dallevex.nimo.libpayment.server.request.CheckOrderStatusRequest;
import com.dallevex.nimo.libpayment.server.request.GetOrderIdRequest;
import com.dallevex.nimo.libpayment.server.request.GetTokenRequest;
import com.dallevex.nimo.libpayment.server.request.OrderRequest;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.calnorel.wup.nimo_buss.CancelOrderParamV2;
import com.calnorel.wup.nimo_buss.CancelOrderRsp;
import com.calnorel.wup.nimo_buss.ChargeReq;
import com.calnorel.wup.nimo_buss.ChargeRsp;

import huya.com.network.base.request.UserInfoRequest;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Wraps the order calls so work runs on the Schedulers.io() scheduler and every result reaches the
 * caller on the main thread.
 */
public class OrderHelper {

    /**
     * Created once when the helper is constructed, and shared by every listener-style method
     * below.
     */
    private OrderService mOrderService = RetrofitManager.get(OrderService.class);

    /**
     * Nothing is sent until the caller subscribes; subscribeOn moves the request to the io
     * scheduler, and observeOn delivers onNext and onError on the main thread.
     */
    public Observable<ChargeRsp> getChargeInfo(ChargeReq chargeReq) {
        return ((ChargeInfoService)NS.get(ChargeInfoService.class)).ChargeInfo(chargeReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same threading as getChargeInfo, and equally lazy until subscribed.
     */
    public Observable<CancelOrderRsp> cancelOrder(CancelOrderParamV2 param) {
        return ((ChargeInfoService)NS.get(ChargeInfoService.class)).cancelOrderV2(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Deprecated
    public DisposableObserver getOrderId(String orderId, @NonNull ResponseListener<String> listener) {
        UserInfoRequest orderIdRequest = new GetOrderIdRequest(orderId);
        // The country segment comes from PaymentUtils.getNationalityOrNullString; getToken,
        // checkOrderStatus and orderInServer repeat this pattern.
        return mOrderService.getOrderId(orderIdRequest.getKeyType(), orderIdRequest.encode(), PaymentUtils.getNationalityOrNullString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    public DisposableObserver<BaseBean<TokenResponseBean>> getToken(@NonNull ResponseListener<TokenResponseBean> listener) {
        UserInfoRequest getTokenRequest = new GetTokenRequest();
        // retry(3) resubscribes up to three more times after an error, so at most four attempts
        // run before PaymentObserver reports 110.
        return mOrderService.getToken(getTokenRequest.getKeyType(), getTokenRequest.encode(), PaymentUtils.getNationalityOrNullString())
                .retry(3)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    public DisposableObserver checkOrderStatus(String orderId, @NonNull ResponseListener<OrderStatusBean> listener) {
        UserInfoRequest checkOrderStatusRequest = new CheckOrderStatusRequest(orderId);
        return mOrderService.checkOrderStatus(checkOrderStatusRequest.getKeyType(), checkOrderStatusRequest.encode(), PaymentUtils.getNationalityOrNullString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * The OrderRequest arrives already built, so only its key type and encoded body are read here;
     * disposing the returned observer drops a result that has not yet arrived.
     */
    public DisposableObserver orderInServer(OrderRequest request, @NonNull ResponseListener<OrderResponseBean> listener) {
        return mOrderService.order(request.getKeyType(), request.encode(), PaymentUtils.getNationalityOrNullString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }



}
