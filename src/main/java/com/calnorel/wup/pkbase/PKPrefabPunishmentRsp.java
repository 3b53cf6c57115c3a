/*
 * Carries a response made of an int code and a list of strings, and moves it between objects and
 * the tagged JCE binary form. writeTo sends the code at tag 0 and sends the list at tag 1 only
 * when the list is non-null. readFrom reads both tags back, using a shared template list to tell
 * the stream the element type. Parcel support wraps those same JCE bytes in a single byte array
 * and decodes them back through readFrom.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PKPrefabPunishmentRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    /**
     * Null by default. A null list is not written at all, so a reader sees tag 1 as absent.
     */
    public ArrayList<String> vContents = null;

    /**
     * Runs the declared defaults through the setters, which leaves iCode at 0 and vContents null.
     */
    public PKPrefabPunishmentRsp() {
        setICode(iCode);
        setVContents(vContents);
    }

    public PKPrefabPunishmentRsp(int iCode, ArrayList<String> vContents) {
        setICode(iCode);
        setVContents(vContents);
    }

    public String className() {
        return "Nimo.PKPrefabPunishmentRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKPrefabPunishmentRsp";
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setVContents(ArrayList<String> vContents) {
        this.vContents = vContents;
    }

    public ArrayList<String> getVContents() {
        return this.vContents;
    }

    /**
     * The code is always written, even when it is 0. The list follows at tag 1 only when it is
     * present.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iCode, 0);
        if (null != this.vContents) {
            jceoutputstream.write(this.vContents, 1);
        }
    }

    // Template list telling the stream the element type; created on first read.
    static ArrayList<String> cache_vContents;

    /**
     * If tag 0 is absent, the code keeps its current value. The template list receives its single
     * String element on first use only, because the stream takes the element type from it, and
     * every instance then shares that list.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setICode(jceinputstream.read(this.iCode, 0, false));
        if (cache_vContents == null) {
            cache_vContents = new ArrayList<String>();
            cache_vContents.add("");
        }
        setVContents((ArrayList<String>) jceinputstream.read(cache_vContents, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.iCode, "iCode");
        jcedisplayer.display(this.vContents, "vContents");
    }

    /**
     * Matches only the exact same runtime class, then compares the code and the list through
     * JceUtil.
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
        PKPrefabPunishmentRsp other = (PKPrefabPunishmentRsp) obj;
        return (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.vContents, other.vContents));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 961 + 31*h0 + h1. For example, h0 = 2 and
        // h1 = 5 give 961 + 62 + 5 = 1028.
        int[] __result = new int[]{JceUtil.hashCode(iCode), JceUtil.hashCode(vContents)};
        return Arrays.hashCode(__result);
    }

    /**
     * Delegates to the superclass clone. It yields null only if that call throws
     * CloneNotSupportedException, even though the class implements Cloneable.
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
     * Ignores flags and writes the whole JCE encoding as one byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream baos = new JceOutputStream();
        writeTo(baos);
        byte __res[] = baos.toByteArray();
        out.writeByteArray(__res);
    }

    public static final Creator<PKPrefabPunishmentRsp> CREATOR = new Creator<PKPrefabPunishmentRsp>() {
        @Override
        public PKPrefabPunishmentRsp createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a fresh instance, using the
            // same tags as writeTo.
            byte[] __res = in.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(__res);
            PKPrefabPunishmentRsp _ret = new PKPrefabPunishmentRsp();
            _ret.readFrom(bais);
            return _ret;
        }

        @Override
        public PKPrefabPunishmentRsp[] newArray(int size) {
            return new PKPrefabPunishmentRsp[size];
        }
    };

    /**
     * ----------------------------end for Parcelable
     * -------------------------------
     */

}
