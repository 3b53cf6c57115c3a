/*
 * Binds the country screen's four view fields from a layout and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any given root. Each lookup fails if the id is missing or the view has the wrong type.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class DebugCountrySetActivity_ViewBinding implements Unbinder {
    private DebugCountrySetActivity target;

    public DebugCountrySetActivity_ViewBinding(DebugCountrySetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DebugCountrySetActivity_ViewBinding(DebugCountrySetActivity target, View source) {
        this.target = target;

        target.txt_current_country = Utils.findRequiredViewAsType(source, R.id.txt_current_country, "field 'txt_current_country'", TextView.class);
        target.txt_reset = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'txt_reset'", TextView.class);
        target.txt_sys_country = Utils.findRequiredViewAsType(source, R.id.txt_sys_country, "field 'txt_sys_country'", TextView.class);
        target.gdv_country = Utils.findRequiredViewAsType(source, R.id.gdv_country, "field 'gdv_country'", GridView.class);
    }

    @Override
    public void unbind() {
        DebugCountrySetActivity target = this.target;
        // unbind may run only once: the target is cleared first, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.txt_current_country = null;
        target.txt_reset = null;
        target.txt_sys_country = null;
        target.gdv_country = null;

    }
}
