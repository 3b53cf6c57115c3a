/*
 * Binds the views of the settings screen's layout to fields of a SettingActivity and later clears
 * them, following the Butter Knife Unbinder contract. The constructor looks up each required view
 * by id under a root view and stores it in the matching field of the target. unbind() releases the
 * target and sets every bound field back to null. It must run at most once per binding.
 */
package com.dallevex.nimo.usersystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.widget.ItemCellView;

/**
 * Holds the activity whose fields are filled; it becomes null after unbind(), and that null is the
 * marker for a binding already cleared.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name only appears in that error message.
        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.setting_root, "field 'mLnRoot'", LinearLayout.class);
        target.itemFollowPushRemind = Utils.findRequiredViewAsType(source, R.id.item_follow_push_remind, "field 'itemFollowPushRemind'", ItemCellView.class);
        target.itemApplyPermission = Utils.findRequiredViewAsType(source, R.id.item_apply_permission, "field 'itemApplyPermission'", ItemCellView.class);
        target.itemApplyNight = Utils.findRequiredViewAsType(source, R.id.item_apply_night, "field 'itemApplyNight'", ItemCellView.class);
        target.itemOfficialRemind = Utils.findRequiredViewAsType(source, R.id.item_official_remind, "field 'itemOfficialRemind'", ItemCellView.class);
        target.itemLanguage = Utils.findRequiredViewAsType(source, R.id.item_language, "field 'itemLanguage'", ItemCellView.class);
        target.itemClearCache = Utils.findRequiredViewAsType(source, R.id.item_clear_cache, "field 'itemClearCache'", ItemCellView.class);
        target.itemPermissionManager = Utils.findRequiredViewAsType(source, R.id.item_permission_manager, "field 'itemPermissionManager'", ItemCellView.class);
        target.itemResourceLanguage = Utils.findRequiredViewAsType(source, R.id.item_resource_language, "field 'itemResourceLanguage'", ItemCellView.class);
        target.item_im_notifi = Utils.findRequiredViewAsType(source, R.id.item_im_notifi, "field 'item_im_notifi'", ItemCellView.class);
        target.llt_im_notifi = Utils.findRequiredViewAsType(source, R.id.llt_im_notifi, "field 'llt_im_notifi'", LinearLayout.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", LinearLayout.class);
        // div is bound as a plain View with no type check, so any view type with that id is
        // accepted.
        target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind() a second time fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLnRoot = null;
        target.itemFollowPushRemind = null;
        target.itemApplyPermission = null;
        target.itemApplyNight = null;
        target.itemOfficialRemind = null;
        target.itemLanguage = null;
        target.itemClearCache = null;
        target.itemPermissionManager = null;
        target.itemResourceLanguage = null;
        target.item_im_notifi = null;
        target.llt_im_notifi = null;
        target.btnLogout = null;
        target.div = null;
    }
}
