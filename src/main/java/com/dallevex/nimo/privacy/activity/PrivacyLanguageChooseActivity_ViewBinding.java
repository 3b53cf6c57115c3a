/*
 * Looks up the languages RecyclerView and assigns it to the activity's field, then clears that
 * field on unbind.
 */
package com.dallevex.nimo.privacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class PrivacyLanguageChooseActivity_ViewBinding implements Unbinder {
  private PrivacyLanguageChooseActivity target;

  @UiThread
  public PrivacyLanguageChooseActivity_ViewBinding(PrivacyLanguageChooseActivity target) {
    // With no view given, the lookup runs against the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyLanguageChooseActivity_ViewBinding(PrivacyLanguageChooseActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, naming
    // the field in the message.
    target.mRcvLanguages = Utils.findRequiredViewAsType(source, R.id.rcv_languages, "field 'mRcvLanguages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyLanguageChooseActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvLanguages = null;
  }
}
