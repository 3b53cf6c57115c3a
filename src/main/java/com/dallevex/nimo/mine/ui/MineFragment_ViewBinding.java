/*
 * Looks up ten views in MineFragment's layout by id, assigns them to its fields, and clears the
 * same fields in unbind. No click listeners are attached, so unbind only needs the target. Each
 * typed lookup throws if the id is missing or the view is not of the stated type. bgViewColor is
 * taken as a plain View with no type check. The two ViewStub fields hold the stubs themselves, so
 * binding must run while both stubs are still in the hierarchy, before either is inflated.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.mine.ui.widget.MineAnchorInfoLayout;
import com.dallevex.nimo.mine.ui.widget.MineAnchorTopInfoView;
import com.dallevex.nimo.mine.ui.widget.MineNestedScrollView;
import com.dallevex.nimo.mine.ui.widget.VipCustomerEntranceView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Expects source to be the root view of the fragment's inflated layout, and runs on the UI
   * thread.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mRcvMine = Utils.findRequiredViewAsType(source, R.id.rcv_mine, "field 'mRcvMine'", RecyclerView.class);
    target.mMineAnchorTopInfoView = Utils.findRequiredViewAsType(source, R.id.mine_anchor_top_view, "field 'mMineAnchorTopInfoView'", MineAnchorTopInfoView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'mNestedScrollView'", MineNestedScrollView.class);
    target.mMineAnchorInfoLayout = Utils.findRequiredViewAsType(source, R.id.mine_anchor_info_layout, "field 'mMineAnchorInfoLayout'", MineAnchorInfoLayout.class);
    target.mListBgFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_list_bg, "field 'mListBgFrameLayout'", FrameLayout.class);
    target.mVipCustomerEntrance = Utils.findRequiredViewAsType(source, R.id.view_vip_custom, "field 'mVipCustomerEntrance'", VipCustomerEntranceView.class);
    target.bgViewColor = Utils.findRequiredView(source, R.id.view_common_bg, "field 'bgViewColor'");
    target.ivSvipBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivSvipBg'", ImageView.class);
    target.loginProtectionViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_account_protect_open, "field 'loginProtectionViewStub'", ViewStub.class);
    target.loginBindPhoneViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_account_bind_phone_open, "field 'loginBindPhoneViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws IllegalStateException. After unbind every bound field is null,
    // so code that uses them must run earlier or check for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvMine = null;
    target.mMineAnchorTopInfoView = null;
    target.mNestedScrollView = null;
    target.mMineAnchorInfoLayout = null;
    target.mListBgFrameLayout = null;
    target.mVipCustomerEntrance = null;
    target.bgViewColor = null;
    target.ivSvipBg = null;
    target.loginProtectionViewStub = null;
    target.loginBindPhoneViewStub = null;
  }
}
