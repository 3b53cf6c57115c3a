/*
 * Registers with HMS by fetching a token on the calling thread, so register does not return until
 * getToken does. It also supplies a factory for HuaweiMessageConverter.
 */
package com.dallevex.nimo.push.huawei

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.RemoteMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.PushService
import com.dallevex.nimo.push.RegisterResultCallback
import com.dallevex.nimo.push.model.PushConstant

class HuaweiPushService : PushService<RemoteMessage>() {

    override fun register(context: Context, resultCallback: RegisterResultCallback) {
        // Any exception from getToken is reported as a failure with code 2 rather than thrown.
        try {
            val token = HmsInstanceId.getInstance(context).getToken(PushConstant.HUAWEI_APP_ID, "HCM")
            // An empty token is treated like a null one and reported as a failure.
            if (!token.isNullOrEmpty()) {
                resultCallback.onRegisterSuccess(2, token)
            } else {
                resultCallback.onRegisterFailed(2, "token is null or empty}")
            }
        } catch (e: Exception) {
            resultCallback.onRegisterFailed(2, "exception occur: ${e.message}")
        }
    }

    /**
     * Each create call returns a new converter.
     */
    override fun createConverterFactory(): PushMessageConverter.Factory<RemoteMessage> {
        return object : PushMessageConverter.Factory<RemoteMessage> {
            override fun create(): PushMessageConverter<RemoteMessage> {
                return HuaweiMessageConverter()
            }
        }
    }
}
