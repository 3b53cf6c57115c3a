package com.dallevex.nimo.im.bean;

/**
 * The unread state of the message center, as MsgCenterNotifyManager counts it from the sessions:
 * messages of the sessions that notify, of the stranger sessions, and whether a muted session has
 * any (shown as a dot only).
 */
public class ImUnreadNotification {

    public int unreadCount;
    public int strangerUnreadCount;
    public boolean showRedPoint;

    public int getUnreadCount() {
        return unreadCount;
    }

    /** Every unread message, the number the app's badge shows. */
    public int getUnreadNum() {
        return unreadCount + strangerUnreadCount;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public boolean hasUnread() {
        return unreadCount > 0 || strangerUnreadCount > 0 || showRedPoint;
    }
}
