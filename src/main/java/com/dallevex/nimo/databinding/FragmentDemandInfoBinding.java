package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code fragment_demand_info} layout.
 */
@SuppressWarnings("unused")
public final class FragmentDemandInfoBinding implements ViewBinding {
    private View root;

    /**
     * Typed only as View, so callers must cast before using container methods.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
