/*
 * Abstract base for filters over chat-room messages: each subclass decides in matches whether a
 * notice applies, and it can fill the raw blockedNotices set.
 */
package com.dallevex.nimo.impl;

import com.dallevex.nimo.impl.notice.AbsNotice;

import java.util.HashSet;
import java.util.Set;

/**
 * Chat room message recycler adapter 的Filter
 */

public abstract class ChatRoomMessageFilter {

    protected Set blockedNotices = new HashSet();

    protected ChatRoomMessageFilter() {
    }

    public abstract boolean matches(AbsNotice notice);
}
