/*
 * Sets up dialogs with no title, bottom gravity and full width, then passes any arguments bundle
 * to readArguments.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;

public abstract class BaseBottomDialogFragment extends BaseDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,R.style.Dialog_DatePicker);
        gravity = Gravity.BOTTOM;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Skipped when no arguments were set, so readArguments is never handed null from here.
        if (getArguments() != null){
            readArguments(getArguments());
        }
    }
}
