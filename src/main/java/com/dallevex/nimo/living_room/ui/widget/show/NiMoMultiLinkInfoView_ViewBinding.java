/*
 * Connects the annotated view fields of NiMoMultiLinkInfoView to the views in its inflated layout
 * and later clears them. The constructor looks each field up by id under the given source view and
 * casts it to the declared type. unbind nulls the same fields and can succeed only once.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huya.com.libcommon.R;

public class NiMoMultiLinkInfoView_ViewBinding implements Unbinder {
    private NiMoMultiLinkInfoView target;

    @UiThread
    public NiMoMultiLinkInfoView_ViewBinding(NiMoMultiLinkInfoView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another class, so
        // the layout must hold all eight views with these types; the quoted field name is used in
        // that error message.
        target.ll_multi_link_one = Utils.findRequiredViewAsType(source, R.id.ll_multi_link_one, "field 'll_multi_link_one'", LinearLayout.class);
        target.ll_multi_link_horizontal = Utils.findRequiredViewAsType(source, R.id.ll_multi_link_horizontal, "field 'll_multi_link_horizontal'", LinearLayout.class);
        target.fl_multi_link_vertical = Utils.findRequiredViewAsType(source, R.id.fl_multi_link_vertical, "field 'fl_multi_link_vertical'", FrameLayout.class);
        target.imv_multi_link_avatar = Utils.findRequiredViewAsType(source, R.id.imv_multi_link_avatar, "field 'imv_multi_link_avatar'", ImageView.class);
        target.tv_multi_link_nick = Utils.findRequiredViewAsType(source, R.id.tv_multi_link_nick, "field 'tv_multi_link_nick'", TextView.class);
        target.tv_multi_link_vertical = Utils.findRequiredViewAsType(source, R.id.tv_multi_link_vertical, "field 'tv_multi_link_vertical'", TextView.class);
        target.recycle_view_vertical = Utils.findRequiredViewAsType(source, R.id.recycle_view_vertical, "field 'recycle_view_vertical'", RecyclerView.class);
        target.recycle_view_horizontal = Utils.findRequiredViewAsType(source, R.id.recycle_view_horizontal, "field 'recycle_view_horizontal'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NiMoMultiLinkInfoView target = this.target;
        // A second unbind finds the target already cleared and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the view's child fields are null, so no method that touches them may run once
        // unbind has been called.
        target.ll_multi_link_one = null;
        target.ll_multi_link_horizontal = null;
        target.fl_multi_link_vertical = null;
        target.imv_multi_link_avatar = null;
        target.tv_multi_link_nick = null;
        target.tv_multi_link_vertical = null;
        target.recycle_view_vertical = null;
        target.recycle_view_horizontal = null;
    }
}
