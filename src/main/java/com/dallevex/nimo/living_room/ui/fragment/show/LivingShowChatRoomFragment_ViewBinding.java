/*
 * Binds the chat area views of a show room into LivingShowChatRoomFragment, and releases them
 * again. The constructor fills each fragment field by ID from source. It also gives the
 * scroll-to-bottom button a debouncing click listener that calls the fragment's no-argument
 * onViewClicked(). That button is also kept here, so unbind() can remove its listener after
 * clearing the fragment's fields; calling unbind() twice throws.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.ui.widget.PayChatDisplayContainer;
import com.dallevex.nimo.living_room.ui.widget.chatVip.LivingShowStickyFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.show.FadingEdgeLayout;

public class LivingShowChatRoomFragment_ViewBinding implements Unbinder {
  private LivingShowChatRoomFragment target;

  private View scrollBottomView;

  @UiThread
  public LivingShowChatRoomFragment_ViewBinding(final LivingShowChatRoomFragment target,
      View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SnapPlayRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom' and method 'onViewClicked'");
    target.mBtnScrollBottom = Utils.castView(view, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom'", TextView.class);
    scrollBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onViewClicked takes no arguments. Only this
        // one button routes to it.
        target.onViewClicked();
      }
    });
    target.fadingEdgeLayout = Utils.findRequiredViewAsType(source, R.id.fading_edge_layout, "field 'fadingEdgeLayout'", FadingEdgeLayout.class);
    // This lookup has no type check, so the field receives a plain View and any layout element
    // with this ID is accepted.
    target.mShowRoomChatContainer = Utils.findRequiredView(source, R.id.root_show_chat_container, "field 'mShowRoomChatContainer'");
    target.mPayChatContainer = Utils.findRequiredViewAsType(source, R.id.pay_chat_container, "field 'mPayChatContainer'", LivingShowStickyFrameLayout.class);
    target.mPayChatListContainer = Utils.findRequiredViewAsType(source, R.id.pay_chat_display_container, "field 'mPayChatListContainer'", PayChatDisplayContainer.class);
    target.followNoticeViewStub = Utils.findRequiredViewAsType(source, R.id.stub_follow_notice_tips, "field 'followNoticeViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    LivingShowChatRoomFragment target = this.target;
    // A second call finds target already null and fails here, before it would call
    // setOnClickListener on the nulled scrollBottomView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mBtnScrollBottom = null;
    target.fadingEdgeLayout = null;
    target.mShowRoomChatContainer = null;
    target.mPayChatContainer = null;
    target.mPayChatListContainer = null;
    target.followNoticeViewStub = null;

    scrollBottomView.setOnClickListener(null);
    scrollBottomView = null;
  }
}
