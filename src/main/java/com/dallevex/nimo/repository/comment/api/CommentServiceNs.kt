package com.dallevex.nimo.repository.comment.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.NimoAddCommentReq
import com.calnorel.wup.nimo_buss.NimoAddCommentRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * @Description: 评论相关的API
 * @Classpath com.dallevex.nimo.repository.comment.api.CommentServiceNs
 */
@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface CommentServiceNs {

    /**
     * 发表视频评论
     */
    @WupFunc("addVideoComment")
    fun addComment(
        @Body tReq: NimoAddCommentReq
    ): Observable<NimoAddCommentRsp>

}
