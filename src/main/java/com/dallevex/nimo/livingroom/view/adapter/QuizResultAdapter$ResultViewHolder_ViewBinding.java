/*
 * Binds a quiz result row holder to its layout by looking up five required child views by id and
 * storing them in the holder's fields. unbind() clears those fields and the stored target, so a
 * second call to unbind() throws instead of silently doing nothing again.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class QuizResultAdapter$ResultViewHolder_ViewBinding implements Unbinder {
  private QuizResultAdapter.ResultViewHolder target;

  @UiThread
  public QuizResultAdapter$ResultViewHolder_ViewBinding(
      QuizResultAdapter.ResultViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view is not of the given class, so a layout change shows up as soon as the holder is
    // built.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.rltRoot = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'rltRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultAdapter.ResultViewHolder target = this.target;
    // A null target means unbind() already ran; the binding cannot be reused once cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;
    target.tvCoin = null;
    target.tvIcon = null;
    target.rltRoot = null;
  }
}
