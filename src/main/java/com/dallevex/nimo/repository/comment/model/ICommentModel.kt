package com.dallevex.nimo.repository.comment.model

/**
 * @Description: 评论模式接口
 * @Classpath com.dallevex.nimo.repository.comment.model.ICommentModel
 */
interface ICommentModel {
}
