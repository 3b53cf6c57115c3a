/*
 * Stand-in for com.jalronor.udbwebview.JalroNorLoginWebviewDialog (the UDB sign-in SDK's web check,
 * which no registry serves). Sign-in is not rebuilt: the check page is never shown and never answers.
 */
package com.jalronor.udbwebview;

import android.app.Activity;

class JalroNorLoginWebviewDialog {

    JalroNorLoginWebviewDialog(Activity activity, String url, IWebViewCallback callback) {
    }

    void show() {
    }
}
