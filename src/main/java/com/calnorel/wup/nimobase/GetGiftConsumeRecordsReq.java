/*
 * Request struct with a UserId and four numeric fields, serialised in the JCE tagged format: tUser
 * at tag 0, lLiveId at tag 1, iCursor at tag 2, iCount at tag 3 and lRoomId at tag 4. Unlike the
 * parcel-capable structs here, it only implements Cloneable, so it moves solely through writeTo
 * and readFrom. writeTo omits tUser when it is null and always writes the four numbers. readFrom
 * treats every tag as optional and keeps a field's current value when its tag is absent.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGiftConsumeRecordsReq extends JceStruct implements Cloneable {
    /**
     * Shared type template for decoding tag 0, created on the first readFrom.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lLiveId = 0;
    public int iCursor = 0;
    public int iCount = 0;
    public long lRoomId = 0;

    /**
     * Re-applies the field defaults through the setters: tUser null, and every number 0.
     */
    public GetGiftConsumeRecordsReq() {
        this.setTUser(null);
        this.setLLiveId(this.lLiveId);
        this.setICursor(this.iCursor);
        this.setICount(this.iCount);
        this.setLRoomId(this.lRoomId);
    }

    public String className() {
        return "Nimo.GetGiftConsumeRecordsReq";
    }

    /**
     * Shallow copy: the clone and the original share the same UserId object. Null is returned if
     * cloning throws.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lLiveId, "lLiveId");
        displayer.display(this.iCursor, "iCursor");
        displayer.display(this.iCount, "iCount");
        displayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            GetGiftConsumeRecordsReq req = (GetGiftConsumeRecordsReq) other;
            return JceUtil.equals(this.tUser, req.tUser) && JceUtil.equals(this.lLiveId, req.lLiveId) && JceUtil.equals(this.iCursor, req.iCursor) && JceUtil.equals(this.iCount, req.iCount) && JceUtil.equals(this.lRoomId, req.lRoomId);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetGiftConsumeRecordsReq";
    }

    public int getICount() {
        return this.iCount;
    }

    public int getICursor() {
        return this.iCursor;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Hashes all five fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iCursor),
                JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.lRoomId)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }

        // On a reused object an absent numeric tag leaves the old value. For example, an object
        // holding iCount 20 keeps 20 if the stream lacks tag 3.
        this.setTUser((UserId) stream.read(cache_tUser, 0, false));
        this.setLLiveId(stream.read(this.lLiveId, 1, false));
        this.setICursor(stream.read(this.iCursor, 2, false));
        this.setICount(stream.read(this.iCount, 3, false));
        this.setLRoomId(stream.read(this.lRoomId, 4, false));
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public void setICursor(int iCursor) {
        this.iCursor = iCursor;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tUser writes no tag 0. The reader then sees no tag 0 for tUser.
        if (null != this.tUser) {
            stream.write(this.tUser, 0);
        }

        stream.write(this.lLiveId, 1);
        stream.write(this.iCursor, 2);
        stream.write(this.iCount, 3);
        stream.write(this.lRoomId, 4);
    }

    /**
     * Each argument is stored unchanged through its setter.
     */
    public GetGiftConsumeRecordsReq(UserId tUser, long lLiveId, int iCursor, int iCount, long lRoomId) {
        this.setTUser(tUser);
        this.setLLiveId(lLiveId);
        this.setICursor(iCursor);
        this.setICount(iCount);
        this.setLRoomId(lRoomId);
    }
}
