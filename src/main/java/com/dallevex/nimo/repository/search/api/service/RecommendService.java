/*
 * Declares the Retrofit endpoint for recommended anchors, which is called when a search returns no
 * content. It sends an encrypted body, a language id and the key type as form fields, and emits a
 * SearchRecommendUserBean.
 */
package com.dallevex.nimo.repository.search.api.service;

import com.dallevex.nimo.repository.search.bean.SearchRecommendUserBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RecommendService {

    @FormUrlEncoded
    @POST("https://follow.streamhub.example/oversea/streamhub/api/v1/follow/anchor/recommendForSearchNoContent")
    Observable<SearchRecommendUserBean> recommendForSearchNoContent(@Field("body") String body,
                                                                    @Field("languageId") String languageId,
                                                                    @Field("keyType") int keyType);
}
