/*
 * Describes a user through a numeric id, several strings (name, image URL, country and two
 * avatar-box URLs), integer codes, and a long stored as sStreamKey. It converts these to and from
 * eleven JCE tags numbered 0 to 10. writeTo and readFrom walk the fields in the same tag order,
 * and the Android Parcelable path wraps exactly that encoding in one byte array. Unlike the result
 * structs, equals and hashCode are built from every field, so instances can serve as set members
 * or map keys as long as their fields are not changed afterwards.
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

public class McUser extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the one byte array written by writeToParcel and passing it
     * to readFrom. Any change to the parcel layout must change both sides together.
     */
    public static final Creator<McUser> CREATOR = new Creator<McUser>() {
        public McUser createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            McUser mcUser = new McUser();
            mcUser.readFrom(jceInputStream);
            return mcUser;
        }

        public McUser[] newArray(int size) {
            return new McUser[size];
        }
    };
    /**
     * These field initialisers supply the defaults that the no-argument constructor keeps: zero
     * for numbers and empty strings for text.
     */
    public long lUid = 0;
    public String sAvatarBoxUrl = "";
    public String sCountry = "";
    public String sDynamicAvatarBoxUrl = "";
    public String sImageUrl = "";
    public String sName = "";
    /**
     * Held as a long and written and read as the numeric tag 4, just like lUid.
     */
    public long sStreamKey = 0;
    public int iIndex = 0;
    public int iSex = 0;
    public int iType = 0;
    public int iRoyalLevel = 0;

    public McUser() {
        setLUid(this.lUid);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setIIndex(this.iIndex);
        setSStreamKey(this.sStreamKey);
        setISex(this.iSex);
        setIType(this.iType);
        setSCountry(this.sCountry);
        setSAvatarBoxUrl(this.sAvatarBoxUrl);
        setIRoyalLevel(this.iRoyalLevel);
        setSDynamicAvatarBoxUrl(this.sDynamicAvatarBoxUrl);
    }

    /**
     * Stores every argument through its setter with no checks, so null strings are kept as given
     * and later omitted by writeTo.
     */
    public McUser(long uid, String name, String imageUrl, int index, long streamKey, int sex, int type, String country, String avatarBoxUrl, int royalLevel, String dynamicAvatarBoxUrl) {
        setLUid(uid);
        setSName(name);
        setSImageUrl(imageUrl);
        setIIndex(index);
        setSStreamKey(streamKey);
        setISex(sex);
        setIType(type);
        setSCountry(country);
        setSAvatarBoxUrl(avatarBoxUrl);
        setIRoyalLevel(royalLevel);
        setSDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
    }

    public String className() {
        return "Nimo.McUser";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.iIndex, "iIndex");
        jceDisplayer.display(this.sStreamKey, "sStreamKey");
        jceDisplayer.display(this.iSex, "iSex");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sCountry, "sCountry");
        jceDisplayer.display(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        jceDisplayer.display(this.iRoyalLevel, "iRoyalLevel");
        jceDisplayer.display(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a plain McUser, even when
        // every field is identical.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        McUser mcUser = (McUser) obj;
        return JceUtil.equals(this.lUid, mcUser.lUid) && JceUtil.equals(this.sName, mcUser.sName) && JceUtil.equals(this.sImageUrl, mcUser.sImageUrl) && JceUtil.equals(this.iIndex, mcUser.iIndex) && JceUtil.equals(this.sStreamKey, mcUser.sStreamKey) && JceUtil.equals(this.iSex, mcUser.iSex) && JceUtil.equals(this.iType, mcUser.iType) && JceUtil.equals(this.sCountry, mcUser.sCountry) && JceUtil.equals(this.sAvatarBoxUrl, mcUser.sAvatarBoxUrl) && JceUtil.equals(this.iRoyalLevel, mcUser.iRoyalLevel) && JceUtil.equals(this.sDynamicAvatarBoxUrl, mcUser.sDynamicAvatarBoxUrl);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.McUser";
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public int getIRoyalLevel() {
        return this.iRoyalLevel;
    }

    public int getISex() {
        return this.iSex;
    }

    public int getIType() {
        return this.iType;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSAvatarBoxUrl() {
        return this.sAvatarBoxUrl;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public String getSDynamicAvatarBoxUrl() {
        return this.sDynamicAvatarBoxUrl;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public String getSName() {
        return this.sName;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    /**
     * Combines the eleven field hashes, in the same order equals compares them, with
     * Arrays.hashCode, which starts at 1 and computes 31 * result + h for each. With an lUid hash
     * of 7 and every other hash 0, the result is 38 * 31^10, wrapped to int.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.sStreamKey), JceUtil.hashCode(this.iSex), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sCountry), JceUtil.hashCode(this.sAvatarBoxUrl), JceUtil.hashCode(this.iRoyalLevel), JceUtil.hashCode(this.sDynamicAvatarBoxUrl)});
    }

    /**
     * Reads tags 0 to 10 as optional. Numeric reads keep the current field value when a tag is
     * missing, so bytes that end at tag 7 leave iIndex, iRoyalLevel and the other numbers from
     * earlier reads unchanged wherever their tags are absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setSName(jceInputStream.readString(1, false));
        setSImageUrl(jceInputStream.readString(2, false));
        setIIndex(jceInputStream.read(this.iIndex, 3, false));
        setSStreamKey(jceInputStream.read(this.sStreamKey, 4, false));
        setISex(jceInputStream.read(this.iSex, 5, false));
        setIType(jceInputStream.read(this.iType, 6, false));
        setSCountry(jceInputStream.readString(7, false));
        setSAvatarBoxUrl(jceInputStream.readString(8, false));
        setIRoyalLevel(jceInputStream.read(this.iRoyalLevel, 9, false));
        setSDynamicAvatarBoxUrl(jceInputStream.readString(10, false));
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    /**
     * Every numeric field is always written. Each of the five strings is skipped when null, which
     * leaves that tag absent for readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        String imageUrl = this.sImageUrl;
        if (imageUrl != null) {
            jceOutputStream.write(imageUrl, 2);
        }
        jceOutputStream.write(this.iIndex, 3);
        jceOutputStream.write(this.sStreamKey, 4);
        jceOutputStream.write(this.iSex, 5);
        jceOutputStream.write(this.iType, 6);
        String country = this.sCountry;
        if (country != null) {
            jceOutputStream.write(country, 7);
        }
        String avatarBoxUrl = this.sAvatarBoxUrl;
        if (avatarBoxUrl != null) {
            jceOutputStream.write(avatarBoxUrl, 8);
        }
        jceOutputStream.write(this.iRoyalLevel, 9);
        String dynamicAvatarBoxUrl = this.sDynamicAvatarBoxUrl;
        if (dynamicAvatarBoxUrl != null) {
            jceOutputStream.write(dynamicAvatarBoxUrl, 10);
        }
    }

    /**
     * flags is ignored. The struct is JCE-encoded in full and stored as one byte array, which
     * CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
