/*
 * Reacts to a WebView renderer process that has gone away, either crashed or killed by the system,
 * when the AB switch enables it. Both cases are logged differently but get the same recovery. If
 * the WebView's context is an Activity, that Activity is finished and a toast is shown. Otherwise
 * the WebView is cleared, detached and destroyed. Once both gates pass, it reports the event as
 * handled.
 */
package com.dallevex.nimo.websdk

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import com.dallevex.hybrid.webview.core.IRenderProcessGoneHandler
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil

class NimoRenderProcessGoneDetail : IRenderProcessGoneHandler {
    override fun onRenderProcessGone(
        webView: WebView?,
        renderProcessGoneDetail: RenderProcessGoneDetail
    ): Boolean {
        // When the AB switch is off, false is returned and nothing is touched.
        if (!ABTestManager.getInstance().isWebviewRenderProcessGoneOverride){
            return false
        }
        // RenderProcessGoneDetail.didCrash needs API 26 (O), so older devices return false before
        // calling it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        // Web内核的渲染进程奔溃
        if (!renderProcessGoneDetail.didCrash()) {
            // 由于某种原因（比如oom，被系统kill了）
            // 主进程不会crash，这种情况是正常的
            LogUtil.error(
                TAG,
                "System killed the WebView rendering process to reclaim memory. Recreating..."
            )
        } else {
            LogUtil.error(TAG, "The WebView rendering process crashed!")
        }
        // true is returned even when webView is null or a cleanup step throws.
        try {
            if (webView != null) {
                val context = webView.context
                // 如果webview的context是activity，直接finish
                if (context is Activity) {
                    LogUtil.error(TAG, "WebView crash, finish activity")
                    (webView.context as Activity).finish()
                    ToastUtil.showShortText("System WebView error, try again or Restart App")
                } else {
                    // 如果webview只是一个普通的子view，移除当前的webview即可
                    webView.webChromeClient = null
                    // With false, only the in-memory cache is cleared, not files on disk.
                    webView.clearCache(false)
                    webView.clearHistory()
                    webView.clearFormData()
                    // The view is removed from its parent before destroy, since WebView.destroy
                    // expects it to be out of the view hierarchy.
                    if (webView.parent != null) {
                        (webView.parent as ViewGroup).removeView(webView)
                    }
                    webView.destroy()
                }
            }
        } catch (throwable: Throwable) {
            throwable.fillInStackTrace()
        }
        return true
    }

    companion object {
        private const val TAG = "NimoRenderProcessGoneDetail"
    }
}
