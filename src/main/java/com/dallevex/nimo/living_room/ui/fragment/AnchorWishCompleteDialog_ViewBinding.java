/*
 * Binds and releases the five views of AnchorWishCompleteDialog. The constructor looks up each id
 * in source and stores the view in the matching field, and unbind clears them all.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;

public class AnchorWishCompleteDialog_ViewBinding implements Unbinder {
    private AnchorWishCompleteDialog target;

    @UiThread
    public AnchorWishCompleteDialog_ViewBinding(AnchorWishCompleteDialog target, View source) {
        this.target = target;

        // Each lookup is a required one and fails if the id is missing from source.
        target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        // view_bg is looked up without a type, since the dialog needs it only as a View.
        target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
        target.mAnchorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_anchor, "field 'mAnchorAvatar'", AvatarView.class);
        target.mContributorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contributor, "field 'mContributorAvatar'", AvatarView.class);
    }

    @Override
    public void unbind() {
        AnchorWishCompleteDialog target = this.target;
        // A second unbind throws, because target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_go = null;
        target.tv_tips = null;
        target.view_bg = null;
        target.mAnchorAvatar = null;
        target.mContributorAvatar = null;
    }
}
