/*
 * Binds the portrait fragment's vertical pager and root container to its fields, and clears them
 * in unbind, which throws if called a second time.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.show.NiMoVerticalViewPager;

public class LivingShowPortraitFragment_ViewBinding implements Unbinder {
  private LivingShowPortraitFragment target;

  @UiThread
  public LivingShowPortraitFragment_ViewBinding(LivingShowPortraitFragment target, View source) {
    this.target = target;

    // Both ids are required; a layout missing either one makes the constructor throw.
    target.mRvShow = Utils.findRequiredViewAsType(source, R.id.living_show_main_vp, "field 'mRvShow'", NiMoVerticalViewPager.class);
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_main_root, "field 'mRootContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowPortraitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShow = null;
    target.mRootContainer = null;
  }
}
