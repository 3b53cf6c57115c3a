/*
 * Binds the QuizContentFragment's layout views into its fields, wires their click handlers, and
 * undoes both on unbind. The constructor looks up each view by id in the source view and casts it
 * into the matching target field. Each clickable view is also kept in a private field so unbind
 * can detach its listener later. Five views route to jump2ChargePage(v), while the close, example
 * and record views call their own no-argument handlers. unbind may run once per binding; a second
 * call throws.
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

public class QuizContentFragment_ViewBinding implements Unbinder {
  private QuizContentFragment target;

  /**
   * These private copies let unbind clear each listener. For iv_coin and tv_goldenbean they are
   * the only reference, since the target has no field for them.
   */
  private View coinResultView;

  private View goldenBeanResultView;

  private View chargeView;

  private View closeView;

  private View exampleView;

  private View recordView;

  private View plutusIconView;

  private View plutusView;

  @UiThread
  public QuizContentFragment_ViewBinding(final QuizContentFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the method, and only appears in the error
    // message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_coin_result, "field 'tvCoinResult' and method 'jump2ChargePage'");
    target.tvCoinResult = Utils.castView(view, R.id.tv_coin_result, "field 'tvCoinResult'", TextView.class);
    coinResultView = view;
    // The debouncing listener drops further taps that come in before the current click has
    // finished dispatching, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler is shared by five views, and each passes itself as v.
        target.jump2ChargePage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goldenbean_result, "field 'tvGoldenBeanResult' and method 'jump2ChargePage'");
    target.tvGoldenBeanResult = Utils.castView(view, R.id.tv_goldenbean_result, "field 'tvGoldenBeanResult'", TextView.class);
    goldenBeanResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2ChargePage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_charge, "field 'ivCharge' and method 'jump2ChargePage'");
    target.ivCharge = Utils.castView(view, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2ChargePage(v);
      }
    });
    // quizList and the layout containers below are bound as fields only, with no listener.
    target.quizList = Utils.findRequiredViewAsType(source, R.id.quizList, "field 'quizList'", SnapPlayRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onTvCloseClicked'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCloseClicked();
      }
    });
    target.lltRoot = Utils.findRequiredViewAsType(source, R.id.lltRoot, "field 'lltRoot'", RelativeLayout.class);
    target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvExample, "field 'tvExample' and method 'onTvExampleClicked'");
    target.tvExample = Utils.castView(view, R.id.tvExample, "field 'tvExample'", TextView.class);
    exampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvExampleClicked();
      }
    });
    target.tvBorder = Utils.findRequiredViewAsType(source, R.id.tvBorder, "field 'tvBorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecord, "field 'tvRecord' and method 'onTvRecordClicked'");
    target.tvRecord = Utils.castView(view, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRecordClicked();
      }
    });
    target.rltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'rltBottom'", RelativeLayout.class);
    target.lltTitle = Utils.findRequiredViewAsType(source, R.id.lltTitle, "field 'lltTitle'", RelativeLayout.class);
    // This view is bound only for its click, so no target field is set; the view is stored in
    // plutusIconView purely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_coin, "method 'jump2ChargePage'");
    plutusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2ChargePage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goldenbean, "method 'jump2ChargePage'");
    plutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2ChargePage(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work. A repeated
    // unbind then finds null and throws instead of touching the views again.
    QuizContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so it does not keep views alive once its view hierarchy is
    // gone.
    target.tvTitle = null;
    target.tvCoinResult = null;
    target.tvGoldenBeanResult = null;
    target.ivCharge = null;
    target.quizList = null;
    target.tvClose = null;
    target.lltRoot = null;
    target.panelRoot = null;
    target.tvExample = null;
    target.tvBorder = null;
    target.tvRecord = null;
    target.rltBottom = null;
    target.lltTitle = null;

    // Each anonymous listener holds the target, so the listeners are detached before the view
    // references are dropped.
    coinResultView.setOnClickListener(null);
    coinResultView = null;
    goldenBeanResultView.setOnClickListener(null);
    goldenBeanResultView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    exampleView.setOnClickListener(null);
    exampleView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    plutusIconView.setOnClickListener(null);
    plutusIconView = null;
    plutusView.setOnClickListener(null);
    plutusView = null;
  }
}
