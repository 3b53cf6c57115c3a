/*
 * Carries lAUid, lBUid and iBlockStatus as a JCE struct under tags 0, 1 and 2. It has no nested
 * structs or strings, so every field is written each time. writeTo and readFrom define the
 * encoding and must keep the same tag order. writeToParcel and CREATOR pass that encoding through
 * the Parcel as a single byte array. equals, hashCode and display span the same three fields.
 */
package com.calnorel.wup.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserBlockNotify extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserBlockNotify> CREATOR = new Creator<UserBlockNotify>() {
        // Undoes writeToParcel by wrapping the Parcel's byte array in a JceInputStream and running
        // readFrom on a new default instance.
        public UserBlockNotify createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            is.warp(p.createByteArray());
            UserBlockNotify r = new UserBlockNotify();
            r.readFrom(is);
            return r;
        }

        public UserBlockNotify[] newArray(int size) {
            return new UserBlockNotify[size];
        }
    };
    public long lAUid = 0;
    public long lBUid = 0;
    public int iBlockStatus = 0;

    public UserBlockNotify(long lAUid, long lBUid, int iBlockStatus) {
        setLAUid(lAUid);
        setLBUid(lBUid);
        setIBlockStatus(iBlockStatus);
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UserBlockNotify";
    }

    public int getIBlockStatus() {
        return this.iBlockStatus;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public long getLBUid() {
        return this.lBUid;
    }

    /**
     * Reads tags 0 to 2 in writeTo's order with required=false, passing each field's current value
     * to the stream.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLAUid(jceInputStream.read(this.lAUid, 0, false));
        setLBUid(jceInputStream.read(this.lBUid, 1, false));
        setIBlockStatus(jceInputStream.read(this.iBlockStatus, 2, false));
    }

    public void setIBlockStatus(int iBlockStatus) {
        this.iBlockStatus = iBlockStatus;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public void setLBUid(long lBUid) {
        this.lBUid = lBUid;
    }

    /**
     * All three fields are primitives, so nothing is skipped here the way null strings are in the
     * other structs. Tags 0, 1 and 2 are written every time.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lAUid, 0);
        jceOutputStream.write(this.lBUid, 1);
        jceOutputStream.write(this.iBlockStatus, 2);
    }

    /**
     * flags is not used. The Parcel holds only the encoded byte array that CREATOR decodes.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    /**
     * Passes the initial values through the setters, so a new instance starts with lAUid, lBUid
     * and iBlockStatus all at 0.
     */
    public UserBlockNotify() {
        setLAUid(this.lAUid);
        setLBUid(this.lBUid);
        setIBlockStatus(this.iBlockStatus);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserBlockNotify t = (UserBlockNotify) o;
        // Returns true only when lAUid, lBUid and iBlockStatus all match and both objects are of
        // exactly the same class.
        if (!JceUtil.equals(this.lAUid, t.lAUid) || !JceUtil.equals(this.lBUid, t.lBUid) || !JceUtil.equals(this.iBlockStatus, t.iBlockStatus)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three per-field hashes with Arrays.hashCode, consistent with the fields
        // that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAUid), JceUtil.hashCode(this.lBUid), JceUtil.hashCode(this.iBlockStatus)});
    }

    public String className() {
        return "Nimo.UserBlockNotify";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lAUid, "lAUid");
        _os.display(this.lBUid, "lBUid");
        _os.display(this.iBlockStatus, "iBlockStatus");
    }
}
