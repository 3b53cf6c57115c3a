/*
 * Connects LivingLeftToolFragment's view fields to views found in a given root and detaches them
 * again. The constructor fills nine fields from their layout ids. unbind() nulls the same nine
 * fields and drops the target, so it can run only once per binding, and the fragment must not
 * touch these views after it.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.UploadWaterpotProgressView;

public class LivingLeftToolFragment_ViewBinding implements Unbinder {
    private LivingLeftToolFragment target;

    /**
     * Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from source
     * or the view is not of the stated class. The layout passed as source must therefore hold all
     * nine views.
     */
    @UiThread
    public LivingLeftToolFragment_ViewBinding(LivingLeftToolFragment target, View source) {
        this.target = target;

        target.living_left_container = Utils.findRequiredViewAsType(source, R.id.living_left_container, "field 'living_left_container'", LinearLayout.class);
        target.view_progress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'view_progress'", UploadWaterpotProgressView.class);
        target.imv_clip = Utils.findRequiredViewAsType(source, R.id.imv_clip, "field 'imv_clip'", ImageView.class);
        target.imv_progress_bg = Utils.findRequiredViewAsType(source, R.id.imv_progress_bg, "field 'imv_progress_bg'", ImageView.class);
        target.flt_clip = Utils.findRequiredViewAsType(source, R.id.flt_clip, "field 'flt_clip'", FrameLayout.class);

        target.imvLock = Utils.findRequiredViewAsType(source, R.id.imv_lock, "field 'imvLock'", ImageView.class);
        target.fltLock = Utils.findRequiredViewAsType(source, R.id.flt_lock, "field 'fltLock'", FrameLayout.class);
        target.imvFamilyCall = Utils.findRequiredViewAsType(source, R.id.imv_family_call, "field 'imvFamilyCall'", ImageView.class);
        target.fltFamilyCall = Utils.findRequiredViewAsType(source, R.id.flt_family_call, "field 'fltFamilyCall'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LivingLeftToolFragment target = this.target;
        // A second unbind() finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding references into the detached view
        // tree.
        target.living_left_container = null;
        target.view_progress = null;
        target.imv_clip = null;
        target.imv_progress_bg = null;
        target.flt_clip = null;
        target.imvLock = null;
        target.fltLock = null;
        target.imvFamilyCall = null;
        target.fltFamilyCall = null;
    }
}
