package com.dallevex.nimo.living_room.ui.fragment.landscape;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The landscape chat-setting button steps the area of the current chat mode, and the chat status
 * keeps the new area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandChatSettingHelperTest {

    @Test
    public void clicksStepTheAreaOfTheCurrentMode() {
        LandBarrageChatStatusHelper status = LandBarrageChatStatusHelper.getInstance();
        LandChatSettingHelper helper = new LandChatSettingHelper(null);

        status.setChatMode(1);
        status.setBarrageArea(1);
        helper.onChatModeClick();
        assertEquals(2, status.getBarrageArea());
        helper.onChatModeClick();
        assertEquals(0, status.getBarrageArea());
        helper.onChatModeClick();
        assertEquals(1, status.getBarrageArea());

        status.setChatMode(2);
        status.setChatBubbleArea(0);
        helper.onChatModeClick();
        assertEquals(2, status.getChatBubbleArea());
        assertEquals(1, status.getBarrageArea());
    }
}
