/*
 * Binds the dialog's resource container FrameLayout by id, failing if it is missing or of the
 * wrong type. unbind nulls that field and throws if it is called twice.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class ResourceDialogFragment_ViewBinding implements Unbinder {
  private ResourceDialogFragment target;

  @UiThread
  public ResourceDialogFragment_ViewBinding(ResourceDialogFragment target, View source) {
    this.target = target;

    target.resourceContainer = Utils.findRequiredViewAsType(source, R.id.resource_container, "field 'resourceContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceDialogFragment target = this.target;
    // A null target means bindings were already cleared, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceContainer = null;
  }
}
