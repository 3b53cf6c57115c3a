package com.dallevex.mint.capture.camera.dualcamera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.DualCameraConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DualCameraThreadTest {

    @Test
    public void mainCameraThatFailsToStartIsNotKept() throws Exception {
        // No camera is registered on this device, so the main camera cannot be set up.
        DualCameraThread thread = new DualCameraThread(new DualCameraCapture(0));
        thread.postStart(new DualCameraConfig(RuntimeEnvironment.getApplication(), CameraFaceType.BACK,
                1280, 720, 30, null, null, null, null));
        thread.postQuit();
        thread.join(5000);

        assertFalse(thread.isMainCameraReady());
        assertNull(thread.getCameraParam());
    }
}
