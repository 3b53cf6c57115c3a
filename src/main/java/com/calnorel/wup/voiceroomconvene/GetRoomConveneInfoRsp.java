/*
 * Holds a response with five tagged fields: code, error message, status, a map from Integer to
 * Long, and a long owner uid. writeTo emits tags 0 to 4 in order, and readFrom reads the same tags
 * back. The Parcelable methods carry the encoded bytes inside a Parcel. The map prototype used for
 * decoding is static and shared by every instance. A null message or a null map is left out of the
 * output, so these tags may be absent when decoded.
 */
package com.calnorel.wup.voiceroomconvene;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 响应 拉取召集玩法信息请求的出参
 *
 */
public class GetRoomConveneInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRoomConveneInfoRsp> CREATOR = new Creator<GetRoomConveneInfoRsp>() {
        // Decodes the one byte array from writeToParcel through readFrom into a new instance.
        public GetRoomConveneInfoRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetRoomConveneInfoRsp getRoomConveneInfoRsp = new GetRoomConveneInfoRsp();
            getRoomConveneInfoRsp.readFrom(jceInputStream);
            return getRoomConveneInfoRsp;
        }

        public GetRoomConveneInfoRsp[] newArray(int i) {
            return new GetRoomConveneInfoRsp[i];
        }
    };
    /**
     * Sample map handed to the stream's read so it knows the key and value types at tag 3; the
     * first readFrom creates it, and every later decode reuses it.
     */
    static Map<Integer, Long> cache_mRelationCount;
    public int iCode;
    public int iStatus;
    public long lOwnerUid;
    public Map<Integer, Long> mRelationCount;
    public String sErrMsg;

    /**
     * A fresh response starts with code 0, an empty error message, status 0, a null map and owner
     * uid 0.
     */
    public GetRoomConveneInfoRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        this.iStatus = 0;
        this.mRelationCount = null;
        this.lOwnerUid = 0;
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setIStatus(this.iStatus);
        setMRelationCount(this.mRelationCount);
        setLOwnerUid(this.lOwnerUid);
    }

    public GetRoomConveneInfoRsp(int code, String errMsg, int status, Map<Integer, Long> relationCount, long ownerUid) {
        this.iCode = 0;
        this.sErrMsg = "";
        this.iStatus = 0;
        this.mRelationCount = null;
        this.lOwnerUid = 0;
        setICode(code);
        setSErrMsg(errMsg);
        setIStatus(status);
        setMRelationCount(relationCount);
        setLOwnerUid(ownerUid);
    }

    public Object clone() {
        try {
            // Object.clone copies shallowly, so the copy and the original share one map, and a put
            // on either is seen by both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomConveneInfoRsp";
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.mRelationCount, "mRelationCount");
        jceDisplayer.display(this.lOwnerUid, "lOwnerUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRoomConveneInfoRsp getRoomConveneInfoRsp = (GetRoomConveneInfoRsp) obj;
        // All five fields must match; JceUtil.equals compares the map and the string as objects,
        // so a null map equals only another null map.
        if (JceUtil.equals(this.iCode, getRoomConveneInfoRsp.iCode) && JceUtil.equals(this.sErrMsg, getRoomConveneInfoRsp.sErrMsg) && JceUtil.equals(this.iStatus, getRoomConveneInfoRsp.iStatus) && JceUtil.equals(this.mRelationCount, getRoomConveneInfoRsp.mRelationCount) && JceUtil.equals(this.lOwnerUid, getRoomConveneInfoRsp.lOwnerUid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public Map<Integer, Long> getMRelationCount() {
        return this.mRelationCount;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        // Five field hashes fold left to right as h = 31*h + x, starting from 1; for hashes
        // 1,0,0,0,0 the result is 31^5 + 31^4 = 29552672.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.mRelationCount), JceUtil.hashCode(this.lOwnerUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        // readString takes no default argument, so the field gets whatever the stream returns for
        // tag 1.
        setSErrMsg(jceInputStream.readString(1, false));
        setIStatus(jceInputStream.read(this.iStatus, 2, false));
        if (cache_mRelationCount == null) {
            // The single entry 0 → 0L gives the reader a sample Integer key and Long value; a
            // reader that has no entry has no element types to go by.
            cache_mRelationCount = new HashMap<>();
            cache_mRelationCount.put(0, 0L);
        }
        // The map gets whatever the stream decodes at tag 3; the shared sample is only a type
        // hint.
        setMRelationCount((Map) jceInputStream.read(cache_mRelationCount, 3, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 4, false));
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public void setIStatus(int status) {
        this.iStatus = status;
    }

    public void setLOwnerUid(long ownerUid) {
        this.lOwnerUid = ownerUid;
    }

    public void setMRelationCount(Map<Integer, Long> relationCount) {
        this.mRelationCount = relationCount;
    }

    public void setSErrMsg(String errMsg) {
        this.sErrMsg = errMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sErrMsg;
        // A null sErrMsg skips tag 1, so a decoder must treat tag 1 as optional, as readFrom does.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iStatus, 2);
        Map<Integer, Long> map = this.mRelationCount;
        // A null map skips tag 3, but an empty map is still written at tag 3 as a map with no
        // entries.
        if (map != null) {
            jceOutputStream.write(map, 3);
        }
        // lOwnerUid at tag 4 is always written, even when it is 0.
        jceOutputStream.write(this.lOwnerUid, 4);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
