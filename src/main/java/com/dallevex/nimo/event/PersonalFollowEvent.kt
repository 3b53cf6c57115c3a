package com.dallevex.nimo.event

import java.io.Serializable

/**
 * @Description: 个人中心关注
 */
class PersonalFollowEvent(var followerNum: Long, var followingNum: Long) : Serializable
