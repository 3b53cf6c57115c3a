/*
 * Holds a numeric user id, an avatar string and a nickname, and encodes them in the Jce tagged
 * format under tags 0, 1 and 2. The Parcel path wraps that same encoding in a single byte array,
 * and equals, hashCode and display each cover the three fields in tag order.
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

public class GiftContributeUserInfo extends JceStruct
        implements Cloneable, Parcelable {
    public long lUID = 0L;
    public String sAvatarUrl = "";
    public String sNickName = "";

    public GiftContributeUserInfo() {
        setLUID(this.lUID);
        setSAvatarUrl(this.sAvatarUrl);
        setSNickName(this.sNickName);
    }

    /**
     * Arguments go through the setters as given; a null string is stored as null and later left
     * out by writeTo.
     */
    public GiftContributeUserInfo(long lUID, String sAvatarUrl, String sNickName) {
        setLUID(lUID);
        setSAvatarUrl(sAvatarUrl);
        setSNickName(sNickName);
    }

    /**
     * All three tags are optional. The id read passes its current value as the fallback for an
     * absent tag, and the tag numbers must match writeTo.
     */
    public void readFrom(JceInputStream inputStream) {
        setLUID(inputStream.read(this.lUID, 0, false));
        setSAvatarUrl(inputStream.readString(1, false));
        setSNickName(inputStream.readString(2, false));
    }

    /**
     * The id is always written; each string is written only when non-null, so a null becomes an
     * absent tag.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lUID, 0);
        if (this.sAvatarUrl != null) {
            outputStream.write(this.sAvatarUrl, 1);
        }
        if (this.sNickName != null) {
            outputStream.write(this.sNickName, 2);
        }
    }

    public long getLUID() {
        return this.lUID;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    /**
     * Equal only when the runtime class is exactly the same and the id, avatar and nickname all
     * match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        GiftContributeUserInfo info = (GiftContributeUserInfo) other;
        if ((JceUtil.equals(this.lUID, info.lUID)) && (JceUtil.equals(this.sAvatarUrl, info.sAvatarUrl)) && (JceUtil.equals(this.sNickName, info.sNickName))) {
            return true;
        }
        return false;
    }

    /**
     * Combines the same three per-field hashes that equals checks, so equal objects always hash
     * alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sNickName)});
    }

    /**
     * Shallow copy through Object.clone: the id is duplicated and the strings are shared.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // returns null if cloning fails
        }
        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUID, "lUID");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.sNickName, "sNickName");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftContributeUserInfo";
    }

    public String className() {
        return "Nimo.GiftContributeUserInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftContributeUserInfo> CREATOR = new Creator<GiftContributeUserInfo>() {
        public GiftContributeUserInfo[] newArray(int size) {
            return new GiftContributeUserInfo[size];
        }

        // Reads the byte array written by writeToParcel and decodes it into a new default instance
        // through readFrom.
        public GiftContributeUserInfo createFromParcel(Parcel in) {
            byte buffer[] = in.createByteArray();

            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buffer);
            GiftContributeUserInfo res = new GiftContributeUserInfo();

            res.readFrom(inputStream);
            return res;
        }
    };

    /**
     * Encodes through writeTo and stores the bytes as one array for createFromParcel; flags are
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());

    }
}
