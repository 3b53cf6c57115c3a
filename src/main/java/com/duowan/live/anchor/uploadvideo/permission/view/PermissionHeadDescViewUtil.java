/*
 * Picks the banner strings for a permission name and shows or removes the PermissionDescLayout
 * overlay. The permission's hashCode is used as the key under which the overlay is stored on the
 * window. showDescFor returns that key and dismissPermissionDesc takes it back, so callers must
 * keep it between the two calls.
 */
package com.duowan.live.anchor.uploadvideo.permission.view;

import android.Manifest;
import android.app.Activity;

import com.dallevex.live.videoedit.core.R;

public abstract class PermissionHeadDescViewUtil {

    public static int showDescFor(Activity activity, String permission) {
        // Returns 0 for null input, so no overlay is shown and there is no real key to dismiss.
        if (activity == null || permission == null) {
            return 0;
        }
        // The key depends only on the name, so repeated calls for the same permission reuse the
        // same key.
        int tag = permission.hashCode();
        // Both storage permissions share the storage strings. A permission not listed in this
        // chain shows nothing, yet its hash is still returned as the tag.
        if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            PermissionDescLayout.showPermissionDesc(activity,
                    activity.getString(R.string.ve_permission_title_devices),
                    activity.getString(R.string.ve_permission_desc_devices), tag);
        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            PermissionDescLayout.showPermissionDesc(activity,
                    activity.getString(R.string.ve_permission_title_storage),
                    activity.getString(R.string.ve_permission_desc_storage), tag);
        } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
            PermissionDescLayout.showPermissionDesc(activity,
                    activity.getString(R.string.ve_permission_title_location),
                    activity.getString(R.string.ve_permission_desc_location), tag);
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            PermissionDescLayout.showPermissionDesc(activity,
                    activity.getString(R.string.ve_permission_title_camera),
                    activity.getString(R.string.ve_permission_desc_camera), tag);
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            PermissionDescLayout.showPermissionDesc(activity,
                    activity.getString(R.string.ve_permission_title_record_audio),
                    activity.getString(R.string.ve_permission_desc_record_audio), tag);
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            PermissionDescLayout.showPermissionDesc(activity,
                    activity.getString(R.string.ve_permission_title_storage),
                    activity.getString(R.string.ve_permission_desc_storage), tag);
        }

        return tag;
    }

    public static void dismissPermissionDesc(Activity activity, int tag) {
        // A null activity is ignored; otherwise the overlay stored under tag, if any, is removed.
        if (activity == null) {
            return;
        }
        PermissionDescLayout.dismissPermissionDesc(activity, tag);
    }
}
