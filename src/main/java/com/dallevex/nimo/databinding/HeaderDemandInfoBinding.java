package com.dallevex.nimo.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code header_demand_info} layout.
 */
@SuppressWarnings("unused")
public final class HeaderDemandInfoBinding implements ViewBinding {
    private View root;

    /**
     * Typed only as View, so callers must cast before using container methods.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
