/*
 * Turns the base dialog fragment into a full-width sheet pinned to the bottom of the screen, using
 * the date-picker dialog style.
 */
package com.dallevex.nimo.commons.ui.dialog.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.dallevex.nimo.component.commons.ui.R;

public abstract class BaseBottomDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        // These run after super.onCreate, so they override its CENTER and WRAP_CONTENT defaults,
        // while height stays WRAP_CONTENT.
        gravity = Gravity.BOTTOM;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (null != getArguments()) {
            readArguments(getArguments());
        }

    }
}
