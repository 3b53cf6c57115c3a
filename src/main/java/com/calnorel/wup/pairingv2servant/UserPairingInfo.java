package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserPairingInfo extends JceStruct implements Cloneable, Parcelable {

    public int iFinishPick = 0;
    public int iPublished = 0;
    public String sAvatarUrl = "";
    public long lPickedUid = 0;

    public UserPairingInfo() {
        setIFinishPick(this.iFinishPick);
        setIPublished(this.iPublished);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public UserPairingInfo(int iFinishPick, int iPublished, String sAvatarUrl) {
        setIFinishPick(iFinishPick);
        setIPublished(iPublished);
        setSAvatarUrl(sAvatarUrl);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UserPairingInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.UserPairingInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iFinishPick, "iFinishPick");
        displayer.display(this.iPublished, "iPublished");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserPairingInfo that = (UserPairingInfo) o;
        return JceUtil.equals(this.iFinishPick, that.iFinishPick) && JceUtil.equals(this.iPublished, that.iPublished) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFinishPick), JceUtil.hashCode(this.iPublished), JceUtil.hashCode(this.sAvatarUrl)});
    }

    public int getIFinishPick() {
        return this.iFinishPick;
    }

    public void setIFinishPick(int iFinishPick) {
        this.iFinishPick = iFinishPick;
    }

    public int getIPublished() {
        return this.iPublished;
    }

    public void setIPublished(int iPublished) {
        this.iPublished = iPublished;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iFinishPick, 0);
        _os.write(this.iPublished, 1);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.lPickedUid, 3);
    }

    public void readFrom(JceInputStream _is) {
        setIFinishPick(_is.read(this.iFinishPick, 0, false));
        setIPublished(_is.read(this.iPublished, 1, false));
        setSAvatarUrl(_is.readString(2, false));
        this.lPickedUid = _is.read(this.lPickedUid, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserPairingInfo> CREATOR = new Parcelable.Creator<UserPairingInfo>() {
        public UserPairingInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserPairingInfo jceStruct = new UserPairingInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserPairingInfo[] newArray(int i) {
            return new UserPairingInfo[i];
        }
    };
}
