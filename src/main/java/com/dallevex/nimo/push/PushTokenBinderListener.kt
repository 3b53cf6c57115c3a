/*
 * Receives the result of a bind together with the bind types it was made for.
 */
package com.dallevex.nimo.push

interface PushTokenBinderListener {
    fun onBindResult(pushType:Int, success: Boolean, code:Int, token:String?, message:String?, bindTypeList:ArrayList<Int>)
}
