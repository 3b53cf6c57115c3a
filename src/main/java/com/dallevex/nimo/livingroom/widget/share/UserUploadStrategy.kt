/*
 * Strategy for user-uploaded videos: passes the id to the helper to build the share text.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper

/**
 * 用户上传视频
 */
class UserUploadStrategy : ShareStrategy {
    override fun getShareContent(id: Long): String {
        return ABShareContentHelper.shareContent.getUserUploadShareContent(id)
    }
}
