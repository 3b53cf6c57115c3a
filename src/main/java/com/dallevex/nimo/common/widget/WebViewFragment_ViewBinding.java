/*
 * Ties the fragment's view fields to views in its inflated layout, and clears them again. The
 * constructor looks up each id in the source view and assigns the typed result to the field.
 * unbind then nulls every field and the target.
 */
package com.dallevex.nimo.common.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.usersystem.widget.UserPagerWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
    private WebViewFragment target;

    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain all five views.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mContainer'", FrameLayout.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitleLayout'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", UserPagerWebView.class);
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mTitleLayout = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.mWebView = null;
    }
}
