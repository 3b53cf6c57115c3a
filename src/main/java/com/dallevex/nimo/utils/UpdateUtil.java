/*
 * Opens URIs with ACTION_VIEW intents started from the application context after asking the
 * package manager whether an activity resolves them. The package variants search the resolved
 * activities for one whose package, or whose application's package, equals the trimmed package
 * name; canResolvePackage only reports a match, while openUriInPackage limits the intent to that
 * package and starts it. Each package-manager query passes the flag value 65536.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dallevex.nimo.base.NiMoAppApi;

import java.util.List;

public abstract class UpdateUtil {
    public static boolean openUri(String uri) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse(uri));
        // Checking first means startActivity is called only when at least one activity resolves
        // the intent; otherwise false is returned and nothing starts.
        if (hasActivityFor(NiMoAppApi.getApplication(), intent)) {
            NiMoAppApi.getApplication().startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Returns false for an empty package name, when no resolved activity matches, or when any
     * exception is thrown, which is logged under "UpdateUtil"; setPackage only changes this local
     * intent, which is never started.
     */
    public static boolean canResolvePackage(String uri, String packageName) {
        boolean canHandle = false;

        Intent intent = new Intent("android.intent.action.VIEW");
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uri));

            if (!CommonUtil.isEmptyString(packageName)) {
                List activities = queryActivities(intent);

                // The first match ends the loop; each entry's activity package name is compared
                // first and its application's package name second, both trimmed.
                for (int i = 0; i < activities.size(); i++) {
                    ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
                    String specifiedPkgName = packageName.trim();

                    // 指定包名与Activity所在包名一致,且该Activity具有打开uri的能力.
                    if (specifiedPkgName.equals(resolveInfo.activityInfo.packageName.trim())) {
                        intent.setPackage(packageName);
                        canHandle = true;
                        break;
                    } else {
                        // 指定包名为Package的包名称,并且Activity拥有打开uri的能力.
                        ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;

                        if (applicationInfo.packageName.trim().equals(specifiedPkgName)) {
                            intent.setPackage(packageName);
                            canHandle = true;
                            break;
                        }
                    }
                }
            } else {
                canHandle = false;
            }
        } catch (Exception e) {
            LogUtil.error("UpdateUtil", e.getMessage());
            canHandle = false;
        }

        return canHandle;
    }

    /**
     * Matches packages the same way as canResolvePackage, then starts the intent limited to
     * packageName; an empty name or no match gives false, and an exception from parsing, querying
     * or starting is logged and also gives false.
     */
    public static boolean openUriInPackage(String uri, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uri));

            boolean canHandel = false;

            if (!CommonUtil.isEmptyString(packageName)) {
                List activities = queryActivities(intent);

                for (int i = 0; i < activities.size(); i++) {
                    ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
                    String specifiedPkgName = packageName.trim();

                    // 指定包名与Activity所在包名一致,且该Activity具有打开uri的能力.
                    if (specifiedPkgName.equals(resolveInfo.activityInfo.packageName.trim())) {
                        intent.setPackage(packageName);
                        canHandel = true;
                        break;
                    } else {
                        // 指定包名为Package的包名称,并且Activity拥有打开uri的能力.
                        ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;

                        if (applicationInfo.packageName.trim().equals(specifiedPkgName)) {
                            intent.setPackage(packageName);
                            canHandel = true;
                            break;
                        }
                    }
                }
            }

            if (canHandel) {
                NiMoAppApi.getApplication().startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            LogUtil.error("UpdateUtil", e.getMessage());
        }

        return false;
    }

    /**
     * True only for a non-empty result; a null list counts as no handler.
     */
    public static boolean canHandleIntent(Intent intent) {
        List list = NiMoAppApi.getApplication().getPackageManager().queryIntentActivities(intent, 65536);
        return list != null && list.size() > 0;
    }

    public static List queryActivities(Intent intent) {
        return NiMoAppApi.getApplication().getPackageManager().queryIntentActivities(intent, 65536);
    }

    /**
     * Runs the same check as canHandleIntent but queries through the caller's context.
     */
    private static boolean hasActivityFor(Context context, Intent intent) {
        List list = context.getPackageManager().queryIntentActivities(intent, 65536);
        return list != null && list.size() > 0;
    }
}
