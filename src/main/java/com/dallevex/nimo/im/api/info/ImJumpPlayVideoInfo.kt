package com.dallevex.nimo.im.api.info

import android.content.Context

/*
 * Desc: the video a message opens, with the comment to show
 */
class ImJumpPlayVideoInfo(
    val context: Context?,
    val videoAddress: String?,
    val resourceId: String?,
    val title: String?,
    val businessType: Int,
    val from: String?,
    val infoTabIndex: Int,
    val commentId: String?,
    val replyCommentId: String?
)
