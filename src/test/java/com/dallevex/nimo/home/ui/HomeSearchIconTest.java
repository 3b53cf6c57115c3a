package com.dallevex.nimo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.R;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.initializer.Feature;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab's search icon, on the home screen that the app's start opens (a local server
 * answers each request with an empty reply).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchIconTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void searchIconOpensTheSearchScreen() throws Exception {
        HomeActivity home = start();
        HomePageFragment page = null;
        ArrayList<Fragment> all = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof HomePageFragment) {
                page = (HomePageFragment) all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        assertNotNull(page);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // The start's own screens (sign-in) are not what this test looks for.
        }

        page.getView().findViewById(R.id.nimo_home_iv_search).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallevex.nimo.search.SearchActivity", next.getComponent().getClassName());
    }

    private HomeActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 15000;
        while (!InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE).isComplete()
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        serve();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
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
            byte[] bytes = reply.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        NS.b(WupProtocol.class).setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String servantName, String funcName) {
                return url;
            }
        });
    }
}
