package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListReq;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListRsp;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.livingroom.manager.LivingViewDataManager;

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

    private LocalWupServer server;
    private volatile String funcName;
    private volatile GetVoiceRoomEmojiListReq received;

    @After
    public void tearDown() {
        server.close();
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
        server = LocalWupServer.start((request, reply) -> {
            funcName = request.getFuncName();
            received = request.getByClass("tReq", new GetVoiceRoomEmojiListReq());
            GetVoiceRoomEmojiListRsp rsp = new GetVoiceRoomEmojiListRsp();
            VoiceRoomEmojiConfig config = new VoiceRoomEmojiConfig();
            config.sEmojiCode = "[dice]";
            rsp.vVoiceRoomEmoji = new ArrayList<>();
            rsp.vVoiceRoomEmoji.add(config);
            reply.put("tRsp", rsp);
        });
    }
}
