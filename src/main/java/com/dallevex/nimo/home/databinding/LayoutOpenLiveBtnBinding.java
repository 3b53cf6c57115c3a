/*
 * Binds an open-live button layout made of two images and an OpenLiveCircleProgressBar, inflated
 * into a required parent that serves as the root. bind looks the three views up in order and
 * either returns them together or throws naming the first missing id.
 */
package com.dallevex.nimo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.home.ui.widget.OpenLiveCircleProgressBar;

import huya.com.libcommon.R;

public final class LayoutOpenLiveBtnBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivDownloadArrow;

  public final ImageView ivOpenLive;

  public final OpenLiveCircleProgressBar progressDownload;

  private LayoutOpenLiveBtnBinding(View rootView, ImageView ivDownloadArrow,
      ImageView ivOpenLive, OpenLiveCircleProgressBar progressDownload) {
    this.rootView = rootView;
    this.ivDownloadArrow = ivDownloadArrow;
    this.ivOpenLive = ivOpenLive;
    this.progressDownload = progressDownload;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The views are attached to the parent and bind searches the parent, so a null parent is
   * rejected up front.
   */
  public static LayoutOpenLiveBtnBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_open_live_btn, parent);
    return bind(parent);
  }

  public static LayoutOpenLiveBtnBinding bind(View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Each null result breaks out to the error path, so the constructor runs only when all three
    // views exist.
    missingId: {
      id = R.id.iv_download_arrow;
      ImageView ivDownloadArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadArrow == null) {
        break missingId;
      }

      id = R.id.iv_open_live;
      ImageView ivOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLive == null) {
        break missingId;
      }

      id = R.id.progress_download;
      // Typed as OpenLiveCircleProgressBar, so the view with this id must be that widget class.
      OpenLiveCircleProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      return new LayoutOpenLiveBtnBinding(rootView, ivDownloadArrow, ivOpenLive, progressDownload);
    }
    // If iv_download_arrow and iv_open_live resolve but progress_download does not, id holds
    // progress_download here and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
