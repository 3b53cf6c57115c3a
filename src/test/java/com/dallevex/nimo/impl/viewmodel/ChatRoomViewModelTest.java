package com.dallevex.nimo.impl.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.impl.bean.ChatRoomBean;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRoomViewModelTest {

    @Test
    public void switchingToAnotherRoomShowsThatRoomsMessages() {
        ChatRoomViewModel model = new ChatRoomViewModel();
        List first = Collections.singletonList(new LivingRoomMessageEvent<>(17, new MessageNotice()));
        List second = Collections.singletonList(new LivingRoomMessageEvent<>(17, new MessageNotice()));

        model.setRoom(new ChatRoomBean(1, 0, "", null, null, first), true);
        model.setRoom(new ChatRoomBean(2, 0, "", null, null, second), true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(second, model.getMessageListData().getValue());
    }
}
