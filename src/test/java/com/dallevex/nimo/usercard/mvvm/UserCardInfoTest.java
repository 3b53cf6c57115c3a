package com.dallevex.nimo.usercard.mvvm;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnorel.wup.userinfocard.GetUserInfoCardReq;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The user card asks nimoui/getUserInfoCard for the clicked user through the app's WUP path,
 * answered by a server on 127.0.0.1; the answer, or null on a failure, reaches the card's LiveData.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCardInfoTest {

    private HttpServer server;
    private volatile boolean failing;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(readAll(exchange.getRequestBody()));
            if (failing) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            GetUserInfoCardReq in = request.getByClass("tReq", new GetUserInfoCardReq());
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", 0);
            GetUserInfoCardRsp rsp = new GetUserInfoCardRsp();
            rsp.iRelationShip = (int) in.lClickedUid;
            rsp.iIsMysteryMan = in.iIsMysteryMan;
            rsp.sBackgroundUrl = request.getServantName() + "/" + request.getFuncName();
            answer.put("tRsp", rsp);
            byte[] bytes = answer.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Registered as NSConfig registers the app's WUP protocol, with this machine as its URL.
        NimoWupProtocol protocol = new NimoWupProtocol();
        NS.f(WupProtocol.class, protocol);
        protocol.addCallAdapterFactory(new NSRxCallAdapterFactory());
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        protocol.setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String servantName, String funcName) {
                return url;
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Returns what the card's LiveData was set to, after waiting for it. */
    private static GetUserInfoCardRsp awaitCard(UserInfoViewModel model) throws InterruptedException {
        List<GetUserInfoCardRsp> set = new ArrayList<>();
        model.userCardLiveData.observeForever(set::add);
        long deadline = System.currentTimeMillis() + 10000;
        while (set.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, set.size());
        return set.get(0);
    }

    @Test
    public void clickedUsersCardReachesTheLiveData() throws Exception {
        UserInfoViewModel model = new UserInfoViewModel();
        model.loadUserCardInfo(77, 9, true);
        GetUserInfoCardRsp card = awaitCard(model);
        assertEquals(77, card.iRelationShip);
        assertEquals(1, card.iIsMysteryMan);
        assertEquals("nimoui/getUserInfoCard", card.sBackgroundUrl);
    }

    @Test
    public void failedRequestLeavesNoCard() throws Exception {
        failing = true;
        UserInfoViewModel model = new UserInfoViewModel();
        model.loadUserCardInfo(77, 9, false);
        assertNull(awaitCard(model));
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
