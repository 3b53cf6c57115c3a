/*
 * Binds the royal audience fragment's list, empty layout and share button from the inflated view,
 * and sends share-button clicks through a debouncing listener to onShareBtnClick. unbind clears
 * those fields and the listener and may run only once.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingShowRoyalAudienceFragment_ViewBinding implements Unbinder {
  private LivingShowRoyalAudienceFragment target;

  private View shareBtnView;

  @UiThread
  public LivingShowRoyalAudienceFragment_ViewBinding(final LivingShowRoyalAudienceFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the view is missing or has the wrong type.
    target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.no_visitor_layout, "field 'mEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mShareBtn' and method 'onShareBtnClick'");
    target.mShareBtn = Utils.castView(view, R.id.btn_share, "field 'mShareBtn'", FrameLayout.class);
    // Kept so unbind can remove the click listener later.
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowRoyalAudienceFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudienceList = null;
    target.mEmptyLayout = null;
    target.mShareBtn = null;

    // Detaches the listener so the button no longer holds a path back to the fragment.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
