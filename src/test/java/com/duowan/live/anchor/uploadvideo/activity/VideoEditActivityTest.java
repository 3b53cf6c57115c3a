package com.duowan.live.anchor.uploadvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.duowan.live.anchor.uploadvideo.VideoConstant;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.service.VideoEditService;
import com.dallevex.nimo.app_main.function.PersonalVideoUploadForMine;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.nimo.base.NiMoAppApi;
import com.sun.net.httpserver.HttpServer;
import com.dallevex.svkit.edit.SvTimeline;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.ns.NSConfig;
import huya.com.network.ns.NimoWupProtocol;

import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The editor opened the way its service opens it for picked files (VideoEditService.startVideoEdit),
 * after the app has set up the edit SDK: the screen builds its timeline from the picked clip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoEditActivityTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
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
        // The network set up as NetworkInitialTask sets it up, against a local server that has no
        // materials to offer.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        RetrofitConfig rfConfig = new RetrofitConfig.Builder().baseUrl(url).build();
        RetrofitManager.initRetrofit(rfConfig);
        RetrofitManager.initNS(new NSConfig.Builder()
                .retrofit(rfConfig.getRetrofit())
                .transporter(new NSTransporter(rfConfig.getOkHttpClient()))
                .addSupportProtocol(url, NimoWupProtocol.class)
                .build());
        // The app sets up the edit SDK when it first needs the video upload function.
        PersonalVideoUploadForMine.Companion.getInstance();
    }

    @After
    public void tearDown() {
        server.stop(0);
        VideoConstant.enableVideoEdit = false;
        HyPlayerContext.release();
    }

    @Test
    public void editorOpensWithThePickedClip() throws Exception {
        // The picked file, as the media retriever reads it.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/trip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/trip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/trip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/trip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new VideoEditService().startVideoEdit(host, Collections.singletonList("/sdcard/DCIM/trip.mp4"), 15);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), started.getComponent().getClassName());

        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class, started).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (activity.timeline == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();

        // The screen's own timeline, built on its worker thread from the picked clip.
        assertFalse(activity.isFinishing());
        SvTimeline timeline = activity.timeline;
        assertNotNull(timeline);
        assertEquals(1, timeline.getVideoTrack().getClipCount());
        assertEquals("/sdcard/DCIM/trip.mp4", timeline.getVideoTrack().getClipAtIndex(0).getFilePath());
    }
}
