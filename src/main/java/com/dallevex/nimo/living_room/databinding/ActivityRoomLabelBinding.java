/*
 * Data-binding base that keeps one layout's toolbar, two lists, two text views, container and
 * button as public final fields, so screen code reaches them directly without view lookups; a
 * generated subclass finds the views and passes them in.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.component.commons.ui.databinding.CommonToolbarBinding;

public abstract class ActivityRoomLabelBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * The subclass resolves every view from its bindings array before calling this; the local field
   * count goes to ViewDataBinding, which sizes its observer slots from it.
   */
  protected ActivityRoomLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout linearLayout, RecyclerView recyclerView,
      RecyclerView secondRecyclerView, CommonToolbarBinding toolbar, TextView tv, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tv2 = tv2;
  }
}
