/*
 * Wires DiscoveryBottomDialog's fields and click handling to views found under a source view.
 * Eight fields are assigned. The two sort rows plus tv_apply, tv_cancel and tv_reset each get a
 * DebouncingOnClickListener that forwards to the dialog's onClick, which branches on the view id.
 * The five clickable views are kept in their own fields because tv_cancel and tv_reset have no
 * field in the dialog, and unbind needs every one of them to remove its listener.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscoveryBottomDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind and is null afterwards, which makes a second unbind throw.
   */
  private DiscoveryBottomDialog target;

  private View recommendView;

  private View heatView;

  private View cancelView;

  private View resetView;

  private View applyView;

  @UiThread
  public DiscoveryBottomDialog_ViewBinding(final DiscoveryBottomDialog target, View source) {
    this.target = target;

    View view;
    target.imgSelectCount = Utils.findRequiredViewAsType(source, R.id.img_select_count, "field 'imgSelectCount'", ImageView.class);
    target.imgSelectRecommend = Utils.findRequiredViewAsType(source, R.id.img_select_recommend, "field 'imgSelectRecommend'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'rootView'", LinearLayout.class);
    target.mTagRvView = Utils.findRequiredViewAsType(source, R.id.rv_tag_view, "field 'mTagRvView'", RecyclerView.class);
    // The view is looked up once, checked as a TextView for the field, and then reused to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyView = view;
    // ButterKnife's DebouncingOnClickListener drops any debounced click that arrives before the
    // re-enable task posted by the previous one has run, across all these views. Near-simultaneous
    // taps, such as on apply and cancel together, therefore run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSortTitle = Utils.findRequiredViewAsType(source, R.id.tv_sort_title, "field 'tvSortTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_heat, "field 'layoutHot' and method 'onClick'");
    target.layoutHot = Utils.castView(view, R.id.rl_heat, "field 'layoutHot'", RelativeLayout.class);
    heatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'layoutRecommend' and method 'onClick'");
    target.layoutRecommend = Utils.castView(view, R.id.rl_recommend, "field 'layoutRecommend'", RelativeLayout.class);
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_cancel and tv_reset are only needed for clicks, so they are looked up without assigning a
    // dialog field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoveryBottomDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelectCount = null;
    target.imgSelectRecommend = null;
    target.rootView = null;
    target.mTagRvView = null;
    target.tvApply = null;
    target.tvSortTitle = null;
    target.layoutHot = null;
    target.layoutRecommend = null;

    // Removing the listeners breaks the link from each view back to the dialog through its
    // anonymous listener; nulling the fields alone would leave that link in place.
    applyView.setOnClickListener(null);
    applyView = null;
    heatView.setOnClickListener(null);
    heatView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
