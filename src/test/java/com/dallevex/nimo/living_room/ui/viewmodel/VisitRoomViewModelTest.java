package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.calnorel.wup.checkroombase.CheckRoomStatus;
import com.calnorel.wup.checkroombase.GetCheckRoomStatusReq;
import com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The room-check status of an anchor comes from the check-room servant; the status it returns
 * reaches the view model's LiveData, which VisitRoomFragment reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitRoomViewModelTest {

    private HttpServer server;
    private volatile long askedAnchor;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void checkStatusOfTheAskedAnchorReachesTheLiveData() throws Exception {
        serve();
        VisitRoomViewModel model = new VisitRoomViewModel();
        model.requestRoomStatus(4242);

        long end = System.currentTimeMillis() + 10000;
        while (model.getStatusLiveData().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        CheckRoomStatus status = model.getStatusLiveData().getValue();
        assertEquals(4242, askedAnchor);
        assertEquals(1, status.iStatus);
        assertEquals("checker", status.sNickName);
        assertEquals(99, status.lRoomID);
    }

    @Test
    public void failedRequestLeavesNoStatus() throws Exception {
        serve();
        server.stop(0);
        VisitRoomViewModel model = new VisitRoomViewModel();
        model.getStatusLiveData().setValue(new CheckRoomStatus());
        model.requestRoomStatus(4242);

        long end = System.currentTimeMillis() + 10000;
        while (model.getStatusLiveData().getValue() != null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(model.getStatusLiveData().getValue());
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            askedAnchor = request.getByClass("tReq", new GetCheckRoomStatusReq()).lAnchorUID;
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", 0);
            CheckRoomStatus status = new CheckRoomStatus();
            status.iStatus = 1;
            status.sNickName = "checker";
            status.lRoomID = 99;
            GetCheckRoomStatusRsp rsp = new GetCheckRoomStatusRsp();
            rsp.tStatus = status;
            answer.put("tRsp", rsp);
            byte[] bytes = answer.encode();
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
