/*
 * Single-method callback that receives the clicked PushMessage.
 */
package com.dallevex.nimo.push

interface PushClickListener {
    fun onPushClick(pushMessage: PushMessage)
}
