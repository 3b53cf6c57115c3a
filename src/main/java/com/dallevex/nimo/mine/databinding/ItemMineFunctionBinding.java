/*
 * Declares the view references for a function-list item on top of ViewDataBinding: two images, a
 * badge text, a MarqueeTextView title and a subtitle text. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view in a public
 * final field.
 */
package com.dallevex.nimo.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimogameassist.view.MarqueeTextView;

public abstract class ItemMineFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Views arrive positionally, so whatever builds this binding must pass them in this exact order
   * for each field to get the intended view.
   */
  protected ItemMineFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView arrowImage, TextView badgeText, MarqueeTextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.badgeText = badgeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
