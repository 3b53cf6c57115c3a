/*
 * Binds the fragment's annotated view fields by id from the inflated root view and clears them
 * again on unbind. The constructor looks up each view with Utils.findRequiredViewAsType, which
 * throws if the id is missing or the view has another type. unbind nulls the same fields so the
 * fragment stops holding the views, and it may run only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class LivingBottomInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and a second unbind call then throws
     * IllegalStateException.
     */
    private LivingBottomInfoFragment target;

    @UiThread
    public LivingBottomInfoFragment_ViewBinding(LivingBottomInfoFragment target, View source) {
        this.target = target;

        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", RelativeLayout.class);
        target.mIvScreenFull = Utils.findRequiredViewAsType(source, R.id.iv_screen_full, "field 'mIvScreenFull'", ImageView.class);
        target.mTvViewer = Utils.findRequiredViewAsType(source, R.id.tv_viewer, "field 'mTvViewer'", TextView.class);
        target.view_stub_realtime_playback = Utils.findRequiredViewAsType(source, R.id.view_stub_realtime_playback, "field 'view_stub_realtime_playback'", ViewStub.class);
        target.mIvLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'mIvLivingReport'", ImageView.class);
        target.imvAudience = Utils.findRequiredViewAsType(source, R.id.imv_audience, "field 'imvAudience'", ImageView.class);
        target.mViewStubController = Utils.findRequiredViewAsType(source, R.id.view_stub_controller, "field 'mViewStubController'", ViewStub.class);
        target.imvFamilyCall = Utils.findRequiredViewAsType(source, R.id.imv_family_call, "field 'imvFamilyCall'", ImageView.class);
        // The root is looked up as a plain View because its field has no narrower type.
        target.livingBottomRoot = Utils.findRequiredView(source, R.id.living_bottom_root, "field 'livingBottomRoot'");
    }

    @Override
    public void unbind() {
        LivingBottomInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomContainer = null;
        target.mIvScreenFull = null;
        target.mTvViewer = null;
        target.view_stub_realtime_playback = null;
        target.mIvLivingReport = null;
        target.imvAudience = null;
        target.mViewStubController = null;
        target.imvFamilyCall = null;
        target.livingBottomRoot = null;
    }
}
