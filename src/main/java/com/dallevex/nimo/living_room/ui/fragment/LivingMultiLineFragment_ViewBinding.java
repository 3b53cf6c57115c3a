/*
 * Binds LivingMultiLineFragment's five view fields from a view tree and releases them on unbind.
 * The ids come from the imported com.dallevex.nimo.libpayment.R, so that resource class must
 * define all five ids and the layout must contain matching views.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.libpayment.R;

public class LivingMultiLineFragment_ViewBinding implements Unbinder {
    private LivingMultiLineFragment target;

    @UiThread
    public LivingMultiLineFragment_ViewBinding(LivingMultiLineFragment target, View source) {
        this.target = target;

        target.mMultiLineContainer = Utils.findRequiredViewAsType(source, R.id.multi_line_container, "field 'mMultiLineContainer'", FrameLayout.class);
        target.mLivingMultiline = Utils.findRequiredViewAsType(source, R.id.living_multiline, "field 'mLivingMultiline'", RelativeLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", SnapPlayRecyclerView.class);
        target.mMultiLineEmpty = Utils.findRequiredViewAsType(source, R.id.multi_line_empty, "field 'mMultiLineEmpty'", LinearLayout.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_common_no_dta, "field 'mTvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        LivingMultiLineFragment target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultiLineContainer = null;
        target.mLivingMultiline = null;
        target.mRecycleView = null;
        target.mMultiLineEmpty = null;
        target.mTvTips = null;
    }
}
