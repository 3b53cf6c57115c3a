/*
 * Binds the activity's report container by id and clears it again on unbind. The one-argument
 * constructor looks the view up in the window's decor view. unbind may run only once and throws on
 * a second call.
 */
package com.dallevex.nimo.livingroom.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LivingRoomTitleBottomReportActivity_ViewBinding implements Unbinder {

    private LivingRoomTitleBottomReportActivity mTarget;

    @UiThread
    public LivingRoomTitleBottomReportActivity_ViewBinding(LivingRoomTitleBottomReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivingRoomTitleBottomReportActivity_ViewBinding(LivingRoomTitleBottomReportActivity target, View source) {
        mTarget = target;

        // Throws when the source has no living_report_container view or that view is not a
        // FrameLayout.
        target.mReportContainer = Utils.findRequiredViewAsType(source, R.id.living_report_container, "field 'mReportContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomTitleBottomReportActivity target = mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mReportContainer = null;
    }
}
