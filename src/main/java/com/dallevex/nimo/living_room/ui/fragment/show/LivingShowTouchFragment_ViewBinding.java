/*
 * Binds the fragment's mNimoShowTouchLayout field to the root_show_touch_layout view found under
 * the given source view, failing if that view is missing or not a NimoShowTouchLayout; unbind
 * clears the field again.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.NimoShowTouchLayout;

public class LivingShowTouchFragment_ViewBinding implements Unbinder {
    private LivingShowTouchFragment target;

    public LivingShowTouchFragment_ViewBinding(LivingShowTouchFragment target, View source) {
        this.target = target;

        target.mNimoShowTouchLayout = Utils.findRequiredViewAsType(source, R.id.root_show_touch_layout, "field 'mNimoShowTouchLayout'", NimoShowTouchLayout.class);
    }

    @Override
    public void unbind() {
        LivingShowTouchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before clearing the field makes a second unbind throw rather than
        // pass silently.
        this.target = null;

        target.mNimoShowTouchLayout = null;
    }
}
