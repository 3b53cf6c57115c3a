package com.dallevex.nimo.share.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.dallevex.nimo.base.NiMoAppApi;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The share dialog draws its picture card into a file and hands other apps a content uri of the
 * app's file provider ("<package>.fileProvider"); the uri must come from the declared provider and
 * open to the saved picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareCapturedPictureUriTest {

    @Test
    public void capturedCardIsHandedOnAsAReadableProviderUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        View card = new View(app);
        card.setBackgroundColor(Color.RED);
        card.layout(0, 0, 40, 30);

        AtomicReference<Uri> contentUri = new AtomicReference<>();
        ShareUtil.captureViewToUri(card, app, (content, file) -> contentUri.set(content));
        // The picture is written on the io thread and handed on on the main thread.
        for (int i = 0; i < 200 && contentUri.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        Uri uri = contentUri.get();
        assertNotNull(uri);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".fileProvider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            assertEquals(40, picture.getWidth());
            assertEquals(30, picture.getHeight());
        }
    }
}
