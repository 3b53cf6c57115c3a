/*
 * Binds the player controller's views from a layout root into a ControllerUiConsumer: the top and
 * bottom containers, the title, the time labels, two seek bars, the streaming tips panel and its
 * parts. It also wires nine controls whose debounced clicks pass the clicked view to the target's
 * onViewClick. The constructor does the lookups and wiring in one pass, and unbind() nulls the
 * same target fields and then removes the nine listeners. Both run on the UI thread, and unbind()
 * throws if called a second time.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.libpayment.R;

public class ControllerUiConsumer_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). That null is what the repeat-call check tests.
   */
  private ControllerUiConsumer target;

  /**
   * Each view* field keeps a clickable view so that unbind() can remove its listener after it has
   * already nulled the target's own fields.
   */
  private View viewBackIcon;

  private View viewStateIcon;

  private View viewMultilineIcon;

  private View viewMoreIcon;

  private View viewSwitchScreen;

  private View viewPlay;

  private View viewLike;

  private View viewShare;

  private View viewStreamingTipsPanel;

  /**
   * A missing id or a wrong view class makes the Utils lookup throw, with the quoted field or
   * method name in the message.
   */
  @UiThread
  public ControllerUiConsumer_ViewBinding(final ControllerUiConsumer target, View source) {
    this.target = target;

    View view;
    // The containers are stored as plain View, so no type check is needed and findRequiredView
    // alone is enough.
    target.mTopContainer = Utils.findRequiredView(source, R.id.view_controller_top_container, "field 'mTopContainer'");
    target.mBottomContainer = Utils.findRequiredView(source, R.id.view_controller_bottom_container, "field 'mBottomContainer'");
    view = Utils.findRequiredView(source, R.id.view_controller_back, "field 'mBackIcon' and method 'onViewClick'");
    target.mBackIcon = Utils.castView(view, R.id.view_controller_back, "field 'mBackIcon'", ImageView.class);
    viewBackIcon = view;
    // The anonymous listener holds the constructor's final target. It keeps calling that target
    // even after this.target is cleared, until unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.view_controller_top_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_controller_state, "field 'mStateIcon' and method 'onViewClick'");
    target.mStateIcon = Utils.castView(view, R.id.view_controller_state, "field 'mStateIcon'", ImageView.class);
    viewStateIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // castView checks for TextView here, so the view at this id must be a TextView or a subclass
    // of it.
    view = Utils.findRequiredView(source, R.id.tv_multiline_change, "field 'mMultilineIcon' and method 'onViewClick'");
    target.mMultilineIcon = Utils.castView(view, R.id.tv_multiline_change, "field 'mMultilineIcon'", TextView.class);
    viewMultilineIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_controller_bottom_more, "field 'mMoreIcon' and method 'onViewClick'");
    target.mMoreIcon = Utils.castView(view, R.id.view_controller_bottom_more, "field 'mMoreIcon'", ImageView.class);
    viewMoreIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mCurrTime = Utils.findRequiredViewAsType(source, R.id.view_controller_bottom_current_time, "field 'mCurrTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.view_controller_bottom_total_time, "field 'mTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_controller_top_switch_screen, "field 'mSwitchScreen' and method 'onViewClick'");
    target.mSwitchScreen = Utils.castView(view, R.id.view_controller_top_switch_screen, "field 'mSwitchScreen'", ImageView.class);
    viewSwitchScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Two SeekBars are bound, one for each container id. Neither gets a listener in this binding.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.view_controller_top_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mBottomSeekBar = Utils.findRequiredViewAsType(source, R.id.view_controller_bottom_seek_bar, "field 'mBottomSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'imv_play' and method 'onViewClick'");
    target.imv_play = Utils.castView(view, R.id.iv_play, "field 'imv_play'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'imv_like' and method 'onViewClick'");
    target.imv_like = Utils.castView(view, R.id.iv_like, "field 'imv_like'", ImageView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'imv_share' and method 'onViewClick'");
    // The view is cast to ShareImageView, so any other ImageView type at iv_share makes binding
    // throw.
    target.imv_share = Utils.castView(view, R.id.iv_share, "field 'imv_share'", ShareImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The panel has no narrower type, so the found View goes straight into the target field
    // without castView.
    view = Utils.findRequiredView(source, R.id.streaming_tips_panel, "field 'streamingTipsPanel' and method 'onViewClick'");
    target.streamingTipsPanel = view;
    viewStreamingTipsPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The panel's children are searched from source like every other view, so if an id is
    // duplicated, the first match found under source is used.
    target.ivStreamingAvatar = Utils.findRequiredViewAsType(source, R.id.iv_streaming_avatar, "field 'ivStreamingAvatar'", ImageView.class);
    target.tvStreamingTips = Utils.findRequiredViewAsType(source, R.id.tv_streaming_tips, "field 'tvStreamingTips'", TextView.class);
    target.ivTipsArrow = Utils.findRequiredViewAsType(source, R.id.iv_tips_arrow, "field 'ivTipsArrow'", ImageView.class);
  }

  /**
   * Target fields are cleared before listeners are removed. This order works because the listeners
   * are reached through the view* fields, not through the target.
   */
  @Override
  public void unbind() {
    ControllerUiConsumer target = this.target;
    // Throws on a second call instead of ignoring it, so the owner has to track whether it has
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. Keep the two lists in step when adding a
    // view.
    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mBackIcon = null;
    target.mTopTitle = null;
    target.mStateIcon = null;
    target.mMultilineIcon = null;
    target.mMoreIcon = null;
    target.mCurrTime = null;
    target.mTotalTime = null;
    target.mSwitchScreen = null;
    target.mSeekBar = null;
    target.mBottomSeekBar = null;
    target.imv_play = null;
    target.imv_like = null;
    target.imv_share = null;
    target.streamingTipsPanel = null;
    target.ivStreamingAvatar = null;
    target.tvStreamingTips = null;
    target.ivTipsArrow = null;

    // Removing each listener is what stops clicks from reaching the target, since every listener
    // captured the target directly.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewStateIcon.setOnClickListener(null);
    viewStateIcon = null;
    viewMultilineIcon.setOnClickListener(null);
    viewMultilineIcon = null;
    viewMoreIcon.setOnClickListener(null);
    viewMoreIcon = null;
    viewSwitchScreen.setOnClickListener(null);
    viewSwitchScreen = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewStreamingTipsPanel.setOnClickListener(null);
    viewStreamingTipsPanel = null;
  }
}
