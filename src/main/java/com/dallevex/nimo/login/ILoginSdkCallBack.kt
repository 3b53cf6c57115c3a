/*
 * Defines how LoginSdk reports login success, login errors and logout to the listeners registered
 * with it.
 */
package com.dallevex.nimo.login

interface ILoginSdkCallBack {

    fun onLoginSuccess3(type: Int, isAutoLoging: Boolean)

    fun onLoginError(err: Int, msg: String?)

    fun logout()

}
