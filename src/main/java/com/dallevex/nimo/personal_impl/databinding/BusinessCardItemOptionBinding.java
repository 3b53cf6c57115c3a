/*
 * Holds one option item's ImageView and MarqueeTextView as public final fields, which a subclass
 * fills once through the protected constructor.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimogameassist.view.MarqueeTextView;

public abstract class BusinessCardItemOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MarqueeTextView nameText;

  /**
   * The binding component, root and local field count go up to ViewDataBinding before the two view
   * references are fixed.
   */
  protected BusinessCardItemOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, MarqueeTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameText = nameText;
  }
}
