package com.dallevex.nimo.im.api.info

/*
 * Desc: the live room a message opens
 */
class ImJumpLiveroomInfo(
    var anchorId: Long = 0,
    var roomId: Long = 0,
    var template_type: Int = 0,
    var webview: String? = null,
    var from: String? = null
)
