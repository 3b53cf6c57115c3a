package com.dallevex.nimo.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.ThirdPartyLoginListRsp;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.home.ui.HomeActivity;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.initializer.Feature;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A first start with no signed-in user opens the sign-in screen from the home screen; it shows the
 * sign-in platforms the server lists, in its first two choices, inside the window.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void firstStartShowsTheServedSignInChoicesOnScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        for (int i = 0; i < 1000 && !pre.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        server = LocalWupServer.start((request, reply) -> {
            if ("thirdPartyLoginList".equals(request.getFuncName())) {
                reply.put("tRsp", new ThirdPartyLoginListRsp(1, "BR",
                        "[{\"type\":\"vk\",\"sort\":1},{\"type\":\"google\",\"sort\":2}]", 1));
            }
        });
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        TextView first = login.findViewById(R.id.login_1_text);
        String vk = app.getString(R.string.new_login_vk);
        for (int i = 0; i < 500 && !vk.contentEquals(first.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }

        assertEquals(vk, first.getText().toString());
        assertOnScreen(login, first);
        TextView second = login.findViewById(R.id.login_2_text);
        assertEquals(app.getString(R.string.new_login_google), second.getText().toString());
        assertOnScreen(login, second);
    }

    private static void assertOnScreen(Activity activity, View view) {
        Rect window = new Rect(0, 0, activity.getWindow().getDecorView().getWidth(), activity.getWindow().getDecorView().getHeight());
        Rect shown = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(shown));
        assertTrue(shown + " in " + window, window.contains(shown));
    }
}
