/*
 * Implements ViewBinding by returning its RelativeLayout rootView field from getRoot, the
 * interface's only required method.
 */
package com.dallevex.nimo.accountimpl.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityChooseAreaCodeBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
