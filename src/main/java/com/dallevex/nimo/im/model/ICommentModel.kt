package com.dallevex.nimo.im.model

import io.reactivex.Observable

/**
 * Callers get an untyped Observable; CommentModelImpl narrows it to NimoAddCommentRsp.
 */
interface ICommentModel {
    /**
     * 评论
     */
    fun addComment2(topicId: String, replyCommentId: String, content: String, commentType: Int): Observable<*>

}
