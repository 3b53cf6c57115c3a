package com.dallevex.nimo.livingroom.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.living_room.ui.adapter.ReportRoomAdapter;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The landscape room's report panel asks the report server for the room report reasons when it
 * is created and lists the ones the server returns on its room page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingRoomUserReportFragmentTest {

    private HttpServer server;
    private volatile String askedPath;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void reportReasonsFromTheServerAreListed() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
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
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            askedPath = exchange.getRequestURI().getPath();
            byte[] bytes = "{\"code\":200,\"data\":{\"keyType\":0,\"result\":{\"reportReason\":[{\"id\":3,\"text\":\"violence\"},{\"id\":5,\"text\":\"spam\"}]}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        HttpUrl local = HttpUrl.get("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                .baseUrl(LivingHostUrl.SERVER_API_DOMAIN)
                .requestInterceptor(request -> request.newBuilder()
                        .url(request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                        .build())
                .build());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LivingRoomUserReportFragment fragment = LivingRoomUserReportFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "LivingRoomUserReportFragment").commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView reasons = fragment.getView().findViewById(R.id.rcv_reason_list);
        ReportRoomAdapter adapter = (ReportRoomAdapter) reasons.getAdapter();

        long end = System.currentTimeMillis() + 10000;
        while (adapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(askedPath.endsWith("/getBroadcastRoomReportReason"));
        assertEquals(2, adapter.getItemCount());
        assertEquals("violence", adapter.getDataList().get(0).getText());
        assertEquals(View.VISIBLE, reasons.getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.tv_no_reason).getVisibility());
    }
}
