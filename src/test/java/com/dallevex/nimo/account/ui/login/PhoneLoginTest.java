package com.dallevex.nimo.account.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.account.ui.ChooseAreaCodeActivity;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.account.ui.RegisterOrFindPwdActivity;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.base.AppInfoConfig;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.featureapi.impl.LoginSdkApiImpl;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.utils.Lock;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.net.InetSocketAddress;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone sign-in: the number typed on the check page is checked with the sign-in service; when that
 * service gives no answer, the sign-in page opens with the number and its area code, and a password
 * sign-in that the service refuses ends with the error shown. Phone sign-up: the register page asks
 * the service for a code for its number, and a refusal is shown without moving on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Toasts share one static one-second window (Lock key 233) that an earlier test in this
        // JVM may have opened at the same fake clock time: move the window to another key.
        Lock.tryAcquireForKey(0);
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
        // The sign-in pages also ask the account servant for their platform list: this server
        // has none to give.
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
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void numberOpensSignInAndARefusedSignInShowsTheError() {
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        idle();
        login.findViewById(R.id.phone_login_layout).performClick();
        Activity check = Robolectric.buildActivity(LoginPhoneCheckActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        idle();
        ((EditText) check.findViewById(R.id.et_mobile)).setText("812 3456");
        idle();
        // The area code, the typed number and Login are inside the window.
        assertEquals("62", ((TextView) check.findViewById(R.id.tv_area_code)).getText().toString());
        assertEquals(Collections.emptyList(), WindowCheck.lost(check.getWindow().getDecorView()));
        // The sign-in screen's start may have used the toasts' one-second window at this clock time.
        Lock.tryAcquireForKey(0);
        check.findViewById(R.id.send_layout).performClick();
        idle(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginPhoneSignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("812 3456", next.getStringExtra("mobile"));
        assertEquals("62", next.getStringExtra("area_code"));

        Activity signIn = Robolectric.buildActivity(LoginPhoneSignInActivity.class, next).setup().visible().get();
        idle();
        ((EditText) signIn.findViewById(R.id.password_edit)).setText("secret");
        idle();
        // The number, its area code, the typed password, the forgotten-password link and Login
        // are inside the window.
        assertEquals("812 3456", ((TextView) signIn.findViewById(R.id.mobile_text)).getText().toString());
        assertEquals(Collections.emptyList(), WindowCheck.lost(signIn.getWindow().getDecorView()));
        // The first page's "Network error" opened the toasts' one-second window at this clock time.
        Lock.tryAcquireForKey(0);
        signIn.findViewById(R.id.send_layout).performClick();
        idle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("[50003]"));

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("[50003]"));
        assertFalse(signIn.isFinishing());
        // The refusal's loading overlay is gone again and the page stays in the window.
        assertEquals(Collections.emptyList(), WindowCheck.lost(signIn.getWindow().getDecorView()));
    }

    @Test
    public void unregisteredNumberAsksForACodeAndARefusalIsShown() {
        Intent intent = new Intent(app, LoginPhoneRegisterActivity.class);
        intent.putExtra("mobile", "8123456");
        intent.putExtra("area_code", "62");
        intent.putExtra("country_code", "ID");
        Activity register = Robolectric.buildActivity(LoginPhoneRegisterActivity.class, intent).setup().visible().get();
        idle();
        assertEquals("8123456", ((TextView) register.findViewById(R.id.mobile_text)).getText().toString());
        // The number, its area code and the send button are inside the window.
        assertEquals(Collections.emptyList(), WindowCheck.lost(register.getWindow().getDecorView()));

        register.findViewById(R.id.send_layout).performClick();
        idle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("[50003]"));

        assertEquals("[50003] Network error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void areaCodeOpensThePickerWhichListsTheCountries() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity check = Robolectric.buildActivity(LoginPhoneCheckActivity.class,
                new Intent(app, LoginPhoneCheckActivity.class)).setup().get();
        idle();
        check.findViewById(R.id.ln_area_code).performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(ChooseAreaCodeActivity.class.getName(), next.getComponent().getClassName());

        ChooseAreaCodeActivity picker = Robolectric.buildActivity(ChooseAreaCodeActivity.class, next).setup().get();
        idle();
        RecyclerView list = picker.findViewById(R.id.rcv_codes);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The list opens on the letter A, then its first country.
        assertEquals("A", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        View austria = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Austria", ((TextView) austria.findViewById(R.id.tv_country)).getText().toString());
        assertEquals("43", ((TextView) austria.findViewById(R.id.tv_code)).getText().toString());

        austria.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("43", shadowOf(picker).getResultIntent().getStringExtra("area_code"));
        assertEquals("AT", shadowOf(picker).getResultIntent().getStringExtra("country_code"));
    }

    @Test
    public void forgottenPasswordOpensTheFindPasswordPage() {
        Intent intent = new Intent(app, LoginPhoneSignInActivity.class);
        intent.putExtra("mobile", "812 3456");
        intent.putExtra("area_code", "62");
        intent.putExtra("country_code", "ID");
        Activity signIn = Robolectric.buildActivity(LoginPhoneSignInActivity.class, intent).setup().get();
        idle();
        signIn.findViewById(R.id.forget_password_text).performClick();
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(RegisterOrFindPwdActivity.class.getName(), next.getComponent().getClassName());

        Activity find = Robolectric.buildActivity(RegisterOrFindPwdActivity.class, next).setup().get();
        idle();
        assertEquals("812 3456", ((EditText) find.findViewById(R.id.et_mobile)).getText().toString());
        TextView send = find.findViewById(R.id.btn_send_code);
        assertEquals(app.getString(R.string.send_sms_code), send.getText().toString());
        send.performClick();
        idle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("[50003]"));
        assertEquals("[50003]" + app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        idle(() -> true);
    }

    /** Idles half a second, then on until the answer has done what follows, or ten seconds have passed. */
    private static void idle(BooleanSupplier answered) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long deadline = System.currentTimeMillis() + 10_000;
        for (int i = 0; i < 20 || (!answered.getAsBoolean() && System.currentTimeMillis() < deadline); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
