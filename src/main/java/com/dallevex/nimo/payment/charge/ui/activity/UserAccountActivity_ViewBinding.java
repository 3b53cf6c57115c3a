/*
 * Finds the activity's seven required views by id and assigns them to its fields. unbind sets all
 * seven back to null and can run only once.
 */
package com.dallevex.nimo.payment.charge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // The activity form binds against the window's decor view, so it can reach every view in the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the requested class, with the field name in the message.
    target.accountTab = Utils.findRequiredViewAsType(source, R.id.tab_account, "field 'accountTab'", NiMoPagerSlidingTabStrip.class);
    target.accountPager = Utils.findRequiredViewAsType(source, R.id.pager_account, "field 'accountPager'", NiMoViewPager.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvBalanceDiamond = Utils.findRequiredViewAsType(source, R.id.balance_diamond, "field 'tvBalanceDiamond'", TextView.class);
    target.tvBalanceRDiamond = Utils.findRequiredViewAsType(source, R.id.balance_r_diamond, "field 'tvBalanceRDiamond'", TextView.class);
    target.tvBalanceCoin = Utils.findRequiredViewAsType(source, R.id.balance_coin, "field 'tvBalanceCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references once it is unbound.
    target.accountTab = null;
    target.accountPager = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvBalanceDiamond = null;
    target.tvBalanceRDiamond = null;
    target.tvBalanceCoin = null;
  }
}
