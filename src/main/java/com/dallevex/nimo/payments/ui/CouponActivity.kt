package com.dallevex.nimo.payments.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.commons.base.BaseActivityKt

/**
 * The coupon page: shows the coupon web page and hands the package the user picks back to the
 * screen that opened it ("pkgInfo" in the result); closing the page returns no package.
 */
class CouponActivity : BaseActivityKt() {

    companion object {
        fun start(fragment: Fragment, url: String?, requestCode: Int) {
            val activity = fragment.activity ?: return
            val intent = Intent(activity, CouponActivity::class.java)
            intent.putExtra("url", url)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    private var webFragment: WebViewFragment? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun initView() {
        val fragment = WebViewFragment.newInstanceHideBackground(intent.getStringExtra("url"), true, 0)
        webFragment = fragment
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    override fun onStart() {
        super.onStart()
        // The page's web view and its manager exist once the fragment's view is created.
        webFragment?.webViewManager?.registerPlugin("CouponCallBack", object : CouponCallBack {
            override fun useCoupon(pkgInfo: String?) {
                setResult(Activity.RESULT_OK, Intent().putExtra("pkgInfo", pkgInfo))
                finish()
            }

            override fun onCouponClose() {
                finish()
            }
        })
    }
}
