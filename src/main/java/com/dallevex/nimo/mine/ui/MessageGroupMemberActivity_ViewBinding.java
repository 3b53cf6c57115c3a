/*
 * ButterKnife binding that finds the view with id recyclerview under the activity's decor view, or
 * under a given root, and stores it in mRecyclerView; unbind clears that field again.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class MessageGroupMemberActivity_ViewBinding implements Unbinder {
    private MessageGroupMemberActivity target;

    public MessageGroupMemberActivity_ViewBinding(MessageGroupMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageGroupMemberActivity_ViewBinding(MessageGroupMemberActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageGroupMemberActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
