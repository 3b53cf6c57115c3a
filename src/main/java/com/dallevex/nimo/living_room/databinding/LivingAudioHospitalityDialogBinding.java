/*
 * Exposes this layout's ViewBinding root typed as LinearLayout, so callers need no cast.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LivingAudioHospitalityDialogBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
