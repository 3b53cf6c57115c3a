/*
 * Connects the bottom bar views of the audio room fragment to its fields and routes their clicks
 * to the fragment, using ButterKnife's `Unbinder` contract. The constructor looks up each view in
 * `source` by resource id, casts it and stores it on the target. Tappable views get a
 * `DebouncingOnClickListener` that forwards to the single `onViewClick(View)` method, so that
 * method must tell the views apart, for example by id. Each tappable view is also kept in a
 * private field so `unbind()` can detach its listener later. `unbind()` may be called only once
 * per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.libpayment.R;

public class LivingAudioBottomInfoFragment_ViewBinding implements Unbinder {
  private LivingAudioBottomInfoFragment target;

  /**
   * Each `view*` field holds a tappable view only so `unbind()` can remove its click listener; the
   * target fields are cleared separately, and these are kept even where the target has no field.
   */
  private View viewTvMessage;

  private View viewIvEmoji;

  private View viewImvIm;

  private View viewImvMore;

  private View viewBtnQuickGift;

  private View viewBtnSendGift;

  private View viewBtnBlackCard;

  private View viewFirstChargeImg;

  private View viewBtnLinkAnchor;

  private View viewTvManage;

  private View viewIvPresent;

  /**
   * Runs on the UI thread, before the fragment touches any of these fields. `source` must contain
   * every id below, because each lookup is a required one.
   */
  @UiThread
  public LivingAudioBottomInfoFragment_ViewBinding(LivingAudioBottomInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws `IllegalStateException` when the id is missing from `source`. The
    // text argument names the field and method in that error, so it should stay in step with the
    // target's members.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onViewClick'");
    // The cast is checked against `TextView`; a layout that puts a different widget type under
    // this id fails here instead of at first use.
    target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", TextView.class);
    viewTvMessage = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier debounced
    // click is still pending, so rapid double taps reach `onViewClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'iv_emoji' and method 'onViewClick'");
    target.iv_emoji = Utils.castView(view, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
    viewIvEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_im, "field 'imv_im' and method 'onViewClick'");
    target.imv_im = Utils.castView(view, R.id.imv_im, "field 'imv_im'", ImageView.class);
    viewImvIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_more, "field 'imv_more' and method 'onViewClick'");
    target.imv_more = Utils.castView(view, R.id.imv_more, "field 'imv_more'", ImageView.class);
    viewImvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The field name and the resource id differ here (`mBtnQuickGift` vs `btn_quick_gift`); the
    // error text uses the field name.
    view = Utils.findRequiredView(source, R.id.btn_quick_gift, "field 'mBtnQuickGift' and method 'onViewClick'");
    target.mBtnQuickGift = Utils.castView(view, R.id.btn_quick_gift, "field 'mBtnQuickGift'", ImageView.class);
    viewBtnQuickGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_gift, "field 'mBtnSendGift' and method 'onViewClick'");
    // This view is cast to the custom animation widget, not `ImageView`, so the layout must
    // declare that class for this id.
    target.mBtnSendGift = Utils.castView(view, R.id.btn_send_gift, "field 'mBtnSendGift'", NiMoAnimationView.class);
    viewBtnSendGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_black_card, "field 'mBtnBlackCard' and method 'onViewClick'");
    target.mBtnBlackCard = Utils.castView(view, R.id.btn_black_card, "field 'mBtnBlackCard'", ImageView.class);
    viewBtnBlackCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_charge_img, "field 'firstChargeImg' and method 'onViewClick'");
    target.firstChargeImg = Utils.castView(view, R.id.first_charge_img, "field 'firstChargeImg'", ImageView.class);
    viewFirstChargeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // `fl_mic_up` is bound for display only and gets no click listener, so it has no matching
    // `view*` field.
    target.fl_mic_up = Utils.findRequiredViewAsType(source, R.id.fl_mic_up, "field 'fl_mic_up'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_link_anchor, "field 'btn_link_anchor' and method 'onViewClick'");
    target.btn_link_anchor = Utils.castView(view, R.id.btn_link_anchor, "field 'btn_link_anchor'", LinearLayout.class);
    viewBtnLinkAnchor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onViewClick'");
    target.tv_manage = Utils.castView(view, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    viewTvManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These badge and count views are required lookups too, but they are not clickable, so only
    // the target field is set.
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
    target.tv_im_notice_count = Utils.findRequiredViewAsType(source, R.id.tv_im_notice_count, "field 'tv_im_notice_count'", TextView.class);
    target.imv_im_redpoint = Utils.findRequiredViewAsType(source, R.id.imv_im_redpoint, "field 'imv_im_redpoint'", ImageView.class);
    target.imv_more_redpoint = Utils.findRequiredViewAsType(source, R.id.imv_more_redpoint, "field 'imv_more_redpoint'", ImageView.class);
    // `iv_present` has a click handler but no target field: the view is found only to attach the
    // listener, and `unbind()` clears just its listener.
    view = Utils.findRequiredView(source, R.id.iv_present, "method 'onViewClick'");
    viewIvPresent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Clears target fields first, then detaches every listener, and drops the stored views.
   */
  @Override
  public void unbind() {
    LivingAudioBottomInfoFragment target = this.target;
    // A second call finds `target` already null and throws. Callers must pair one `unbind()` with
    // one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a failure partway still leaves this binding marked as
    // spent.
    this.target = null;

    target.tv_message = null;
    target.iv_emoji = null;
    target.imv_im = null;
    target.imv_more = null;
    target.mBtnQuickGift = null;
    target.mBtnSendGift = null;
    target.mBtnBlackCard = null;
    target.firstChargeImg = null;
    target.fl_mic_up = null;
    target.btn_link_anchor = null;
    target.tv_manage = null;
    target.red_point = null;
    target.tv_im_notice_count = null;
    target.imv_im_redpoint = null;
    target.imv_more_redpoint = null;

    // Each anonymous listener holds the fragment. Removing it stops a view that outlives the
    // fragment from keeping the fragment reachable.
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewIvEmoji.setOnClickListener(null);
    viewIvEmoji = null;
    viewImvIm.setOnClickListener(null);
    viewImvIm = null;
    viewImvMore.setOnClickListener(null);
    viewImvMore = null;
    viewBtnQuickGift.setOnClickListener(null);
    viewBtnQuickGift = null;
    viewBtnSendGift.setOnClickListener(null);
    viewBtnSendGift = null;
    viewBtnBlackCard.setOnClickListener(null);
    viewBtnBlackCard = null;
    viewFirstChargeImg.setOnClickListener(null);
    viewFirstChargeImg = null;
    viewBtnLinkAnchor.setOnClickListener(null);
    viewBtnLinkAnchor = null;
    viewTvManage.setOnClickListener(null);
    viewTvManage = null;
    // `iv_present` is handled here as well, although it never appeared among the target fields
    // above.
    viewIvPresent.setOnClickListener(null);
    viewIvPresent = null;
  }
}
