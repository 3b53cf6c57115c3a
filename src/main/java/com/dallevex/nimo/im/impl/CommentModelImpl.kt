/*
 * Builds a NimoAddCommentReq from the caller's topic, reply target, text and type, adds the shared
 * base parameters and the current uid, and sends it through the comment service obtained from NS.
 * The text is wrapped in a VideoCommentContent inside a NimoCommentContent before it is attached.
 */
package com.dallevex.nimo.im.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.im.model.ICommentModel
import com.dallevex.nimo.im.services.CommentServiceNs
import com.calnorel.wup.nimo_buss.NimoAddCommentReq
import com.calnorel.wup.nimo_buss.NimoAddCommentRsp
import com.calnorel.wup.nimo_buss.NimoCommentContent
import com.calnorel.wup.nimo_buss.VideoCommentContent

import huya.com.network.manager.NetworkCoreManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommentModelImpl : ICommentModel {
    override fun addComment2(topicId: String, replyCommentId: String, content: String, commentType: Int): Observable<NimoAddCommentRsp> {
        val req = NimoAddCommentReq()
        req.baseParam = NetworkCoreManager.getInstance().baseParam
        val userId = NetworkCoreManager.getInstance().userId
        // When NetworkCoreManager has no user id, the author id is sent as the string "-1" instead
        // of failing.
        req.sAuthorId = (userId?.lUid ?: -1).toString()
        req.sTopicId = topicId
        req.commentType = commentType
        req.sReplyCommentId = replyCommentId
        var nimoContent = NimoCommentContent()
        val videoComment = VideoCommentContent()
        videoComment.sContent = content
        nimoContent.vContent = videoComment
        // The same commentType is written both on the request and on the content wrapper, so both
        // carry the caller's value.
        nimoContent.iType = commentType
        req.content = nimoContent
        // The request subscribes on Schedulers.io(), and results and errors arrive on the Android
        // main thread.
        return NS.get(CommentServiceNs::class.java)
                .addComment(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
