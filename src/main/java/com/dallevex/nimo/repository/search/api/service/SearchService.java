/*
 * Declares the Retrofit endpoints for search. The POST methods send a SearchBaseRequest as the
 * JSON body. The GET methods on the static host send their inputs as short query keys. Each method
 * returns an Observable, so no request is sent until something subscribes.
 */
package com.dallevex.nimo.repository.search.api.service;

import com.dallevex.nimo.repository.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.repository.search.bean.SearchBean;
import com.dallevex.nimo.repository.search.bean.SearchHotBean;
import com.dallevex.nimo.repository.search.bean.SearchManagerUserBean;

import huya.com.network.base.request.RequestTag;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface SearchService {

    /**
     * searchType is substituted into the {searchType} path segment, so one method serves every
     * search category.
     */
    @POST("https://sail-api.streamhub.example/v3/search/{searchType}")
    Observable<SearchBean> search(@Body SearchBaseRequest request, @Path("searchType") String searchType);

    @POST("https://sail-api.streamhub.example/search/user")
    Observable<SearchManagerUserBean> searchUser(@Body SearchBaseRequest request);

    @POST("https://sail-api.streamhub.example/search/hot")
    Observable<SearchHotBean> searchHot(@Body SearchBaseRequest request);

    /**
     * Only the region is sent, as query key "cl".
     */
    @GET("https://sail-api-static.streamhub.example/v2/search/hot")
    Observable<SearchHotBean> searchHotNew(@Query("cl") String region);

    @GET("https://sail-api-static.streamhub.example/v4/search/all")
    Observable<SearchBean> searchAllNew(@Query("cl") String region, @Query("al") String languageId, @Query("at") int udbUserId, @Query("cc") String countryCode,@Query("sw") String keyWord , @Query("nt") int netType,@Tag RequestTag tag);

}
