package com.dallevex.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Runtime permission request: AndPermissions.request().runtime().permission(...).onGranted(...)
 * .onDenied(...).start(). Permissions already held answer at once; the others are asked from the
 * resumed activity through a headless fragment, and with no such activity they count as denied.
 */
public class AndPermissions implements Request {

    private static Application sApplication;
    private static WeakReference<Activity> sResumed = new WeakReference<>(null);

    private String[] mPermissions = new String[0];
    private Action<Void> mGranted;
    private Action<Void> mDenied;

    public static void init(Application application) {
        if (sApplication != null) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}
            public void onActivityStarted(@NonNull Activity activity) {}
            public void onActivityResumed(@NonNull Activity activity) {
                sResumed = new WeakReference<>(activity);
            }
            public void onActivityPaused(@NonNull Activity activity) {}
            public void onActivityStopped(@NonNull Activity activity) {}
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
            public void onActivityDestroyed(@NonNull Activity activity) {}
        });
    }

    public static AndPermissions getInstance() {
        return new AndPermissions();
    }

    public static AndPermissions create() {
        return new AndPermissions();
    }

    public static AndPermissions request() {
        return new AndPermissions();
    }

    public AndPermissions runtime() {
        return this;
    }

    public AndPermissions permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public AndPermissions onGranted(Action<Void> granted) {
        mGranted = granted;
        return this;
    }

    public AndPermissions onDenied(Action<Void> denied) {
        mDenied = denied;
        return this;
    }

    public void start() {
        if (hasPermissions()) {
            answer(true);
            return;
        }
        Activity activity = sResumed.get();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            answer(false);
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(this), null).commitAllowingStateLoss();
    }

    private boolean hasPermissions() {
        for (String permission : mPermissions) {
            if (sApplication == null || ContextCompat.checkSelfPermission(sApplication, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void answer(boolean granted) {
        Action<Void> action = granted ? mGranted : mDenied;
        if (action != null) {
            action.onAction(null);
        }
    }

    /**
     * Asks for the request's permissions once it is attached, answers, and removes itself.
     */
    public static class RequestFragment extends Fragment {

        private AndPermissions mRequest;

        public RequestFragment() {
        }

        RequestFragment(AndPermissions request) {
            mRequest = request;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mRequest == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mRequest.mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            mRequest.answer(mRequest.hasPermissions());
        }
    }
}
