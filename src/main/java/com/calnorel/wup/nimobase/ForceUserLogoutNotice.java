/*
 * Holds a forced-logout notice: a user id at tag 0 and an int logout type at tag 1, encoded as a
 * Jce struct. writeTo and readFrom share that two-tag layout, and writeToParcel and CREATOR wrap
 * it as one Parcel byte array. equals and hashCode both depend on exactly these two fields.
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

// struct
/**
 * 用户强制登出通知
 */
public class ForceUserLogoutNotice extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Both fields default to 0, and these values survive decoding when their tag is missing.
     */
    public ForceUserLogoutNotice() {
        this.lUid = 0L;
        setLUid(this.lUid);
        this.iLogoutType = 0;
        setILogoutType(this.iLogoutType);
    }

    /**
     * Each default is immediately overwritten by the matching argument.
     */
    public ForceUserLogoutNotice(long lUid, int iLogoutType) {
        this.lUid = 0L;
        setLUid(lUid);
        this.iLogoutType = 0;
        setILogoutType(iLogoutType);
    }

    public long lUid;

    /**
     * getter/setter methods
     */
    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Wire tag 1, written with the int overload.
     */
    public int iLogoutType;

    /**
     * getter/setter methods
     */
    public int getILogoutType() {
        return iLogoutType;
    }

    public void setILogoutType(int iLogoutType) {
        this.iLogoutType = iLogoutType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Jce-encodes both fields and stores them as a single parcel byte array.
        JceOutputStream bs = new JceOutputStream();
        this.writeTo(bs);
        byte[] buf = bs.toByteArray();
        out.writeByteArray( buf );
    }

    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<ForceUserLogoutNotice> CREATOR = new Parcelable.Creator() {
        @Override
        public ForceUserLogoutNotice createFromParcel(Parcel x) {
            // Recovers the byte array and decodes it into a new default instance, so missing tags
            // leave 0.
            byte[] in = x.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(in);
            ForceUserLogoutNotice notice = new ForceUserLogoutNotice();
            notice.readFrom(bs);
            return notice;
        }

        @Override
        public ForceUserLogoutNotice[] newArray(int x) {
            // Array factory required by Parcelable.Creator. Its slots start out null.
            return new ForceUserLogoutNotice[x];
        }
    };

    /**
     * Write the current object to the outputstream
     *
     * @param _os
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Neither field can be null, so both tags are always written. For example, lUid=5 and
        // iLogoutType=2 produce tag 0 holding 5, then tag 1 holding 2.
        _os.write(this.lUid, 0);
        _os.write(this.iLogoutType, 1);
    }

    /**
     * Read from the inputstream
     *
     * @param _is
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the fallback, with required=false, so an absent
        // tag keeps that value.
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setILogoutType(_is.read(this.iLogoutType, 1, false));
    }

    /**
     * For toString method
     *
     * @param sb  java.lang.StringBuilder
     * @param lvl int
     */
    @Override
    public void display(StringBuilder sb, int lvl) {
        JceDisplayer _ds = new JceDisplayer(sb, lvl);
        _ds.display(this.getLUid(), "lUid");
        _ds.display(this.getILogoutType(), "iLogoutType");
    }

    /**
     * for compare of equality
     *
     * @param o java.lang.Object
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // The getClass check keeps subclass instances from comparing equal.
        if (null == o || getClass() != o.getClass())
            return false;

        ForceUserLogoutNotice t = (ForceUserLogoutNotice) o;
        return (JceUtil.equals(this.getLUid(), t.getLUid())
                && JceUtil.equals(this.getILogoutType(), t.getILogoutType()));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns super.clone()'s result, or null if CloneNotSupportedException is thrown and
            // swallowed.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * for return the hashcode of current class's objects
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // The two field hashes are combined with Arrays.hashCode, giving
        // 31*(31+h(lUid))+h(iLogoutType).
        int[] values = {
                JceUtil.hashCode(this.getLUid()),
                JceUtil.hashCode(this.getILogoutType()),
        };
        return Arrays.hashCode(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // Jce-side struct name. fullClassName returns the Java name.
        return "Nimo.ForceUserLogoutNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ForceUserLogoutNotice";
    }
}
