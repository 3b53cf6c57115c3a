/*
 * Looks up the fragment's recycler view in the inflated layout and assigns it to the fragment,
 * then clears that reference again on unbind, following the ButterKnife Unbinder contract.
 */
package com.dallevex.nimo.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class SearchTextChangeFragment_ViewBinding implements Unbinder {
  private SearchTextChangeFragment target;

  @UiThread
  public SearchTextChangeFragment_ViewBinding(SearchTextChangeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTextChangeFragment target = this.target;
    // Unbind works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
