/*
 * Links GiftPanelFragment's fields to views in its inflated layout and sends clicks on the royal
 * entrance view to onViewClicked. The constructor does every lookup and installs the listener, and
 * unbind releases them all. The binder keeps its own reference to the clickable view so that
 * unbind can detach the listener. A binder can be unbound only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.GiveGiftButtonView;
import com.dallevex.nimo.livingroom.widget.giftsend.GiftOptimizeView;

public class GiftPanelFragment_ViewBinding implements Unbinder {
  private GiftPanelFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment has no field for this
   * view.
   */
  private View royalEntranceView;

  public GiftPanelFragment_ViewBinding(final GiftPanelFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTab'", NiMoPagerSlidingTabStrip.class);
    target.rltGiftPanel = Utils.findRequiredViewAsType(source, R.id.rlt_gift_panel, "field 'rltGiftPanel'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NiMoViewPager.class);
    target.mGiveGiftButtonView = Utils.findRequiredViewAsType(source, R.id.give_gift_button, "field 'mGiveGiftButtonView'", GiveGiftButtonView.class);
    target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", ImageView.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.giftLayout = Utils.findRequiredView(source, R.id.gift_layout, "field 'giftLayout'");
    target.giftOptimizeView = Utils.findRequiredViewAsType(source, R.id.view_gift_optimize, "field 'giftOptimizeView'", GiftOptimizeView.class);
    target.tipsCombo = Utils.findRequiredViewAsType(source, R.id.tips_combo, "field 'tipsCombo'", TextView.class);
    // The description names the method rather than a field, because this view is looked up only to
    // attach the click handler; it is the text reported if the view is missing.
    royalEntranceView = Utils.findRequiredView(source, R.id.ll_royal_entrance, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that come too soon after one it has just handled, so
    // a quick double tap does not call onViewClicked twice.
    royalEntranceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    GiftPanelFragment target = this.target;
    // Throws on a second unbind, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.rltGiftPanel = null;
    target.mViewPager = null;
    target.mGiveGiftButtonView = null;
    target.shadow = null;
    target.giftLayout = null;
    target.giftOptimizeView = null;
    target.tipsCombo = null;

    // Detaching the listener drops the anonymous class's captured reference to target, which the
    // view would otherwise keep alive.
    royalEntranceView.setOnClickListener(null);
    royalEntranceView = null;
  }
}
