/*
 * Looks up the clan text and clan image in a source view and assigns them to the target's fields,
 * then nulls them again on unbind. The one-argument constructor treats the target itself as the
 * source, and a second unbind throws IllegalStateException because target is already null.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class AnchorUnionView_ViewBinding implements Unbinder {

    private AnchorUnionView target;

    public AnchorUnionView_ViewBinding(AnchorUnionView target) {
        this(target, target);
    }

    public AnchorUnionView_ViewBinding(AnchorUnionView target, View source) {
        this.target = target;
        // Throws if either id is missing from source or has the wrong view type; the string names
        // the field in that message.
        target.tvUnion = Utils.findRequiredViewAsType(source, R.id.tv_union, "field 'tvUnion'", TextView.class);
        target.imvUnion = Utils.findRequiredViewAsType(source, R.id.imv_union, "field 'imvUnion'", ImageView.class);
    }

    @Override
    public void unbind() {
        AnchorUnionView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvUnion = null;
        target.imvUnion = null;
    }
}
