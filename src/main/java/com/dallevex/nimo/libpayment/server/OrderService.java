/*
 * Declares the Retrofit form POSTs for placing an order, fetching an order id or token, and
 * checking order status. Each takes a key type, an encoded body and a country code that fills the
 * {countryCode} URL segment. Each returns an Observable of BaseBean with the typed result.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.server.bean.OrderResponseBean;
import com.dallevex.nimo.libpayment.server.bean.OrderStatusBean;
import com.dallevex.nimo.libpayment.server.bean.TokenResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderService {

    /**
     * Response data is an OrderResponseBean; this is the only endpoint here under the v3 path, and
     * the others use v2.
     */
    @POST("https://pay.service.example/oversea/app/api/v3/charge/order/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<OrderResponseBean>> order(@Field("keyType") int keyType, @Field("body") String body, @Path("countryCode") String countryCode);

    @POST("https://pay.service.example/oversea/app/api/v2/orderId/getOrderId/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<String>> getOrderId(@Field("keyType") int keyType, @Field("body") String body, @Path("countryCode") String countryCode);

    @POST("https://pay.service.example/oversea/app/api/v2/token/get/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<TokenResponseBean>> getToken(@Field("keyType") int keyType, @Field("body") String body, @Path("countryCode") String countryCode);

    @POST("https://pay.service.example/oversea/app/api/v2/userOrderStatus/orderResult/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<OrderStatusBean>> checkOrderStatus(@Field("keyType") int keyType, @Field("body") String body, @Path("countryCode") String countryCode);
}
