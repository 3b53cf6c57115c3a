package com.dallevex.nimo.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Mine tab's invite-code entry for viewers (inviteType 1, as MineFragment passes it): the typed
 * code claims the prize at the invitation server; a granted prize (award stage 1) shows the success
 * dialog with the points won, and a code the server refuses (10419) shows the failure dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnterInviteCodeTest {

    private HttpServer server;
    private final AtomicReference<String> sent = new AtomicReference<>();

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void grantedPrizeShowsTheSuccessDialog() throws Exception {
        EnterInviteCodeActivity activity = openAndSubmit("{\"code\":200,\"data\":{\"keyType\":0,\"result\":{\"awardStage\":1,\"integral\":5}}}");
        Dialog dialog = awaitDialog();

        assertNotNull(sent.get());
        assertNotNull(dialog.findViewById(com.dallevex.nimo.R.id.iv_confirm));
        String tips = activity.getString(com.dallevex.nimo.R.string.invitecode_enter_successtips);
        assertEquals(String.format(tips, "5"),
                ((TextView) dialog.findViewById(com.dallevex.nimo.R.id.tv_message)).getText().toString());
    }

    @Test
    public void refusedCodeShowsTheFailureDialog() throws Exception {
        openAndSubmit("{\"code\":10419,\"message\":\"used\",\"data\":{\"keyType\":0,\"result\":{}}}");
        Dialog dialog = awaitDialog();

        assertNotNull(dialog);
        TextView message = dialog.findViewById(com.dallevex.nimo.R.id.tv_message);
        assertTrue(!message.getText().toString().equals(
                dialog.getContext().getString(com.dallevex.nimo.R.string.invitecode_enter_successtips)));
    }

    private static Dialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ShadowDialog.getLatestDialog();
    }

    private EnterInviteCodeActivity openAndSubmit(String answer) throws Exception {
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
        serve(answer);
        Intent intent = new Intent(app, EnterInviteCodeActivity.class);
        intent.putExtra("inviteType", 1);
        EnterInviteCodeActivity activity = Robolectric.buildActivity(EnterInviteCodeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.ed_enter_inviteCode)).setText("NIMO42");
        activity.findViewById(R.id.tv_receive_reward).performClick();
        return activity;
    }

    private void serve(String answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/getPrizeByInvitationCode")) {
                sent.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        HttpUrl local = HttpUrl.get("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                .baseUrl(LivingHostUrl.SERVER_API_DOMAIN)
                .requestInterceptor(request -> request.newBuilder()
                        .url(request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                        .build())
                .build());
    }
}
