/*
 * Registers with Firebase and reports the outcome through RegisterResultCallback. It also supplies
 * a factory that builds FirebaseMessageConverter instances. Token retrieval is asynchronous:
 * register returns at once, and the callback fires later from the task listener.
 */
package com.dallevex.nimo.push.firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.PushService
import com.dallevex.nimo.push.RegisterResultCallback

class FirebasePushService : PushService<RemoteMessage>() {

    override fun register(context: Context, resultCallback: RegisterResultCallback) {
        // Only exceptions thrown while starting the token request are caught here. Failures of the
        // task itself arrive through handleTokenResult.
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                handleTokenResult(resultCallback, task)
            }
        } catch (e: Exception) {
            resultCallback.onRegisterFailed(1, "exception occur: ${e.message}")
        }
    }

    companion object {
        /**
         * A successful task with a null or empty token counts as a failure: a null result becomes
         * "" and reports "token is empty". A failed task reports its exception message, or "" if
         * there is none.
         */
        private fun handleTokenResult(callback: RegisterResultCallback, task: Task<*>) {
            if (task.isSuccessful) {
                val token = (task.result as String?).orEmpty()
                if (token.isNotEmpty()) {
                    callback.onRegisterSuccess(1, token)
                } else {
                    callback.onRegisterFailed(1, "token is empty")
                }
            } else {
                callback.onRegisterFailed(1, task.exception?.message.orEmpty())
            }
        }
    }

    /**
     * Each create call returns a new converter.
     */
    override fun createConverterFactory(): PushMessageConverter.Factory<RemoteMessage> {
        return object : PushMessageConverter.Factory<RemoteMessage> {
            override fun create(): PushMessageConverter<RemoteMessage> {
                return FirebaseMessageConverter()
            }
        }
    }
}
