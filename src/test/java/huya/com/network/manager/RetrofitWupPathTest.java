package huya.com.network.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListReq;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListRsp;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.dallevex.nimo.repository.account.api.SensitiveWordService;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.exception.TafException;

import io.reactivex.observers.TestObserver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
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
 * A NIMO_TAF call of the app's SensitiveWordService through RetrofitManager, the Taf converters
 * and the request hook that picks the host, answered by a WUP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitWupPathTest {

    private HttpServer server;
    private volatile int serverCode;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket();
            request.useVersion3();
            request.decodeVersion3(readAll(exchange.getRequestBody()));
            GetSensitiveWordListReq in = request.getByClass("tReq", new GetSensitiveWordListReq());
            UniPacket answer = new UniPacket();
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", serverCode);
            GetSensitiveWordListRsp rsp = new GetSensitiveWordListRsp();
            rsp.lRoomId = in.lRoomId;
            rsp.vSensitiveWord = new ArrayList<>();
            rsp.vSensitiveWord.add(request.getServantName() + "/" + request.getFuncName());
            answer.put("tRsp", rsp);
            byte[] bytes = answer.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        // As the application and PreInitializer do at the start, before the network is set up.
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
        // Built as NetworkInitialTask builds it; the hook sends every request to this machine.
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
        server.stop(0);
    }

    private static GetSensitiveWordListReq request(long roomId) {
        GetSensitiveWordListReq req = new GetSensitiveWordListReq();
        req.lRoomId = roomId;
        return req;
    }

    @Test
    public void requestIsEncodedSentAndDecoded() {
        GetSensitiveWordListRsp rsp = RetrofitManager.get(SensitiveWordService.class)
                .getRoomSensitiveWordList(request(42)).blockingFirst();

        assertEquals(42, rsp.lRoomId);
        assertEquals("nimoui/getRoomSensitiveWordList", rsp.vSensitiveWord.get(0));
    }

    @Test
    public void serverErrorCodeReachesCallerAsTafException() {
        serverCode = 512;
        TestObserver<GetSensitiveWordListRsp> observer = RetrofitManager.get(SensitiveWordService.class)
                .getRoomSensitiveWordList(request(42)).test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);

        observer.assertNoValues();
        Throwable error = observer.errors().get(0);
        assertTrue(error instanceof TafException);
        assertEquals("512", error.getMessage());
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
