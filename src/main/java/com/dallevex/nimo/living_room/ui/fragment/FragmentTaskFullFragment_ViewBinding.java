/*
 * Copies the three views of FragmentTaskFullFragment's layout into its fields and clears them
 * again. The constructor looks up each view by id in the source and requires it to exist with the
 * expected type. unbind sets the fields back to null and drops the target, so a second call
 * throws.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;

public class FragmentTaskFullFragment_ViewBinding implements Unbinder {
    private FragmentTaskFullFragment target;

    @UiThread
    public FragmentTaskFullFragment_ViewBinding(FragmentTaskFullFragment target, View source) {
        this.target = target;

        // The error message names the field, so a missing or mistyped view in the layout is
        // reported against the right binding.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'mWebView'", RevenuWebView.class);
        target.mRootWeb = Utils.findRequiredViewAsType(source, R.id.root_web, "field 'mRootWeb'", FrameLayout.class);
        target.rootFlt = Utils.findRequiredViewAsType(source, R.id.root_flt, "field 'rootFlt'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FragmentTaskFullFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mRootWeb = null;
        target.rootFlt = null;
    }
}
