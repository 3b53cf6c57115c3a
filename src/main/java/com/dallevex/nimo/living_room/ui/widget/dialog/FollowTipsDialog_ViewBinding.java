/*
 * Binds FollowTipsDialog's three views from the inflated layout and routes clicks on the close and
 * follow texts into its shared click method. unbind undoes all of this and can run only once.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class FollowTipsDialog_ViewBinding implements Unbinder {
  private FollowTipsDialog target;

  /**
   * Kept so unbind can remove the click listener from the close view.
   */
  private View closeView;

  private View followView;

  @UiThread
  public FollowTipsDialog_ViewBinding(FollowTipsDialog target, View source) {
    this.target = target;

    // findRequiredView fails with an IllegalStateException naming the field if the id is missing
    // from the layout.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.follow_head, "field 'headImg'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.follow_follow_end, "field 'closeText' and method 'click'");
    target.closeText = Utils.castView(view, R.id.follow_follow_end, "field 'closeText'", TextView.class);
    closeView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled, so one quick double tap cannot send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_follow_text, "field 'followAndCloseText' and method 'click'");
    target.followAndCloseText = Utils.castView(view, R.id.follow_follow_text, "field 'followAndCloseText'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowTipsDialog target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.closeText = null;
    target.followAndCloseText = null;

    // Removing the listeners stops the views from holding the dialog after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
