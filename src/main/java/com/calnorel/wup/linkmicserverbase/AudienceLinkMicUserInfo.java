/*
 * Holds one audience member's id, avatar, gender, nickname and level as a Jce struct and moves it
 * along two paths. writeTo and readFrom encode and decode the fields under tags 0 to 4. The
 * Parcelable members wrap that same Jce byte encoding so the object can cross Android Parcel
 * boundaries. equals and hashCode both go through all five fields via JceUtil.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 观众相关信息
public class AudienceLinkMicUserInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUID = 0L;
    public String sAvatar = "";
    public int iGender = 0;
    public String sNickName = "";
    public int iUserLevel = 0;

    public String className() {
        return "Nimo.AudienceLinkMicUserInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUID, "lUID");
        _ds.display(sAvatar, "sAvatar");
        _ds.display(iGender, "iGender");
        _ds.display(sNickName, "sNickName");
        _ds.display(iUserLevel, "iUserLevel");
    }

    /**
     * Each field goes under a fixed tag in declaration order, and readFrom must use the same
     * numbers. A null sAvatar or sNickName is skipped, so its tag is absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUID, 0);
        if (sAvatar != null) {
            _os.write(sAvatar, 1);
        }
        _os.write(iGender, 2);
        if (sNickName != null) {
            _os.write(sNickName, 3);
        }
        _os.write(iUserLevel, 4);
    }

    public int hashCode() {
        // Hashes each field through JceUtil and combines the five results with Arrays.hashCode, so
        // the hash covers exactly the fields that equals compares.
        final int[] _h_ = { JceUtil.hashCode(lUID),
                JceUtil.hashCode(sAvatar),
                JceUtil.hashCode(iGender),
                JceUtil.hashCode(sNickName),
                JceUtil.hashCode(iUserLevel) };
        return Arrays.hashCode(_h_);
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicUserInfo";
    }

    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals an instance of this
        // class, even when every field matches.
        if (rhs == null || this.getClass() != rhs.getClass()) {
            return false;
        }

        AudienceLinkMicUserInfo value = (AudienceLinkMicUserInfo) rhs;
        return JceUtil.equals(this.lUID, value.lUID)&&
                JceUtil.equals(this.sAvatar, value.sAvatar)&&
                JceUtil.equals(this.iGender, value.iGender)&&
                JceUtil.equals(this.sNickName, value.sNickName)&&
                JceUtil.equals(this.iUserLevel, value.iUserLevel);
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned instead of a copy.
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Stores the field initializer values back through the setters, leaving lUID 0, both strings
     * empty and both ints 0.
     */
    public AudienceLinkMicUserInfo() {
        this.setLUID(this.lUID);
        this.setSAvatar(this.sAvatar);
        this.setIGender(this.iGender);
        this.setSNickName(this.sNickName);
        this.setIUserLevel(this.iUserLevel);
    }

    public AudienceLinkMicUserInfo(long l_u_i_d, String s_avatar, int i_gender, String s_nick_name, int i_user_level) {
        this.setLUID(l_u_i_d);
        this.setSAvatar(s_avatar);
        this.setIGender(i_gender);
        this.setSNickName(s_nick_name);
        this.setIUserLevel(i_user_level);
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long l_u_i_d) {
        this.lUID = l_u_i_d;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String s_avatar) {
        this.sAvatar = s_avatar;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int i_gender) {
        this.iGender = i_gender;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String s_nick_name) {
        this.sNickName = s_nick_name;
    }

    public int getIUserLevel() {
        return this.iUserLevel;
    }

    public void setIUserLevel(int i_user_level) {
        this.iUserLevel = i_user_level;
    }

    /**
     * Every tag is read as optional. For the numeric fields the current value is passed as the
     * fallback, so decoding into a fresh instance leaves lUID 0 when tag 0 is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUID(_is.read(this.lUID, 0, false));
        this.setSAvatar(_is.readString(1, false));
        this.setIGender(_is.read(this.iGender, 2, false));
        this.setSNickName(_is.readString(3, false));
        this.setIUserLevel(_is.read(this.iUserLevel, 4, false));
    }

	@Override
	public int describeContents() {
		 return 0;
	}
	
	/**
	 * Decodes the single byte array that writeToParcel stored by wrapping it in a JceInputStream
	 * and running readFrom on a default instance. The two sides must keep the same layout.
	 */
	public static final Creator<AudienceLinkMicUserInfo> CREATOR = new Creator<AudienceLinkMicUserInfo>() {
        @Override
        public AudienceLinkMicUserInfo createFromParcel(Parcel source) {
            byte[] bt = source.createByteArray();
            JceInputStream st = new JceInputStream();
            st.warp(bt);

            AudienceLinkMicUserInfo tmp = new AudienceLinkMicUserInfo();
            tmp.readFrom(st);
            return tmp;
        }

        @Override
        public AudienceLinkMicUserInfo[] newArray(int size) {
            return new AudienceLinkMicUserInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        byte[] tmp = _os.toByteArray();
        dest.writeByteArray(tmp);
    }
}
