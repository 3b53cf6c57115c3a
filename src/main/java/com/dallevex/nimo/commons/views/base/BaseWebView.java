/*
 * WebView base whose every constructor, once the WebView constructor has returned, hands the same
 * context to WebViewResourceUtil.loadResources, so subclasses such as NimoWebView get that call
 * before their own constructor bodies run.
 */
package com.dallevex.nimo.commons.views.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.dallevex.nimo.commons.views.WebViewResourceUtil;

public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        initResources(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    /**
     * WebView itself offers this four-argument constructor only from API 21.
     */
    @TargetApi(21)
    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initResources(context);
    }

    private void initResources(Context context) {
        WebViewResourceUtil.loadResources(context);
    }

}
