package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListReq;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListRsp;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.nimo.livingroom.manager.LivingViewDataManager;
import com.sun.net.httpserver.HttpServer;

import huya.com.network.ns.NimoWupProtocol;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The room's emojis that the fan model loads for an anchor become the list that the gif-game
 * messages of the room look their emoji up in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FansViewModelTest {

    private HttpServer server;
    private volatile String funcName;
    private volatile GetVoiceRoomEmojiListReq received;

    @After
    public void tearDown() {
        server.stop(0);
        LivingViewDataManager.getInstance().setViewDataList(null);
    }

    @Test
    public void loadFansBadgeKeepsTheRoomEmojisForTheGifGames() throws Exception {
        serve();
        Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        FansViewModel model = new FansViewModel();
        model.loadFansBadge(42);

        long end = System.currentTimeMillis() + 10000;
        while (model.voiceRoomEmojiListData.getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("getVoiceRoomEmojiList", funcName);
        assertEquals(42, received.lAnchorId);
        assertEquals(1, LivingViewDataManager.getInstance().getViewDataList().size());
        VoiceRoomEmojiConfig config = (VoiceRoomEmojiConfig) LivingViewDataManager.getInstance().getViewDataList().get(0);
        assertEquals("[dice]", config.sEmojiCode);
    }

    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket(true);
            request.decode(exchange.getRequestBody().readAllBytes());
            funcName = request.getFuncName();
            received = request.getByClass("tReq", new GetVoiceRoomEmojiListReq());
            GetVoiceRoomEmojiListRsp rsp = new GetVoiceRoomEmojiListRsp();
            VoiceRoomEmojiConfig config = new VoiceRoomEmojiConfig();
            config.sEmojiCode = "[dice]";
            rsp.vVoiceRoomEmoji = new ArrayList<>();
            rsp.vVoiceRoomEmoji.add(config);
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
