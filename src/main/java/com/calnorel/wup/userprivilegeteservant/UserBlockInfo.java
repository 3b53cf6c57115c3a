/*
 * Describes one user by lUID, sNickName and sAvatarUrl, encoded as a JCE struct under tags 0, 1
 * and 2. writeTo and readFrom fix the encoding. writeToParcel stores that encoding as one byte
 * array in the Parcel, and CREATOR decodes it back through readFrom, so the Parcel form changes
 * whenever the tag layout does. equals, hashCode and display use the same three fields.
 */
package com.calnorel.wup.userprivilegeteservant;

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
        // Reverses writeToParcel. The byte array is wrapped in a JceInputStream and decoded into a
        // new instance from the no-argument constructor.
        public UserBlockInfo createFromParcel(Parcel p) {
            JceInputStream is = new JceInputStream();
            is.warp(p.createByteArray());
            UserBlockInfo r = new UserBlockInfo();
            r.readFrom(is);
            return r;
        }

        public UserBlockInfo[] newArray(int size) {
            return new UserBlockInfo[size];
        }
    };
    public long lUID = 0;
    public String sAvatarUrl = "";
    public String sNickName = "";

    public UserBlockInfo(long lUID, String sNickName, String sAvatarUrl) {
        setLUID(lUID);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
    }

    /**
     * If super.clone fails with CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UserBlockInfo";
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

    /**
     * Reads tag 0 as a long, then tags 1 and 2 as strings, matching writeTo's order. None of the
     * tags is required. For lUID, the current value is passed to the stream.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUID(jceInputStream.read(this.lUID, 0, false));
        setSNickName(jceInputStream.readString(1, false));
        setSAvatarUrl(jceInputStream.readString(2, false));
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

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUID, 0);
        // Each string is written only when it is non-null. For example, an instance with
        // sAvatarUrl null encodes only tags 0 and 1.
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 1);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }
    }

    /**
     * flags is not used. The Parcel carries only the encoded byte array that CREATOR expects.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    /**
     * Sends the initializer values through the setters, leaving lUID at 0 and both strings empty.
     */
    public UserBlockInfo() {
        setLUID(this.lUID);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserBlockInfo t = (UserBlockInfo) o;
        // All three fields must match under JceUtil.equals. The getClass check above rejects
        // subclass instances.
        if (!JceUtil.equals(this.lUID, t.lUID) || !JceUtil.equals(this.sNickName, t.sNickName) || !JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, one at a time, and combines them with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl)});
    }

    public String className() {
        return "Nimo.UserBlockInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUID, "lUID");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.sAvatarUrl, "sAvatarUrl");
    }
}
