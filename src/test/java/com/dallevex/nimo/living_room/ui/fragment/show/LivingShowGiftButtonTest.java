package com.dallevex.nimo.living_room.ui.fragment.show;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.featureapi.impl.LiveApiImpl;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mystery.MysteryApiImpl;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NSConfig;
import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The show room's gift button, in a show room opened through the app's room router with a
 * signed-in user; a local server answers the room's info request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingShowGiftButtonTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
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
        ReflectionHelpers.setStaticField(NiMoApplication.class, "sApplication", new NiMoApplication());
        FeatureManager.addFeatureImplClass(LiveApiImpl.class);
        FeatureManager.addFeatureImplClass(MysteryApiImpl.class);
        // The start's long link, which a signed-in user's room listens on.
        NSEasy.a(NSConfig.createHalConfig(new NSUserInfoApi.NSUserInfo.Builder().a(), new HashMap<>(), new HashMap<>()),
                true, false);
        serve();
    }

    @After
    public void tearDown() {
        server.stop(0);
        UserMgr.getInstance().clearUser();
        ReflectionHelpers.setStaticField(NiMoApplication.class, "sApplication", null);
    }

    @Test
    public void giftButtonOpensTheGiftPanel() throws Exception {
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.nickName = "Viewer";
        UserMgr.getInstance().applyUserInfo(user);
        LivingRoomActivity activity = open();
        Fragment bottom = find(activity, LivingShowBottomInfoFragment.class);
        assertNotNull(bottom);
        assertTrue(find(activity, GiftPanelFragment.class) == null);

        bottom.getView().findViewById(R.id.mBtnSendGift).performClick();
        idle(20);

        assertNotNull(find(activity, GiftPanelFragment.class));
    }

    private LivingRoomActivity open() throws InterruptedException {
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = new Intent();
        intent.setClassName(list, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "discover");
        bundle.putLong("roomId", 5L);
        bundle.putLong("anchorId", 42L);
        bundle.putInt("templateType", 2);
        bundle.putInt("businessType", 2);
        bundle.putLong("room_type_list", 2L);
        intent.putExtras(bundle);
        RoomBean roomBean = new RoomBean();
        roomBean.setRoomType(2L);
        roomBean.setTemplateType(2);
        roomBean.setBusinessType(2);
        roomBean.setId(5L);
        roomBean.setAnchorId(42L);
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(list, intent, roomBean);
        Intent started = Shadows.shadowOf(list).getNextStartedActivity();
        LivingRoomActivity activity = Robolectric.buildActivity(LivingRoomActivity.class, started).setup().get();
        idle(60);
        return activity;
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static Fragment find(FragmentActivity activity, Class<?> type) {
        ArrayList<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", 0);
            if ("liveChannelStatic".equals(request.getFuncName())) {
                LiveChannelStaticVo room = new LiveChannelStaticVo();
                room.channelId = 5L;
                room.anchorId = 42L;
                room.templateType = 2;
                room.businessType = 2;
                room.roomType = 2L;
                room.anchorName = "Show Anchor";
                room.liveStreamStatus = 1;
                answer.put("tRsp", room);
            } else if ("liveChannelDynamic".equals(request.getFuncName())) {
                answer.put("tRsp", new LiveChannelDynamicVo());
            }
            byte[] bytes = answer.encode();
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
