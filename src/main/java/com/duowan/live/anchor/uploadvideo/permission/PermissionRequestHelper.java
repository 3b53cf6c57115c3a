/*
 * Requests a batch of runtime permissions one at a time and shows an explanatory banner for each.
 * requestPermissions fills an insertion-ordered map, stores the request code and asks for the
 * first entry. Each matching onRequestPermissionsResult dismisses the banner, records the result
 * and asks for the entry at pendingIndex until the map is exhausted. Both public methods are
 * synchronized over the shared map, index and banner tag.
 */
package com.duowan.live.anchor.uploadvideo.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.permission.view.PermissionHeadDescViewUtil;
import com.dallevex.live.utils.collections.ArrayEx;
import com.dallevex.live.utils.collections.MapEx;
import com.dallevex.mtp.utils.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.Map;

class PermissionRequestHelper extends IPermissionRequestHelper {

    @NonNull
    private final Activity activity;
    /**
     * When null, requests go through ActivityCompat on the activity instead.
     */
    private Fragment fragment;
    private final String requestTag;

    private int requestCode;
    /**
     * Tag of the banner currently shown, or 0 when none; dismissDesc resets it.
     */
    private int descTag;

    /**
     * LinkedHashMap keeps the order of the permissions array, so index lookups follow that order;
     * duplicate names collapse into one entry.
     */
    private final LinkedHashMap<String, Permission> permissionMap = new LinkedHashMap<>();
    /**
     * Index of the next entry to request. requestPermissions sets it to 1 because index 0 is
     * requested immediately.
     */
    private int pendingIndex = 0;

    PermissionRequestHelper(Activity activity, String requestTag) {
        this.activity = activity;
        this.requestTag = requestTag;
    }

    private void dismissDesc() {
        PermissionHeadDescViewUtil.dismissPermissionDesc(activity, descTag);
        descTag = 0;
    }

    private Permission getPermission(int index) {
        if (permissionMap == null || index >= permissionMap.size()) {
            return null;
        }
        int tmp = 0;
        // Walks the entries in insertion order while counting; for example, index 2 returns the
        // third permission added.
        for (Map.Entry<String, Permission> entry : MapEx.entrySet(permissionMap)) {
            if (index == tmp++) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void buildPermissionMap(String[] permissions) {
        MapEx.clear(permissionMap);
        if (permissions == null) {
            return;
        }
        for (String permission : permissions) {
            if (permission != null) {
                // Null names are skipped, so they are never requested.
                MapEx.put(permissionMap, permission, new Permission(permission));
            }
        }
    }

    private void showDescAsync(Permission permission) {
        showDesc(permission);
    }

    private void requestAt(int index) {
        try {
            final Permission permission = getPermission(index);
            if (permission == null) {
                return;
            }
            // The banner adds views, so it is posted to the main thread; the permission request
            // below does not wait for it.
            ThreadUtils.runOnMainThread(() -> {
                showDescAsync(permission);
            });
            ++permission.requestCount;
            if (fragment == null) {
                ActivityCompat.requestPermissions(activity, new String[]{permission.name}, requestCode);
            } else {
                fragment.requestPermissions(new String[]{permission.name}, requestCode);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so callers never see it.
            L.error(e.toString());
        }
    }

    private void showDesc(Permission permission) {
        if (permission == null) {
            return;
        }
        // The previous banner is removed first, so descTag only ever refers to a single banner.
        dismissDesc();
        descTag = PermissionHeadDescViewUtil.showDescFor(activity, permission.name);
    }

    @Override
    public synchronized void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Results carrying another request code are ignored, and the chain does not advance.
            if (requestCode != this.requestCode) {
                return;
            }
            if (permissions == null || permissions.length < 1) {
                return;
            }
            if (grantResults == null || grantResults.length < 1) {
                return;
            }
            dismissDesc();
            // Only the first name and the first grant result are read, which matches the
            // single-permission requests made by requestAt.
            String name = ArrayEx.get(permissions, 0, "");
            Permission permission = MapEx.get(permissionMap, name, null);
            if (permission != null) {
                permission.result = ArrayEx.getInt(grantResults, 0, 0);
                ++permission.grantCount;
            }
            // With permissions A, B and C, requestPermissions asks for A and sets the index to 1.
            // A's result asks for B (index 2), B's result asks for C (index 3), and C's result
            // finds 3 equal to the size and stops.
            if (pendingIndex < permissionMap.size()) {
                requestAt(pendingIndex++);
            }
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    @Override
    public synchronized void requestPermissions(String[] permissions, int requestCode) {
        buildPermissionMap(permissions);
        this.requestCode = requestCode;
        this.pendingIndex = 1;
        requestAt(0);
    }

    static class Permission {
        String name;
        int result;
        int requestCount = 0;
        int grantCount = 0;

        Permission(String name) {
            this.name = name;
        }
    }
}
