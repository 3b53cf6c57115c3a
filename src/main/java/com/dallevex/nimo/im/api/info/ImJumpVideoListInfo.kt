package com.dallevex.nimo.im.api.info

import android.content.Context

/*
 * Desc: opens the user's video list
 */
class ImJumpVideoListInfo(val context: Context?)
