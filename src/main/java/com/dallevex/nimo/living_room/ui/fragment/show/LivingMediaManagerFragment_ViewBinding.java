/*
 * Binds the single flt_root FrameLayout into the media manager fragment. The lookup throws if the
 * view is missing or is not a FrameLayout. unbind clears the field and may run only once; a second
 * call throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingMediaManagerFragment_ViewBinding implements Unbinder {
  private LivingMediaManagerFragment target;

  public LivingMediaManagerFragment_ViewBinding(LivingMediaManagerFragment target, View source) {
    this.target = target;

    target.flt_root = Utils.findRequiredViewAsType(source,R.id.flt_root, "field 'flt_root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivingMediaManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_root = null;
  }
}
