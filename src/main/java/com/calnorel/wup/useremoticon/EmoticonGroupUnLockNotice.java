/*
 * Carries a notice that pairs lUid, iGroupId and lRoomId, and moves it either as a JCE struct or
 * inside an Android Parcel. writeTo and readFrom give each field a fixed tag: 0 for lUid, 1 for
 * iGroupId and 2 for lRoomId. Both Parcel paths reuse that pair, since writeToParcel encodes the
 * struct to a byte array and CREATOR decodes that array into a fresh instance. equals and hashCode
 * cover the same three fields, so a decoded copy compares equal to its source.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EmoticonGroupUnLockNotice extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public int iGroupId = 0;
    public long lRoomId = 0;

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIGroupId() {
        return this.iGroupId;
    }

    public void setIGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * The field initializers already set all three values to 0, so these setter calls leave a new
     * notice at 0, 0, 0.
     */
    public EmoticonGroupUnLockNotice() {

        setLUid(this.lUid);
        setIGroupId(this.iGroupId);
        setLRoomId(this.lRoomId);
    }
    public EmoticonGroupUnLockNotice(long lUid, int iGroupId, long lRoomId) {

        setLUid(lUid);
        setIGroupId(iGroupId);
        setLRoomId(lRoomId);
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals an instance
     * of this class, even when every field matches.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EmoticonGroupUnLockNotice emoticonGroupUnLockNotice = (EmoticonGroupUnLockNotice) o;
        if (JceUtil.equals(this.lUid, emoticonGroupUnLockNotice.lUid) &&
                JceUtil.equals(this.iGroupId, emoticonGroupUnLockNotice.iGroupId) &&
                JceUtil.equals(this.lRoomId, emoticonGroupUnLockNotice.lRoomId)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal notices get equal hashes;
     * Arrays.hashCode mixes the three per-field values in field order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.iGroupId),
                JceUtil.hashCode(this.lRoomId)
        });
    }

    /**
     * Object.clone makes a field-by-field copy. Because the class implements Cloneable, the catch
     * branch that returns null is not reached in practice.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Tags must stay in step with readFrom, and changing or swapping one breaks decoding of bytes
     * written by the other side. All three fields are primitives, so each one is always written,
     * even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iGroupId, 1);
        jceOutputStream.write(this.lRoomId, 2);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iGroupId, "iGroupId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    /**
     * Each read passes the field's current value as the fallback for an optional tag. On a fresh
     * instance, a missing tag 2 therefore leaves lRoomId at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setIGroupId(jceInputStream.read(this.iGroupId, 1, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 2, false));
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.EmoticonGroupUnLockNotice";
    }

    /**
     * Returns the protocol-side struct name, which differs from the Java name that fullClassName
     * returns.
     */
    public String className() {
        return "Nimo.EmoticonGroupUnLockNotice";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument; the parcel holds only the JCE-encoded bytes, written as one byte
     * array that createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<EmoticonGroupUnLockNotice> CREATOR =
            new Parcelable.Creator<EmoticonGroupUnLockNotice>() {
        // Reverses writeToParcel: it reads the byte array, wraps it with warp, and fills a
        // default-constructed instance, so any tag the bytes lack keeps its default.
        public EmoticonGroupUnLockNotice createFromParcel(Parcel parcel) {
            byte[] readBuff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(readBuff);
            EmoticonGroupUnLockNotice jce = new EmoticonGroupUnLockNotice();
            jce.readFrom(jis);
            return jce;
        }
        public EmoticonGroupUnLockNotice[] newArray(int size) {
            return new EmoticonGroupUnLockNotice[size];
        }
    };
}
