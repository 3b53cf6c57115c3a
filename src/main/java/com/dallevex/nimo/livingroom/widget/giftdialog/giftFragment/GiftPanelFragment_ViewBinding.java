/*
 * Binds GiftPanelFragment's view fields to their layout ids. Clicks on the detail text, the royal
 * entrance and the go text are sent to the fragment's onViewClicked with the clicked view. The
 * three clickable views are kept in fields so unbind can detach their listeners after clearing
 * every bound fragment field.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.NiMoViewPager;
import com.dallevex.nimo.livingroom.widget.giftdialog.view.GiveGiftButtonView;
import com.dallevex.nimo.livingroom.widget.giftsend.GiftOptimizeView;

public class GiftPanelFragment_ViewBinding implements Unbinder {
  private GiftPanelFragment target;

  private View tvDetailView;
  private View royalEntranceView;
  private View goView;

  @UiThread
  public GiftPanelFragment_ViewBinding(final GiftPanelFragment target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the layout, so the fragment's layout
    // must contain every id bound here.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTab'", NiMoPagerSlidingTabStrip.class);
    target.rltGiftPanel = Utils.findRequiredViewAsType(source, R.id.rlt_gift_panel, "field 'rltGiftPanel'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NiMoViewPager.class);
    target.mGiveGiftButtonView = Utils.findRequiredViewAsType(source, R.id.give_gift_button, "field 'mGiveGiftButtonView'", GiveGiftButtonView.class);
    target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", ImageView.class);
    View view;
    // tv_detail is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    // Each of the three handlers is a debouncing listener that calls the same onViewClicked with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGiftTreasureIntro = Utils.findRequiredViewAsType(source, R.id.llt_gift_treasure, "field 'mGiftTreasureIntro'", ConstraintLayout.class);
    target.rlt_lucky_gift = Utils.findRequiredViewAsType(source, R.id.rlt_lucky_gift, "field 'rlt_lucky_gift'", RelativeLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    target.giftLayout = Utils.findRequiredView(source, R.id.gift_layout, "field 'giftLayout'");
    target.giftOptimizeView = Utils.findRequiredViewAsType(source, R.id.view_gift_optimize, "field 'giftOptimizeView'", GiftOptimizeView.class);
    target.tipsCombo = Utils.findRequiredViewAsType(source, R.id.tips_combo, "field 'tipsCombo'", TextView.class);
    // ll_royal_entrance and txt_go have click handlers but no fields, so only these local
    // references keep them for unbind.
    view = Utils.findRequiredView(source, R.id.ll_royal_entrance, "method 'onViewClicked'");
    royalEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_go, "method 'onViewClicked'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again.
    GiftPanelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.rltGiftPanel = null;
    target.mViewPager = null;
    target.mGiveGiftButtonView = null;
    target.shadow = null;
    target.tvDetail = null;
    target.mGiftTreasureIntro = null;
    target.rlt_lucky_gift = null;
    target.txt_tips = null;
    target.giftLayout = null;
    target.giftOptimizeView = null;
    target.tipsCombo = null;

    // Listeners are removed through the kept view references, because the fragment's tvDetail has
    // just been set to null.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    royalEntranceView.setOnClickListener(null);
    royalEntranceView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
