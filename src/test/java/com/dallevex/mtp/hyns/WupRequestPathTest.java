package com.dallevex.mtp.hyns;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.rx.NSObservable;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.rx.Result;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.nimo.repository.shortplay.api.ShortPlayServiceNs;
import com.calnorel.wup.dramaservant.GetDramaHomeReq;
import com.calnorel.wup.dramaservant.GetDramaHomeRsp;
import com.calnorel.wup.nimobase.UserId;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import io.reactivex.observers.TestObserver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.http.Body;

/**
 * A call of the app's ShortPlayServiceNs through NS, NimoWupProtocol and the Rx adapter, answered
 * by a WUP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WupRequestPathTest {

    private HttpServer server;
    private volatile int serverCode;
    private final AtomicInteger dropFirst = new AtomicInteger();
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = readAll(exchange.getRequestBody());
            if (dropFirst.getAndDecrement() > 0) {
                exchange.close();
                return;
            }
            UniPacket request = new UniPacket(true);
            request.decode(body);
            GetDramaHomeReq in = request.getByClass("tReq", new GetDramaHomeReq());
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", serverCode);
            GetDramaHomeRsp rsp = new GetDramaHomeRsp();
            rsp.iCode = serverCode;
            rsp.sErrMsg = request.getServantName() + "/" + request.getFuncName() + ":" + in.tUser.lUid;
            answer.put("tRsp", rsp);
            byte[] bytes = answer.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        // Registered the way NSConfig registers the app's protocol.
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

    private static GetDramaHomeReq request(long uid) {
        GetDramaHomeReq req = new GetDramaHomeReq();
        req.tUser = new UserId();
        req.tUser.lUid = uid;
        return req;
    }

    @Test
    public void requestIsEncodedSentAndDecoded() {
        GetDramaHomeRsp rsp = NS.get(ShortPlayServiceNs.class).getDramaHome(request(42)).blockingFirst();

        assertEquals("xyzui/getDramaHome:42", rsp.sErrMsg);
    }

    @Test
    public void serverErrorCodeReachesCallerAsWupError() {
        serverCode = -1234;
        TestObserver<GetDramaHomeRsp> observer = NS.get(ShortPlayServiceNs.class).getDramaHome(request(42)).test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);

        observer.assertNoValues();
        Throwable error = observer.errors().get(0);
        assertTrue(error instanceof NSException);
        int[] code = new int[1];
        assertTrue(WupParser.parseWupCode((NSException) error, c -> code[0] = c));
        assertEquals(-1234, code[0]);
    }

    @Test
    public void droppedConnectionIsRetried() {
        dropFirst.set(1);
        GetDramaHomeRsp rsp = NS.get(ShortPlayServiceNs.class).getDramaHome(request(7)).blockingFirst();

        assertEquals("xyzui/getDramaHome:7", rsp.sErrMsg);
        assertEquals(2, requests.get());
    }

    @NSApi(WupProtocol.class)
    @WupServant("xyzui")
    interface ResultService {
        @WupFunc("getDramaHome")
        NSObservable<Result<GetDramaHomeRsp>> getDramaHome(@Body GetDramaHomeReq req);
    }

    @Test
    public void resultCallRunsWithTheCallersSettings() {
        dropFirst.set(1);
        NS.get(ResultService.class).getDramaHome(request(7))
                .setSettings(NSSettings.builder().retry(false).build())
                .blockingFirst();

        assertEquals(1, requests.get());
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
