/*
 * Wires an AnchorLevelView's level image and level text fields to the views with ids imv_level and
 * tv_level inside a source view, and clears them again on unbind. The one-argument constructor
 * searches the target view itself.
 */
package com.dallevex.nimo.livingroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class AnchorLevelView_ViewBinding implements Unbinder {
    private AnchorLevelView target;

    public AnchorLevelView_ViewBinding(AnchorLevelView target) {
        this(target, target);
    }

    public AnchorLevelView_ViewBinding(AnchorLevelView target, View source) {
        this.target = target;

        target.imv_level = Utils.findRequiredViewAsType(source, R.id.imv_level, "field 'imv_level'", ImageView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    }

    @Override
    public void unbind() {
        AnchorLevelView target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imv_level = null;
        target.tv_level = null;
    }
}
