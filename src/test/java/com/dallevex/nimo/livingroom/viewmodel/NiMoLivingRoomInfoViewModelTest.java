package com.dallevex.nimo.livingroom.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.repository.home.bean.RoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room walk of the living room: a room entered anew starts the walk again from that room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NiMoLivingRoomInfoViewModelTest {

    @Test
    public void roomEnteredAfterResetIsTheCurrentRoom() {
        NiMoLivingRoomInfoViewModel model = new NiMoLivingRoomInfoViewModel();
        model.addFirstRoom(room("first.png"));
        model.getNextRoomInfo(true);

        model.resetRoomList();
        model.addFirstRoom(room("second.png"));

        assertEquals("second.png", model.getAnchorAvatarPair(0).second);
    }

    private static RoomBean room(String avatarUrl) {
        RoomBean room = new RoomBean();
        room.setAnchorAvatarUrl(avatarUrl);
        return room;
    }
}
