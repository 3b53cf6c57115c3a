/*
 * Binds TeamFragment's fields to its layout views and routes clicks from three of those views to
 * the fragment's onViewClicked.
 */
package com.dallevex.nimo.homepage.ui.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.cardgalleryview.GalleryRecycleView;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View moreAnchorView;

  private View interView1;

  private View interView2;

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    target.bannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.bannerRecyclerView, "field 'bannerRecyclerView'", GalleryRecycleView.class);
    target.rootBg = Utils.findRequiredViewAsType(source, R.id.root_bg, "field 'rootBg'", ImageView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", RelativeLayout.class);
    // tv_more_anchor is both a bound field and a click source, so it is looked up once and then
    // cast, while fl_inter1 and fl_inter2 are only click sources.
    view = Utils.findRequiredView(source, R.id.tv_more_anchor, "field 'tvMoreAnchor' and method 'onViewClicked'");
    target.tvMoreAnchor = Utils.castView(view, R.id.tv_more_anchor, "field 'tvMoreAnchor'", TextView.class);
    moreAnchorView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive in quick succession, so
    // a double tap opens the star wall only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_inter1, "method 'onViewClicked'");
    interView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_inter2, "method 'onViewClicked'");
    interView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragment target = this.target;
    // A second unbind throws, since the target was released on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerRecyclerView = null;
    target.rootBg = null;
    target.flRoot = null;
    target.tvMoreAnchor = null;

    // Removing the listeners stops late clicks from calling into a fragment whose views have been
    // released.
    moreAnchorView.setOnClickListener(null);
    moreAnchorView = null;
    interView1.setOnClickListener(null);
    interView1 = null;
    interView2.setOnClickListener(null);
    interView2 = null;
  }
}
