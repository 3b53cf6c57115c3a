/*
 * Retrofit interface that posts a ScoreMappingUpRequest as the request body to the recommend
 * mapping endpoint and returns an Observable of a BaseBean holding a Boolean.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.home.request.ScoreMappingUpRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 关联关系上报接口
 */
public interface ScoreMappingUpService {
    @POST("https://recommend.live.example/oversea/live/api/v1/recommend/mappingup")
    Observable<BaseBean<Boolean>> upScoreMapping(@Body ScoreMappingUpRequest scoreMappingUpRequest);
}
