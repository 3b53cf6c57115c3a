/*
 * Looks up the completion-screen views under a layout root, stores them in fields of a
 * CompleteUiConsumer, and attaches debounced click listeners that all pass the clicked view to the
 * target's onViewClick. The constructor does every lookup and all wiring in one pass. unbind()
 * reverses it by nulling the same target fields and then removing each listener it set. Both run
 * on the UI thread, and unbind() works only once, throwing on a repeat. Portrait and landscape
 * variants of the controls are bound together, so source must hold both sets.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.demand.widget.DemandShowLandView;
import com.dallevex.nimo.libpayment.R;

public class CompleteUiConsumer_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind(). That null doubles as the
   * already-cleared flag checked there.
   */
  private CompleteUiConsumer target;

  /**
   * The view* fields exist only so unbind() can clear listeners. For the landscape replay and
   * share views they are the only reference, because the target has no field for those views.
   */
  private View viewReplay;

  private View viewCompleteBack;

  private View viewClose;

  private View viewNext;

  private View viewTvReplay;

  private View viewShare;

  private View viewFollowLand;

  private View viewLikeLand;

  private View viewReplayLand;

  private View viewShareLand;

  /**
   * Each Utils lookup throws if the id is absent under source or, where a class is given, the view
   * has another type. The quoted string names the field or method in that error message.
   */
  @UiThread
  public CompleteUiConsumer_ViewBinding(final CompleteUiConsumer target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object can be cast into the target field and
    // also kept in a view* field for unbind().
    View view;
    // findRequiredView returns an untyped View and castView then checks that it is an ImageView.
    // This two-step form is used wherever the view also gets a listener.
    view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'onViewClick'");
    target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", ImageView.class);
    viewReplay = view;
    // Each listener captures the constructor's final target parameter, not this.target, so nulling
    // the field in unbind() does not stop clicks; only removing the listener does. The debouncing
    // base class drops repeat clicks until it re-enables itself, so a quick double tap reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener routes to the same onViewClick with the view that was clicked, so
        // onViewClick has to branch on that view.
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_back, "field 'mCompleteBack' and method 'onViewClick'");
    target.mCompleteBack = Utils.castView(view, R.id.complete_back, "field 'mCompleteBack'", ImageView.class);
    viewCompleteBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Views without a click handler use the one-step findRequiredViewAsType, which does the lookup
    // and the type check together.
    target.bg_root = Utils.findRequiredViewAsType(source, R.id.bg_root, "field 'bg_root'", ViewGroup.class);
    target.layout_next = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'layout_next'", ViewGroup.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.tv_play_times = Utils.findRequiredViewAsType(source, R.id.tv_play_times, "field 'tv_play_times'", TextView.class);
    target.tv_video_length = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tv_video_length'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // imv_share gets no listener here; ll_share, bound below, is the share view wired to
    // onViewClick.
    target.imv_share = Utils.findRequiredViewAsType(source, R.id.imv_share, "field 'imv_share'", ShareImageView.class);
    target.tv_title_off = Utils.findRequiredViewAsType(source, R.id.tv_title_off, "field 'tv_title_off'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tv_replay' and method 'onViewClick'");
    target.tv_replay = Utils.castView(view, R.id.tv_replay, "field 'tv_replay'", TextView.class);
    viewTvReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClick'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The landscape views are required as well, so binding fails if any of them is missing from
    // source.
    target.showLandLayout = Utils.findRequiredViewAsType(source, R.id.showLandLayout, "field 'showLandLayout'", DemandShowLandView.class);
    target.layout_next_land = Utils.findRequiredViewAsType(source, R.id.layout_next_land, "field 'layout_next_land'", ViewGroup.class);
    target.iv_avatar_land = Utils.findRequiredViewAsType(source, R.id.iv_avatar_land, "field 'iv_avatar_land'", ImageView.class);
    target.tv_author_land = Utils.findRequiredViewAsType(source, R.id.tv_author_land, "field 'tv_author_land'", TextView.class);
    target.tv_follow_num_land = Utils.findRequiredViewAsType(source, R.id.tv_follow_num_land, "field 'tv_follow_num_land'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow_land, "field 'iv_follow_land' and method 'onViewClick'");
    target.iv_follow_land = Utils.castView(view, R.id.iv_follow_land, "field 'iv_follow_land'", ImageView.class);
    viewFollowLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tv_count_down_land = Utils.findRequiredViewAsType(source, R.id.tv_count_down_land, "field 'tv_count_down_land'", TextView.class);
    target.recycler_view_land = Utils.findRequiredViewAsType(source, R.id.recycler_view_land, "field 'recycler_view_land'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_like_land, "field 'tv_like_land' and method 'onViewClick'");
    target.tv_like_land = Utils.castView(view, R.id.tv_like_land, "field 'tv_like_land'", TextView.class);
    viewLikeLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.imv_share_land = Utils.findRequiredViewAsType(source, R.id.imv_share_land, "field 'imv_share_land'", ShareImageView.class);
    target.tv_title_off_land = Utils.findRequiredViewAsType(source, R.id.tv_title_off_land, "field 'tv_title_off_land'", TextView.class);
    target.rl_info_land = Utils.findRequiredViewAsType(source, R.id.rl_info_land, "field 'rl_info_land'", RelativeLayout.class);
    // No castView here, because no target field receives this view and the untyped View is enough
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.res_7f090e4f, "method 'onViewClick'");
    viewReplayLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.res_7f090606, "method 'onViewClick'");
    viewShareLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Clears this.target before doing any work, then nulls the target's view fields, then detaches
   * the listeners through the view* fields.
   */
  @Override
  public void unbind() {
    CompleteUiConsumer target = this.target;
    // A second call finds target null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list matches the constructor's assignments. A view added there must also be nulled
    // here, or the target keeps holding it after unbind.
    target.mReplay = null;
    target.mCompleteBack = null;
    target.iv_close = null;
    target.bg_root = null;
    target.layout_next = null;
    target.iv_cover = null;
    target.tv_count_down = null;
    target.tv_play_times = null;
    target.tv_video_length = null;
    target.tv_title = null;
    target.iv_avatar = null;
    target.tv_author = null;
    target.tv_next = null;
    target.imv_share = null;
    target.tv_title_off = null;
    target.tv_replay = null;
    target.ll_share = null;
    target.showLandLayout = null;
    target.layout_next_land = null;
    target.iv_avatar_land = null;
    target.tv_author_land = null;
    target.tv_follow_num_land = null;
    target.iv_follow_land = null;
    target.tv_count_down_land = null;
    target.recycler_view_land = null;
    target.tv_like_land = null;
    target.imv_share_land = null;
    target.tv_title_off_land = null;
    target.rl_info_land = null;

    // Each setOnClickListener(null) drops a listener that holds the target, so a click that
    // arrives after unbind no longer reaches onViewClick.
    viewReplay.setOnClickListener(null);
    viewReplay = null;
    viewCompleteBack.setOnClickListener(null);
    viewCompleteBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewTvReplay.setOnClickListener(null);
    viewTvReplay = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewFollowLand.setOnClickListener(null);
    viewFollowLand = null;
    viewLikeLand.setOnClickListener(null);
    viewLikeLand = null;
    viewReplayLand.setOnClickListener(null);
    viewReplayLand = null;
    viewShareLand.setOnClickListener(null);
    viewShareLand = null;
  }
}
