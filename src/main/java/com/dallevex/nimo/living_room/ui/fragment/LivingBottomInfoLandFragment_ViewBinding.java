/*
 * Binds the landscape bottom bar's views from the inflated layout into fields of a
 * LivingBottomInfoLandFragment, and routes taps on the gift icon to its onGiftClick. The
 * constructor does all lookups at once, so every id listed must exist in the source view with the
 * stated type, or binding fails right there. unbind reverses the work: it clears each field,
 * detaches the gift click listener and may be called only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.widget.newuser.NewUserTaskView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.NewSignInTipsLayout;

public class LivingBottomInfoLandFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind sets it to null and uses that null to reject a second
   * call.
   */
  private LivingBottomInfoLandFragment target;

  /**
   * Kept only so unbind can remove the click listener it set, since iv_gift on the fragment is
   * cleared first.
   */
  private View giftView;

  @UiThread
  public LivingBottomInfoLandFragment_ViewBinding(final LivingBottomInfoLandFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a layout change shows up at bind time rather than
    // as a later null.
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.living_bottom_container, "field 'mBottomContainer'", ViewGroup.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.living_land_bottom_play, "field 'mIvPlay'", ImageView.class);
    // The gift view is looked up once as a plain View because it serves both the iv_gift field and
    // the click handler; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onGiftClick'");
    target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    giftView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps runs
    // onGiftClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGiftClick();
      }
    });
    target.mIvBarrageChatBubbleSetting = Utils.findRequiredViewAsType(source, R.id.iv_barrage_chat_bubble_setting, "field 'mIvBarrageChatBubbleSetting'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'mTvMsg'", TextView.class);
    target.mIvFace = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'mIvFace'", ImageView.class);
    target.mViewStubController = Utils.findRequiredViewAsType(source, R.id.living_land_playback, "field 'mViewStubController'", ViewStub.class);
    // Bound as a plain View, so no type check is made for this root.
    target.mLandBottomRoot = Utils.findRequiredView(source, R.id.living_bottom_land_root, "field 'mLandBottomRoot'");
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
    target.newUserTaskView = Utils.findRequiredViewAsType(source, R.id.new_user_task_view, "field 'newUserTaskView'", NewUserTaskView.class);
    target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
    target.view_stub_realtime_playback = Utils.findRequiredViewAsType(source, R.id.view_stub_realtime_playback, "field 'view_stub_realtime_playback'", ViewStub.class);
    target.newSignInTipsLayout = Utils.findRequiredViewAsType(source, R.id.land_new_sign_in_tips_layout, "field 'newSignInTipsLayout'", NewSignInTipsLayout.class);
  }

  @Override
  public void unbind() {
    LivingBottomInfoLandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked spent even while the fields below are
    // being nulled.
    this.target = null;

    target.mBottomContainer = null;
    target.mIvPlay = null;
    target.iv_gift = null;
    target.mIvBarrageChatBubbleSetting = null;
    target.mTvMsg = null;
    target.mIvFace = null;
    target.mViewStubController = null;
    target.mLandBottomRoot = null;
    target.red_point = null;
    target.newUserTaskView = null;
    target.mRecyclerViewQuickChat = null;
    target.view_stub_realtime_playback = null;
    target.newSignInTipsLayout = null;

    // Detaching the listener stops the gift view from keeping the fragment reachable through the
    // anonymous listener after unbind.
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
