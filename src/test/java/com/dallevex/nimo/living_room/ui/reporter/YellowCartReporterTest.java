package com.dallevex.nimo.living_room.ui.reporter;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The room's shopping cart events carry the room's game. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YellowCartReporterTest {

    @Test
    public void entranceShowCarriesTheRoomsGameId() throws Exception {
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
        DataTrackerManager.init(app);
        DataTrackerManager.getInstance().resume();
        RoomBean room = new RoomBean();
        room.setRoomType(33L);
        LivingRoomManager.getInstance().getRoomBeanProperty().setPropertiesValue(room, true);
        LivingRoomManager.getInstance().setPendingAnchorId(99L);
        try {
            YellowCartReporter.INSTANCE.reportEntranceShow();

            String logged = null;
            for (int i = 0; i < 100 && logged == null; i++) {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStatistics")) {
                    if (item.msg.contains("event show/ecommerce_entrance")) {
                        logged = item.msg;
                    }
                }
                Thread.sleep(50);
            }
            assertTrue(String.valueOf(logged), logged != null && logged.contains("\"game_id_\":\"33\""));
        } finally {
            LivingRoomManager.getInstance().getRoomBeanProperty().setPropertiesValue(new RoomBean(), true);
            LivingRoomManager.getInstance().setPendingAnchorId(0L);
        }
    }
}
