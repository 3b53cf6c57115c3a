/*
 * Binds the family screen's recycler view (layout id `rv`) to its `mRecyclerView` field, and
 * clears it on `unbind`. A second `unbind` throws `IllegalStateException` because the target is
 * already null.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public final class FamilyActivity_ViewBinding implements Unbinder {
  private FamilyActivity target;

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
