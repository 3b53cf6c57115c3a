/*
 * Holds one loaded page: the session with its messages, plus whether more messages remain beyond
 * it.
 */
package com.dallevex.nimo.im.db.query

import com.duowan.NimoStreamer.MsgSession

/**
 * 分页数据查询结果
 */
class MsgDataPageResult {
    var session: MsgSession?   = null
    var hasMore: Boolean        = false
}
