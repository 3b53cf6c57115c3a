package com.dallevex.nimo.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.AnchorItemCellView;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.dallevex.nimo.router.PageFly;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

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
 * The anchor's linked accounts page opens as the profile page opens it (ANCHOR_THIRD_LIST), shows
 * in its window the linked Twitter account that the account server lists, and a tap on it opens
 * that account's detail page (ANCHOR_THIRD_DETAIL) with its nickname.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorThirdAccountListTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void linkedAccountIsListedAndOpensItsDetail() throws Exception {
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
            byte[] bytes = "{\"code\":200,\"data\":{\"keyType\":0,\"result\":{\"accountDetail\":[{\"accountType\":1,\"nickname\":\"nimo_tw\",\"display\":1}]}}}"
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

        PageFly.startPage(app, PersonalSdk.INSTANCE.getActivityClassForTag("ANCHOR_THIRD_LIST"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AnchorThirdAccountListActivity.class.getName(), started.getComponent().getClassName());
        AnchorThirdAccountListActivity activity = Robolectric.buildActivity(AnchorThirdAccountListActivity.class, started)
                .setup().get();
        AnchorItemCellView twitter = activity.findViewById(R.id.item_twitter);
        for (int i = 0; i < 100 && !"nimo_tw".contentEquals(rightText(twitter)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("nimo_tw", rightText(twitter).toString());
        // The Twitter row, under the toolbar, shows its title and the served nickname.
        ShadowLooper.idleMainLooper();
        List<String> lost = WindowCheck.lost(activity.getWindow().getDecorView());
        assertTrue(lost.toString(), lost.stream().noneMatch(entry -> entry.startsWith("'nimo_tw'")
                || entry.startsWith("'" + activity.getString(R.string.third_account_twitter) + "'")));

        twitter.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnchorThirdAccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("account_type", 0));
        assertEquals("nimo_tw", detail.getStringExtra("account_nickname"));
    }

    private static CharSequence rightText(AnchorItemCellView item) {
        return ((TextView) item.findViewById(R.id.tv_right_text)).getText();
    }
}
