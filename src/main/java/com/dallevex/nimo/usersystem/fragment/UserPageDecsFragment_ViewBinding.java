/*
 * Looks up the three annotated views of UserPageDecsFragment by id in the inflated layout and
 * casts them into its fields, throwing if any id is missing. unbind clears those fields and throws
 * if it is called a second time.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class UserPageDecsFragment_ViewBinding implements Unbinder {
  private UserPageDecsFragment target;

  @UiThread
  public UserPageDecsFragment_ViewBinding(UserPageDecsFragment target, View source) {
    this.target = target;

    target.listSocial = Utils.findRequiredViewAsType(source, R.id.list_social, "field 'listSocial'", SnapPlayRecyclerView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.llySocial = Utils.findRequiredViewAsType(source, R.id.lly_social, "field 'llySocial'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPageDecsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeat call reach the exception above.
    this.target = null;

    target.listSocial = null;
    target.tvNotice = null;
    target.llySocial = null;
  }
}
