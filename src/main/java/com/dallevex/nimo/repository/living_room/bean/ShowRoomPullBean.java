/*
 * Pairs a room id with a room info reply and a Throwable, so one object can report a result or an
 * error for that room. Nothing here stops both from being set at once.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;

public class ShowRoomPullBean {

    long mRoomId;

    private GetLiveRoomInfoRsp pullInfoRsp;

    private Throwable throwable;

    public GetLiveRoomInfoRsp getPullInfoRsp() {
        return pullInfoRsp;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setPullInfoRsp(GetLiveRoomInfoRsp pullInfoRsp) {
        this.pullInfoRsp = pullInfoRsp;
    }

    public void setRoomId(long roomId) {
        mRoomId = roomId;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
