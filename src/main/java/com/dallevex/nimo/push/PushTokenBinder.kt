/*
 * Sends token bind and unbind requests through PushModelImpl and reports the bind result through a
 * callback.
 */
package com.dallevex.nimo.push

import com.dallevex.nimo.push.repository.model.PushModelImpl

/**
 * 负责所有操作token的操作
 * 包括绑定，解绑
 */
class PushTokenBinder {

    private val model = PushModelImpl()

    fun bindToken(pushToken: String, pushSdk: Int, bindTypeList:ArrayList<Int>, bindResult: (Boolean, Int, String)->Unit) {
        val observable = model.bindUser(pushToken, pushSdk, bindTypeList)
        // On success, passes true with the response as the code and in the message; on any error,
        // passes false and code 1.
        observable.subscribe({ response ->
            bindResult.invoke(true, response, "resp code=$response")
        }, {
            bindResult.invoke(false, 1, "bind error: ${it.message}")
        })
    }

    fun unbind() {
        model.unbindUser().subscribe()
    }

}
