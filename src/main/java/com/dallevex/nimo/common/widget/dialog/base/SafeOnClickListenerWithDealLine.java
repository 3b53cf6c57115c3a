package com.dallevex.nimo.common.widget.dialog.base;

import android.view.View;

import com.dallevex.nimo.utils.CommonViewUtil;

/**
 * A dialog button listener that hands both buttons to onSafeClick, and only while the dialog's
 * activity is still there.
 */
public abstract class SafeOnClickListenerWithDealLine implements BaseCommonDialog.DialogButtonClickListener {

    public abstract void onSafeClick(BaseCommonDialog dialog, View view);

    @Override
    public void onPositiveClick(BaseCommonDialog dialog, View v) {
        if (!CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
            onSafeClick(dialog, v);
        }
    }

    @Override
    public void onNegativeClick(BaseCommonDialog dialog, View v) {
        if (!CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
            onSafeClick(dialog, v);
        }
    }
}
