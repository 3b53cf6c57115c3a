/*
 * Connects the bottom-bar views of the show live-room fragment to its fields and sends six
 * clickable views to the fragment's single onClick(View) handler. The constructor looks up each
 * view under the source root, casts it and stores it on the target. For clickable views it also
 * keeps a private reference so unbind can detach the listener later. unbind reverses all of this,
 * clearing every field on the target and each listener, and may run only once.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.UploadWaterpotProgressView;
import com.dallevex.nimo.usersystem.widget.ShareImageView;

public class LivingShowBottomInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private LivingShowBottomInfoFragment target;

  /**
   * This and the other five View fields are held only so unbind can remove their click listeners;
   * the fragment's own fields may already have been cleared by then.
   */
  private View shareButton;

  private View quickGiftButton;

  private View sendGiftButton;

  private View linkAnchorButton;

  private View moreButton;

  private View messageButton;

  @UiThread
  public LivingShowBottomInfoFragment_ViewBinding(final LivingShowBottomInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error message thrown when the id is missing from
    // source or the view has the wrong type, so a layout without one of these ids fails here at
    // bind time.
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.living_show_bottom_root, "field 'mBottomContainer'", RelativeLayout.class);
    target.mTvLinkWaitingCount = Utils.findRequiredViewAsType(source, R.id.tv_link_waiting_count, "field 'mTvLinkWaitingCount'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the raw View can be both
    // cast into the typed field and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onClick'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", ShareImageView.class);
    shareButton = view;
    // The debouncing listener drops a click that arrives before the reset queued by the previous
    // handled click has run, and only then calls target.onClick, so fast double taps reach the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick_gift, "field 'mBtnQuickGift' and method 'onClick'");
    target.mBtnQuickGift = Utils.castView(view, R.id.btn_quick_gift, "field 'mBtnQuickGift'", ImageView.class);
    quickGiftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'mBtnSendGift' and method 'onClick'");
    target.mBtnSendGift = Utils.castView(view, R.id.btn_gift, "field 'mBtnSendGift'", ImageView.class);
    sendGiftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id, the field and the private holder all go through the same shared onClick, so the
    // handler must tell buttons apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_link_anchor, "field 'btn_link_anchor' and method 'onClick'");
    target.btn_link_anchor = Utils.castView(view, R.id.btn_link_anchor, "field 'btn_link_anchor'", ImageView.class);
    linkAnchorButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_progress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'view_progress'", UploadWaterpotProgressView.class);
    target.imv_progress_bg = Utils.findRequiredViewAsType(source, R.id.imv_progress_bg, "field 'imv_progress_bg'", ImageView.class);
    // This ViewStub is only bound, not inflated; inflating it stays with the fragment.
    target.mViewStubController = Utils.findRequiredViewAsType(source, R.id.living_show_playback, "field 'mViewStubController'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.flt_more, "field 'flt_more' and method 'onClick'");
    target.flt_more = Utils.castView(view, R.id.flt_more, "field 'flt_more'", FrameLayout.class);
    moreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imv_more = Utils.findRequiredViewAsType(source, R.id.imv_more, "field 'imv_more'", ImageView.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
    // The message view gets only a click binding and no field on the target, so the fragment
    // reaches it solely through onClick.
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    messageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowBottomInfoFragment target = this.target;
    // A second unbind throws IllegalStateException instead of failing later on the already-cleared
    // View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even if a later step throws, a second
    // unbind still reports that the bindings are cleared.
    this.target = null;

    target.mBottomContainer = null;
    target.mTvLinkWaitingCount = null;
    target.mBtnShare = null;
    target.mBtnQuickGift = null;
    target.mBtnSendGift = null;
    target.btn_link_anchor = null;
    target.view_progress = null;
    target.imv_progress_bg = null;
    target.mViewStubController = null;
    target.flt_more = null;
    target.imv_more = null;
    target.red_point = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    shareButton.setOnClickListener(null);
    shareButton = null;
    quickGiftButton.setOnClickListener(null);
    quickGiftButton = null;
    sendGiftButton.setOnClickListener(null);
    sendGiftButton = null;
    linkAnchorButton.setOnClickListener(null);
    linkAnchorButton = null;
    moreButton.setOnClickListener(null);
    moreButton = null;
    messageButton.setOnClickListener(null);
    messageButton = null;
  }
}
