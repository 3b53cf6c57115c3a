/*
 * Launches the system screen-capture consent screen; the result returns to that activity's
 * onActivityResult under REQUEST_CODE_SCREEN_CAPTURE, and launch errors are only printed.
 */
package com.dallevex.nimogameassist.rtmp.util;

import android.app.Activity;

import com.dallevex.nimogameassist.rtmp.Rtmp;

public class CaptureActivityTool {

    public static final int REQUEST_CODE_SCREEN_CAPTURE = 10001;

    public static void startScreenCapture(Activity appCompatActivity) {
        try {
            appCompatActivity.startActivityForResult(Rtmp.getInstance().getProjectionManager().createScreenCaptureIntent(), REQUEST_CODE_SCREEN_CAPTURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
