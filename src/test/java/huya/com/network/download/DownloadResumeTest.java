package huya.com.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;

import com.dallevex.nimo.base.NiMoAppApi;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A resource download (gift effects, web packages) that stopped part way resumes: the request
 * asks for the bytes after those already in the temp file, the rest is appended, and the finished
 * file takes the saved name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadResumeTest {

    private static final String CONTENT = "effect-package-bytes";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void stoppedDownloadResumesFromItsTempFile() throws Exception {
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
        BlockingQueue<String> ranges = new ArrayBlockingQueue<>(4);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/effect.zip", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            int from = Integer.parseInt(range.substring("bytes=".length(), range.length() - 1));
            byte[] rest = CONTENT.substring(from).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(206, rest.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(rest);
            }
        });
        server.start();
        // DownloadManager takes its service from the Retrofit config current at its first use; an
        // earlier test may have left one that sends every request to its own, stopped server.
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build());
        File saved = new File(folder.getRoot(), "gift/effect.zip");
        saved.getParentFile().mkdirs();
        Files.write(new File(saved.getPath() + DownloadManager.DOWNLOAD_FILE_TEMP_SUFFIX).toPath(),
                CONTENT.substring(0, 7).getBytes(StandardCharsets.UTF_8));
        BlockingQueue<String> results = new ArrayBlockingQueue<>(4);

        boolean started = DownloadManager.INSTANCE.startDownload(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/effect.zip", saved.getPath(),
                new DownloadListener() {
                    @Override
                    public void onSuccess() {
                        results.add("success");
                    }

                    @Override
                    public void onError(int errorCode) {
                        results.add("error " + errorCode);
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });

        assertTrue(started);
        assertEquals("success", results.poll(10, TimeUnit.SECONDS));
        assertEquals("bytes=7-", ranges.poll());
        assertEquals(CONTENT, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(saved.getPath() + DownloadManager.DOWNLOAD_FILE_TEMP_SUFFIX).exists());
    }
}
