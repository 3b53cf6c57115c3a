/*
 * Abstract data binding base for the gift details fragment layout. It holds final typed references
 * to the list, the title selector, two containers and the empty-state icon and text. A subclass
 * supplies the views and implements the binding cycle.
 */
package com.dallevex.nimo.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.payments.ui.widget.GiftDetailTitleSelectView;

public abstract class FragmentAccountGiftDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout giftDetailsLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final SnapPlayRecyclerView recyclerView;

  @NonNull
  public final GiftDetailTitleSelectView titleSelectView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView emptyText;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding, then stores
   * each view once; the fields are final and are never replaced afterwards.
   */
  protected FragmentAccountGiftDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout giftDetailsLayout, RelativeLayout titleLayout,
      SnapPlayRecyclerView recyclerView, GiftDetailTitleSelectView titleSelectView,
      ImageView icon, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftDetailsLayout = giftDetailsLayout;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.titleSelectView = titleSelectView;
    this.icon = icon;
    this.emptyText = emptyText;
  }
}
