/*
 * Looks up SetBirthdayActivity's root layout, birthday field and confirm button under a source
 * view and assigns them to its fields; without a source, the activity's decor view is used. No
 * listeners are attached here, because the activity sets its own. unbind sets the three fields to
 * null.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class SetBirthdayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, which makes a second unbind throw.
   */
  private SetBirthdayActivity target;

  @UiThread
  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target, View source) {
    this.target = target;

    target.llt_birthday_root = Utils.findRequiredViewAsType(source, R.id.llt_birthday_root, "field 'llt_birthday_root'", LinearLayout.class);
    target.mEdBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'mEdBirthday'", EditText.class);
    target.mTvSetBirthday = Utils.findRequiredViewAsType(source, R.id.tv_set_birthday, "field 'mTvSetBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_birthday_root = null;
    target.mEdBirthday = null;
    target.mTvSetBirthday = null;
  }
}
