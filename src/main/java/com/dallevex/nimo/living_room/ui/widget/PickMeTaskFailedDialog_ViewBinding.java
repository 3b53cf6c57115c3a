/*
 * Binds three views of a PickMeTaskFailedDialog from a source hierarchy and clears them again on
 * unbind, which succeeds only once.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class PickMeTaskFailedDialog_ViewBinding implements Unbinder {
    private PickMeTaskFailedDialog target;

    @UiThread
    public PickMeTaskFailedDialog_ViewBinding(PickMeTaskFailedDialog target, View source) {
        this.target = target;

        // findRequiredView returns a plain View and throws if the id is missing. Only the
        // RecyclerView gets a checked type cast.
        target.closeImg = Utils.findRequiredView(source, R.id.iv_pm_failed_close, "field 'closeImg'");
        target.wrapNoContent = Utils.findRequiredView(source, R.id.tv_no_content, "field 'wrapNoContent'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PickMeTaskFailedDialog target = this.target;
        // A second unbind throws here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeImg = null;
        target.wrapNoContent = null;
        target.recyclerView = null;
    }
}
