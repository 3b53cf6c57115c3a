package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.nimobase.SetRoomManagerReq;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Making a viewer a manager of the show room from the user card asks the room manager servant to
 * set that user as manager of the current room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowUserInfoViewModelTest {

    private LocalWupServer server;
    private volatile String funcName;
    private volatile SetRoomManagerReq received;

    @After
    public void tearDown() {
        server.close();
        LivingRoomManager.getInstance().setRoomInfo(0, 0);
    }

    @Test
    public void addRoomManagerSetsThatUserAsManagerOfTheRoom() throws Exception {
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
        LivingRoomManager.getInstance().setRoomInfo(321, 9);
        ShowUserInfoViewModel model = new ShowUserInfoViewModel();
        model.addRoomManager(0, 321, 5005);

        long end = System.currentTimeMillis() + 10000;
        while (received == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("setRoomManager", funcName);
        assertEquals(321, received.lRoomId);
        assertEquals(5005, received.lUid);
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            funcName = request.getFuncName();
            received = request.getByClass("tReq", new SetRoomManagerReq());
        });
    }
}
