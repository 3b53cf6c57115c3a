/*
 * Binds the message session screen's views into the activity's fields and clears them again on
 * unbind. One constructor searches the activity's window decor view, and the other searches any
 * root it is given. Both look up each of the ten views by resource id and cast it to the field's
 * type. After unbind every one of those fields is null, so activity code that touches them later
 * will fail.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class MessageSessionActivity_ViewBinding implements Unbinder {
  private MessageSessionActivity target;

  @UiThread
  public MessageSessionActivity_ViewBinding(MessageSessionActivity target) {
    // The search root is the whole window's decor view, so the activity's content view must
    // already be set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSessionActivity_ViewBinding(MessageSessionActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from the layout, or the view is not of the
    // given class, the library throws at once and names the field from the description string, so
    // the layout and the field types must change together.
    target.rlt_input_bar_container = Utils.findRequiredViewAsType(source, R.id.rlt_input_bar_container, "field 'rlt_input_bar_container'", LivingKeyBoardRelativeLayout.class);
    target.flt_list_root = Utils.findRequiredViewAsType(source, R.id.flt_list_root, "field 'flt_list_root'", FrameLayout.class);
    target.rcv_message_list = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcv_message_list'", SnapPlayRecyclerView.class);
    target.llt_input_keyboard = Utils.findRequiredViewAsType(source, R.id.llt_input_keyboard, "field 'llt_input_keyboard'", LinearLayout.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    target.btn_send_msg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btn_send_msg'", TextView.class);
    target.llt_follow_card = Utils.findRequiredViewAsType(source, R.id.llt_follow_card, "field 'llt_follow_card'", LinearLayout.class);
    target.txt_im_follow_tips = Utils.findRequiredViewAsType(source, R.id.txt_im_follow_tips, "field 'txt_im_follow_tips'", TextView.class);
    target.txt_follow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'txt_follow'", TextView.class);
    target.txt_close = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'txt_close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSessionActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_input_bar_container = null;
    target.flt_list_root = null;
    target.rcv_message_list = null;
    target.llt_input_keyboard = null;
    target.et_msg = null;
    target.btn_send_msg = null;
    target.llt_follow_card = null;
    target.txt_im_follow_tips = null;
    target.txt_follow = null;
    target.txt_close = null;
  }
}
