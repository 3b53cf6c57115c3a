/*
 * Makes a dialog that sits at the bottom of the screen across its full width: it runs the base
 * setup, then replaces the centred, wrap-content defaults before onStart applies them to the
 * window.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;

import com.dallevex.nimo.R;

public abstract class BaseBottomDialogFragment extends BaseDialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        gravity = Gravity.BOTTOM;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (getArguments() != null){
            initArguments(getArguments());
        }
    }
}
