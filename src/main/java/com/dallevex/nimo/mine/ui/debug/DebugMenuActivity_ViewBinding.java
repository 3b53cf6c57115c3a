/*
 * Binds the menu's only view field, the country entry label, and clears it on unbind; lookups
 * search the decor view unless a root is passed, and fail on a missing id.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class DebugMenuActivity_ViewBinding implements Unbinder {
    private DebugMenuActivity target;

    public DebugMenuActivity_ViewBinding(DebugMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DebugMenuActivity_ViewBinding(DebugMenuActivity target, View source) {
        this.target = target;

        target.txt_country_set = Utils.findRequiredViewAsType(source, R.id.txt_country_set, "field 'txt_country_set'", TextView.class);
    }

    @Override
    public void unbind() {
        DebugMenuActivity target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_country_set = null;
    }
}
