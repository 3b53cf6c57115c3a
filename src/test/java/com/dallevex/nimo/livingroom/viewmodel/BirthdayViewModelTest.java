package com.dallevex.nimo.livingroom.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoData;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoRsp;
import com.calnorel.wup.birthdayactivityv2.BirthdayActivityReqV2;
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
 * The birthday panel of an anchor is asked of the birthday servant and handed to the room as the
 * panel the answer carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BirthdayViewModelTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void panelOfTheAskedAnchorReachesTheRoom() throws Exception {
        serve();
        BirthdayViewModel model = new BirthdayViewModel();
        model.fetchPanelInfo(55);

        long end = System.currentTimeMillis() + 10000;
        while (model.getPanelInfo().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        BirthdayActivityPanelInfoData panel = (BirthdayActivityPanelInfoData) model.getPanelInfo().getValue();
        assertEquals(55, panel.rank);
        assertEquals(1, panel.panelStatus);
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            BirthdayActivityReqV2 in = request.getByClass("tReq", new BirthdayActivityReqV2());
            BirthdayActivityPanelInfoRsp rsp = new BirthdayActivityPanelInfoRsp();
            rsp.data = new BirthdayActivityPanelInfoData();
            rsp.data.rank = (int) in.anchorId;
            rsp.data.panelStatus = 1;
            UniPacket answer = new UniPacket(true);
            answer.useVersion3();
            answer.setServantName(request.getServantName());
            answer.setFuncName(request.getFuncName());
            answer.put("", 0);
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
