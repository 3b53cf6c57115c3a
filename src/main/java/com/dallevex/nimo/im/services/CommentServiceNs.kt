/*
 * Declares one RxJava call that sends a NimoAddCommentReq as the body to the addVideoComment
 * function of the nimojavaui servant and emits a NimoAddCommentRsp.
 */
package com.dallevex.nimo.im.services

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.NimoAddCommentReq
import com.calnorel.wup.nimo_buss.NimoAddCommentRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface CommentServiceNs {

    @WupFunc("addVideoComment")
    fun addComment(@Body tReq: NimoAddCommentReq): Observable<NimoAddCommentRsp>

}
