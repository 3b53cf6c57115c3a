package com.dallevex.nimogameassist.msg;

/**
 * Posted through HandlerMessage when the message centre's unread state is known: the account
 * screen redraws its red point on it.
 */
public class MarkReadCount {
    private final boolean hasUnread;

    public MarkReadCount(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }
}
