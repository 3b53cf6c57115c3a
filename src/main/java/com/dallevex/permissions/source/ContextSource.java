/*
 * Adapts a plain Context to Source, held through a weak reference, so every call checks that the
 * context still exists. Without an activity it cannot start activities for a result, and it reads
 * the rationale flag by looking up a method of that name on the PackageManager at run time.
 */
package com.dallevex.permissions.source;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class ContextSource extends Source {

    private final WeakReference contextRef;

    public ContextSource(Context context) {
        this.contextRef = new WeakReference(context);
    }

    @Override
    public Context getContext() {
        return (Context) contextRef.get();
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Context context = (Context) contextRef.get();
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // Any failure in finding or calling this method, including a missing method, falls
            // into the catch and yields false.
            Method method = packageManager.getClass().getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return (boolean) method.invoke(packageManager, permission);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        // Starting an activity from a non-activity context needs a new task; the flag is added
        // even when the context is gone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = (Context) contextRef.get();
        if (context != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }
}
