/*
 * Holds five numeric fields, four longs and an int, and maps them to JCE tags 0 to 4 in one fixed
 * order shared by the constructor, display, equals, hashCode, readFrom and writeTo. Since every
 * field is a primitive, writeTo emits all five tags on each call, and readFrom keeps the current
 * value for any tag the input lacks. The parcel path carries that JCE encoding as a single byte
 * array. LiveBeginNotice and LiveEndNotice embed it, and it needs no static decode templates.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
        // Decodes the byte array that writeToParcel produced, using a new input stream and
        // readFrom on a fresh instance.
        public LiveInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveInfo liveInfo = new LiveInfo();
            liveInfo.readFrom(jceInputStream);
            return liveInfo;
        }

        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };
    public int iLiveType = 0;
    public long lEntranceFee = 0;
    public long lLiveId = 0;
    public long lRoomId = 0;
    public long lUid = 0;

    /**
     * Runs every field through its setter with its zero initializer, so the default instance is
     * all zeros.
     */
    public LiveInfo() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setLLiveId(this.lLiveId);
        setILiveType(this.iLiveType);
        setLEntranceFee(this.lEntranceFee);
    }

    /**
     * Arguments follow tag order, not field declaration order: roomId is tag 0, uid tag 1, liveId
     * tag 2, liveType tag 3 and entranceFee tag 4.
     */
    public LiveInfo(long roomId, long uid, long liveId, int liveType, long entranceFee) {
        setLRoomId(roomId);
        setLUid(uid);
        setLLiveId(liveId);
        setILiveType(liveType);
        setLEntranceFee(entranceFee);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.LiveInfo";
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.iLiveType, "iLiveType");
        jceDisplayer.display(this.lEntranceFee, "lEntranceFee");
    }

    /**
     * Compares all five fields through JceUtil; since they are primitives, this is a comparison by
     * value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveInfo liveInfo = (LiveInfo) obj;
        if (JceUtil.equals(this.lRoomId, liveInfo.lRoomId) && JceUtil.equals(this.lUid, liveInfo.lUid) && JceUtil.equals(this.lLiveId, liveInfo.lLiveId) && JceUtil.equals(this.iLiveType, liveInfo.iLiveType) && JceUtil.equals(this.lEntranceFee, liveInfo.lEntranceFee)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LiveInfo";
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public long getLEntranceFee() {
        return this.lEntranceFee;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    /**
     * Hashes the five fields in tag order into one array, consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iLiveType), JceUtil.hashCode(this.lEntranceFee)});
    }

    /**
     * Each read passes the field's current value as the default and marks the tag optional, so a
     * fresh instance keeps zero for any missing tag. For example, input with only tags 0 and 1
     * yields 0 for lLiveId, iLiveType and lEntranceFee.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setLLiveId(jceInputStream.read(this.lLiveId, 2, false));
        setILiveType(jceInputStream.read(this.iLiveType, 3, false));
        setLEntranceFee(jceInputStream.read(this.lEntranceFee, 4, false));
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public void setLEntranceFee(long lEntranceFee) {
        this.lEntranceFee = lEntranceFee;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * No null checks are needed because every field is a primitive; any tag changed here must also
     * change in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lLiveId, 2);
        jceOutputStream.write(this.iLiveType, 3);
        jceOutputStream.write(this.lEntranceFee, 4);
    }

    /**
     * flags is unused; the whole struct goes into the parcel as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
