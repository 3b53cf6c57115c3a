/*
 * Retrofit GET declarations that query family ranking activity data, passing the user id and
 * country code as URL query parameters.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.CheckIsFamilyActivityRsp;
import com.dallevex.nimo.repository.account.bean.FamilyTop3HttpRsp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FamilyHttpService {

    /**
     * @param uid 用户uid
     * @param countryCode 国家码
     */
    @GET("https://rank.live.example/activity/richfamily/rank/type")
    Observable<CheckIsFamilyActivityRsp> checkIsFamilyActivity(@Query("uid") long uid, @Query("countryCode") String countryCode);

    /**
     * Both uid and uid2 are bound to the query name uid, so Retrofit appends that key twice, in
     * parameter order, alongside countryCode.
     */
    @GET("https://rank.live.example/activity/richfamily/areaTopFamily")
    Observable<FamilyTop3HttpRsp> checkFamilyTop3(@Query("uid") long uid, @Query("uid") String uid2, @Query("countryCode") String countryCode);
}
