/*
 * Push service for the NS channel, which Push registers as type 5. Registration, unbinding and
 * server binding do nothing, and its converter factory builds an NsMessageConverter.
 */
package com.dallevex.nimo.push

import android.content.Context

class NSPushService : PushService<PushContent>() {

    override fun register(context: Context, resultCallback: RegisterResultCallback) {

    }

    override fun unbind() {

    }

    override fun bindToServer(
        pushType: Int,
        token: String,
        bindTypeList: ArrayList<Int>,
        binderResultListener: PushTokenBinderListener?
    ) {
    }

    override fun createConverterFactory() = object : PushMessageConverter.Factory<PushContent> {
        override fun create() = NsMessageConverter()
    }
}
