/*
 * Requests a MiPush token and reports the outcome to a RegisterResultCallback under id 3. It also
 * supplies the factory that builds MiMessageConverter instances for incoming messages.
 */
package com.dallevex.nimo.push.xiaomi

import android.content.Context
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.PushService
import com.dallevex.nimo.push.RegisterResultCallback
import com.dallevex.nimo.push.model.PushConstant
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage

class MiPushService : PushService<MiPushMessage>() {

  companion object {

    private fun handleTokenResult(
      resultCallback: RegisterResultCallback, result: MiPushClient.TokenResult
    ) {
      // Success needs both result code 0 and a non-empty token. Code 0 with an empty token still
      // fails and is reported as "register failed with code: 0".
      if (result.resultCode == 0L && !result.token.isNullOrEmpty()) {
        resultCallback.onRegisterSuccess(3, result.token)
      } else {
        resultCallback.onRegisterFailed(
          3, "register failed with code: ${result.resultCode}"
        )
      }
    }
  }

  /**
   * Each read of this property returns a new factory, and each create() call returns a new
   * converter.
   */
  override val converterFactory: PushMessageConverter.Factory<MiPushMessage>
    get() {
      return object : PushMessageConverter.Factory<MiPushMessage> {
        override fun create(): MiMessageConverter {
          return MiMessageConverter()
        }
      }
    }

  override fun registerToken(context: Context, resultCallback: RegisterResultCallback) {
    MiPushClient.registerToken(
      AppProvider.getAppContext(), PushConstant.PUSH_ID_XIAOMI, PushConstant.PUSH_KEY_XIAOMI, null
    ) { result: MiPushClient.TokenResult ->
      handleTokenResult(resultCallback, result)
    }

  }
}
