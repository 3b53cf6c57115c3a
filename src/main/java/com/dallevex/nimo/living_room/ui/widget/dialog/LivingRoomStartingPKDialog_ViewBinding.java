/*
 * Binds the nine views that LivingRoomStartingPKDialog marks with BindView from its inflated root,
 * and clears them on unbind. Each lookup finds the view by id and casts it to the field's type,
 * failing with a message naming the field if the view is missing. Because of this, both PK layouts
 * must provide every id. The dialog creates this binding through ButterKnife.bind in onCreateView
 * and calls unbind from onDestroyView.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.libpayment.R;

public class LivingRoomStartingPKDialog_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind, where it marks the binding as cleared.
     */
    private LivingRoomStartingPKDialog target;

    @UiThread
    public LivingRoomStartingPKDialog_ViewBinding(LivingRoomStartingPKDialog target, View source) {
        this.target = target;

        target.tvPlace1 = Utils.findRequiredViewAsType(source, R.id.tv_place1, "field 'tvPlace1'", LinearLayout.class);
        target.tvPlace1Shadow = Utils.findRequiredViewAsType(source, R.id.tv_place1_shadow, "field 'tvPlace1Shadow'", TextView.class);
        // Typed as NiMoAnimationView so the dialog can call playAnimation and add and remove
        // animator listeners on it.
        target.mCrown = Utils.findRequiredViewAsType(source, R.id.m_crown, "field 'mCrown'", NiMoAnimationView.class);
        target.tvPlace2 = Utils.findRequiredViewAsType(source, R.id.tv_place2, "field 'tvPlace2'", LinearLayout.class);
        target.tvPlace2Shadow = Utils.findRequiredViewAsType(source, R.id.tv_place2_shadow, "field 'tvPlace2Shadow'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", ImageView.class);
    }

    @Override
    public void unbind() {
        LivingRoomStartingPKDialog target = this.target;
        // A second unbind throws; the dialog calls unbind once for each view destruction.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops references to the destroyed view hierarchy; this is why the
        // dialog's crown listener checks mCrown for null.
        target.tvPlace1 = null;
        target.tvPlace1Shadow = null;
        target.mCrown = null;
        target.tvPlace2 = null;
        target.tvPlace2Shadow = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvName1 = null;
        target.ivAvatar1 = null;
    }
}
