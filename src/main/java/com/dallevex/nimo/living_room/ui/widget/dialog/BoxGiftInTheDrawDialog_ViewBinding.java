/*
 * Binds the ButterKnife fields of BoxGiftInTheDrawDialog to views under the given root and sends
 * clicks on the close icon to onViewClicked. unbind reverses this: it clears the fields and
 * detaches the click listener, and it may be called only once per binding.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class BoxGiftInTheDrawDialog_ViewBinding implements Unbinder {
  private BoxGiftInTheDrawDialog target;

  private View viewIvClose;

  @UiThread
  public BoxGiftInTheDrawDialog_ViewBinding(BoxGiftInTheDrawDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no such view, so a layout
    // missing the close icon fails when the binding is created.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close_dialog, "field 'ivClose'", ImageView.class);
    // Kept so unbind can remove the listener after the target's own field has been cleared.
    viewIvClose = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
  }

  @Override
  public void unbind() {
    BoxGiftInTheDrawDialog target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivAvatar = null;
    target.tvSender = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
