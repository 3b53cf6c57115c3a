package com.dallevex.nimo.account.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.ui.SettingActivity;
import com.dallevex.nimo.utils.Lock;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in user with no phone opens bind phone from the settings page and asks for a code: the
 * sign-in service's answer (here a round trip that reached no server) is shown as its message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindPhoneTest {

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        UserMgr.getInstance().clearUser();
    }

    @Test
    public void codeAnswerShowsItsMessage() throws Exception {
        Lock.tryAcquireForKey(0);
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
        // The settings page's own requests get a server error.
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
        AppLoginData login = new AppLoginData();
        login.uid = 7L;
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        UserMgr.getInstance().applyUserInfo(user);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.dallevex.nimo.R.id.item_bind_phone).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), started.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started).setup().get();
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("812 3456");
        TextView getCode = bind.findViewById(R.id.tv_get_code);
        assertEquals(app.getString(R.string.send_sms_code), getCode.getText().toString());
        getCode.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("[50003]" + app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A bind that the server refuses because the login has expired says so, not that it worked.
     */
    @Test
    public void expiredLoginOnBindShowsLoginExpired() {
        Lock.tryAcquireForKey(0);
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();

        bind.showCodeError(2005, "");

        assertEquals("[2005]" + app.getString(R.string.nm_error_login_expired), ShadowToast.getTextOfLatestToast());
    }
}
