package com.dallevex.nimo.scan_code;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The scan screen, opened as the profile tab's scan entry opens it, reads a QR code of one of the
 * app's links from the camera's preview and opens the page the link names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {

    private static final int SIZE = 240;

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
    }

    @Test
    public void scannedAppLinkOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The beep sound plays on the host's media player, which takes any source as 100 ms long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        AppLoginData login = new AppLoginData();
        login.uid = 7L;
        login.userId = 70L;
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        UserMgr.getInstance().applyUserInfo(user);

        Bundle bundle = new Bundle();
        bundle.putString("from", "personal");
        PageFly.startPageWithExtras(app, "com.dallevex.nimo.scan_code.CaptureActivity", bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        SurfaceView preview = activity.findViewById(R.id.preview_view);
        activity.surfaceCreated(preview.getHolder());

        Camera camera = ReflectionHelpers.getField(activity.getCameraManager(), "camera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);
        ShadowCamera shadowCamera = shadowOf(camera);
        // The screen's handler hands "preview" and "decode" on to the decode thread, which asks
        // the camera for a frame.
        for (int i = 0; i < 100 && ReflectionHelpers.getField(shadowCamera, "previewCallback") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        shadowCamera.invokePreviewCallback(qrFrame("nimo://app/message_center"));

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("com.dallevex.nimo.im.ui.ImMessageCenterActivity", next.getComponent().getClassName());
        activity.finish();
    }

    /** A preview frame (NV21) whose picture is a QR code of text. */
    private static byte[] qrFrame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                frame[y * SIZE + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
