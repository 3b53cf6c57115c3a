/*
 * Declares two calls on the WUP servant "nimojavaui", named by @WupFunc. Each sends a request bean
 * as the body and emits a LiveVideoListView as an Observable.
 */
package com.dallevex.nimo.repository.videos.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.TagVideoReq;
import com.calnorel.wup.nimo_buss.TrendingVideoReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 接口 API
 */

@NSApi(WupProtocol.class)
@WupServant("nimojavaui")
public interface VideoServiceJavaNs {

    @WupFunc("tagVideoList")
    Observable<LiveVideoListView> tagVideoList(@Body TagVideoReq request);

    @WupFunc("trendingVideoList")
    Observable<LiveVideoListView> trendingVideoList(@Body TrendingVideoReq request);
}
