/*
 * ButterKnife binding for the message session screen. The constructor resolves fourteen views by
 * id, from the window's decor view or from a given root, and assigns each to the matching field of
 * MessageSessionActivity. These views cover the message list, the text input bar and its buttons,
 * the new-message bar and the follow card. unbind clears every one of those fields, so the
 * activity no longer holds its views once the binding is released.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.mine.R;

public class MessageSessionActivity_ViewBinding implements Unbinder {
    private MessageSessionActivity target;

    /**
     * Using the decor view as the root lets the lookups reach every view in the window, not just
     * the content area.
     */
    public MessageSessionActivity_ViewBinding(MessageSessionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from the layout or the view is not of the stated
     * class. Renaming an id or changing a view's type in the layout needs a matching change here.
     */
    public MessageSessionActivity_ViewBinding(MessageSessionActivity target, View source) {
        this.target = target;

        // This view must be the project's LivingKeyBoardRelativeLayout, and rcv_message_list must
        // be a SnapPlayRecyclerView; a plain RelativeLayout or RecyclerView in the layout would
        // fail the type check.
        target.rlt_input_bar_container = Utils.findRequiredViewAsType(source, R.id.rlt_input_bar_container, "field 'rlt_input_bar_container'", LivingKeyBoardRelativeLayout.class);
        target.flt_list_root = Utils.findRequiredViewAsType(source, R.id.flt_list_root, "field 'flt_list_root'", FrameLayout.class);
        target.rcv_message_list = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcv_message_list'", SnapPlayRecyclerView.class);
        target.llt_input_keyboard = Utils.findRequiredViewAsType(source, R.id.llt_input_keyboard, "field 'llt_input_keyboard'", LinearLayout.class);
        target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
        target.btn_send_msg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btn_send_msg'", TextView.class);
        target.imv_expression = Utils.findRequiredViewAsType(source, R.id.imv_expression, "field 'imv_expression'", ImageView.class);
        target.imv_picture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imv_picture'", ImageView.class);
        target.ll_new_message = Utils.findRequiredViewAsType(source, R.id.ll_new_message, "field 'll_new_message'", LinearLayout.class);
        target.llt_follow_card = Utils.findRequiredViewAsType(source, R.id.llt_follow_card, "field 'llt_follow_card'", LinearLayout.class);
        target.txt_im_follow_tips = Utils.findRequiredViewAsType(source, R.id.txt_im_follow_tips, "field 'txt_im_follow_tips'", TextView.class);
        target.txt_follow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'txt_follow'", TextView.class);
        target.txt_close = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'txt_close'", TextView.class);
        target.txt_at_you = Utils.findRequiredViewAsType(source, R.id.txt_at_you, "field 'txt_at_you'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageSessionActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeat call hits this exception
        // instead of clearing them twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a new binding must be added in
        // both places.
        target.rlt_input_bar_container = null;
        target.flt_list_root = null;
        target.rcv_message_list = null;
        target.llt_input_keyboard = null;
        target.et_msg = null;
        target.btn_send_msg = null;
        target.imv_expression = null;
        target.imv_picture = null;
        target.ll_new_message = null;
        target.llt_follow_card = null;
        target.txt_im_follow_tips = null;
        target.txt_follow = null;
        target.txt_close = null;
        target.txt_at_you = null;
    }
}
