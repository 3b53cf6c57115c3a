package com.dallevex.nimo.flutter.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomReq;
import com.dallevex.nimo.host.LocalWupServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Flutter's calls answered by the app's servers, here a local one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterPigeonPluginTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void followedVoiceRoomsAskForThePageFlutterWants() throws Exception {
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        server = LocalWupServer.start((request, reply) -> {
            MyVoiceRoomReq req = request.getByClass("tReq", new MyVoiceRoomReq());
            asked.add("type " + req.type + " page " + req.pageNum + " size " + req.pageSize);
        });
        String[] answer = new String[1];
        new FlutterPigeonPlugin().getFollowVoiceRoom(2L, 10L, new Pigeon.Result<String>() {
            @Override
            public void success(String result) {
                answer[0] = result;
            }

            @Override
            public void error(Throwable error) {
            }
        });
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer[0]);
        Collections.sort(asked);
        assertEquals("[type 1 page 2 size 10, type 2 page 0 size 10]", asked.toString());
    }
}
