/*
 * Binds the note container and its multiline text from the inflated layout into a
 * LivingCatonFragment, and clears both in unbind. Both ids are required, so a missing view or a
 * wrong type throws when the binding is made.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.dallevex.nimo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivingCatonFragment_ViewBinding implements Unbinder {
    private LivingCatonFragment target;

    @UiThread
    public LivingCatonFragment_ViewBinding(LivingCatonFragment target, View source) {
        this.target = target;

        target.mCatonContainer = Utils.findRequiredViewAsType(source, R.id.ll_caton_container, "field 'mCatonContainer'", LinearLayout.class);
        target.mTxtMultiline = Utils.findRequiredViewAsType(source, R.id.txt_multiline, "field 'mTxtMultiline'", TextView.class);
    }

    @Override
    public void unbind() {
        LivingCatonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind hit the check above and throw rather than
        // clear fields again.
        this.target = null;

        target.mCatonContainer = null;
        target.mTxtMultiline = null;
    }
}
