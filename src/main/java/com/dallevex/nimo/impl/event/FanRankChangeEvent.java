/*
 * Notice for fan-rank changes that records the wall-clock time in milliseconds when it is created.
 */
package com.dallevex.nimo.impl.event;

import com.dallevex.nimo.impl.notice.AbsNotice;

public class FanRankChangeEvent<T> extends AbsNotice<T> {
    public long timestamp = System.currentTimeMillis();

    public FanRankChangeEvent(int messageType, T data) {
        super(messageType, data);
    }
}
