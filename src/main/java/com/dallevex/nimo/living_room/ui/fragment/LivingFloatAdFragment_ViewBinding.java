/*
 * Binds the floating ad's layout, icon and label into a LivingFloatAdFragment, and clears them in
 * unbind. Unlike required bindings, all three lookups accept a layout without the view, leaving
 * the field null, so the fragment must check these fields before use.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;

public final class LivingFloatAdFragment_ViewBinding implements Unbinder {
  private LivingFloatAdFragment target;

  @UiThread
  public LivingFloatAdFragment_ViewBinding(LivingFloatAdFragment target, View source) {
    this.target = target;

    // A plain findViewById leaves mAdLayout null, without an error, when the layout has no
    // m_ad_layout.
    target.mAdLayout = source.findViewById(R.id.m_ad_layout);
    // findOptionalViewAsType returns null when the id is absent but still throws when a view with
    // that id has a different type.
    target.shapeAdIcon = Utils.findOptionalViewAsType(source, R.id.shape_ad_icon, "field 'shapeAdIcon'", NiMoShapeView.class);
    target.adLabel = Utils.findOptionalViewAsType(source, R.id.ad_label, "field 'adLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    LivingFloatAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so calling unbind twice throws instead of clearing
    // twice.
    this.target = null;

    target.mAdLayout = null;
    target.shapeAdIcon = null;
    target.adLabel = null;
  }
}
