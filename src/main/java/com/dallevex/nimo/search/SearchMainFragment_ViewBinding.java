/*
 * Wires SearchMainFragment's view fields to its inflated layout and routes three clickable views
 * to its onViewClicked method. Each clickable view is found once, cast into its field and given a
 * DebouncingOnClickListener. That view is also kept in this binder so unbind can detach its
 * listener. unbind nulls every field, removes the three listeners and drops the target, and it can
 * run only once.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchMainFragment_ViewBinding implements Unbinder {
  private SearchMainFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment's own field is nulled first and
   * cannot be used for this.
   */
  private View moreTagView;

  private View historyClearView;

  private View videoMoreView;

  @UiThread
  public SearchMainFragment_ViewBinding(final SearchMainFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance serves both the field and the
    // click listener; the message names both uses for the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.imv_more_tag, "field 'imv_more_tag' and method 'onViewClicked'");
    target.imv_more_tag = Utils.castView(view, R.id.imv_more_tag, "field 'imv_more_tag'", ImageView.class);
    moreTagView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated taps. Every clickable view here
    // calls the same target method with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only and get no listener, so unbind only has to null them.
    target.fblt_search_history = Utils.findRequiredViewAsType(source, R.id.fblt_search_history, "field 'fblt_search_history'", MaxLinesFlexBoxLayout.class);
    target.llyHistory = Utils.findRequiredViewAsType(source, R.id.llyHistory, "field 'llyHistory'", LinearLayout.class);
    target.adBannerLayout = Utils.findRequiredViewAsType(source, R.id.adBannerLayout, "field 'adBannerLayout'", FrameLayout.class);
    target.adBannerImage = Utils.findRequiredViewAsType(source, R.id.adBannerImage, "field 'adBannerImage'", ImageView.class);
    target.adBannerClose = Utils.findRequiredViewAsType(source, R.id.adBannerClose, "field 'adBannerClose'", ImageView.class);
    target.adBannerTipsLayout = Utils.findRequiredViewAsType(source, R.id.adBannerTipsLayout, "field 'adBannerTipsLayout'", FrameLayout.class);
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.searchHot, "field 'searchHot'", SnapPlayRecyclerView.class);
    target.llyHot = Utils.findRequiredViewAsType(source, R.id.llyHot, "field 'llyHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_history_clear, "field 'imv_history_clear' and method 'onViewClicked'");
    target.imv_history_clear = Utils.castView(view, R.id.imv_history_clear, "field 'imv_history_clear'", ImageView.class);
    historyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lly_recommend = Utils.findRequiredViewAsType(source, R.id.lly_recommend, "field 'lly_recommend'", LinearLayout.class);
    target.rlv_recommend_living = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_living, "field 'rlv_recommend_living'", RecyclerView.class);
    target.srv_root = Utils.findRequiredViewAsType(source, R.id.srv_root, "field 'srv_root'", NestedScrollView.class);
    target.lly_hot_videos = Utils.findRequiredViewAsType(source, R.id.lly_hot_videos, "field 'lly_hot_videos'", LinearLayout.class);
    target.rcv_hot_videos = Utils.findRequiredViewAsType(source, R.id.rcv_hot_videos, "field 'rcv_hot_videos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_video_more, "field 'txt_video_more' and method 'onViewClicked'");
    target.txt_video_more = Utils.castView(view, R.id.txt_video_more, "field 'txt_video_more'", TextView.class);
    videoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMainFragment target = this.target;
    // Because the target is cleared first, a second unbind throws instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imv_more_tag = null;
    target.fblt_search_history = null;
    target.llyHistory = null;
    target.adBannerLayout = null;
    target.adBannerImage = null;
    target.adBannerClose = null;
    target.adBannerTipsLayout = null;
    target.searchHot = null;
    target.llyHot = null;
    target.imv_history_clear = null;
    target.lly_recommend = null;
    target.rlv_recommend_living = null;
    target.srv_root = null;
    target.lly_hot_videos = null;
    target.rcv_hot_videos = null;
    target.txt_video_more = null;

    // Listeners are removed after the fields are cleared; the views themselves are reached only
    // through the references this binder kept.
    moreTagView.setOnClickListener(null);
    moreTagView = null;
    historyClearView.setOnClickListener(null);
    historyClearView = null;
    videoMoreView.setOnClickListener(null);
    videoMoreView = null;
  }
}
