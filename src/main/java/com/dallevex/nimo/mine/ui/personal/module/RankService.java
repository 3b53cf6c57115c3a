/*
 * Retrofit endpoint that POSTs a RankRequest as the JSON body to a fixed absolute rank URL and
 * emits the decoded RankBean as an RxJava Observable.
 */
package com.dallevex.nimo.mine.ui.personal.module;

import com.dallevex.nimo.component.rank.repository.bean.RankBean;
import com.dallevex.nimo.repository.rank.request.RankRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RankService {
    @POST("https://rank.service.example/v2/consume/rank")
    Observable<RankBean> rank(@Body RankRequest request);
}
