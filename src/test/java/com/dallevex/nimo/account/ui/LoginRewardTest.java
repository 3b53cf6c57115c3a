package com.dallevex.nimo.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.calnorel.wup.userenterroom.ClaimNewUserBonusReq;
import com.calnorel.wup.userenterroom.ClaimNewUserBonusRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.provider.AppProvider;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A new user's sign-in bonus, claimed as the sign-in flow claims it (LoginUtil.claimNewUserBonus
 * with the entry it came from): the granted coins open the reward page, which shows the count; the
 * bonus is claimed once, so a second claim asks the server nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRewardTest {

    private HttpServer server;
    private final AtomicReference<ClaimNewUserBonusReq> claimed = new AtomicReference<>();
    private final AtomicInteger claims = new AtomicInteger();

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void grantedBonusOpensTheRewardPageOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        // The reward page is started from AppProvider's context, which an earlier test may hold.
        AppProvider.init(app);
        // The settings stores are this app's own, as on a new install: an earlier test's sign-in
        // may have marked the bonus claimed in the stores of its application.
        MMKV.initialize(app);
        serve();

        LoginUtil.claimNewUserBonus("me_message");
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            started = shadowOf(app).getNextStartedActivity();
        }

        assertEquals(1, claimed.get().iSource);
        assertNotNull(started);
        assertEquals(LoginRewardActivity.class.getName(), started.getComponent().getClassName());
        LoginRewardActivity reward = Robolectric.buildActivity(LoginRewardActivity.class, started).setup().get();
        assertTrue(((TextView) reward.findViewById(R.id.tv_reward_text)).getText().toString().contains("50"));

        LoginUtil.claimNewUserBonus("me_message");
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, claims.get());
    }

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
            if ("claimNewUserBonus".equals(request.getFuncName())) {
                claims.incrementAndGet();
                claimed.set(request.getByClass("tReq", new ClaimNewUserBonusReq()));
                ClaimNewUserBonusRsp rsp = new ClaimNewUserBonusRsp();
                rsp.iBonusCount = 50;
                reply.put("tRsp", rsp);
            }
            byte[] bytes = reply.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        NimoWupProtocol protocol = new NimoWupProtocol();
        NS.setProtocol(WupProtocol.class, protocol);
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
