/*
 * Connects two views of InviteUserFragment from a source view with ButterKnife helpers: the error
 * layout, and the recycler view cast to SnapPlayRecyclerView. unbind nulls both fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public final class InviteUserFragment_ViewBinding implements Unbinder {

    private InviteUserFragment target;


    @UiThread
    public InviteUserFragment_ViewBinding(InviteUserFragment target, View source) {
        this.target = target;
        // The required-view helpers throw when the id is not found, and use the quoted field name
        // in the error message.
        target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SnapPlayRecyclerView.class);

    }

    @Override
    public void unbind() {
        final InviteUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorLayout = null;
        target.mRecyclerView = null;

    }
}
