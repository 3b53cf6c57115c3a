/*
 * Abstract data-binding base for a label-category item, holding its ConstraintLayout root and
 * category TextView as public final fields.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRoomLabelCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ItemRoomLabelCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView categoryText) {
    // Views arrive root first, then text, matching slots 0 and 1 in the generated subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryText = categoryText;
    this.rootLayout = rootLayout;
  }
}
