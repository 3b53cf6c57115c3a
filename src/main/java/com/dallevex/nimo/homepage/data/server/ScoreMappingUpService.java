/*
 * Posts a ScoreMappingUpRequest to the recommend mappingup endpoint and receives a BaseBean
 * wrapping a single Boolean result.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.homepage.data.request.ScoreMappingUpRequest;
import com.dallevex.nimo.libpayment.server.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScoreMappingUpService {

    @POST("https://suggest.backend.example/oversea/app/api/v1" + "/recommend/mappingup")
    Observable<BaseBean<Boolean>> upScoreMapping(@Body ScoreMappingUpRequest request);
}
