/*
 * Finds the container frame and the web view of UserPageGameFragment by id in the inflated layout
 * and assigns them to its fields, throwing if either id is missing. unbind clears both fields and
 * throws when called a second time, because the target reference is cleared first.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.widget.UserPagerWebView;

public class UserPageGameFragment_ViewBinding implements Unbinder {
  private UserPageGameFragment target;

  @UiThread
  public UserPageGameFragment_ViewBinding(UserPageGameFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mContainer'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", UserPagerWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPageGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWebView = null;
  }
}
