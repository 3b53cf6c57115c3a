/*
 * Receives the UserInfo each time the implementer is told that user information changed.
 */
package com.dallevex.nimo.login.manager

import com.dallevex.nimo.login.server.bean.UserInfo

interface IUserInfoChangListener {
    fun onUserInfoChanged(userInfo: UserInfo)
}
