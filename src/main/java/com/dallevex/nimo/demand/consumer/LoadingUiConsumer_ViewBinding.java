/*
 * Binds the cover image and back icon to LoadingUiConsumer's fields and sends back-icon clicks to
 * its onViewClick. unbind clears both fields and the listener, and a second call throws.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class LoadingUiConsumer_ViewBinding implements Unbinder {
  private LoadingUiConsumer target;

  private View viewIvBack;

  @UiThread
  public LoadingUiConsumer_ViewBinding(final LoadingUiConsumer target, View source) {
    this.target = target;

    View view;
    // The cover has no click handler, so it is only looked up and cast. It still throws if the id
    // is missing.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoadingUiConsumer target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mIvBack = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
