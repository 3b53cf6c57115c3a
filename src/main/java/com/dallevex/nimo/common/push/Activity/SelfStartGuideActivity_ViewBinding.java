/*
 * ButterKnife-style binder that looks up flt_root in the given view, by default the activity's
 * decor view, and assigns it to the activity field. Unbinding clears both the field and the
 * binder's target.
 */
package com.dallevex.nimo.common.push.Activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class SelfStartGuideActivity_ViewBinding implements Unbinder {
  private SelfStartGuideActivity target;

  public SelfStartGuideActivity_ViewBinding(SelfStartGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfStartGuideActivity_ViewBinding(SelfStartGuideActivity target, View source) {
    this.target = target;

    // Fails if the view with id flt_root is missing or is not a FrameLayout.
    target.flt_root = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'flt_root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelfStartGuideActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_root = null;
  }
}
