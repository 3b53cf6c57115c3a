/*
 * View binding whose getRoot returns the stored ScrollView typed as ScrollView, so callers need no
 * cast.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRoomSettingBinding implements ViewBinding {
    @NonNull
    private ScrollView rootView;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
