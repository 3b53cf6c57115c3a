/*
 * Builds the request for entrance settings: a UserId struct at tag 0 and an integer entrance type
 * at tag 1, in the JCE tagged binary format. writeTo leaves tag 0 out while tUserId is null, which
 * is its default, so a request made with the no-argument constructor carries only the type until a
 * UserId is set. readFrom decodes the nested UserId through a static template instance. The
 * Parcelable methods reuse the same encoding, stored as one byte array in the parcel.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetEntranceSettingReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null until set; writeTo skips tag 0 while it stays null.
     */
    public UserId tUserId = null;
    /**
     * Always encoded, even when it is 0.
     */
    public int iEntranceType = 0;

    public GetEntranceSettingReq() {
        setTUserId(this.tUserId);
        setIEntranceType(this.iEntranceType);
    }

    public GetEntranceSettingReq(UserId tUserId, int iEntranceType) {
        setTUserId(tUserId);
        setIEntranceType(iEntranceType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetEntranceSettingReq> CREATOR = new Parcelable.Creator<GetEntranceSettingReq>() {

        @Override
        public GetEntranceSettingReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetEntranceSettingReq getEntranceSettingReq = new GetEntranceSettingReq();
            getEntranceSettingReq.readFrom(jceInputStream);
            return getEntranceSettingReq;
        }

        @Override
        public GetEntranceSettingReq[] newArray(int i) {
            return new GetEntranceSettingReq[i];
        }

    };

    public String className() {
        return "Nimo.GetEntranceSettingReq";
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GetEntranceSettingReq getEntranceSettingReq = (GetEntranceSettingReq) object;
        // Both fields must match through JceUtil, and the getClass check above keeps subclasses
        // unequal.
        return (JceUtil.equals(this.tUserId, getEntranceSettingReq.tUserId)) && (JceUtil.equals(this.iEntranceType, getEntranceSettingReq.iEntranceType));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, as 31*(31+h0)+h1 by Arrays.hashCode.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iEntranceType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template UserId is made once and shared in a static field; it tells the stream what
        // struct type to decode at tag 0.
        if (GetEntranceSettingReq.cache_tUserId == null) {
            GetEntranceSettingReq.cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(GetEntranceSettingReq.cache_tUserId, 0, false));
        // The current iEntranceType is passed as the default for a missing tag 1.
        setIEntranceType(jceInputStream.read(this.iEntranceType, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iEntranceType, 1);
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public int getIEntranceType() {
        return iEntranceType;
    }

    public void setIEntranceType(int iEntranceType) {
        this.iEntranceType = iEntranceType;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.GetEntranceSettingReq";
    }

    public void display(StringBuilder stringBuilder, int i) {
        // Appends both fields with their labels, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.iEntranceType, "iEntranceType");
    }

    static UserId cache_tUserId;

}
