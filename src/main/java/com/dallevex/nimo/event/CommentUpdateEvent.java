/*
 * Carries a comment id and its new like count, so that list items can be refreshed.
 */
package com.dallevex.nimo.event;

/**
 * 详情页评论点赞通知列表更新数据
 */
public class CommentUpdateEvent {
    public String commentId;
    public int likeCount;

    public CommentUpdateEvent(String commentId, int likeCount) {
        this.commentId = commentId;
        this.likeCount = likeCount;
    }
}
