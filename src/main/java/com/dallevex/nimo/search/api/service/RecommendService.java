/*
 * Retrofit declaration of the form-encoded POST that fetches recommended users for the empty
 * search page, returned as an RxJava Observable.
 */
package com.dallevex.nimo.search.api.service;

import com.dallevex.nimo.search.api.response.SearchRecommendUserBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 猜你喜欢新的搜索页空状态
 */
public interface RecommendService {
    /**
     * The body field carries an already encrypted request string, and keyType is sent beside it as
     * its own field.
     */
    @FormUrlEncoded
    @POST("https://follow.nimo.tv/oversea/nimo/api/v1/follow/anchor/recommendForSearchNoContent")
    Observable<SearchRecommendUserBean>  recommendForSearchNoContent(@Field("body") String recommendRequest, @Field("languageId") String languageId, @Field("keyType") int keyType);
}
