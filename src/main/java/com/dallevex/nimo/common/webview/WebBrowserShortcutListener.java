/*
 * Waits for the shortcut icon from AddScreenShortcutConfirmDialog, then has WebBrowserActivity add
 * a home-screen shortcut using the stored name, url and icon url.
 */
package com.dallevex.nimo.common.webview;

import android.graphics.Bitmap;

import com.dallevex.nimo.common.shortcut.AddScreenShortcutConfirmDialog;
import com.dallevex.nimo.utils.LogUtil;

class WebBrowserShortcutListener  implements AddScreenShortcutConfirmDialog.OnBtnClickListener {

    private WebBrowserActivity activity;
    final String name;
    final String url;
    final String iconUrl;

    WebBrowserShortcutListener(WebBrowserActivity activity, String name, String url, String iconUrl) {
        this.activity = activity;
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
    }

    @Override
    public void onIconReady(Bitmap bitmapFromCache) {
        // Without a bitmap no shortcut is added, and the failure is only logged.
        if ( bitmapFromCache == null ) {
            LogUtil.error("WebBrowserActivity", "bitmapFromCache is null.");
            return;
        }
        WebBrowserActivity.addScreenShortcut(activity, name, url ,iconUrl, bitmapFromCache);
    }

    /**
     * Cancelling needs no cleanup here.
     */
    @Override
    public void onCancel() {

    }
}
