/*
 * Binds rcl_record and flt_container of QuizRecordListFragment into its fields, with no click
 * listeners. unbind nulls both fields and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class QuizRecordListFragment_ViewBinding implements Unbinder {
  private QuizRecordListFragment target;

  @UiThread
  public QuizRecordListFragment_ViewBinding(QuizRecordListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.rclRecord = Utils.findRequiredViewAsType(source, R.id.rcl_record, "field 'rclRecord'", SnapPlayRecyclerView.class);
    target.fltContainer = Utils.findRequiredViewAsType(source, R.id.flt_container, "field 'fltContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuizRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclRecord = null;
    target.fltContainer = null;
  }
}
