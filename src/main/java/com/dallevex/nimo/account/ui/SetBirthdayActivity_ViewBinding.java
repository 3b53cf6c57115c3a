/*
 * Binds a SetBirthdayActivity's root layout and birthday input to its fields from the given root
 * view; it attaches no listeners, so unbind only nulls the two fields and throws if called twice.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;

public class SetBirthdayActivity_ViewBinding implements Unbinder {
  private SetBirthdayActivity target;

  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target) {
    // The window's decor view is used as root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target, View source) {
    this.target = target;

    target.llt_birthday_root = Utils.findRequiredViewAsType(source, R.id.llt_birthday_root, "field 'llt_birthday_root'", LinearLayout.class);
    target.mEdBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'mEdBirthday'", EditText.class);
  }

  @Override
  public void unbind() {
    SetBirthdayActivity target = this.target;
    // A null target marks the binding as already cleared, and the repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llt_birthday_root = null;
    target.mEdBirthday = null;
  }
}
