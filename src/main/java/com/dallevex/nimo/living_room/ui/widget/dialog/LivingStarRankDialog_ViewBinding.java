/*
 * Binds LivingStarRankDialog's close field to the required close view and routes its debounced
 * clicks to close(). unbind clears the field and the listener. It may be called only once; a
 * second call throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class LivingStarRankDialog_ViewBinding implements Unbinder {
  private LivingStarRankDialog target;

  private View closeView;

  @UiThread
  public LivingStarRankDialog_ViewBinding(final LivingStarRankDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the given description, when the layout has no close view.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    LivingStarRankDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
