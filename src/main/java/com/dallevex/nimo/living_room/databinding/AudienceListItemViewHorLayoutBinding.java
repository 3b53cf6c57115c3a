/*
 * View binding returning its RelativeLayout root from getRoot, typed narrowly so callers skip a
 * cast.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AudienceListItemViewHorLayoutBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
