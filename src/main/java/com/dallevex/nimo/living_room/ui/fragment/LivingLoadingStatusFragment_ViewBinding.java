/*
 * Binds LivingLoadingStatusFragment's loading root and cover image from a view tree and clears
 * them on unbind. Both views are required, so the constructor throws if either id is missing or
 * holds the wrong view type.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivingLoadingStatusFragment_ViewBinding implements Unbinder {
    private LivingLoadingStatusFragment target;

    @UiThread
    public LivingLoadingStatusFragment_ViewBinding(LivingLoadingStatusFragment target, View source) {
        this.target = target;

        target.mLoadingRoot = Utils.findRequiredViewAsType(source, R.id.loading_root, "field 'mLoadingRoot'", FrameLayout.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        LivingLoadingStatusFragment target = this.target;
        // Unbinding twice throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingRoot = null;
        target.mCover = null;
    }
}
