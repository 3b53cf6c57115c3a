package com.dallevex.nimo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.home.ui.widget.OpenLiveCircleProgressBar;

/**
 * Binding whose root is the parent passed to inflate; it holds two icons and the progress bar.
 */
public final class LayoutOpenLiveBtnBinding implements ViewBinding {
  private final View rootView;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final OpenLiveCircleProgressBar progressBar;

  private LayoutOpenLiveBtnBinding(View rootView, ImageView firstIcon,
      ImageView secondIcon, OpenLiveCircleProgressBar progressBar) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent and parent becomes the binding root, so a null parent is
   * rejected.
   */
  public static LayoutOpenLiveBtnBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2097414220, parent);
    return bind(parent);
  }

  /**
   * Looks up the three required children in order. The first one missing leaves its id in id, and
   * the exception message carries that resource name.
   */
  public static LayoutOpenLiveBtnBinding bind(View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = 2097348738;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2097348752;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2097348807;
      OpenLiveCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new LayoutOpenLiveBtnBinding(rootView, firstIcon, secondIcon, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
