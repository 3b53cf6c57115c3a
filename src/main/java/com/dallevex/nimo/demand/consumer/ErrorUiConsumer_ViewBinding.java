/*
 * Binds the three views of the error overlay to ErrorUiConsumer's fields and routes their clicks
 * to its onViewClick. unbind undoes all of this, and it may be called only once.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ErrorUiConsumer_ViewBinding implements Unbinder {
  private ErrorUiConsumer target;

  private View viewErrorReason;

  private View viewRetry;

  private View viewBackIcon;

  @UiThread
  public ErrorUiConsumer_ViewBinding(final ErrorUiConsumer target, View source) {
    this.target = target;

    View view;
    // Each id must exist in the view given as source. findRequiredView throws when it is missing,
    // and the message names the field and method.
    view = Utils.findRequiredView(source, 2131296897, "field 'mErrorReason' and method 'onViewClick'");
    target.mErrorReason = Utils.castView(view, 2131296897, "field 'mErrorReason'", TextView.class);
    viewErrorReason = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296898, "field 'mRetry' and method 'onViewClick'");
    target.mRetry = Utils.castView(view, 2131296898, "field 'mRetry'", TextView.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296895, "field 'mBackIcon' and method 'onViewClick'");
    target.mBackIcon = Utils.castView(view, 2131296895, "field 'mBackIcon'", ImageView.class);
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorUiConsumer target = this.target;
    // target acts as the bound flag. Null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners stops the views from calling back into the
    // consumer.
    target.mErrorReason = null;
    target.mRetry = null;
    target.mBackIcon = null;

    viewErrorReason.setOnClickListener(null);
    viewErrorReason = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
  }
}
