/*
 * Binds the empty-state view, the paged list, the bottom selection list and the commit button of
 * MessageGroupAddUserActivity by id, using the window's decor view as the default search root, and
 * clears all four on unbind.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public class MessageGroupAddUserActivity_ViewBinding implements Unbinder {
  private MessageGroupAddUserActivity target;

  public MessageGroupAddUserActivity_ViewBinding(MessageGroupAddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageGroupAddUserActivity_ViewBinding(MessageGroupAddUserActivity target, View source) {
    this.target = target;

    // llt_empty is bound with the untyped findRequiredView because the field is a plain View; the
    // other three are checked against their classes.
    target.llt_empty = Utils.findRequiredView(source, R.id.llt_empty, "field 'llt_empty'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageGroupAddUserActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_empty = null;
    target.mRecyclerView = null;
    target.mRecyclerViewBottom = null;
    target.tv_commit = null;
  }
}
