package com.dallevex.nimo.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.Lock;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The nickname page, opened as the profile page opens it (the current name in "name"): the typed
 * name is sent to the account server trimmed; a taken name is reported as taken and the page stays,
 * and an accepted one becomes the signed-in user's nickname and closes the page with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NickNameEditTest {

    private HttpServer server;
    private final AtomicReference<String> sent = new AtomicReference<>();

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        server.stop(0);
    }

    @Test
    public void takenNameIsReportedAndThePageStays() throws Exception {
        NickNameEditActivity activity = openAndSave("{\"code\":10477,\"message\":\"taken\",\"data\":{\"keyType\":0,\"result\":{}}}");
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(sent.get(), sent.get().contains("\"nickName\":\"New Name\""));
        assertEquals(activity.getString(R.string.nickname_edit_fail_duplicate), ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.isFinishing());
        assertEquals("Old Name", UserMgr.getInstance().getUserInfo().nickName);
    }

    @Test
    public void acceptedNameBecomesTheUsersNickname() throws Exception {
        NickNameEditActivity activity = openAndSave("{\"code\":200,\"data\":{\"keyType\":0,\"result\":{\"nickName\":\"New Name\"}}}");
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals("New Name", UserMgr.getInstance().getUserInfo().nickName);
    }

    private NickNameEditActivity openAndSave(String answer) throws Exception {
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
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.nickName = "Old Name";
        UserMgr.getInstance().applyUserInfo(user);

        // PersonalInfoActivity.editNickname: the current name goes in the "name" extra.
        Intent intent = new Intent(app, NickNameEditActivity.class);
        intent.putExtra("name", UserMgr.getInstance().getUserInfo().nickName);
        NickNameEditActivity activity = Robolectric.buildActivity(NickNameEditActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.et_nickname);
        assertEquals("Old Name", edit.getText().toString());
        edit.setText("New Name  ");
        // Toasts share one throttle key; another key frees it, so an earlier test's toast does not
        // hold this page's toast back.
        Lock.tryAcquireForKeyWithInterval(0, 0);
        activity.findViewById(R.id.btn_finish).performClick();
        return activity;
    }

    /**
     * The form's body field, decrypted with the key its keyType names, as the account server reads it.
     */
    private static String plainBody(String form) throws java.io.UnsupportedEncodingException {
        String body = "";
        String keyType = "0";
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            String value = java.net.URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8");
            if ("body".equals(pair[0])) {
                body = value;
            } else if ("keyType".equals(pair[0])) {
                keyType = value;
            }
        }
        int type = Integer.parseInt(keyType);
        return type == 0 ? body : AESUtil.decrypt(CommonUtil.selectEncodedValue(type), body);
    }

    private void serve(String answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/updateNickName")) {
                sent.set(plainBody(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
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
