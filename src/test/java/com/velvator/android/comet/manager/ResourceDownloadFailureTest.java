package com.velvator.android.comet.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.oak.miniapp.core.ExtEndpointSourceRequestCacheKey;
import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.DownloaderFileProvider;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A queued resource whose server cannot be reached fails, and its listener is told why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceDownloadFailureTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void failedDownloadReportsItsCause() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        DownloaderFileProvider.setDir(folder.newFolder("downloads").getAbsolutePath());
        final String dir = folder.newFolder("sandbox").getAbsolutePath();
        ResourceManager manager = ResourceManagerFactory.getManager(new GlobalKey<String>() {
            @Override
            public String getKey() {
                return dir;
            }
        });
        EndpointSource source = new EndpointSource(1, "http://127.0.0.1:" + closedPort + "/index.js",
                "0123456789abcdef0123456789abcdef", false, "index");
        ExtMain extMain = new ExtMain();
        extMain.extVersionDetail = new ExtVersion();
        final CountDownLatch failed = new CountDownLatch(1);
        final AtomicReference<Exception> cause = new AtomicReference<>();

        manager.enqueue(ExtEndpointSourceRequestCacheKey.create(extMain, source), new FileRequestListener<RequestCacheKey>() {
            @Override
            public void onSuccess(RequestCacheKey key, File resultFile) {
            }

            @Override
            public void onFailed(RequestCacheKey key, File tempFile, Exception exception) {
                cause.set(exception);
                failed.countDown();
            }

            @Override
            public void onProgress(RequestCacheKey key, int curProgress, int maxProgress) {
            }
        });

        assertTrue(failed.await(20, TimeUnit.SECONDS));
        assertNotNull(cause.get());
    }
}
