/*
 * Binds the level image and level text found in a source view to the dialog level view's fields
 * and releases them on unbind. With one argument, the target also serves as the source. unbind
 * nulls target first, so calling it twice throws IllegalStateException instead of clearing again.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DialogAnchorLevelView_ViewBinding implements Unbinder {

    private DialogAnchorLevelView target;

    public DialogAnchorLevelView_ViewBinding(DialogAnchorLevelView target) {
        this(target, target);
    }

    public DialogAnchorLevelView_ViewBinding(DialogAnchorLevelView target, View source) {
        this.target = target;
        // findRequiredViewAsType fails loudly on a missing id or a mismatched view type, naming
        // the field in its message.
        target.imv_level =  Utils.findRequiredViewAsType(source, R.id.imv_level, "field 'imv_level'", ImageView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogAnchorLevelView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imv_level = null;
        target.tv_level = null;
    }
}
