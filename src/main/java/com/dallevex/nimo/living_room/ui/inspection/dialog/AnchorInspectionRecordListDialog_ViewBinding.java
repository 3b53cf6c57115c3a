/*
 * Assigns the record-list dialog's close icon, tab strip and pager from a source view, and nulls
 * them again on unbind.
 */
package com.dallevex.nimo.living_room.ui.inspection.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class AnchorInspectionRecordListDialog_ViewBinding implements Unbinder {
    private AnchorInspectionRecordListDialog target;

    /**
     * The lookups are required, so ButterKnife throws if any of these three ids is missing or has
     * an unexpected type.
     */
    @UiThread
    public AnchorInspectionRecordListDialog_ViewBinding(AnchorInspectionRecordListDialog target,
                                                        View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_anchor_inspection_record_close, "field 'ivBack'", ImageView.class);
        // The tab layout and the pager are bound from ids that share the record-list prefix.
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.anchor_inspection_record_list_tab, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.anchor_inspection_record_list_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AnchorInspectionRecordListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.smartTabLayout = null;
        target.viewPager = null;
    }
}
