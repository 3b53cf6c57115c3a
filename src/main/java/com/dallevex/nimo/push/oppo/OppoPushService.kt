/*
 * Plugs the OPPO HeytapPushManager SDK into the app's generic PushService. It supplies a converter
 * factory and performs SDK initialization and registration. register() ensures that
 * initAndRegister runs on the main thread, posting to a main-looper Handler when it is called from
 * another thread. The SDK answers through an ICallBackResultService: onRegister reports success or
 * failure on channel 4 to the caller's RegisterResultCallback, onError is only logged, and the
 * other callbacks do nothing.
 */
package com.dallevex.nimo.push.oppo

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.heytap.msp.push.mode.DataMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.PushService
import com.dallevex.nimo.push.RegisterResultCallback
import com.dallevex.nimo.push.model.PushConstant
import com.dallevex.nimo.utils.LogUtil

class OppoPushService : PushService<DataMessage>() {
    /**
     * Each create() call returns a new OppoMessageConverter, so instances are not shared.
     */
    override fun createConverterFactory(): PushMessageConverter.Factory<DataMessage> {
        return object : PushMessageConverter.Factory<DataMessage> {
            override fun create(): PushMessageConverter<DataMessage> {
                return OppoMessageConverter()
            }
        }
    }

    override fun register(context: Context, resultCallback: RegisterResultCallback) {
        // Registration always runs on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initAndRegister(context, resultCallback)
        } else {
            Handler(Looper.getMainLooper()).post {
                initAndRegister(context, resultCallback)
            }
        }
    }

    companion object {

        private fun initAndRegister(
            context: Context?,
            callback: RegisterResultCallback
        ) {
            // init runs before register on every call, so each repeated register() also
            // initializes again.
            HeytapPushManager.init(context, true)
            HeytapPushManager.register(
                context,
                PushConstant.pushConfigValueFour,
                PushConstant.pushConfigValueFive,
                object : ICallBackResultService {
                    override fun onRegister(responseCode: Int, registerId: String?) {
                        // Success needs both a zero code and a non-empty id; for example, code 0
                        // with a null or empty registerId is reported as a failure.
                        if (responseCode == 0 && !registerId.isNullOrEmpty()) {
                            callback.onRegisterSuccess(4, registerId)
                        } else {
                            callback.onRegisterFailed(
                                4,
                                "register failed code: $responseCode or token is empty"
                            )
                        }
                    }

                    override fun onUnRegister(responseCode: Int) {

                    }

                    override fun onGetPushStatus(responseCode: Int, status: Int) {

                    }

                    override fun onGetNotificationStatus(responseCode: Int, status: Int) {

                    }

                    override fun onSetPushTime(responseCode: Int, pushTime: String?) {

                    }

                    // Errors reach only the log; the RegisterResultCallback is not notified from
                    // here.
                    override fun onError(errorCode: Int, message: String?) {
                        LogUtil.debug("push_log", "on error: ${message ?: " error"}")
                    }
                })
        }
    }
}
