/*
 * Holds a reply with a result code, a room id, a status and an end value, and converts it to and
 * from JCE tagged bytes under tags 0 to 3. All four fields are primitives, so writeTo always emits
 * every tag, and readFrom keeps a field's current value when its tag is missing. Parceling writes
 * the JCE bytes as one byte array, and CREATOR decodes them into a fresh instance.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLuckyPoolRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public long lRoomId = 0;

    public int iStatus = 0;

    public int iEndTs = 0;


    /**
     * Each default of 0 passes through its setter unchanged; the names without this refer to the
     * same fields.
     */
    public GetLuckyPoolRsp() {
        setICode(iCode);
        setLRoomId(lRoomId);
        setIStatus(iStatus);
        setIEndTs(iEndTs);
    }

    /**
     * No range checks are made: any int or long is stored as given.
     */
    public GetLuckyPoolRsp(int iCode, long lRoomId, int iStatus, int iEndTs) {
        setICode(iCode);
        setLRoomId(lRoomId);
        setIStatus(iStatus);
        setIEndTs(iEndTs);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIEndTs() {
        return iEndTs;
    }

    public void setIEndTs(int iEndTs) {
        this.iEndTs = iEndTs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLuckyPoolRsp other = (GetLuckyPoolRsp) o;
        // All four fields must match, and the classes must match exactly, so a subclass is never
        // equal.
        return (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iEndTs, other.iEndTs));
    }

    @Override
    public int hashCode() {
        // JceUtil.hashCode reduces the long room id to an int before it goes into the array with
        // the three int hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iEndTs)});
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iEndTs, "iEndTs");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag order 0 to 3 matches writeTo, and each read falls back to the current field value;
        // bytes holding only tags 0 and 1 leave iStatus and iEndTs at 0 on a fresh instance.
        this.setICode(_is.read(this.iCode, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setIStatus(_is.read(this.iStatus, 2, false));
        this.setIEndTs(_is.read(this.iEndTs, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every tag is written, zeros included.
        _os.write(this.iCode, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.iStatus, 2);
        _os.write(this.iEndTs, 3);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // CloneNotSupportedException is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte byData[] = jos.toByteArray();
        parcel.writeByteArray(byData);
    }

    public static final Creator<GetLuckyPoolRsp> CREATOR = new Creator<GetLuckyPoolRsp>() {

        @Override
        public GetLuckyPoolRsp createFromParcel(Parcel parcel) {
            byte[] byData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byData);
            // readFrom fills a new default instance, so missing tags decode as 0.
            GetLuckyPoolRsp jceStruct = new GetLuckyPoolRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public GetLuckyPoolRsp[] newArray(int i) {
            return new GetLuckyPoolRsp[i];
        }
    };

    public String className() {
        return "Nimo.GetLuckyPoolRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.GetLuckyPoolRsp";
    }

}
