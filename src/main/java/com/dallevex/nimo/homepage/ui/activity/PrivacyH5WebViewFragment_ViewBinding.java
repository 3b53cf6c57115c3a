/*
 * Binds the fragment's two view fields by id and clears them again. The constructor looks up
 * flt_root and vv_web in source as required views of the given types. unbind sets both fields to
 * null and works only once; a second call throws IllegalStateException.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.libpayment.R;

public class PrivacyH5WebViewFragment_ViewBinding implements Unbinder {
    private PrivacyH5WebViewFragment target;

    @UiThread
    public PrivacyH5WebViewFragment_ViewBinding(PrivacyH5WebViewFragment target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mContainer'", FrameLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.vv_web, "field 'mWebView'", NimoWebView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its views can still be
        // cleared.
        PrivacyH5WebViewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContainer = null;
        target.mWebView = null;
    }
}
