/*
 * A WebView subclass that adds no behaviour; its constructors forward to WebView so it can be
 * created in code or inflated from layout XML.
 */
package com.duowan.live.anchor.uploadvideo.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class VideoEditorSysWebView : WebView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
