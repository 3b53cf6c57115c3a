package com.dallevex.nimo.commons;

import androidx.core.app.ActivityCompat;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.anotation.OnGrantedListener;

/**
 * Requests runtime permissions for a screen and hands the result to the screen's permission
 * listener: the class named after the screen's class with "$OnGrantedListener" appended, which
 * routes granted, denied and never-ask results to the screen's methods. The screen's
 * onRequestPermissionsResult calls that listener.
 */
public final class PermissionCompat {
    private static final String TAG = "PermissionCompat";
    private static final int REQUEST_CODE = 0x100;

    private PermissionCompat() {
    }

    public static void requestPermissions(BaseActivity activity, String[] permissions) {
        activity.setPermissionListener(findListener(activity));
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void requestPermissions(BaseFragment fragment, String[] permissions) {
        fragment.setOnGrantedListener(findListener(fragment));
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    public static void requestPermissions(BaseDialogFragment fragment, String[] permissions) {
        fragment.setOnGrantedListener(findListener(fragment));
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * The listener of the target's own class, else of the nearest superclass that has one; null
     * when none has.
     */
    private static OnGrantedListener findListener(Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                return (OnGrantedListener) Class.forName(type.getName() + "$OnGrantedListener")
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (Exception e) {
                LogUtil.error(TAG, "findListener " + type.getName() + ": " + e);
                return null;
            }
        }
        return null;
    }
}
