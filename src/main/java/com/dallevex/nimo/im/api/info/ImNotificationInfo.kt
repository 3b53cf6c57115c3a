package com.dallevex.nimo.im.api.info

/*
 * Desc: a message notification: its title, text, icon and the link its click opens
 */
class ImNotificationInfo(val title: String?, val body: String?, val iconUrl: String?, val actionUrl: String?)
