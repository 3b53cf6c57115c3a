package com.dallevex.nimo.im.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimo.host.LocalWupServer;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.MsgSessionRsp;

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

    private LocalWupServer server;
    private final AtomicReference<MsgSessionReq> asked = new AtomicReference<>();

    @After
    public void tearDown() {
        server.close();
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
        server = LocalWupServer.start((request, reply) -> {
            asked.set(request.getByClass("tReq", new MsgSessionReq()));
            MsgSessionRsp rsp = new MsgSessionRsp();
            rsp.sSyncKey = asked.get().sSyncKey.equals("k1") ? "k2" : "";
            rsp.bOver = true;
            reply.put("tRsp", rsp);
        });
    }
}
