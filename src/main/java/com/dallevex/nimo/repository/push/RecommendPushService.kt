/*
 * Retrofit interface that POSTs a RecommendPushReq body to a fixed absolute URL and yields a
 * RecommendPushRsp Observable.
 */
package com.dallevex.nimo.repository.push

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendPushService {
    @POST("https://api.streaming.example/oversea/app/api/v1/recommend/push")
    fun recommendPush(@Body request: RecommendPushReq): Observable<RecommendPushRsp>
}
