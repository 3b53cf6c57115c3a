/*
 * Binds SearchRootFragment's five views by id and sends taps on each of them to the fragment's
 * single onViewClicked, which branches on the view id. Each lookup fails with its quoted field
 * description when the view is missing or has another type. The views are also kept in fields of
 * their own, so unbind can detach the click listeners after nulling the fragment's fields. unbind
 * may run only once.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class SearchRootFragment_ViewBinding implements Unbinder {
  private SearchRootFragment target;

  private View tvSearchView;

  private View etInputView;

  private View ivClearTextView;

  private View ivSearchBackView;

  private View frameLayoutContentView;

  @UiThread
  public SearchRootFragment_ViewBinding(final SearchRootFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup: each view is found, cast into the fragment field, kept
    // for unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Debouncing collapses quick repeated taps, so a burst of taps on search reaches onViewClicked
    // once rather than starting several searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    etInputView = view;
    // The input field also gets a click listener, so a tap on it runs setInputFocus and raises the
    // keyboard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_layout_content, "field 'frameLayoutContent' and method 'onViewClicked'");
    target.frameLayoutContent = Utils.castView(view, R.id.frame_layout_content, "field 'frameLayoutContent'", FrameLayout.class);
    frameLayoutContentView = view;
    // Taps on the content container also reach onViewClicked, where they only drop input focus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRootFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.etInput = null;
    target.ivClearText = null;
    target.ivSearchBack = null;
    target.frameLayoutContent = null;

    // Listeners are removed through the kept views, because the fragment's fields were already
    // nulled above.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    etInputView.setOnClickListener(null);
    etInputView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    frameLayoutContentView.setOnClickListener(null);
    frameLayoutContentView = null;
  }
}
