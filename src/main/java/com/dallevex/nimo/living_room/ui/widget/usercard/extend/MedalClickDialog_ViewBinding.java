/*
 * Binds the eleven views of the medal popup to their fields on MedalClickDialog, and releases them
 * again. The constructor looks up each id in a source view. unbind nulls the same fields and may
 * run only once. Some ids differ from their fields, for example tv_medal_describe fills tvDescribe
 * and ll_root fills rootLayout.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class MedalClickDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private MedalClickDialog target;

    public MedalClickDialog_ViewBinding(MedalClickDialog target) {
        // Uses the dialog window's decor view as the source, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MedalClickDialog_ViewBinding(MedalClickDialog target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is missing or has
        // another view type.
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_medal_describe, "field 'tvDescribe'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
        target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'tvMedalName'", TextView.class);
        target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
        target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        // rootLayout here must be a LinearLayout, matching the field type in MedalClickDialog.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootLayout'", LinearLayout.class);
        target.getTime = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'getTime'", TextView.class);
        target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
        target.flGetTime = Utils.findRequiredViewAsType(source, R.id.fl_get_time, "field 'flGetTime'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the views makes any later call throw instead of nulling
        // fields twice.
        MedalClickDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescribe = null;
        target.tvTip = null;
        target.tvClick = null;
        target.tvMedalName = null;
        target.imgTip = null;
        target.imgMedal = null;
        target.llTip = null;
        target.rootLayout = null;
        target.getTime = null;
        target.tvGetTime = null;
        target.flGetTime = null;
    }
}
