package com.dallevex.nimo.im.api.info

/*
 * Desc: a follow asked from the message center
 */
class ImFollowInfo
