/*
 * Holds a record of a long lUID and two strings, sNickName and sAvatarUrl, and converts it to and
 * from the JCE tagged binary format and Android's Parcel. writeTo emits lUID, sNickName and
 * sAvatarUrl at tags 0, 1 and 2, and readFrom reads those tags in the same order, so changing a
 * tag on one side needs the same change on the other. Parcel transport stores the writeTo bytes as
 * one array, which CREATOR decodes into a new instance.
 */
package com.calnorel.wupbean.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserBlockInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserBlockInfo> CREATOR = new Creator<UserBlockInfo>() {
        public UserBlockInfo createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(arr);
            UserBlockInfo jceStruct = new UserBlockInfo();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        public UserBlockInfo[] newArray(int size) {
            return new UserBlockInfo[size];
        }
    };
    public String sAvatarUrl = "";
    public String sNickName = "";
    public long lUID = 0;

    public String className() {
        return "Nimo.UserBlockInfo";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UserBlockInfo";
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public UserBlockInfo(long lUID, String sNickName, String sAvatarUrl) {
        setLUID(lUID);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
    }

    /**
     * Field initializers run first, so the setters only write back 0 and the two empty strings.
     */
    public UserBlockInfo() {
        setLUID(this.lUID);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUID, 0);
        // Each string tag is written only when its field is non-null, so a null nickname or avatar
        // URL leaves a gap at tag 1 or 2. Tag 0 is written every time.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUID(_is.read(this.lUID, 0, false));
        setSNickName(_is.readString(1, false));
        setSAvatarUrl(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUID, "lUID");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserBlockInfo t = (UserBlockInfo) o;
        // Two records are equal only when lUID and both strings match, so the nickname and avatar
        // URL count, not just the id.
        if (!JceUtil.equals(this.lUID, t.lUID) || !JceUtil.equals(this.sNickName, t.sNickName) || !JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode over three per-field hashes a, b, c yields 29791 + 961a + 31b + c; for
        // hashes 1, 0, 0 that is 30752.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
}
