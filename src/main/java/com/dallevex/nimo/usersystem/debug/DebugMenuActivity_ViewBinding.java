/*
 * Binds the single country-set label of DebugMenuActivity by id under the source view, and unbind
 * sets that field back to null.
 */
package com.dallevex.nimo.usersystem.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DebugMenuActivity_ViewBinding implements Unbinder {
  private DebugMenuActivity target;

  @UiThread
  public DebugMenuActivity_ViewBinding(DebugMenuActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugMenuActivity_ViewBinding(DebugMenuActivity target, View source) {
    this.target = target;

    target.txt_country_set = Utils.findRequiredViewAsType(source, R.id.txt_country_set, "field 'txt_country_set'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugMenuActivity target = this.target;
    // Guards against a double unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_country_set = null;
  }
}
