/*
 * Binds three views of a LivingShowTitleLandFragment's layout into the fragment's fields: the
 * title container, the back button and the title text. unbind() clears them along with the
 * binding's own fragment reference, and a second unbind() throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivingShowTitleLandFragment_ViewBinding implements Unbinder {
    private LivingShowTitleLandFragment target;

    @UiThread
    public LivingShowTitleLandFragment_ViewBinding(LivingShowTitleLandFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has another class, so
        // the layout must contain all three views with these exact types.
        target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.living_title_container, "field 'mTitleContainer'", LinearLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.living_land_toolbar_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.living_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LivingShowTitleLandFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleContainer = null;
        target.mIvBack = null;
        target.mTvTitle = null;
    }
}
