package com.dallevex.nimo.im.bean

import com.duowan.NimoStreamer.MsgSession

/**
 * The message center's session: the pages name the sessions that MsgCenterNotifyManager hands on
 * (MsgSession) under this name.
 */
typealias SessionDetailInfoModel = MsgSession
