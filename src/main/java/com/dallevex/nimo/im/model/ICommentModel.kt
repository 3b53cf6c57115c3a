/*
 * Declares the comment operation: posting a comment and returning the server's response as an
 * Observable.
 */
package com.dallevex.nimo.im.model

import com.calnorel.wup.nimo_buss.NimoAddCommentRsp
import io.reactivex.Observable

interface ICommentModel {
    /**
     * 评论
     */
    fun addComment2(topicId: String, replyCommentId: String, content: String, commentType: Int): Observable<NimoAddCommentRsp>

}
