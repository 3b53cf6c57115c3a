/*
 * ButterKnife binding that assigns the three view fields of UnionBadgeDetailDialog from a source
 * view and clears them on unbind.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class UnionBadgeDetailDialog_ViewBinding implements Unbinder {
    private UnionBadgeDetailDialog target;

    @UiThread
    public UnionBadgeDetailDialog_ViewBinding(UnionBadgeDetailDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view is not of the
        // given type, and the message names the field.
        target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'ivConfirm'", TextView.class);
        target.ivBadgeView = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'ivBadgeView'", ImageView.class);
        target.tvLevelView = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevelView'", TextView.class);
    }

    @Override
    public void unbind() {
        UnionBadgeDetailDialog target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivConfirm = null;
        target.ivBadgeView = null;
        target.tvLevelView = null;
    }
}
