/*
 * Looks up the chat room fragment's views in an inflated layout by resource id and stores them in
 * the fragment's fields. It also sends clicks on the scroll-to-bottom button to the fragment's
 * onViewClicked. The constructor must finish before the fragment reads those fields. unbind
 * reverses the work: it nulls each field, detaches the click listener, and works only once per
 * binding.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.show.FadingEdgeLayout;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingShowChatRoomFragment_ViewBinding implements Unbinder {
  private LivingShowChatRoomFragment fragment;

  /**
   * Holds the button separately so unbind can still detach its listener after the fragment's own
   * field for it has been nulled.
   */
  private View scrollBottomButton;

  @UiThread
  public LivingShowChatRoomFragment_ViewBinding(final LivingShowChatRoomFragment fragment,
      View source) {
    this.fragment = fragment;

    View view;
    fragment.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SnapPlayRecyclerView.class);
    // The description names both the field and the click method, so the exception raised for a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom' and method 'onViewClicked'");
    fragment.mBtnScrollBottom = Utils.castView(view, R.id.btn_scroll_bottom, "field 'mBtnScrollBottom'", TextView.class);
    scrollBottomButton = view;
    // The anonymous listener captures the fragment. DebouncingOnClickListener drops repeat clicks
    // that arrive before it re-enables itself, so a quick burst calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked();
      }
    });
    fragment.mChatListContainer = Utils.findRequiredView(source, R.id.ll_chat_body, "field 'mChatListContainer'");

    fragment.fadingEdgeLayout = Utils.findRequiredViewAsType(source, R.id.fading_edge_layout, "field 'fadingEdgeLayout'", FadingEdgeLayout.class);

    fragment.mShowRoomChatContainer = Utils.findRequiredView(source, R.id.root_show_chat_container, "field 'mShowRoomChatContainer'");

  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowChatRoomFragment fragment = this.fragment;
    // A second unbind fails fast here, because the first call already cleared the back-reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mListView = null;
    fragment.mBtnScrollBottom = null;
    fragment.mChatListContainer = null;
    fragment.fadingEdgeLayout = null;
    fragment.mShowRoomChatContainer = null;

    // Removing the listener drops its hold on the fragment, so the button no longer keeps the
    // fragment reachable.
    scrollBottomButton.setOnClickListener(null);
    scrollBottomButton = null;
  }
}
