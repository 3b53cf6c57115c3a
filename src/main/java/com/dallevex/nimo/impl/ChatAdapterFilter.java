/*
 * Abstract base for filters that pick out chat notices: each subclass decides in matches whether a
 * given notice applies, and it can fill the raw blockedNotices set.
 */
package com.dallevex.nimo.impl;

import com.dallevex.nimo.impl.notice.AbsNotice;

import java.util.HashSet;
import java.util.Set;

/**
 * IM Chat adapter需要过滤消息的Filter
 */

public abstract class ChatAdapterFilter {

    protected Set blockedNotices = new HashSet();

    protected ChatAdapterFilter() {
    }

    public abstract boolean matches(AbsNotice notice);
}
