/*
 * Adapts a framework android.app.Fragment to Source through a weak reference, forwarding the
 * rationale check and activity launches to the fragment so that results come back to that
 * fragment. When the fragment has been collected, each method returns false or null or does
 * nothing.
 */
package com.dallevex.permissions.source;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.lang.ref.WeakReference;

public class FragmentSource extends Source {
    private final WeakReference fragmentRef;

    public FragmentSource(Fragment fragment) {
        this.fragmentRef = new WeakReference(fragment);
    }

    @Override
    public Context getContext() {
        Fragment fragment = (Fragment) fragmentRef.get();
        // The context is the host activity, which is null while the fragment is detached as well
        // as after collection.
        return fragment != null ? fragment.getActivity() : null;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Fragment fragment = (Fragment) fragmentRef.get();
        if (fragment != null) {
            return fragment.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    @Override
    public void launchActivity(Intent intent) {
        Fragment fragment = (Fragment) fragmentRef.get();
        if (fragment != null) {
            fragment.startActivity(intent);
        }
    }

    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        Fragment fragment = (Fragment) fragmentRef.get();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
