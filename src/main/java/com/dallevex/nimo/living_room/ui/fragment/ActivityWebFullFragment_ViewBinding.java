/*
 * Binds the fragment's three views: the constructor looks each one up by id, failing if it is
 * missing or of the wrong type, and stores it in the fragment field. unbind clears the fields
 * again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;

public class ActivityWebFullFragment_ViewBinding implements Unbinder {

    private ActivityWebFullFragment target;

    @UiThread
    public ActivityWebFullFragment_ViewBinding(ActivityWebFullFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", RevenuWebView.class);
        target.mRootWeb = Utils.findRequiredViewAsType(source, R.id.vh_error_root_web, "field 'mRootWeb'", FrameLayout.class);
        target.rootFlt = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'rootFlt'", FrameLayout.class);
    }

    @Override
    public void unbind() {

        ActivityWebFullFragment target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.mRootWeb = null;
        target.rootFlt = null;
    }
}
