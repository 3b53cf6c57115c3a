/*
 * Describes one paired user (a uid, a nickname, an avatar URL and an int sex code) as a Jce struct
 * with tags 0 to 3, and is the element type of PairingSuccessNotice's list. writeTo always emits
 * the long and the int, and emits each string only when it is non-null. readFrom reads the same
 * tags in the same order. Parceling wraps that Jce encoding in a single byte array, and equals and
 * hashCode cover all four fields.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PairingUserInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;
    /**
     * Both strings default to empty rather than null, so a default instance still writes tags 1
     * and 2.
     */
    public String sNickName = "";
    public String sAvatarUrl = "";
    public int iSex = 0;

    /**
     * The initializers have already set these values, so the setter calls reassign the same
     * defaults.
     */
    public PairingUserInfo() {
        setLUid(lUid);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
    }

    public PairingUserInfo(
            long l_Uid,
            String s_NickName,
            String s_AvatarUrl,
            int i_Sex) {
        setLUid(l_Uid);
        setSNickName(s_NickName);
        setSAvatarUrl(s_AvatarUrl);
        setISex(i_Sex);
    }

    public String className() {
        return "Nimo.PairingUserInfo";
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

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long l_Uid) {
        lUid = l_Uid;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String s_NickName) {
        sNickName = s_NickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String s_AvatarUrl) {
        sAvatarUrl = s_AvatarUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int i_Sex) {
        iSex = i_Sex;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lUid, "lUid");
        _os.display(sNickName, "sNickName");
        _os.display(sAvatarUrl, "sAvatarUrl");
        _os.display(iSex, "iSex");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PairingUserInfo that = (PairingUserInfo) o;

        // All four fields must match, so two users that differ only in iSex are not equal.
        return JceUtil.equals(lUid, that.lUid)
                && JceUtil.equals(sNickName, that.sNickName)
                && JceUtil.equals(sAvatarUrl, that.sAvatarUrl)
                && JceUtil.equals(iSex, that.iSex);

    }

    @Override
    public int hashCode() {
        // The four field hashes are combined in declaration order, so swapping the nickname and
        // avatar values changes the result.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(sNickName),
                JceUtil.hashCode(sAvatarUrl),
                JceUtil.hashCode(iSex)
        });
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingservant.PairingUserInfo";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read uses the tag that writeTo wrote with, and these tags must stay 0 to 3 in step
        // with writeTo or values will land in the wrong fields.
        setLUid(_is.read(lUid, 0, false));
        // readString takes no fallback argument, unlike the numeric reads, which pass the current
        // field value.
        setSNickName(_is.readString(1, false));
        setSAvatarUrl(_is.readString(2, false));
        setISex(_is.read(iSex, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        // A null string is skipped, so a nickname set to null goes out as a missing tag 1.
        if (null != sNickName) {
            _os.write(sNickName, 1);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 2);
        }
        // iSex has no null state and is written even when it is 0.
        _os.write(iSex, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        // Only the Jce bytes go into the parcel, so CREATOR depends on writeTo and readFrom
        // keeping the same tags.
        writeTo(jos);
        byte[] b = jos.toByteArray();
        dest.writeByteArray(b);
    }

    public static final Parcelable.Creator<PairingUserInfo> CREATOR = new Parcelable.Creator<PairingUserInfo>() {
        @Override
        public PairingUserInfo createFromParcel(Parcel source) {
            // Reads back the one array that writeToParcel wrote and decodes it into a new instance
            // that starts at its defaults.
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            PairingUserInfo pairingUserInfo = new PairingUserInfo();
            pairingUserInfo.readFrom(jis);
            return pairingUserInfo;
        }

        @Override
        public PairingUserInfo[] newArray(int size) {
            return new PairingUserInfo[size];
        }
    };
}
