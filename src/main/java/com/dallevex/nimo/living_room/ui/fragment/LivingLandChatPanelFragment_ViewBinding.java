/*
 * Connects the fragment's bound fields and the scroll-to-bottom click to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.PayChatDisplayContainer;
import com.dallevex.nimo.living_room.ui.widget.chatVip.StickyFrameLayout;

public class LivingLandChatPanelFragment_ViewBinding implements Unbinder {
    private LivingLandChatPanelFragment target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View scrollBottomView;

    @UiThread
    public LivingLandChatPanelFragment_ViewBinding(final LivingLandChatPanelFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must contain all of these views.
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_landform, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'mListView'", SnapPlayRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom' and method 'onViewClicked'");
        target.mBtnScrollBottom = Utils.castView(view, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom'", TextView.class);
        scrollBottomView = view;
        // The debouncing listener ignores repeat clicks until its posted reset runs on the main
        // thread, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mFltChat = Utils.findRequiredViewAsType(source, R.id.flt_chat, "field 'mFltChat'", FrameLayout.class);
        target.mStickyFrameLayout = Utils.findRequiredViewAsType(source, R.id.sticky_vip, "field 'mStickyFrameLayout'", StickyFrameLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
        target.mPayChatDisplayContainer = Utils.findRequiredViewAsType(source, R.id.payChat_Display, "field 'mPayChatDisplayContainer'", PayChatDisplayContainer.class);
    }

    @Override
    public void unbind() {
        LivingLandChatPanelFragment target = this.target;
        // A second unbind fails because target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConstraintLayout = null;
        target.mListView = null;
        target.mBtnScrollBottom = null;
        target.mFltChat = null;
        target.mStickyFrameLayout = null;
        target.mFrameLayout = null;
        target.mPayChatDisplayContainer = null;

        // Removes the listener so the button no longer holds a reference back to the fragment.
        scrollBottomView.setOnClickListener(null);
        scrollBottomView = null;
    }
}
