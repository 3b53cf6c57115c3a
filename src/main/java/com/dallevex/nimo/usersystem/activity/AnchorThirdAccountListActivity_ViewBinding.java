/*
 * Binds the account-list activity's root layout and three cell views to its fields, looking each
 * one up by id in a source view. Each cell gets a DebouncingOnClickListener that calls the
 * matching click handler on the activity. The clicked views are kept in their own fields so that
 * unbind can remove the listeners even after the activity's fields have been cleared. unbind may
 * run only once per binding.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.widget.AnchorItemCellView;

public class AnchorThirdAccountListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks this binding as spent.
   */
  private AnchorThirdAccountListActivity target;

  private View insItemView;

  private View twitterItemView;

  private View facebookItemView;

  @UiThread
  public AnchorThirdAccountListActivity_ViewBinding(AnchorThirdAccountListActivity target) {
    // Searches the window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorThirdAccountListActivity_ViewBinding(final AnchorThirdAccountListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    // The lookup fails if the id is missing from the layout. The message string names the field
    // and the method bound to that view.
    view = Utils.findRequiredView(source, R.id.item_ins, "field 'mItemViewIns' and method 'onInsItemClick'");
    target.mItemViewIns = Utils.castView(view, R.id.item_ins, "field 'mItemViewIns'", AnchorItemCellView.class);
    // This reference is kept separately so unbind can detach the listener without going through
    // the target.
    insItemView = view;
    // The debouncing listener from ButterKnife drops rapid repeat clicks, so the handler runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInsItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_twitter, "field 'mItemViewTwitter' and method 'onTwitterItemClick'");
    target.mItemViewTwitter = Utils.castView(view, R.id.item_twitter, "field 'mItemViewTwitter'", AnchorItemCellView.class);
    twitterItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTwitterItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_facebook, "field 'mItemViewFacebook' and method 'onFacebookItemClick'");
    target.mItemViewFacebook = Utils.castView(view, R.id.item_facebook, "field 'mItemViewFacebook'", AnchorItemCellView.class);
    facebookItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorThirdAccountListActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mItemViewIns = null;
    target.mItemViewTwitter = null;
    target.mItemViewFacebook = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    insItemView.setOnClickListener(null);
    insItemView = null;
    twitterItemView.setOnClickListener(null);
    twitterItemView = null;
    facebookItemView.setOnClickListener(null);
    facebookItemView = null;
  }
}
