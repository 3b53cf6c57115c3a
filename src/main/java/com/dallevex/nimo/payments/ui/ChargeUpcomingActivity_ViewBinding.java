/*
 * Looks up the content view and the details list in the given source view and stores them in the
 * target activity's fields, then sets those fields back to null on unbind. Each lookup uses Butter
 * Knife's required-view helper, which fails if the id is missing or the view has a different type.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class ChargeUpcomingActivity_ViewBinding implements Unbinder {
  private ChargeUpcomingActivity target;

  @UiThread
  public ChargeUpcomingActivity_ViewBinding(ChargeUpcomingActivity target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.content_view, "field 'mContentView'", FrameLayout.class);
    target.mDetailsList = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChargeUpcomingActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
  }
}
