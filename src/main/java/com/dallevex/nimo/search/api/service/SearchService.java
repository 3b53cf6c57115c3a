/*
 * Declares the Retrofit HTTP endpoints behind search: the older mixed search, whose path segment
 * picks the search type; hot search, as a POST and as a GET keyed by language id; the newer full
 * search, driven only by query parameters; and user lookup by keyword. Every method returns an
 * RxJava Observable, so no request is sent until a caller subscribes.
 */
package com.dallevex.nimo.search.api.service;

import com.dallevex.nimo.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.search.api.response.SearchBean;
import com.dallevex.nimo.search.api.response.SearchHotBean;
import com.dallevex.nimo.search.api.response.SearchManagerUserBean;

import huya.com.network.base.annotation.BusinessLog;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface SearchService {

    /**
     * 旧的混合搜索接口
     */
    @POST("https://sail-api.nimo.tv/v3/search/{searchType}")
    Observable<SearchBean> search(@Body SearchBaseRequest request, @Path("searchType") String type);

    /**
     * 热搜
     */
    @POST("https://sail-api.nimo.tv/search/hot")
    Observable<SearchHotBean> searchHot(@Body SearchBaseRequest request);

    /**
     * 热搜新接口
     *
     * @param cl 语言id
     */
    @GET("https://sail-api-static.nimo.tv/v2/search/hot")
    Observable<SearchHotBean> searchHotNew(@Query("cl") String cl);

    /**
     * 搜索新接口
     *
     * @param cl 语言id
     * @param al app语言
     * @param at 搜索类型
     * @param cc 国家code
     * @param sw 搜索词
     */
    @BusinessLog(tagName = "search")
    @GET("https://sail-api-static.nimo.tv/v4/search/all")
    Observable<SearchBean> searchAllNew(@Query("cl") String cl,
                                                 @Query("al") String al,
                                                 @Query("at") int at,
                                                 @Query("cc") String cc,
                                                 @Query("sw") String sw,
                                                 @Tag String tag   // 主要用于埋点
    );


    /**
     * 根据关键词请求搜索用户接口
     */
    @POST("https://sail-api.nimo.tv/search/user")
    Observable<SearchManagerUserBean> searchUser(@Body SearchBaseRequest request);

}
