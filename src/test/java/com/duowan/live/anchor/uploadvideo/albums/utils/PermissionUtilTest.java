package com.duowan.live.anchor.uploadvideo.albums.utils;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The editor turns a permission request's result into one callback, as its
 * onRequestPermissionsResult does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilTest {

    private static String resultOf(Activity activity, String[] permissions, int[] grantResults) {
        StringBuilder result = new StringBuilder();
        PermissionUtil.onRequestPermissionsResult(activity, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onShowRationale() {
                result.append("rationale");
            }

            @Override
            public void onSuccess() {
                result.append("success");
            }

            @Override
            public void onFailed() {
                result.append("failed");
            }
        });
        return result.toString();
    }

    @Test
    public void grantedIsSuccessAndACancelledRequestIsNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};

        assertEquals("success", resultOf(activity, storage, new int[]{PackageManager.PERMISSION_GRANTED}));
        // A cancelled or interrupted request arrives with empty arrays: nothing was granted.
        assertEquals("failed", resultOf(activity, new String[0], new int[0]));
    }
}
