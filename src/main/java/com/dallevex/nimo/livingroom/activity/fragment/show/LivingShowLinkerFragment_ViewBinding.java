/*
 * Binds the fragment's two FrameLayout fields to the views with ids living_show_agora_root and
 * living_show_agora_media in the given root, through ButterKnife's Unbinder. A missing view or a
 * wrong type fails during construction, and unbind sets both fields back to null.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingShowLinkerFragment_ViewBinding implements Unbinder {
  private LivingShowLinkerFragment target;

  @UiThread
  public LivingShowLinkerFragment_ViewBinding(LivingShowLinkerFragment target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_agora_root, "field 'mRootContainer'", FrameLayout.class);
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.living_show_agora_media, "field 'mContainerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowLinkerFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mContainerView = null;
  }
}
