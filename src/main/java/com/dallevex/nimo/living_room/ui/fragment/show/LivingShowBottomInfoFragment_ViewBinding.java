/*
 * Wires the bottom info bar views of a show living room into LivingShowBottomInfoFragment, and
 * detaches them again. The constructor looks up each view by resource ID inside source and stores
 * it in the matching fragment field. Each clickable view gets a debouncing listener that forwards
 * the click to the fragment's single onClick(View), so onClick must tell the buttons apart by the
 * view it is passed. Each clickable view is also kept in a private field here, because unbind()
 * needs those references to remove the listeners after the fragment's fields are cleared.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.homepage.widget.newuser.NewUserTaskView;
import com.dallevex.nimo.living_room.ui.widget.show.LivingRoomMoreButton;

public class LivingShowBottomInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private LivingShowBottomInfoFragment target;

  /**
   * Views kept only so unbind() can remove their listeners. Each is assigned in the constructor
   * next to the matching fragment field, or with no fragment field in the case of clickOnlyView.
   */
  private View btnQuickGiftView;

  private View btnBlackCardView;

  private View firstChargeImgView;

  private View btnSendGiftView;

  private View fltMoreView;

  private View micLinkView;

  private View livehouseShareView;

  private View heartSendView;

  private View fansBadgeView;

  // Click-only view without a bound field
  private View clickOnlyView;

  /**
   * Must run on the main thread. Every lookup here is required: if an ID is absent from source, or
   * its view is not of the expected class, Butter Knife throws IllegalStateException, and the
   * message includes the quoted description.
   */
  @UiThread
  public LivingShowBottomInfoFragment_ViewBinding(final LivingShowBottomInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.living_show_bottom_root, "field 'mBottomContainer'", ConstraintLayout.class);
    target.mFlQuickGift = Utils.findRequiredViewAsType(source, R.id.fl_quick_gift, "field 'mFlQuickGift'", FrameLayout.class);
    target.llInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_input_container, "field 'llInputContainer'", LinearLayout.class);
    // A clickable view is found once as a plain View and then cast for the typed field. The same
    // object both fills mBtnQuickGift and receives the listener. The description names both the
    // field and the method, so an error for a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.mBtnQuickGift, "field 'mBtnQuickGift' and method 'onClick'");
    target.mBtnQuickGift = Utils.castView(view, R.id.mBtnQuickGift, "field 'mBtnQuickGift'", ImageView.class);
    btnQuickGiftView = view;
    // DebouncingOnClickListener drops a click that arrives right after a previous one, so rapid
    // repeated taps reach the fragment once. Every listener in this constructor forwards to the
    // same target.onClick(v).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvQuickGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_quick_gift_num, "field 'mTvQuickGiftNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtnBlackCard, "field 'mBtnBlackCard' and method 'onClick'");
    target.mBtnBlackCard = Utils.castView(view, R.id.mBtnBlackCard, "field 'mBtnBlackCard'", ImageView.class);
    btnBlackCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firstChargeImg, "field 'firstChargeImg' and method 'onClick'");
    target.firstChargeImg = Utils.castView(view, R.id.firstChargeImg, "field 'firstChargeImg'", ImageView.class);
    firstChargeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSendGift, "field 'mBtnSendGift' and method 'onClick'");
    target.mBtnSendGift = Utils.castView(view, R.id.mBtnSendGift, "field 'mBtnSendGift'", ImageView.class);
    btnSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the ViewStub itself is bound. Whatever it inflates later is not known to this binding.
    target.mViewStubController = Utils.findRequiredViewAsType(source, R.id.living_show_playback, "field 'mViewStubController'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.flt_more, "field 'flt_more' and method 'onClick'");
    // The cast is to the custom LivingRoomMoreButton type, so the flt_more view in the layout must
    // be that class or a subclass, or castView throws.
    target.flt_more = Utils.castView(view, R.id.flt_more, "field 'flt_more'", LivingRoomMoreButton.class);
    fltMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imv_more = Utils.findRequiredViewAsType(source, R.id.imv_more, "field 'imv_more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_mic_link, "field 'iv_mic_link' and method 'onClick'");
    target.iv_mic_link = Utils.castView(view, R.id.iv_mic_link, "field 'iv_mic_link'", ImageView.class);
    micLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_livehouse_share, "field 'imv_livehouse_share' and method 'onClick'");
    target.imv_livehouse_share = Utils.castView(view, R.id.imv_livehouse_share, "field 'imv_livehouse_share'", ImageView.class);
    livehouseShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_heart_send, "field 'imv_heart_send' and method 'onClick'");
    target.imv_heart_send = Utils.castView(view, R.id.imv_heart_send, "field 'imv_heart_send'", ImageView.class);
    heartSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newUserTaskView = Utils.findRequiredViewAsType(source, R.id.newUserTaskView, "field 'newUserTaskView'", NewUserTaskView.class);
    target.iv_yellow_cart = Utils.findRequiredViewAsType(source, R.id.iv_yellow_cart, "field 'iv_yellow_cart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llt_fbv, "field 'llt_fbv' and method 'onClick'");
    target.llt_fbv = Utils.castView(view, R.id.llt_fbv, "field 'llt_fbv'", FansBadgeView.class);
    fansBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_message is looked up as a plain View, and its description names only the method, since no
    // fragment field receives it. Its clicks still go to onClick(View).
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    clickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before nulling anything else. A repeated
    // unbind() therefore fails at the check instead of touching views that were already released.
    LivingShowBottomInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomContainer = null;
    target.mFlQuickGift = null;
    target.llInputContainer = null;
    target.mBtnQuickGift = null;
    target.mTvQuickGiftNum = null;
    target.mBtnBlackCard = null;
    target.firstChargeImg = null;
    target.mBtnSendGift = null;
    target.mViewStubController = null;
    target.flt_more = null;
    target.imv_more = null;
    target.iv_mic_link = null;
    target.red_point = null;
    target.imv_livehouse_share = null;
    target.imv_heart_send = null;
    target.newUserTaskView = null;
    target.iv_yellow_cart = null;
    target.llt_fbv = null;

    // Listeners are removed through the views held here, because the fragment fields were already
    // nulled above. Clearing each listener drops its reference to the fragment.
    btnQuickGiftView.setOnClickListener(null);
    btnQuickGiftView = null;
    btnBlackCardView.setOnClickListener(null);
    btnBlackCardView = null;
    firstChargeImgView.setOnClickListener(null);
    firstChargeImgView = null;
    btnSendGiftView.setOnClickListener(null);
    btnSendGiftView = null;
    fltMoreView.setOnClickListener(null);
    fltMoreView = null;
    micLinkView.setOnClickListener(null);
    micLinkView = null;
    livehouseShareView.setOnClickListener(null);
    livehouseShareView = null;
    heartSendView.setOnClickListener(null);
    heartSendView = null;
    fansBadgeView.setOnClickListener(null);
    fansBadgeView = null;
    clickOnlyView.setOnClickListener(null);
    clickOnlyView = null;
  }
}
