/*
 * Binds the tv_confirm TextView of a GroupUpFailedDialog from a source view and clears it on
 * unbind. After unbind the target is dropped, so a second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.dallevex.nimo.libpayment.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class GroupUpFailedDialog_ViewBinding implements Unbinder {
    private GroupUpFailedDialog target;

    @UiThread
    public GroupUpFailedDialog_ViewBinding(GroupUpFailedDialog target, View source) {
        this.target = target;

        // R.id.tv_confirm must be a TextView in the source, or the binding throws.
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        }

        @Override
        public void unbind() {
        GroupUpFailedDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing target first makes the null check above fail on any later call.
            this.target = null;

        target.tv_confirm = null;
        }
        }
