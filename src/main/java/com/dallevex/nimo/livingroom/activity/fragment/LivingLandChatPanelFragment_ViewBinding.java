/*
 * Butter Knife binding for the landscape chat panel fragment. The constructor looks up each view
 * by id, casts it and assigns it to the fragment's field. It also routes clicks on the
 * scroll-to-bottom button through a debouncing listener to onViewClicked. unbind clears those
 * fields and the click listener, and it can run only once per binding.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.chatVip.StickyFrameLayout;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingLandChatPanelFragment_ViewBinding implements Unbinder {
  private LivingLandChatPanelFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View sourceView;

  @UiThread
  public LivingLandChatPanelFragment_ViewBinding(LivingLandChatPanelFragment fragment, View source) {
    this.target = fragment;

    View view;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    fragment.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.ctl_root, "field 'mConstraintLayout'", ConstraintLayout.class);
    fragment.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SnapPlayRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom' and method 'onViewClicked'");
    fragment.mBtnScrollBottom = Utils.castView(view, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom'", TextView.class);
    sourceView = view;
    // Drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked();
      }
    });
    fragment.mFltChat = Utils.findRequiredViewAsType(source, R.id.flt_chat, "field 'mFltChat'", FrameLayout.class);
    fragment.mStickyFrameLayout = Utils.findRequiredViewAsType(source, R.id.sticky_flt, "field 'mStickyFrameLayout'", StickyFrameLayout.class);
    fragment.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LivingLandChatPanelFragment fragment = target;
    // A second call throws because target was already cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fragment.mConstraintLayout = null;
    fragment.mListView = null;
    fragment.mBtnScrollBottom = null;
    fragment.mFltChat = null;
    fragment.mStickyFrameLayout = null;
    fragment.mFrameLayout = null;

    // Removes the listener so the button no longer holds a reference back to the fragment.
    sourceView.setOnClickListener(null);
    sourceView = null;

  }
}
