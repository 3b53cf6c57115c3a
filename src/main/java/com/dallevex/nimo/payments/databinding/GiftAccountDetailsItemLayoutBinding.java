/*
 * Keeps final references to one gift account detail item's icon and four text views, passed in by
 * a subclass constructor so callers can fill them without looking the views up.
 */
package com.dallevex.nimo.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GiftAccountDetailsItemLayoutBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final TextView amount;

  public final TextView date;

  public final TextView status;

  protected GiftAccountDetailsItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title, TextView amount, TextView date,
      TextView status) {
    // Java requires this base call first; it hands the root view and local field count to the data
    // binding base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.amount = amount;
    this.date = date;
    this.status = status;
  }
}
