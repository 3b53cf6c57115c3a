/*
 * Binds QuizContentFragment's view fields to the views with matching ids in a root view and wires
 * the close, example and record views to the fragment's click handlers through debouncing
 * listeners. unbind reverses this by clearing the fragment's fields and removing the three click
 * listeners. It may run only once: a second call finds target null and throws
 * IllegalStateException. The fragment keeps the Unbinder from ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class QuizContentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private QuizContentFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View tvCloseView;

  private View tvExampleView;

  private View tvRecordView;

  @UiThread
  public QuizContentFragment_ViewBinding(final QuizContentFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has a different type, so the layout must
    // contain every bound id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCoinResult = Utils.findRequiredViewAsType(source, R.id.tv_coin_result, "field 'tvCoinResult'", TextView.class);
    target.quizList = Utils.findRequiredViewAsType(source, R.id.quiz_list, "field 'quizList'", SnapPlayRecyclerView.class);
    View view;
    // Found and cast in two steps so the same view can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onTvCloseClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
    tvCloseView = view;
    // The debouncing listener ignores a rapid repeat click, so one tap cannot run the close
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCloseClicked();
      }
    });
    target.lltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'lltRoot'", RelativeLayout.class);
    target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", RelativeLayout.class);
    target.tvCoin1 = Utils.findRequiredViewAsType(source, R.id.tv_coin1, "field 'tvCoin1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_example, "field 'tvExample' and method 'onTvExampleClicked'");
    target.tvExample = Utils.castView(view, R.id.tv_example, "field 'tvExample'", TextView.class);
    tvExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvExampleClicked();
      }
    });
    target.tvBorder = Utils.findRequiredViewAsType(source, R.id.tv_border, "field 'tvBorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onTvRecordClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRecordClicked();
      }
    });
    target.rltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'rltBottom'", RelativeLayout.class);
    target.lltTitle = Utils.findRequiredViewAsType(source, R.id.llt_title, "field 'lltTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCoinResult = null;
    target.quizList = null;
    target.tvClose = null;
    target.lltRoot = null;
    target.panelRoot = null;
    target.tvCoin1 = null;
    target.tvExample = null;
    target.tvBorder = null;
    target.tvRecord = null;
    target.rltBottom = null;
    target.lltTitle = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvExampleView.setOnClickListener(null);
    tvExampleView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
