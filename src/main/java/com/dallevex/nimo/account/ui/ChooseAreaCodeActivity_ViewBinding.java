/*
 * Binds the area-code picker's list, its quick index bar and the index text view into
 * ChooseAreaCodeActivity's fields, and clears them on unbind. Unbinding twice throws.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.commons.views.widget.QuickIndexView;

public class ChooseAreaCodeActivity_ViewBinding implements Unbinder {
  private ChooseAreaCodeActivity target;

  public ChooseAreaCodeActivity_ViewBinding(ChooseAreaCodeActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAreaCodeActivity_ViewBinding(ChooseAreaCodeActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // given type.
    target.mRcvCodes = Utils.findRequiredViewAsType(source, R.id.rcv_codes, "field 'mRcvCodes'", RecyclerView.class);
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.quick_index_view, "field 'mIndexView'", QuickIndexView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseAreaCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvCodes = null;
    target.mIndexView = null;
    target.mTvIndex = null;
  }
}
