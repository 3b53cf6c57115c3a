/*
 * Bridge object exposed to a WebView's JavaScript, through which a page can close the hosting
 * Activity.
 */
package com.dallevex.nimogameassist.bean.customer;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class CustomerJavaScriptCloseInterface {

    public static final String FINISH_WEB_VIEW = "appWebViewFinish";
    private Activity activity;

    public CustomerJavaScriptCloseInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the first call finishes the Activity. The reference is then dropped, so repeat calls do
     * nothing and the bridge no longer holds the Activity.
     */
    @JavascriptInterface
    public void finishWebView(){
        if (activity!=null){
            activity.finish();
            activity = null;
        }
    }
}
