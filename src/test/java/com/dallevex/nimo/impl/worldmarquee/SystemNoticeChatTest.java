package com.dallevex.nimo.impl.worldmarquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.calnorel.wup.nimobase.SystemChatMessageNotice;
import com.calnorel.wup.nimobase.TextFormat;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.gifteffect.event.SystemNoticeChatEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.duowan.Nimo.RichLabel;
import com.duowan.Nimo.RichText;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * A system notice of the room reaches the public screen as message 37: its rich text with the
 * labels filled in, and where a tap on it leads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemNoticeChatTest {

    public static class Screen {
        LivingRoomMessageEvent event;

        @Subscribe
        public void onMessage(LivingRoomMessageEvent event) {
            this.event = event;
        }
    }

    private final Screen screen = new Screen();

    @After
    public void tearDown() {
        EventBusManager.unregisterSafely(screen);
    }

    @Test
    public void noticeReachesTheChatWithItsLabelsAndJump() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        EventBusManager.registerSafely(screen);
        RichText text = new RichText();
        text.mContent = new HashMap<>();
        text.mContent.put("1033", "{$who} won the lucky draw");
        RichLabel label = new RichLabel();
        label.iType = 1;
        label.tText = new TextFormat();
        label.tText.mText = new HashMap<>();
        label.tText.mText.put("1033", "Bob");
        text.mRichLabel = new HashMap<>();
        text.mRichLabel.put("who", label);
        SystemChatMessageNotice notice = new SystemChatMessageNotice();
        notice.tSystemMessage = text;
        notice.iJumpType = 1;
        notice.sJumpUrl = "http://localhost/draw";
        notice.iMessageSource = 4;

        PushRichTextUtil.getInstance().postSystemNoticeChatEvent(notice);

        assertNotNull(screen.event);
        assertEquals(37, screen.event.type);
        SystemNoticeChatEvent chat = (SystemNoticeChatEvent) screen.event.getData();
        assertEquals("Bob won the lucky draw", chat.message.toString());
        assertEquals(1, chat.noticeLevel);
        assertEquals("http://localhost/draw", chat.sender);
        assertEquals(4, chat.noticeType);
    }
}
