/*
 * Holds the two tab icon views of the dynamic home tab layout, found by ID under a root view.
 * inflate attaches the layout to the given parent and then binds the parent itself, so the parent
 * becomes the root. bind fails with a NullPointerException that names the first ID it cannot find.
 */
package com.dallevex.nimo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import huya.com.libcommon.R;

public final class ViewLayoutHomeDynamicTabBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    private ViewLayoutHomeDynamicTabBinding(@NonNull View rootView, @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLayoutHomeDynamicTabBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout is always attached to it. This check still
        // applies when a caller ignores the annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_layout_home_dynamic_tab, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLayoutHomeDynamicTabBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to one shared error path. id keeps
        // the ID being searched when the break happened, so the message names that view; for
        // example, it names the select icon when only the first icon was found.
        missingId: {
            id = R.id.iv_home_tab_icon;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }
            id = R.id.iv_home_tab_select_icon;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }
            return new ViewLayoutHomeDynamicTabBinding(rootView, firstImageView, secondImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
