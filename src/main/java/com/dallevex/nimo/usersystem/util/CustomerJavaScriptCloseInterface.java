/*
 * Lets JavaScript in a WebView finish the Activity given at construction by calling finishWebView.
 */
package com.dallevex.nimo.usersystem.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class CustomerJavaScriptCloseInterface {

    public final static String INTERFACE_NAME = "appWebViewFinish";

    private Activity activity;

    public CustomerJavaScriptCloseInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void finishWebView() {
        if (activity == null) {
            return;
        }
        activity.finish();
        // Dropping the reference makes any later call return early instead of finishing again, and
        // stops holding the finished Activity.
        activity = null;
    }
}
