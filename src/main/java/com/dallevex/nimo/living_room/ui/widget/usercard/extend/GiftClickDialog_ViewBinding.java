/*
 * Binds the views of the gift dialog to its fields, and later releases them. The constructor looks
 * up sixteen views by id in a source view and writes each into a field of the GiftClickDialog.
 * unbind clears the same fields and may be called only once. Some ids differ from the field names
 * they fill, for example tv_name fills tvMedalName and ll_root fills rootLayout, so a layout
 * change must keep these ids.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.living_room.R;

/**
 * Holds the dialog between binding and unbinding; a null value means unbind has already run.
 */
public class GiftClickDialog_ViewBinding implements Unbinder {
    private GiftClickDialog target;

    /**
     * Uses the dialog window's decor view as the source, so the dialog's content must already be
     * set and contain every id below.
     */
    public GiftClickDialog_ViewBinding(GiftClickDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException naming the field if the id is missing or the
     * view is not of the given type, so a layout that lacks any one of these views fails here
     * rather than later at first use.
     */
    public GiftClickDialog_ViewBinding(GiftClickDialog target, View source) {
        this.target = target;

        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.lighter = Utils.findRequiredViewAsType(source, R.id.lighter, "field 'lighter'", TextView.class);
        target.sendGifts = Utils.findRequiredViewAsType(source, R.id.send_gifts, "field 'sendGifts'", TextView.class);
        target.getTime = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'getTime'", TextView.class);
        target.tvToRoom = Utils.findRequiredViewAsType(source, R.id.tv_to_room, "field 'tvToRoom'", TextView.class);
        target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvMedalName'", TextView.class);
        target.tvLighter = Utils.findRequiredViewAsType(source, R.id.tv_lighter_name, "field 'tvLighter'", TextView.class);
        target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
        target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
        target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
        target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarViewV2.class);
        // Here rootLayout must be a ConstraintLayout, unlike the LinearLayout bound under the same
        // id for the medal dialog.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootLayout'", ConstraintLayout.class);
        target.groupLighted = Utils.findRequiredViewAsType(source, R.id.group_lighted, "field 'groupLighted'", Group.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before nulling the views, so a second
        // call takes the throw branch.
        GiftClickDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference stops the dialog object from holding on to the view tree
        // after unbinding.
        target.tvDescribe = null;
        target.tvTip = null;
        target.lighter = null;
        target.sendGifts = null;
        target.getTime = null;
        target.tvToRoom = null;
        target.tvMedalName = null;
        target.tvLighter = null;
        target.tvGetTime = null;
        target.tvGiftCount = null;
        target.imgTip = null;
        target.imgMedal = null;
        target.llTip = null;
        target.avatar = null;
        target.rootLayout = null;
        target.groupLighted = null;
    }
}
