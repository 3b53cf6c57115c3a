/*
 * ButterKnife binding for DebugCountrySetActivity. The constructor looks up the three labels and
 * the grid in the given view tree and assigns them to the activity's fields, and unbind sets those
 * fields back to null.
 */
package com.dallevex.nimo.usersystem.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DebugCountrySetActivity_ViewBinding implements Unbinder {
  private DebugCountrySetActivity target;

  @UiThread
  public DebugCountrySetActivity_ViewBinding(DebugCountrySetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugCountrySetActivity_ViewBinding(DebugCountrySetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout and the fields must match.
    target.txt_current_country = Utils.findRequiredViewAsType(source, R.id.txt_current_country, "field 'txt_current_country'", TextView.class);
    target.txt_reset = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'txt_reset'", TextView.class);
    target.txt_sys_country = Utils.findRequiredViewAsType(source, R.id.txt_sys_country, "field 'txt_sys_country'", TextView.class);
    target.gdv_country = Utils.findRequiredViewAsType(source, R.id.gdv_country, "field 'gdv_country'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugCountrySetActivity target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_current_country = null;
    target.txt_reset = null;
    target.txt_sys_country = null;
    target.gdv_country = null;
  }
}
