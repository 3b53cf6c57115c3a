package com.dallevex.nimo.react.server;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;
import com.dallevex.mtp.utils.Base64;
import com.calnorel.wup.dramaservant.GetDramaHomeReq;
import com.calnorel.wup.dramaservant.GetDramaHomeRsp;
import com.calnorel.wup.nimobase.UserId;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A JCE request from an RN page: the page's Base64 UniPacket is sent as it is to a WUP server on
 * 127.0.0.1, and the answer's bytes, or its error code, come back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JceRequestHandlerTest {

    private HttpServer server;
    private volatile int serverCode;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(readAll(exchange.getRequestBody()));
            GetDramaHomeReq in = request.getByClass("tReq", new GetDramaHomeReq());
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", serverCode);
            GetDramaHomeRsp rsp = new GetDramaHomeRsp();
            rsp.sErrMsg = request.getServantName() + "/" + request.getFuncName() + ":" + in.tUser.lUid;
            answer.put("tRsp", rsp);
            byte[] bytes = answer.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        UnipacketProtocol protocol = new UnipacketProtocol();
        NS.setProtocol(UnipacketProtocol.class, protocol);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        protocol.setUrlGetter((servantName, funcName) -> url);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object[] send() throws InterruptedException {
        UniPacket packet = new UniPacket(true);
        packet.useVersion3();
        packet.setServantName("dramaui");
        packet.setFuncName("getDramaHome");
        GetDramaHomeReq req = new GetDramaHomeReq();
        req.tUser = new UserId();
        req.tUser.lUid = 42;
        packet.put("tReq", req);
        Map<String, Object> params = new HashMap<>();
        params.put("unitPacket", Base64.encodeToString(packet.encode()));
        Object[] result = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        new JceRequestHandler().request(params, 5000, new IReactRequestHandler.JceCallback() {
            @Override
            public void onResponse(byte[] rsp) {
                result[0] = rsp;
                done.countDown();
            }

            @Override
            public void onError(JceError jceError) {
                result[0] = jceError;
                done.countDown();
            }
        });
        done.await(10, TimeUnit.SECONDS);
        return result;
    }

    @Test
    public void answerBytesOrServerCodeReachThePage() throws InterruptedException {
        UniPacket answer = new UniPacket(true);
        answer.decode((byte[]) send()[0]);
        assertEquals("dramaui/getDramaHome:42", answer.getByClass("tRsp", new GetDramaHomeRsp()).sErrMsg);

        serverCode = -1234;
        JceError error = (JceError) send()[0];
        assertNotNull(error);
        assertEquals(-1234, error.getCode());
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
