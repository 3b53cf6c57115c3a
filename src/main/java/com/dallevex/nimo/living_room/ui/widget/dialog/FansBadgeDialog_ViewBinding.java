/*
 * Wires four views of FansBadgeDialog to its onViewClick method: the help button, the close icon,
 * the avatar and the name. Each click is passed through a debouncing listener along with the
 * clicked view, and onViewClick switches on the view's id. No fields are assigned on the dialog,
 * so unbind only detaches the four listeners and drops the references. unbind can run only once
 * per binding.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huya.com.libcommon.R;

public class FansBadgeDialog_ViewBinding implements Unbinder {
  private FansBadgeDialog target;

  /**
   * Each view is kept so unbind can clear its listener; the dialog itself holds none of them.
   */
  private View viewBtnWhatIsLevel;

  private View viewImvClose;

  private View viewImvAvatar;

  private View viewTvName;

  @UiThread
  public FansBadgeDialog_ViewBinding(FansBadgeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the help button, so all four ids must exist in whatever layout is
    // bound.
    view = Utils.findRequiredView(source, R.id.btnWhatIsLevel, "method 'onViewClick'");
    viewBtnWhatIsLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, which lets the single handler tell the four views apart by
        // id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imvClose, "method 'onViewClick'");
    viewImvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_avatar, "method 'onViewClick'");
    viewImvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "method 'onViewClick'");
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, since the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnWhatIsLevel.setOnClickListener(null);
    viewBtnWhatIsLevel = null;
    viewImvClose.setOnClickListener(null);
    viewImvClose = null;
    viewImvAvatar.setOnClickListener(null);
    viewImvAvatar = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
  }
}
