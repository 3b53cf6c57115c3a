/*
 * Declares two remote calls on the xyzui servant: one turns a NewUserStreamerRecommendParam into
 * streamer recommendations for a new user, the other sends a BatchFollowParam to follow anchors in
 * one request. Both return non-null Observables of non-null responses, and each parameter also
 * carries Retrofit's Body annotation.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.BatchFollowParam
import com.calnorel.wup.nimo_buss.BatchFollowRequestView
import com.calnorel.wup.nimo_buss.NewUserRecommendationsRsp
import com.calnorel.wup.nimo_buss.NewUserStreamerRecommendParam

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * The NSApi protocol and WupServant name set here apply to both WupFunc methods, so moving one to
 * another servant means moving it to another interface.
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface NewUserRecommendService {
    /**
     * 用户列表接口
     */
    @WupFunc("getStreamerRecommendations4NewUser")
    fun getStreamerRecommendations4NewUser(@Body newUserStreamerRecommendParam: NewUserStreamerRecommendParam): Observable<NewUserRecommendationsRsp>

    /**
     * 关注用户接口
     */
    @WupFunc("batchFollowAnchor")
    fun batchFollowAnchor(@Body newUserStreamerRecommendParam: BatchFollowParam): Observable<BatchFollowRequestView>
}
