/*
 * Finds the touch fragment's root touch layout by ID when bound and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.NimoShowTouchLayout;

public class LivingShowTouchFragment_ViewBinding implements Unbinder {
  private LivingShowTouchFragment target;

  @UiThread
  public LivingShowTouchFragment_ViewBinding(LivingShowTouchFragment target, View source) {
    this.target = target;

    // Throws with a message naming the field if the view is missing or is not a
    // NimoShowTouchLayout.
    target.mNimoShowTouchLayout = Utils.findRequiredViewAsType(source, R.id.root_show_touch_layout, "field 'mNimoShowTouchLayout'", NimoShowTouchLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowTouchFragment target = this.target;
    // target is cleared below, so a second unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNimoShowTouchLayout = null;
  }
}
