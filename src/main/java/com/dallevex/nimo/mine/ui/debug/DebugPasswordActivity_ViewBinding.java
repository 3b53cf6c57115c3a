/*
 * Binds the password field by id and clears it on unbind; the one-argument form searches the
 * activity's decor view, and a missing or wrongly typed view fails the lookup.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class DebugPasswordActivity_ViewBinding implements Unbinder {
    private DebugPasswordActivity target;

    public DebugPasswordActivity_ViewBinding(DebugPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DebugPasswordActivity_ViewBinding(DebugPasswordActivity target, View source) {
        this.target = target;

        target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    }

    @Override
    public void unbind() {
        DebugPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's reference to the field; a repeat unbind throws before reaching this
        // line.
        target.edt_password = null;
    }
}
