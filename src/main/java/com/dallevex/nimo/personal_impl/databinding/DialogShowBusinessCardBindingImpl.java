/*
 * Fills the dialog binding's nineteen view fields from an inflated root and runs the rebind cycle
 * for it. mapBindings walks the view tree into a 19-slot array using the id table, and the private
 * constructor casts each slot into its base field. The root's tag is reset before setRootTag links
 * this binding to the root. mDirtyFlags, under the instance lock, marks a pending rebind;
 * executeBindings only clears it.
 */
package com.dallevex.nimo.personal_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.personal_impl.R;

public class DialogShowBusinessCardBindingImpl extends DialogShowBusinessCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fixes the slot for each view id, from cl_percent at 1 up to iv_close at 18; slot 0 holds the
   * root and is not listed here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_percent, 1);
    sViewsWithIds.put(R.id.view_divider, 2);
    sViewsWithIds.put(R.id.ll_card, 3);
    sViewsWithIds.put(R.id.vp_fragment, 4);
    sViewsWithIds.put(R.id.edt_view, 5);
    sViewsWithIds.put(R.id.rv_options, 6);
    sViewsWithIds.put(R.id.view_divider_bottom, 7);
    sViewsWithIds.put(R.id.ll_bottom, 8);
    sViewsWithIds.put(R.id.guardian_avatar, 9);
    sViewsWithIds.put(R.id.tv_personal_home, 10);
    sViewsWithIds.put(R.id.tv_message, 11);
    sViewsWithIds.put(R.id.tv_like, 12);
    sViewsWithIds.put(R.id.tv_like_count, 13);
    sViewsWithIds.put(R.id.ln_follow, 14);
    sViewsWithIds.put(R.id.iv_follow_icon, 15);
    sViewsWithIds.put(R.id.tv_follow, 16);
    sViewsWithIds.put(R.id.iv_box_avatar, 17);
    sViewsWithIds.put(R.id.iv_close, 18);
  }
  /**
   * Starts with all bits set; invalidateAll narrows it to 1 and executeBindings clears it, so
   * hasPendingBindings turns false only after a rebind has run.
   */
  private long mDirtyFlags = -1L;

  public DialogShowBusinessCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 19 slots are the root plus 18 mapped ids; an id mapped to 19 or higher would fall
    // outside this array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private DialogShowBusinessCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the order of the base constructor's parameters, not in slot order. For
    // example, slot 1 (cl_percent) becomes percentLayout and slot 0, the root, becomes rootLayout.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dallevex.nimo.commons.views.widget.EdgeTransparentView) bindings[5]
        , (com.dallevex.nimo.livingroom.widget.guard.GuardianAvatar) bindings[9]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[7]
        , (com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager) bindings[4]
        );
    // rootLayout is the root taken from slot 0; its tag is reset to null, and then setRootTag
    // stores this binding on root for later lookup.
    this.rootLayout.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The given variable is never stored or applied, and every id, known or unknown, yields true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
