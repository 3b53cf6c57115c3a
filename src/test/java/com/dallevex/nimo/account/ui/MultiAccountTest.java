package com.dallevex.nimo.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.AppInfoConfig;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.login.manager.MultiUserMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;

import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The switch-account page, opened as the settings page opens it, lists the signed-in account first,
 * then the other saved sign-ins and the add entry; in manage mode a saved sign-in is removed when
 * Done is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiAccountTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        MultiUserMgr.getInstance().clear();
        UserMgr.getInstance().clearUser();
    }

    @Test
    public void savedSignInIsListedAndRemoved() throws Exception {
        Activity page = openPage();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("First", nickname(list, 0));
        assertEquals("Second", nickname(list, 1));
        // The title bar, both accounts' names and ids and the add entry are inside the window.
        assertEquals(Collections.emptyList(), WindowCheck.lost(page.getWindow().getDecorView()));

        page.findViewById(R.id.tv_manage).performClick();
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_remove).performClick();
        page.findViewById(R.id.tv_done).performClick();
        layOut(list);

        assertFalse(MultiUserMgr.getInstance().hasUid(8L));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("First", nickname(list, 0));
    }

    @Test
    public void removalCancelledWithBackIsNotAppliedByALaterDone() throws Exception {
        Activity page = openPage();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        page.findViewById(R.id.tv_manage).performClick();
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_remove).performClick();
        page.findViewById(R.id.back_img).performClick();
        layOut(list);
        page.findViewById(R.id.tv_manage).performClick();
        layOut(list);
        page.findViewById(R.id.tv_done).performClick();
        layOut(list);

        assertTrue(MultiUserMgr.getInstance().hasUid(8L));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    private Activity openPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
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
        // The page also asks the account servant for its sign-in platforms: this server has none.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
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
        AppLoginData current = new AppLoginData();
        current.uid = 7L;
        current.userId = 70L;
        current.nickname = "First";
        current.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(current);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.nickName = "First";
        UserMgr.getInstance().applyUserInfo(user);
        AppLoginData other = new AppLoginData();
        other.uid = 8L;
        other.userId = 80L;
        other.nickname = "Second";
        MultiUserMgr.getInstance().addLogin(other);

        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtil.openMultiAccount(settings, null, 3012);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(MultiAccountActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(MultiAccountActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static void layOut(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private static String nickname(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_nickname))
                .getText().toString();
    }
}
