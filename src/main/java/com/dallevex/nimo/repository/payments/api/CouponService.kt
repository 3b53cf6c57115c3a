/*
 * Declares a Retrofit call that fetches coupons, returned as a BaseBean wrapping a CouponListBean.
 */
package com.dallevex.nimo.repository.payments.api

import com.dallevex.nimo.entity.common.BaseBean
import com.dallevex.nimo.repository.payments.bean.CouponListBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CouponService {
    @FormUrlEncoded
    @POST("https://pay.streamapp.example/oversea/app/api/v2/payChannel/allCoupons")
    fun getCouponList(@Field("keyType") keyType: Int, @Field("body") body: String): Observable<BaseBean<CouponListBean>>
}
