/*
 * Serializable holder for a topic ID, a comment ID and a comment type, with the type defaulting to
 * -1.
 */
package com.dallevex.nimo.im.bean.comment

import java.io.Serializable

class CommentBean : Serializable {
    /**
     * 帖子ID
     */
    var topicId: String = ""

    /**
     * 评论ID
     */
    var commentId: String = ""

    /**
     * 评论类型
     */
    var commentType: Int = -1

}
