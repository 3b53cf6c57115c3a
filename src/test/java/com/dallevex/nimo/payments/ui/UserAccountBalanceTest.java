package com.dallevex.nimo.payments.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import huya.com.libcommon.R;
import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The wallet opens through the router as the mine tab opens it, and its header shows the
 * balances that the balance manager reports while it is on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserAccountBalanceTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void walletShowsTheReportedBalance() throws Exception {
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
        serve();
        PageFly.startPageWithExtras(app, Pages.Payments.userAccountActivity, new Bundle());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UserAccountActivity.class.getName(), started.getComponent().getClassName());

        UserAccountActivity activity = Robolectric.buildActivity(UserAccountActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        BalanceManager.getInstance().updateBalance(120, 7, 0, 35, 0, 9, 0);
        ShadowLooper.idleMainLooper();

        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_balance_diamond)).getText().toString());
        assertEquals("35", ((TextView) activity.findViewById(R.id.tv_balance_coin)).getText().toString());
    }

    /**
     * The wallet's own requests (banners, activities) get a reply with no data.
     */
    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            UniPacket reply = new UniPacket(true);
            reply.useVersion3();
            reply.setServantName(request.getServantName());
            reply.setFuncName(request.getFuncName());
            reply.put("", 0);
            byte[] bytes = reply.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        NimoWupProtocol protocol = new NimoWupProtocol();
        NS.f(WupProtocol.class, protocol);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        protocol.setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String servantName, String funcName) {
                return url;
            }
        });
        protocol.addCallAdapterFactory(new NSRxCallAdapterFactory());
    }
}
