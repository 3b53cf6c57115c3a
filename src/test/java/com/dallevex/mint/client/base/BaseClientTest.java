package com.dallevex.mint.client.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mint.client.base.video.VideoStreamCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseClientTest {

    @Test
    public void isStreamingAnswersWithoutStoppingThePreview() {
        final int[] previewStops = {0};
        final VideoStream stream = new VideoStream() {
            @Override
            public Handler getHandler() {
                return new Handler(Looper.getMainLooper());
            }

            @Override
            public boolean stopPreview() {
                previewStops[0]++;
                return false;
            }
        };
        BaseClient client = new BaseClient();
        client.videoStream = new VideoStreamCore() {
            @Override
            public VideoStream getVideoStream() {
                return stream;
            }
        };

        assertTrue(client.isStreaming());
        assertEquals(0, previewStops[0]);
    }
}
