/*
 * Wraps one PKUserBase value for transfer in the tagged JCE binary form and through Android
 * parcels. writeTo places the user at tag 0 only when it is non-null. readFrom reads tag 0 back
 * using a shared template instance that names the struct type to decode. writeToParcel and CREATOR
 * carry those same JCE bytes as a single byte array.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.Nimo.PKUserBase;

public class PKPush extends JceStruct implements Cloneable, Parcelable {

    public PKUserBase user = null;

    /**
     * Passes the declared null default through the setter, so a new instance holds no user.
     */
    public PKPush() {
        setUser(user);
    }

    public PKPush(PKUserBase user) {
        setUser(user);
    }

    /**
     * Returns the JCE type name, which differs from the Java name returned by fullClassName.
     */
    public String className() {
        return "Nimo.PKPush";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKPush";
    }

    public void setUser(PKUserBase user) {
        this.user = user;
    }

    public PKUserBase getUser() {
        return this.user;
    }

    /**
     * A null user produces no bytes at all, so the encoding of an empty push is empty.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != this.user) {
            jceoutputstream.write(this.user, 0);
        }
    }

    // Template instance telling the stream which struct type to decode; created on first read.
    static PKUserBase cache_user;

    /**
     * Tag 0 is optional here. The template instance is created once and then shared by every
     * PKPush that reads.
     */
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_user == null) {
            cache_user = new PKUserBase();
        }
        setUser((PKUserBase) jceinputstream.read(cache_user, 0, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.user, "user");
    }

    /**
     * Requires the exact same runtime class, then compares the single user field through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PKPush other = (PKPush) obj;
        return (JceUtil.equals(this.user, other.user));
    }

    @Override
    public int hashCode() {
        // Hashes the only field that equals compares, keeping the hash consistent with equals.
        int[] __result = new int[]{JceUtil.hashCode(user)};
        return Arrays.hashCode(__result);
    }

    /**
     * Returns null only if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /** -------------------------- for Parcelable ------------------------- */

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the JCE encoding as one byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream baos = new JceOutputStream();
        writeTo(baos);
        byte __res[] = baos.toByteArray();
        out.writeByteArray(__res);
    }

    public static final Creator<PKPush> CREATOR = new Creator<PKPush>() {
        @Override
        public PKPush createFromParcel(Parcel in) {
            // Reverses writeToParcel: reads the byte array, wraps it in a stream and fills a fresh
            // instance through readFrom.
            byte[] __res = in.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(__res);
            PKPush _ret = new PKPush();
            _ret.readFrom(bais);
            return _ret;
        }

        @Override
        public PKPush[] newArray(int size) {
            return new PKPush[size];
        }
    };

    /**
     * ----------------------------end for Parcelable
     * -------------------------------
     */

}
