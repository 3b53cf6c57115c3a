/*
 * Reports whether registering a push type produced a token.
 */
package com.dallevex.nimo.push

interface RegisterResultCallback {
    fun onRegisterSuccess(pushType: Int, token: String)
    fun onRegisterFailed(pushType: Int, msg: String)
}
