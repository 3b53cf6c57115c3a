/*
 * Binds the single RecyclerView field of ResourceLanguageChooseActivity to the view with id
 * rcv_languages, found under the window decor view or a given root, and clears it again on unbind.
 * A second unbind throws IllegalStateException because the first one nulls target.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class ResourceLanguageChooseActivity_ViewBinding implements Unbinder {
  private ResourceLanguageChooseActivity target;

  @UiThread
  public ResourceLanguageChooseActivity_ViewBinding(ResourceLanguageChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceLanguageChooseActivity_ViewBinding(ResourceLanguageChooseActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView.
    target.mRcvLanguages = Utils.findRequiredViewAsType(source, R.id.rcv_languages, "field 'mRcvLanguages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceLanguageChooseActivity target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvLanguages = null;
  }
}
