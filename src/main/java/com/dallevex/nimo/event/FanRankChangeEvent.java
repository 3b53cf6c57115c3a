/*
 * Fan rank change notice; createTime holds wall-clock milliseconds at construction and is separate
 * from the inherited timestamp field.
 */
package com.dallevex.nimo.event;

/**
 * 粉丝等级变更通知
  */
public class FanRankChangeEvent<T> extends AbsNotice<T> {
    public FanRankChangeEvent(int messageType, T data) {
        super(messageType, data);
    }

    //创建时间戳
    public long createTime = System.currentTimeMillis();
}
