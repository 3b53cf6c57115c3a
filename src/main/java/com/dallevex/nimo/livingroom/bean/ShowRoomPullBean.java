/*
 * Carries a room id together with a GetPullInfoRsp and a Throwable, each set independently through
 * setters. mRoomId and pullInfoRsp have package access, so code in this package can also reach
 * them without the accessors.
 */
package com.dallevex.nimo.livingroom.bean;

import com.dallevex.nimo.entity.jce.GetPullInfoRsp;

public class ShowRoomPullBean {
    long mRoomId;
    GetPullInfoRsp pullInfoRsp;
    private Throwable throwable;

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long roomId) {
        mRoomId = roomId;
    }

    public GetPullInfoRsp getPullInfoRsp() {
        return pullInfoRsp;
    }

    public void setPullInfoRsp(GetPullInfoRsp pullInfoRsp) {
        this.pullInfoRsp = pullInfoRsp;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
