/*
 * View binding whose root is itself a TextView, so getRoot returns the text view directly.
 */
package com.dallevex.nimo.living_room.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AudienceListItemTitleLayoutBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
