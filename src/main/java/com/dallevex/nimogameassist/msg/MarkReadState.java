package com.dallevex.nimogameassist.msg;

/**
 * Sent through HandlerMessage when a conversation has been marked read up to a message.
 */
public class MarkReadState {
    private long lastReadMsgId;
    private int count;

    public MarkReadState(long lastReadMsgId) {
        this.lastReadMsgId = lastReadMsgId;
    }

    public long getLastReadMsgId() {
        return lastReadMsgId;
    }

    /**
     * Unread messages left after the mark, 0 once everything up to lastReadMsgId is read.
     */
    public int getCount() {
        return count;
    }
}
