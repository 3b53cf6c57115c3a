/*
 * Supplies the two bridge calls used in preload mode, each tagged with the URI that JsBridgePlugin
 * maps to it by reflection. get_user_info passes the callback name from the query, with the
 * manager, to JsNativeCallManager. get-bridge-token is exempt from token checks and writes the
 * session id into the page by evaluating a JavaScript call.
 */
package com.dallevex.nimo.common.webview.web.plugin.JsBridge;

import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApi;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiGreenChannel;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiParam;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiVersion;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;

public class JsApiPreLoadImpl {
    /**
     * Raw weak reference, so each use casts the result to WebViewManager.
     */
    private WeakReference managerRef;
    private String pendingCallback;
    private String tokenCallbackName;

    public JsApiPreLoadImpl(WebViewManager webViewManager) {
        managerRef = new WeakReference(webViewManager);
        // The JavaScript function name comes from dynamic config, falling back to
        // onNimoBridgeToken.
        tokenCallbackName = DynamicConfigManager.getInstance().getString("jsBridgeTokenCallbackName",
                "onNimoBridgeToken");
    }

    public void release() {
        if (managerRef != null) {
            managerRef.clear();
            managerRef = null;
        }
    }

    /***
     * nimo://huya.calnorel.com/get_user_info?callback=...
     */
    @JsApi("nimo://huya.calnorel.com/get_user_info")
    @JsApiVersion()
    public void appGetUserInfo(@JsApiParam("callback") String callback) {
        WebViewManager webViewManager = (WebViewManager) managerRef.get();
        if (webViewManager == null) {
            return;
        }

        LogUtil.debugFormat("WebViewUtils","JsApiIml %s,Current WebViewManager %s",this,webViewManager);

        pendingCallback = callback;
        // An empty or missing callback stores the value but makes no call.
        if (!TextUtils.isEmpty(pendingCallback)) {
            JsNativeCallManager.getInstance().setH5UserId(pendingCallback);
            JsNativeCallManager.getInstance().getH5UserInfo(webViewManager);
        }
    }

    @JsApi("nimo://huya.calnorel.com/get-bridge-token")
    @JsApiGreenChannel
    @JsApiVersion()
    public void getBridgeToken() {
        WebViewManager webViewManager = (WebViewManager) managerRef.get();
        if (webViewManager == null) {
            return;
        }

        // With the default name and session id abc this gives javascript:onNimoBridgeToken('abc').
        String token = "javascript:" + tokenCallbackName + "('" + JsBridgeManager.getInstance().getSessionId() + "')";
        webViewManager.evaluateJs(token);
    }
}
