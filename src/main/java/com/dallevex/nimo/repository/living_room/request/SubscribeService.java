/*
 * Retrofit interface of three form-encoded POST calls, each returning an RxJava Observable of its
 * own response type. Every call sends the request as a body form field plus a keyType form field.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.UserRoyalLevelRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalUpgradeInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Description 与修为皇室相关的网络请求
 */
public interface SubscribeService {
    @FormUrlEncoded
    @POST("https://vip.example/oversea/app/api/v1/vip/vipSubscribeStatus")
    Observable<SubscribeStatusResponse> getSubscribeStatus(@Field("body") String body, @Field("keyType") int KeyType);

    @FormUrlEncoded
    @POST("https://vip.example/oversea/app/api/v1/royal/getLevel")
    Observable<UserRoyalLevelRsp> getUserRoyalLevel(@Field("body") String body, @Field("keyType") int KeyType);

    /**
     * language fills the {language} path segment, so it must not be null, because Retrofit rejects
     * a null path parameter.
     */
    @FormUrlEncoded
    @POST("https://vip.example/oversea/app/api/v1/royal/getRoyalRenewUpgradeInfo/{language}")
    Observable<UserRoyalUpgradeInfoRsp> getRoyalRenewUpgradeInfo(@Field("body") String body, @Path("language") String language, @Field("keyType") int KeyType);
}
