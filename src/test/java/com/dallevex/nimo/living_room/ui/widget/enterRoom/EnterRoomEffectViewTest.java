package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.impl.event.EnterRoomMessageEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * Rank entries (message 101) reaching the room's entry-effect view are shown one at a time, each
 * in the rank item of its effect type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnterRoomEffectViewTest {

    private EnterRoomEffectView view;

    @Before
    public void setUp() {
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Declared in a layout without its own attributes: portrait mode, effects on.
        view = new EnterRoomEffectView(activity, Robolectric.buildAttributeSet().build());
    }

    private static EnterRoomMessageEvent<NewUserEnterRoomNotice> rankEntry(int effectType) {
        NewUserEnterRoomNotice notice = new NewUserEnterRoomNotice();
        notice.iEffectType = effectType;
        notice.iRank = 1;
        notice.sNick = "Ana";
        notice.mRankName = new HashMap<>();
        return new EnterRoomMessageEvent<>(101, notice);
    }

    @Test
    public void entryWithoutRankNameIsShown() {
        view.onEnterRoomRankEvent(rankEntry(2));

        assertEquals(1, view.getChildCount());
    }

    @Test
    public void unknownEffectTypeDoesNotHoldBackTheNextEntry() {
        view.onEnterRoomRankEvent(rankEntry(3));
        view.onEnterRoomRankEvent(rankEntry(1));

        assertEquals(1, view.getChildCount());
    }
}
