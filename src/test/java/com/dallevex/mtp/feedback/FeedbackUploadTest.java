package com.dallevex.mtp.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.api.IFeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A feedback goes to the feedback server the settings name; when the server asks for logs, the
 * app's log files of the log directory are zipped and uploaded for that feedback id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackUploadTest {

    private HttpServer server;

    @Before
    public void setContext() {
        Application app = RuntimeEnvironment.getApplication();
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
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void feedbackAskedForLogsUploadsTheLogZip() throws Exception {
        Map<String, String> bodies = new ConcurrentHashMap<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/addFeedBack", exchange -> {
            bodies.put("addFeedBack", read(exchange.getRequestBody()));
            reply(exchange, "{\"result\":\"1\",\"isRequireLog\":\"1\",\"fbId\":\"42\",\"maxFileSize\":1048576}");
        });
        server.createContext("/uploadLog", exchange -> {
            bodies.put("uploadLog", read(exchange.getRequestBody()));
            reply(exchange, "ok");
        });
        server.start();
        System.setProperty("mtp.feedback.server", "http://localhost:" + server.getAddress().getPort());

        Application app = RuntimeEnvironment.getApplication();
        NS.register(NSLongLinkApi.class, new NSLongLinkApi() {
            @Override
            public void addPushListener(PushListener listener) {
            }

            @Override
            public void removePushListener(PushListener listener) {
            }

            @Override
            public com.dallevex.hysignal.core.Call newCall(com.dallevex.mtp.hyns.api.Request request) {
                return null;
            }

            @Override
            public void updateConfig(Map<String, String> config) {
            }
        });
        File logDir = new File(app.getFilesDir(), "fblogs");
        logDir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(logDir, "logs-1.xlog"))) {
            writer.write("room entered");
        }

        IFeedbackManager feedback = FeedbackManager.getInstance("fbtest");
        feedback.init(new FeedbackInitCallback() {
            @Override
            public String getDeviceId() {
                return "device-7";
            }

            @Override
            public FeedbackInitInfo getInitInfo() {
                return new FeedbackInitInfo("app-1", logDir.getAbsolutePath());
            }

            @Override
            public long getUid() {
                return 1001;
            }

            @Override
            public String getInstanceKey() {
                return "fbtest";
            }

            @Override
            public boolean isInter() {
                return true;
            }
        });
        AtomicBoolean succeeded = new AtomicBoolean();
        feedback.sendFeedback("bug", "no sound", "log", null, new IProgressListener() {
            @Override
            public void onProgress(long finishedSize, long totalSize) {
            }

            @Override
            public void onLogFileSizeTooLarge(long size) {
            }

            @Override
            public void onSuccess() {
                succeeded.set(true);
            }

            @Override
            public void onFail(String errorMsg) {
            }

            @Override
            public void onFail(int code, String errorMsg) {
            }
        });
        for (int i = 0; i < 500 && !succeeded.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(succeeded.get());
        String sent = bodies.get("addFeedBack");
        assertTrue(sent, sent.contains("fbType=bug") && sent.contains("uid=1001") && sent.contains("appId=app-1"));
        String uploaded = bodies.get("uploadLog");
        assertTrue(uploaded.contains("name=\"fbId\"") && uploaded.contains("42") && uploaded.contains("logs-1.xlog"));
    }

    @Test
    public void commandOfASupplementaryLogRequestReachesTheListenerOnce() {
        AtomicInteger commands = new AtomicInteger();
        IFeedbackManager feedback = FeedbackManager.getInstance("fbcmd");
        feedback.setClientCmdCallback((clientCmd, fbId) -> commands.incrementAndGet());

        feedback.executeUploadLog("43", true, "{\"cmd\":\"log\"}", 0L, 0L, 1048576L);

        assertEquals(1, commands.get());
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
