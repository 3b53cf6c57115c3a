/*
 * Fills the fragment's bound view fields by looking up each id in the given root view, and clears
 * them again on unbind. Each lookup requires the view to exist with the declared type. The
 * constructor runs first, and unbind may run only once, because a second call finds target null
 * and throws.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.UploadWaterpotProgressView;

public class LivingLeftToolFragment_ViewBinding implements Unbinder {
  private LivingLeftToolFragment target;

  @UiThread
  public LivingLeftToolFragment_ViewBinding(LivingLeftToolFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the root or the view is not the
    // declared class; the quoted field name appears in that error.
    target.living_left_container = Utils.findRequiredViewAsType(source, R.id.living_left_container, "field 'living_left_container'", LinearLayout.class);
    target.view_progress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'view_progress'", UploadWaterpotProgressView.class);
    target.imv_clip = Utils.findRequiredViewAsType(source, R.id.imv_clip, "field 'imv_clip'", ImageView.class);
    target.imv_progress_bg = Utils.findRequiredViewAsType(source, R.id.imv_progress_bg, "field 'imv_progress_bg'", ImageView.class);
    target.flt_clip = Utils.findRequiredViewAsType(source, R.id.flt_clip, "field 'flt_clip'", FrameLayout.class);
    target.imvLock = Utils.findRequiredViewAsType(source, R.id.imv_lock, "field 'imvLock'", ImageView.class);
    target.fltLock = Utils.findRequiredViewAsType(source, R.id.flt_lock, "field 'fltLock'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingLeftToolFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.living_left_container = null;
    target.view_progress = null;
    target.imv_clip = null;
    target.imv_progress_bg = null;
    target.flt_clip = null;
    target.imvLock = null;
    target.fltLock = null;
  }
}
