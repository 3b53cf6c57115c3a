/*
 * Typed payload notice for fan rank changes, stamped with its construction time in epoch
 * milliseconds.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;

public class FanRankChangeEvent<T> extends AbsNotice<T> {

    public long createTime = System.currentTimeMillis();

    public FanRankChangeEvent(int messageType, T obj) {
        super(messageType, obj);
    }
}
