/*
 * Binds sixteen views of a LivingShowPkProgressFragment's layout into fields on that fragment, and
 * clears them again. The constructor looks each view up by id in the given source view and writes
 * it straight into the fragment's field. unbind() nulls every one of those fields. The binding
 * keeps its own reference to the fragment, which also marks whether unbind() may still run, so the
 * expected order is one construction followed by at most one unbind().
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.show.NiMoPkFloatNumView;
import com.dallevex.nimo.pk.PkBarBottomView;
import com.dallevex.nimo.pk.PkBarTopView;
import com.dallevex.nimo.pk.PkBarView;
import com.dallevex.nimo.pk.PkTimeView;

public class LivingShowPkProgressFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound; set in the constructor and nulled by unbind(), after which
     * a second unbind() throws.
     */
    private LivingShowPkProgressFragment target;

    /**
     * Must run on the UI thread; source must be the inflated layout that contains every id looked
     * up below.
     */
    @UiThread
    public LivingShowPkProgressFragment_ViewBinding(LivingShowPkProgressFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // requested class; the quoted field name only feeds that error message.
        target.pkTimeView = Utils.findRequiredViewAsType(source, R.id.pk_time, "field 'pkTimeView'", PkTimeView.class);
        target.flt_pk_result = Utils.findRequiredViewAsType(source, R.id.flt_pk_result, "field 'flt_pk_result'", FrameLayout.class);
        target.imv_left_result = Utils.findRequiredViewAsType(source, R.id.imv_left_result, "field 'imv_left_result'", ImageView.class);
        target.imv_right_result = Utils.findRequiredViewAsType(source, R.id.imv_right_result, "field 'imv_right_result'", ImageView.class);
        target.pk_float_num_left = Utils.findRequiredViewAsType(source, R.id.pk_float_num_left, "field 'pk_float_num_left'", NiMoPkFloatNumView.class);
        target.pk_float_num_right = Utils.findRequiredViewAsType(source, R.id.pk_float_num_right, "field 'pk_float_num_right'", NiMoPkFloatNumView.class);
        target.pkFrameLayout = Utils.findRequiredViewAsType(source, R.id.pk_framelayout, "field 'pkFrameLayout'", PkBarView.class);
        target.pk_bottom_frame = Utils.findRequiredViewAsType(source, R.id.pk_bottom_frame, "field 'pk_bottom_frame'", PkBarBottomView.class);
        target.pkTopView = Utils.findRequiredViewAsType(source, R.id.pk_top, "field 'pkTopView'", PkBarTopView.class);
        target.imv_ridicule_progress = Utils.findRequiredViewAsType(source, R.id.imv_ridicule_progress, "field 'imv_ridicule_progress'", ImageView.class);
        target.llt_ridicule = Utils.findRequiredViewAsType(source, R.id.llt_ridicule, "field 'llt_ridicule'", LinearLayout.class);
        target.imv_ridicule_left = Utils.findRequiredViewAsType(source, R.id.imv_ridicule_left, "field 'imv_ridicule_left'", ImageView.class);
        target.imv_ridicule_right = Utils.findRequiredViewAsType(source, R.id.imv_ridicule_right, "field 'imv_ridicule_right'", ImageView.class);
        // These three are bound as plain View, so only the presence of the id is checked, not the
        // view's class.
        target.baseline_time = Utils.findRequiredView(source, R.id.baseline_time, "field 'baseline_time'");
        target.baseline_video_bottom = Utils.findRequiredView(source, R.id.baseline_video_bottom, "field 'baseline_video_bottom'");
        target.bg_mask = Utils.findRequiredView(source, R.id.bg_mask, "field 'bg_mask'");
    }

    @Override
    public void unbind() {
        LivingShowPkProgressFragment target = this.target;
        // Guards against a double unbind: the first call clears this.target, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any fragment code that touches these fields sees null, so view access
        // must not outlive the binding.
        target.pkTimeView = null;
        target.flt_pk_result = null;
        target.imv_left_result = null;
        target.imv_right_result = null;
        target.pk_float_num_left = null;
        target.pk_float_num_right = null;
        target.pkFrameLayout = null;
        target.pk_bottom_frame = null;
        target.pkTopView = null;
        target.imv_ridicule_progress = null;
        target.llt_ridicule = null;
        target.imv_ridicule_left = null;
        target.imv_ridicule_right = null;
        target.baseline_time = null;
        target.baseline_video_bottom = null;
        target.bg_mask = null;
    }
}
