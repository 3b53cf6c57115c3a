/*
 * Declares the remote call that fetches a recommended background-music page. NS builds the
 * implementation from these annotations.
 */
package com.dallevex.nimo.component.music_impl.repository.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.liveconfigservant.GetBGMListReq
import com.calnorel.wup.liveconfigservant.GetBGMListRsp
import io.reactivex.Observable
import retrofit2.http.Body

/**
 * Calls go over WupProtocol to the nimoui servant, with one request body per call.
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface BGMListService {

    //推荐bgm
    @WupFunc("getBGMList")
    fun getBGMList(@Body req: GetBGMListReq): Observable<GetBGMListRsp>

}
