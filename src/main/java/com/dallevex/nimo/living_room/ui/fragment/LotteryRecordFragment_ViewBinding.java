/*
 * Connects a LotteryRecordFragment to its layout: the constructor finds and casts the list, root
 * layout, back icon and title into the fragment's fields, and gives the back icon a debounced
 * listener that calls onViewClicked. unbind nulls those fields, then removes that listener, and
 * fails if called twice.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LotteryRecordFragment_ViewBinding implements Unbinder {
  private LotteryRecordFragment target;
  /**
   * Kept so unbind can remove the back icon's listener after the fragment's ivBack field is
   * cleared.
   */
  private View backView;

  @UiThread
  public LotteryRecordFragment_ViewBinding(LotteryRecordFragment target, View source) {
    this.target = target;

    View view;
    target.lotteryList = Utils.findRequiredViewAsType(source, R.id.lottery_list, "field 'lotteryList'", SnapPlayRecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Fails with an exception naming the field and onViewClicked if the layout has no iv_back
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryRecordFragment target = this.target;
    // A second unbind call throws here before the already cleared backView would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryList = null;
    target.root = null;
    target.ivBack = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
