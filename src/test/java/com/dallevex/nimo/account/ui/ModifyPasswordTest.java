package com.dallevex.nimo.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.AppInfoConfig;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.featureapi.impl.LoginSdkApiImpl;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.ui.SettingActivity;
import com.dallevex.nimo.router.PageFly;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Changing the password, opened from the settings screen, needs a bound phone: with none it offers
 * binding one (the bind-phone page opens for the password change); with one it shows the masked
 * number, and a code that the account service can't send is reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyPasswordTest {

    private HttpServer server;

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        server.stop(0);
    }

    @Test
    public void passwordChangeNeedsABoundPhone() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        setUp(app);
        signIn("");

        PageFly.startPage(app, "com.dallevex.nimo.mine.ui.SettingActivity");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        settings.findViewById(com.dallevex.nimo.R.id.item_change_password).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), started.getComponent().getClassName());

        ModifyPasswordActivity unbound = Robolectric.buildActivity(ModifyPasswordActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, unbound.findViewById(R.id.ln_remind_container).getVisibility());
        unbound.findViewById(R.id.btn_bind_now).performClick();
        Intent bind = shadowOf(unbound).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("change_pw", bind.getStringExtra("from"));

        signIn("812****56");
        settings.findViewById(com.dallevex.nimo.R.id.item_change_password).performClick();
        ModifyPasswordActivity bound = Robolectric.buildActivity(ModifyPasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("812****56", ((TextView) bound.findViewById(R.id.tv_phone_number)).getText().toString());
        bound.findViewById(R.id.btn_modify_send).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("["));
    }

    private static void signIn(String mobileMask) {
        UserMgr.getInstance().clearUser();
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        login.mobileMask = mobileMask;
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        UserMgr.getInstance().applyUserInfo(user);
    }

    /** The account service (a WUP server here) refuses every call. */
    private void setUp(final Application app) throws Exception {
        NiMoAppApi.setApplication(app);
        // A fresh process has shown no toast: the toast gate drops one within 1 s of an earlier test's.
        ReflectionHelpers.setStaticField(com.dallevex.nimo.utils.Lock.class, "lastTimeMillis", 0L);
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
        NiMoAppApi.setAppInfoConfig(new AppInfoConfig() {
            public UserId getUserId() { return new UserId(); }
            public String getChannelName() { return ""; }
            public int getPlatformId() { return 0; }
            public String getLcid() { return "1033"; }
            public String getRegionCode() { return "ID"; }
            public String getLanguageId() { return "1033"; }
            public String getLocationCode() { return "ID"; }
            public BaseParam getBaseParam() { return new BaseParam(); }
        });
        FeatureManager.addFeatureImplClass(LoginSdkApiImpl.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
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
