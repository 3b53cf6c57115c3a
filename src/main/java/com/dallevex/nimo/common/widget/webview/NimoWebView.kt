/*
 * Extends HYWebView with blocked file-URL cross access, an optional preloader and touch handling
 * that can keep the parent from taking gestures. Each constructor first passes the context through
 * applyBrandContext, then runs initSettings, then setListener, which installs the default web
 * client, chrome client and load listener. DefaultWebViewClient reads the preloader back through
 * getIPreLoader, and onPageFinished hands each finished URL to it. setOverScrollMode swallows an
 * exception only when its stack trace matches a known WebView provider load failure.
 */
package com.dallevex.nimo.common.widget.webview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import com.dallevex.hybrid.webview.HYWebView
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import java.util.Locale

open class NimoWebView : HYWebView {
    /**
     * Null until setIPreLoader is called; while null, onPageFinished adds nothing and
     * DefaultWebViewClient uses the base client's answer.
     */
    private var preLoader: IPreLoader? = null
    /**
     * When true, onTouchEvent makes the parent stop intercepting while this view consumes down or
     * move events.
     */
    var disallowParentInterceptWhenTouch = false

    constructor(context: Context) : super(applyBrandContext(context)) {
        initSettings()
        setListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(applyBrandContext(context), attrs) {
        initSettings()
        setListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(applyBrandContext(context), attrs, defStyle) {
        initSettings()
        setListener()
    }

    fun getIPreLoader(): IPreLoader? {
        return preLoader
    }

    fun setIPreLoader(preLoader: IPreLoader) {
        this.preLoader = preLoader
    }

    private fun initSettings() {
        // webview 中 file 页面不可访问其他 file 文件或跨域内容
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
    }

    private val defaultWebViewLoadListener by lazy { BaseLoadListenerImpl() }
    /**
     * Holds a reference to this view so the client can reach the preloader at request time.
     */
    private val defaultWebViewClient by lazy { DefaultWebViewClient(this) }
    private val defaultICompactWebChromeClient by lazy { BaseCompactChromeClientImpl() }

    /**
     * 判断异常是否由 WebView 包缺失或加载失败引起
     */
    private fun isWebViewPackageException(e: Throwable): Pair<Boolean, String> {

        // Prefers the cause's text, so a wrapped exception reports its underlying error.
        val errorCause = if (e.cause == null) {
            e.toString()
        } else {
            e.cause.toString()
        }
        // The full stack trace includes the cause chain, so a marker is found even when it sits in
        // a nested cause.
        val errorMsg = Log.getStackTraceString(e)
        if (errorMsg.contains("android.content.pm.PackageManager\$NameNotFoundException")
                || errorMsg.contains("java.lang.RuntimeException: Cannot load WebView")
                || errorMsg.contains("android.webkit.WebViewFactory\$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")
                || errorMsg.contains("Failed to verify WebView provider, version code is lower than expected")
                || errorMsg.contains("java.lang.reflect.InvocationTargetException")) {
            LogUtil.errorFormat(TAG, "isWebViewPackageException", e)
            // The first flag tells the caller to swallow the error; the second is a message built
            // from errorCause.
            return Pair(true, "WebView load failed, $errorCause")
        }
        return Pair(false, errorCause)
    }

    private fun setListener() {
        setCompactWebViewClient(defaultWebViewClient)
        setCompactWebChromeClient(defaultICompactWebChromeClient)
        setLoadListener(defaultWebViewLoadListener)
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        preLoader?.load(url)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With the flag off this matches the base view. With it on, only consumed events touch the
        // parent: DOWN and MOVE lock interception out, and any other action such as UP or CANCEL
        // hands it back.
        return if (!disallowParentInterceptWhenTouch) {
            super.onTouchEvent(event)
        } else if (super.onTouchEvent(event)) {
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                parent.requestDisallowInterceptTouchEvent(true)
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            true
        } else {
            false
        }
    }

    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Throwable) {
            // Non-matching failures are rethrown unchanged; matching ones are printed, and the
            // overscroll mode stays unchanged.
            if (isWebViewPackageException(e).first) {
                e.printStackTrace()
            } else {
                throw e
            }
        }
    }

    companion object {
        private val TAG = NimoWebView::class.java.simpleName

        private fun applyBrandContext(context: Context): Context {
            var ctx = context
            // Only on API 21 and 22 can the context be replaced. A device keeps the original
            // context when its brand is in the stored list; every other device on these versions
            // gets a new one.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                val whiteBrands = SharedPreferenceManager.getString("web_preference", "lollipop_web_brand_white_list", "")
                var inBrands = false
                if (!TextUtils.isEmpty(whiteBrands)) {
                    // A substring check on the stored string, so the lowercased brand can match
                    // anywhere in it. An empty list leaves inBrands false.
                    inBrands = whiteBrands.contains(Build.BRAND.toLowerCase(Locale.getDefault()))
                }
                if (!inBrands) {
                    // The WebView is then built on a context created from an empty Configuration,
                    // not on the one passed in.
                    ctx = context.createConfigurationContext(Configuration())
                }
            }
            return ctx
        }
    }

}
