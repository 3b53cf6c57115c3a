/*
 * Exposes the coupons layout through ViewBinding; getRoot returns the plain View held in the
 * private rootView field.
 */
package com.dallevex.nimo.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CouponsLayoutBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
