/*
 * Holds a request made of a UserId and two ints, and converts it to and from the tagged JCE binary
 * form. writeTo emits tags 0 to 2 and readFrom reads those same tags back, so the two methods must
 * change together. Parcelable support reuses that path: writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR rebuilds an instance from that array through readFrom.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class PKPrefabPunishmentReq extends JceStruct implements Cloneable, Parcelable {

    public UserId user = null;

    public int iID = 0;

    public int iLangID = 0;

    /**
     * Runs each declared default through its setter, so a new instance has a null user and both
     * ints at 0.
     */
    public PKPrefabPunishmentReq() {
        setUser(user);
        setIID(iID);
        setILangID(iLangID);
    }

    public PKPrefabPunishmentReq(UserId user, int iID, int iLangID) {
        setUser(user);
        setIID(iID);
        setILangID(iLangID);
    }

    /**
     * Returns the JCE type name, which is separate from the Java name returned by fullClassName.
     */
    public String className() {
        return "Nimo.PKPrefabPunishmentReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKPrefabPunishmentReq";
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    public int getIID() {
        return this.iID;
    }

    public void setILangID(int iLangID) {
        this.iLangID = iLangID;
    }

    public int getILangID() {
        return this.iLangID;
    }

    /**
     * The tag numbers are the wire contract with readFrom. A null user is left out entirely, while
     * both ints are always written, even when they are 0.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != this.user) {
            jceoutputstream.write(this.user, 0);
        }
        jceoutputstream.write(this.iID, 1);
        jceoutputstream.write(this.iLangID, 2);
    }

    // Template instance telling the stream which struct type to decode; created on first read.
    static UserId cache_user;

    /**
     * None of the three tags is required. Each int read passes the current field value as its
     * fallback, so a tag missing from the stream leaves that field unchanged.
     */
    public void readFrom(JceInputStream jceinputstream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceinputstream.read(cache_user, 0, false));
        setIID(jceinputstream.read(this.iID, 1, false));
        setILangID(jceinputstream.read(this.iLangID, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.user, "user");
        jcedisplayer.display(this.iID, "iID");
        jcedisplayer.display(this.iLangID, "iLangID");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals this one. All
     * three fields are then compared through JceUtil.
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
        PKPrefabPunishmentReq other = (PKPrefabPunishmentReq) obj;
        return (JceUtil.equals(this.user, other.user) && JceUtil.equals(this.iID, other.iID)
                && JceUtil.equals(this.iLangID, other.iLangID));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always produce equal
        // hashes.
        int[] __result = new int[]{JceUtil.hashCode(user), JceUtil.hashCode(iID), JceUtil.hashCode(iLangID)};
        return Arrays.hashCode(__result);
    }

    /**
     * The class implements Cloneable, so the null return is reached only if the superclass clone
     * throws CloneNotSupportedException.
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
     * Ignores flags. The parcel receives a single byte array that holds the full JCE encoding from
     * writeTo.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream baos = new JceOutputStream();
        writeTo(baos);
        byte __res[] = baos.toByteArray();
        out.writeByteArray(__res);
    }

    public static final Creator<PKPrefabPunishmentReq> CREATOR = new Creator<PKPrefabPunishmentReq>() {
        @Override
        public PKPrefabPunishmentReq createFromParcel(Parcel in) {
            // Reads the one byte array that writeToParcel wrote, then decodes it with the same
            // tags as writeTo.
            byte[] __res = in.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(__res);
            PKPrefabPunishmentReq _ret = new PKPrefabPunishmentReq();
            _ret.readFrom(bais);
            return _ret;
        }

        @Override
        public PKPrefabPunishmentReq[] newArray(int size) {
            return new PKPrefabPunishmentReq[size];
        }
    };

    /**
     * ----------------------------end for Parcelable
     * -------------------------------
     */

}
