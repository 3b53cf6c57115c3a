package com.dallevex.nimo.home.ui.viewmodel;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.calnorel.wup.nimo_buss.ShowNewUserParam;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.base.NiMoAppApi;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The popularity tab of the home page loads its rooms page by page from the "showNewUserRoomList"
 * call; the page whose index equals the page count is the last one, and a failed call still posts
 * an (empty) list so the tab stops loading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopularityRoomListTest {

    private HttpServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void pagesOfRoomsAreLoadedAndTheLastPageIsKnown() throws Exception {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        serve(true);
        PopularityViewModel model = new PopularityViewModel();

        model.loadRooms(1, 5L, 2);
        List<?> rooms = (List<?>) await(model);
        assertEquals("showNewUserRoomList:2:20:5", requests.take());
        assertEquals(2, rooms.size());
        assertEquals(11L, ((LiveRoomView) rooms.get(0)).id);
        assertFalse(PopularityViewModel.Companion.isLastPage());

        model.loadRooms(1, 5L, 3);
        await(model);
        assertTrue(PopularityViewModel.Companion.isLastPage());

        server.stop(0);
        serve(false);
        model.loadRooms(1, 5L, 1);
        assertTrue(((List<?>) await(model)).isEmpty());
    }

    private static Object await(PopularityViewModel model) throws Exception {
        model.getRoomListLiveData().setValue(null);
        for (int i = 0; i < 100 && model.getRoomListLiveData().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.getRoomListLiveData().getValue();
    }

    private void serve(boolean answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (!answer) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            ShowNewUserParam in = request.getByClass("tReq", new ShowNewUserParam());
            requests.add(request.getFuncName() + ":" + in.pageNum + ":" + in.size + ":" + in.gameType);
            UniPacket out = new UniPacket(true);
            out.useVersion3();
            out.setServantName(request.getServantName());
            out.setFuncName(request.getFuncName());
            out.put("", 0);
            LiveRoomPageView rsp = new LiveRoomPageView();
            rsp.liveRoomViewList = new ArrayList<>();
            for (long id : new long[]{11, 12}) {
                LiveRoomView room = new LiveRoomView();
                room.id = id;
                rsp.liveRoomViewList.add(room);
            }
            rsp.pageControlView = new PageControlView();
            rsp.pageControlView.pageIndex = in.pageNum;
            rsp.pageControlView.pageCount = 3;
            out.put("tRsp", rsp);
            byte[] bytes = out.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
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
