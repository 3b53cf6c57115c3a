/*
 * Launches NimoMiniAppActivity with title, rnmodule and MiniAppInfo extras under the keys that
 * activity reads. From an Activity it starts for a result with request code 1024. From any other
 * context it adds FLAG_ACTIVITY_NEW_TASK first.
 */
package com.dallevex.nimo.react.miniapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dallevex.oak.miniapp.MiniAppInfo

object NimoMiniAppRouter {

    const val EXTRA_MINI_APP_INFO = "nimo_mini_app_info"

    const val SUBSCRIBERS_KEY = "subscribers"

    @JvmStatic
    @JvmOverloads
    fun start(context: Context, title: String?, miniAppInfo: MiniAppInfo?, rnModule: String? = "") {
        val intent = Intent(context, NimoMiniAppActivity::class.java)

        intent.putExtra("title", title)
        intent.putExtra("rnmodule", rnModule)
        intent.putExtra(EXTRA_MINI_APP_INFO, miniAppInfo)

        startActivity(context, intent)
    }

    @Synchronized
    private fun startActivity(context: Context, intent: Intent) {
        if (context is Activity) {
            context.startActivityForResult(intent, 1024)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
