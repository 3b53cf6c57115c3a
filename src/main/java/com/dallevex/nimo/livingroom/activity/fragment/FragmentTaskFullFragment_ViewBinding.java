/*
 * Connects FragmentTaskFullFragment to its layout: the constructor looks up the web view and the
 * two frame layouts by id in the inflated source view and stores them in the fragment's fields,
 * and unbind nulls them again. findRequiredViewAsType throws when a view is missing or of the
 * wrong type.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.RevenuWebView;

public class FragmentTaskFullFragment_ViewBinding implements Unbinder {
    private FragmentTaskFullFragment target;

    @UiThread
    public FragmentTaskFullFragment_ViewBinding(FragmentTaskFullFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'mWebView'", RevenuWebView.class);
        target.mRootWeb = Utils.findRequiredViewAsType(source, R.id.root_web, "field 'mRootWeb'", FrameLayout.class);
        target.rootFlt = Utils.findRequiredViewAsType(source, R.id.root_flt, "field 'rootFlt'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentTaskFullFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching the fragment
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mRootWeb = null;
        target.rootFlt = null;
    }
}
