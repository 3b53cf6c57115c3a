package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;

import huya.com.libcommon.R;

/**
 * Binds the discovery page's pager, tab strip, background and buttons, and routes the search and
 * filter taps to onViewClick.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  private View searchView;

  private View filterView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.vp_discover = Utils.findRequiredViewAsType(source, R.id.vp_discover, "field 'vp_discover'", NiMoViewPager.class);
    target.tab_discover = Utils.findRequiredViewAsType(source, R.id.tab_discover, "field 'tab_discover'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.imv_search, "field 'imv_search' and method 'onViewClick'");
    target.imv_search = Utils.castView(view, R.id.imv_search, "field 'imv_search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_filter, "field 'imv_filter' and method 'onViewClick'");
    target.imv_filter = Utils.castView(view, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.llt_discovery_root = Utils.findRequiredViewAsType(source, R.id.llt_discovery_root, "field 'llt_discovery_root'", ConstraintLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_discover = null;
    target.tab_discover = null;
    target.imv_search = null;
    target.imv_filter = null;
    target.llt_discovery_root = null;
    target.ivBg = null;

    searchView.setOnClickListener(null);
    searchView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
