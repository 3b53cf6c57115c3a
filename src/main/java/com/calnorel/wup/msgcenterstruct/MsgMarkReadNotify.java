/*
 * Carries a pair of longs, lId and lLatestMsgId, as a JCE struct under tags 0 and 1. Equality,
 * hashing, display, Parcel transport and cloning are all built on those two fields. The Parcel
 * path stores the writeTo output as one byte array, and CREATOR rebuilds a fresh instance from it
 * through readFrom.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MsgMarkReadNotify extends JceStruct implements Cloneable, Parcelable {
    public long lId;
    public long lLatestMsgId;

    public MsgMarkReadNotify() {
        this.lId = 0;
        this.lLatestMsgId = 0;
        this.setLId(this.lId);
        this.setLLatestMsgId(this.lLatestMsgId);
    }

    /**
     * Both fields are zeroed first and then replaced by the arguments through the setters.
     */
    public MsgMarkReadNotify(long lId, long lLatestMsgId) {
        this.lId = 0;
        this.lLatestMsgId = 0;
        this.setLId(lId);
        this.setLLatestMsgId(lLatestMsgId);
    }

    public String className() {
        return "Nimo.MsgMarkReadNotify";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify";
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public long getLLatestMsgId() {
        return this.lLatestMsgId;
    }

    public void setLLatestMsgId(long lLatestMsgId) {
        this.lLatestMsgId = lLatestMsgId;
    }

    @Override
    public void display(StringBuilder sw, int paramInt) {
        JceDisplayer displayer = new JceDisplayer(sw, paramInt);
        displayer.display(this.lId, "lId");
        displayer.display(this.lLatestMsgId, "lLatestMsgId");
    }

    /**
     * Equal only when both lId and lLatestMsgId match. The lId check runs first, and a mismatch
     * there returns false without comparing the second field.
     */
    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        } else if (paramObject == null) {
            return false;
        } else if (this.getClass() != paramObject.getClass()) {
            return false;
        } else {
            MsgMarkReadNotify notify = (MsgMarkReadNotify) paramObject;
            return !JceUtil.equals(this.lId, notify.lId) ? false : JceUtil.equals(this.lLatestMsgId, notify.lLatestMsgId);
        }
    }

    @Override
    public int hashCode() {
        // Combines both fields in order, giving 31 * (31 + hash(lId)) + hash(lLatestMsgId), so
        // swapping the two values generally changes the hash.
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.lId);
        result = result * 31 + JceUtil.hashCode(this.lLatestMsgId);
        return result;
    }

    /**
     * Tag 0 fills lId and tag 1 fills lLatestMsgId, in the order writeTo writes them; neither tag
     * is required.
     */
    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.setLId(paramJceInputStream.read(this.lId, 0, false));
        this.setLLatestMsgId(paramJceInputStream.read(this.lLatestMsgId, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lId, 0);
        paramJceOutputStream.write(this.lLatestMsgId, 1);
    }

    @Override
    public void writeToParcel(Parcel out, int paramInt) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] jceBuff = os.toByteArray();
        out.writeByteArray(jceBuff);
    }

    public static final Creator<MsgMarkReadNotify> CREATOR = new Creator<MsgMarkReadNotify>() {
        @Override
        public MsgMarkReadNotify[] newArray(int size) {
            return new MsgMarkReadNotify[size];
        }

        // Reads back the byte array written by writeToParcel and decodes it into a new default
        // instance.
        @Override
        public MsgMarkReadNotify createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buff);
            MsgMarkReadNotify retval = new MsgMarkReadNotify();
            retval.readFrom(inputStream);
            return retval;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both fields are primitives, so the shallow copy from Object.clone holds its own values,
     * independent of the original.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException rez) {
            // not reached: the class implements Cloneable
        }

        return o;
    }
}
