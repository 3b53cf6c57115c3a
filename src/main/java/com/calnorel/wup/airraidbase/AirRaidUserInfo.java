/*
 * Carries one user's record, made of two long ids, four strings and four int values. It converts
 * this record both to and from the JCE tagged encoding and an Android Parcel. Each field has a
 * fixed tag from 0 to 9, and writeTo, readFrom, display, equals and hashCode all go through the
 * fields in that same tag order. The Parcel form is just the JCE bytes written as one byte array,
 * so any change to tags or field order affects both paths together. Anyone decoding these bytes
 * has to agree on the same tag numbers.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AirRaidUserInfo extends JceStruct implements Cloneable, Parcelable {
    public int iAirRaidStatus;
    public int iAttendee;
    public int iGameID;
    public int iLiveStatus;
    public long lRoomID;
    public long lUID;
    public String sAvatar;
    public String sGame;
    public String sNickName;
    public String sScreenshot;

    public String className() {
        return "Nimo.AirRaidUserInfo";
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
    public void display(StringBuilder stringBuilder, int level) {
        // Prints the fields in tag order, 0 through 9, which matches the order of writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUID, "lUID");
        jceDisplayer.display(this.lRoomID, "lRoomID");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatar, "sAvatar");
        jceDisplayer.display(this.iAttendee, "iAttendee");
        jceDisplayer.display(this.iGameID, "iGameID");
        jceDisplayer.display(this.sGame, "sGame");
        jceDisplayer.display(this.iLiveStatus, "iLiveStatus");
        jceDisplayer.display(this.iAirRaidStatus, "iAirRaidStatus");
        jceDisplayer.display(this.sScreenshot, "sScreenshot");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Only an instance of exactly this class can be equal. The ten fields are checked in
            // tag order, and the first mismatch returns false without checking the rest. For
            // example, two records with the same lUID but different lRoomID stop at the second
            // check.
            if (getClass() == obj.getClass()) {
                AirRaidUserInfo airRaidUserInfo = (AirRaidUserInfo) obj;
                return !JceUtil.equals(this.lUID, airRaidUserInfo.lUID) ? false : !JceUtil.equals(this.lRoomID, airRaidUserInfo.lRoomID) ? false : !JceUtil.equals(this.sNickName, airRaidUserInfo.sNickName) ? false : !JceUtil.equals(this.sAvatar, airRaidUserInfo.sAvatar) ? false : !JceUtil.equals(this.iAttendee, airRaidUserInfo.iAttendee) ? false : !JceUtil.equals(this.iGameID, airRaidUserInfo.iGameID) ? false : !JceUtil.equals(this.sGame, airRaidUserInfo.sGame) ? false : !JceUtil.equals(this.iLiveStatus, airRaidUserInfo.iLiveStatus) ? false : !JceUtil.equals(this.iAirRaidStatus, airRaidUserInfo.iAirRaidStatus) ? false : JceUtil.equals(this.sScreenshot, airRaidUserInfo.sScreenshot);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.AirRaidUserInfo";
    }

    public int getIAirRaidStatus() {
        return this.iAirRaidStatus;
    }

    public int getIAttendee() {
        return this.iAttendee;
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public int getILiveStatus() {
        return this.iLiveStatus;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public long getLUID() {
        return this.lUID;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public String getSGame() {
        return this.sGame;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public String getSScreenshot() {
        return this.sScreenshot;
    }

    @Override
    public int hashCode() {
        // Builds one array from the hashes of all ten fields, in the same order that equals uses,
        // so equal records hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.iAttendee), JceUtil.hashCode(this.iGameID), JceUtil.hashCode(this.sGame), JceUtil.hashCode(this.iLiveStatus), JceUtil.hashCode(this.iAirRaidStatus), JceUtil.hashCode(this.sScreenshot)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLUID(jceInputStream.read(this.lUID, 0, false));
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
        setSNickName(jceInputStream.readString(2, false));
        setSAvatar(jceInputStream.readString(3, false));
        setIAttendee(jceInputStream.read(this.iAttendee, 4, false));
        setIGameID(jceInputStream.read(this.iGameID, 5, false));
        setSGame(jceInputStream.readString(6, false));
        setILiveStatus(jceInputStream.read(this.iLiveStatus, 7, false));
        setIAirRaidStatus(jceInputStream.read(this.iAirRaidStatus, 8, false));
        setSScreenshot(jceInputStream.readString(9, false));
    }

    public void setIAirRaidStatus(int iAirRaidStatus) {
        this.iAirRaidStatus = iAirRaidStatus;
    }

    public void setIAttendee(int iAttendee) {
        this.iAttendee = iAttendee;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public void setSGame(String sGame) {
        this.sGame = sGame;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSScreenshot(String sScreenshot) {
        this.sScreenshot = sScreenshot;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The numeric fields are always written, even when they are 0.
        jceOutputStream.write(this.lUID, 0);
        jceOutputStream.write(this.lRoomID, 1);
        // A null string is skipped, so its tag is missing from the output. Example: with sAvatar
        // null, the output goes from tag 2 straight to tag 4.
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 2);
        }
        if (this.sAvatar != null) {
            jceOutputStream.write(this.sAvatar, 3);
        }
        jceOutputStream.write(this.iAttendee, 4);
        jceOutputStream.write(this.iGameID, 5);
        if (this.sGame != null) {
            jceOutputStream.write(this.sGame, 6);
        }
        jceOutputStream.write(this.iLiveStatus, 7);
        jceOutputStream.write(this.iAirRaidStatus, 8);
        if (this.sScreenshot != null) {
            jceOutputStream.write(this.sScreenshot, 9);
        }
    }

    public int describeContents() {
        return 0;
    }

    public AirRaidUserInfo() {
        this.lUID = 0;
        this.lRoomID = 0;
        // The strings start as empty strings rather than null, so a default record writes all ten
        // tags.
        this.sNickName = "";
        this.sAvatar = "";
        this.iAttendee = 0;
        this.iGameID = 0;
        this.sGame = "";
        this.iLiveStatus = 0;
        this.iAirRaidStatus = 0;
        this.sScreenshot = "";
        setLUID(this.lUID);
        setLRoomID(this.lRoomID);
        setSNickName(this.sNickName);
        setSAvatar(this.sAvatar);
        setIAttendee(this.iAttendee);
        setIGameID(this.iGameID);
        setSGame(this.sGame);
        setILiveStatus(this.iLiveStatus);
        setIAirRaidStatus(this.iAirRaidStatus);
        setSScreenshot(this.sScreenshot);
    }

    public AirRaidUserInfo(long lUID, long lRoomID, String sNickName, String sAvatar, int iAttendee, int iGameID, String sGame, int iLiveStatus, int iAirRaidStatus, String sScreenshot) {
        // Every field is first reset to its default, and then the setters store the arguments as
        // given. A null string argument stays null and is later left out by writeTo.
        this.lUID = 0;
        this.lRoomID = 0;
        this.sNickName = "";
        this.sAvatar = "";
        this.iAttendee = 0;
        this.iGameID = 0;
        this.sGame = "";
        this.iLiveStatus = 0;
        this.iAirRaidStatus = 0;
        this.sScreenshot = "";
        setLUID(lUID);
        setLRoomID(lRoomID);
        setSNickName(sNickName);
        setSAvatar(sAvatar);
        setIAttendee(iAttendee);
        setIGameID(iGameID);
        setSGame(sGame);
        setILiveStatus(iLiveStatus);
        setIAirRaidStatus(iAirRaidStatus);
        setSScreenshot(sScreenshot);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole record with writeTo and stores the bytes as one array. The flags
        // argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<AirRaidUserInfo> CREATOR = new Creator<AirRaidUserInfo>() {
        // Decodes into a new default instance, so fields whose tags are missing from the bytes end
        // up as 0 or an empty string.
        public AirRaidUserInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AirRaidUserInfo airRaidUserInfo = new AirRaidUserInfo();
            airRaidUserInfo.readFrom(jceInputStream);
            return airRaidUserInfo;
        }

        public AirRaidUserInfo[] newArray(int size) {
            return new AirRaidUserInfo[size];
        }
    };
}
