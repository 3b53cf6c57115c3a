/*
 * Carries a game-hall user's profile (numeric id, nickname, avatar URL, gender code and level) and
 * converts it to and from JCE binary form and Android Parcels. The JCE layout is fixed, with lUID
 * on tag 0, nickname on 1, avatar URL on 2, gender on 3 and level on 4, and readFrom, writeTo and
 * display all follow that order. Parcel support is a thin wrapper that stores the JCE bytes as one
 * byte array. Equality and hashing use all five fields.
 */
package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameHallUserInfo extends JceStruct implements Cloneable, Parcelable {
    public int iGender = 0;
    public int iUserLevel = 0;
    public long lUID = 0;
    /**
     * Strings start empty rather than null, so a default instance writes both string tags; only an
     * explicitly set null drops them from the encoding.
     */
    public String sAvatarUrl = "";
    public String sNickname = "";

    public static final Parcelable.Creator<GameHallUserInfo> CREATOR = new Parcelable.Creator<GameHallUserInfo>() {
        @Override
        public GameHallUserInfo createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel, which stores exactly one byte array holding the JCE
            // encoding.
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GameHallUserInfo info = new GameHallUserInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public GameHallUserInfo[] newArray(int size) {
            return new GameHallUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers have already run, so these calls keep the defaults of zero id, empty
     * strings and zero gender and level.
     */
    public GameHallUserInfo() {
        setLUID(this.lUID);
        setSNickname(this.sNickname);
        setSAvatarUrl(this.sAvatarUrl);
        setIGender(this.iGender);
        setIUserLevel(this.iUserLevel);
    }

    /**
     * Arguments are stored as given, with no null check; a null nickname or avatar URL is later
     * left out of the encoding by writeTo.
     */
    public GameHallUserInfo(long lUID, String sNickname, String sAvatarUrl, int iGender, int iUserLevel) {
        setLUID(lUID);
        setSNickname(sNickname);
        setSAvatarUrl(sAvatarUrl);
        setIGender(iGender);
        setIUserLevel(iUserLevel);
    }

    public int getIGender() {
        return this.iGender;
    }

    public int getIUserLevel() {
        return this.iUserLevel;
    }

    public long getLUID() {
        return this.lUID;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public String getSNickname() {
        return this.sNickname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Exact class match, so a subclass with identical fields is never equal to this type.
        if (getClass() == o.getClass()) {
            GameHallUserInfo gameHallUserInfo = (GameHallUserInfo) o;
            return JceUtil.equals(this.lUID, gameHallUserInfo.lUID) && JceUtil.equals(this.sNickname, gameHallUserInfo.sNickname) && JceUtil.equals(this.sAvatarUrl, gameHallUserInfo.sAvatarUrl) && JceUtil.equals(this.iGender, gameHallUserInfo.iGender) && JceUtil.equals(this.iUserLevel, gameHallUserInfo.iUserLevel);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the five per-field hashes with Arrays.hashCode; JceUtil.hashCode reduces the
        // long id and the strings to ints first, and the fields match those in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.sNickname), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iUserLevel)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Shallow copy; the String fields are immutable, so sharing them with the clone cannot
            // carry later changes across.
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    public String className() {
        // Struct name used on the JCE side, distinct from fullClassName, which returns the Java
        // class name.
        return "Nimo.GameHallUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GameHallUserInfo";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the current value as the default returned when the optional tag is
        // absent, so a missing tag 0 leaves lUID unchanged.
        setLUID(jceInputStream.read(this.lUID, 0, false));
        // Strings are read without a passed-in default; whatever the stream returns for a missing
        // optional tag is handed straight to the setter.
        setSNickname(jceInputStream.readString(1, false));
        setSAvatarUrl(jceInputStream.readString(2, false));
        setIGender(jceInputStream.read(this.iGender, 3, false));
        setIUserLevel(jceInputStream.read(this.iUserLevel, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUID, 0);
        // Null strings are skipped, so their tags never appear; for example nickname null and
        // avatar URL empty write tags 0, 2, 3 and 4.
        String nickname = this.sNickname;
        if (nickname != null) {
            jceOutputStream.write(nickname, 1);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 2);
        }
        jceOutputStream.write(this.iGender, 3);
        jceOutputStream.write(this.iUserLevel, 4);
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lUID, "lUID");
        jceDisplayer.display(this.sNickname, "sNickname");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.iUserLevel, "iUserLevel");
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }
}
