package com.dallevex.nimo.initializer.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.sun.net.httpserver.HttpServer;

import huya.com.libmonitor.NiMoMonitorManager;
import huya.com.network.manager.RetrofitManager;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The network that NetworkInitialTask sets up reports each call to the API monitor: a call that a
 * server on 127.0.0.1 answers with 500 reaches the monitor with its code, path and host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiMonitorReportTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();

        // As the application and PreInitializer do at the start, before the network is set up.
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
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void failedCallReachesTheApiMonitor() throws Exception {
        List<MetricDetail> reports = new CopyOnWriteArrayList<>();
        NiMoMonitorManager.getInstance();
        MonitorSDK.addMetricFilter(detail -> reports.add(detail));
        Application app = RuntimeEnvironment.getApplication();
        new NetworkInitialTask(app).performInit(app);

        OkHttpClient client = (OkHttpClient) RetrofitManager.getRetrofit().callFactory();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/nimoui/getConfig";
        Map<String, String> report = null;
        // The monitor's collectors start on its own thread; calls made before that are not kept.
        long deadline = System.currentTimeMillis() + 10000;
        while (report == null && System.currentTimeMillis() < deadline) {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(500, response.code());
            }
            Thread.sleep(100);
            for (MetricDetail detail : reports) {
                Map<String, String> dimensions = new HashMap<>();
                for (Dimension dimension : detail.vDimension) {
                    dimensions.put(dimension.sName, dimension.sValue);
                }
                if ("/nimoui/getConfig".equals(dimensions.get("path"))) {
                    report = dimensions;
                }
            }
        }

        assertNotNull(report);
        assertEquals("responseinfo", report.get("api_metric"));
        assertEquals("500", report.get("api_retcode"));
        assertEquals("127.0.0.1", report.get("domain"));
        assertEquals("127.0.0.1", report.get("useTag"));
    }
}
