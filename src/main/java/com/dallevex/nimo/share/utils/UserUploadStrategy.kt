/*
 * Supplies the share text for user-uploaded videos by passing the anchor id to
 * ABShareContentHelper's shared instance.
 */
package com.dallevex.nimo.share.utils

/**
 * 用户上传视频相关逻辑
 */
class UserUploadStrategy : ShareStrategy {
    override fun getShareContent(anchorId: Long): String {
        return ABShareContentHelper.instance.getUserUploadVideoShareContent(anchorId)
    }
}
