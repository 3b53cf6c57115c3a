/*
 * Binds the fan-rank dialog's views to its fields and connects its close button to onViewClick.
 * Unlike the other bindings, it has only the constructor that takes an explicit source view.
 * unbind nulls the five view fields, detaches the click listener and may run only once.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class UserFansDialog_ViewBinding implements Unbinder {
    private UserFansDialog target;

    /**
     * Kept so that unbind can remove the listener. The listener holds the dialog, so leaving it
     * attached would keep the dialog reachable from the view.
     */
    private View closeView;

    public UserFansDialog_ViewBinding(UserFansDialog target, View source) {
        this.target = target;

        target.fl_fan_rank = Utils.findRequiredViewAsType(source, R.id.fl_fan_rank, "field 'fl_fan_rank'", FrameLayout.class);
        target.tv_fan_rank_title = Utils.findRequiredViewAsType(source, R.id.tv_fan_rank_title, "field 'tv_fan_rank_title'", TextView.class);
        // The list must be a SnapPlayRecyclerView, or the lookup throws an IllegalStateException
        // naming mRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_fan_rank, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
        target.list_rank_empty = Utils.findRequiredViewAsType(source, R.id.list_rank_empty, "field 'list_rank_empty'", FrameLayout.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);

        // Only the close button's click is bound; the view itself is not stored on the dialog.
        closeView = Utils.findRequiredView(source, R.id.iv_fan_rank_close, "method 'onViewClick'");
        // The debouncing listener drops taps that arrive before the next main-thread frame, so a
        // quick double tap calls onViewClick once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        UserFansDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_fan_rank = null;
        target.tv_fan_rank_title = null;
        target.mRecyclerView = null;
        target.list_rank_empty = null;
        target.flRoot = null;

        // The listener is detached before the reference is dropped, because the view can outlive
        // this binding.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
