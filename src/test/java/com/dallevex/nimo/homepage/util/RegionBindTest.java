package com.dallevex.nimo.homepage.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.udbgateway.CommResponseHeader;
import com.calnorel.wup.udbgateway.Cookie;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeRsp;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user's region is bound to the sign-in account: the udb call (updateCountryCode) carries
 * the country and the cookie of the login data, answered by a WUP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionBindTest {

    private HttpServer server;
    private final BlockingQueue<String> udbCalls = new ArrayBlockingQueue<>(8);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            byte[] bytes;
            if (exchange.getRequestURI().getPath().startsWith("/oversea")) {
                bytes = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
            } else {
                UniPacket request = new UniPacket();
                request.useVersion3();
                request.decodeVersion3(body);
                UpdateCountryCodeReq in = request.getByClass("tReq", new UpdateCountryCodeReq());
                udbCalls.add(request.getFuncName() + ":" + in.countryCode + ":" + in.cookie.biztoken);
                UniPacket answer = new UniPacket();
                answer.useVersion3();
                answer.setServantName(request.getServantName());
                answer.setFuncName(request.getFuncName());
                UpdateCountryCodeRsp rsp = new UpdateCountryCodeRsp();
                rsp.header = new CommResponseHeader();
                rsp.newCountryCode = in.countryCode;
                answer.put("_wup_data", rsp);
                bytes = answer.encode();
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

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
        HttpUrl local = HttpUrl.get("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                .baseUrl(LivingHostUrl.SERVER_API_DOMAIN)
                .requestInterceptor(request -> request.newBuilder()
                        .url(request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                        .build())
                .build());
    }

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        server.stop(0);
    }

    @Test
    public void signedInUserIsBoundWithTheLoginCookie() throws Exception {
        RegionProvider.setCountryCode("BR");
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        UserMgr.getInstance().applyUserInfo(user);

        RegionBindHelper helper = new RegionBindHelper();
        helper.syncRegionBinding();
        assertEquals("updateCountryCode:BR:biz-7", udbCalls.poll(10, TimeUnit.SECONDS));
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
