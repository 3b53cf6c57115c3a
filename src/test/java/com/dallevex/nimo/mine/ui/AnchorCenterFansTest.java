package com.dallevex.nimo.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimo_buss.FollowFanInfo;
import com.calnorel.wup.nimo_buss.GetAnchorFanListReq;
import com.calnorel.wup.nimo_buss.GetAnchorFanListRsp;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.featureapi.impl.PersonalApiImpl;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.ui.adapter.AnchorCenterAdapter;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.ns.NSConfig;
import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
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
 * The streamer centre, opened from the Mine tab, lists its entries from its page file; its fans
 * entry opens the fans page, which asks the follow servant for the first page of the signed-in
 * anchor's fans and lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorCenterFansTest {

    private HttpServer server;
    private final AtomicReference<GetAnchorFanListReq> asked = new AtomicReference<>();

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        server.stop(0);
    }

    @Test
    public void fansEntryOpensTheAnsweredFans() throws Exception {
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
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        UserMgr.getInstance().applyUserInfo(user);
        // Registered as ComponentFeatureInitialTask registers it at the app's start; the level row reads it.
        FeatureManager.addFeatureImplClass(PersonalApiImpl.class);

        // MineFragment's streamer-centre entry for a signed-in user.
        AnchorCenterActivity center = Robolectric.buildActivity(AnchorCenterActivity.class,
                new Intent(app, AnchorCenterActivity.class)).setup().get();
        RecyclerView entries = center.findViewById(R.id.rcv_anchor_center);
        AnchorCenterAdapter adapter = (AnchorCenterAdapter) entries.getAdapter();
        int fans = -1;
        for (int i = 0; i < 200 && fans < 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (int p = 0; p < adapter.getDataList().size(); p++) {
                if ("mine_fans".equals(adapter.getDataList().get(p).getContent())) {
                    fans = p;
                }
            }
        }
        entries.scrollToPosition(fans);
        ShadowLooper.idleMainLooper();
        View fansRow = entries.findViewHolderForAdapterPosition(fans).itemView;
        assertTrue(shows(fansRow, center.getString(com.dallevex.nimo.R.string.mine_fans)));
        fansRow.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !MyFansActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MyFansActivity.class.getName(), started.getComponent().getClassName());
        MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 200 && !shows(root, "Fan Two"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(0L, asked.get().pos);
        assertEquals(20, asked.get().size);
        assertTrue(shows(root, "Fan One"));
        assertTrue(shows(root, "Fan Two"));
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

    private static FollowFanInfo fan(long id, String name) {
        FollowFanInfo fan = new FollowFanInfo();
        fan.fanId = id;
        fan.fanName = name;
        return fan;
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            try {
                request.decode(exchange.getRequestBody().readAllBytes());
            } catch (RuntimeException notWup) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            UniPacket reply = new UniPacket(true);
            reply.useVersion3();
            reply.setServantName(request.getServantName());
            reply.setFuncName(request.getFuncName());
            reply.put("", 0);
            if ("getAnchorFanlListForApp".equals(request.getFuncName())) {
                asked.set(request.getByClass("tReq", new GetAnchorFanListReq()));
                GetAnchorFanListRsp rsp = new GetAnchorFanListRsp();
                rsp.fanCount = 2;
                rsp.pos = -1;
                rsp.fansList = new ArrayList<>();
                rsp.fansList.add(fan(1, "Fan One"));
                rsp.fansList.add(fan(2, "Fan Two"));
                reply.put("tRsp", rsp);
            }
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
