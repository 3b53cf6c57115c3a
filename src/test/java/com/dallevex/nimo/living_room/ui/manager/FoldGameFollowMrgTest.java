package com.dallevex.nimo.living_room.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.transdown.TransDownAnchorPacketRsp;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.AbsNotice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * In a game room's chat list, "followed the anchor" notices (type 7) are held back by the fold
 * manager and handed to the list one at a time, while chat messages pass straight through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FoldGameFollowMrgTest {

    @Test
    public void followNoticesReachTheListOneAtATime() {
        // As the application does at the start: the remote config and the user manager read it.
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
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
        FoldGameFollowMrg manager = new FoldGameFollowMrg();
        List<AbsNotice> released = new ArrayList<>();
        manager.setCallBack((notice, group) -> released.add(notice));

        assertFalse(manager.canDisplay(new LivingRoomMessageEvent<>(2, new MessageNotice())));
        LivingRoomMessageEvent<TransDownAnchorPacketRsp> first = new LivingRoomMessageEvent<>(7, follower(11));
        LivingRoomMessageEvent<TransDownAnchorPacketRsp> second = new LivingRoomMessageEvent<>(7, follower(12));
        assertTrue(manager.canDisplay(first));
        assertTrue(manager.canDisplay(second));

        ShadowLooper.idleMainLooper();
        assertEquals(1, released.size());
        assertSame(first, released.get(0));

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2, released.size());
        assertSame(second, released.get(1));
    }

    private static TransDownAnchorPacketRsp follower(long uid) {
        TransDownAnchorPacketRsp rsp = new TransDownAnchorPacketRsp("fan" + uid, "anchor");
        rsp.setFanId(uid);
        return rsp;
    }
}
