/*
 * Adapts an AndroidX Fragment to Source through a weak reference, so the rationale check and
 * activity launches go through the fragment and results come back to it. A collected fragment
 * makes each method return false or null or do nothing.
 */
package com.dallevex.permissions.source;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class SupportFragmentSource extends Source {

    private final WeakReference fragmentRef;

    public SupportFragmentSource(Fragment fragment) {
        this.fragmentRef = new WeakReference(fragment);
    }

    @Override
    public Context getContext() {
        Fragment fragment = (Fragment) fragmentRef.get();
        // Uses the fragment's own getContext, which is null until the fragment is attached to a
        // host.
        return fragment != null ? fragment.getContext() : null;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        // Below API 23 there are no runtime permissions, so no rationale applies.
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
