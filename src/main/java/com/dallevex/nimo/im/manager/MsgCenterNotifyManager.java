package com.dallevex.nimo.im.manager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.im.api.IImEvent;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.im.event.MsgMarkReadNotifyNewEvent;
import com.dallevex.nimo.im.event.MsgSessionDelEvent;
import com.dallevex.nimo.im.event.MsgSessionNewEvent;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.duowan.NimoStreamer.MsgSession;

import huya.com.libcommon.bind.DependencyProperty;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Summary: the user's message-center sessions. They are fetched from the server page by page
 * (resetSessions), kept up to date by the pushed new, deleted and read sessions, and offered as
 * sessionList (newest message first) and as the unread summary unreadNotification, which is also
 * handed to the app's IImEvent.
 */
public class MsgCenterNotifyManager {

    private static final String TAG = "MsgCenterNotifyManager";

    /** Sessions of the stranger box have this display area. */
    private static final int DISPLAY_AREA_STRANGER = 2;

    public final DependencyProperty<List<MsgSession>> sessionList = DependencyProperty.create();
    public final DependencyProperty<ImUnreadNotification> unreadNotification = DependencyProperty.create();

    private final LinkedHashMap<Long, MsgSession> sessions = new LinkedHashMap<>();
    private volatile boolean historyFetching;
    private volatile long currentSessionId = -99L;
    private volatile boolean sessionVisible;
    private volatile boolean pageVisible;

    private static volatile MsgCenterNotifyManager instance;

    private MsgCenterNotifyManager() {
        EventBusManager.registerSafely(this);
    }

    public static MsgCenterNotifyManager getInstance() {
        if (instance == null) {
            synchronized (MsgCenterNotifyManager.class) {
                if (instance == null) instance = new MsgCenterNotifyManager();
            }
        }
        return instance;
    }

    public boolean isHistoryFetching() {
        return historyFetching;
    }

    /**
     * Drops the sessions held and fetches them again from the first page. A fetch already running
     * is left to finish.
     */
    public void resetSessions() {
        if (historyFetching) {
            return;
        }
        historyFetching = true;
        synchronized (sessions) {
            sessions.clear();
        }
        fetchHistory("");
    }

    @SuppressWarnings("unchecked")
    private void fetchHistory(String syncKey) {
        MsgCenterMgr.getSessionHistory(syncKey).subscribe(rsp -> {
            SessionHistoryRsp history = (SessionHistoryRsp) rsp;
            if (history.vMsgSession != null) {
                synchronized (sessions) {
                    for (MsgSession session : history.vMsgSession) {
                        if (session != null) sessions.put(session.lId, session);
                    }
                }
            }
            // The server pages on with the sync key until it says it is over.
            if (!history.bOver && history.sSyncKey != null && !history.sSyncKey.isEmpty()
                    && !history.sSyncKey.equals(syncKey)) {
                fetchHistory(history.sSyncKey);
            } else {
                historyFetching = false;
                publish();
            }
        }, throwable -> {
            LogUtil.error(TAG, "getSessionHistory error " + throwable);
            historyFetching = false;
            publish();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionNew(MsgSessionNewEvent event) {
        MsgSession session = event.session;
        if (session == null) {
            return;
        }
        // A session whose chat is open on screen is read as its messages arrive.
        if (session.lId == currentSessionId && sessionVisible) {
            session.iNewMsgCount = 0;
        }
        synchronized (sessions) {
            sessions.put(session.lId, session);
        }
        publish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionDel(MsgSessionDelEvent event) {
        if (event.sessionDelNotify != null && event.sessionDelNotify.tMsgSession != null) {
            removeSession(event.sessionDelNotify.tMsgSession.lId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkRead(MsgMarkReadNotifyNewEvent event) {
        if (event.markReadNotify != null) {
            markSessionRead(event.markReadNotify.lId);
        }
    }

    public void setCurrentSessionId(long sessionId) {
        currentSessionId = sessionId;
    }

    public long getCurrentSessionId() {
        return currentSessionId;
    }

    /** The chat-message push switch, kept across starts; on until the user turns it off. */
    public boolean isChatPushEnabled() {
        return SharedPreferenceManager.getBoolean("im_setting", "chat_push_enabled", true);
    }

    public void setMsgNotifyEnabled(boolean enabled) {
        SharedPreferenceManager.putBoolean("im_setting", "chat_push_enabled", enabled);
    }

    public void setSessionVisible(boolean visible) {
        sessionVisible = visible;
    }

    public void setPageVisible(boolean visible) {
        pageVisible = visible;
    }

    /** Marks the session's messages read here; the chat page reports the read to the server. */
    public void markSessionRead(long sessionId) {
        synchronized (sessions) {
            MsgSession session = sessions.get(sessionId);
            if (session == null || session.iNewMsgCount == 0) {
                return;
            }
            session.iNewMsgCount = 0;
        }
        publish();
    }

    public void changeSessionMuteStatus(long sessionId, int muteStatus) {
        synchronized (sessions) {
            MsgSession session = sessions.get(sessionId);
            if (session != null) session.iMuteSession = muteStatus;
        }
        MsgCenterMgr.changeSessionMuteStatus2(sessionId, muteStatus).subscribe(rsp -> {
        }, throwable -> LogUtil.error(TAG, "changeSessionMuteStatus error " + throwable));
        publish();
    }

    /** Deletes the session on the server; removeSession drops it here. */
    public void deleteSession(long sessionId) {
        MsgCenterMgr.delMsgSession2(sessionId).subscribe(rsp -> {
        }, throwable -> LogUtil.error(TAG, "delMsgSession error " + throwable));
    }

    /** A session counts as deleted once it is no longer among the sessions kept here. */
    public boolean isSessionDeleted(long sessionId, long srcMsgId) {
        synchronized (sessions) {
            return !sessions.containsKey(sessionId);
        }
    }

    public void removeSession(long sessionId) {
        synchronized (sessions) {
            if (sessions.remove(sessionId) == null) {
                return;
            }
        }
        publish();
    }

    /** Reads every stranger session, here and on the server, up to its last message. */
    public void markAllStrangerSessionsRead() {
        for (MsgSession session : strangerSessions()) {
            if (session.iNewMsgCount > 0) {
                session.iNewMsgCount = 0;
                MsgCenterMgr.markRead2(session.lId, lastMsgId(session)).subscribe(rsp -> {
                }, throwable -> LogUtil.error(TAG, "markRead error " + throwable));
            }
        }
        publish();
    }

    /** Deletes every stranger session, on the server and here. */
    @SuppressWarnings("unchecked")
    public void removeAllStrangerSessions() {
        ArrayList<Long> ids = new ArrayList<>();
        for (MsgSession session : strangerSessions()) {
            ids.add(session.lId);
        }
        if (ids.isEmpty()) {
            return;
        }
        MsgCenterMgr.delMsgSessionBatch2(ids).subscribe(rsp -> {
        }, throwable -> LogUtil.error(TAG, "delMsgSessionBatch error " + throwable));
        synchronized (sessions) {
            for (Long id : ids) sessions.remove(id);
        }
        publish();
    }

    private List<MsgSession> strangerSessions() {
        List<MsgSession> list = new ArrayList<>();
        synchronized (sessions) {
            for (MsgSession session : sessions.values()) {
                if (session.iDisplayArea == DISPLAY_AREA_STRANGER) list.add(session);
            }
        }
        return list;
    }

    private static long lastMsgId(MsgSession session) {
        if (session.vMsgItem == null || session.vMsgItem.isEmpty()) return 0L;
        return session.vMsgItem.get(session.vMsgItem.size() - 1).lMsgId;
    }

    private static long lastMsgTime(MsgSession session) {
        if (session.vMsgItem == null || session.vMsgItem.isEmpty()) return 0L;
        MsgItem item = session.vMsgItem.get(session.vMsgItem.size() - 1);
        return item.lTime;
    }

    /**
     * Offers the sessions, newest message first, and the unread counts: messages of stranger
     * sessions count apart, those of muted sessions only light the dot.
     */
    private void publish() {
        List<MsgSession> list;
        synchronized (sessions) {
            list = new ArrayList<>(sessions.values());
        }
        Collections.sort(list, (a, b) -> Long.compare(lastMsgTime(b), lastMsgTime(a)));
        ImUnreadNotification notification = new ImUnreadNotification();
        for (MsgSession session : list) {
            if (session.iNewMsgCount <= 0) {
                continue;
            }
            if (session.iDisplayArea == DISPLAY_AREA_STRANGER) {
                notification.strangerUnreadCount += session.iNewMsgCount;
            } else if (session.iMuteSession == 1) {
                notification.showRedPoint = true;
            } else {
                notification.unreadCount += session.iNewMsgCount;
            }
        }
        sessionList.setPropertiesValue(list, true);
        unreadNotification.setPropertiesValue(notification, true);
        IImEvent event = ImManager.getInstance().getEvent();
        if (event != null) {
            event.changeUnReadState(notification);
        }
    }
}
