/*
 * Implements ViewBinding by returning the ImageView kept in its private root field.
 */
package com.dallevex.nimo.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class DefaultFloatViewBinding implements ViewBinding {
    private ImageView root;

    @Override
    public ImageView getRoot() {
        return root;
    }
}
