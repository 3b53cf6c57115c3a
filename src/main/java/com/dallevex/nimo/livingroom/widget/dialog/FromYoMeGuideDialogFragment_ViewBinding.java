/*
 * Binds the guide dialog's link text, close icon and button fields to the views with ids
 * guide_link, guide_close and guide_btn in the given source view, and fails if any of them is
 * missing or of the wrong type. unbind nulls the three fields and drops the stored target.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class FromYoMeGuideDialogFragment_ViewBinding implements Unbinder {
    private FromYoMeGuideDialogFragment target;

    public FromYoMeGuideDialogFragment_ViewBinding(FromYoMeGuideDialogFragment target, View source) {
        this.target = target;

        target.mLinkText = Utils.findRequiredViewAsType(source, R.id.guide_link, "field 'mLinkText'", TextView.class);
        target.mGuideClose = Utils.findRequiredViewAsType(source, R.id.guide_close, "field 'mGuideClose'", ImageView.class);
        target.mGuideBtn = Utils.findRequiredViewAsType(source, R.id.guide_btn, "field 'mGuideBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        FromYoMeGuideDialogFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinkText = null;
        target.mGuideClose = null;
        target.mGuideBtn = null;
    }
}
