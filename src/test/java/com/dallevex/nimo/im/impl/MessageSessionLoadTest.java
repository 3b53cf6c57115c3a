package com.dallevex.nimo.im.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.entity.jce.MsgCommType;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.im.db.query.MsgCenterDBHelper;
import com.dallevex.nimo.im.db.query.MsgDataPageResult;
import com.dallevex.nimo.im.view.IMessageSessionView;
import com.dallevex.nimo.repository.mine.bean.MsgSessionDataBean;
import com.duowan.NimoStreamer.MsgSession;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.duowan.taf.jce.JceOutputStream;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chat screen's presenter asks the server for a session page: the message it gets reaches the
 * screen decoded, and is kept in the local message store, which the screen falls back on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageSessionLoadTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void receivedMessageReachesTheChatViewAndTheStore() throws Exception {
        ComponentFeatureManager.setApplication(RuntimeEnvironment.getApplication());
        serve();
        AtomicReference<MsgSessionDataBean> shown = new AtomicReference<>();
        IMessageSessionView view = (IMessageSessionView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IMessageSessionView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSessionDataLoaded")) {
                        shown.set((MsgSessionDataBean) args[0]);
                    }
                    return null;
                });
        MessageSessionPresenterImpl presenter = new MessageSessionPresenterImpl();
        presenter.attachView(view);

        presenter.loadMessages(42, "k1", false, 42);

        long end = System.currentTimeMillis() + 10000;
        while (shown.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(shown.get());
        assertEquals("k2", shown.get().lastMessage);
        assertEquals(1, shown.get().messages.size());
        assertEquals("hello", ((MsgCommType) shown.get().messages.get(0).data).sBody);

        MsgDataPageResult stored = null;
        while (System.currentTimeMillis() < end) {
            stored = MsgCenterDBHelper.INSTANCE.loadMsgPage(42, 0, 20).blockingFirst();
            if (stored.getSession() != null && stored.getSession().vMsgItem != null) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals("Ann", stored.getSession().sTitle);
        assertEquals(7, stored.getSession().vMsgItem.get(0).lMsgId);
        assertEquals(5, stored.getSession().vMsgItem.get(0).lSndrUid);
    }

    private void serve() throws Exception {
        MsgCommType text = new MsgCommType();
        text.sBody = "hello";
        JceOutputStream body = new JceOutputStream();
        text.writeTo(body);
        MsgItem item = new MsgItem();
        item.lMsgId = 7;
        item.lSndrUid = 5;
        item.lRcvrUid = 42;
        item.vData = body.toByteArray();
        MsgSession session = new MsgSession();
        session.lId = 42;
        session.sTitle = "Ann";
        session.vMsgItem = new ArrayList<>();
        session.vMsgItem.add(item);

        server = LocalWupServer.start((request, reply) -> {
            MsgSessionRsp rsp = new MsgSessionRsp();
            rsp.tMsgSession = session;
            rsp.sSyncKey = "k2";
            rsp.bOver = false;
            reply.put("tRsp", rsp);
        });
    }
}
