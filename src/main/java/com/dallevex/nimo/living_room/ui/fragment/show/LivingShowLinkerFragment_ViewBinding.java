/*
 * Binds the linker fragment's root and media FrameLayouts by id. The lookup throws if either view
 * is missing or has another type. unbind sets both fields to null and throws IllegalStateException
 * if it is called again.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingShowLinkerFragment_ViewBinding implements Unbinder {
  private LivingShowLinkerFragment target;

  public LivingShowLinkerFragment_ViewBinding(LivingShowLinkerFragment target, View source) {
    this.target = target;

    // Both fields are typed as plain FrameLayout, so any FrameLayout subclass in the layout is
    // also accepted.
    target.mRootContainer = Utils.findRequiredViewAsType(source,R.id.living_show_agora_root, "field 'mRootContainer'", FrameLayout.class);
    target.mContainerView = Utils.findRequiredViewAsType(source,R.id.living_show_agora_media, "field 'mContainerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivingShowLinkerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mContainerView = null;
  }
}
