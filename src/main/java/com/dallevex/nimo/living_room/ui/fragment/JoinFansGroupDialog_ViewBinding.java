/*
 * Looks up the dialog's discount views by id, stores them in the target's fields, and routes
 * tv_discount_sure clicks through a debouncing listener to onViewClick. unbind clears those fields
 * and the listener, and it may run only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.libpayment.R;

public class JoinFansGroupDialog_ViewBinding implements Unbinder {
  private JoinFansGroupDialog target;

  private View discountSureView;

  @UiThread
  public JoinFansGroupDialog_ViewBinding(final JoinFansGroupDialog target, View source) {
    this.target = target;

    View view;
    target.ll_discount_lottie = Utils.findRequiredViewAsType(source, R.id.ll_discount_lottie, "field 'll_discount_lottie'", LinearLayout.class);
    target.discount_lottie = Utils.findRequiredViewAsType(source, R.id.discount_lottie, "field 'discount_lottie'", NiMoAnimationView.class);
    target.iv_discount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'iv_discount'", ImageView.class);
    // The same view fills the field and carries the click listener, so it is kept in
    // discountSureView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_discount_sure, "field 'tv_discount_sure' and method 'onViewClick'");
    target.tv_discount_sure = Utils.castView(view, R.id.tv_discount_sure, "field 'tv_discount_sure'", TextView.class);
    discountSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JoinFansGroupDialog target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_discount_lottie = null;
    target.discount_lottie = null;
    target.iv_discount = null;
    target.tv_discount_sure = null;

    // Removing the listener stops the button from keeping a reference to the dialog after
    // unbinding.
    discountSureView.setOnClickListener(null);
    discountSureView = null;
  }
}
