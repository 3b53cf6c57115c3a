/*
 * Connects FollowTipsDialog to its inflated view. The constructor looks up the avatar and both
 * button views by id and stores them in the dialog's fields. Clicks on either button go to the
 * dialog's click method through a listener that drops rapid repeat clicks. unbind reverses this
 * once by clearing the fields and listeners; a second call throws IllegalStateException.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class FollowTipsDialog_ViewBinding implements Unbinder {
  private FollowTipsDialog target;

  private View closeTextView;

  private View followTextView;

  @UiThread
  public FollowTipsDialog_ViewBinding(FollowTipsDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has the wrong type, so a layout
    // change fails here rather than with a null later.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.follow_head, "field 'headImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.follow_follow_end, "field 'closeText' and method 'click'");
    target.closeText = Utils.castView(view, R.id.follow_follow_end, "field 'closeText'", TextView.class);
    // The button views are kept so unbind can remove their listeners.
    closeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_follow_text, "field 'followAndCloseText' and method 'click'");
    target.followAndCloseText = Utils.castView(view, R.id.follow_follow_text, "field 'followAndCloseText'", TextView.class);
    followTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowTipsDialog target = this.target;
    // Clearing target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.closeText = null;
    target.followAndCloseText = null;

    closeTextView.setOnClickListener(null);
    closeTextView = null;
    followTextView.setOnClickListener(null);
    followTextView = null;
  }
}
