/*
 * Connects the portrait bottom fragment's seven view fields to the inflated layout and clears them
 * again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when a view
 * is missing or has the wrong type. The playback controls inside the ViewStub are not bound here;
 * the fragment finds them by hand after inflation.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingBottomInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private LivingBottomInfoFragment target;

    /**
     * Must run on the UI thread, with source being the root view inflated from the fragment's
     * layout.
     */
    @UiThread
    public LivingBottomInfoFragment_ViewBinding(LivingBottomInfoFragment target, View source) {
        this.target = target;

        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.living_bottom_container, "field 'mBottomContainer'", RelativeLayout.class);
        target.mIvScreenFull = Utils.findRequiredViewAsType(source, R.id.iv_fullScreen, "field 'mIvScreenFull'", ImageView.class);
        target.mTvViewer = Utils.findRequiredViewAsType(source, R.id.living_bottom_viewer, "field 'mTvViewer'", TextView.class);
        target.mLivingPortMultiline = Utils.findRequiredViewAsType(source, R.id.living_port_multiline, "field 'mLivingPortMultiline'", TextView.class);
        target.mIvLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'mIvLivingReport'", ImageView.class);
        target.imvAudience = Utils.findRequiredViewAsType(source, R.id.iv_audience, "field 'imvAudience'", ImageView.class);
        target.mViewStubController = Utils.findRequiredViewAsType(source, R.id.living_playback, "field 'mViewStubController'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingBottomInfoFragment target = this.target;
        // A second unbind throws rather than silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomContainer = null;
        target.mIvScreenFull = null;
        target.mTvViewer = null;
        target.mLivingPortMultiline = null;
        target.mIvLivingReport = null;
        target.imvAudience = null;
        target.mViewStubController = null;
    }
}
