package com.dallevex.nimo.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.duowan.NimoStreamer.MsgSession;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pushed message-center payloads, as ImManager receives them, make the unread summary that the
 * home tab's dot and the room's more button show: muted sessions only light the dot, stranger
 * sessions count apart, and a read notice clears a session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgCenterNotifyManagerTest {

    @Test
    public void pushedSessionsMakeTheUnreadSummary() {
        MsgCenterNotifyManager manager = MsgCenterNotifyManager.getInstance();

        ImManager.getInstance().handleReceivedMessage(1701, bytes(session(5, 3, 0, 0)));
        ImUnreadNotification unread = manager.unreadNotification.getPropertiesValue();
        assertEquals(3, unread.getUnreadCount());
        assertFalse(unread.isShowRedPoint());
        assertTrue(ImManager.getInstance().hasUnreadMessages());

        ImManager.getInstance().handleReceivedMessage(1702, bytes(session(6, 2, 1, 0)));
        ImManager.getInstance().handleReceivedMessage(1701, bytes(session(7, 4, 0, 2)));
        unread = manager.unreadNotification.getPropertiesValue();
        assertEquals(3, unread.getUnreadCount());
        assertEquals(4, unread.strangerUnreadCount);
        assertEquals(7, unread.getUnreadNum());
        assertTrue(unread.isShowRedPoint());

        MsgMarkReadNotify read = new MsgMarkReadNotify();
        read.lId = 5;
        ImManager.getInstance().handleReceivedMessage(1700, bytes(read));
        unread = manager.unreadNotification.getPropertiesValue();
        assertEquals(0, unread.getUnreadCount());
        assertTrue(unread.hasUnread());
        assertEquals(3, manager.sessionList.getPropertiesValue().size());
    }

    private static MsgSession session(long id, int newMsgCount, int mute, int displayArea) {
        MsgSession session = new MsgSession();
        session.lId = id;
        session.iNewMsgCount = newMsgCount;
        session.iMuteSession = mute;
        session.iDisplayArea = displayArea;
        return session;
    }

    private static byte[] bytes(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        struct.writeTo(out);
        return out.toByteArray();
    }
}
