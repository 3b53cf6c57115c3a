package com.dallevex.nimo.im.adapter.center;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.im.ui.adapter.center.CenterAdapterDaoFactory;
import com.duowan.NimoStreamer.MsgSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab's list, as MessageCenterFragment builds it: system sessions first, a title row,
 * then the chats with the stranger sessions collapsed into one row; the interaction sessions sit
 * in the category grid, except in the floating dialog, which lists them with the system rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageCenterAdapterTest {

    private static final int SYSTEM = 0, TITLE = 1, CHAT = 2, STRANGER_BOX = 3;

    @Test
    public void chatListOrdersSystemTitleChatsAndCollapsesStrangers() {
        MessageCenterAdapter page = adapter(1);
        assertEquals(5, page.getItemCount());
        assertTypes(page, SYSTEM, TITLE, CHAT, STRANGER_BOX, CHAT);
        assertEquals(4, page.getSessionCount());

        MessageCenterAdapter dialog = adapter(2);
        assertTypes(dialog, SYSTEM, SYSTEM, TITLE, CHAT, STRANGER_BOX, CHAT);
    }

    @Test
    public void strangerListShowsOnlyStrangerSessions() {
        MessageCenterAdapter adapter = new MessageCenterAdapter(RuntimeEnvironment.getApplication(),
                CenterAdapterDaoFactory.create(1, 0), 0);
        adapter.setData(sessions());
        assertEquals(2, adapter.getItemCount());
        assertEquals(4, adapter.getItemViewType(0));
        assertEquals(4, adapter.getItemViewType(1));
    }

    private static MessageCenterAdapter adapter(int displayType) {
        MessageCenterAdapter adapter = new MessageCenterAdapter(RuntimeEnvironment.getApplication(),
                CenterAdapterDaoFactory.create(0, displayType), displayType);
        adapter.setData(sessions());
        return adapter;
    }

    private static void assertTypes(MessageCenterAdapter adapter, int... types) {
        assertEquals(types.length, adapter.getItemCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals("row " + i, types[i], adapter.getItemViewType(i));
        }
    }

    private static List<MsgSession> sessions() {
        List<MsgSession> list = new ArrayList<>();
        list.add(session(1, 2, 1));
        list.add(session(2, 3, 0));
        list.add(session(3, 3, 2));
        list.add(session(4, 7, 3));
        list.add(session(5, 5, 0));
        list.add(session(6, 3, 2));
        return list;
    }

    private static MsgSession session(long id, int type, int displayArea) {
        MsgSession session = new MsgSession();
        session.lId = id;
        session.iSessionType = type;
        session.iDisplayArea = displayArea;
        return session;
    }
}
