/*
 * Binds the rule dialog's single close icon from a source view and nulls it on unbind.
 */
package com.dallevex.nimo.living_room.ui.inspection.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class AnchorInspectionRuleDialog_ViewBinding implements Unbinder {
    private AnchorInspectionRuleDialog target;

    @UiThread
    public AnchorInspectionRuleDialog_ViewBinding(AnchorInspectionRuleDialog target, View source) {
        this.target = target;

        // This reuses the record-list dialog's close-icon id; a missing view makes the required
        // lookup throw.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_anchor_inspection_record_close, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        AnchorInspectionRuleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
    }
}
