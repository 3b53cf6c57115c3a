package com.dallevex.nimo.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;

import com.dallevex.nimo.host.LocalWupServer;
import java.io.File;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The chat screen's camera hands the camera app a uri of the IM file provider
 * ("<package>.imfileProvider") for a file under imcache; the camera app must be able to write the
 * photo through it into that file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageSessionCameraUriTest {

    private LocalWupServer server;
    private MessageSessionActivity chat;

    @After
    public void tearDown() {
        server.close();
        // Closing the chat clears the open session that MsgCenterNotifyManager keeps for later tests.
        if (chat != null) {
            chat.finish();
        }
    }

    @Test
    public void cameraWritesThePhotoThroughTheImProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        ComponentFeatureManager.setApplication(app);
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        serve();
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        Bundle extras = new Bundle();
        extras.putLong("msgSessionLId", 7L);
        extras.putString("from", "message_center");
        Intent open = new Intent(app, MessageSessionActivity.class).putExtras(extras);
        chat = Robolectric.buildActivity(MessageSessionActivity.class, open).setup().get();

        chat.onCameraGranted();

        ShadowActivity.IntentForResult capture = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull(capture);
        assertEquals(5, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra("output");
        assertEquals(app.getPackageName() + ".imfileProvider", output.getAuthority());
        try (OutputStream photo = app.getContentResolver().openOutputStream(output)) {
            photo.write(new byte[] {1, 2, 3});
        }
        File[] taken = new File(app.getFilesDir(), "imcache/image/camera").listFiles();
        assertEquals(1, taken.length);
        assertTrue(taken[0].getName().endsWith(".jpg"));
        assertEquals(3, taken[0].length());
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
        });
    }
}
