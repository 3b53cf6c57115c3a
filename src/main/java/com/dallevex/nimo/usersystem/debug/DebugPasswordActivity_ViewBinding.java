/*
 * Binds the password EditText of DebugPasswordActivity by id and clears it again on unbind.
 */
package com.dallevex.nimo.usersystem.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DebugPasswordActivity_ViewBinding implements Unbinder {
  private DebugPasswordActivity target;

  @UiThread
  public DebugPasswordActivity_ViewBinding(DebugPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugPasswordActivity_ViewBinding(DebugPasswordActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks edt_password or if that view is not an EditText.
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugPasswordActivity target = this.target;
    // The cleared target makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_password = null;
  }
}
