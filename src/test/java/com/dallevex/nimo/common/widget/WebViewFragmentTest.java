package com.dallevex.nimo.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.usersystem.widget.UserPagerWebView;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;

import huya.com.libmonitor.LivingMonitorManager;
import huya.com.libmonitor.NiMoMonitorManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A web page shown in the web fragment reports its fast-load time to the monitor once, when the
 * page's progress first reaches 70.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewFragmentTest {

    private final List<String> ways = new CopyOnWriteArrayList<>();

    @Test
    public void fastLoadIsReportedOncePerPage() throws Exception {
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
        // Web load reports are kept here rather than sent.
        MonitorSDK.addMetricFilter(metric -> {
            if (!"webview.loadtime".equals(metric.sMetricName)) {
                return true;
            }
            ways.add(way(metric));
            return false;
        });
        NiMoMonitorManager.getInstance();
        waitFor("started");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewFragment fragment = WebViewFragment.newInstance("https://m.example.test/quiz/help");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        UserPagerWebView page = fragment.getWebView();
        for (int progress : new int[] {10, 50, 70, 80, 100}) {
            page.onProgressChanged(progress);
        }
        waitFor("done");

        assertEquals(1, Collections.frequency(ways, "fastload"));
    }

    /** Sends a marker through the web collector until it comes back, so earlier reports are in. */
    private void waitFor(String marker) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!ways.contains(marker) && System.currentTimeMillis() < deadline) {
            LivingMonitorManager.getInstance().reportMetric(Collections.singletonMap("way", marker), 4);
            Thread.sleep(50);
        }
        assertTrue(ways.contains(marker));
    }

    private static String way(MetricDetail metric) {
        for (Dimension dimension : metric.vDimension) {
            if ("way".equals(dimension.sName)) {
                return dimension.sValue;
            }
        }
        return null;
    }
}
