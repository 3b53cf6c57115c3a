package com.ralravel.zalo.devicetrackingsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ZPermissionManager {

    /**
     * Interface that can be implemented to receive permission responses.
     */
    public interface OnRequestPermissionListener {

        /**
         * @param requestCode The request code passed in
         *            {@link ZPermissionManager#requestPermission(android.app.Activity, String, int)}.
         * @param permissions The requested permissions.
         * @param grantResults The grant results for the
         *            corresponding permissions which is either
         *            {@link PackageManager#PERMISSION_GRANTED} or
         *            {@link PackageManager#PERMISSION_DENIED}. Never null.
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Only ClassNotFoundException is caught. Class.forName also initialises the class, so errors
     * from static initialisers propagate.
     */
    public static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            return false;
        }

        return true;
    }

    /**
     * @return true if ContextCompat.checkSelfPermission() and
     *         ActivityCompat.requestPermissions() are available for root app.
     */
    public static boolean isSupportLibraryAvailable() {
        // Presence is checked by name before any static ContextCompat or ActivityCompat call below
        // is reached.
        final String compatClassName1 = "android.support.v4.content.ContextCompat";
        if (!isClassPresent(compatClassName1)) return false;

        try {
            Class<?> compatClass1 = Class.forName(compatClassName1);
            final String compatClassMethodName1 = "checkSelfPermission";
            if (!hasMethod(compatClass1, compatClassMethodName1)) return false;

            final String compatClassName2 = "android.support.v4.app.ActivityCompat";
            if (!isClassPresent(compatClassName2)) return false;

            Class<?> compatClass2 = Class.forName(compatClassName2);
            final String compatClassMethodName2 = "requestPermissions";
            return hasMethod(compatClass2, compatClassMethodName2);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * This matches by name only, so any overload counts. getDeclaredMethods skips inherited
     * methods, so a method declared only in a superclass is not found.
     */
    public static boolean hasMethod(Class clazz, String methodName) {
        final Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            if (method.getName().equals(methodName)) return true;
        }
        return false;
    }

    /**
     * Check whether the given permission has been granted.
     * Returns false if there is no compatible library; if the check itself fails, returns true.
     * 
     * @param context The context this is called from.
     * @param permission The permission to be checked.
     * @return true if the permission has been granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        // Without the support library, the permission is reported as not granted whatever its real
        // state.
        if (!isSupportLibraryAvailable()) {
            return false;
        }
        try {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            /*
             * If ContextCompat.checkSelfPermission(...) fails,
             * catch the exception and return the permission status as granted!
             */
        }
        return true;
    }

    /**
     * Use this method to check if you should display a user interface to explain why your app uses the permission.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        // This is true only if the permission is still missing and the system says a rationale
        // should be shown. Any failure gives false.
        if (!isSupportLibraryAvailable()) return false;

        try {
            return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Request a single permission.
     * Check for the status of the given permission beforehand. Returns directly if the permission has already been granted.
     */
    public static void requestPermission(final Activity activity, final String permission, final int requestCode) {
        // This returns silently: no request is made and no result is delivered for requestCode.
        if (!isSupportLibraryAvailable()) {
            return;
        }

        try {
            // If the permission is already granted, no request is made, so no result arrives for
            // this requestCode.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Request multiple permissions.
     * Check for the status of the given list of permissions beforehand. Skip the ones (permissions) which have already been granted.
     */
    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        if (!isSupportLibraryAvailable()) {
            return;
        }

        try {
            ArrayList<String> listPermissionsNeeded = new ArrayList<>();
            // A null array throws inside the try and is swallowed like any other failure.
            for (int i=0; i<permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(permissions[i]);
                }
            }
            // For an empty array, or when all permissions are already granted, nothing is
            // requested.
            if (listPermissionsNeeded.size() > 0) {
                // Only the ungranted subset is sent, so the results cover that subset rather than
                // the array passed in.
                ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
            }
        } catch (Exception e) {
        }
    }

    public static boolean isMarshmallowOrAbove() {
        // API 23 is the level from which dangerous permissions must be requested at runtime.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
