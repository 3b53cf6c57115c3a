package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp;
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The live house card lists the director's shows from the servant: the live backup show first,
 * then the shows that are live or coming, in their order; ended ones are left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveHouseViewModelTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void directorShowsListBackupFirstAndDropEndedShows() throws Exception {
        serve();
        LiveHouseViewModel model = new LiveHouseViewModel();
        model.fetchDirectorShow(88);

        long end = System.currentTimeMillis() + 10000;
        while (model.getDirectorShowLiveData().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        List<LiveHouseShowItemInfo> shown = model.getDirectorShowLiveData().getValue().vShowItem;
        assertEquals(3, shown.size());
        assertEquals(10, shown.get(0).lUid);
        assertEquals(1, shown.get(1).lUid);
        assertEquals(3, shown.get(2).lUid);
    }

    private static LiveHouseShowItemInfo show(long uid, int liveStatus) {
        LiveHouseShowItemInfo show = new LiveHouseShowItemInfo();
        show.lUid = uid;
        show.iLiveStatus = liveStatus;
        return show;
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            LiveHouseDirectorShowRsp rsp = new LiveHouseDirectorShowRsp();
            rsp.tBackupShow = show(10, 1);
            rsp.vShowItem = new ArrayList<>();
            rsp.vShowItem.add(show(1, 1));
            rsp.vShowItem.add(show(2, 0));
            rsp.vShowItem.add(show(3, 2));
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
