/*
 * Stand-in for com.google.zxing.client.android.CaptureActivity (a modified build of the ZXing Android
 * scanner screen, which no registry serves; the code calls it by short names). The camera is a device
 * this host does not have: the screen shows the layout that a subclass names in b, no frame is ever
 * decoded, so a(String) is never called from here.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

import com.google.zxing.client.android.camera.CameraManager;

/** A scanner screen: shows layout b and hands each decoded text to a(String). */
public class CaptureActivity extends Activity {

    /** Layout of the screen; a subclass sets it before onCreate. */
    protected int b;

    private CameraManager cameraManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = new CameraManager();
        if (b != 0) {
            setContentView(b);
        }
    }

    /** The camera of the screen. */
    protected CameraManager c() {
        return cameraManager;
    }

    /** Called with each decoded text; a subclass handles it. */
    protected void a(String result) {
    }

    /** Scans again after delayMillis; with no camera there is nothing to restart. */
    protected void a(long delayMillis) {
    }
}
