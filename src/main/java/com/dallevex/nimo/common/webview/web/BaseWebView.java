/*
 * WebView subclass whose every constructor, after the matching superclass constructor, passes its
 * context to WebViewResourceUtil.loadResources.
 */
package com.dallevex.nimo.common.webview.web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.dallevex.nimo.commons.views.WebViewResourceUtil;

public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors funnel here, so resource loading happens once per instance whichever
     * constructor a layout inflater or caller uses.
     */
    private void init(Context context) {
        WebViewResourceUtil.loadResources(context);
    }
}
