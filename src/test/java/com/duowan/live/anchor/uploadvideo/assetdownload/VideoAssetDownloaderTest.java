package com.duowan.live.anchor.uploadvideo.assetdownload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.monitor.VideoSdkMonitorCenter;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.monitor.jce.UserId;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A sticker the editor offers is fetched the way its sticker list fetches it: the material's zip
 * and icon come from a server on 127.0.0.1, the zip is unpacked where the editor looks for the
 * material, and the material then counts as ready.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoAssetDownloaderTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sticker.zip", exchange -> {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("sticker.json"));
                out.write("{\"frames\":1}".getBytes("UTF-8"));
                out.closeEntry();
            }
            byte[] bytes = zip.toByteArray();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/icon.png", exchange -> {
            byte[] bytes = new byte[]{(byte) 0x89, 'P', 'N', 'G'};
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ArkValue.init(app);
        VideoSdkMonitorCenter.getInstance().init("video_editor", app, UserId::new, "", "");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void stickerIsDownloadedAndUnpackedWhereTheEditorReadsIt() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        VideoModel model = new VideoModel();
        model.id = 42;
        model.videoSourceType = 2;
        model.fileUrl = base + "/sticker.zip";
        model.iconUrl = base + "/icon.png";
        assertFalse(VideoAssetUtil.isAssetReady(model));

        final boolean[] done = new boolean[2];
        VideoAssetDownloader loader = new VideoAssetDownloader(model);
        loader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onProgressUpdate(float progress) {
            }

            @Override
            public void onStart(AbstractLoader l) {
            }

            @Override
            public void onCancel(AbstractLoader l) {
                done[1] = true;
            }

            @Override
            public void onQueue(AbstractLoader l) {
            }

            @Override
            public void onFinish(AbstractLoader l) {
                done[0] = true;
            }
        });
        DownloaderManager.getInstance().addLoader(loader);

        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && !done[1] && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done[0]);
        assertTrue(VideoAssetUtil.isAssetReady(model));
        assertTrue(new File(VideoAssetUtil.getAssetPath(model), "sticker.json").isFile());
    }
}
