/*
 * Binds the popup's root FrameLayout and follow view into a LivingFollowGameLandFragment and
 * clears them in unbind. Both ids are required, so a missing view or wrong type throws at binding
 * time; unbind may run once only.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.FollowGameLandView;

public class LivingFollowGameLandFragment_ViewBinding implements Unbinder {
  private LivingFollowGameLandFragment target;

  @UiThread
  public LivingFollowGameLandFragment_ViewBinding(LivingFollowGameLandFragment target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'rootLayout'", FrameLayout.class);
    target.followGameLandView = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'followGameLandView'", FollowGameLandView.class);
  }

  @Override
  public void unbind() {
    LivingFollowGameLandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any second unbind fail at the check above.
    this.target = null;

    target.rootLayout = null;
    target.followGameLandView = null;
  }
}
