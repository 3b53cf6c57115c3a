/*
 * Assigns the fragment's three view fields by id from the inflated source view, failing if a view
 * is missing or has the wrong type. unbind nulls the same fields and drops the fragment reference.
 * After that a second unbind cannot find a target.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class LivingRoomTitleBottomReportFragment_ViewBinding implements Unbinder {
    private LivingRoomTitleBottomReportFragment target;

    @UiThread
    public LivingRoomTitleBottomReportFragment_ViewBinding(LivingRoomTitleBottomReportFragment target, View source) {
        this.target = target;

        target.livingRoomReportRoot = Utils.findRequiredViewAsType(source, R.id.living_room_report_root, "field 'livingRoomReportRoot'", FrameLayout.class);
        target.mTvNoReason = Utils.findRequiredViewAsType(source, R.id.tv_no_reason, "field 'mTvNoReason'", TextView.class);
        target.mRcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason, "field 'mRcvReason'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LivingRoomTitleBottomReportFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.livingRoomReportRoot = null;
        target.mTvNoReason = null;
        target.mRcvReason = null;
    }
}
