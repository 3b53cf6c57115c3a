/*
 * Receives each registration result with a code, token and message.
 */
package com.dallevex.nimo.push

interface PushTokenRegisterListener {
    fun onRegisterResult(pushType:Int, code:Int, token:String, message:String)
}
