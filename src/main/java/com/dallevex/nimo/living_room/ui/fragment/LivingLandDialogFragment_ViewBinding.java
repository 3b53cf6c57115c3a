/*
 * Binds ten view fields of a LivingLandDialogFragment to views found inside a given root view, and
 * later clears them. The constructor looks up each view by id and assigns it straight into the
 * fragment's package-visible fields. unbind() reverses this by nulling the same fields. It may run
 * only once per binding; a second call throws. After unbind the fragment no longer holds those
 * views.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.LivingHomeKeyRelativeLayout;
import com.dallevex.nimo.living_room.ui.widget.guardian.LivingMsgTypeTopLayout;

/**
 * Each instance serves one fragment and one inflated view tree; create a new one each time the
 * view is re-inflated.
 */
public class LivingLandDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards, which is how a repeated unbind
     * is detected.
     */
    private LivingLandDialogFragment target;

    /**
     * Must run on the UI thread, after the layout containing every listed id has been inflated
     * into source.
     */
    @UiThread
    public LivingLandDialogFragment_ViewBinding(LivingLandDialogFragment target, View source) {
        this.target = target;

        // If a view is missing or has the wrong type, the lookup fails with an exception whose
        // message includes the quoted field description.
        target.mInputDialogContainer = Utils.findRequiredViewAsType(source, R.id.rl_input_dialog_container, "field 'mInputDialogContainer'", LivingHomeKeyRelativeLayout.class);
        target.llt_fbv = Utils.findRequiredViewAsType(source, R.id.llt_fbv_living_room, "field 'llt_fbv'", FansBadgeView.class);
        target.imv_face = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'imv_face'", ImageView.class);
        // Looked up as a plain View, so no type check is applied to this field.
        target.view_holder = Utils.findRequiredView(source, R.id.view_holder, "field 'view_holder'");
        target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.rv_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
        target.tv_chat_tips = Utils.findRequiredViewAsType(source, R.id.tv_chat_tips, "field 'tv_chat_tips'", TextView.class);
        target.iv_chat_tips = Utils.findRequiredViewAsType(source, R.id.iv_chat_tips, "field 'iv_chat_tips'", ImageView.class);
        target.wrap_chat_limit_tips = Utils.findRequiredView(source, R.id.wrap_chat_limit_tips, "field 'wrap_chat_limit_tips'");
        target.mLayoutTopMsg = Utils.findRequiredViewAsType(source, R.id.rl_living_room_top_msg, "field 'mLayoutTopMsg'", LivingMsgTypeTopLayout.class);
        target.mPayChatPanelViewStub = Utils.findRequiredViewAsType(source, R.id.vs_paychat_panel, "field 'mPayChatPanelViewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        // Copies the target locally so this.target can be cleared first while the fields are still
        // nulled through the copy.
        LivingLandDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every bound field lets the destroyed view hierarchy be garbage-collected even
        // while the fragment instance lives on.
        target.mInputDialogContainer = null;
        target.llt_fbv = null;
        target.imv_face = null;
        target.view_holder = null;
        target.mRecyclerViewQuickChat = null;
        target.tv_chat_tips = null;
        target.iv_chat_tips = null;
        target.wrap_chat_limit_tips = null;
        target.mLayoutTopMsg = null;
        target.mPayChatPanelViewStub = null;
    }
}
