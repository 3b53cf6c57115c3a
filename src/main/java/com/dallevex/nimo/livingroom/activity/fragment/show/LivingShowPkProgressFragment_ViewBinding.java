/*
 * Binds the PK progress fragment's layout views into its fields and wires its click handling, in
 * the form of ButterKnife's binders. The constructor looks up every bound id in source, failing
 * when one is missing or of another class. Three of the views (readme and the left and right
 * top-three frames) get debouncing listeners that forward to onViewClicked. Those three are also
 * kept in fields so unbind can detach their listeners after clearing every view field on the
 * target.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.show.MarqueeTextView;

public class LivingShowPkProgressFragment_ViewBinding implements Unbinder {
  private LivingShowPkProgressFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewImvReadme;

  private View viewFltLeftTop3;

  private View viewFltRightTop3;

  /**
   * Runs on the UI thread; findRequiredViewAsType throws when an id is absent from source or has
   * another class, so the layout must hold every bound id.
   */
  @UiThread
  public LivingShowPkProgressFragment_ViewBinding(final LivingShowPkProgressFragment target,
      View source) {
    this.target = target;

    View view;
    target.imv_left_top1 = Utils.findRequiredViewAsType(source, R.id.imv_left_top1, "field 'imv_left_top1'", ImageView.class);
    target.imv_left_top2 = Utils.findRequiredViewAsType(source, R.id.imv_left_top2, "field 'imv_left_top2'", ImageView.class);
    target.imv_left_top3 = Utils.findRequiredViewAsType(source, R.id.imv_left_top3, "field 'imv_left_top3'", ImageView.class);
    target.imv_right_top1 = Utils.findRequiredViewAsType(source, R.id.imv_right_top1, "field 'imv_right_top1'", ImageView.class);
    target.imv_right_top2 = Utils.findRequiredViewAsType(source, R.id.imv_right_top2, "field 'imv_right_top2'", ImageView.class);
    target.imv_right_top3 = Utils.findRequiredViewAsType(source, R.id.imv_right_top3, "field 'imv_right_top3'", ImageView.class);
    target.txt_time_mm = Utils.findRequiredViewAsType(source, R.id.txt_time_mm, "field 'txt_time_mm'", TextView.class);
    target.txt_time_ss = Utils.findRequiredViewAsType(source, R.id.txt_time_ss, "field 'txt_time_ss'", TextView.class);
    target.pgb_pk = Utils.findRequiredViewAsType(source, R.id.pgb_pk, "field 'pgb_pk'", ProgressBar.class);
    target.txt_left_points = Utils.findRequiredViewAsType(source, R.id.txt_left_points, "field 'txt_left_points'", TextView.class);
    target.txt_right_points = Utils.findRequiredViewAsType(source, R.id.txt_right_points, "field 'txt_right_points'", TextView.class);
    // findRequiredView and then castView are used here instead of findRequiredViewAsType because
    // the same View also needs a listener and must be kept.
    view = Utils.findRequiredView(source, R.id.imv_readme, "field 'imv_readme' and method 'onViewClicked'");
    target.imv_readme = Utils.castView(view, R.id.imv_readme, "field 'imv_readme'", ImageView.class);
    viewImvReadme = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llt_pk_result = Utils.findRequiredViewAsType(source, R.id.llt_pk_result, "field 'llt_pk_result'", LinearLayout.class);
    target.imv_left_result = Utils.findRequiredViewAsType(source, R.id.imv_left_result, "field 'imv_left_result'", ImageView.class);
    target.imv_right_result = Utils.findRequiredViewAsType(source, R.id.imv_right_result, "field 'imv_right_result'", ImageView.class);
    target.txt_punishment = Utils.findRequiredViewAsType(source, R.id.txt_punishment, "field 'txt_punishment'", MarqueeTextView.class);
    target.txt_right_top3 = Utils.findRequiredViewAsType(source, R.id.txt_right_top3, "field 'txt_right_top3'", TextView.class);
    target.txt_left_top3 = Utils.findRequiredViewAsType(source, R.id.txt_left_top3, "field 'txt_left_top3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flt_left_top3, "field 'flt_left_top3' and method 'onViewClicked'");
    target.flt_left_top3 = Utils.castView(view, R.id.flt_left_top3, "field 'flt_left_top3'", FrameLayout.class);
    viewFltLeftTop3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flt_right_top3, "field 'flt_right_top3' and method 'onViewClicked'");
    target.flt_right_top3 = Utils.castView(view, R.id.flt_right_top3, "field 'flt_right_top3'", FrameLayout.class);
    viewFltRightTop3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Single use: a second call throws because target is already null. View fields are cleared first
   * and the listeners removed after, so the fragment's view fields are null from here on.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivingShowPkProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imv_left_top1 = null;
    target.imv_left_top2 = null;
    target.imv_left_top3 = null;
    target.imv_right_top1 = null;
    target.imv_right_top2 = null;
    target.imv_right_top3 = null;
    target.txt_time_mm = null;
    target.txt_time_ss = null;
    target.pgb_pk = null;
    target.txt_left_points = null;
    target.txt_right_points = null;
    target.imv_readme = null;
    target.llt_pk_result = null;
    target.imv_left_result = null;
    target.imv_right_result = null;
    target.txt_punishment = null;
    target.txt_right_top3 = null;
    target.txt_left_top3 = null;
    target.flt_left_top3 = null;
    target.flt_right_top3 = null;

    viewImvReadme.setOnClickListener(null);
    viewImvReadme = null;
    viewFltLeftTop3.setOnClickListener(null);
    viewFltLeftTop3 = null;
    viewFltRightTop3.setOnClickListener(null);
    viewFltRightTop3 = null;
  }
}
