package com.dallevex.mtp.clouddetect;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.clouddetect.bean.InitInfo;
import com.dallevex.mtp.clouddetect.bean.TaskInfo;
import com.dallevex.mtp.clouddetect.cache.CacheManager;
import com.dallevex.mtp.clouddetect.cache.GlobalConfigData;
import com.dallevex.mtp.clouddetect.jni.DetectJni;
import com.dallevex.mtp.clouddetect.task.DetectTaskManager;
import com.dallevex.mtp.clouddetect.utils.ThreadUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * Detect tasks from the config: taken on, run, kept through the timeout watchdog while their time
 * has not run out, their results counted in the cache and reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetectManagerTest {

    @Test
    public void configuredTaskRunsAndItsResultIsCached() throws Exception {
        Map<String, String> extras = new HashMap<>();
        extras.put("sre-detect-task-1", "{\"taskId\":\"1\",\"taskKey\":\"ping-1\",\"taskType\":\"ping\","
                + "\"host\":\"localhost\",\"runTimeout\":5,\"maxRunCount\":3,\"randomFactor\":1.0}");
        init(extras);
        DetectTaskManager manager = DetectTaskManager.Companion.getOrCreate();
        manager.syncTaskConfig();
        manager.checkTaskTimeout();
        drainSingleThread();

        DetectJni.INSTANCE.onPingCheckerCallback("ping-1", 0, 0f, 3f, 1f, 2f, 0L, 10L, "localhost", "");
        drainSingleThread();

        assertEquals(1, cachedTask("ping-1").getSampleCount());
    }

    /**
     * An http task follows the redirect, checks the code and the text, and reports both hops to
     * the report url that the config names.
     */
    @Test
    public void httpTaskFollowsRedirectAndCountsItsRun() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/start", exchange -> {
            exchange.getResponseHeaders().add("Location", "/end");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/end", exchange -> {
            byte[] body = "detect ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        List<String> reports = new CopyOnWriteArrayList<>();
        server.createContext("/report", exchange -> {
            reports.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        try {
            Map<String, String> extras = new HashMap<>();
            extras.put("kMTPCloudDetect_reportUrl", base + "/report");
            extras.put("kMTPCloudDetect_reportIps", "[\"localhost\"]");
            extras.put("sre-detect-task-2", "{\"taskId\":\"2\",\"taskKey\":\"http-2\",\"taskType\":\"http\","
                    + "\"host\":\"" + base + "/start\",\"headers\":\"{}\","
                    + "\"redirectJump\":true,\"expectRetCode\":\"200\",\"expectString\":\"ok\","
                    + "\"runTimeout\":5,\"maxRunCount\":3,\"randomFactor\":1.0}");
            init(extras);
            GlobalConfigData.INSTANCE.parseGlobalConfig();
            DetectTaskManager.Companion.getOrCreate().syncTaskConfig();
            String redirectHop = "{\"name\":\"ret_code\",\"value\":302.0}";
            String finalHop = "{\"name\":\"ret_code\",\"value\":200.0}";
            for (int i = 0; i < 100 && (report(reports, redirectHop) == null || report(reports, finalHop) == null); i++) {
                Thread.sleep(100);
            }
            assertTrue(report(reports, redirectHop) != null);
            assertTrue(report(reports, finalHop).contains("{\"name\":\"redirect_count\",\"value\":1.0}"));
            assertTrue(report(reports, finalHop).contains("{\"name\":\"result_code\",\"value\":0.0}"));
        } finally {
            server.stop(0);
        }
    }

    private static void init(Map<String, String> extras) {
        DetectManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new InitCallback() {
            @Override
            public InitInfo getInitInfo() {
                return new InitInfo("test", "1.0", true, "");
            }

            @Override
            public String getGuid() {
                return "guid";
            }

            @Override
            public long getUid() {
                return 1L;
            }

            @Override
            public Map<String, String> getExtras() {
                return extras;
            }
        });
    }

    private static String report(List<String> reports, String metric) {
        for (String report : reports) {
            if (report.contains(metric)) {
                return report;
            }
        }
        return null;
    }

    private static TaskInfo cachedTask(String taskKey) {
        for (TaskInfo info : CacheManager.INSTANCE.getAllTasks()) {
            if (info.getTaskKey().equals(taskKey)) {
                return info;
            }
        }
        return null;
    }

    private static void drainSingleThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.INSTANCE.executeSingle(() -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        done.await(5, TimeUnit.SECONDS);
    }
}
