package com.dallevex.nimo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the web page menu's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class LayoutWebViewTitleMenuPopupBinding extends ViewDataBinding {
  public final CardView cardRootLayout;

  public final LinearLayout layoutRoot;

  public final TextView tvRefresh;

  public final TextView tvCopy;

  public final TextView tvReport;

  public final TextView tvShare;

  public final TextView tvAddScreenshot;

  protected LayoutWebViewTitleMenuPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardRootLayout, LinearLayout layoutRoot, TextView tvRefresh,
      TextView tvCopy, TextView tvReport, TextView tvShare, TextView tvAddScreenshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRootLayout = cardRootLayout;
    this.layoutRoot = layoutRoot;
    this.tvRefresh = tvRefresh;
    this.tvCopy = tvCopy;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
    this.tvAddScreenshot = tvAddScreenshot;
  }
}
