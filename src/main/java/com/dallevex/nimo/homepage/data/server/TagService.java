/*
 * Loads the label list for the app. gameType, language, lcId, countryCode, labelId and keyType
 * fill six path segments in that order. labelId and keyType are ints; the rest are strings, which
 * Retrofit refuses when null.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.homepage.data.request.TagRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TagService {
    @POST("https://main.backend.example/oversea/app/api/v1" + "/label/labelListForApp/{gameType}/{language}/{lcId}/{countryCode}/{labelId}/{keyType}")
    Observable<LabelDataBean> getTagList(@Body TagRequest data, @Path("gameType") String gameType, @Path("language") String language, @Path("lcId") String lcId, @Path("countryCode") String countryCode, @Path("labelId") int labelId, @Path("keyType") int keyType);
}
