/*
 * Binds the living_show_slide view of a LivingShowPortraitFragment to its slideLayout field as a
 * SlideLayout. unbind() clears that field and the binding's own fragment reference, and throws on
 * a second call.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout;

public class LivingShowPortraitFragment_ViewBinding implements Unbinder {
    private LivingShowPortraitFragment target;

    @UiThread
    public LivingShowPortraitFragment_ViewBinding(LivingShowPortraitFragment target, View source) {
        this.target = target;

        // Throws if living_show_slide is absent from source or is not a SlideLayout.
        target.slideLayout = Utils.findRequiredViewAsType(source, R.id.living_show_slide, "field 'slideLayout'", SlideLayout.class);
    }

    @Override
    public void unbind() {
        LivingShowPortraitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slideLayout = null;
    }
}
