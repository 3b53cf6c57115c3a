/*
 * Acts as a short-lived trampoline for a home-screen shortcut. onCreate parses the JSON in the
 * "data" extra into a ShortcutBean, hands it to openUrlPage and then finishes, so the activity
 * never stays on screen. openUrlPage picks the route by whether the app is in the background. If
 * it is, the app restarts at the splash screen with an inner_browser deep link that wraps the
 * encoded url; otherwise the web browser page opens directly with the raw url and title.
 */
package com.dallevex.nimo.common.shortcut

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.GsonBuilder
import com.dallevex.nimo.entity.common.ShortcutBean
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.LogUtil
import java.net.URLEncoder

class ShortcutClickActivity : Activity() {
    companion object {
        private const val TAG = "ShortcutClickActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra makes Gson return null, so no page is opened and the activity still
        // finishes.
        val dataIntent = intent?.getStringExtra("data")
        val shortcutBean = GsonBuilder()
            .create()
            .fromJson(dataIntent, ShortcutBean::class.java)

        LogUtil.info(TAG, "received shortcutBean: ${shortcutBean ?: "data empty"}")
        shortcutBean?.let {
            openUrlPage(it)
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtil.info(TAG, "onNewIntent")
    }

    private fun openUrlPage(shortcutBean: ShortcutBean) {
        val isInBackground = MultiProcessDataSource.isBackground()

        LogUtil.info(TAG, "openUrlPage: shortcutBean=$shortcutBean")

        val url = try {
            URLEncoder.encode(shortcutBean.url, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            shortcutBean.url
        }

        val target = "nimotv://huya.calnorel.com/inner_browser?url=$url"

        LogUtil.info(TAG, "isInBackground=$isInBackground , url=$target")
        if (isInBackground) {
            // NEW_TASK together with CLEAR_TOP starts the splash in a task and drops any
            // activities stacked above an existing splash instance. The splash gets the deep link
            // under "action" with message type "6".
            PageFly.startPageWithExtrasAndFlags(
                AppProvider.getContext(),
                "com.dallevex.nimo.homepage.ui.activity.SplashActivity",
                Bundle().apply {
                    putString("messagetype", "6")
                    putString("action", target)
                },
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            LogUtil.info(TAG, "fly to splash to h5: $target")
        } else {
            PageFly.startPageWithExtras(
                AppProvider.getContext(),
                "com.dallevex.nimo.common.webview.WebBrowserActivity",
                Bundle().apply {
                    // This path passes the raw, unencoded url, because it goes into a Bundle
                    // rather than a query string.
                    putString("url", shortcutBean.url)
                    putString("title", shortcutBean.title)
                })
            LogUtil.info(TAG, "fly to h5: ${shortcutBean.url}")
        }
    }
}
