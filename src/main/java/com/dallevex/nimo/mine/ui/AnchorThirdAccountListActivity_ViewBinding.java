/*
 * Binds AnchorThirdAccountListActivity's root and three AnchorItemCellView rows, and wires each
 * row's click to the matching handler on the activity. The raw row views are also kept in this
 * binding's own fields so unbind can detach the listeners after it has nulled the activity's
 * fields.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.AnchorItemCellView;

public class AnchorThirdAccountListActivity_ViewBinding implements Unbinder {
  private AnchorThirdAccountListActivity mTarget;

  private View mItemInsView;

  private View mItemTwitterView;

  private View mItemFacebookView;

  public AnchorThirdAccountListActivity_ViewBinding(AnchorThirdAccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnchorThirdAccountListActivity_ViewBinding(final AnchorThirdAccountListActivity target,
      View source) {
    this.mTarget = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
    // findRequiredView followed by castView keeps the uncast view, which is stored for unbind and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.item_ins, "field 'mItemViewIns' and method 'onInsItemClick'");
    target.mItemViewIns = Utils.castView(view, R.id.item_ins, "field 'mItemViewIns'", AnchorItemCellView.class);
    mItemInsView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls onInsItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInsItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_twitter, "field 'mItemViewTwitter' and method 'onTwitterItemClick'");
    target.mItemViewTwitter = Utils.castView(view, R.id.item_twitter, "field 'mItemViewTwitter'", AnchorItemCellView.class);
    mItemTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTwitterItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_facebook, "field 'mItemViewFacebook' and method 'onFacebookItemClick'");
    target.mItemViewFacebook = Utils.castView(view, R.id.item_facebook, "field 'mItemViewFacebook'", AnchorItemCellView.class);
    mItemFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    AnchorThirdAccountListActivity target = this.mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mLnRoot = null;
    target.mItemViewIns = null;
    target.mItemViewTwitter = null;
    target.mItemViewFacebook = null;

    // Removing the listeners stops the rows from holding the anonymous listeners that reference
    // the activity.
    mItemInsView.setOnClickListener(null);
    mItemInsView = null;
    mItemTwitterView.setOnClickListener(null);
    mItemTwitterView = null;
    mItemFacebookView.setOnClickListener(null);
    mItemFacebookView = null;
  }
}
