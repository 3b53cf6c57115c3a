/*
 * WebViewFragment for card-style pages that registers one extra script plugin. When the page calls
 * onOpenFragment with action "01", it posts JoinFansEvent and then CloseDialogEvent through
 * EventBusManager, in that order. newInstance stores the URL and status 2 as arguments and marks
 * the URL pending with NiMoWebViewCollectorHelper.
 */
package com.dallevex.nimo.common.widget

import android.os.Bundle
import android.text.TextUtils
import com.dallevex.nimo.CloseDialogEvent
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack
import com.dallevex.nimo.event.JoinFansEvent
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper

class CardWebViewFragment : WebViewFragment() {

    companion object {

        /**
         * markPending runs on every newInstance call, whether or not the fragment is ever shown.
         */
        fun newInstance(url: String): CardWebViewFragment {
            val fragment = CardWebViewFragment()
            val data = Bundle()
            data.putString("url", url)
            data.putInt("status", 2)
            fragment.arguments = data
            NiMoWebViewCollectorHelper.markPending(url)
            return fragment
        }
    }

    /**
     * The plugin is registered under the name "OpenFragmentCallBack", after the base setup in
     * super.initViews.
     */
    override fun initViews() {
        super.initViews()

        webViewManager.registerPlugin(
            "OpenFragmentCallBack",
            object : OpenFragmentCallBack {
                override fun onOpenFragment(action: String) {
                    // Any action other than "01" does nothing.
                    if (TextUtils.equals("01", action)) {
                        //成为守护, 弹出守护弹窗
                        EventBusManager.postIfHasSubscriber(JoinFansEvent())
                        //关闭h5
                        EventBusManager.postIfHasSubscriber(CloseDialogEvent("js:1015-01"))
                    }
                }
            })
    }

}
