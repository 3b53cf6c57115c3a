/*
 * Holds five values, a uid, a level, an id, a message and a reward JSON string, and converts them
 * to and from two encodings. JCE encoding uses writeTo and readFrom with tags 0 to 4. The Parcel
 * form is just the JCE bytes: writeToParcel runs writeTo into one byte array, and CREATOR wraps
 * that array in a JceInputStream and fills a fresh instance with readFrom. Both paths therefore
 * depend on writeTo and readFrom using the same tag numbers. equals, hashCode and display walk the
 * same five fields in the same order.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLevelUpdateNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * creator
     */
    public final static Parcelable.Creator<UserLevelUpdateNotice> CREATOR = new Parcelable.Creator<UserLevelUpdateNotice>() {
        @Override
        public UserLevelUpdateNotice createFromParcel(Parcel parcel) {
            // The parcel carries only the byte array written by writeToParcel, so it is read back
            // with the matching array call.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UserLevelUpdateNotice ret = new UserLevelUpdateNotice();
            // readFrom passes each numeric field's current value as its fallback, so numeric tags
            // absent from the bytes keep the constructor defaults.
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public UserLevelUpdateNotice[] newArray(int i) {
            // Called by Parcel when it unmarshals arrays; it only allocates, and every slot starts
            // null.
            return new UserLevelUpdateNotice[i];
        }
    };
    /**
     * uid
     */
    public long lUid = 0L;
    /**
     * level
     */
    public int iLevel = 0;
    /**
     * levelid
     */
    public int iId = 0;
    /**
     * message
     */
    public String sMsg = "";
    /**
     * reward json
     */
    public String sRewardJson = "";

    /**
     * constructor
     */
    public UserLevelUpdateNotice() {
        // Passes the field initializers back through the setters, so a new instance starts with
        // zero numbers and empty strings.
        this.setLUid(lUid);
        this.setILevel(iLevel);
        this.setIId(iId);
        this.setSMsg(sMsg);
        this.setSRewardJson(sRewardJson);
    }

    /**
     * constructor
     *
     * @param l_Uid
     * @param i_Level
     * @param i_Id
     * @param s_Msg
     * @param s_RewardJson
     */
    public UserLevelUpdateNotice(long l_Uid, int i_Level, int i_Id, String s_Msg, String s_RewardJson) {
        this.setLUid(l_Uid);
        this.setILevel(i_Level);
        this.setIId(i_Id);
        this.setSMsg(s_Msg);
        this.setSRewardJson(s_RewardJson);
    }

    public String className() {
        return "Nimo.UserLevelUpdateNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.UserLevelUpdateNotice";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags must match readFrom: 0 uid, 1 level, 2 id, 3 message, 4 reward JSON. Renumbering
        // only one side would load values into the wrong fields.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iLevel, 1);
        jceOutputStream.write(this.iId, 2);
        // A null string is skipped rather than written, so its tag is absent from the output,
        // unlike an empty string, which is written.
        if (null != this.sMsg) {
            jceOutputStream.write(this.sMsg, 3);
        }
        if (null != this.sRewardJson) {
            jceOutputStream.write(this.sRewardJson, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag marks each tag as optional, so a payload missing some tags still decodes.
        // The value passed in is the default returned for a missing tag.
        this.setLUid(jceInputStream.read(this.lUid, 0, false));
        this.setILevel(jceInputStream.read(this.iLevel, 1, false));
        this.setIId(jceInputStream.read(this.iId, 2, false));
        this.setSMsg(jceInputStream.readString(3, false));
        this.setSRewardJson(jceInputStream.readString(4, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Appends each field with its name to the builder at the given indent level.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.sRewardJson, "sRewardJson");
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
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        UserLevelUpdateNotice other = (UserLevelUpdateNotice) o;

        // Compares the five fields in turn and stops at the first difference. hashCode hashes the
        // same five fields, so equal objects hash alike.
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iLevel, other.iLevel) && JceUtil.equals(this.iId, other.iId) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.sRewardJson, other.sRewardJson);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as 31*result + h, starting from 1. For
        // example, two hashes 2 and 3 would give (31+2)*31+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sRewardJson)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long l_Uid) {
        this.lUid = l_Uid;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int i_Level) {
        this.iLevel = i_Level;
    }

    public int getIId() {
        return this.iId;
    }

    public void setIId(int i_Id) {
        this.iId = i_Id;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String s_Msg) {
        this.sMsg = s_Msg;
    }

    public String getSRewardJson() {
        return this.sRewardJson;
    }

    public void setSRewardJson(String s_RewardJson) {
        this.sRewardJson = s_RewardJson;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo so the Parcel form is exactly the JCE bytes; the flags
        // argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
