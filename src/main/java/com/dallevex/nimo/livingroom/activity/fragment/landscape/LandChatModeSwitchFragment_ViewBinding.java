/*
 * Connects the fragment's bound fields and its click handler to views in the inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id and assigns it to the
 * matching fragment field. It attaches a click listener to each of the three mode rows, and each
 * listener forwards to target.onClick. The row views are kept in fields so that unbind can remove
 * their listeners after it clears the fragment's fields.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LandChatModeSwitchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here marks the bindings as already cleared.
   */
  private LandChatModeSwitchFragment target;

  /**
   * Kept only so unbind can detach the listeners from these three rows.
   */
  private View barrageView;
  private View bubbleView;
  private View chatRoomView;

  @UiThread
  public LandChatModeSwitchFragment_ViewBinding(final LandChatModeSwitchFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the layout or the view has a
    // different type, so a layout mismatch shows up at bind time.
    target.ivChatModeBarrage = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_barrage, "field 'ivChatModeBarrage'", ImageView.class);
    target.tvChatModeBarrage = Utils.findRequiredViewAsType(source, R.id.tv_chat_mode_barrage, "field 'tvChatModeBarrage'", TextView.class);
    target.wrapChatMode = Utils.findRequiredViewAsType(source, R.id.wrap_chat_mode, "field 'wrapChatMode'", LinearLayout.class);
    target.ivLandSettingArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_land_setting_arrow_down, "field 'ivLandSettingArrowDown'", ImageView.class);
    target.rootChatModeContainer = Utils.findRequiredViewAsType(source, R.id.root_chat_mode_container, "field 'rootChatModeContainer'", RelativeLayout.class);
    target.ivChatModeBubble = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_bubble, "field 'ivChatModeBubble'", ImageView.class);
    target.tvChatModeBubble = Utils.findRequiredViewAsType(source, R.id.tv_chat_mode_bubble, "field 'tvChatModeBubble'", TextView.class);
    target.ivChatModeChatRoom = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_chatroom, "field 'ivChatModeChatRoom'", ImageView.class);
    target.tvChatModeChatRoom = Utils.findRequiredViewAsType(source, R.id.tv_chat_mode_chatroom, "field 'tvChatModeChatRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat_mode_barrage, "method 'onClick'");
    barrageView = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_mode_bubble, "method 'onClick'");
    bubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_mode_chat_room, "method 'onClick'");
    chatRoomView = view;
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
    // A second unbind throws instead of doing nothing. target is cleared before the fields so that
    // the check holds for any later call.
    LandChatModeSwitchFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this point the fragment's view fields are null, which its selection setters guard
    // against.
    target.ivChatModeBarrage = null;
    target.tvChatModeBarrage = null;
    target.wrapChatMode = null;
    target.ivLandSettingArrowDown = null;
    target.rootChatModeContainer = null;
    target.ivChatModeBubble = null;
    target.tvChatModeBubble = null;
    target.ivChatModeChatRoom = null;
    target.tvChatModeChatRoom = null;

    // Removing the listeners stops the rows from calling into a fragment whose views are gone.
    barrageView.setOnClickListener(null);
    barrageView = null;
    bubbleView.setOnClickListener(null);
    bubbleView = null;
    chatRoomView.setOnClickListener(null);
    chatRoomView = null;
  }
}
