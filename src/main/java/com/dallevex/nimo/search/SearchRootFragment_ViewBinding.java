/*
 * Wires SearchRootFragment's input, clear icon and content container to their fields. It also
 * routes clicks on those three views and on the cancel button to the fragment's onViewClicked.
 * Each clickable view is kept here so unbind can detach its listener after clearing the fields.
 * unbind can run only once.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchRootFragment_ViewBinding implements Unbinder {
  private SearchRootFragment target;

  /**
   * These references exist so unbind can remove each click listener after the fragment's fields
   * are nulled.
   */
  private View inputView;

  private View clearTextView;

  private View contentView;

  private View cancelView;

  @UiThread
  public SearchRootFragment_ViewBinding(final SearchRootFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etInput, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.etInput, "field 'etInput'", EditText.class);
    inputView = view;
    // The debouncing listener drops rapid repeated taps; all four views call the same target
    // method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearText, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.ivClearText, "field 'ivClearText'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayoutContent, "field 'frameLayoutContent' and method 'onViewClicked'");
    target.frameLayoutContent = Utils.castView(view, R.id.frameLayoutContent, "field 'frameLayoutContent'", FrameLayout.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel button has no field on the fragment; it is looked up only to attach the click
    // listener, and a missing view still throws.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchRootFragment target = this.target;
    // The target is cleared before anything else, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.ivClearText = null;
    target.frameLayoutContent = null;

    // Listeners are detached so the retained views no longer call back into a fragment whose
    // bindings are gone.
    inputView.setOnClickListener(null);
    inputView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
