package com.dallevex.nimo.im.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page of a message session is asked of the nimoui servant with the session's id and the sync
 * key of the page before; the answer hands on the next sync key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionHistoryTest {

    private HttpServer server;
    private final AtomicReference<MsgSessionReq> asked = new AtomicReference<>();

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void pageOfASessionComesWithTheNextSyncKey() throws Exception {
        serve();
        AtomicReference<Object> answer = new AtomicReference<>();
        new MessageCenterModelImpl().getSessionHistory(42, "k1").subscribe(answer::set, e -> answer.set(e));

        long end = System.currentTimeMillis() + 10000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(42, asked.get().lId);
        assertEquals("k1", asked.get().sSyncKey);
        MsgSessionRsp rsp = (MsgSessionRsp) answer.get();
        assertEquals("k2", rsp.sSyncKey);
        assertTrue(rsp.bOver);
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            asked.set(request.getByClass("tReq", new MsgSessionReq()));
            MsgSessionRsp rsp = new MsgSessionRsp();
            rsp.sSyncKey = asked.get().sSyncKey.equals("k1") ? "k2" : "";
            rsp.bOver = true;
            UniPacket reply = new UniPacket(true);
            reply.useVersion3();
            reply.setServantName(request.getServantName());
            reply.setFuncName(request.getFuncName());
            reply.put("", 0);
            reply.put("tRsp", rsp);
            byte[] bytes = reply.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        NimoWupProtocol protocol = new NimoWupProtocol();
        NS.f(WupProtocol.class, protocol);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        protocol.setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String servantName, String funcName) {
                return url;
            }
        });
        protocol.addCallAdapterFactory(new NSRxCallAdapterFactory());
    }
}
