/*
 * Binds the floating overlay views of a show living room into LivingShowFloatViewFragment, and
 * clears them again. No view here gets a listener, so the binding keeps only the target, and
 * unbind() just nulls the fragment's fields. Most lookups are required, but two tolerate a layout
 * that lacks the view, so the fragment must handle null there.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActionCardContainer;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FloatingLayoutContainer;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.HeartGiftLayout;

public class LivingShowFloatViewFragment_ViewBinding implements Unbinder {
  private LivingShowFloatViewFragment target;

  @UiThread
  public LivingShowFloatViewFragment_ViewBinding(LivingShowFloatViewFragment target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mRoot'", FrameLayout.class);
    target.mFloatingLayoutContainer = Utils.findRequiredViewAsType(source, R.id.mainFloatingLayoutContainer, "field 'mFloatingLayoutContainer'", FloatingLayoutContainer.class);
    // Optional lookup: when the layout has no lyt_heart_gift view, mHeartGiftLayout is set to null
    // instead of failing. A view with that ID but the wrong type still throws.
    target.mHeartGiftLayout = Utils.findOptionalViewAsType(source, R.id.lyt_heart_gift, "field 'mHeartGiftLayout'", HeartGiftLayout.class);
    target.boxGiftLayoutContainer = Utils.findRequiredViewAsType(source, R.id.user_treasure_layout, "field 'boxGiftLayoutContainer'", CircleScrollEntranceView.class);
    target.imv_web_icon = Utils.findRequiredViewAsType(source, R.id.imv_web_icon, "field 'imv_web_icon'", ImageView.class);
    target.actionCardContainer = Utils.findRequiredViewAsType(source, R.id.action_card_container, "field 'actionCardContainer'", ActionCardContainer.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.cl_shop_layout_content, "field 'panel'", ConstraintLayout.class);
    // Also optional: short_play_floating_container may be absent, in which case the field stays
    // null.
    target.shortPlayFloatingContainer = Utils.findOptionalViewAsType(source, R.id.short_play_floating_container, "field 'shortPlayFloatingContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivingShowFloatViewFragment target = this.target;
    // Because this.target is nulled before the fields, a repeated call is rejected at this check
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mFloatingLayoutContainer = null;
    target.mHeartGiftLayout = null;
    target.boxGiftLayoutContainer = null;
    target.imv_web_icon = null;
    target.actionCardContainer = null;
    target.panel = null;
    target.shortPlayFloatingContainer = null;
  }
}
