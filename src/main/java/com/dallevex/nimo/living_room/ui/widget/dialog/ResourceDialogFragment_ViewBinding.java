/*
 * The constructor looks up resourceContainer in the source view and fails if it is missing or is
 * not a FrameLayout. unbind clears that field again and releases the target.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huya.com.libcommon.R;

public class ResourceDialogFragment_ViewBinding implements Unbinder {
  private ResourceDialogFragment target;

  @UiThread
  public ResourceDialogFragment_ViewBinding(ResourceDialogFragment target, View source) {
    this.target = target;

    target.resourceContainer = Utils.findRequiredViewAsType(source, R.id.resource_container, "field 'resourceContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ResourceDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceContainer = null;
  }
}
