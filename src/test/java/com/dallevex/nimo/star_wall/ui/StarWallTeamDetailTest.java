package com.dallevex.nimo.star_wall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.adapter.StarWallDetailViewAdapter;
import com.dallevex.nimo.utils.LanguageUtil;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A team picked on the star wall opens its page as the wall opens it: the page asks for the
 * team's details by country, language and team id, titles itself with the team's name, lists
 * its members and offers to follow them all while one is not followed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarWallTeamDetailTest {

    private static final String TEAM = "{\"memberList\":[{\"itemId\":1,\"udbUserId\":501,\"roomId\":\"9\","
            + "\"memberName\":\"Member One\",\"memberDesc\":\"mid\",\"follow\":false,\"onLive\":false}],"
            + "\"teamView\":{\"teamId\":77,\"name\":\"Falcons\",\"teamDescription\":\"A team\"}}";

    private HttpServer server;
    private final BlockingQueue<String> paths = new ArrayBlockingQueue<>(8);

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void teamPageAsksForTheTeamAndListsItsMembers() throws Exception {
        Application app = setUpApp();
        serve();
        Bundle bundle = new Bundle();
        bundle.putLong("team_id", 77);
        bundle.putString("from", "starwall");
        PageFly.startPageWithExtras(app, Pages.StarWall.starWallTeamDetailActivity, bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StarWallTeamDetailActivity.class.getName(), started.getComponent().getClassName());

        StarWallTeamDetailActivity activity = Robolectric.buildActivity(StarWallTeamDetailActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 15000;
        while (!shows(root, "Member One") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("/oversea/app/api/v2/starWall/teamDetail/" + RegionProvider.getCountryCode() + "/"
                + LanguageUtil.getCurrentLanguage() + "/77", paths.poll(1, TimeUnit.SECONDS));
        assertTrue(shows(root, "Member One"));
        assertTrue(shows(root, "Falcons"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_full_attention).getVisibility());
    }

    @Test
    public void memberRowRecycledForAMemberNotLiveOpensNoRoom() {
        Application app = setUpApp();
        Gson gson = new Gson();
        StarWallDetailBean.DataBean.MemberListBean live = gson.fromJson("{\"udbUserId\":501,\"roomId\":\"9\","
                + "\"memberName\":\"Live One\",\"onLive\":true}", StarWallDetailBean.DataBean.MemberListBean.class);
        StarWallDetailBean.DataBean.MemberListBean away = gson.fromJson("{\"udbUserId\":502,\"roomId\":\"10\","
                + "\"memberName\":\"Away Two\",\"onLive\":false}", StarWallDetailBean.DataBean.MemberListBean.class);
        StarWallDetailViewAdapter adapter = new StarWallDetailViewAdapter(app);
        adapter.setTeamAndMembers(Arrays.asList(live, away), new StarWallDetailBean.DataBean.TeamViewBean());
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));

        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 2);
        row.itemView.findViewById(R.id.imv_member_bg).performClick();

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Application setUpApp() {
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
        // The settings stores are this app's own, as on a new install: the page applies the saved
        // app language as it opens, and an earlier test may have saved one in its application's.
        MMKV.initialize(app);
        return app;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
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
            exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            String body = "{\"code\":200,\"message\":\"\",\"data\":{}}";
            if (path.contains("/teamDetail/")) {
                paths.add(path);
                body = "{\"code\":200,\"message\":\"\",\"data\":{\"keyType\":0,\"result\":" + TEAM + "}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Built as NetworkInitialTask builds it; the hook sends every request to this machine.
        HttpUrl local = HttpUrl.get("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                .baseUrl(LivingHostUrl.SERVER_API_DOMAIN)
                .requestInterceptor(request -> request.newBuilder()
                        .url(request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                        .build())
                .build());
    }
}
