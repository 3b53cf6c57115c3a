/*
 * Defines the callbacks a registration screen receives. Errors are split into general, register
 * and send-code. Code delivery to mobile or email and verification each pass back sessionData.
 */
package com.dallevex.nimo.account.ui.view

interface IRegisterView {
    fun onError(errorCode: Int, msg: String?)

    fun onRegisterError(errorCode: Int, msg: String?)

    fun showMessage(msg: String)

    fun hideProgress()

    fun onRegisterSuccess()

    /**
     * deliverType tells the receiver which delivery channel failed.
     */
    fun onSendCodeError(errorCode: Int, msg: String?, deliverType: Int)

    fun onCodeSentToMobile(sessionData: String)

    fun onCodeSentToEmail(sessionData: String)

    fun onVerifySuccess(sessionData: String)
}
