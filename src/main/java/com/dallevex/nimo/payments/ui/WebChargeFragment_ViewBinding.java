/*
 * Connects the fragment's toolbar, web view container, web view and title view to the inflated
 * layout and releases them. The fragment reads these fields after binding and null-checks the
 * toolbar and title, since unbind sets all four back to null.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.libpayment.R;

public class WebChargeFragment_ViewBinding implements Unbinder {

    private WebChargeFragment target;

    @UiThread
    public WebChargeFragment_ViewBinding(WebChargeFragment target, View source) {
        this.target = target;

        // A missing or mistyped view fails here with the quoted field name.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.wbview_stub, "field 'mContainer'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wbvw_mix_charge, "field 'mWebView'", NimoWebView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WebChargeFragment target = this.target;
        // Unbinding twice throws, and clearing the target first drops this binding's reference to
        // the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mContainer = null;
        target.mWebView = null;
        target.mTitle = null;
    }
}
