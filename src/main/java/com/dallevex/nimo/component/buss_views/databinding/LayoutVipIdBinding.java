/*
 * Binds the layout_vip_id layout, whose views are inflated straight into a caller-supplied parent.
 * inflate attaches the layout to the parent and then binds against the parent itself, so the
 * parent becomes rootView. bind looks up six child views in order and throws a
 * NullPointerException naming the first missing ID; otherwise it builds the binding through the
 * private constructor. The constructor parameters are short names such as end and vipLayout, which
 * are stored into the iv/ll/tv-prefixed fields.
 */
package com.dallevex.nimo.component.buss_views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.component.buss_views.R;

public final class LayoutVipIdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvNormalId;

  @NonNull
  public final TextView tvVipId;

  private LayoutVipIdBinding(@NonNull View rootView, @NonNull ImageView end,
      @NonNull ImageView start, @NonNull ImageView vip, @NonNull LinearLayout vipLayout,
      @NonNull TextView normalId, @NonNull TextView vipId) {
    this.rootView = rootView;
    this.ivEnd = end;
    this.ivStart = start;
    this.ivVip = vip;
    this.llVip = vipLayout;
    this.tvNormalId = normalId;
    this.tvVipId = vipId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipIdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails with the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is not needed, because binding
    // is done against parent.
    inflater.inflate(R.layout.layout_vip_id, parent);
    // Lookups search the whole parent, so any child views the parent already has are searched
    // together with the new ones.
    return bind(parent);
  }

  @NonNull
  public static LayoutVipIdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first ID not found, and later
    // lookups are skipped.
    missingId: {
      id = R.id.iv_end;
      ImageView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.tv_normal_id;
      TextView normalId = ViewBindings.findChildViewById(rootView, id);
      if (normalId == null) {
        break missingId;
      }

      id = R.id.tv_vip_id;
      TextView vipId = ViewBindings.findChildViewById(rootView, id);
      if (vipId == null) {
        break missingId;
      }

      // Reached only with all six views found; rootView here is whatever view was passed to bind,
      // which is the parent when called from inflate.
      return new LayoutVipIdBinding(rootView, end, start, vip, vipLayout, normalId, vipId);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
