/*
 * Connects the fragment's four banner view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingTopTipsFragment_ViewBinding implements Unbinder {
    private LivingTopTipsFragment target;

    /**
     * Each lookup requires the view to exist and to have the given type. The quoted field name
     * appears in the error when it does not.
     */
    public LivingTopTipsFragment_ViewBinding(LivingTopTipsFragment target, View source) {
        this.target = target;

        target.llt_top_tips = Utils.findRequiredViewAsType(source, R.id.llt_top_tips, "field 'llt_top_tips'", LinearLayout.class);
        target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
        target.imv_ic_result = Utils.findRequiredViewAsType(source, R.id.imv_ic_result, "field 'imv_ic_result'", ImageView.class);
        target.txt_go = Utils.findRequiredViewAsType(source, R.id.txt_go, "field 'txt_go'", TextView.class);
    }

    @Override
    public void unbind() {
        LivingTopTipsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llt_top_tips = null;
        target.txt_tips = null;
        target.imv_ic_result = null;
        target.txt_go = null;
    }
}
