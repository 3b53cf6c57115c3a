/*
 * Holds a room id and a props id as a Jce struct, encoded under tags 0 and 1. It supports the
 * Parcel, equality, hashing and display operations. writeToParcel and CREATOR both go through
 * writeTo and readFrom, so the Parcel carries only the Jce bytes.
 */
package com.calnorel.wup.fortunegiftstruct;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetSuperFortunePoolReq extends JceStruct implements Cloneable, android.os.Parcelable {
    public long lRoomId = 0;
    public int iPropsId = 0;

    /**
     * Runs the zero initializer values through the setters, so a new request starts with both ids
     * at zero.
     */
    public GetSuperFortunePoolReq() {
        setLRoomId(lRoomId);
        setIPropsId(iPropsId);
    }

    public GetSuperFortunePoolReq(long lRoomId, int iPropsId) {
        setLRoomId(lRoomId);
        setIPropsId(iPropsId);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        // The full encoding is written as one byte array, which createFromParcel reads back with a
        // single createByteArray call.
        parcel.writeByteArray(out.toByteArray());
    }

    public static final android.os.Parcelable.Creator<GetSuperFortunePoolReq> CREATOR = new android.os.Parcelable.Creator<GetSuperFortunePoolReq>() {
        @Override
        public GetSuperFortunePoolReq createFromParcel(android.os.Parcel parcel) {
            // Fields missing from the bytes stay zero, because readFrom passes each field's
            // current value as its fallback and the new instance starts at zero.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            GetSuperFortunePoolReq zero = new GetSuperFortunePoolReq();
            zero.readFrom(in);
            return zero;
        }

        @Override
        public GetSuperFortunePoolReq[] newArray(int size) {
            return new GetSuperFortunePoolReq[size];
        }
    };

    public String className() {
        return "Nimo.GetSuperFortunePoolReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.lRoomId, "lRoomId");
        display.display(this.iPropsId, "iPropsId");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof keeps a subclass from equalling this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        GetSuperFortunePoolReq that = (GetSuperFortunePoolReq) o;

        // Both ids must match for two requests to be equal, and hashCode uses the same two fields.
        return JceUtil.equals(this.lRoomId, that.lRoomId) &&
                JceUtil.equals(this.iPropsId, that.iPropsId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b. For example, a = 1
        // and b = 2 yields 31 * 32 + 2 = 994.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.iPropsId)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolReq";
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIPropsId() {
        return iPropsId;
    }

    public void setIPropsId(int iPropsId) {
        this.iPropsId = iPropsId;
    }


    @Override
    public void writeTo(JceOutputStream out) {
        // Both fields are primitives and are always written, even at zero. Tags 0 and 1 must stay
        // in step with readFrom.
        out.write(this.lRoomId, 0);
        out.write(this.iPropsId, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each read passes the current value as the fallback, so an absent tag leaves that id
        // unchanged.
        this.setLRoomId(in.read(this.lRoomId, 0, false));
        this.setIPropsId(in.read(this.iPropsId, 1, false));
    }

}
