/*
 * Static helpers that start activities through an explicit component, made from the caller's
 * package and a class name, or by viewing a Uri. When the context is not an Activity,
 * FLAG_ACTIVITY_NEW_TASK is added, which Android requires when starting an activity from outside
 * one. The result variants take an Activity or a Fragment so the result returns to that caller.
 */
package com.dallevex.nimo.router;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class PageFly {
    /**
     * Delegates with an empty Bundle, so the target receives no extras.
     */
    public static void startPage(Context context, String activityFullPath) {
        startPageWithExtras(context, activityFullPath, new Bundle());
    }

    /**
     * The caller's flags are combined with FLAG_ACTIVITY_NEW_TASK for non-activity contexts; for
     * example, FLAG_ACTIVITY_CLEAR_TOP from a Service yields both flags.
     */
    public static void startPageWithFlags(Context context, String activityFullPath, int flag) {
        ComponentName componentName = new ComponentName(context, activityFullPath);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flag);
        } else {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    /**
     * ComponentName resolves the class name against the context's package, so the target must
     * belong to this app's package.
     */
    public static void startPageWithExtras(Context context, String activityFullPath, Bundle extras) {
        ComponentName componentName = new ComponentName(context, activityFullPath);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPageWithExtrasAndFlags(Context context, String activityFullPath, Bundle extras, int flag) {
        ComponentName componentName = new ComponentName(context, activityFullPath);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flag);
        } else {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    /**
     * Any exception from startActivity, such as ActivityNotFoundException when no app handles the
     * Uri, yields false instead of propagating.
     */
    public static boolean openUri(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Delegates with an empty Bundle; the result arrives in the activity's onActivityResult with
     * reqestCode.
     */
    public static void startPageForResult(Activity activity, String activityFullPath, int reqestCode) {
        startPageForResultWithExtras(activity, activityFullPath, new Bundle(), reqestCode);
    }

    /**
     * A null activity is ignored. No task flag is needed because the caller is always an Activity.
     */
    public static void startPageForResultWithExtras(Activity activity, String activityFullPath, Bundle extras, int reqestCode) {
        if (activity == null) {
            return;
        }

        ComponentName componentName = new ComponentName(activity, activityFullPath);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, reqestCode);
    }

    /**
     * The result goes to the fragment's own callback. A fragment that is not attached, whose
     * getContext returns null, returns without starting anything.
     */
    public static void startFragmentPageForResult(Fragment fragment, String path, Bundle extras, int reqestCode) {
        if (fragment.getContext() == null) {
            return;
        }
        ComponentName componentName = new ComponentName(fragment.getContext(), path);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtras(extras);
        fragment.startActivityForResult(intent, reqestCode);
    }

}
