/*
 * Finds the language RecyclerView by id in a source view (by default the window's decor view) and
 * assigns it to the activity's field. unbind clears that field, and it fails if the binding was
 * already released.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class AppLanguageChooseActivity_ViewBinding implements Unbinder {
  private AppLanguageChooseActivity target;

  @UiThread
  public AppLanguageChooseActivity_ViewBinding(AppLanguageChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLanguageChooseActivity_ViewBinding(AppLanguageChooseActivity target, View source) {
    this.target = target;

    target.mRcvLanguages = Utils.findRequiredViewAsType(source, R.id.rcv_languages, "field 'mRcvLanguages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLanguageChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvLanguages = null;
  }
}
