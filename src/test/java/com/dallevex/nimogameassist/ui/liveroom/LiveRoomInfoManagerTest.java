package com.dallevex.nimogameassist.ui.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimogameassist.live.livesetting.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's link and PK state that the revenue panel and the PK fragment share: a change reaches
 * every listener under its own callback, and reset drops the state and the listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomInfoManagerTest {

    private final List<String> calls = new ArrayList<>();

    private final LiveRoomInfoManager.IRoomInfoUpdate listener = new LiveRoomInfoManager.IRoomInfoUpdate() {
        @Override
        public void onLinkChanged(boolean isLinked) {
            calls.add("link " + isLinked);
        }

        @Override
        public void onSubLinkChanged(boolean isSubLinked) {
            calls.add("sub " + isSubLinked);
        }
    };

    @After
    public void tearDown() {
        LiveRoomInfoManager.getInstance().reset();
    }

    @Test
    public void linkChangesReachListenersUntilReset() {
        LiveRoomInfoManager manager = LiveRoomInfoManager.getInstance();
        manager.addListener(listener, false);
        manager.addListener(listener, false);

        manager.setLinked(true);
        manager.setSubLinked(true);

        assertEquals(2, calls.size());
        assertEquals("link true", calls.get(0));
        assertEquals("sub true", calls.get(1));
        assertTrue(manager.isLinked());
        assertTrue(manager.isSubLinked());
        assertTrue(Properties.flagOne.get());

        manager.reset();
        manager.setLinked(true);

        assertEquals(2, calls.size());
        assertFalse(manager.isSubLinked());
    }
}
