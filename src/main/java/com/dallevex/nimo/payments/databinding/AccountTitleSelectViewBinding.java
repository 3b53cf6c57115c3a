/*
 * Binds the account title select layout. inflate attaches the layout's views to a given parent.
 * bind then looks up one container and three title TextViews by id under a root view. It either
 * returns a binding with typed fields or throws, naming the first view it could not find. The
 * constructor is private, so bind is the only way a binding is created.
 */
package com.dallevex.nimo.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountTitleSelectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvObtain;

  /**
   * Stores the titles in the order bind passes them: the first becomes tvConsume, the second
   * tvExpired and the third tvObtain.
   */
  private AccountTitleSelectViewBinding(@NonNull View rootView, @NonNull LinearLayout layout,
      @NonNull TextView firstTitle, @NonNull TextView secondTitle, @NonNull TextView thirdTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvConsume = firstTitle;
    this.tvExpired = secondTitle;
    this.tvObtain = thirdTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTitleSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before inflation,
    // with an exception whose message is the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so bind is given parent itself as the root
    // to search.
    inflater.inflate(com.dallevex.nimo.payments.R.layout.account_title_select_view, parent);
    return bind(parent);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static AccountTitleSelectViewBinding bind(@NonNull View rootView) {
    // id always holds the id that was last looked up, so when the block is left early it names the
    // first missing view.
    int id;
    missingId: {
      id = com.dallevex.nimo.payments.R.id.ll_container;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = com.dallevex.nimo.payments.R.id.tv_consume;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = com.dallevex.nimo.payments.R.id.tv_expired;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = com.dallevex.nimo.payments.R.id.tv_obtain;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      return new AccountTitleSelectViewBinding(rootView, layout, firstTitle, secondTitle,
          thirdTitle);
    }
    // Example: if tv_expired is absent, id still holds R.id.tv_expired, and its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
