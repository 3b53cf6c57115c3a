/*
 * ButterKnife view binding for the show media fragment: the constructor finds three required views
 * by id and assigns them to its fields, throwing if one is missing or of the wrong type. unbind
 * nulls them and may be called only once.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.show.NiMoShowFullFrameLayout;

public class LivingShowMediaFragment_ViewBinding implements Unbinder {
    private LivingShowMediaFragment target;

    @UiThread
    public LivingShowMediaFragment_ViewBinding(LivingShowMediaFragment target, View source) {
        this.target = target;

        target.mShowMediaRootLayout = Utils.findRequiredViewAsType(source, R.id.living_show_content_media_root, "field 'mShowMediaRootLayout'", FrameLayout.class);
        target.mShowFullFrameLayout = Utils.findRequiredViewAsType(source, R.id.living_show_content_media_area, "field 'mShowFullFrameLayout'", FrameLayout.class);
        // This field gets the custom full-frame layout type, while the other two are plain
        // FrameLayouts.
        target.mNiMoShowFullFrameContainer = Utils.findRequiredViewAsType(source, R.id.living_show_media_container, "field 'mNiMoShowFullFrameContainer'", NiMoShowFullFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a repeated call fails with
        // IllegalStateException.
        LivingShowMediaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowMediaRootLayout = null;
        target.mShowFullFrameLayout = null;
        target.mNiMoShowFullFrameContainer = null;
    }
}
