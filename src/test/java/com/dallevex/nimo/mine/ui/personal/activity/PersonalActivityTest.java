package com.dallevex.nimo.mine.ui.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.ns.NSConfig;
import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The profile page as the app opens it (PersonalUtil resolves the PERSONAL_PAGE tag to the
 * screen): it asks for the user's info card and shows the nickname it is answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalActivityTest {

    private HttpServer server;
    private final AtomicLong askedUser = new AtomicLong();

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void profileOpensFromItsRouteAndShowsTheAnsweredUser() throws Exception {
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
        serve();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalUtil.Companion.launchByUserId(host, 4242L, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), started.getComponent().getClassName());

        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 10000;
        while (!shows(root, "Trip Teller") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(4242L, askedUser.get());
        assertTrue(shows(root, "Trip Teller"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            if (!"getUserInfoCard".equals(request.getFuncName())) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            askedUser.set(request.getByClass("tReq", new GetUserInfoCardReq()).lClickedUid);
            GetUserInfoCardRsp rsp = new GetUserInfoCardRsp();
            rsp.tClickedInfo = new ClickedUserInfo();
            rsp.tClickedInfo.lNimoId = 4242L;
            rsp.tClickedInfo.sNickName = "Trip Teller";
            UniPacket reply = new UniPacket(true);
            reply.useVersion3();
            reply.setServantName(request.getServantName());
            reply.setFuncName(request.getFuncName());
            reply.put("", 0);
            reply.put("tRsp", rsp);
            byte[] bytes = reply.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The network set up as NetworkInitialTask sets it up, with this machine as the server.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        RetrofitConfig rfConfig = new RetrofitConfig.Builder().baseUrl(url).build();
        RetrofitManager.initRetrofit(rfConfig);
        RetrofitManager.initNS(new NSConfig.Builder()
                .retrofit(rfConfig.getRetrofit())
                .transporter(new NSTransporter(rfConfig.getOkHttpClient()))
                .addSupportProtocol(url, NimoWupProtocol.class)
                .build());
    }
}
