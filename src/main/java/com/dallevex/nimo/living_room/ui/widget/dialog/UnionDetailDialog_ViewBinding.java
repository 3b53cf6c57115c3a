/*
 * Binds the six views that UnionDetailDialog declares with @BindView: each is looked up by id in
 * the given root view and assigned to the dialog's package-private field. unbind nulls them all
 * again and can run only once.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class UnionDetailDialog_ViewBinding implements Unbinder {
    private UnionDetailDialog target;

    public UnionDetailDialog_ViewBinding(UnionDetailDialog target, View source) {
        this.target = target;

        // Throws when a view with this id is missing or has the wrong type; the quoted field name
        // is used in the error message.
        target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
        target.tvGuildId = Utils.findRequiredViewAsType(source, R.id.guildId, "field 'tvGuildId'", TextView.class);
        target.tvClanCountry = Utils.findRequiredViewAsType(source, R.id.clan_country, "field 'tvClanCountry'", TextView.class);
        target.tvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guildName, "field 'tvGuildName'", TextView.class);
        target.rltRecrument = Utils.findRequiredViewAsType(source, R.id.rlt_recrument, "field 'rltRecrument'", RelativeLayout.class);
        target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'imvAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        UnionDetailDialog target = this.target;
        // A second unbind fails here because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvClose = null;
        target.tvGuildId = null;
        target.tvClanCountry = null;
        target.tvGuildName = null;
        target.rltRecrument = null;
        target.imvAvatar = null;
    }
}
