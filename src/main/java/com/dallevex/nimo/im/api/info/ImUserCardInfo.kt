package com.dallevex.nimo.im.api.info

import android.content.Context

/*
 * Desc: the user whose card a message opens
 */
class ImUserCardInfo(val context: Context?, val udbUserId: Long, val from: String?)
