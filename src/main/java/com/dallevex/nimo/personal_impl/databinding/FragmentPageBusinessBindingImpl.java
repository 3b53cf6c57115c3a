/*
 * Resolves twenty mapped views plus the root from an inflated layout and feeds them into the
 * FragmentPageBusinessBinding base. mapBindings fills a 21-slot array from the id table, and the
 * private constructor casts each slot to the type the base constructor expects. badgeFrame's tag
 * is reset before setRootTag links this binding to root. A dirty flag under the instance lock
 * drives invalidateAll, requestRebind and executeBindings, and executeBindings only clears that
 * flag.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.personal_impl.R;

public class FragmentPageBusinessBindingImpl extends FragmentPageBusinessBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table for mapBindings: iv_watermark is slot 1 and view_end_gap is slot 20, while
   * slot 0 is kept for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_watermark, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.img_banner_indicator, 3);
    sViewsWithIds.put(R.id.cl_video_page, 4);
    sViewsWithIds.put(R.id.fl_name, 5);
    sViewsWithIds.put(R.id.ll_name, 6);
    sViewsWithIds.put(R.id.tv_nick_name, 7);
    sViewsWithIds.put(R.id.iv_task_level_icon, 8);
    sViewsWithIds.put(R.id.iv_pk_icon, 9);
    sViewsWithIds.put(R.id.ll_follow, 10);
    sViewsWithIds.put(R.id.srl_follower, 11);
    sViewsWithIds.put(R.id.normal_id_view, 12);
    sViewsWithIds.put(R.id.vip_id_view, 13);
    sViewsWithIds.put(R.id.iv_copy, 14);
    sViewsWithIds.put(R.id.clan_view, 15);
    sViewsWithIds.put(R.id.ll_func, 16);
    sViewsWithIds.put(R.id.func_gift_wall, 17);
    sViewsWithIds.put(R.id.view_mid_gap, 18);
    sViewsWithIds.put(R.id.func_fans_club, 19);
    sViewsWithIds.put(R.id.view_end_gap, 20);
  }
  private long mDirtyFlags = -1L;

  public FragmentPageBusinessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots hold the 20 mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentPageBusinessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's parameter order, which differs from slot order. banner
    // (slot 2) is passed first, the root from slot 0 fifth, and vip_id_view (slot 13) last. If a
    // view is not of the type it is cast to, building the binding throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.dallevex.nimo.commons.views.widget.banner.Banner) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (com.dallevex.nimo.common.widget.UnionBadgeView) bindings[15]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[0]
        , (com.dallevex.nimo.businesscard.view.BusinessFansClubLayout) bindings[19]
        , (com.dallevex.nimo.businesscard.view.BusinessGiftWallLayout) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (com.dallevex.nimo.businesscard.view.SimpleRoundTextLayout) bindings[11]
        , (com.dallevex.nimogameassist.view.MarqueeTextView) bindings[7]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[18]
        , (com.dallevex.nimo.userinfo.NewVipIdView) bindings[13]
        );
    // Resets the tag of the inherited badgeFrame view before setRootTag attaches this binding to
    // root.
    this.badgeFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the starting value of -1, counts as a pending rebind.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
