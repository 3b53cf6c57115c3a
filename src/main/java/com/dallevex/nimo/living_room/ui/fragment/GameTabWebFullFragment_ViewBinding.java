/*
 * Binds the views of GameTabWebFullFragment for ButterKnife. The constructor looks up the three
 * views by id in source and assigns them to the fragment's fields, failing if any of them is
 * missing. unbind clears those fields and drops the fragment reference, so it can be called only
 * once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;

public class GameTabWebFullFragment_ViewBinding implements Unbinder {
    private GameTabWebFullFragment target;

    @UiThread
    public GameTabWebFullFragment_ViewBinding(GameTabWebFullFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", RevenuWebView.class);
        target.mRootWeb = Utils.findRequiredViewAsType(source, R.id.root_web, "field 'mRootWeb'", FrameLayout.class);
        target.rootFlt = Utils.findRequiredViewAsType(source, R.id.root_flt, "field 'rootFlt'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GameTabWebFullFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mRootWeb = null;
        target.rootFlt = null;
    }
}
