/*
 * ButterKnife binding for the remove page: it finds the member list, the bottom strip of selected
 * members and the commit button by id, casting each to its field's type, and unbind nulls all
 * three fields.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class MessageGroupMemberRemoveActivity_ViewBinding implements Unbinder {
    private MessageGroupMemberRemoveActivity target;

    public MessageGroupMemberRemoveActivity_ViewBinding(MessageGroupMemberRemoveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws an exception that names the field if the id is missing or the
     * view is of another class. The three ids must therefore exist in the inflated layout with
     * these view types.
     */
    public MessageGroupMemberRemoveActivity_ViewBinding(MessageGroupMemberRemoveActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageGroupMemberRemoveActivity target = this.target;
        // Because target is nulled on the first call, a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRecyclerViewBottom = null;
        target.tv_commit = null;
    }
}
