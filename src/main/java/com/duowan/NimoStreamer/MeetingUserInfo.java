/*
 * Holds one user's profile values (nickname and avatar strings, sex, levels, a long id and a club
 * member type) as a JceStruct that can go through Jce streams and Android Parcels. writeTo and
 * readFrom pair each field with a fixed number from 0 to 8. writeToParcel and CREATOR wrap those
 * same two methods around one byte array, so the Parcel carries the Jce layout. equals and
 * hashCode cover all nine fields, while the constructors, setters and display cover only the first
 * six.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingUserInfo extends JceStruct implements Parcelable, Cloneable {
    public String sNickname = "";
    public String sAvatar = "";
    public String sAvatarBox = "";
    public int iSex = 0;
    public int iRoyalLevel = 0;
    public long lUID = 0;
    /**
     * sDynamicAvatarBox, iUserLevel and iClubMemberType have no getters, setters or constructor
     * parameters, so other code must assign these fields directly, and readFrom does the same.
     */
    public String sDynamicAvatarBox = "";
    public int iUserLevel = 0;
    public int iClubMemberType = 0;

    /**
     * Passes the six settable fields' initializer values back through their setters, so a new
     * instance starts with empty strings and zeros.
     */
    public MeetingUserInfo() {
        setSNickname(sNickname);
        setSAvatar(sAvatar);
        setSAvatarBox(sAvatarBox);
        setISex(iSex);
        setIRoyalLevel(iRoyalLevel);
        setLUID(lUID);
    }

    /**
     * Takes only the first six fields, and the other three stay at "" and 0. Null strings are
     * accepted here and are then skipped by writeTo.
     */
    public MeetingUserInfo(String sNickname, String sAvatar, String sAvatarBox, int iSex, int iRoyalLevel, long lUID) {
        setSNickname(sNickname);
        setSAvatar(sAvatar);
        setSAvatarBox(sAvatarBox);
        setISex(iSex);
        setIRoyalLevel(iRoyalLevel);
        setLUID(lUID);
    }

    public String getSNickname() {
        return sNickname;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSAvatarBox() {
        return sAvatarBox;
    }

    public void setSAvatarBox(String sAvatarBox) {
        this.sAvatarBox = sAvatarBox;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public int getIRoyalLevel() {
        return iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public long getLUID() {
        return lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MeetingUserInfo other = (MeetingUserInfo) o;
        // True only when all nine paired checks pass, and the chain stops at the first false; the
        // getClass test above keeps subclass instances unequal.
        return (JceUtil.a(sNickname, other.sNickname)
                && JceUtil.a(sAvatar, other.sAvatar)
                && JceUtil.a(sAvatarBox, other.sAvatarBox)
                && JceUtil.a(iSex, other.iSex)
                && JceUtil.a(iRoyalLevel, other.iRoyalLevel)
                && JceUtil.a(lUID, other.lUID)
                && JceUtil.a(sDynamicAvatarBox, other.sDynamicAvatarBox)
                && JceUtil.a(iUserLevel, other.iUserLevel)
                && JceUtil.a(iClubMemberType, other.iClubMemberType));
    }

    @Override
    public int hashCode() {
        // This hashes the same nine fields that equals compares, so change the two together.
        return Arrays.hashCode(new int[]{
                JceUtil.a(sNickname),
                JceUtil.a(sAvatar),
                JceUtil.a(sAvatarBox),
                JceUtil.a(iSex),
                JceUtil.a(iRoyalLevel),
                JceUtil.a(lUID),
                JceUtil.a(sDynamicAvatarBox),
                JceUtil.a(iUserLevel),
                JceUtil.a(iClubMemberType)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned instead of a copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A string field is passed on only when it is non-null, while the ints and the long always
        // are, each under the number readFrom uses for it.
        if (null != sNickname) {
            _os.c(sNickname, 0);
        }
        if (null != sAvatar) {
            _os.c(sAvatar, 1);
        }
        if (null != sAvatarBox) {
            _os.c(sAvatarBox, 2);
        }
        _os.a(iSex, 3);
        _os.a(iRoyalLevel, 4);
        _os.a(lUID, 5);
        if (null != sDynamicAvatarBox) {
            _os.c(sDynamicAvatarBox, 6);
        }
        _os.a(iUserLevel, 7);
        _os.a(iClubMemberType, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each call passes the same field number writeTo used.
        setSNickname(_is.a(0, false));
        setSAvatar(_is.a(1, false));
        setSAvatarBox(_is.a(2, false));
        setISex(_is.a(iSex, 3, false));
        setIRoyalLevel(_is.a(iRoyalLevel, 4, false));
        setLUID(_is.a(lUID, 5, false));
        sDynamicAvatarBox = _is.a(6, false);
        iUserLevel = _is.a(iUserLevel, 7, false);
        iClubMemberType = _is.a(iClubMemberType, 8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Only the first six fields are listed, so the last three never show in this text.
        _ds.a(sNickname, "sNickname");
        _ds.a(sAvatar, "sAvatar");
        _ds.a(sAvatarBox, "sAvatarBox");
        _ds.a(iSex, "iSex");
        _ds.a(iRoyalLevel, "iRoyalLevel");
        _ds.a(lUID, "lUID");
    }

    @Override
    public void writeToParcel(android.os.Parcel p, int flags) {
        // Any change to writeTo or readFrom also changes what the Parcel carries.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.b());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the Parcelable flags are 0.
        return 0;
    }

    public static final Creator<MeetingUserInfo> CREATOR = new Creator<MeetingUserInfo>() {

        public MeetingUserInfo createFromParcel(android.os.Parcel p) {
            // createByteArray reads back the single array from writeToParcel, and a default
            // instance gives starting values before readFrom fills it.
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            MeetingUserInfo result = new MeetingUserInfo();
            result.readFrom(is);
            return result;
        }

        public MeetingUserInfo[] newArray(int size) {
            return new MeetingUserInfo[size];
        }
    };

    public String className() {
        // The Nimo prefix here differs from the Java package com.duowan.NimoStreamer.
        return "Nimo.MeetingUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MeetingUserInfo";
    }
}
