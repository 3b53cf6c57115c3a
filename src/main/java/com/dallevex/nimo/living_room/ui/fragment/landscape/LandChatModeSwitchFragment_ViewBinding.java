/*
 * Looks up the chat-mode fragment's nine views in the given root and assigns them to its fields.
 * It also wires the three mode rows to the fragment's onClick through debouncing listeners. unbind
 * sets those fields back to null and removes the listeners. It may run only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LandChatModeSwitchFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private LandChatModeSwitchFragment target;

  /**
   * The row views are kept here only so unbind can detach their listeners, since the fragment
   * holds no fields for them.
   */
  private View barrageView;

  private View bubbleView;

  private View chatRoomView;

  public LandChatModeSwitchFragment_ViewBinding(LandChatModeSwitchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.ivChatModeBarrage = Utils.findRequiredViewAsType(source,R.id.iv_chat_mode_barrage, "field 'ivChatModeBarrage'", ImageView.class);
    target.tvChatModeBarrage = Utils.findRequiredViewAsType(source,R.id.tv_chat_mode_barrage, "field 'tvChatModeBarrage'", TextView.class);
    target.wrapChatMode = Utils.findRequiredViewAsType(source,R.id.wrap_chat_mode, "field 'wrapChatMode'", LinearLayout.class);
    target.ivLandSettingArrowDown = Utils.findRequiredViewAsType(source,R.id.iv_land_setting_arrow_down, "field 'ivLandSettingArrowDown'", ImageView.class);
    target.rootChatModeContainer = Utils.findRequiredViewAsType(source,R.id.root_chat_mode_container, "field 'rootChatModeContainer'", RelativeLayout.class);
    target.ivChatModeBubble = Utils.findRequiredViewAsType(source,R.id.iv_chat_mode_bubble, "field 'ivChatModeBubble'", ImageView.class);
    target.tvChatModeBubble = Utils.findRequiredViewAsType(source,R.id.tv_chat_mode_bubble, "field 'tvChatModeBubble'", TextView.class);
    target.ivChatModeChatRoom = Utils.findRequiredViewAsType(source,R.id.iv_chat_mode_chatroom, "field 'ivChatModeChatRoom'", ImageView.class);
    target.tvChatModeChatRoom = Utils.findRequiredViewAsType(source,R.id.tv_chat_mode_chatroom, "field 'tvChatModeChatRoom'", TextView.class);
    View view;
    // The clicked row view itself is passed to onClick, which is why onClick can switch on
    // view.getId().
    view = Utils.findRequiredView(source,R.id.ll_chat_mode_barrage, "method 'onClick'");
    barrageView = view;
    // DebouncingOnClickListener swallows further clicks that arrive before it re-enables itself,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_chat_mode_bubble, "method 'onClick'");
    bubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_chat_mode_chat_room, "method 'onClick'");
    chatRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LandChatModeSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChatModeBarrage = null;
    target.tvChatModeBarrage = null;
    target.wrapChatMode = null;
    target.ivLandSettingArrowDown = null;
    target.rootChatModeContainer = null;
    target.ivChatModeBubble = null;
    target.tvChatModeBubble = null;
    target.ivChatModeChatRoom = null;
    target.tvChatModeChatRoom = null;

    // Detaching the listeners keeps the rows from calling onClick on the fragment after unbinding.
    barrageView.setOnClickListener(null);
    barrageView = null;
    bubbleView.setOnClickListener(null);
    bubbleView = null;
    chatRoomView.setOnClickListener(null);
    chatRoomView = null;
  }
}
