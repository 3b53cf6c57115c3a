package com.dallevex.nimo.payments.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dallevex.nimo.common.webview.WebBrowserActivity

/**
 * The coin dealers' page: the web page at the given url, in the app's browser screen.
 */
class CoinDealerActivity : WebBrowserActivity() {

    companion object {
        fun start(context: Context?, url: String?, title: String?) {
            if (context == null) return
            val intent = Intent(context, CoinDealerActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
