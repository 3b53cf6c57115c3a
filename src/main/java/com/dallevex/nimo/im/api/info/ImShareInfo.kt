package com.dallevex.nimo.im.api.info

import android.app.Activity

/*
 * Desc: a share asked from the message center: the text and link, and the share type
 */
class ImShareInfo(val activity: Activity?, val shareContent: String?, val shareLink: String?, val shareType: Int)
