package com.dallevex.nimo.personal_impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a business page image item; the layout holds no view that code looks up.
 */
public abstract class ViewItemBusinessPageImgBinding extends ViewDataBinding {
  protected ViewItemBusinessPageImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
