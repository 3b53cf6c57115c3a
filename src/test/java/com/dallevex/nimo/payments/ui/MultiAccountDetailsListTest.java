package com.dallevex.nimo.payments.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;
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
 * The account details open through the router; the gem page lists the gem records that the pay
 * server's journal returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiAccountDetailsListTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void gemPageListsTheJournal() throws Exception {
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
            String json = exchange.getRequestURI().getPath().contains("/account/queryJournalList/")
                    ? "{\"code\":200,\"data\":{\"keyType\":0,\"result\":{\"journalList\":[{\"accountType\":\"jyb\","
                    + "\"description\":\"Gift gems\",\"debit\":\"270\",\"credit\":\"0\",\"dealTime\":\"1700000000000\"}]}}}"
                    : "{\"code\":200,\"data\":{\"keyType\":0,\"result\":{}}}";
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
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

        PageFly.startPageWithExtras(app, Pages.Payments.multiAccountDetailsActivity, new Bundle());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MultiAccountDetailsActivity.class.getName(), started.getComponent().getClassName());
        MultiAccountDetailsActivity activity = Robolectric.buildActivity(MultiAccountDetailsActivity.class, started)
                .setup().get();
        MultiAccountDetailsFragment gemPage = (MultiAccountDetailsFragment) activity.accountPager.getAdapter()
                .instantiateItem(activity.accountPager, 1);
        for (int i = 0; i < 100 && (gemPage.adapter == null || gemPage.adapter.getItemCount() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, gemPage.adapter.getItemCount());
        gemPage.mDetailsList.measure(0, 0);
        gemPage.mDetailsList.layout(0, 0, 1080, 1920);
        assertEquals("+ 270.00 " + gemPage.getString(R.string.commission_gems_text), shownText(gemPage.mDetailsList, "+ 270.00"));
    }

    private static String shownText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = shownText(((ViewGroup) view).getChildAt(i), prefix);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
